package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Serializable brand record with public fields that are set directly.
 */
public class CategorySpBrand extends com.sankuai.wme.wmproductapi.data.CategorySpBrand implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // The fields are inherited from the newer wmproductapi CategorySpBrand.
}
