/*
 * Serializable holder of one brand entry, with ids, type codes and path strings, carried inside
 * SpProductDetail; it has only public fields and no logic.
 */
package com.sankuai.wme.wmproductapi.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7427964858404384482L);
    }

    public long id;
    public int sourceType;
    public int type;
    public long brandOuterId;
    public String idPath;
    public String brandNamePath;
    public String name;
}
