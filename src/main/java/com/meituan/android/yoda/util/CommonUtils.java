package com.meituan.android.yoda.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.yoda.retrofit.Error;

/**
 * Helpers shared by the verification pages: texts and sizes (through {@link ResourceUtils}),
 * toasts and snackbars, the default error and the phone-number check.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static String getString(int resId) {
        return ResourceUtils.getString(resId);
    }

    public static float dp2px(float dp) {
        return ResourceUtils.dp2px(dp);
    }

    public static float sp2px(float sp) {
        return ResourceUtils.sp2px(sp);
    }

    public static Error getDefaultError() {
        return ResourceUtils.getDefaultError();
    }

    public static Error getCommonError() {
        return getDefaultError();
    }

    public static void showToast(Context context, int resId) {
        ResourceUtils.showToast(context, resId);
    }

    public static void showToast(Context context, String text) {
        ResourceUtils.showToast(context, text);
    }

    public static void showToastMessage(Context context, String text) {
        ResourceUtils.showToast(context, text);
    }

    public static void showSnackbar(View anchor, int resId) {
        if (anchor != null) {
            showSnackbar(anchor, anchor.getContext().getString(resId));
        }
    }

    public static void showSnackbar(View anchor, String text) {
        if (anchor != null && !TextUtils.isEmpty(text)) {
            Snackbar.make(anchor, text, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Whether phone is a plausible number for the country code: for 86 (mainland China) eleven
     * digits starting with 1, elsewhere a run of digits.
     */
    public static boolean isValidPhone(String countryCode, String phone) {
        if (TextUtils.isEmpty(phone) || !ResourceUtils.isDigits(phone)) {
            return false;
        }
        if ("86".equals(countryCode)) {
            return phone.length() == 11 && phone.charAt(0) == '1';
        }
        return true;
    }

    public static boolean isPhoneValid(String countryCode, String phone) {
        return isValidPhone(countryCode, phone);
    }
}
