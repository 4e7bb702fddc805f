/*
 * Joins an ad error code and message into text. Example: code 3 and "x" give "error 3x".
 */
package com.welrera.dl;

public class AdErrors {
    public static String getAdErrText(int code, String message) {
        return "error " + code + message;
    }
}
