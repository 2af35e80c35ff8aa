/*
 * Adapts the common view-style interface onto a RecceRoundImageView, forwarding each style setter
 * to that view. Radius values are converted from dp to pixels before they are passed on, while
 * border color and width are forwarded without their position argument and border style is
 * ignored. The wrapped view is assigned once in the constructor, and the setters dereference it
 * without a null check.
 */
package com.meituan.android.recce.views.image;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Common style logic of images, call this to change the image`s CommonStyle
 */
public class RecceImageViewCommonStyle implements ICommonViewStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6634262761311638493L);
    }

    public RecceRoundImageView recceRoundImageView;

    /**
     * When PatchProxy reports a replacement for this constructor, the call is dispatched to it and
     * returns early, leaving the field unassigned.
     */
    public RecceImageViewCommonStyle(RecceRoundImageView recceImageView) {
        Object[] os = {recceImageView};
        ChangeQuickRedirect changeQuickRedirect = RecceImageViewCommonStyle.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4aa98942ded140cd71bec240d18f5a78",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "4aa98942ded140cd71bec240d18f5a78");
            return;
        }
        this.recceRoundImageView = recceImageView;
    }

    @Override
    public void setBorderRadius(float borderRadius, int position) {
        // The radius arrives in dp and is converted to pixels, while position is passed through
        // unchanged to the view.
        recceRoundImageView.setRoundedCornerRadius(DensityUtils2.dpToPx(borderRadius), position);
    }

    @Override
    public void setBorderRadius(float borderRadius) {
        recceRoundImageView.setRoundedCornerRadius(DensityUtils2.dpToPx(borderRadius));
    }

    @Override
    public void setBorderColor(int position, Integer color) {
        // The position argument is ignored, so the same single-color call is made whichever side
        // is named.
        recceRoundImageView.setBorderColor(color);
    }

    @Override
    public void setBorderStyle(@Nullable String borderStyle) {
        // 圆角的边框目前仅支持纯色，不需要单独设置style
    }

    @Override
    public void setBorderWidth(int position, float borderWidth) {
        // Position is dropped here as well, and unlike the radius setters the width is passed on
        // without dp-to-pixel conversion.
        recceRoundImageView.setBorderWidth(borderWidth);
    }

    @Override
    public void setBackgroundColor(int color) {
        recceRoundImageView.setBackgroundColor(color);
    }
}
