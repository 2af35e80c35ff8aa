package com.meituan.passport.plugins;

import android.support.annotation.DrawableRes;

public interface LoginEntryStyle {
    @DrawableRes
    int getIconResId();

    String getTitle();

    String getSubtitle();

    String getActionText();
}
