/*
 * Static helpers that read one TypedArray entry at a time, resolving resource references through
 * AppCompatResources before falling back to TypedArray's own getters. Every method first asks
 * PatchProxy, and uses its dispatched result when it reports support. Callers keep ownership of
 * the TypedArray they pass in and recycle it themselves; only getDimensionPixelSize creates and
 * recycles an array of its own.
 */
package com.sankuai.ixvoza.roodesign.widgets.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.support.annotation.StyleableRes;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.TintTypedArray;
import android.util.TypedValue;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypedArrayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7231661405974926109L);
    }

    @Nullable
    public static ColorStateList getColorStateList(@NonNull Context ctx, @NonNull TypedArray ta,
                                            @StyleableRes int id) {
        // When PatchProxy reports support, the result comes from accessDispatch and the lookup
        // below is skipped.
        if (PatchProxy.isSupport(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "5e36e7873cffb9de4baa86cc937bed1a", 4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "5e36e7873cffb9de4baa86cc937bed1a");
        }
        // 优先通过资源ID解析颜色，例如“@color/someColor”
        if (ta.hasValue(id)) {
            // A literal color is not a reference, so it yields 0 here and falls through to the
            // later reads.
            final int resourceId = ta.getResourceId(id, 0);
            if (resourceId != 0) {
                // Handles references such as color state list files; a null result also falls
                // through.
                final ColorStateList value = AppCompatResources.getColorStateList(ctx, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // API 15及以下单独读取颜色值
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // -1 is the "no color" sentinel, but opaque white (0xFFFFFFFF) is also the int -1.
            // Such a value skips this branch and is returned by the final getColorStateList.
            final int color = ta.getColor(id, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }

        // Returns null when the attribute is absent; a literal color becomes a single-color list.
        return ta.getColorStateList(id);
    }

    /**
     * Same lookup order as getColorStateList, but it reads a TintTypedArray.
     */
    @Nullable
    private static ColorStateList getTintColorStateList(@NonNull Context ctx, @NonNull TintTypedArray ta,
                                                        @StyleableRes int id) {
        if (PatchProxy.isSupport(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "2021850cba25b27cfe5f4493a51393ea", 4611686018427387904L)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "2021850cba25b27cfe5f4493a51393ea");
        }
        // 优先通过资源ID解析颜色，例如“@color/someColor”
        if (ta.hasValue(id)) {
            final int resourceId = ta.getResourceId(id, 0);
            if (resourceId != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(ctx, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // API 15及以下单独读取颜色值
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            final int color = ta.getColor(id, -1);
            if (color != -1) {
                return ColorStateList.valueOf(color);
            }
        }

        return ta.getColorStateList(id);
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context ctx, @NonNull TypedArray ta,
                                @StyleableRes int id) {
        if (PatchProxy.isSupport(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "c8738d736b4fe91ed17d4f4c93a3ac0b", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{ctx, ta, new Integer(id)}, null, changeQuickRedirect, true, "c8738d736b4fe91ed17d4f4c93a3ac0b");
        }
        if (ta.hasValue(id)) {
            final int resourceId = ta.getResourceId(id, 0);
            if (resourceId != 0) {
                // References go through AppCompat's drawable loader, and a null result falls
                // through to the plain read.
                final Drawable value = AppCompatResources.getDrawable(ctx, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        // 否则直接从TypedArray读取
        return ta.getDrawable(id);
    }

    /**
     * Returns defaultValue when the entry is absent or the resolved attribute holds no dimension.
     */
    private static int getDimensionPixelSize(@NonNull Context ctx, @NonNull TypedArray ta,
                                             @StyleableRes int id, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{ctx, ta, new Integer(id), new Integer(defaultValue)}, null, changeQuickRedirect, true, "aa2d22c49d20163d9617b26994599b48", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{ctx, ta, new Integer(id), new Integer(defaultValue)}, null, changeQuickRedirect, true, "aa2d22c49d20163d9617b26994599b48");
        }
        final TypedValue value = new TypedValue();
        // TYPE_ATTRIBUTE means the entry is a theme reference such as ?attr/x, and value.data
        // holds that attribute's id. It is resolved against the current theme in a one-element
        // array read at index 0.
        if (ta.getValue(id, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            final TypedArray taAttr = ctx.getTheme().obtainStyledAttributes(new int[]{value.data});
            final int dimen = taAttr.getDimensionPixelSize(0, defaultValue);
            taAttr.recycle();
            return dimen;
        }

        return ta.getDimensionPixelSize(id, defaultValue);
    }

    @StyleableRes
    public static int resolveResourceIndex(@NonNull TypedArray ta, @StyleableRes int id, @StyleableRes int alternate) {
        if (PatchProxy.isSupport(new Object[]{ta, new Integer(id), new Integer(alternate)}, null, changeQuickRedirect, true, "98c7eaf4727c3e29ae9fa880aebbae4d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{ta, new Integer(id), new Integer(alternate)}, null, changeQuickRedirect, true, "98c7eaf4727c3e29ae9fa880aebbae4d");
        }
        // Example: if id 3 has no value and alternate is 5, the result is 5; alternate is returned
        // without checking that it holds a value.
        return ta.hasValue(id) ? id : alternate;
    }
}
