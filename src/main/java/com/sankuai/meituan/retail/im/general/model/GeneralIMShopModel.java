/*
 * Serializable store card holding a poi id, icon, name, jump link, a String of extra business
 * data, a message timestamp and a module type. Unlike the beans around it, it has no @Keep and no
 * type/data envelope.
 */
package com.sankuai.meituan.retail.im.general.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class GeneralIMShopModel implements Serializable {
    //  门店id
    public String poiId;
    //  门店icon
    public String shopIcon;
    //  门店名称
    public String shopName;
    //  跳转链接
    public String jumpURL;
    /**
     * 业务额外数据
     * {}
     */
    public String businessExtra;
    /**
     * Primitive long, so 0 when absent. No unit is set here.
     */
    public long messageTimeStamp;
    //业务类型 taolijin表示逃离金模块。
    public String moduleType;

    static {
        Paladin.record(7235877947071729440L);
    }
}
