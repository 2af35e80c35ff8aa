package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable brand record with public fields that are set directly.
 */
public class CategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String brandNamePath;
    public long brandOuterId;
    public long id;
    public String idPath;
    public String name;
    public int sourceType;
    public int type;
}
