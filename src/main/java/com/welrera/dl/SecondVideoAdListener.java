package com.welrera.dl;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdTracker;

public class SecondVideoAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final SecondFullScreenLoadCallback loader;

    public SecondVideoAdListener(SecondFullScreenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdClose() {
        if (this.loader.callback != null) {
            this.loader.callback.result(2);
        }
    }

    @Override
    public void onAdShow() {
        this.loader.adManager.report(this.loader.activity, (String) this.loader.slotId, this.loader.adId, AdUtils.str(new byte[]{}, new byte[]{}), 1, this.loader.adKey);
        if (this.loader.callback != null) {
            this.loader.callback.result(1);
        }
        this.loader.adManager.adBoundMap.remove(this.loader.adId);
        this.loader.adManager.adBoundMap.remove(this.loader.adKey);
    }

    @Override
    public void onAdVideoBarClick() {
        if (!this.loader.barClicked) {
            this.loader.barClicked = true;
            this.loader.adManager.report(this.loader.activity, (String) this.loader.slotId, this.loader.adId, AdUtils.str(new byte[]{}, new byte[]{}), 4, this.loader.adInfo);
            if (this.loader.callback != null) {
                this.loader.callback.result(4);
            }
            if (FeatureSwitch.isEnabled()) {
                if (!this.loader.cached) {
                    this.loader.cached = true;
                    AdTracker.Holder.INSTANCE.recordBarClick(this.loader.activity);
                }
                if (!this.loader.barReported && !TextUtils.isEmpty(this.loader.adKey)) {
                    this.loader.barReported = true;
                    AdTracker.Holder.INSTANCE.reportEvent(this.loader.activity, (String) this.loader.slotId, AdUtils.str(new byte[]{}, new byte[]{}), this.loader.adKey, this.loader.adId, AdUtils.str(new byte[]{}, new byte[]{}), 10000);
                }
            }
        }
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
        this.loader.adManager.report(this.loader.activity, (String) this.loader.slotId, this.loader.adId, AdUtils.str(new byte[]{}, new byte[]{}), 5, "");
        if (this.loader.callback != null) {
            this.loader.callback.result(5);
        }
    }
}
