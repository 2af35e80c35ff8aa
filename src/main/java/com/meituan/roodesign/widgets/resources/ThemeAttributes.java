package com.meituan.roodesign.widgets.resources;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;

/**
 * Reads attributes of a context's theme.
 */
public final class ThemeAttributes {

    private ThemeAttributes() {
    }

    /** The theme's value of attr, or null when the theme does not set it. */
    @Nullable
    public static TypedValue resolveAttribute(@NonNull Context context, @AttrRes int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The theme's boolean attr, or defaultValue when the theme does not set it as a boolean. */
    public static boolean resolveBoolean(@NonNull Context context, @AttrRes int attr, boolean defaultValue) {
        TypedValue value = resolveAttribute(context, attr);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : defaultValue;
    }

    /** The colour attr of the view's theme; the theme must set it. */
    @ColorInt
    public static int resolveColor(@NonNull View view, @AttrRes int attr) {
        TypedValue value = resolveAttribute(view.getContext(), attr);
        if (value == null) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the "
                    + view.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.data;
    }

    /**
     * The colour of the attribute named as attr in the package nameSpace (a library's attribute of
     * the same name), resolved in the context's theme; 0 when the theme does not set it.
     */
    @ColorInt
    public static int resolveColorWithNamespace(@NonNull Context context, @AttrRes int attr, String nameSpace) {
        int id = context.getResources().getIdentifier(context.getResources().getResourceEntryName(attr), "attr", nameSpace);
        TypedValue value = resolveAttribute(context, id != 0 ? id : attr);
        return value != null ? value.data : 0;
    }
}
