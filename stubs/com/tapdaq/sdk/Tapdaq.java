// Stand-in for the Tapdaq ad SDK (not served here): no video is ever ready; showing one reports a failure.
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Tapdaq {
    private static final Tapdaq INSTANCE = new Tapdaq();

    public interface VideoListener {
        void onRewarded();

        void onClosed();

        void onFailed();
    }

    private Tapdaq() {
    }

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String appId, String clientKey) {
        Log.d("Tapdaq", "initialize: no ad network here");
    }

    public void loadVideo(Activity activity, String placementTag) {
        Log.d("Tapdaq", "loadVideo: no fill");
    }

    public boolean isVideoReady(Context context, String placementTag) {
        return false;
    }

    /** There is never a video, so the listener hears onFailed() on the main looper. */
    public void showVideo(Activity activity, String placementTag, final VideoListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onFailed);
    }
}
