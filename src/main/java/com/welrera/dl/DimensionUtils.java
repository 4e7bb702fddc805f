package com.welrera.dl;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtils {
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
