/*
 * Sorts files by last-modified time, oldest first, with equal times ranked equal; GalleryFragment
 * uses it to order the Key folder's listing.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import java.io.File;
import java.util.Comparator;

final class KeyFileComparator<T> implements Comparator<File> {
    public static final KeyFileComparator comparator = new KeyFileComparator();

    @Override
    public final int compare(File o1, File o2) {
        long time1 = o1.lastModified();
        long time2 = o2.lastModified();
        return (time1 < time2 ? -1 : (time1 == time2 ? 0 : 1));
    }
}
