// Replacement for the ImagePicker library: entry point and readers of the picker's result intent.
package com.github.dhaval2404.imagepicker.a;

import android.app.Activity;
import android.content.Intent;

public final class a_4 {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_FILE_PATH = "extra.file_path";
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";

    private a_4() {
    }

    /** A picker whose result comes back to activity.onActivityResult. */
    public static a_2 c(Activity activity) {
        return new a_2(activity);
    }

    /** The picked file's path from a RESULT_OK intent. */
    public static String b(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_FILE_PATH);
    }

    /** The error message from a RESULT_ERROR (64) intent. */
    public static String a(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_ERROR);
    }
}
