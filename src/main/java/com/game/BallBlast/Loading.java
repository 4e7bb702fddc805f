package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.game.hsjyfs.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Objects;

public class Loading {

    private static final Object LOCKER = new Object();
    @SuppressLint("StaticFieldLeak")
    private static Loading instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable delayTask = new Runnable() {
        @Override
        public void run() {
            hideLoadingView(true);
        }
    };
    private FrameLayout loadingView;
    private UnityPlayer mUnityPlayer;
    private boolean isLoading = false;

    public Loading() {
        Class<?> activityClass = UnityPlayer.currentActivity.getClass();
        while (activityClass != null) {
            if (!activityClass.getName().equals(StringFog.decrypt(new byte[]{}, new byte[]{}))) {
                activityClass = activityClass.getSuperclass();
            } else {
                break;
            }
        }

        Field field = null;
        try {
            field = activityClass.getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            mUnityPlayer = (UnityPlayer) field.get(UnityPlayer.currentActivity);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }

    private void createLoadingView() {
        mUnityPlayer.pause();
        loadingView = new FrameLayout(UnityPlayer.currentActivity);
        loadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        loadingView.setBackgroundColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.transparent));

        // Create progress bar
        ProgressBar progressBar = new ProgressBar(UnityPlayer.currentActivity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        // Use the custom progress bar drawable if the resource exists
        int resId = UnityPlayer.currentActivity.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        if (resId > 0) {
            progressBar.setIndeterminateDrawable(UnityPlayer.currentActivity.getResources().getDrawable(resId));
        }
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(progressParams);
        loadingView.addView(progressBar);

        // Add text below progress bar
        TextView loadingText = new TextView(UnityPlayer.currentActivity);
        Locale currentLocale = UnityPlayer.currentActivity.getResources().getConfiguration().getLocales().get(0);
        if(Locale.ENGLISH.getLanguage().equals(currentLocale.getLanguage())){
            loadingText.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            loadingText.setText(StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        loadingText.setTextColor(UnityPlayer.currentActivity.getResources().getColor(android.R.color.white));
        loadingText.setTextSize(18);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        textParams.setMargins(0, 80, 0, 0); // Add margin below progress bar
        loadingText.setLayoutParams(textParams);
        loadingView.addView(loadingText);

        loadingView.setClickable(true);

        decorView().addView(loadingView);
        loadingView.setVisibility(View.VISIBLE);
    }

    private ViewGroup decorView() {
        return (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
    }

    public static Loading getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new Loading();
                }
            }
        }
        return instance;
    }

    private synchronized void hideLoadingView(boolean resume) {
        if (loadingView == null) return;
        loadingView.setVisibility(View.GONE);
        if (Objects.nonNull(mUnityPlayer)) {
            if (resume) mUnityPlayer.resume();
            decorView().removeView(loadingView);
        }
        loadingView = null;
    }

    public void hide() {
        hide(true);
    }

    public String i18n(String message) {
        Resources resources = UnityPlayer.currentActivity.getResources();

        String msgId = StringFog.decrypt(new byte[]{}, new byte[]{}) + message.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{}));
        int resourceId = resources.getIdentifier(msgId, StringFog.decrypt(new byte[]{}, new byte[]{}), UnityPlayer.currentActivity.getPackageName());
        if (resourceId > 0) {
            return resources.getString(resourceId);
        } else {
            return message;
        }
    }

    public boolean observe() {
        ViewGroup rootView = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView();
        if (rootView == null) return false;
        rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View view, View view1) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{})).append(view1.getClass());
                rootView.setOnHierarchyChangeListener(null);
                Loading.this.hide(true);
            }

            @Override
            public void onChildViewRemoved(View view, View view1) {
                StringFog.decrypt(new byte[]{}, new byte[]{});
                new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{})).append(view1.getClass());
            }
        });
        return true;
    }

    public Loading show() {
        if (Objects.isNull(mUnityPlayer)) return this;
        if (loadingView != null) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoadingView(false);
                    Loading.this.createLoadingView();
                }
            });
            return this;
        } else {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createLoadingView();
                }
            });
        }
        timeout(5000);
        return this;
    }

    public Loading timeout(int ms) {
        handler.removeCallbacks(delayTask);
        handler.postDelayed(delayTask, ms);
        return this;
    }

    public void hide(boolean resume) {
        isLoading = false;
        if (loadingView == null) return;
        handler.removeCallbacks(delayTask);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingView(resume);
            }
        });
    }

    public void show(LoadingCallback callback) {
        if (isLoading) return;

        synchronized (LOCKER) {
            if (isLoading) return;
            isLoading = true;
            show();
            callback.onLoading(Loading.this);
        }
    }

    public interface LoadingCallback {
        void onLoading(Loading loading);
    }
}
