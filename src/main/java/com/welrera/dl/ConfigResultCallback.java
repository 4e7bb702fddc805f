package com.welrera.dl;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

public class ConfigResultCallback implements Gs.ConfigCallback {
    public final AdManager adManager;
    public final Gs.ConfigCallback callback;
    public final String key;

    public ConfigResultCallback(AdManager adManager, Gs.ConfigCallback callback, String key) {
        this.adManager = adManager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(String json) {
        if (this.callback != null) {
            // fall back to the locally stored config when no result arrived
            String result = json;
            if (TextUtils.isEmpty(result)) {
                result = this.adManager.localConfig.get(this.key);
            }
            this.callback.onResult(result);
        }
        this.adManager.executor.execute(new ConfigParseTask(this, json));
    }
}
