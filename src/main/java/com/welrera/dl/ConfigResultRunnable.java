package com.welrera.dl;

import com.android.support.sdk.Gs;

public class ConfigResultRunnable implements Runnable {
    public final Gs.ConfigCallback callback;
    public final String result;

    public ConfigResultRunnable(Gs.ConfigCallback configCallback, String str) {
        this.callback = configCallback;
        this.result = str;
    }

    @Override
    public void run() {
        this.callback.onResult(this.result);
    }
}
