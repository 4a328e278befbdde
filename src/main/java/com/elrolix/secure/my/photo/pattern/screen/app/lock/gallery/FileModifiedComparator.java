/*
 * Orders files by last-modified time, oldest first, which gives the saved preview grid the order
 * the files were written.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator<T> implements Comparator<File> {
    public static final FileModifiedComparator INSTANCE = new FileModifiedComparator();

    @Override
    public final int compare(File first, File second) {
        Intrinsics.checkNotNull(first);
        long firstModified = first.lastModified();
        Intrinsics.checkNotNull(second);
        long secondModified = second.lastModified();
        // The explicit three-way compare returns -1, 0 or 1. For example, 1000 against 2000 gives
        // -1, so a long difference is never squeezed into an int.
        return firstModified < secondModified ? -1 : (firstModified == secondModified ? 0 : 1);

    }
}
