/*
 * Serializable category record held in public fields. createSpCategory fills only id, name, level
 * and isLeaf, so idPath, namePath and parentId stay null or 0 on objects it builds.
 */
package com.sankuai.meituan.retail.poster.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class RetailSpCategory implements Serializable {
    public static final int NONE_ID = -1;
    /**
     * Per the isLeaf field comment, this is the value that marks a leaf category; 0 marks a
     * non-leaf one.
     */
    public static final int LEAF = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1724237591647222807L);
    }

    public long id; //类目id
    public String name; //类目名称
    public String idPath;  //父类目id路
    public String namePath;  //父类目名称路
    public long parentId; //父类目id
    public int level; //级别
    public int isLeaf; //1是叶子类目，0不是

    public static RetailSpCategory createSpCategory(long id, String name, int level, int isLeaf) {
        Object[] objArr = {new Long(id), name, new Integer(level), new Integer(isLeaf)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect for this static method, its result is returned and the
        // construction below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4d884673363745bb3f8f168176706d81", 4611686018427387904L)) {
            return (RetailSpCategory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4d884673363745bb3f8f168176706d81");
        }
        // Objects built here have no parent data, so code reading idPath or namePath must allow
        // for null.
        RetailSpCategory retailSpCategory = new RetailSpCategory();
        retailSpCategory.name = name;
        retailSpCategory.id = id;
        retailSpCategory.level = level;
        retailSpCategory.isLeaf = isLeaf;
        return retailSpCategory;
    }
}
