// Replacement for the ImagePicker library: entry point, options of one pick and readers of the picker's result
// intent.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";

    private ImagePicker() {
    }

    /** A picker whose result comes back to activity.onActivityResult. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The picked file's path from a RESULT_OK intent. */
    public static String getFilePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
    }

    /** The error message from a RESULT_ERROR (64) intent. */
    public static String getError(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_ERROR);
    }

    /** Options of one pick (gallery only), started with start(). */
    public static final class Builder {
        private final Activity activity;
        private int maxSizeKb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The picked image is re-compressed until it is at most maxSizeKb (0 = no limit). */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** Gallery only: the only source this replacement has. */
        public Builder galleryOnly() {
            return this;
        }

        /** Opens the picker; the result reaches the activity with request code 2404. */
        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class).putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
