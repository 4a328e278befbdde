// Replacement for the ImagePicker library: options of one pick (gallery only), started with k().
package com.github.dhaval2404.imagepicker.a;

import android.app.Activity;
import android.content.Intent;

public final class a_2 {
    private final Activity activity;
    private int maxSizeKb;

    a_2(Activity activity) {
        this.activity = activity;
    }

    /** The picked image is re-compressed until it is at most maxSizeKb (0 = no limit). */
    public a_2 e(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    /** Gallery only: the only source this replacement has. */
    public a_2 f() {
        return this;
    }

    /** Opens the picker; the result reaches the activity with request code 2404. */
    public void k() {
        Intent intent = new Intent(activity, ImagePickerActivity.class).putExtra(a_4.EXTRA_MAX_SIZE_KB, maxSizeKb);
        activity.startActivityForResult(intent, a_4.REQUEST_CODE);
    }
}
