package com.wc.ads;

import com.welrera.dl.ErrorUtils;
import com.welrera.dl.ShowCounter;
import com.welrera.dl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * 原生广告交互回调。
 */
public class FeedAdListener implements MMFeedAd.FeedAdInteractionListener {

  public final FeedAdLoader loader;
  public final String dsp;
  public final int weight;
  public boolean shown;
  public boolean redirectSent;
  public boolean clicked;
  public boolean rewardSent;

  public FeedAdListener(FeedAdLoader loader, String dsp, int weight) {
    this.loader = loader;
    this.dsp = dsp;
    this.weight = weight;
    this.clicked = false;
    this.shown = false;
    this.redirectSent = false;
    this.rewardSent = false;
  }

  @Override
  public void onAdClicked(MMFeedAd ad) {
    // 广告点击事件
    AdManager.reportStatus(loader.manager, loader.callback, 4);
    // 单次点击上报
    if (!clicked) {
      clicked = true;
      loader.manager.reportAction(
          loader.activity,
          loader.slotId,
          new StringBuilder("").append(loader.positionId).toString(),
          loader.sourceName,
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          loader.adKey, 4, loader.sourceName);
      // 高ECPM事件
      if (!rewardSent && loader.manager.isActive() && loader.manager.bestEcpm > 2000) {
        rewardSent = true;
        loader.manager.reportHighEcpm(loader.activity, loader.manager.bestEcpm);
      }
      // 延迟上报：只报一次
      if (!redirectSent && !loader.reportedFlag && loader.manager.isActive()) {
        redirectSent = true;
        loader.manager.scheduleReport(
            loader.activity,
            loader.slotId,
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            loader.sourceName,
            loader.sourceId,
            loader.adKey,
            10000);
      }
      ShowCounter.Holder.INSTANCE.incrementCount(loader.activity, 9, 4);
    }
    loader.manager.releaseFeedAd();
  }

  @Override
  public void onAdClosed(MMFeedAd ad) {
    loader.manager.reportState(loader.callback, 2);
    loader.manager.lastFeedCloseTime = android.os.SystemClock.elapsedRealtime();
  }

  @Override
  public void onAdShown(MMFeedAd ad) {
    // 单次展示上报
    if (!shown) {
      shown = true;
      // 广告展示上报
      AdManager.reportStatus(loader.manager, loader.callback, 1);
      loader.manager.reportAction(
          loader.activity,
          loader.slotId,
          loader.sourceId,
          loader.sourceName,
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          loader.adKey, 1,
          dsp + StringDecoder.decode(new byte[] {}, new byte[] {}) + weight
              + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.reportedFlag);
    }
  }

  @Override
  public void onAdError(MMFeedAd feedAd, MMAdError error) {
    loader.manager.reportState(loader.callback, 3);
    loader.manager.reportAction(
        loader.activity,
        loader.slotId,
        loader.sourceId,
        loader.sourceName,
        StringDecoder.decode(new byte[] {}, new byte[] {}),
        loader.adKey,
        3,
        ErrorUtils.describe(error, ""));
  }
}
