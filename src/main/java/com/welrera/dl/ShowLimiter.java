/*
 * Counts and spaces out ad shows per position and type in two in-memory maps, guarded by the
 * instance lock. The limits are read from RemoteConfig.
 */
package com.welrera.dl;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 按广告位限制展示：次数上限与间隔秒数都取自配置中该广告类型的值，0 为不限
 */
public class ShowLimiter {
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Long> lastTimes = new HashMap<>();

    /** 已放行次数达到上限时受限，否则计一次 */
    public synchronized boolean isLimited(String configKey, String positionId, int type) {
        int max = RemoteConfig.getInstance().getInt(configKey, String.valueOf(type), 0);
        if (max <= 0) {
            return false;
        }
        String key = positionId + type;
        // Example: with a max of 2, the first two calls pass and are counted, and the third and
        // every later call return true; the counts never reset.
        int count = counts.containsKey(key) ? counts.get(key) : 0;
        if (count >= max) {
            return true;
        }
        counts.put(key, count + 1);
        return false;
    }

    /** 距上次放行未满间隔时受限 */
    public synchronized boolean isRateLimited(String configKey, String positionId, int type) {
        int seconds = RemoteConfig.getInstance().getInt(configKey, String.valueOf(type), 0);
        if (seconds <= 0) {
            return false;
        }
        String key = positionId + type;
        long now = SystemClock.elapsedRealtime();
        Long last = lastTimes.get(key);
        // Example: with 30 seconds and a pass at 100000 ms, calls before 130000 are limited, and a
        // call at or after 130000 passes and records the new time.
        if (last != null && now - last < seconds * 1000L) {
            return true;
        }
        // Only a call that passes moves the time forward, so refused calls don't extend the wait.
        lastTimes.put(key, now);
        return false;
    }

    public static class Holder {
        public static final ShowLimiter INSTANCE = new ShowLimiter();
    }
}
