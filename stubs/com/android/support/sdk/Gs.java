// Stand-in for the ad SDK's remote config service: only its result callback.
package com.android.support.sdk;

public class Gs {
    public interface ConfigCallback {
        void onResult(String result);
    }
}
