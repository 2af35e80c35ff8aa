/*
 * A Serializable data holder for a category or brand entry: ids, type codes, and name and path
 * strings, with no behavior of its own.
 */
package com.sankuai.meituan.retail.poster.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class RetailCategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public int type;
    public int sourceType;
    public String name;
    public String idPath;
    public long brandOuterId;
    public String brandNamePath;

    static {
        Paladin.record(961937298107492905L);
    }
}
