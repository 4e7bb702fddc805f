package com.wc.ads;

import com.welrera.dl.AdUtils;
import com.welrera.dl.ShowLimiter;
import com.welrera.dl.StringDecoder;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 全屏视频广告交互回调。
 */
public class FullScreenAdListener
    implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {

  public final FullScreenAdLoader loader;
  public final String shownExtra;
  public final boolean bidFlag;
  public final boolean exposeFlag;
  public final boolean reportFlag;

  public FullScreenAdListener(
      FullScreenAdLoader loader,
      String shownExtra,
      boolean bidFlag,
      boolean exposeFlag,
      boolean reportFlag) {
    this.loader = loader;
    this.shownExtra = shownExtra;
    this.bidFlag = bidFlag;
    this.exposeFlag = exposeFlag;
    this.reportFlag = reportFlag;
  }

  @Override
  public void onAdClicked(MMFullScreenInterstitialAd ad) {
    AdManager.reportStatus(loader.manager, loader.callback, 4);
    if (!loader.clickedFlag) {
      loader.clickedFlag = true;
      // 广告点击上报
      loader.manager.reportAction(
          loader.activity, loader.positionId, loader.sourceId, loader.sourceName,
          StringDecoder.decode(new byte[] {}, new byte[] {}), loader.adKey, 4, loader.sourceName);
      // ECPM 高于 2000 时只报一次高价事件
      if (!loader.bidReported && loader.manager.isActive() && loader.manager.bestEcpm > 2000) {
        loader.bidReported = true;
        loader.manager.reportHighEcpm(loader.activity, loader.manager.bestEcpm);
      }
      if (!loader.reportedFlag && !loader.checkedFlag && loader.manager.isActive()) {
        loader.reportedFlag = true;
        loader.manager.scheduleReport(
            loader.activity, loader.positionId, StringDecoder.decode(new byte[] {}, new byte[] {}),
            loader.sourceName, loader.sourceId, loader.adKey, 10000);
      }
      if (loader.manager.isActive() && loader.manager.isConfigEnabled(loader.manager.fullScreenConfig, 5, true)) {
        AdUtils.prefetchAd(loader.manager.currentAd);
      }
    }
  }

  @Override
  public void onAdClosed(MMFullScreenInterstitialAd ad) {
    AdManager.reportStatus(loader.manager, loader.callback, 2);
    loader.manager.lastFullCloseTime = android.os.SystemClock.elapsedRealtime();
  }

  @Override
  public void onAdShown(MMFullScreenInterstitialAd ad) {
    if (!loader.shownFlag) {
      loader.shownFlag = true;
      // 广告展示上报
      AdManager.reportStatus(loader.manager, loader.callback, 1);
      loader.manager.reportAction(
          loader.activity,
          loader.positionId,
          loader.sourceId,
          loader.sourceName,
          StringDecoder.decode(new byte[] {}, new byte[] {}),
          loader.adKey, 1, shownExtra);
      if (loader.manager.isActive()
          && !ShowLimiter.Holder.INSTANCE.isLimited(loader.manager.limitConfig, loader.positionId, 5)
          && (bidFlag || exposeFlag || reportFlag)) {
        AdUtils.applyExposureFlags(ad, bidFlag, exposeFlag, reportFlag);
      }
      if (loader.manager.isActive()
          && (loader.loaded || loader.preloaded || loader.manager.isPriorityShow(loader.priority))) {
        loader.manager.clearPending();
      }
    }
  }

  @Override
  public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
    AdManager.reportStatus(loader.manager, loader.callback, 3);
    loader.manager.reportError(
        loader.activity, loader.positionId, StringDecoder.decode(new byte[] {}, new byte[] {}),
        loader.adKey, 3, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
  }

  @Override
  public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
    // 无需处理
  }

  @Override
  public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
    // 视频完成上报
    AdManager.reportStatus(loader.manager, loader.callback, 5);
    AdManager.reportStatus(loader.manager, loader.callback, 6);
  }
}
