package com.game.BallBlast;

import android.app.Application;

import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;
import com.game.hsjyfs.cn.huawei.StringFog;
import com.game.privacy.PrivacyManager;

public class GameSdk {

    public static void exit(GameActivity activity){
        MiAdManager.getInstance().exit(activity);
    }
    
    public static void activityOnCreate(GameActivity activity){
        PrivacyManager.getInstance().showFloatPrivacy(activity);
        MiAdManager.getInstance().init(activity, 80, 75);
        MiAdManager.getInstance().showAdSplash(activity);
    }

    public static void initialization(Application application, Runnable privacy){
        // 在线时间
        StartActivity.onlineStartTimeCallback = () -> {
            return System.currentTimeMillis() > 1755878400000L;
        };
        // 用户隐私弹窗关闭后
        StartActivity.sUserAgreedPrivacyCallback = () -> privacy.run();
        com.android.mi.Constans.SPLASH_POSITION_ID = Constans.SPLASH_POSITION_ID;
        // 默认横幅广告
        com.android.mi.Constans.DEFAULT_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        // 备用横幅广告
        com.android.mi.Constans.SUPPLY_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        // 默认插屏广告
        com.android.mi.Constans.DEFAULT_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        // 备用插屏广告
        com.android.mi.Constans.SUPPLY_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        // 默认激励广告
        com.android.mi.Constans.DEFAULT_RewardVideo_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        MiAdManager.getInstance().initApp(
            application, 
            Constans.AppId, 
            Constans.AppKey, 
            StringFog.decrypt(new byte[]{}, new byte[]{}), 
            StringFog.decrypt(new byte[]{}, new byte[]{}));
    }
    
    public static void showInterstitial(){
        MiAdManager.getInstance().showInsert();
    }
    
    public static void showRewardAd(GameActivity activity,MyAdCallback myAdCallback){
        MiAdManager.getInstance().displayRewardVideoAd(activity, new MiAdCallback() {
            @Override
            public void onFailed(){
                myAdCallback.onFailed();
            }

            @Override
            public void onSuccess(){
                myAdCallback.onSuccess();
            }
        });
    }
}
