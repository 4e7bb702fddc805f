/*
 * On only while StartActivity's callback is set and returns true; an unset callback means off.
 */
package com.welrera.dl;

import com.android.mi.StartActivity;

/**
 * 功能开关：游戏上线时间检查通过后开启
 */
public class FeatureSwitch {
    public static boolean isEnabled() {
        return StartActivity.onlineStartTimeCallback != null && StartActivity.onlineStartTimeCallback.getAsBoolean();
    }
}
