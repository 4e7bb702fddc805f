/*
 * Game-side listener that learns whether a rewarded video failed or succeeded.
 */
package com.game.BallBlast;

/**
 * 激励视频结果，回给游戏
 */
public interface MyAdCallback {
    void onFailed();

    void onSuccess();
}
