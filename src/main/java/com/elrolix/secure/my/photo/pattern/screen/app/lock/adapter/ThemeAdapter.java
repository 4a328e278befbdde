/*
 * Shows theme previews in a RecyclerView and lets the user pick one or drop the pick. Each row
 * loads its preview with Glide. A tap reads the image's tag, which onBindViewHolder sets from
 * selectedPosition and the SelectedTheme preference. The tap then either saves the preview path,
 * sends it to the callback and marks the row, or stores an empty path and unmarks it. Every tap
 * ends with notifyDataSetChanged, so all rows recompute their tick and tag from the new state.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ThemeItemBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ThemeInfo;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.utils.Prefs;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    private final Context context;
    /**
     * The list passed to the constructor, whose contents are copied into themes once; it is not
     * read again.
     */
    private ArrayList<ThemeInfo> installedThemes;
    private Function1<? super String, Unit> onClick;
    private int selectedPosition;
    /**
     * The rows actually shown. Every bind and tap indexes into it, and updateThemes replaces its
     * contents in place.
     */
    private ArrayList<ThemeInfo> themes;

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final ThemeItemBinding binding;

        public ThemeViewHolder(ThemeItemBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;
        }

        public final ThemeItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * themes gets its own list holding the same ThemeInfo objects as the given list, so
     * updateThemes can clear it without emptying the caller's list.
     */
    public ThemeAdapter(Context mContext, ArrayList<ThemeInfo> mInstalledThemeList, int i, Function1<? super String, Unit> mOnClick) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mInstalledThemeList, "mInstalledThemeList");
        Intrinsics.checkNotNullParameter(mOnClick, "mOnClick");
        this.context = mContext;
        this.installedThemes = mInstalledThemeList;
        this.onClick = mOnClick;
        this.selectedPosition = -1;
        this.themes = new ArrayList<>();
        new ArrayList();
        this.themes.clear();
        this.themes.addAll(this.installedThemes);
    }

    public final Context getContext() {
        return this.context;
    }

    public final Function1<String, Unit> getOnClick() {
        return (Function1<String, Unit>) this.onClick;
    }

    /**
     * Replaces the rows in place and rebinds them all; an empty list leaves no rows.
     */
    public final void updateThemes(ArrayList<ThemeInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.themes.clear();
        this.themes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each bind starts a Glide load of the preview into the image view, and Glide drops an
        // earlier load for the same view when the holder is reused.
        Glide.with(this.context).load(this.themes.get(position).getPreview()).into(holder.getBinding().ivThemeImage);
        // Tag "Yes": a tap selects this theme; tag "No": a tap clears the selected theme
        holder.getBinding().ivThemeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tag is read at tap time, so it reflects the last bind or the last tap on
                // this view, not the preference directly.
                ImageView imageView = holder.getBinding().ivThemeImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "holder.mBinding.ivThemeImage");
                if (Intrinsics.areEqual(imageView.getTag(), "Yes")) {
                    String path = ThemeAdapter.this.themes.get(position).getPreview();
                    // A null preview path throws here, before the callback runs or anything is
                    // saved.
                    Intrinsics.checkNotNull(path);
                    ThemeAdapter.this.getOnClick().invoke(path);
                    // The preference holds the preview path itself, so on later binds any row with
                    // an equal path counts as selected.
                    Prefs.INSTANCE.putString(ThemeAdapter.this.getContext(), "SelectedTheme", ThemeAdapter.this.themes.get(position).getPreview());
                    // A select marks this row; a clearing tap below resets selectedPosition, so the
                    // tick shown on rebind follows the stored selection.
                    ThemeAdapter.this.selectedPosition = position;
                    ImageView imageView2 = holder.getBinding().ivThemeImage;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "holder.mBinding.ivThemeImage");
                    // Setting No right away lets a second tap on this view drop the pick, even
                    // before the rebind runs.
                    imageView2.setTag("No");
                    ThemeAdapter.this.notifyDataSetChanged();
                    return;
                }
                // Dropping the pick clears both markers, the index and the stored path. If the
                // path were kept, the preference branch below would give the tick back to this row
                // on rebind.
                ThemeAdapter.this.selectedPosition = -1;
                ImageView imageView3 = holder.getBinding().ivThemeImage;
                Intrinsics.checkNotNullExpressionValue(imageView3, "holder.mBinding.ivThemeImage");
                imageView3.setTag("Yes");
                // An empty path is stored, so on rebind the preference branch matches no row whose
                // preview is non-empty.
                Prefs.INSTANCE.putString(ThemeAdapter.this.getContext(), "SelectedTheme", "");
                ThemeAdapter.this.notifyDataSetChanged();
            }
        });
        // On rebind, the row at selectedPosition or matching the stored path gets tag "No", so the
        // next tap clears the selection.
        if (this.selectedPosition == position) {
            holder.getBinding().ivDownloadBtn.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_theme_selected));
            holder.getBinding().ivThemeImage.setTag("No");
        } else if (Intrinsics.areEqual(Prefs.INSTANCE.getString(this.context, "SelectedTheme", ""), this.themes.get(position).getPreview())) {
            holder.getBinding().ivDownloadBtn.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_theme_selected));
            ImageView imageView = holder.getBinding().ivThemeImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.mBinding.ivThemeImage");
            imageView.setTag("No");
        } else {
            // Other rows get a transparent drawable instead of the tick and the tag Yes, so a tap
            // on them selects that theme.
            holder.getBinding().ivDownloadBtn.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.transparent));
            ImageView imageView2 = holder.getBinding().ivThemeImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "holder.mBinding.ivThemeImage");
            imageView2.setTag("Yes");
        }
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view to parent itself.
        ThemeItemBinding inflate = ThemeItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ThemeItemBinding.i\u2026mContext), parent, false)");
        return new ThemeViewHolder(inflate);
    }
}
