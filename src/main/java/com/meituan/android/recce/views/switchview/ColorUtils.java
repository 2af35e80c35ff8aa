/*
 * Builds the ColorStateList objects that tint a switch's thumb and track, and parses color strings
 * with a fallback value. Both generators take a ColorState and replace zero enable colors with
 * fixed defaults, writing them back into that same object. They derive the disabled colors by
 * lowering the alpha byte of the enabled colors. Each public method first asks PatchProxy whether
 * a replacement is registered and, if so, returns that result instead of running its own body.
 */
package com.meituan.android.recce.views.switchview;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorUtils {
    public static final String TAG = "ColorUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8714669658803391649L);
    }

    /**
     * These are Android state attributes. A negated value in a state set means the state must be
     * absent, so -ENABLE_ATTR matches a disabled view.
     */
    public static final int ENABLE_ATTR = android.R.attr.state_enabled;
    public static final int CHECKED_ATTR = android.R.attr.state_checked;
    public static final int PRESSED_ATTR = android.R.attr.state_pressed;

    public static ColorStateList generateThumbColorState(ColorState colorState) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{colorState}, null, changeQuickRedirect, true, "04795b982badd8786625431636a56f5c", 4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{colorState}, null, changeQuickRedirect, true, "04795b982badd8786625431636a56f5c");
        }

        // ColorStateList picks the first row whose states all match, so the disabled rows must
        // come before the checked and unchecked rows. For example, a disabled checked switch
        // matches row one, a disabled unchecked switch matches row two, and an enabled checked
        // switch matches row three.
        int[][] states = new int[][] {
                new int[] { -ENABLE_ATTR, CHECKED_ATTR },
                new int[] { -ENABLE_ATTR },
                new int[] { CHECKED_ATTR },
                new int[] { -CHECKED_ATTR },
        };
        // Zero counts as unset, so fully transparent black can't be chosen, and the default is
        // written into the caller's ColorState.
        if(colorState.enableCheckColor == 0) {
            colorState.enableCheckColor = Color.WHITE;
        }
        // Subtracting 0x61000000 lowers only the alpha byte by 0x61, so 0xFFFFFFFF becomes
        // 0x9EFFFFFF. An alpha below 0x61 wraps around, so 0x20 becomes 0xBF.
        final int color = colorState.enableCheckColor - 0x61000000;

        // Both disabled rows use the same faded checked color, so a disabled thumb looks the same
        // whether it is on or off.
        int[] colorArray = new int[] {
                color,
                color,
                colorState.enableCheckColor,
                colorState.enableUncheckColor,
        };

        return (new ColorStateList(states, colorArray));
    }

    public static ColorStateList generateBackColorState(ColorState colorState) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{colorState}, null, changeQuickRedirect, true, "66b257a4b66e9ac88dcd076d77e46858", 4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{colorState}, null, changeQuickRedirect, true, "66b257a4b66e9ac88dcd076d77e46858");
        }

        int[][] states = new int[][] {
                new int[] { -ENABLE_ATTR, CHECKED_ATTR },
                new int[] { -ENABLE_ATTR },
                new int[] { CHECKED_ATTR },
                new int[] { -CHECKED_ATTR },
        };

        // Each zero color gets an opaque default, again written into the passed object.
        if(colorState.enableUncheckColor == 0) {
            colorState.enableUncheckColor = 0xffe9e9eb;
        }
        if(colorState.enableCheckColor == 0) {
            colorState.enableCheckColor = 0xffffc300;
        }

        // Unlike the thumb, the disabled rows keep on and off apart, each fading its own enabled
        // color.
        int[] colorArray = new int[] {
                colorState.enableCheckColor - 0x61000000,
                colorState.enableUncheckColor - 0x61000000,
                colorState.enableCheckColor,
                colorState.enableUncheckColor,
        };

        return (new ColorStateList(states, colorArray));
    }

    public static class ColorState {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int disableCheckColor;
        public int disableUncheckColor;
        public int enableCheckColor;
        public int enableUncheckColor;

        @Override
        public String toString() {
            return "ColorState{" +
                    "disableCheckColor=" + disableCheckColor +
                    ", disableUncheckColor=" + disableUncheckColor +
                    ", enableCheckColor=" + enableCheckColor +
                    ", enableUncheckColor=" + enableUncheckColor +
                    '}';
        }
    }

    /**
     * Returns defaultColor for null or empty input and for anything Color.parseColor rejects. For
     * example, "#FF0000" yields 0xFFFF0000, while "zz" yields defaultColor.
     */
    public static int parseColor(String colorString, int defaultColor) {
        ChangeQuickRedirect changeQuickRedirect = ColorUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{colorString, new Integer(defaultColor)}, null, changeQuickRedirect, true, "4d98edbe3002fe4b3befb4163f97d87d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{colorString, new Integer(defaultColor)}, null, changeQuickRedirect, true, "4d98edbe3002fe4b3befb4163f97d87d");
        }
        if (TextUtils.isEmpty(colorString)) {
            return defaultColor;
        }
        try {
            return Color.parseColor(colorString);
        } catch (Exception ignore) {
            return defaultColor;
        }
    }
}
