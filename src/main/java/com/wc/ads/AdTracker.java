/*
 * Logs ad events as single space-joined lines under one tag, either at once or after a delay on
 * the main looper. The shared Holder instance also keeps the bar-click count.
 */
package com.wc.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.welrera.dl.RemoteConfig;

/**
 * 广告事件上报：写入日志，延迟上报到时再写
 */
public class AdTracker {
    private static final String TAG = "AdTracker";
    private final Handler handler = new Handler(Looper.getMainLooper());
    public int barClicks;

    public boolean checkConfig(String configKey, int type, boolean defaultValue) {
        return RemoteConfig.getInstance().isEnabled(configKey, type, defaultValue);
    }

    public void recordBarClick(Context context) {
        // The count lives in memory on this instance and resets when the process does.
        barClicks++;
        report("bar click", barClicks);
    }

    public void reportEvent(Activity activity, String slotId, String tag, String adKey, String adId, String extra, long delayMillis) {
        // The delayed report always runs on the main thread, even when this is called from another
        // thread.
        handler.postDelayed(() -> report(slotId, tag, adKey, adId, extra), delayMillis);
    }

    public void report(Object... parts) {
        // TextUtils.join turns each part into text, so numbers and booleans print as their string
        // form.
        Log.i(TAG, TextUtils.join(" ", parts));
    }

    public static class Holder {
        public static final AdTracker INSTANCE = new AdTracker();
    }
}
