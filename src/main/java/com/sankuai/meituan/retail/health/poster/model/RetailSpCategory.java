/*
 * Serializable category node with id, name, parent, level, id and name paths and a leaf flag;
 * createSpCategory fills four of these from its arguments.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class RetailSpCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7748290949133211866L);
    }

    /**
     * Code values for id and isLeaf; createSpCategory stores whatever is passed and checks
     * neither.
     */
    public static final int NONE_ID = -1;
    public static final int LEAF    = 1;

    public long id;
    public String name;

    public long   parentId;

    public int    level;

    public String idPath;
    public String namePath;

    public int isLeaf;

    public static RetailSpCategory createSpCategory(long id, String name, int level, int isLeaf) {
        // Arguments are boxed into an array for PatchProxy; when it reports a patch, its result
        // replaces the body below.
        if (PatchProxy.isSupport(new Object[]{new Long(id), name, new Integer(level), new Integer(isLeaf)}, null, changeQuickRedirect, true, "73bf1aa92ccd219846c07804ece5e4bf", 4611686018427387904L)) {
            return (RetailSpCategory) PatchProxy.accessDispatch(new Object[]{new Long(id), name, new Integer(level), new Integer(isLeaf)}, null, changeQuickRedirect, true, "73bf1aa92ccd219846c07804ece5e4bf");
        }
        // createSpCategory(5, "x", 2, LEAF) gives id 5, name "x", level 2 and isLeaf 1, while
        // parentId stays 0 and idPath and namePath stay null.
        RetailSpCategory category = new RetailSpCategory();
        category.name = name;
        category.id = id;
        category.level = level;
        category.isLeaf = isLeaf;
        return category;
    }
}
