/*
 * Chinese display strings for the merchant app's menus and settings screens: account actions,
 * product lists, bottom tabs, store settings and signed agreements, plus two ASCII keys. As
 * interface fields they are implicitly public, static and final. Being compile-time constants,
 * they are inlined into every class that reads them, so a changed value only reaches a caller once
 * that caller is recompiled.
 */
package com.sankuai.wme.order.base;

public interface MenuLabels {


	public static final String LABEL_LOGOUT = "退出登录";
	public static final String LABEL_OPEN_NEW_STORE = "新开门店";

	public static final String LABEL_MESSAGE_AND_RING = "消息和铃声";

	public static final String LABEL_ORDER_SETTINGS = "订单设置";

	public static final String LABEL_PRINT_SETTINGS = "打印设置";

	public static final String LABEL_CHECK_UPDATE = "检查更新";

	public static final String LABEL_MERCHANT_SERVICE_CENTER = "商家服务中心";

	public static final String LABEL_PRODUCT_FEEDBACK = "产品意见反馈";

	public final static String LABEL_CONTACT_MANAGER = "联系我的业务经理";

	public final static String LABEL_CURRENT_ACCOUNT="当前账号";



	public final static String LABEL_SCAN_NEW_PRODUCT = "扫码新建商品";

	public final static String LABEL_NEW_PRODUCT = "新建商品";

	public final static String LABEL_ALL_PRODUCTS = "全部商品";

	public final static String LABEL_INCOMPLETE_PRODUCTS = "信息不全商品";

	public final static String LABEL_OFF_SHELF_PRODUCTS = "下架商品";

	/**
	 * Unlike the Chinese labels around it, this value and the next are ASCII identifiers. Changing
	 * the value, not just the constant name, changes every string compared against it.
	 */
	public final static String INCOMPLETE_PRODUCT_LIST_KEY = "IncompProdList";

	public final static String RETAIL_PRODUCT_LIBRARY_KEY = "RetailProductLibrary";


	public final static String LABEL_ENVIRONMENTAL_WELFARE = "环保公益";



    public final static String LABEL_TO_PROCESS ="待处理";

    public final static String LABEL_ORDER_MANAGEMENT ="订单管理";


	public final static String LABEL_STORE_OPERATION ="门店运营";


    public final static String LABEL_MINE ="我的";

    /**
     * 下架商品库 starts with the same four characters as LABEL_OFF_SHELF_PRODUCTS, so a prefix or
     * contains check on 下架商品 matches both labels.
     */
    public final static String LABEL_OFF_SHELF_LIBRARY ="下架商品库";



	public final static String LABEL_HOME ="首页";

	public final static String LABEL_CATEGORY_MANAGEMENT ="管理分类";


	public final static String LABEL_NOTIFICATIONS ="消息通知";

	public final static String LABEL_BUSINESS_STATUS ="营业状态";

	public final static String LABEL_STORE_SETTINGS = "门店设置";
	public final static String LABEL_STORE_SWITCH = "门店切换";

	public final static String LABEL_ANNOUNCEMENT ="餐厅公告";

	public final static String LABEL_STORE_AVATAR ="店铺头像";

	public final static String LABEL_BUSINESS_QUALIFICATION ="营业资质";

	public final static String LABEL_BUSINESS_HOURS ="营业时间";

	public final static String LABEL_RESTAURANT_PHONE ="餐厅电话";

	public final static String LABEL_DELIVERY_INFO ="配送信息";

	public final static String LABEL_E_CONTRACT ="电子合同";
	public final static String LABEL_AGENT_E_CONTRACT= "代理商电子合同";
	public final static String LABEL_MERCHANT_AGREEMENT = "商家协议";
	public final static String LABEL_SIGNED_AGREEMENT = "已签署协议";
	public final static String LABEL_MIXED_DELIVERY_SUPPLEMENT = "混合配送补充协议";
	public final static String LABEL_CROWD_DELIVERY_SUPPLEMENT = "众包配送补充协议";

	public final static String LABEL_MANAGEMENT_RULES ="管理规范";

    public final static String LABEL_STORE_PREVIEW = "门店预览";

    public final static String LABEL_QR_CODE = "二维码";
}
