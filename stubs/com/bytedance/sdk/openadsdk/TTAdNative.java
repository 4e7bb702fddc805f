// Stand-in for the ad SDK's loader: only the full-screen video load callbacks it calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
