package com.game.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.game.BallBlast.R;

/**
 * 登录弹框
 */
public class LoginDialog extends Dialog {
    public LoginDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_login);
        findViewById(R.id.btn_enter).setOnClickListener(v -> dismiss());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Window window = getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0,0,0,0);
                int w = ScreenUtils.getScreenWidth(getContext());
                int h = ScreenUtils.getScreenHeight(getContext());
                int screenWidth = w>h?h:w;
                getWindow().setLayout(screenWidth/7*6, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    public static int dp2Px(float dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
