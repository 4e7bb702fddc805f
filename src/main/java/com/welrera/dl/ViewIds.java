package com.welrera.dl;

import com.game.BallBlast.R;

public class ViewIds {
    public static final int btn_enter = R.id.btn_enter;
    public static final int dialogScrollView = R.id.dialogScrollView;
}
