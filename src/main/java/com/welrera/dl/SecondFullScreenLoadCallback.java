package com.welrera.dl;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdTracker;

public class SecondFullScreenLoadCallback extends BaseAdCallback {
    public final AdManager adManager;
    public final Activity activity;
    public final AdCallback callback;
    public boolean barClicked = false;
    public boolean cached = false;
    public boolean barReported = false;
    public String adId = "";
    public String adInfo = "";
    public String adKey = "";
    public boolean needsCheck = false;

    @Override
    public void onError(int code, String message) {
        String errorMsg = message;
        if (code != 0) {
            errorMsg = AdErrors.getAdErrText(code, "");
        }
        adManager.report(this.activity, (String) this.slotId, "", AdUtils.str(new byte[]{}, new byte[]{}), 3, errorMsg);
        if (this.callback != null) {
            this.callback.result(3);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        this.adManager.mTTFullScreenVideoAd2 = ttFullScreenVideoAd;
        if (this.adManager.mTTFullScreenVideoAd2 == null) {
            if (this.callback != null) {
                this.adManager.adHandler.post(new AdCallbackTask(this.callback, 3, 1));
            }
            return;
        }
        this.adInfo = AdUtils.extractAdInfo(this.adManager.mTTFullScreenVideoAd2);
        this.adKey = AdUtils.extractAdKey(this.adInfo);
        this.adId = AdUtils.extractAdId(this.adInfo);
        this.needsCheck = AdUtils.needsCheck(this.adKey);
        if (!this.adManager.useConfig || !AdTracker.Holder.INSTANCE.checkConfig(this.adManager.configKey, 2, true) || (this.needsCheck && !AdShowChecker.check(this.activity, this.adKey))) {
            this.adManager.mTTFullScreenVideoAd2.setFullScreenVideoAdInteractionListener(new SecondVideoAdListener(this));
            this.adManager.mTTFullScreenVideoAd2.showFullScreenVideoAd(this.activity);
            return;
        }
        AdManager.finish(this.adManager, this.callback, 3);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
    }

    public SecondFullScreenLoadCallback(AdManager adManager, Activity activity, AdCallback adCallback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = adCallback;
    }
}
