package com.game.BallBlast;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.game.hsjyfs.cn.huawei.StringFog;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.Objects;

public class SplashScreen {
    private static final Object LOCKER = new Object();
    private static SplashScreen instance;
    private SplashListener splashListener;

    public static SplashScreen attach(Activity activity) {
        try {
            Field fClass = activity.getClass().getSuperclass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            fClass.setAccessible(true);

            UnityPlayer unityPlayer = (UnityPlayer) fClass.get(activity);
            Field fView = unityPlayer.getClass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
            fView.setAccessible(true);

            View view = (View) fView.get(unityPlayer);
            if (view != null) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        notifyShow();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        notifyHide();
                    }
                });
            } else {
                throw new IllegalAccessException();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Splash view not reachable: report it shown and hide it after a fixed delay
            onShow();
            new Handler(UnityPlayer.currentActivity.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyHide();
                }
            }, 3000);
        }
        return getInstance();
    }

    public static SplashScreen getInstance() {
        if (Objects.isNull(instance)) {
            synchronized (LOCKER) {
                if (Objects.isNull(instance)) {
                    instance = new SplashScreen();
                }
            }
        }
        return instance;
    }

    private static void onHide() {
        SplashListener listener = getInstance().splashListener;
        if (listener != null) {
            listener.onSplashHide();
        }
    }

    private static void onShow() {
        SplashListener listener = getInstance().splashListener;
        if (listener != null) {
            listener.onSplashShow();
        }
    }

    public void setSplashListener(SplashListener splashListener) {
        this.splashListener = splashListener;
    }

    public static void notifyHide() {
        SplashScreen.onHide();
    }

    public static void notifyShow() {
        SplashScreen.onShow();
    }

    public interface SplashListener {
        void onSplashHide();

        default void onSplashShow() {
        }
    }
}
