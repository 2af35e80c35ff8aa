/*
 * Decides whether a context lays out right to left. Only a RecceContext2 qualifies; its business
 * context's rtl flag wins when set, and otherwise the default locale's layout direction decides.
 * getDirectionValue maps the result to 1 for RTL and 0 for LTR. A lazily created shared instance
 * serves callers.
 */
package com.meituan.android.recce.utils;

import android.content.Context;
import android.support.v4.text.TextUtilsCompat;

import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;

import java.util.Locale;

/**
 * 提供文本方向（RTL/LTR）检测功能
 */
public final class TextDirection {

    public static final String DIRECTION_LTR = "LTR";
    public static final String DIRECTION_RTL = "RTL";
    public static TextDirection INSTANCE = null;

    public static TextDirection getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TextDirection();
        }
        return INSTANCE;
    }

    private boolean isRtlLocale() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    private boolean isSupported(Context context) {
        return true;
    }

    /**
     * Any context that is not a RecceContext2 is treated as LTR, even when the locale is right to
     * left.
     */
    public final boolean isRtl(Context context) {
        if (!(context instanceof RecceContext2)) {
            return false;
        }
        RecceContext3 businessContext = ((RecceContext2) context).getBusinessContext();
        // rtl is a nullable Boolean, so null means unset and the locale decides.
        if (businessContext != null && businessContext.rtl != null) {
            return businessContext.rtl;
        }
        return isRtlLocale();
    }

    public final int getDirectionValue(Context context) {
        return isRtl(context) ? 1 : 0;
    }

    private String getDirectionName(Context context) {
        return isRtl(context) ? DIRECTION_RTL : DIRECTION_LTR;
    }
}
