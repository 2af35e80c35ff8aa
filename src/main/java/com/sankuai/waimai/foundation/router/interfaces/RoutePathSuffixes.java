package com.sankuai.waimai.foundation.router.interfaces;

/**
 * 模块内Path常量，用于抽取外部Host key。
 */
public interface RoutePathSuffixes {

    /**
     * Every suffix starts with "/" because RoutePaths appends it to routerBasePath with no
     * separator. Without the slash, the suffix would run straight onto the base text.
     */
    String welcome = "/welcome";

    /**
     * The suffix of restaurant page.
     */
    String restaurant = "/restaurant";

    /**
     * The suffix of restrict restaurant page.
     */
    String restrictRestaurant = "/restrictrestaurant";

    /**
     * The suffix of SC Goods List.
     */
    String scGoodsList = "/sc_goods_list";

    /**
     * selfDeliveryShopAlt below holds the same "/selfdeliveryshop". Changing one without the other
     * splits RoutePaths.selfDeliveryShop from selfDeliveryShopRoute.
     */
    String selfDeliveryShop = "/selfdeliveryshop";

    /**
     * The suffix of search page.
     */
    String search = "/search";

    /**
     * The suffix of nondelivery shop page.
     */
    String nonDelivery = "/NonDelivery";

    /**
     * The suffix of shopping cart page.
     */
    String globalCart = "/globalcart";

    /**
     * The suffix of goods detail page.
     */
    String goodsDetail = "/goodsdetail";

    /**
     * The suffix of bind phone page.
     */
    String bindPhone = "/bindphone";

    /**
     * The suffix of address list page.
     */
    String addressList = "/addresslist";

    /**
     * The suffix of order confirmation page.
     */
    String orderConfirm = "/orderconfirm";

    String takeoutTip = "/takeouttip";

    String wmVerification = "/wmverification";

    /**
     * 商家内搜索
     */
    String inShopSearch = "/inshopsearch";
    /**
     * 我的评论列表页
     */
    String myCommentList = "/mycommentlist";
    /**
     * 好友评论列表页
     */
    String friendCommentList = "/friendcommentlist";

    String poiAlbum = "/poialbum";

    /**
     * 商家地址地图
     */
    String poiAddressMap = "/poiaddressmap";

    /**
     * 打开取餐点地图
     */
    String selfDeliveryMap = "/selfdeliverymap";

    /**
     * 打开取餐页
     */
    String selfDeliveryPage = "/selfdeliverypage";

    /**
     * set up route for orderRefund.
     */
    String orderRefund = "/orderrefund";

    /**
     * set up route for orderAppeal.
     */
    String orderAppeal = "/orderappeal";

    /**
     * set up route for multiPersonBill.
     */
    String multiPersonBill = "/multipersonbill";

    /**
     * 评论列表页
     */
    String comment = "/comment";
    /**
     * 评论详情页
     */
    String productComment = "/productComment";

    /**
     * Most suffixes are all lower case. Exceptions such as "/productComment", "/NonDelivery" and
     * "/couponContainer" are matched with their capitals.
     */
    String webImagePreview = "/webimagepreview";
    String mainPageActivity = "/mainpageactivity";

    String similarPoi = "/similarpoi";

    String locateManually = "/locatemanually";
    String assistant = "/assistant";
    String assistantInject = "/assistantinject";

    String searchGlobal = "/searchglobal";

    String myCollect = "/mycollect";
    String footprint = "/footprint";
    String multiPersonOrder = "/multipersonorder";

    String orderCouponVoucher = "/ordercouponvoucher";
    String orderCoupon = "/ordercoupon";
    String crossOrderCoupon = "/crossordercoupon";
    String orderCouponPoi = "/ordercouponpoi";
    String orderCouponCom = "/ordercouponcom";
    String editAddress = "/editaddress";
    String shareComment = "/sharecomment";
    /**
     * uselessCouponList and devSetting hold two segments each, and "/order/uselesscouponlist" sits
     * under this "/order" segment.
     */
    String order = "/order";
    String recentlyPoiList = "/recentlypoilist";
    String shareShadow = "/shareshadow";
    String rn = "/rn";

    String todayRecommend = "/todayrecommend";
    String selfDeliveryShopAlt = "/selfdeliveryshop";
    String insurancePreview = "/insurancepreview";
    String shoppingAreaList = "/shoppingarealist";

    String orderSearch = "/ordersearch";
    String modifyAddress = "/modifyaddress";
    String mrn = "/mrn";
    String orderAgain = "/orderagain";
    String settingCenter = "/settingcenter";
    String orderRecommend = "/orderrecommend";
    String orderRemark = "/orderremark";
    String orderInvoice = "/orderinvoice";
    String orderAddInvoice = "/orderaddinvoice";

    String goodsCollection = "/goodscollection";

    String pocketFee = "/pocketfee";

    String myCoupons = "/mycoupons";


    /**
     * 更多不可用优惠
     */

    String uselessCouponList = "/order/uselesscouponlist";

    /**
     * 开发设置
     */
    String devSetting = "/takeout/devSetting";

    String shareOrderComment = "/shareordercomment";

    /**
     * The capital C is kept as written; "/couponcontainer" would be a different string under
     * case-sensitive comparison.
     */
    String couponContainer = "/couponContainer";

    String locateManuallyMmp = "/locatemanuallymmp";

    /**
     * 扫码
     */
    String scanQrCode = "/scanqrcode";

    String content = "/content";

}
