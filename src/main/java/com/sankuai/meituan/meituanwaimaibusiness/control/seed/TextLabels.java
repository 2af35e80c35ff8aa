/*
 * Declares label strings: two ASCII tab identifiers and twelve Chinese display texts, with no code
 * constants paired to them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

public interface TextLabels {
    public static final String incompleteProductListTab = "IncompProdList";
    public static final String retailProductLibraryTab = "RetailProductLibrary";
    /**
     * Values from here on are Chinese text, so any comparison against them must use the exact
     * characters.
     */
    public static final String pendingLabel = "待处理";
    public static final String orderManagementLabel = "订单管理";
    public static final String storeOperationLabel = "门店运营";
    public static final String offShelfProductLibraryLabel = "下架商品库";
    public static final String homePageLabel = "首页";
    public static final String manageCategoriesLabel = "管理分类";
    public static final String messageNotificationLabel = "消息通知";
    public static final String scanToCreateProductLabel = "扫码新建商品";
    public static final String createProductLabel = "新建商品";
    public static final String allProductsLabel = "全部商品";
    public static final String incompleteInfoProductsLabel = "信息不全商品";
    public static final String offShelfProductsLabel = "下架商品";
}
