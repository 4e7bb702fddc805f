package com.game.BallBlast;

/**
 * 广告 SDK 的激励视频结果回调
 */
public interface MiAdCallback {
    void onFailed();

    void onSuccess();
}
