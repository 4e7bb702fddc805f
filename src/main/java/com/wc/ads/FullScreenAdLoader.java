package com.wc.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.welrera.dl.AdShowChecker;
import com.welrera.dl.AdUtils;
import com.welrera.dl.BaseLoader;
import com.welrera.dl.ErrorUtils;
import com.welrera.dl.InteractionAdapter;
import com.welrera.dl.RemoteConfig;
import com.welrera.dl.ShowLimiter;
import com.welrera.dl.StringDecoder;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * 全屏视频广告加载回调，处理加载成功/失败事件。
 */
public class FullScreenAdLoader extends BaseLoader {

  public final Activity activity;
  public final String slotId;
  public final AdManager manager;
  public final AdCallback callback;
  public final String adKey;
  public final boolean preloaded;
  public final int priority;
  public boolean loaded;
  public String positionId;
  public int ecpm = -1;
  public String sourceId;
  public String sourceName;
  public boolean checkedFlag = false;
  public boolean clickedFlag = false;
  public boolean shownFlag = false;
  public boolean reportedFlag = false;
  public boolean bidReported = false;

  public FullScreenAdLoader(
      AdManager manager,
      String slotId,
      AdCallback callback,
      Activity activity,
      String adKey,
      boolean preloaded,
      int priority) {
    this.manager = manager;
    this.slotId = slotId;
    this.callback = callback;
    this.activity = activity;
    this.adKey = adKey;
    this.preloaded = preloaded;
    this.priority = priority;
    this.positionId = slotId;
    this.loaded = false;
  }

  @Override
  public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
    // 无广告或过期则触发错误策略
    if (ad == null || (manager.checkExpiry && ad.isExpired())) {
      AdManager.reportStatus(manager, callback, 3);
      manager.reportError(
          activity, slotId, StringDecoder.decode(new byte[] {}, new byte[] {}), adKey, 3,
          StringDecoder.decode(new byte[] {}, new byte[] {}));
      return;
    }
    positionId = (String) positionTag;
    // 从广告配置中获取adPositionId
    if (manager.useConfigPosition && ad.getConfig() != null) {
      positionId = ad.getConfig().adPositionId;
    }
    // 绑定广告数据
    Object adData = AdUtils.getAdData(ad);
    if (adData != null) {
      sourceId = AdUtils.getSourceId(adData);
      sourceName = AdUtils.getSourceName(adData);
      ecpm = AdUtils.getEcpm(adData);
      checkedFlag = AdShowChecker.checkSource(activity, sourceName);
      if (manager.isActive() && manager.isAllowed(5)) {
        AdManager.bindAd(manager, adData);
      }
    }
    // 尝试展示视频广告：远程配置未启用时跳过
    if (manager.canLoad(5)) {
      if (RemoteConfig.getInstance().enabled
          && manager.tryShowFeature(
              activity,
              5,
              positionId,
              sourceId,
              sourceName,
              StringDecoder.formatWeight(ad.getWeight()),
              ecpm,
              checkedFlag)) {
        loaded = true;
      }
    }
    // 展示前公开参数判断
    if (!loaded && manager.isActive()) {
      loaded = manager.isConfigEnabled(manager.loadConfig, 5, true);
    }
    if (!loaded && manager.isActive()) {
      ShowLimiter limiter = ShowLimiter.Holder.INSTANCE;
      if (limiter.isLimited(manager.limitConfig, positionId, 5)) {
        loaded = true;
      } else if (limiter.isRateLimited(manager.cacheConfig, positionId, 5)) {
        loaded = true;
      }
    }
    // 清空待定广告
    manager.clearPending();
    // 记录当前广告对象
    manager.currentAd = ad;
    // 构建展示信息
    String showInfo =
        ad.getDspName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + ad.getWeight();
    boolean useCache =
        manager.hasCache(5)
            && manager.tryCache(
                activity,
                5,
                positionId,
                sourceId,
                sourceName,
                StringDecoder.formatWeight(ad.getWeight()),
                ecpm);
    boolean useShowConfig = !useCache && manager.shouldPreload(5);
    boolean cacheStored = false;
    if (!useCache) {
      cacheStored = manager.isBidding(5);
    }
    boolean bidFlag = manager.isBidFlagEnabled(5);
    // 绑定广告交互
    ad.setInteractionListener(
        new InteractionAdapter(
            new FullScreenAdListener(this, showInfo, bidFlag, useShowConfig, cacheStored)));
    // 上报状态
    AdManager.updateState(manager, loaded, priority, cacheStored, bidFlag, 5);
    // 展示配置启用时标记竞价成功
    if (manager.isConfigEnabled(manager.showConfig, 5, true)) {
      AdUtils.markBidWin(ad, true);
    }
    // 展示全屏
    ad.showAd(activity);
  }

  @Override
  public void onFullScreenInterstitialAdLoadError(MMAdError error) {
    String errorMsg = error != null ? error.externalErrorCode : "";
    AdManager.reportLoadError(manager, callback, 3, errorMsg);
    manager.reportError(
        activity,
        slotId,
        StringDecoder.decode(new byte[] {}, new byte[] {}),
        adKey,
        3,
        ErrorUtils.describe(error, ""));
  }
}
