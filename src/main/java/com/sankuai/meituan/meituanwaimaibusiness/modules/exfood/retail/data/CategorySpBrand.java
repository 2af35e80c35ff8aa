/*
 * Serializable brand record with id, name, id and name paths, plus the brand id and source type
 * from the sp brand library; it holds no logic.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class CategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String name;
    public String brandNamePath;
    public String idPath;
    // sp库中对应的品牌id
    public long brandOuterId;
    // sp库中品牌对应的来源
    public int sourceType;
    public int type;
}
