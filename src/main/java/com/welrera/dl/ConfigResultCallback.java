package com.welrera.dl;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

public class ConfigResultCallback implements Gs.ConfigCallback {
    public final AdManager adManager;
    public final Gs.ConfigCallback callback;
    public final String key;

    public ConfigResultCallback(AdManager adManager, Gs.ConfigCallback configCallback, String str) {
        this.adManager = adManager;
        this.callback = configCallback;
        this.key = str;
    }

    @Override
    public void onResult(String str) {
        if (this.callback != null) {
            // fall back to the locally stored config when no result arrived
            String result = str;
            if (TextUtils.isEmpty(result)) {
                result = this.adManager.localConfig.get(this.key);
            }
            this.callback.onResult(result);
        }
        this.adManager.executor.execute(new ConfigParseTask(this, str));
    }
}
