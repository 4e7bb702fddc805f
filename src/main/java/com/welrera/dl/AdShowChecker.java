/*
 * Flags an ad source or key when the config saved under the package name sets it to 1. Until start
 * is called, every check returns false.
 */
package com.welrera.dl;

import android.content.Context;

/**
 * 启动后按包名下的配置检查广告来源或广告 key：配置中值为 1 的被标记
 */
public class AdShowChecker {
    private static String configKey;
    private static boolean started;

    public static void init(Context context, String packageName) {
        configKey = packageName;
    }

    public static void start(Context context) {
        started = true;
    }

    public static boolean checkSource(Context context, String sourceName) {
        return check(context, sourceName);
    }

    public static boolean check(Context context, String key) {
        // A null key, a missing config, or any value other than 1 leaves the key unflagged.
        return started && key != null && RemoteConfig.getInstance().getInt(configKey, key, 0) == 1;
    }
}
