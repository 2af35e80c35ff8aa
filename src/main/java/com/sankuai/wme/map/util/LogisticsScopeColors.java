/*
 * Holds fixed palettes of resource ids for drawing logistics scopes and audit states, plus a
 * lookup that cycles through the scope drawables by index. SCOPE_DRAWABLES and SCOPE_COLORS list
 * the same ten names in the same order, so one index picks matching entries from both;
 * AUDIT_DRAWABLES and AUDIT_COLORS pair up the same way for their two entries.
 */
package com.sankuai.wme.map.util;

import android.support.annotation.ColorRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class LogisticsScopeColors {
    static {
            Paladin.record(8333547524000877574L);
        }



    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each drawable id is passed through Paladin.trace before being stored; the array order fixes
     * which scope index gets which background.
     */
    public static final int[] SCOPE_DRAWABLES = new int[]{
            Paladin.trace(R.drawable.bg_logistics_scope_red),
            Paladin.trace(R.drawable.bg_logistics_scope_brown),
            Paladin.trace(R.drawable.bg_logistics_scope_dark_blue),
            Paladin.trace(R.drawable.bg_logistics_scope_green),
            Paladin.trace(R.drawable.bg_logistics_scope_blue),
            Paladin.trace(R.drawable.bg_logistics_scope_light_green),
            Paladin.trace(R.drawable.bg_logistics_scope_purple),
            Paladin.trace(R.drawable.bg_logistics_scope_orange),
            Paladin.trace(R.drawable.bg_logistics_scope_pink),
            Paladin.trace(R.drawable.bg_logistics_scope_coffe),
    };

    public static final int[] SCOPE_COLORS = new int[]{
            R.color.bg_logistics_scope_red,
            R.color.bg_logistics_scope_brown,
            R.color.bg_logistics_scope_dark_blue,
            R.color.bg_logistics_scope_green,
            R.color.bg_logistics_scope_blue,
            R.color.bg_logistics_scope_light_green,
            R.color.bg_logistics_scope_purple,
            R.color.bg_logistics_scope_orange,
            R.color.bg_logistics_scope_pink,
            R.color.bg_logistics_scope_coffe,
    };
    /**
     * An eight-entry set in its own order, not aligned with SCOPE_COLORS: index 0 here is the blue
     * entry, while index 0 there is red.
     */
    public static final int[] SCOPE_COLORS_ALT = new int[]{
            R.color.bg_logistics_scope_blue,
            R.color.bg_logistics_scope_orange,
            R.color.bg_logistics_scope_purple,
            R.color.bg_logistics_scope_red,
            R.color.bg_logistics_scope_grey,
            R.color.bg_logistics_scope_normal_red,
            R.color.bg_logistics_scope_high_blue,
            R.color.bg_logistics_scope_super_purple
    };

    public static final int[] AUDIT_DRAWABLES = new int[]{
            Paladin.trace(R.drawable.bg_logistics_scope_audit_ing_rect),
            Paladin.trace(R.drawable.bg_logistics_scope_audit_refuse_rect),
    };

    public static final int[] AUDIT_COLORS = new int[]{
            R.color.logistics_scope_audit_ing,
            R.color.logistics_scope_audit_refuse,
    };

    /**
     * Wraps the index with modulo over the ten SCOPE_DRAWABLES entries and returns that drawable
     * id, e.g. index 13 gives 13 % 10 = 3, the green one. The index must be non-negative, since a
     * negative remainder such as -1 % 10 = -1 throws ArrayIndexOutOfBoundsException.
     */
    @ColorRes
    public static int getScopeColorRes(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, null, changeQuickRedirect, true, "2914dec2b810b6caaa5eea80127c4d77", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{index}, null, changeQuickRedirect, true, "2914dec2b810b6caaa5eea80127c4d77");
        } else {
            return SCOPE_DRAWABLES[index % SCOPE_DRAWABLES.length];
        }
    }
}
