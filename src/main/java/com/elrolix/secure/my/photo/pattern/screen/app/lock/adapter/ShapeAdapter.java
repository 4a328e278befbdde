/*
 * Builds a list of numbered shape previews for a RecyclerView. For each position, applyMask cuts
 * one bundled sample picture into mask number position + 1 and draws the matching frame on top,
 * all at 200x200. A tap reports the zero-based position through the callback, stores it in
 * selectedPosition and rebinds every row, so onBindViewHolder gives the chosen row its own
 * background. bitmapCache records the positions that already have an image and a listener. The
 * per-position view type keeps each such holder tied to one position.
 */
package com.elrolix.secure.my.photo.pattern.screen.app.lock.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolix.secure.my.photo.pattern.screen.app.lock.R;
import com.elrolix.secure.my.photo.pattern.screen.app.lock.binding.ShapeItemBinding;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {
    /**
     * Positions whose holder already got its image and click listener. Key and value are both the
     * position, and only the key is checked.
     */
    private HashMap<Integer, Integer> bitmapCache;
    private Context context;
    private Function1<? super Integer, Unit> onClick;
    /**
     * Only its length is read, as the item count; the entries themselves play no part in drawing.
     */
    private Integer[] shapes;
    /**
     * Zero-based index of the last tapped row, or -1 before any tap, so no row starts highlighted.
     */
    private int selectedPosition;

    /**
     * Holds the inflated item binding so bind code can reach the image and background views
     * directly.
     */
    public static final class ShapeViewHolder extends RecyclerView.ViewHolder {
        private final ShapeItemBinding binding;

        public ShapeViewHolder(ShapeItemBinding mBinding) {
            super(mBinding.getRoot());
            Intrinsics.checkNotNullParameter(mBinding, "mBinding");
            this.binding = mBinding;
        }

        public final ShapeItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, and RecyclerView reuses a holder only within the
        // same type. A holder that already shows shape 3 is therefore never rebound to show
        // another shape, which is what lets onBindViewHolder skip positions found in bitmapCache.
        return position;
    }

    /**
     * The callback receives the zero-based position of a tapped row; nothing is selected until the
     * first tap.
     */
    public ShapeAdapter(Context mContext, Integer[] mShapeList, Function1<? super Integer, Unit> mOnClick) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mShapeList, "mShapeList");
        Intrinsics.checkNotNullParameter(mOnClick, "mOnClick");
        this.context = mContext;
        this.shapes = mShapeList;
        this.onClick = mOnClick;
        this.bitmapCache = new HashMap<>();
        this.selectedPosition = -1;
    }

    /**
     * Narrows the stored wildcard callback type to Integer so it can be invoked with a boxed
     * position; the cast is unchecked.
     */
    public final Function1<Integer, Unit> getOnClick() {
        return (Function1<Integer, Unit>) this.onClick;
    }

    // Cuts the bitmap into the numbered mask shape and draws the matching frame over it; the lock
    // screen's dots use it too
    public static Bitmap applyMask(Context context, Bitmap b, int no) {
        // Both ids stay 0 unless no is between 1 and 55, so callers pass a shape number in that
        // range. onBindViewHolder passes position + 1, which fits lists of up to 55 rows.
        int resMasK = 0;
        int resFrame = 0;
        switch (no) {
            case 1:
                resMasK = R.drawable.mask_01;
                resFrame = R.drawable.frame_01;
                break;
            case 2:
                resMasK = R.drawable.mask_02;
                resFrame = R.drawable.frame_02;
                break;
            case 3:
                resMasK = R.drawable.mask_03;
                resFrame = R.drawable.frame_03;
                break;
            case 4:
                resMasK = R.drawable.mask_04;
                resFrame = R.drawable.frame_04;
                break;
            case 5:
                resMasK = R.drawable.mask_05;
                resFrame = R.drawable.frame_05;
                break;
            case 6:
                resMasK = R.drawable.mask_06;
                resFrame = R.drawable.frame_06;
                break;
            case 7:
                resMasK = R.drawable.mask_07;
                resFrame = R.drawable.frame_07;
                break;
            case 8:
                resMasK = R.drawable.mask_08;
                resFrame = R.drawable.frame_08;
                break;
            case 9:
                resMasK = R.drawable.mask_09;
                resFrame = R.drawable.frame_09;
                break;
            case 10:
                resMasK = R.drawable.mask_10;
                resFrame = R.drawable.frame_10;
                break;
            case 11:
                resMasK = R.drawable.mask_11;
                resFrame = R.drawable.frame_11;
                break;
            case 12:
                resMasK = R.drawable.mask_12;
                resFrame = R.drawable.frame_12;
                break;
            case 13:
                resMasK = R.drawable.mask_13;
                resFrame = R.drawable.frame_13;
                break;
            case 14:
                resMasK = R.drawable.mask_14;
                resFrame = R.drawable.frame_14;
                break;
            case 15:
                resMasK = R.drawable.mask_15;
                resFrame = R.drawable.frame_15;
                break;
            case 16:
                resMasK = R.drawable.mask_16;
                resFrame = R.drawable.frame_16;
                break;
            case 17:
                resMasK = R.drawable.mask_17;
                resFrame = R.drawable.frame_17;
                break;
            case 18:
                resMasK = R.drawable.mask_18;
                resFrame = R.drawable.frame_18;
                break;
            case 19:
                resMasK = R.drawable.mask_19;
                resFrame = R.drawable.frame_19;
                break;
            case 20:
                resMasK = R.drawable.mask_20;
                resFrame = R.drawable.frame_20;
                break;
            case 21:
                resMasK = R.drawable.mask_21;
                resFrame = R.drawable.frame_21;
                break;
            case 22:
                resMasK = R.drawable.mask_22;
                resFrame = R.drawable.frame_22;
                break;
            case 23:
                resMasK = R.drawable.mask_23;
                resFrame = R.drawable.frame_23;
                break;
            case 24:
                resMasK = R.drawable.mask_24;
                resFrame = R.drawable.frame_24;
                break;
            case 25:
                resMasK = R.drawable.mask_25;
                resFrame = R.drawable.frame_25;
                break;
            case 26:
                resMasK = R.drawable.mask_26;
                resFrame = R.drawable.frame_26;
                break;
            case 27:
                resMasK = R.drawable.mask_27;
                resFrame = R.drawable.frame_27;
                break;
            case 28:
                resMasK = R.drawable.mask_28;
                resFrame = R.drawable.frame_28;
                break;
            case 29:
                resMasK = R.drawable.mask_29;
                resFrame = R.drawable.frame_29;
                break;
            case 30:
                resMasK = R.drawable.mask_30;
                resFrame = R.drawable.frame_30;
                break;
            case 31:
                resMasK = R.drawable.mask_31;
                resFrame = R.drawable.frame_31;
                break;
            case 32:
                resMasK = R.drawable.mask_32;
                resFrame = R.drawable.frame_32;
                break;
            case 33:
                resMasK = R.drawable.mask_33;
                resFrame = R.drawable.frame_33;
                break;
            case 34:
                resMasK = R.drawable.mask_34;
                resFrame = R.drawable.frame_34;
                break;
            case 35:
                resMasK = R.drawable.mask_35;
                resFrame = R.drawable.frame_35;
                break;
            case 36:
                resMasK = R.drawable.mask_36;
                resFrame = R.drawable.frame_36;
                break;
            case 37:
                resMasK = R.drawable.mask_37;
                resFrame = R.drawable.frame_37;
                break;
            case 38:
                resMasK = R.drawable.mask_38;
                resFrame = R.drawable.frame_38;
                break;
            case 39:
                resMasK = R.drawable.mask_39;
                resFrame = R.drawable.frame_39;
                break;
            case 40:
                resMasK = R.drawable.mask_40;
                resFrame = R.drawable.frame_40;
                break;
            case 41:
                resMasK = R.drawable.mask_41;
                resFrame = R.drawable.frame_41;
                break;
            case 42:
                resMasK = R.drawable.mask_42;
                resFrame = R.drawable.frame_42;
                break;
            case 43:
                resMasK = R.drawable.mask_43;
                resFrame = R.drawable.frame_43;
                break;
            case 44:
                resMasK = R.drawable.mask_44;
                resFrame = R.drawable.frame_44;
                break;
            case 45:
                resMasK = R.drawable.mask_45;
                resFrame = R.drawable.frame_45;
                break;
            case 46:
                resMasK = R.drawable.mask_46;
                resFrame = R.drawable.frame_46;
                break;
            case 47:
                resMasK = R.drawable.mask_47;
                resFrame = R.drawable.frame_47;
                break;
            case 48:
                resMasK = R.drawable.mask_48;
                resFrame = R.drawable.frame_48;
                break;
            case 49:
                resMasK = R.drawable.mask_49;
                resFrame = R.drawable.frame_49;
                break;
            case 50:
                resMasK = R.drawable.mask_50;
                resFrame = R.drawable.frame_50;
                break;
            case 51:
                resMasK = R.drawable.mask_51;
                resFrame = R.drawable.frame_51;
                break;
            case 52:
                resMasK = R.drawable.mask_52;
                resFrame = R.drawable.frame_52;
                break;
            case 53:
                resMasK = R.drawable.mask_53;
                resFrame = R.drawable.frame_53;
                break;
            case 54:
                resMasK = R.drawable.mask_54;
                resFrame = R.drawable.frame_54;
                break;
            case 55:
                resMasK = R.drawable.mask_55;
                resFrame = R.drawable.frame_55;
                break;
        }
        // Mask, picture and frame are all forced to 200x200 without keeping the aspect ratio, so a
        // 400x300 picture is squeezed to 200x200. Filtering is off, so scaling picks nearest
        // pixels.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resMasK), 200, 200, false);
        Bitmap profile = Bitmap.createScaledBitmap(b, 200, 200, false);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The new ARGB_8888 output starts fully transparent, so pixels outside the mask stay clear
        // in the result.
        Bitmap output = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The mask must be drawn first, because it fills the destination alpha that the SRC_IN
        // pass below uses as a stencil.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // SRC_IN keeps the picture's colors only where the mask already has alpha, scaled by that
        // alpha. An opaque mask pixel shows the picture and a transparent one stays empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(profile, 0.0f, 0.0f, paint);
        // The frame is drawn last with a null paint, which means normal source-over blending, so
        // it sits on top of the cut picture and is not clipped by the mask.
        canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), resFrame), 200, 200, false), 0.0f, 0.0f, (Paint) null);
        return output;
    }

    @Override
    public int getItemCount() {
        return this.shapes.length;
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Image and click listener are set only the first time a position is bound
        if (!this.bitmapCache.containsKey(Integer.valueOf(position))) {
            // The position is marked before drawing, so later rebinds from notifyDataSetChanged
            // skip the decode and mask work and only update the background below.
            this.bitmapCache.put(Integer.valueOf(position), Integer.valueOf(position));
            // Every row starts from the same bundled sample picture; only the mask and frame
            // differ between rows.
            Bitmap temp = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_girls);
            // Shape numbers start at 1 while positions start at 0, so position 0 shows mask_01 and
            // position 54 shows mask_55.
            holder.getBinding().ivImageView.setImageBitmap(applyMask(this.context, temp, position + 1));
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The callback gets the zero-based position, one less than the shape number
                    // applyMask used for this row; a tap on the row showing mask_01 reports 0.
                    ShapeAdapter.this.getOnClick().invoke(Integer.valueOf(position));
                    ShapeAdapter.this.selectedPosition = position;
                    // Rebinding every row moves the highlight: the old row falls to the default
                    // background below and the tapped row takes the selected one.
                    ShapeAdapter.this.notifyDataSetChanged();
                }
            });
        }
        // This runs on every bind, cached or not, so the background always follows
        // selectedPosition even when the image work was skipped.
        if (this.selectedPosition == position) {
            ViewGroup background = holder.getBinding().ivBg;
            Intrinsics.checkNotNullExpressionValue(background, "holder.mBinding.ivBg");
            background.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_unselect_box));
            return;
        }
        ViewGroup background2 = holder.getBinding().ivBg;
        Intrinsics.checkNotNullExpressionValue(background2, "holder.mBinding.ivBg");
        background2.setBackground(ContextCompat.getDrawable(this.context, R.drawable.ic_shape_bg));
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to parent itself.
        ShapeItemBinding inflate = ShapeItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ShapeItemBinding.i\u2026mContext), parent, false)");
        return new ShapeViewHolder(inflate);
    }
}
