/*
 * Returns the inverse of FeatureSwitch.isEnabled, so it is true while the feature is off.
 */
package com.welrera.dl;

public class FeatureGate {
    public static boolean isDisabled() {
        return !FeatureSwitch.isEnabled();
    }
}
