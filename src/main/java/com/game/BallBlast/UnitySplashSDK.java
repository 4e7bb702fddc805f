package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.game.hsjyfs.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK {

    public static UnitySplashSDK mInstance;
    public ImageView bgView = null;

    public UnityPlayer mUnityPlayer = null;
    public ProgressBar progressBar;

    public interface ICreateCallback {
        void created();
    }

    public ICreateCallback callback;

    public static UnitySplashSDK getInstance() {
        if (mInstance == null) {
            synchronized (UnitySplashSDK.class) {
                if (mInstance == null) {
                    mInstance = new UnitySplashSDK();
                }
            }
        }
        return mInstance;
    }

    private int dpToPx(int dp) {
        float density = UnityPlayer.currentActivity.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    public void SetProgressBar(Activity currentActivity) {
        if (bgView == null) {
            return;
        }
        StringFog.decrypt(new byte[]{}, new byte[]{});
        StringFog.decrypt(new byte[]{}, new byte[]{});
        progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dpToPx(40), dpToPx(40));
        params.gravity = Gravity.CENTER;

        int orientation = currentActivity.getResources().getConfiguration().orientation;
        int space = dpToPx(200);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            space = dpToPx(120);
        }
        params.bottomMargin = -space;
        progressBar.setLayoutParams(params);
        mUnityPlayer.addView(progressBar);
        mUnityPlayer.bringChildToFront(progressBar);
    }

    public void onCreate(final Activity activity, final ICreateCallback createCallback) {
        mUnityPlayer = ((UnityPlayerActivity) activity).mUnityPlayer;
        onShowSplash();
        SetProgressBar(activity);
        callback = createCallback;
        // 3000ms 后回调并隐藏闪屏
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (createCallback != null)
                    {
                        createCallback.created();
                    }
                } catch (Exception e) {
                }
                onHideSplash();
            }
        }, 3000);
    }

    public void onHideSplash() {
        try {
            if (bgView == null) {
                return;
            }
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bgView.setVisibility(View.GONE);
                    mUnityPlayer.removeView(bgView);
                    bgView = null;

                    if (progressBar != null)
                    {
                        progressBar.setVisibility(View.GONE);
                        mUnityPlayer.removeView(progressBar);
                        progressBar = null;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onShowSplash() {
        if (bgView != null) {
            return;
        }
        try {
            // 获取Res对象
            int id = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
            if (id == 0) {
                return;
            }
            StringFog.decrypt(new byte[]{}, new byte[]{});
            StringFog.decrypt(new byte[]{}, new byte[]{});
            bgView = new ImageView(UnityPlayer.currentActivity);
            bgView.setBackgroundColor(Color.parseColor(StringFog.decrypt(new byte[]{}, new byte[]{})));
            bgView.setImageResource(id);
            bgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
            mUnityPlayer.addView(bgView, params);
            mUnityPlayer.bringChildToFront(bgView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
