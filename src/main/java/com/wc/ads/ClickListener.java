package com.wc.ads;

import android.view.View;

import com.welrera.dl.StringDecoder;

public class ClickListener implements View.OnClickListener {

  public final FeedAdLoader loader;

  public ClickListener(FeedAdLoader loader) {
    this.loader = loader;
  }

  @Override
  public void onClick(View v) {
    loader.manager.releaseFeedAd();
    loader.manager.refreshFeed();
    // 广告关闭上报
    AdManager.reportStatus(loader.manager, loader.callback, 2);
    loader.manager.reportAction(
        loader.activity, loader.slotId, loader.sourceId, loader.sourceName,
        StringDecoder.decode(new byte[] {}, new byte[] {}), loader.adKey, 2, "");
  }
}
