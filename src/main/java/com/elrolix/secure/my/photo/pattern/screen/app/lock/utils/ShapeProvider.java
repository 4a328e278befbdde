/*
 * Static helpers with no state: the list of shape numbers, a connectivity check and decoding an
 * image from a content Uri.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class ShapeProvider {
    private ShapeProvider() {
    }

    /**
     * Shape numbers 1..55. ShapeAdapter draws mask_NN for position + 1.
     */
    public static Integer[] getShapes() {
        // Position p holds p + 1, so position 0 is shape 1 and position 54 is shape 55.
        Integer[] shapes = new Integer[55];
        for (int i = 0; i < shapes.length; i++) {
            shapes[i] = i + 1;
        }
        return shapes;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // No active network gives null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Decodes the image at uri, or returns null when it cannot be read.
     */
    public static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // try-with-resources closes the stream on every path; decodeStream also returns null for
        // data it cannot decode, so callers cannot tell unreadable input from undecodable input.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
