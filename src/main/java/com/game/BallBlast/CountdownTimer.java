package com.game.BallBlast;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.hsjyfs.cn.huawei.StringFog;

public class CountdownTimer {
    public interface TimerCallback {
        void onTimerFinish();
    }

    private final Activity activity;
    private final ViewGroup unityLayout;
    private final TextView overlayTextView;
    private final FrameLayout.LayoutParams params;
    private final TimerCallback callback;
    private CountDownTimer timer;
    private boolean isAdded = false;

    public CountdownTimer(Activity activity, TimerCallback callback) {
        this.activity = activity;
        this.callback = callback;

        // 获取Unity的layout
        this.unityLayout = (ViewGroup) activity.getWindow().getDecorView();

        // 初始化TextView，设置字体大小、颜色等
        overlayTextView = new TextView(activity);
        overlayTextView.setTextSize(14); // 字体大小
        overlayTextView.setTypeface(null, Typeface.BOLD); // 设置字体加粗
        overlayTextView.setTextColor(Color.RED); // 字体颜色为红色
        overlayTextView.setGravity(Gravity.START | Gravity.TOP); // 设置文本左上角显示

        // 设置TextView的布局参数，左上角
        params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START; // 左上角
        params.leftMargin = 20; // 距离左侧
        params.topMargin = 20; // 距离顶部
    }

    private String i18n(String text) {
        String packageName = activity.getPackageName();
        Resources resources = activity.getResources();

        int resourceId = resources.getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{})
                + text.toLowerCase().replace(" ", StringFog.decrypt(new byte[]{}, new byte[]{})),
                StringFog.decrypt(new byte[]{}, new byte[]{}), packageName);

        if (resourceId > 0) {
            return resources.getString(resourceId);
        } else {
            return text;
        }
    }

    // 公开的方法，用于启动倒计时
    public void countdown(int second, int complete_second) {
        // 取消之前的计时器（如果有）
        if (timer != null) {
            timer.cancel();
        }

        // 移除之前添加的overlayTextView（如果有）
        if (isAdded) {
            unityLayout.removeView(overlayTextView);
            isAdded = false; // 标记View已移除
        }

        // 启动新的倒计时
        timer = new CountDownTimer(second * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                int displaySeconds = (int) (millisUntilFinished / 1000); // 当前的秒数

                if (displaySeconds <= 10 && isActivityVisible()) {
                    if (!isAdded) {
                        unityLayout.addView(overlayTextView, params); // 添加View
                        isAdded = true;
                    }
                    overlayTextView.setText(i18n(StringFog.decrypt(new byte[]{}, new byte[]{})) + displaySeconds
                            + StringFog.decrypt(new byte[]{}, new byte[]{})); // 更新剩余时间
                }
            }

            @Override
            public void onFinish() {
                if (isAdded && isActivityVisible()) {
                    unityLayout.removeView(overlayTextView); // 移除View
                    isAdded = false; // 标记View已移除
                }

                // 倒计时结束，执行自定义回调
                if (isActivityVisible()) {
                    callback.onTimerFinish();
                }

                // 继续进行下一个倒计时
                countdown(complete_second, complete_second);
            }
        };

        timer.start(); // 启动计时器
    }

    // 检查Activity是否可见
    public boolean isActivityVisible() {
        return !activity.isFinishing() && !activity.isDestroyed() && activity.hasWindowFocus();
    }
}
