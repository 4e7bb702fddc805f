/*
 * When the process starts, hands the application and a ContextInitTask bound to it to
 * GameSdk.initialization.
 */
package com.game.BallBlast;

import android.app.Application;

import com.wc.ads.ContextInitTask;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // 用户同意隐私后再初始化广告检查
        GameSdk.initialization(this, new ContextInitTask(this));
    }
}
