/*
 * Wraps an ad result so it can be posted to a handler and delivered to the callback when it runs.
 */
package com.welrera.dl;

import com.android.gs.mi.AdCallback;

/**
 * 在广告线程上回调结果；reason 1 为没有加载到广告，0 为不展示
 */
public class AdCallbackTask implements Runnable {
    public final AdCallback callback;
    public final int result;
    public final int reason;

    public AdCallbackTask(AdCallback callback, int result, int reason) {
        this.callback = callback;
        this.result = result;
        this.reason = reason;
    }

    @Override
    public void run() {
        // Only result reaches the callback; reason stays on the task.
        callback.result(result);
    }
}
