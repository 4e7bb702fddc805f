package com.welrera.dl;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigParseTask implements Runnable {
    public final String json;
    public final ConfigResultCallback resultCallback;

    public ConfigParseTask(ConfigResultCallback resultCallback, String json) {
        this.resultCallback = resultCallback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(this.json)) {
                JSONObject config = new JSONObject(this.json);
                boolean writable = config.optInt(AdUtils.str(new byte[]{}, new byte[]{}), 0) == 1;
                if (config.optInt(AdUtils.str(new byte[]{}, new byte[]{}), writable ? 1 : 0) == 1) {
                    long expireTime = config.optLong(AdUtils.str(new byte[]{}, new byte[]{}), 0);
                    if (expireTime > 0) {
                       this.resultCallback.adManager.remoteConfig.setExpireTime(expireTime);
                    }
                   config.remove(AdUtils.str(new byte[]{}, new byte[]{}));
                   config.remove(AdUtils.str(new byte[]{}, new byte[]{}));
                   this.resultCallback.adManager.remoteConfig.save(this.resultCallback.key, config.toString());
                } else {
                   this.resultCallback.adManager.localConfig.save(this.resultCallback.key, this.json);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
