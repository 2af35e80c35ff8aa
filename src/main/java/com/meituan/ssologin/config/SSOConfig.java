/*
 * Holds the process-wide toast style as one mutable static field, chosen from the two style
 * constants and set to the custom toast at class load.
 */
package com.meituan.ssologin.config;

import com.meituan.android.paladin.Paladin;

/**
 * Description:业务配置类
 *
 */
public final class SSOConfig {

    public static final int STYLE_SYSTEM_TOAST = 1;
    public static final int STYLE_CUSTOM_TOAST = 2;

    static {
        Paladin.record(-5387175450085986479L);
    }
    public static int toastStyle = STYLE_CUSTOM_TOAST;

    public static int getToastStyle() {
        return toastStyle;
    }

    /**
     * Any int is accepted and is not checked against the two constants.
     */
    public static void setToastStyle(int style) {
        toastStyle = style;
    }

}
