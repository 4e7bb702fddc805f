/*
 * Stores and reads strings in a private preferences file named after this class. apply writes in
 * the background, and a missing key reads back as an empty string.
 */
package com.welrera.dl;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PrefsStore.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
