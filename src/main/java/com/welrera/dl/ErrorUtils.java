/*
 * Describes an ad error as its code and message, or returns the given default when the error is
 * null.
 */
package com.welrera.dl;

import com.xiaomi.ad.mediation.MMAdError;

public class ErrorUtils {
    public static String describe(MMAdError error, String defaultText) {
        return error == null ? defaultText : error.errorCode + " " + error.errorMessage;
    }
}
