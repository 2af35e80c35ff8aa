/*
 * Builds Android state selectors in code: a StateListDrawable from drawable resource ids and a
 * ColorStateList from colors. Both match states by taking the first entry that fits, so the order
 * of entries decides the result.
 */
package com.meituan.epassport.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorUtil {

    public static StateListDrawable newDrawableSelector(Context context, int normalDrawable, int selectDrawable, int focuseDrawable, int windowFocusDrawable) {
        StateListDrawable selector = new StateListDrawable();
        // -1 means no drawable for that state, and null is then registered for it.
        Drawable normal = normalDrawable == -1 ? null : context.getResources().getDrawable(normalDrawable);
        Drawable select = selectDrawable == -1 ? null : context.getResources().getDrawable(selectDrawable);
        Drawable focuse = focuseDrawable == -1 ? null : context.getResources().getDrawable(focuseDrawable);
        Drawable windowFocuseDrawable = windowFocusDrawable == -1 ? null : context.getResources().getDrawable(windowFocusDrawable);

        // Entries are checked in insertion order, so pressed+enabled must come before plain
        // enabled, and the empty set at the end is the fallback. Example: an enabled, focused,
        // unpressed view skips the first entry and gets focuse from the second.
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, select);
        selector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_focused}, focuse);
        selector.addState(new int[]{android.R.attr.state_enabled}, normal);
        // This is reached only by a focused view that is not enabled. The window-focused entry
        // applies only when the view is neither enabled nor focused but its window has focus.
        selector.addState(new int[]{android.R.attr.state_focused}, focuse);
        selector.addState(new int[]{android.R.attr.state_window_focused}, windowFocuseDrawable);
        selector.addState(new int[]{}, normal);
        return selector;
    }

    public static ColorStateList newPwCircleTextSelector(
            int defaultColor, int activatedColor, int selectedColor
    ) {
        // Colors match states by index.
        int[] colors = new int[]{
                activatedColor, selectedColor, defaultColor
        };
        // Activated+selected gives activatedColor, selected alone gives selectedColor, and
        // anything else gives defaultColor. Example: a view that is activated but not selected
        // gets defaultColor.
        int[][] states = new int[][]{
                {android.R.attr.state_activated, android.R.attr.state_selected},
                {android.R.attr.state_selected},
                {}
        };
        return new ColorStateList(states, colors);
    }
}
