/*
 * Describes one theme entry that Gson parses from the preview, index, theme and key JSON fields;
 * it is the element type of the list in ApiResponse. Every field is nullable, is set only in the
 * constructor and has a getter. Value equality, hashing and the text form all cover the four
 * fields.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.h;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeInfo {

    @SerializedName("preview")
    private final String preview;
    @SerializedName("index")
    private final Integer index;
    @SerializedName("theme")
    private final String theme;
    @SerializedName("key")
    private final String key;

    public ThemeInfo(String preview, Integer index, String theme, String key) {
        this.preview = preview;
        this.index = index;
        this.theme = theme;
        this.key = key;
    }

    public final Integer getIndex() {
        return index;
    }

    public final String getKey() {
        return key;
    }

    public final String getPreview() {
        return preview;
    }

    public final String getTheme() {
        return theme;
    }

    /**
     * Each mask bit nulls one argument in declaration order: 1 is preview, 2 index, 4 theme and 8
     * key. So i = 5 nulls preview and theme and keeps index and key.
     */
    public ThemeInfo(String preview, Integer index, String theme, String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : preview, (i & 2) != 0 ? null : index, (i & 4) != 0 ? null : theme, (i & 8) != 0 ? null : str);
    }

    public ThemeInfo() {
        // 15 is 1|2|4|8, so all four fields start null.
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ThemeInfo) {
                ThemeInfo dataItem = (ThemeInfo) o;
                // Intrinsics.areEqual treats two nulls as equal, so two entries that lack the same
                // fields still compare equal.
                if (Intrinsics.areEqual(this.preview, dataItem.preview) && Intrinsics.areEqual(this.index, dataItem.index) && Intrinsics.areEqual(this.theme, dataItem.theme) && Intrinsics.areEqual(this.key, dataItem.key)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.preview;
        // A null field adds 0. For an entry with only index 3 set, the steps give 0, then (0+3)*31
        // = 93, then 93*31 = 2883, and the result is 2883.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.index;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        String str2 = this.theme;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.key;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "DataItem(preview=" + this.preview + ", index=" + this.index + ", theme=" + this.theme + ", key=" + this.key + ')';
    }
}
