package com.welrera.dl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowCounter {
    public static final String KEY_PREFIX = AdUtils.str(new byte[]{}, new byte[]{});
    public Map<String, Integer> showCounts = new HashMap<>();

    public void incrementCount(Context context, int slotId, int actionType) {
        if (4 == actionType) {
            synchronized (this.showCounts) {
                String key = KEY_PREFIX + slotId;
                if (this.showCounts.containsKey(key)) {
                    int count = this.showCounts.get(key) + 1;
                    if (count < 1) {
                        count = 1;
                    }
                    this.showCounts.put(key, count);
                    PrefsStore.put(context, key, "" + count);
                } else {
                    String stored = PrefsStore.get(context, key);
                    int count = (!TextUtils.isEmpty(stored) ? Integer.parseInt(stored) : 0) + 1;
                    if (count < 1) {
                        count = 1;
                    }
                    this.showCounts.put(key, count);
                    PrefsStore.put(context, key, "" + count);
                }
            }
        }
    }

    public static class Holder {
        public static final ShowCounter INSTANCE = new ShowCounter();
    }
}
