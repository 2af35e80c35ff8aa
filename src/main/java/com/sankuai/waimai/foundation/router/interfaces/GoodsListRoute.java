package com.sankuai.waimai.foundation.router.interfaces;

/**
 * 类功能描述：商品列表
 */

public interface GoodsListRoute {

    /**
     * 商品列表
     */
    String goodsListPath = RouterConstants.routerBasePath + RoutePathSuffixes.scGoodsList;

}
