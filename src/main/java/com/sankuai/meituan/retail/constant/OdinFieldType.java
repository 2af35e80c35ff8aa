package com.sankuai.meituan.retail.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 审核字段类型，审核一级类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OdinFieldType {

    /**
     * 属性（标签）
     */
    int FIELD_PROPERTY = 4;

    /**
     * 商家类目
     */
    int FIELD_SHOP_CATEGORY = 5;

    /**
     * 标题
     */
    int FIELD_TITLE = 10;

    /**
     * 描述
     */
    int FIELD_DESCRIPTION = 12;

    /**
     * 卖点说明
     */
    int FIELD_FEATURE = 7;


    /**
     * 类目属性，基类信息
     */
    int FIELD_CATEGORY_ATTR = 15;

    /**
     * 最低限购
     */
    int FIELD_MIN_ORDER_COUNT = 17;

    /**
     * 平台类目
     */
    int FIELD_CATEGORY = 19;

    /**
     * 出售日期
     */
    int FIELD_SELL_DATE = 18;

    /**
     * 图片
     */
    int FIELD_PICTURE = 20;

    /**
     * 视频
     */
    int FIELD_VIDEO = 23;

    /**
     * 价格
     */
    int FIELD_PRICE = 901;

    /**
     * 库存
     */
    int FIELD_STOCK = 908;

    /**
     * 打包费用
     */
    int FIELD_PACKAGE_FEE = 909;

    /**
     * 规格
     */
    int FIELD_SPU_SPEC_NAME = 907;

    /**
     * upc码
     */
    int FIELD_UPC = 913;

    /**
     * UPC图片
     */
    int FIELD_SKU_NUMBER = 912;

    /**
     * 重量
     */
    int FIELD_WEIGHT = 914;
}
