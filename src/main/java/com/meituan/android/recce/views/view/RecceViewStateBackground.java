/*
 * Applies background color, corner radius and border styling to a RecceViewGroup through one
 * RecceViewBackgroundListDrawable. Every setter goes through getOrCreateRecceViewBackground, which
 * builds that drawable on first use and installs it as the view's background. Any background
 * already present is kept in a layer above it. Radius and width values arrive in dp and are
 * converted to pixels before they are stored.
 */
package com.meituan.android.recce.views.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.utils.TextDirection;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;

public class RecceViewStateBackground implements ICommonViewStyle {
    static {
        Paladin.record(667587410308766735L);
    }

    public RecceViewGroup mRecceViewGroup;

    @Nullable
    public RecceViewBackgroundListDrawable mRecceViewBackgroundListDrawable;

    public RecceViewStateBackground(RecceViewGroup view) {
        mRecceViewGroup = view;
    }

    public RecceViewBackgroundListDrawable getOrCreateRecceViewBackground() {
        // The drawable is built at most once per instance. Later calls reuse the cached one, and
        // nothing is built while no view is attached.
        if (mRecceViewBackgroundListDrawable == null && mRecceViewGroup != null) {
            mRecceViewBackgroundListDrawable = new RecceViewBackgroundListDrawable(mRecceViewGroup.getContext());
            final Drawable backgroundDrawable = mRecceViewGroup.getBackground();
            // The current background is cleared before the replacement is installed.
            mRecceViewGroup.updateBackgroundDrawable(null);
            if (backgroundDrawable == null) {
                mRecceViewGroup.updateBackgroundDrawable(mRecceViewBackgroundListDrawable);
            } else {
                // LayerDrawable draws layers in array order, so the earlier background is painted
                // on top of the new list drawable.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{mRecceViewBackgroundListDrawable, backgroundDrawable});
                mRecceViewGroup.updateBackgroundDrawable(layerDrawable);
            }
            // The drawable takes the layout direction resolved from the context, so it matches the
            // current text direction.
            final int layoutDirct = TextDirection.getInstance().getDirectionValue(mRecceViewGroup.getContext());
            mRecceViewBackgroundListDrawable.setResolvedLayoutDirection(layoutDirct);
        }
        return mRecceViewBackgroundListDrawable;
    }

    @Override
    public void setBackgroundColor(int color) {
        getOrCreateRecceViewBackground().setColor(color);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void setBorderRadius(float borderRadius, int position) {
        // The dp radius is converted to pixels for the given corner position.
        getOrCreateRecceViewBackground().setRadius(DensityUtils2.dpToPx(borderRadius), position);

    }

    @Override
    @SuppressLint("WrongConstant")
    public void setBorderRadius(float borderRadius) {
        getOrCreateRecceViewBackground().setRadius(DensityUtils2.dpToPx(borderRadius));

    }

    @Override
    public void setBorderColor(int position, Integer color) {
        // The color is split into its channels, so 0x80FF0000 gives rgb 0xFF0000 and alpha 0x80 =
        // 128. The unsigned shift keeps alpha in the range 0–255 instead of going negative. A null
        // color sends NaN for both values.
        float rgb = color == null ? Float.NaN : (color & 0x00FFFFFF);
        float alpha = color == null ? Float.NaN : (color >>> 24);
        getOrCreateRecceViewBackground().setBorderColor(position, rgb, alpha);

    }

    @Override
    public void setBorderWidth(int position, float width) {
        getOrCreateRecceViewBackground().setBorderWidth(position, DensityUtils2.dpToPx(width));

    }

    @Override
    public void setBorderStyle(@Nullable String style) {
        getOrCreateRecceViewBackground().setBorderStyle(style);
    }
}
