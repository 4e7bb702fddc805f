/*
 * Base for full-screen interstitial load listeners, each keeping the position it was requested
 * for.
 */
package com.welrera.dl;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * 全屏广告加载回调的基类；positionTag 为请求时的广告位
 */
public abstract class BaseLoader implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
    public Object positionTag;
}
