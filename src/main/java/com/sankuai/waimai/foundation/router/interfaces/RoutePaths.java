/*
 * Builds each page's full route path by joining the shared base path from RouterConstants with the
 * matching suffix from RoutePathSuffixes, so the base and every suffix text are written once; for
 * example goodsDetail is routerBasePath followed by "/goodsdetail". The code that registers a
 * page's route and the code that opens it must both use the same constant, or the two strings will
 * not be equal. Most fields share their suffix's name, with the exceptions noted below.
 */
package com.sankuai.waimai.foundation.router.interfaces;

/**
 * 模块内Path常量，用于抽取外部Host key。
 */
public interface RoutePaths {

    /**
     * 启动欢迎页
     */
    String welcome = RouterConstants.routerBasePath + RoutePathSuffixes.welcome;

    /**
     * 外卖商家
     */
    String restaurant = RouterConstants.routerBasePath + RoutePathSuffixes.restaurant;

    String restrictRestaurant = RouterConstants.routerBasePath + RoutePathSuffixes.restrictRestaurant;

    /**
     * SC商品列表
     */
    String scGoodsList = RouterConstants.routerBasePath + RoutePathSuffixes.scGoodsList;

    /**
     * 自取商家
     */
    String selfDeliveryShop = RouterConstants.routerBasePath + RoutePathSuffixes.selfDeliveryShop;

    /**
     * 外卖搜索
     */
    String search = RouterConstants.routerBasePath + RoutePathSuffixes.search;

    /**
     * 非送商家
     */
    String nonDelivery = RouterConstants.routerBasePath + RoutePathSuffixes.nonDelivery;

    /**
     * 购物车
     */
    String globalCart = RouterConstants.routerBasePath + RoutePathSuffixes.globalCart;

    /**
     * 商品详情
     */
    String goodsDetail = RouterConstants.routerBasePath + RoutePathSuffixes.goodsDetail;

    /**
     * 绑定手机号
     */
    String bindPhone = RouterConstants.routerBasePath + RoutePathSuffixes.bindPhone;

    /**
     * 地址列表
     */
    String addressList = RouterConstants.routerBasePath + RoutePathSuffixes.addressList;

    /**
     * 订单确认页
     */
    String orderConfirm = RouterConstants.routerBasePath + RoutePathSuffixes.orderConfirm;

    String takeoutTip = RouterConstants.routerBasePath + RoutePathSuffixes.takeoutTip;

    /**
     * 验证页
     */
    String wmVerification = RouterConstants.routerBasePath + RoutePathSuffixes.wmVerification;

    /**
     * 商家内搜索
     */
    String inShopSearch = RouterConstants.routerBasePath + RoutePathSuffixes.inShopSearch;

    /**
     * 我的评论列表
     */
    String myCommentList = RouterConstants.routerBasePath + RoutePathSuffixes.myCommentList;

    /**
     * 好友评论列表
     */
    String friendCommentList = RouterConstants.routerBasePath + RoutePathSuffixes.friendCommentList;

    /**
     * 商家相册
     */
    String poiAlbum = RouterConstants.routerBasePath + RoutePathSuffixes.poiAlbum;

    /**
     * 商家地址地图
     */
    String poiAddressMap = RouterConstants.routerBasePath + RoutePathSuffixes.poiAddressMap;

    /**
     * 打开取餐点地图
     */
    String selfDeliveryMap = RouterConstants.routerBasePath + RoutePathSuffixes.selfDeliveryMap;

    /**
     * 打开取餐页
     */
    String selfDeliveryPage = RouterConstants.routerBasePath + RoutePathSuffixes.selfDeliveryPage;

    /**
     * 退款页
     */
    String orderRefund = RouterConstants.routerBasePath + RoutePathSuffixes.orderRefund;


    /**
     * 申诉页
     */
    String orderAppeal = RouterConstants.routerBasePath + RoutePathSuffixes.orderAppeal;

    /**
     * 多人点餐账单
     */
    String multiPersonBill = RouterConstants.routerBasePath + RoutePathSuffixes.multiPersonBill;

    /**
     * 评论列表页
     */
    String comment = RouterConstants.routerBasePath + RoutePathSuffixes.comment;

    /**
     * 评论详情页
     */
    String productComment = RouterConstants.routerBasePath + RoutePathSuffixes.productComment;

    /**
     * From here on the fields carry no doc comments but follow the same rule, for example
     * similarPoi is routerBasePath followed by "/similarpoi".
     */
    String webImagePreview = RouterConstants.routerBasePath + RoutePathSuffixes.webImagePreview;
    String mainPageActivity = RouterConstants.routerBasePath + RoutePathSuffixes.mainPageActivity;
    String similarPoi = RouterConstants.routerBasePath + RoutePathSuffixes.similarPoi;
    String locateManually = RouterConstants.routerBasePath + RoutePathSuffixes.locateManually;
    String assistant = RouterConstants.routerBasePath + RoutePathSuffixes.assistant;
    String assistantInject = RouterConstants.routerBasePath + RoutePathSuffixes.assistantInject;
    String searchGlobal = RouterConstants.routerBasePath + RoutePathSuffixes.searchGlobal;
    String myCollect = RouterConstants.routerBasePath + RoutePathSuffixes.myCollect;
    String footprint = RouterConstants.routerBasePath + RoutePathSuffixes.footprint;
    String multiPersonOrder = RouterConstants.routerBasePath + RoutePathSuffixes.multiPersonOrder;
    /**
     * orderCoupon's path is a plain string prefix of orderCouponVoucher, orderCouponPoi and
     * orderCouponCom, which matters to any matching done by prefix.
     */
    String orderCouponVoucher = RouterConstants.routerBasePath + RoutePathSuffixes.orderCouponVoucher;
    String orderCoupon = RouterConstants.routerBasePath + RoutePathSuffixes.orderCoupon;
    String crossOrderCoupon = RouterConstants.routerBasePath + RoutePathSuffixes.crossOrderCoupon;
    String orderCouponPoi = RouterConstants.routerBasePath + RoutePathSuffixes.orderCouponPoi;
    String orderCouponCom = RouterConstants.routerBasePath + RoutePathSuffixes.orderCouponCom;
    String editAddress = RouterConstants.routerBasePath + RoutePathSuffixes.editAddress;
    String shareComment = RouterConstants.routerBasePath + RoutePathSuffixes.shareComment;
    /**
     * shareOrderComment sits beside shareComment here although its suffix is declared much later
     * in RoutePathSuffixes; declaration order has no effect, since each path reads its suffix by
     * name.
     */
    String shareOrderComment = RouterConstants.routerBasePath + RoutePathSuffixes.shareOrderComment;
    /**
     * order's full path is also the leading part of uselessCouponList's path below, because that
     * suffix is "/order/uselesscouponlist".
     */
    String order = RouterConstants.routerBasePath + RoutePathSuffixes.order;
    String recentlyPoiList = RouterConstants.routerBasePath + RoutePathSuffixes.recentlyPoiList;
    String shareShadow = RouterConstants.routerBasePath + RoutePathSuffixes.shareShadow;
    String rn = RouterConstants.routerBasePath + RoutePathSuffixes.rn;
    String todayRecommend = RouterConstants.routerBasePath + RoutePathSuffixes.todayRecommend;
    /**
     * selfDeliveryShopRoute uses selfDeliveryShopAlt, whose text "/selfdeliveryshop" equals
     * selfDeliveryShop's, so this path and selfDeliveryShop above are the same string and no
     * string comparison can tell them apart.
     */
    String selfDeliveryShopRoute = RouterConstants.routerBasePath + RoutePathSuffixes.selfDeliveryShopAlt;
    /**
     * myAccount is the one path whose suffix is written inline instead of being taken from
     * RoutePathSuffixes, so a change to that suffix has to be made on this line.
     */
    String myAccount = RouterConstants.routerBasePath + "/myaccount";
    String insurancePreview = RouterConstants.routerBasePath + RoutePathSuffixes.insurancePreview;
    String shoppingAreaList = RouterConstants.routerBasePath + RoutePathSuffixes.shoppingAreaList;
    String orderSearch = RouterConstants.routerBasePath + RoutePathSuffixes.orderSearch;
    String modifyAddress = RouterConstants.routerBasePath + RoutePathSuffixes.modifyAddress;
    String orderAgain = RouterConstants.routerBasePath + RoutePathSuffixes.orderAgain;
    String settingCenter = RouterConstants.routerBasePath + RoutePathSuffixes.settingCenter;
    String orderRecommend = RouterConstants.routerBasePath + RoutePathSuffixes.orderRecommend;
    String orderRemark = RouterConstants.routerBasePath + RoutePathSuffixes.orderRemark;

    /**
     * 订单发票页
     */
    String orderInvoice = RouterConstants.routerBasePath + RoutePathSuffixes.orderInvoice;
    String orderAddInvoice = RouterConstants.routerBasePath + RoutePathSuffixes.orderAddInvoice;

    String goodsCollection = RouterConstants.routerBasePath + RoutePathSuffixes.goodsCollection;
    String pocketFee = RouterConstants.routerBasePath + RoutePathSuffixes.pocketFee;

    /**
     * 我的优惠券
     */
    String myCoupons = RouterConstants.routerBasePath + RoutePathSuffixes.myCoupons;


    /**
     * 更多不可用优惠
     */

    String uselessCouponList = RouterConstants.routerBasePath + RoutePathSuffixes.uselessCouponList;

    /**
     * couponContainer, like productComment, keeps an upper-case letter from its suffix, so a
     * lower-cased copy of the path would not equal this constant.
     */
    String couponContainer = RouterConstants.routerBasePath + RoutePathSuffixes.couponContainer;

    /**
     * 扫码
     */
    String scanQrCode = RouterConstants.routerBasePath + RoutePathSuffixes.scanQrCode;
    String content = RouterConstants.routerBasePath + RoutePathSuffixes.content;

}
