/*
 * Holds per-instance ad state: remote config keys for each gate, the best ECPM seen so far, and
 * the current and pending ad. Status reports go to the callback, and event reports go to the
 * shared AdTracker log. The gates read RemoteConfig through isConfigEnabled. Allow and load
 * default to on, while cache, preload and bidding default to off when nothing is stored.
 * tryShowFeature and tryCache both raise bestEcpm, so their order matters: a cache attempt after a
 * show with a higher ECPM is refused.
 */
package com.wc.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.welrera.dl.RemoteConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 广告状态与开关。各 *Config 为远程配置的键，配置里按广告类型取值；
 * isActive 在远程配置生效后开启
 */
public class AdManager {
    public String fullScreenConfig;
    public String loadConfig;
    public String limitConfig;
    public String cacheConfig;
    public String showConfig;
    public String preloadConfig;
    public String bidConfig;
    public boolean checkExpiry = true;
    public boolean useConfigPosition = false;
    /**
     * Highest ECPM passed to tryShowFeature or tryCache. It starts at 0, and those two methods
     * only ever raise it.
     */
    public int bestEcpm;
    public long lastFeedCloseTime;
    public long lastFullCloseTime;
    public MMFullScreenInterstitialAd currentAd;
    /**
     * Ad held for later showing. bindAd sets it, a successful tryCache copies currentAd into it,
     * and clearPending empties it.
     */
    public Object pendingAd;

    /**
     * Forwards the status to the callback; reportState drops it silently when the callback is
     * null.
     */
    public static void reportStatus(AdManager manager, AdCallback callback, int status) {
        manager.reportState(callback, status);
    }

    public static void bindAd(AdManager manager, Object adData) {
        manager.pendingAd = adData;
    }

    /**
     * Logs the load state as one space-joined line that starts with "state" and the ad type.
     */
    public static void updateState(AdManager manager, boolean loaded, int priority, boolean cacheStored, boolean bidFlag, int type) {
        AdTracker.Holder.INSTANCE.report("state", type, loaded, priority, cacheStored, bidFlag);
    }

    /**
     * Logs the error text first, then passes the status to the callback.
     */
    public static void reportLoadError(AdManager manager, AdCallback callback, int status, String error) {
        AdTracker.Holder.INSTANCE.report("load error", error);
        manager.reportState(callback, status);
    }

    public void reportState(AdCallback callback, int status) {
        if (callback != null) {
            callback.result(status);
        }
    }

    public void reportAction(Activity activity, String slotId, String sourceId, String sourceName, String tag, String adKey, int action, String extra) {
        AdTracker.Holder.INSTANCE.report(slotId, sourceId, sourceName, tag, adKey, action, extra);
    }

    public void reportError(Activity activity, String slotId, String tag, String adKey, int action, String message) {
        AdTracker.Holder.INSTANCE.report(slotId, tag, adKey, action, message);
    }

    public void reportHighEcpm(Activity activity, int ecpm) {
        AdTracker.Holder.INSTANCE.report("ecpm", ecpm);
    }

    /**
     * The line is logged after delayMillis on the main thread, through AdTracker.reportEvent.
     */
    public void scheduleReport(Activity activity, String slotId, String tag, String sourceName, String sourceId, String adKey, long delayMillis) {
        AdTracker.Holder.INSTANCE.reportEvent(activity, slotId, tag, adKey, sourceId, sourceName, delayMillis);
    }

    public void releaseFeedAd() {
        AdTracker.Holder.INSTANCE.report("feed released");
    }

    public void refreshFeed() {
        AdTracker.Holder.INSTANCE.report("feed refresh");
    }

    public void clearPending() {
        pendingAd = null;
    }

    public boolean isActive() {
        return RemoteConfig.getInstance().enabled;
    }

    /**
     * A null key, such as an unset config field, falls back to the default. Example: a stored
     * {"3":0} turns type 3 off even though isAllowed defaults to on.
     */
    public boolean isConfigEnabled(String config, int type, boolean defaultValue) {
        return RemoteConfig.getInstance().isEnabled(config, type, defaultValue);
    }

    public boolean isAllowed(int type) {
        return isConfigEnabled(fullScreenConfig, type, true);
    }

    public boolean canLoad(int type) {
        return isConfigEnabled(loadConfig, type, true);
    }

    public boolean hasCache(int type) {
        return isConfigEnabled(cacheConfig, type, false);
    }

    public boolean shouldPreload(int type) {
        return isConfigEnabled(preloadConfig, type, false);
    }

    public boolean isBidding(int type) {
        return isConfigEnabled(bidConfig, type, false);
    }

    /**
     * Gives the same answer as isBidding, because it reads bidConfig too.
     */
    public boolean isBidFlagEnabled(int type) {
        return isBidding(type);
    }

    /**
     * Any positive priority counts; zero and negative values don't.
     */
    public boolean isPriorityShow(int priority) {
        return priority > 0;
    }

    /** 记录最高 ECPM；来源被检查标记时不展示 */
    public boolean tryShowFeature(Activity activity, int type, String positionId, String sourceId, String sourceName, String weight, int ecpm, boolean checked) {
        bestEcpm = Math.max(bestEcpm, ecpm);
        return !checked;
    }

    /** 不低于已有最高 ECPM 时留作缓存 */
    public boolean tryCache(Activity activity, int type, String positionId, String sourceId, String sourceName, String weight, int ecpm) {
        // Ties win. Example: with bestEcpm at 500, an ecpm of 500 is cached and 499 is not; a
        // refused lower ecpm leaves bestEcpm as it is.
        boolean best = ecpm >= bestEcpm;
        bestEcpm = Math.max(bestEcpm, ecpm);
        if (best) {
            // Caches the currentAd field, not anything passed in; when currentAd is null,
            // pendingAd becomes null.
            pendingAd = currentAd;
        }
        return best;
    }
}
