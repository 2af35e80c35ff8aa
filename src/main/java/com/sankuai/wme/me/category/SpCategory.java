/*
 * Serializable record for a single node in a category tree, with a factory that sets the node's
 * id, name, level and leaf flag.
 */
package com.sankuai.wme.me.category;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SpCategory implements Serializable {
    /**
     * The isLeaf value that marks a leaf node; isLeaf is an int, not a boolean.
     */
    public static final int LEAF = 1;
    public static final long NONE_ID = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public String namePath;
    public String idPath;
    public int isLeaf;
    public long parentId;
    public int level;

    static {
        b.a("da97af1a26bf8d2633cbd8b7e3dcc787");
    }

    /**
     * namePath, idPath and parentId stay at their defaults (null, null and 0), so parentId is 0
     * here rather than NONE_ID.
     */
    public static SpCategory createSpCategory(long id, String name, int level, int isLeaf) {
        Object[] args = {Long.valueOf(id), name, Integer.valueOf(level), Integer.valueOf(isLeaf)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d1816d5ddf9beaec569304ead9c6484f", 4611686018427387904L)) {
            return (SpCategory) PatchProxy.accessDispatch(args, null, redirect, true, "d1816d5ddf9beaec569304ead9c6484f");
        }
        SpCategory spCategory = new SpCategory();
        spCategory.name = name;
        spCategory.id = id;
        spCategory.level = level;
        spCategory.isLeaf = isLeaf;
        return spCategory;
    }
}
