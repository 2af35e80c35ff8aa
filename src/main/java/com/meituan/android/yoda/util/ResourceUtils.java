package com.meituan.android.yoda.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.singleton.ContextHolder;
import com.meituan.android.yoda.R;
import com.meituan.android.yoda.retrofit.Error;

import java.util.HashMap;
import java.util.Map;

/**
 * Resources and unit conversions of the verification pages, read through the application context,
 * and the short messages (toasts, tip texts) the pages show.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context context() {
        return ContextHolder.getContext();
    }

    private static float density() {
        return context().getResources().getDisplayMetrics().density;
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static float getDimension(int resId) {
        return context().getResources().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /** dp to pixels, unrounded. */
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context().getResources().getDisplayMetrics());
    }

    /** sp to pixels, unrounded. */
    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context().getResources().getDisplayMetrics());
    }

    /** dp to whole pixels, rounded to the nearest. */
    public static int dpToPx(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int dpToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPxInt(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    /** sp to whole pixels, rounded to the nearest. */
    public static int spToPx(float sp) {
        return (int) (sp2px(sp) + 0.5f);
    }

    /** True when every character is an ASCII digit (an empty text counts). */
    public static boolean isDigits(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isNumeric(CharSequence text) {
        return isDigits(text);
    }

    /** The error shown when the server gave nothing usable: the network error text. */
    public static Error getDefaultError() {
        return new Error(-1, getString(R.string.yoda_error_net));
    }

    /** An empty prompt (no entries). */
    public static Map<String, Object> getEmptyValue() {
        return new HashMap<>();
    }

    public static void setText(TextView view, int resId) {
        if (view != null) {
            view.setText(resId);
        }
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    /** Shows the text in the view when it is a text view, else as a toast over it. */
    public static void showTip(View view, int resId) {
        if (view != null) {
            showTipText(view, view.getContext().getString(resId));
        }
    }

    public static void showTipText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view != null) {
            showToast(view.getContext(), text);
        }
    }
}
