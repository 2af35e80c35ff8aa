package com.meituan.passport.plugins;

import android.support.annotation.DrawableRes;

public interface LoginEntryStyle {
    @DrawableRes
    int getIconResId();

    String getTitle();

    String getSubtitle();

    String getActionText();

    /** Operator of this entry: "0" telecom, "1" mobile, "2" unicom. */
    String getOperatorType();

    /** The operator the device uses now, sent with a one-key login; by default this entry's. */
    default String getCurrentOperator() {
        return getOperatorType();
    }

    /** Credentials of the operator's one-key login SDK. */
    String getAppId();

    String getAppKey();

    /** True when this entry must not offer the one-key (operator) phone binding. */
    default boolean isOperatorBindDisabled() {
        return false;
    }
}
