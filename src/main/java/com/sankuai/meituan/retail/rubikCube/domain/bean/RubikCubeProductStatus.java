package com.sankuai.meituan.retail.rubikCube.domain.bean;

/**
 * 魔方商品的状态
 */

public @interface RubikCubeProductStatus {
    // 商品不存在
    int STATUS_PRODUCT_NOT_EXIST = 1;
    // 商品未上架
    int STATUS_PRODUCT_NOT_ON_SALE = 2;
    // 商品售罄
    int STATUS_PRODUCT_SELL_OUT = 3;
    // 商品在售
    int STATUS_PRODUCT_SELLING = 4;
}
