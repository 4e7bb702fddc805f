/*
 * Forwards each full-screen interstitial interaction event, with its arguments unchanged, to the
 * listener it wraps.
 */
package com.welrera.dl;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener;

/**
 * 把全屏广告的交互事件转给项目的监听
 */
public class InteractionAdapter implements FullScreenInterstitialAdInteractionListener {
    /**
     * Receives every event; the adapter adds no behavior of its own, so any logic belongs in this
     * wrapped listener.
     */
    public final FullScreenInterstitialAdInteractionListener listener;

    /**
     * The listener must be non-null, because every callback calls it without a check.
     */
    public InteractionAdapter(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        listener.onAdClosed(ad);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        listener.onAdShown(ad);
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
        listener.onAdRenderFail(ad, code, message);
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        listener.onAdVideoSkipped(ad);
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        listener.onAdVideoComplete(ad);
    }
}
