/*
 * Shifts each page view vertically by its height times its pager position, for a vertical slide
 * effect. isPagingEnabled returns false. A patch dispatch check runs first in onTransform.
 */
package com.dianping.picassomodule.widget.scroll.transformer;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 垂直方向的滑动
 */
public class VerticalPagerTransformer extends BaseTransformer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2063019767945261799L);
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void onTransform(View view, float position) {
        Object[] os = {view, new Float(position)};
        ChangeQuickRedirect changeQuickRedirect = VerticalPagerTransformer.changeQuickRedirect;
        // When the patch proxy accepts this call, it handles it and the translation below is
        // skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1468cb6dd44374bf7633678568b42ffe",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1468cb6dd44374bf7633678568b42ffe");
            return;
        }
        // Example: position 0.5 on a 200px-tall view shifts it 100px down, and position -1 moves
        // it one full height up.
        view.setTranslationY(position * view.getHeight());
    }
}
