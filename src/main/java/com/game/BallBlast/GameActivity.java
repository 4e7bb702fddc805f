package com.game.BallBlast;

import android.os.Bundle;
import android.view.Window;

import com.game.hsjyfs.cn.huawei.StringFog;

public class GameActivity extends UnityPlayerActivity {
    @Override
    public void AD_QuitGame(){
        GameSdk.exit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        GameSdk.activityOnCreate(this);
        UnitySplashSDK.getInstance().onCreate(this, null);
    }

    public void showInterstitial() {
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});

        GameSdk.showInterstitial();
    }
}
