/*
 * Builds state-based drawables and color lists for views from resource ids, drawables or colors.
 * Each helper adds entries in priority order, because StateListDrawable and ColorStateList use the
 * first entry whose states all match the view's current state, with an empty state set as the
 * catch-all at the end.
 */
package com.meituan.epassport.manage.utils;

import android.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectorUtil {

    /**
     * Each method first offers the call to PatchProxy; when it reports support, the dispatched
     * object is returned instead of a newly built one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8512208066891870968L);
    }

    /**
     * Takes four drawable resource ids, where -1 means no drawable for that slot; each other id is
     * loaded through the context's resources.
     */
    public static StateListDrawable newDrawableSelector(Context context, int r1, int r2, int r3, int r4) {
        Object[] args = {context, r1, r2, r3, r4};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "54356cb2c6cf9b5d921da628ffbb9ff4",
                4611686018427387904L)) {
            return (StateListDrawable) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "54356cb2c6cf9b5d921da628ffbb9ff4");
        }

        StateListDrawable result = new StateListDrawable();

        Drawable r1Drawable = r1 == -1 ? null : context.getResources().getDrawable(r1);
        Drawable r2Drawable = r2 == -1 ? null : context.getResources().getDrawable(r2);
        Drawable r3Drawable = r3 == -1 ? null : context.getResources().getDrawable(r3);
        Drawable r4Drawable = r4 == -1 ? null : context.getResources().getDrawable(r4);

        // Order decides the match: pressed and enabled gives r2, enabled and focused gives r3, any
        // other enabled state gives r1, and disabled but focused gives r3. Since the plain enabled
        // entry comes first, r4 shows only for a disabled, unfocused view in a focused window, and
        // everything else falls to r1.
        result.addState(new int[]{R.attr.state_pressed, R.attr.state_enabled},
                r2Drawable);
        result.addState(new int[]{R.attr.state_enabled, R.attr.state_focused},
                r3Drawable);
        result.addState(new int[]{R.attr.state_enabled}, r1Drawable);
        result.addState(new int[]{R.attr.state_focused}, r3Drawable);
        result.addState(new int[]{R.attr.state_window_focused}, r4Drawable);
        result.addState(new int[]{}, r1Drawable);
        return result;
    }

    public static ColorStateList newPwCircleTextSelector(int defaultColor, int activatedColor, int selectedColor) {
        Object[] args = {defaultColor, activatedColor, selectedColor};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "13fb12ba8fef2c58f6e090fa24d4eae5",
                4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "13fb12ba8fef2c58f6e090fa24d4eae5");
        }
        // Colors line up with states by index. Selected and activated gives activatedColor,
        // selected alone gives selectedColor, and activated without selected falls to
        // defaultColor.
        int[] colors = new int[]{activatedColor, selectedColor, defaultColor};
        int[][] states = new int[][]{
                new int[]{R.attr.state_activated, R.attr.state_selected},
                new int[]{R.attr.state_selected},
                new int[]{}
        };

        return new ColorStateList(states, colors);
    }

    /**
     * 选中及激活状态背景
     */
    public static Drawable generatePressedSelector(Drawable normal, Drawable activated, Drawable selected) {
        Object[] args = {normal, activated, selected};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8dae9fcebe07760720e543a83fab1bb5",
                4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8dae9fcebe07760720e543a83fab1bb5");
        }

        StateListDrawable result = new StateListDrawable();
        // Same first-match order as the color list: activated counts only together with selected,
        // otherwise selected alone, else normal.
        result.addState(new int[]{R.attr.state_selected, R.attr.state_activated}, activated);
        result.addState(new int[]{R.attr.state_selected}, selected);
        result.addState(new int[]{}, normal);
        return result;
    }


    /**
     * 选中状态的背景色变化
     */
    public static Drawable selectColorSelector(int normalColor, int selectedColor) {
        Object[] args = {normalColor, selectedColor};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3284085388c4bc7d4e378507cc31bb1c",
                4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3284085388c4bc7d4e378507cc31bb1c");
        }

        StateListDrawable result = new StateListDrawable();

        // A selected view shows selectedColor and every other state falls to the empty set and
        // shows normalColor. Both ColorDrawables are created on each call, so separate results
        // never share a drawable.
        result.addState(new int[]{R.attr.state_selected},
                new ColorDrawable(selectedColor));

        result.addState(new int[]{}, new ColorDrawable(normalColor));
        return result;
    }
}
