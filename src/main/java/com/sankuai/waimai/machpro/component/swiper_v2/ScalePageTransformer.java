/*
 * Scales each page by its distance from the current page. The page at 0 is full size, and pages
 * one or more away use the configured scale. Pages in between are interpolated linearly.
 */
package com.sankuai.waimai.machpro.component.swiper_v2;

import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 缩放效果PageTransformer
 */
public final class ScalePageTransformer implements MPViewPager.PageTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-865909260437140762L);
    }

    public float scale = 1.0f;

    public ScalePageTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public final void transformPage(@NonNull View view, float position) {
        if (position == 0) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position >= 1 || position <= -1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

        // The two partial branches form the same curve, mirrored. With scale 0.8, position -0.5
        // gives 1 - 0.2*0.5 = 0.9, and position 0.5 gives 0.8 + 0.2*0.5 = 0.9.
        if (position < 0 && position > -1) {
            float tempScale = 1.0f - (1.0f - scale) * Math.abs(position);
            view.setScaleX(tempScale);
            view.setScaleY(tempScale);
        }

        if (position > 0 && position < 1) {
            float tempScale = scale + (1.0f - scale) * (1.0f - position);
            view.setScaleX(tempScale);
            view.setScaleY(tempScale);
        }
    }
}
