/*
 * Maps the common style setters for one View onto a RecceViewBackgroundDrawable that is built
 * lazily on first use. Sizes arrive in dp and are converted to px before being passed on, while
 * undefined Yoga values are forwarded unchanged. The first creation takes over the view's
 * background, keeping any earlier background as a layer drawn above the new drawable.
 */
package com.meituan.android.recce.views.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.facebook.yoga.YogaConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceViewBackground implements ICommonViewStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-57206622384216431L);
    }
    public View mView;
    /**
     * Null until the first setter that needs it; once created the same instance is kept and
     * reused.
     */
    public @Nullable
    RecceViewBackgroundDrawable mRecceBackgroundDrawable;

    public RecceViewBackground(View view) {
        mView = view;
    }

    public RecceViewBackgroundDrawable getOrCreateReactViewBackground() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RecceViewBackground.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f7947357e830554e90c790f1bfc27adb",
                4611686018427387904L)) {
            return (RecceViewBackgroundDrawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f7947357e830554e90c790f1bfc27adb");
        }
        // Runs once per instance; later calls return the stored drawable without touching the
        // view's background again.
        if (mRecceBackgroundDrawable == null) {
            mRecceBackgroundDrawable = new RecceViewBackgroundDrawable(mView.getContext());
            // The old background is read before being cleared, so it can be kept in the
            // LayerDrawable. The first array entry is drawn first, which puts the new drawable
            // underneath it.
            Drawable backgroundDrawable = mView.getBackground();
            ViewCompat.setBackground(mView, null);
            if (backgroundDrawable == null) {
                ViewCompat.setBackground(mView, mRecceBackgroundDrawable);
            } else {
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{mRecceBackgroundDrawable, backgroundDrawable});
                ViewCompat.setBackground(mView, layerDrawable);
            }
        }
        return mRecceBackgroundDrawable;
    }

    @Override
    public void setBackgroundColor(int color) {
        // A transparent color with no drawable yet is skipped, so an unstyled view keeps its own
        // background. Once the drawable exists, transparent is forwarded so an earlier color can
        // be cleared.
        if (color != Color.TRANSPARENT || mRecceBackgroundDrawable != null) {
            getOrCreateReactViewBackground().setColor(color);
        }
    }

    @Override
    public void setBorderWidth(int position, float width) {
        // Undefined widths are forwarded as they are instead of being converted.
        if (!YogaConstants.isUndefined(width)) {
            width = DensityUtils2.dpToPx(width);
        }
        getOrCreateReactViewBackground().setBorderWidth(position, width);
    }

    /**
     * Values pass straight through with no dp conversion or splitting.
     */
    public void setBorderColor(int position, float rgb, float alpha) {
        getOrCreateReactViewBackground().setBorderColor(position, rgb, alpha);
    }

    @Override
    public void setBorderColor(int position, @Nullable Integer color) {
        // Splits an ARGB int, for example 0x80FF0000 gives rgb 0xFF0000 and alpha 0x80 = 128. The
        // unsigned shift keeps alpha in 0..255 even when the top bit makes the int negative, and a
        // null color becomes NaN for both parts.
        float rgb = (color == null) ? Float.NaN : color & 0x00FFFFFF;
        float alpha = (color == null) ? Float.NaN : color >>> 24;
        getOrCreateReactViewBackground().setBorderColor(position, rgb, alpha);
    }

    @Override
    public void setBorderRadius(float borderRadius) {
        if (!YogaConstants.isUndefined(borderRadius)) {
            borderRadius = DensityUtils2.dpToPx(borderRadius);
        }

        getOrCreateReactViewBackground().setRadius(borderRadius);
    }

    @Override
    public void setBorderRadius(float borderRadius, int position) {
        if (!YogaConstants.isUndefined(borderRadius)) {
            borderRadius = DensityUtils2.dpToPx(borderRadius);
        }
        getOrCreateReactViewBackground().setRadius(borderRadius, position);
    }

    @Override
    public void setBorderStyle(@Nullable String style) {
        getOrCreateReactViewBackground().setBorderStyle(style);
    }
}
