/*
 * Category record that adds a factory method and two constants to the fields inherited from the
 * wmproductapi SpCategory. createSpCategory builds an instance and sets its name, id, level and
 * leaf flag in one call. The class is Serializable and marked @Keep, so code shrinking keeps it
 * and its name intact.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@Keep
public class SpCategory extends com.sankuai.wme.wmproductapi.data.SpCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int LEAF = 1;
    public static final int NONE_ID = -1;
    // The fields are inherited from the newer wmproductapi SpCategory.

    public SpCategory() {
        // When a patch is installed, PatchProxy runs it as the constructor body. There is no early
        // return, so nothing else follows in either case.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d84a01e04924b82ef5af152cb87578ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d84a01e04924b82ef5af152cb87578ff", new Class[0], Void.TYPE);
        }
    }

    /**
     * A static factory that sets all four inherited fields from its arguments. level and isLeaf
     * are stored exactly as given, with no range check. For example, createSpCategory(7, "Snacks",
     * 2, LEAF) yields id 7, level 2 and isLeaf 1. When a patch is installed, whatever PatchProxy
     * dispatches is returned instead.
     */
    public static SpCategory createSpCategory(long id, String name, int level, int isLeaf) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id), name, new Integer(level), new Integer(isLeaf)}, null, changeQuickRedirect, true, "c7e9bcaa4505aaead44a8e41905019ad", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, Integer.TYPE}, SpCategory.class)) {
            return (SpCategory) PatchProxy.accessDispatch(new Object[]{new Long(id), name, new Integer(level), new Integer(isLeaf)}, null, changeQuickRedirect, true, "c7e9bcaa4505aaead44a8e41905019ad", new Class[]{Long.TYPE, String.class, Integer.TYPE, Integer.TYPE}, SpCategory.class);
        }
        SpCategory spCategory = new SpCategory();
        spCategory.name = name;
        spCategory.id = id;
        spCategory.level = level;
        spCategory.isLeaf = isLeaf;
        return spCategory;
    }
}
