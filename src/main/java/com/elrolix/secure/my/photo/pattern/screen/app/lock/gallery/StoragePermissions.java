/*
 * Holds the names of the external-storage read and write permissions; getPermissions returns the
 * stored array itself rather than a copy.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

public final class StoragePermissions {
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final String[] getPermissions() {
        return PERMISSIONS;
    }
}
