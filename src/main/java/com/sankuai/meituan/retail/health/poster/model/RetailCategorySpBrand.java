/*
 * Serializable record of a brand entry, holding ids, type codes and id and name paths, with no
 * behavior; Java serialization writes every field, so renaming or retyping one changes the
 * serialized form.
 */
package com.sankuai.meituan.retail.health.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailCategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(555519328787720437L);
    }

    public String brandNamePath;
    public long   brandOuterId;
    public int    sourceType;
    public String idPath;
    public long   id;
    public int    type;
    public String name;
}
