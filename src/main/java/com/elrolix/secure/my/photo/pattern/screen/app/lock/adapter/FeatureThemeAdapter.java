/*
 * A RecyclerView adapter for downloadable themes. Each row loads its preview URL with Glide and
 * decides the download button's visibility by whether any entry in previews has a file name equal
 * to "<position>.png". A click passes the theme's preview, key and theme values, the row position
 * and the button to action, in that order. Both lists are held by reference, so a caller that
 * changes previews must notify the adapter before rows update.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ThemeItemBinding;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.h.ThemeInfo;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function5;

/**
 * Grid of themes from the API. A theme whose preview is already saved as Preview/<position>.png
 * has its download button hidden; otherwise the button hands the theme to action.
 */
public final class FeatureThemeAdapter extends RecyclerView.Adapter<FeatureThemeAdapter.ThemeViewHolder> {
    private final Context context;
    private final ArrayList<ThemeInfo> themes;
    /**
     * Only the file name of each getPreview path is read, to mark rows as already saved.
     */
    private final ArrayList<ThemeInfo> previews;
    /**
     * A raw Function5; its five arguments are built in onBindViewHolder.
     */
    private final Function5 action;

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        final ThemeItemBinding binding;

        ThemeViewHolder(ThemeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FeatureThemeAdapter(Context context, ArrayList<ThemeInfo> themes, ArrayList<ThemeInfo> previews, Function5 action) {
        this.context = context;
        this.themes = themes;
        this.previews = previews;
        this.action = action;
    }

    @Override
    public int getItemCount() {
        // The row count follows themes; previews can be any length.
        return themes.size();
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, final int position) {
        final ThemeInfo theme = themes.get(position);
        final View downloadBtn = holder.binding.ivDownloadBtn;
        // Glide clears any earlier request on the same target, so a recycled row never shows the
        // previous theme's image.
        Glide.with(context).load(theme.getPreview()).into(holder.binding.ivThemeImage);
        // The button's word, which the Installed tab's cards leave hidden.
        holder.binding.getRoot().findViewById(R.id.iv_download_word).setVisibility(View.VISIBLE);
        // Both branches set visibility and the listener because holders are recycled: a row reused
        // for a saved theme must lose the listener of the one it showed before.
        if (isDownloaded(position)) {
            downloadBtn.setVisibility(View.GONE);
            downloadBtn.setOnClickListener(null);
        } else {
            downloadBtn.setVisibility(View.VISIBLE);
            // position is captured at bind time. For example, row 3 passes 3, which the saved file
            // name "3.png" then matches.
            downloadBtn.setOnClickListener(v -> action.invoke(theme.getPreview(), theme.getKey(), theme.getTheme(), position, downloadBtn));
        }
    }

    /**
     * Matches by name only. Position 3 gives "3.png", which matches a path like
     * ".../Preview/3.png" in any folder. Entries with a null preview are skipped, and an empty
     * list means nothing is saved.
     */
    private boolean isDownloaded(int position) {
        String name = position + ".png";
        for (ThemeInfo preview : previews) {
            if (preview.getPreview() != null && new File(preview.getPreview()).getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
