package com.welrera.dl;

import com.game.BallBlast.R;

public class Styles {
    public static final int PrivacyThemeDialog = R.style.PrivacyThemeDialog;
}
