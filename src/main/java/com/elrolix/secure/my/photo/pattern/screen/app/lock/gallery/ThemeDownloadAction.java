/*
 * Click action the adapter receives as a five-argument Kotlin function. invoke unboxes the
 * preview, key and theme URLs, the grid position and the item view. It then asks Dexter for the
 * storage permissions and hands these values to ThemePermissionListener, which decides whether an
 * ad comes before the download.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.gallery;

import android.view.View;

import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

final class ThemeDownloadAction extends Lambda implements Function5 {
    final FeatureFragment fragment;

    ThemeDownloadAction(FeatureFragment fragment) {
        // An arity of 5 matches Function5 and the five values that invoke unpacks.
        super(5);
        this.fragment = fragment;
    }

    public final void downloadWithPermission(String previewUrl, String keyUrl, String themeUrl, int position, View itemPosition) {
        Intrinsics.checkNotNullParameter(previewUrl, "previewUrl");
        Intrinsics.checkNotNullParameter(keyUrl, "keyUrl");
        Intrinsics.checkNotNullParameter(themeUrl, "themeUrl");
        Intrinsics.checkNotNullParameter(itemPosition, "itemPosition");

        String[] permissions = StoragePermissions.getPermissions();
        Dexter.withContext(this.fragment.getActivity())
                .withPermissions(Arrays.copyOf(permissions, permissions.length))
                .withListener(new ThemePermissionListener(this, previewUrl, keyUrl, themeUrl, position, itemPosition))
                .check();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // The position arrives boxed, so it is read through Number. Arguments of the wrong type
        // throw ClassCastException.
        this.downloadWithPermission((String) p1, (String) p2, (String) p3, ((Number) p4).intValue(), (View) p5);
        return Unit.INSTANCE;
    }
}
