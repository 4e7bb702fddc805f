// Stand-in for the mediation SDK's loaded full-screen ad. It shows nothing: showAd calls the
// listener that was set, as the SDK does when an ad is shown and then closed.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;

public class MMFullScreenInterstitialAd {
    private final MMAdConfig config;
    private final String dspName;
    private final int weight;
    private final long expireTime;
    private FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(MMAdConfig config, String dspName, int weight, long expireTime) {
        this.config = config;
        this.dspName = dspName;
        this.weight = weight;
        this.expireTime = expireTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getDspName() {
        return dspName;
    }

    public int getWeight() {
        return weight;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity argument is ignored here, whereas the SDK shows the ad on it; clicks, render
     * failures and video events are never raised by this stub.
     */
    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onAdShown(this);
            listener.onAdClosed(this);
        }
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
    }
}
