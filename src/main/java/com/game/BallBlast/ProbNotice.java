package com.game.BallBlast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.hsjyfs.cn.huawei.StringFog;

public class ProbNotice {
    private final Activity context;
    private FrameLayout container;
    private ImageView iconView;
    private TextView infoView;
    private ScrollView scrollView;
    private ViewGroup decorView;
    private String infoText;

    private int dp2px(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private int getScreenHeight() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    private int getScreenWidth() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private void hideScrollViewNow() {
        scrollView.setVisibility(View.GONE);
    }

    private void removeContainerNow() {
        decorView.removeView(container);
    }

    private void onIconClickNow(View v) {
        toggleInfoBox();
    }

    private void showContainerNow() {
        if (container.getParent() != null)
            return;
        decorView.addView(container);
        container.bringToFront();
        iconView.bringToFront();
    }

    private void hideInfoBoxNow() {
        scrollView.setVisibility(View.GONE);
    }

    public ProbNotice(Activity context) {
        this(context, "");
    }

    public ProbNotice(Activity context, String content) {
        this.context = context;
        this.infoText = content;
    }

    public void show(String content) {
        if (decorView == null) {
            decorView = (ViewGroup) context.getWindow().getDecorView();
            setupViews();
        }
        if (content != null && !content.isEmpty()) {
            infoText = content;
            infoView.setText(infoText);
        }
        if (container.getParent() == null)
            decorView.post(this::showContainerNow);
    }

    public void show() {
        show(null);
    }

    public void hide() {
        if (container != null && container.getParent() != null) {
            if (scrollView.getVisibility() == View.VISIBLE) {
                scrollView
                        .animate()
                        .alpha(0)
                        .setDuration(200)
                        .withEndAction(this::hideScrollViewNow)
                        .start();
            }
            decorView.post(this::removeContainerNow);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupDragLogic() {
        iconView.setOnTouchListener(new View.OnTouchListener() {
            public float downX, downY;
            public int origX, origY;
            public boolean isDragging = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        origX = lp.leftMargin;
                        origY = lp.topMargin;
                        isDragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // The icon stays put while the info box is open
                        if (scrollView.getVisibility() == View.VISIBLE)
                            return true;
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        if (Math.abs(dx) > 5 || Math.abs(dy) > 5) isDragging = true;
                        if (isDragging) {
                            lp.leftMargin = Math.max(0, Math.min(origX + dx, getScreenWidth() - v.getWidth()));
                            lp.topMargin = Math.max(0, Math.min(origY + dy, getScreenHeight() - v.getHeight()));
                            v.setLayoutParams(lp);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!isDragging) {
                            iconView.performClick();
                        } else {
                            // Snap to the nearer screen edge
                            int finalLeft = lp.leftMargin;
                            if (finalLeft + v.getWidth() / 2 < getScreenWidth() / 2)
                                lp.leftMargin = 0;
                            else
                                lp.leftMargin = getScreenWidth() - v.getWidth();
                            v.setLayoutParams(lp);
                            iconView.bringToFront();
                        }
                        return true;
                }
                return false;
            }
        });
    }

    private void setupViews() {
        container = new FrameLayout(context);
        FrameLayout.LayoutParams containerLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLP);

        iconView = new ImageView(context);

        int iconResId = context.getResources().getIdentifier(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
        if (iconResId > 0)
            iconView.setImageResource(iconResId);
        else
            iconView.setImageResource(android.R.drawable.ic_menu_report_image);
        int size = dp2px(58);
        FrameLayout.LayoutParams iconLP = new FrameLayout.LayoutParams(size, size);
        iconLP.leftMargin = 0;
        iconLP.topMargin = (int) (getScreenHeight() * 0.7);
        iconView.setLayoutParams(iconLP);

        container.addView(iconView);

        scrollView = new ScrollView(context);
        FrameLayout.LayoutParams svLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(svLP);

        infoView = new TextView(context);
        infoView.setBackgroundColor(0xCCFFFFFF);
        infoView.setTextColor(0xFF000000);
        infoView.setPadding(20, 20, 20, 20);
        infoView.setText(infoText);
        scrollView.addView(infoView);
        scrollView.setVisibility(View.GONE);
        container.addView(scrollView);

        iconView.setOnClickListener(this::onIconClickNow);
        setupDragLogic();

        container.setClipChildren(false);
        container.setClipToPadding(false);
    }

    private void toggleInfoBox() {
        FrameLayout.LayoutParams iconLP = (FrameLayout.LayoutParams) iconView.getLayoutParams();
        FrameLayout.LayoutParams svLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoView.measure(0, 0);
        svLP.width = Math.min(infoView.getMeasuredWidth(), (int) (getScreenWidth() * 0.7));
        svLP.topMargin = iconLP.topMargin;
        // Open the box on the side of the icon that faces the screen centre
        if (iconLP.leftMargin + iconView.getWidth() / 2 < getScreenWidth() / 2)
            svLP.leftMargin = iconLP.leftMargin + iconView.getWidth();
        else
            svLP.leftMargin = iconLP.leftMargin - svLP.width;
        scrollView.setLayoutParams(svLP);
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction(this::hideInfoBoxNow)
                    .start();
        } else {
            scrollView.setAlpha(0f);
            scrollView.setVisibility(View.VISIBLE);
            scrollView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();
        }
    }
}
