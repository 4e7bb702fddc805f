/*
 * Helpers that read the source id, DSP name and weight from a full-screen interstitial passed
 * around as a plain Object. They also log prefetch, exposure and bid events, and pull adKey and
 * adId out of a video ad's extra info once it is turned into JSON text.
 */
package com.welrera.dl;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.game.hsjyfs.cn.huawei.StringFog;
import com.wc.ads.AdTracker;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.json.JSONObject;

import java.util.Map;

public class AdUtils {
    public static String str(byte[] data, byte[] key) {
        return StringFog.decrypt(data, key);
    }

    /** 全屏广告的数据：来源 id 为广告位，来源名为 DSP，ECPM 为权重 */
    public static Object getAdData(MMFullScreenInterstitialAd ad) {
        // The ad itself serves as the data object, which is why the getters below cast it back.
        return ad;
    }

    public static String getSourceId(Object adData) {
        // The cast throws ClassCastException for anything but that interstitial type.
        MMFullScreenInterstitialAd ad = (MMFullScreenInterstitialAd) adData;
        // An ad without a config yields an empty id rather than failing.
        return ad.getConfig() == null ? "" : ad.getConfig().adPositionId;
    }

    public static String getSourceName(Object adData) {
        return ((MMFullScreenInterstitialAd) adData).getDspName();
    }

    public static int getEcpm(Object adData) {
        return ((MMFullScreenInterstitialAd) adData).getWeight();
    }

    public static void prefetchAd(MMFullScreenInterstitialAd ad) {
        // Accepts a null ad and logs an empty name, unlike applyExposureFlags and markBidWin,
        // which call the ad directly.
        AdTracker.Holder.INSTANCE.report("prefetch", ad == null ? "" : ad.getDspName());
    }

    public static void applyExposureFlags(MMFullScreenInterstitialAd ad, boolean bid, boolean expose, boolean report) {
        AdTracker.Holder.INSTANCE.report("exposure", ad.getDspName(), bid, expose, report);
    }

    public static void markBidWin(MMFullScreenInterstitialAd ad, boolean win) {
        AdTracker.Holder.INSTANCE.report("bid win", ad.getDspName(), win);
    }

    /** 全屏视频的附加信息（JSON），其中 adKey、adId 标识这条广告 */
    public static String extractAdInfo(TTFullScreenVideoAd ad) {
        Map<String, Object> info = ad.getMediaExtraInfo();
        // Missing extra info gives an empty string, which field then turns into an empty adKey and
        // adId.
        return info == null ? "" : new JSONObject(info).toString();
    }

    public static String extractAdKey(String adInfo) {
        return field(adInfo, "adKey");
    }

    public static String extractAdId(String adInfo) {
        return field(adInfo, "adId");
    }

    private static String field(String adInfo, String name) {
        try {
            // optString returns an empty string for a missing name, and bad or null input lands in
            // the catch, so callers always get a string, never null.
            return new JSONObject(adInfo).optString(name);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean needsCheck(String adKey) {
        // An empty or null key, as extracted from missing info, skips the check.
        return !TextUtils.isEmpty(adKey);
    }
}
