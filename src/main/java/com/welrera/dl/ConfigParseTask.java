package com.welrera.dl;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigParseTask implements Runnable {
    public final String json;
    public final ConfigResultCallback resultCallback;

    public ConfigParseTask(ConfigResultCallback configResultCallback, String str) {
        this.resultCallback = configResultCallback;
        this.json = str;
    }

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(this.json)) {
                JSONObject jSONObject = new JSONObject(this.json);
                boolean writable = jSONObject.optInt(AdUtils.str(new byte[]{}, new byte[]{}), 0) == 1;
                if (jSONObject.optInt(AdUtils.str(new byte[]{}, new byte[]{}), writable ? 1 : 0) == 1) {
                    long optLong = jSONObject.optLong(AdUtils.str(new byte[]{}, new byte[]{}), 0);
                    if (optLong > 0) {
                       this.resultCallback.adManager.remoteConfig.setExpireTime(optLong);
                    }
                   jSONObject.remove(AdUtils.str(new byte[]{}, new byte[]{}));
                   jSONObject.remove(AdUtils.str(new byte[]{}, new byte[]{}));
                   this.resultCallback.adManager.remoteConfig.save(this.resultCallback.key, jSONObject.toString());
                } else {
                   this.resultCallback.adManager.localConfig.save(this.resultCallback.key, this.json);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
