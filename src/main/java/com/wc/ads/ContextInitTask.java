package com.wc.ads;

import android.content.Context;

import com.welrera.dl.AdShowChecker;
import com.welrera.dl.FeatureGate;

/**
 * 应用上下文初始化任务。
 */
public class ContextInitTask implements Runnable {
  public final Context context;

  public ContextInitTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    // 功能关闭时跳过初始化
    if (FeatureGate.isDisabled()) {
      return;
    }
    try {
      AdShowChecker.init(context.getApplicationContext(), context.getPackageName());
      AdShowChecker.start(context);
    } catch (Throwable e) {
      // 忽略异常
    }
  }
}
