/*
 * Shared singleton that adds a floating privacy button to an activity and supplies layout values
 * for the privacy dialog. It gives an enter-button height of 44, which the dialog tests convert to
 * pixels with dp2Px, and bottom gravity.
 */
package com.game.privacy;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.game.BallBlast.R;

/**
 * 隐私入口与隐私弹框的样式
 */
public class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    /**
     * 在页面右上角悬浮隐私入口，点击打开隐私弹框
     */
    public void showFloatPrivacy(Activity activity) {
        Button entry = new Button(activity);
        entry.setText(R.string.privacy);
        // Each click builds a new PrivacyDialog for the same activity.
        entry.setOnClickListener(v -> new PrivacyDialog(activity).show());
        // The button is added straight onto the window's decor view, a FrameLayout, so it floats
        // in the top end corner over whatever layout the activity set.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(entry, params);
    }

    public float getDialogEnterBtnHeight() {
        return 44;
    }

    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }
}
