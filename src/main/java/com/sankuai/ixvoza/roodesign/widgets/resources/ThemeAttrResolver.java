package com.sankuai.ixvoza.roodesign.widgets.resources;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;

/**
 * Resolves theme attributes of a context's theme.
 */
public final class ThemeAttrResolver {

    private ThemeAttrResolver() {
    }

    /** The resolved value, or null when the theme does not define the attribute. */
    public static TypedValue resolve(@NonNull Context context, @AttrRes int attr) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    /** Value data of the attribute in the view's theme; throws when it is not defined. */
    public static int resolveAttr(@NonNull View view, @AttrRes int attr) {
        return resolveAttr(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    /**
     * Value data of the attribute; throws IllegalArgumentException naming the component when the
     * theme does not define it.
     */
    public static int resolveAttr(@NonNull Context context, @AttrRes int attr, String component) {
        TypedValue typedValue = resolve(context, attr);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%s requires a value for the %s attribute to be set in your app theme.",
                    component, context.getResources().getResourceName(attr)));
        }
        return typedValue.data;
    }
}
