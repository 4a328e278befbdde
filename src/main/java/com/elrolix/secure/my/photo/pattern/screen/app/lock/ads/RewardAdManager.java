/*
 * Shows a Tapdaq rewarded video under an empty placement tag and passes Tapdaq's reward, close and
 * failure callbacks on to a RewardListener.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.ads;

import android.app.Activity;

import com.tapdaq.sdk.Tapdaq;

/** Shows a Tapdaq rewarded video and forwards its events. */
public class RewardAdManager {

    /**
     * Only onRewardClosed has to be implemented; reward and failure default to doing nothing.
     */
    public interface RewardListener {
        default void onRewardEarned() {
        }

        void onRewardClosed();

        /** The video could not be shown. */
        default void onAdFailed() {
        }
    }

    public void showRewardedVideo(Activity activity, final RewardListener listener) {
        Tapdaq.getInstance().showVideo(activity, "", new Tapdaq.VideoListener() {
            @Override
            public void onRewarded() {
                listener.onRewardEarned();
            }

            @Override
            public void onClosed() {
                listener.onRewardClosed();
            }

            @Override
            public void onFailed() {
                listener.onAdFailed();
            }
        });
    }
}
