/*
 * Starts the Tapdaq SDK with the app id and client key from string resources, then requests a
 * rewarded video under an empty placement tag.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.ads;

import android.app.Activity;

import com.tapdaq.sdk.Tapdaq;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;

/** Starts Tapdaq and requests rewarded videos. */
public class AdInitializer {

    public void initialize(Activity activity) {
        Tapdaq.getInstance().initialize(activity, activity.getString(R.string.tapdaq_app_id), activity.getString(R.string.tapdaq_client_key));
        loadVideoAd(activity);
    }

    /**
     * Can be called again to request another video after one has been shown.
     */
    public void loadVideoAd(Activity activity) {
        Tapdaq.getInstance().loadVideo(activity, "");
    }
}
