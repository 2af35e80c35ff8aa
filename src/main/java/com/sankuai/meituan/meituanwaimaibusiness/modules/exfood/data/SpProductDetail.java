package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Product detail record. brand and category are Serializable too, so the whole object can be
 * serialized. A field of a non-serializable type would make serialization throw.
 */
public class SpProductDetail extends com.sankuai.wme.wmproductapi.data.SpProductDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // The fields are inherited from the newer wmproductapi SpProductDetail (brand and category as its types).
}
