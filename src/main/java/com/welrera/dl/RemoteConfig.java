/*
 * Keeps JSON config text per key in a concurrent map behind a shared singleton. save stores the
 * text and turns enabled on. get hides every entry once the expiry has passed, and getInt and
 * isEnabled parse a named value out of that text, falling back to a default.
 */
package com.welrera.dl;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按键保存的配置（JSON 对象）。远程配置保存后 enabled 开启，过期后不再返回
 */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    private final Map<String, String> configs = new ConcurrentHashMap<>();
    private volatile long expireTime;
    public volatile boolean enabled;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** 过期时间（毫秒时间戳），0 为不过期 */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void save(String key, String json) {
        configs.put(key, json);
        enabled = true;
    }

    public String get(String key) {
        // Example: with expireTime set to a time T, any read after T returns null even though the
        // entry stays in the map, so callers fall back to their defaults.
        if (key == null || (expireTime > 0 && System.currentTimeMillis() > expireTime)) {
            return null;
        }
        return configs.get(key);
    }

    public int getInt(String key, String name, int defaultValue) {
        String json = get(key);
        if (json == null) {
            return defaultValue;
        }
        try {
            // Unparsable text or a non-numeric value gives the default.
            return new JSONObject(json).optInt(name, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** 配置中该广告类型的值非 0 时开启，无配置时取默认值 */
    public boolean isEnabled(String key, int type, boolean defaultValue) {
        // A default of true maps to 1, so with no config the result is true; a stored {"2":0}
        // makes type 2 false.
        return getInt(key, String.valueOf(type), defaultValue ? 1 : 0) != 0;
    }
}
