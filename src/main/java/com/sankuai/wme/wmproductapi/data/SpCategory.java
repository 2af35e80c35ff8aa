/*
 * Serializable category node with a name, id, tree level, leaf flag and path fields;
 * createSpCategory builds one from the four core values.
 */
package com.sankuai.wme.wmproductapi.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SpCategory implements Serializable {
    public static final int NONE_ID = -1;
    public static final int LEAF = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9047295718899041723L);
    }

    public String name;

    public long id;
    public int level;
    public int isLeaf;
    public String namePath;
    public String idPath;
    public long parentId;

    /**
     * Sets only name, id, level and isLeaf, so namePath and idPath stay null and parentId stays 0.
     * For example, createSpCategory(5, "Fruit", 2, LEAF) gives a level-2 node with isLeaf 1 and
     * parentId 0.
     */
    public static SpCategory createSpCategory(long id, String name, int level, int isLeaf) {
        Object[] objArr = {new Long(id), name, new Integer(level), new Integer(isLeaf)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c3c9683f3aca4ed544310dee08fb2271", 4611686018427387904L)) {
            return (SpCategory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c3c9683f3aca4ed544310dee08fb2271");
        }
        SpCategory spCategory = new SpCategory();
        spCategory.name = name;
        spCategory.id = id;
        spCategory.level = level;
        spCategory.isLeaf = isLeaf;
        return spCategory;
    }
}
