package com.sankuai.waimai.mach;

import android.support.annotation.DrawableRes;

/**
 * Drawables of the selected and the normal page-indicator dot.
 */
public interface CrashReport {

    @DrawableRes
    int getSelectedIcon();

    @DrawableRes
    int getNormalIcon();
}
