package com.game.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.game.BallBlast.R;

public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy);
        int id = R.id.btn_enter;
        if (findViewById(id) != null && findViewById(id).getLayoutParams() != null){
            ViewGroup.LayoutParams params = findViewById(id).getLayoutParams();
            params.height = dp2Px(PrivacyManager.getInstance().getDialogEnterBtnHeight(), getContext());
        }
        findViewById(id).setOnClickListener(v -> dismiss());

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialogScrollView).post(new Runnable() {
            @Override
            public void run() {
                final View scrollView =  findViewById(R.id.dialogScrollView);
                if (scrollView != null){
                    int viewHeight = scrollView.getHeight();
                    int screenHeight = ScreenUtils.getScreenHeight(getContext());
                    // 设置scrollView的最大高度,未满屏高度时自适应,超高度时展示最大高度
                    if (viewHeight > screenHeight / 2) {
                        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                        if (layoutParams == null) {
                            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        layoutParams.height = screenHeight / 2;
                        scrollView.setLayoutParams(layoutParams);
                    }
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Window window = getWindow();
                window.setGravity(PrivacyManager.getInstance().getDialogGravity());
                window.getDecorView().setPadding(0,0,0,0);
                int w = ScreenUtils.getScreenWidth(getContext());
                int h = ScreenUtils.getScreenHeight(getContext());
                int screenWidth = w>h?h:w;
                getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    public static int dp2Px(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
