/*
 * Serializable record of one SKU attribute (name, value and SPU attribute id) that Gson fills from
 * the name, value and spu_attr_id keys.
 */
package com.sankuai.waimai.platform.domain.core.goods;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 商品sku属性
 * 名称
 * 值
 */
public class SkuAttr implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4520138383202770547L);
    }

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("spu_attr_id")
    public long spuAttrId;
}
