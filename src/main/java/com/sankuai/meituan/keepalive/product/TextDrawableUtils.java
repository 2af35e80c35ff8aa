/*
 * Helpers for text views. isEmptyOrNull also treats the literal text "null" as empty. setDrawable
 * puts a drawable resource on one side of a TextView, or clears all four sides when given -1. On
 * API 17 and above it uses relative start and end drawables with intrinsic bounds; below that it
 * sets the bounds itself and uses absolute sides.
 */
package com.sankuai.meituan.keepalive.product;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Drawable工具类
 *
 */

public final class TextDrawableUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5812425124404593339L);
    }

    /**
     * drawable 常量
     */
    public static final int DRAWABLE_LEFT = 1;
    /**
     * Numbered 1 to 4 in left, top, right, bottom order, the same order as the arguments of the
     * compound-drawable setters.
     */
    public static final int DRAWABLE_TOP = 2;
    public static final int DRAWABLE_RIGHT = 3;
    public static final int DRAWABLE_BOTTOM = 4;

    public static boolean isEmptyOrNull(String str) {
        if (TextUtils.isEmpty(str))
            return true;
        // null and "" give true through TextUtils.isEmpty, and "null" gives true here, but "NULL"
        // gives false because equals is case-sensitive.
        return "null".equals(str);
    }

    /**
     * 设置tv的drawable，仅支持left\top\right\bottom方向
     *
     * @param drawableRes 资源Id
     * @param position    drawable位置，1代表left，2代表top，3代表right，4代表bottom
     */
    @SuppressWarnings("deprecation")
    public static void setDrawable(final TextView tv, final int drawableRes, final int position) {
        if (PatchProxy.isSupport(new Object[]{tv, new Integer(drawableRes), new Integer(position)}, null, changeQuickRedirect, true, "578036e566586bc5d3ba830798cdf8ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tv, new Integer(drawableRes), new Integer(position)}, null, changeQuickRedirect, true, "578036e566586bc5d3ba830798cdf8ae");
            return;
        }

        // -1 removes every compound drawable, not just the one at position, so position is ignored
        // in this case.
        if (drawableRes == -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                tv.setCompoundDrawables(null, null, null, null);
            }
            return;
        }

        // Loaded once before the branch so both paths share it; getDrawable(int) is the deprecated
        // call the annotation covers, and an unknown id throws Resources.NotFoundException.
        final Drawable drawable = tv.getContext().getResources().getDrawable(drawableRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            switch (position) {
                // In relative mode left and right mean start and end, so in a right-to-left layout
                // DRAWABLE_RIGHT appears on the left. Each case also sets the other three sides to
                // null.
                case DRAWABLE_LEFT:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    break;
                case DRAWABLE_TOP:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                    break;
                case DRAWABLE_BOTTOM:
                    tv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                    break;
                // An unknown position leaves the view unchanged, even though the drawable has
                // already been loaded.
                default:
                    break;
            }
        } else {
            // setCompoundDrawables uses the drawable's bounds as they are, so the intrinsic size
            // is applied here first; the WithIntrinsicBounds variant does this itself.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            switch (position) {
                case DRAWABLE_LEFT:
                    tv.setCompoundDrawables(drawable, null, null, null);
                    break;
                case DRAWABLE_TOP:
                    tv.setCompoundDrawables(null, drawable, null, null);
                    break;
                case DRAWABLE_RIGHT:
                    tv.setCompoundDrawables(null, null, drawable, null);
                    break;
                case DRAWABLE_BOTTOM:
                    tv.setCompoundDrawables(null, null, null, drawable);
                    break;
                default:
                    break;
            }
        }
    }
}
