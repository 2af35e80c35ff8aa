package com.sankuai.meituan.retail.im.general.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * Every field is a String, even ids and prices, so productIdType is compared as text, e.g. "1" for
 * spu. businessExtra holds text such as "{}", not a parsed object.
 */
public class GeneralIMProductModel implements Serializable {

    static {
        Paladin.record(2955536719296305946L);
    }

    //  商品id
    public String productId;
    /**
     * 商品id类型，举例：
     * 1: spu
     * 2: sku
     * 3: 推广
     * 4: 医药
     */
    public String productIdType;
    //  商品名称
    public String productName;
    //  商品图链
    public String productIcon;
    //  商品价格
    public String price;
    //  门店id
    public String poiId;
    //  跳转链接
    public String jumpURL;
    //  商品状态提示
    public String tipDesc;
    // 商品规格
    public String spuSpecifications;
    /**
     * 业务额外数据
     * {}
     */
    public String businessExtra;
    //  销量
    public String salesVolume;
    //  销量描述
    public String salesVolumeDesc;
    //  原价
    public String originalPrice;
    //消息ID
    public String messageId;
    //业务类型 taolijin表示逃离金模块。
    public String moduleType;
}
