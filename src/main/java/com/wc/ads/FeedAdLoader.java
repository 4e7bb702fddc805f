/*
 * Carries one native ad request's manager, slot, callback, activity and key so interaction
 * handlers can report with them.
 */
package com.wc.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;

/**
 * 原生广告请求的信息，供交互回调上报
 */
public class FeedAdLoader {
    public final AdManager manager;
    public final String slotId;
    public final AdCallback callback;
    public final Activity activity;
    public final String adKey;
    public String positionId;
    public String sourceId;
    public String sourceName;
    public boolean reportedFlag = false;

    public FeedAdLoader(AdManager manager, String slotId, AdCallback callback, Activity activity, String adKey) {
        this.manager = manager;
        this.slotId = slotId;
        this.callback = callback;
        this.activity = activity;
        this.adKey = adKey;
        // positionId starts equal to slotId and, unlike the final fields, can be replaced later.
        this.positionId = slotId;
    }
}
