// Stand-in for the ad SDK's manager. It shows no real ad: each ad it would show is logged, and the
// game's callbacks are called back as the SDK calls them when an ad closes or fails. The game's
// online-time check stays in force: no ad is shown while StartActivity.onlineStartTimeCallback says no.
// Having no start screen of its own, it takes the privacy as agreed when the game's activity starts it.
package com.android.mi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.game.BallBlast.MiAdCallback;

public class MiAdManager {
    private static final String TAG = "MiAdManager";
    private static final MiAdManager INSTANCE = new MiAdManager();
    private boolean privacyAgreed;

    public static MiAdManager getInstance() {
        return INSTANCE;
    }

    public void initApp(Application application, String appId, String appKey, String mediaId, String channel) {
        Log.i(TAG, "initApp " + application.getPackageName());
    }

    public void init(Activity activity, int bannerWidthPercent, int bannerHeight) {
        Log.i(TAG, "init " + activity.getLocalClassName());
        if (!privacyAgreed && StartActivity.sUserAgreedPrivacyCallback != null) {
            privacyAgreed = true;
            StartActivity.sUserAgreedPrivacyCallback.run();
        }
    }

    private boolean online() {
        return StartActivity.onlineStartTimeCallback != null && StartActivity.onlineStartTimeCallback.getAsBoolean();
    }

    private boolean show(String kind, String positionId) {
        boolean shown = online();
        Log.i(TAG, kind + (shown ? " shown " + positionId : " not shown: not online long enough"));
        return shown;
    }

    public void showAdSplash(Activity activity) {
        show("splash", Constans.SPLASH_POSITION_ID);
    }

    public void showInsert() {
        show("interstitial", Constans.DEFAULT_INTERSTIAL_POSITION_ID);
    }

    public void displayRewardVideoAd(Activity activity, MiAdCallback callback) {
        if (show("reward video", Constans.DEFAULT_RewardVideo_POSITION_ID)) {
            callback.onSuccess();
        } else {
            callback.onFailed();
        }
    }

    public void exit(Activity activity) {
        activity.finish();
    }
}
