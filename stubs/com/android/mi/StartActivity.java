// Stand-in for the ad SDK's start screen: only the two callbacks that the game hands to it.
package com.android.mi;

import java.util.function.BooleanSupplier;

public class StartActivity {
    /** Answers whether the game is online long enough for ads to be shown. */
    public static BooleanSupplier onlineStartTimeCallback;
    /** Run once the user has agreed to the privacy terms. */
    public static Runnable sUserAgreedPrivacyCallback;
}
