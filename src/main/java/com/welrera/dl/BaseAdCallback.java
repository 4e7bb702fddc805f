/*
 * Base for full-screen video load listeners that remember the slot they were requested for.
 */
package com.welrera.dl;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 全屏视频加载回调的基类；slotId 为请求时的广告位
 */
public abstract class BaseAdCallback implements TTAdNative.FullScreenVideoAdListener {
    public Object slotId;
}
