/*
 * Holds state for full-screen video ads: the shared remote config plus a separate local one, a
 * single-thread executor, a main-thread handler and a concurrent map of bound ads. finish hands a
 * result to the callback by posting it to the main looper. The callback therefore runs later on
 * the main thread, never inside the caller's stack.
 */
package com.welrera.dl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全屏视频广告的状态与配置；useConfig 开启时按 configKey 下的配置决定是否展示
 */
public class AdManager {
    public final RemoteConfig remoteConfig = RemoteConfig.getInstance();
    /**
     * A fresh RemoteConfig separate from the shared instance, so values saved here don't change
     * what getInstance returns.
     */
    public final RemoteConfig localConfig = new RemoteConfig();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler adHandler = new Handler(Looper.getMainLooper());
    public final Map<String, Object> adBoundMap = new ConcurrentHashMap<>();
    public boolean useConfig;
    public String configKey;
    public TTFullScreenVideoAd mTTFullScreenVideoAd;
    public TTFullScreenVideoAd mTTFullScreenVideoAd2;

    public void report(Activity activity, String slotId, String adId, String tag, int action, String extra) {
        AdTracker.Holder.INSTANCE.report(slotId, adId, tag, action, extra);
    }

    /** 不展示广告，回调结果 */
    public static void finish(AdManager adManager, AdCallback callback, int result) {
        if (callback != null) {
            adManager.adHandler.post(new AdCallbackTask(callback, result, 0));
        }
    }
}
