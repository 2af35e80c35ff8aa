/*
 * Holds the endpoint paths the app's requests use, as string constants grouped loosely by area:
 * orders, POI settings, comments, feedback, logistics, balance and bills, account and captcha,
 * retail products and food timing. The class only stores values. Request code joins a path to a
 * host or base URL, as TouchMatrixReportApi does with REACH_STRATEGY_TRIGGER. Most paths have no
 * leading slash, five start with "/", and PRODUCT_SEGMENT and RETAIL_SEGMENT are single segments,
 * so how a constant is joined depends on which form it has.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Every String here is a compile-time constant, so Java copies its value into each class that
 * reads it at compile time. A changed path reaches those callers only after they are recompiled as
 * well.
 */
public final class ApiPaths {

    /**
     * The version segment is part of the literal, so moving a call to another version means
     * editing this string. Nothing in the class builds paths from parts.
     */
    public static final String PRE_ORDERS = "api/order/v5/pre/orders";
    public static final String POI_BIND_VALID_CODE = "api/poi/bind/getValidCode";
    public static final String POI_BIND = "api/poi/bind";
    public static final String POI_BIND_VERIFY_VALID_CODE = "api/poi/bind/verifyValidCode";
    /**
     * Unlike its neighbours it ends with "/", so a caller that appends a further segment needs no
     * separator of its own. Used alone, it names the path with the trailing slash.
     */
    public static final String MESSAGE_VIEW = "api/message/view/";
    public static final String COMMENT_TYPES = "api/comment/types";
    public static final String COMMENT_STATISTICS = "api/comment/statistics/v2";
    public static final String COMMENT_USER = "api/comment/user";
    public static final String COMMENT_UPDATE_E_COMMENT = "api/comment/updateEComment";


    public static final String COMMENT_REPLY = "api/comment/reply/v2";
    public static final String COMMENT_SPU = "api/comment/getSpuComment";
    public static final String ORDER_DETAIL = "api/order/detail";


    public static final String FEEDBACK_LIST = "api/feedback/list";
    /**
     * Holds the same value as FEEDBACK_PATH. They are separate constants, so editing one leaves
     * callers of the other on the old path.
     */
    public static final String FEEDBACK = "api/feedback";
    /**
     * Same value as FEEDBACK_V2_UPLOAD_ALT, with the same caveat: a change must be made to both to
     * keep their callers on one endpoint.
     */
    public static final String FEEDBACK_V2_UPLOAD = "api/feedback/v2/upload";
    public static final String FEEDBACK_REPLY_LIST = "api/feedback/reply/list";
    public static final String ORDER_STATISTICS = "api/order/v5/statistics";
    /**
     * Not every path starts at api/. This one starts at act/, and others here start at helper/,
     * regulation/, v2/, mobile/, account/, bill/, message/, file/, gw/ and printer/, so code that
     * rewrites or groups paths cannot assume one root.
     */
    public static final String COMPENSATE_APPLY = "act/compensate/apply";
    public static final String COMPENSATE_INFO = "act/compensate/info";
    public static final String HELPER_GUIDE = "helper/guide";
    /**
     * The version is fused into the last segment ("read2") rather than given as a segment of its
     * own.
     */
    public static final String REGULATION_READ = "regulation/read2";
    public static final String POI_ANALYSIS_QUERY_TAB = "api/poiAnalysis/business/querytab";
    public static final String LOGISTICS_FEE_MODIFY = "api/logistics/fee/modify";
    public static final String LOGISTICS_INFO = "api/logistics/info/v2";
    public static final String LOGISTICS_RIDER_POSITION = "api/logistics/rider/position";
    public static final String ALERT_HELP_FILL_ORDER_INFO = "v2/alert/help/fillOrderInfo";

    public static final String POI_LOGON_ACCT_DEVICE = "api/poi/logon/acctdevice";


    public static final String FEEDBACK_V2_ADD = "api/feedback/v2/add";
    public static final String FEEDBACK_V2_DETAIL = "api/feedback/v2/detail";
    public static final String FEEDBACK_V2_REPLY = "api/feedback/v2/reply";
    public static final String CANSUN_AMOUNT = "api/logistics/cansun/getAmount";
    /**
     * Shares the cansun prefix with CANSUN_AMOUNT, but only this one carries a version segment, so
     * the pair cannot be built from one base string.
     */
    public static final String CANSUN_APPLY = "api/logistics/cansun/apply/v2";
    public static final String SETTLEMENT_MONEY = "api/order/v5/settlement/money";

    /**
     * One of the five paths that start with "/", and the only one whose last segment contains
     * underscores; these need no URL encoding and are sent as written.
     */
    public static final String CS_CENTER_PORTAL = "/csCenter/access/portal_waimaiShop_wmShopCenterApp";


    public static final String SYSTEM_CONFIG = "api/system/config";
    public static final String CAPTCHA_GET = "api/account/setting/imgCaptcha/get";

    public static final String POI_OPEN_CHECK_LIST = "api/poi/v5/openCheckList";

    public static final String RETAIL_SINK_OPEN_CHECK_LIST = "api/retail/sink/openCheckList";
    public static final String POI_URGE_VISIT = "api/poi/v5/urgeVisit";
    public static final String POI_MESSAGE_STREAM = "api/poi/v5/message/stream";
    public static final String POI_WEIGHT_MARKETING_CHECK = "api/poi/v5/weight/marketing/check";
    //商品上秤
    public static final String POI_WEIGHT_OPEN = "mobile/poi/weight/open";

    //自动接单提醒
    public static final String POI_AUTOACCEPT_REMIND_INFO = "api/poi/mAutoaccept/remindinfo";

    public static final String MARKETING_CHECK_JUMP_PAGE = "mobile/act/marketing/checkJumpPage";

    public static final String UNDELIVER_ORDERS = "api/order/v5/unDeliver/orders";

    /**
     * Shares the api/order/v5/unDeliver prefix with UNDELIVER_ORDERS yet begins with "/", so code
     * that joins both onto one base has to handle the two forms.
     */
    public static final String UNDELIVER_ORDER_COUNT = "/api/order/v5/unDeliver/orderCount";

    /**
     * 预约即时单送达时间提醒
     */
    public static final String POI_PRE_ORDER_REMIND_TIME = "api/poi/v5/updatePreOrderRemindTime";

    /**
     * 预览logo
     */
    public static final String POI_LOGO_PREVIEW = "api/poi/v5/logo/preview";
    /**
     * logo审核
     */
    public static final String POI_LOGO_AUDIT = "api/poi/v5/logo/audit";
    /**
     * 设置logo
     */
    public static final String POI_LOGO_GALLERY_SET = "api/poi/v5/logo/gallery/set";

    /*订单聊天*/
    public static final String POI_UNREPLY_DIALOGUE_COUNT = "api/poi/v5/unreplydialogue/count";

    //更正备案
    public static final String RETAIL_SAVE_CORRECT_PRODUCT = "api/retail/saveCorrectProduct";
    //获取所有商品Tag
    public static final String RETAIL_ALL_TAG = "api/retail/getAllTag";

    public static final String PRIVILEGE_INTRODUCE = "v2/poi/new/privilege/introduce";
    public static final String PRIVILEGE_WEIGHTED = "v2/poi/new/privilege/weighted";
    public static final String MESSAGE_DETAIL = "message/detail";
    public static final String LOGISTICS_FEE_AUDIT = "api/logistics/fee/audit";
    public static final String POI_USER_CONFIG = "api/poi/get/userConfig";
    public static final String POI_MOBILE_REPORT = "api/poi/mobile/report";

    /**
     * 修改密码
     */
    public static final String ACCOUNT_CHANGE_PASSWORD = "api/account/change_password";
    /**
     * The only balance path under api/. The other balance constants below start at
     * account/balance, and BILL_BY_DATE starts at bill/check.
     */
    public static final String BALANCE_ORDER_RECORD = "api/balance/orderRecord";
    public static final String BALANCE_HELP_LINK = "account/balance/helpLink";
    public static final String BALANCE_WITHDRAWAL = "account/balance/withdrawal";
    public static final String BALANCE_ACCT_HISTORY_FLOW = "account/balance/getAcctHisFlow";
    public static final String BILL_BY_DATE = "bill/check/getBillByDate/v2";
    public static final String BALANCE_CHANGE_BANK_INFO = "account/balance/changeBankInfo";
    public static final String BALANCE_DEPOSIT = "account/balance/deposit";
    public static final String BALANCE_LOGISTICS_FEE = "account/balance/logisticsfee";
    public static final String MESSAGE_EMERGENCY_CHECK = "api/message/emgcyCheck";

    /*
    设备验证
     */
    public static final String CAPTCHA_REFRESH = "api/account/setting/imgCaptcha/refresh";
    public static final String SMS_CAPTCHA = "api/account/setting/mobile/getSmsCaptcha";
    public static final String DEVICE_VERIFY = "api/account/setting/device/verify";
    public static final String POI_LOGON_MOBILE = "api/poi/logon/mobile";
    //设备验证
    public static final String DEVICE_VERIFY_OPEN = "api/account/setting/device/verify/open";

    /**
     * 注册
     */
    public static final String ACCOUNT_REGISTER = "api/account/setting/register";
    public static final String ACCOUNT_CHECK = "api/account/setting/check";
    public static final String PROMOTE_MAGIC = "v2/poi/manage/promote/magic";
    //意见反馈 图片上传
    public static final String FEEDBACK_V2_UPLOAD_ALT = "api/feedback/v2/upload";
    //意见反馈 未读数
    public static final String FEEDBACK_V2_UNREAD_COUNT = "api/feedback/v2/unread/count";
    public static final String APP_INFO_FILE = "file/app/info/v3";

    /**
     * Sits under api/food, while FOOD_MADE_TIME_SUMMARY sits under gw/api/mobile/food, so the two
     * time-statistics paths do not share a base.
     */
    public static final String FOOD_TIME_STATISTICS = "api/food/time/statistics";

    /**
     * 今日出餐
     */
    public static final String FOOD_MADE_TIME_SUMMARY = "gw/api/mobile/food/made/time/statistics/summary";
    //获取云端灰度
    public static final String POI_ORDER_VOICE_GRAY = "api/poi/v5/r/order/voice/gray";
    /**
     * Despite the _ALT suffix, its value differs from MESSAGE_DETAIL: this one is
     * "api/message/detail" and that one is "message/detail", so they reach different paths.
     */
    public static final String MESSAGE_DETAIL_ALT = "api/message/detail";
    /**
     * A single segment, not a full path, with no slash on either side. Code that joins it with
     * other segments must add the separators itself, and the same holds for RETAIL_SEGMENT.
     */
    public static final String PRODUCT_SEGMENT = "product";
    public static final String RETAIL_SEGMENT = "retail";

    /**
     * 智能营销触点
     */
    public static final String REACH_STRATEGY_TRIGGER = "/ad/marketing/reach/strategy/trigger";

    /**
     * Starts with "/gw/api", while FOOD_MADE_TIME_SUMMARY starts with "gw/api" without the slash,
     * so the gw/ paths here do not share one form.
     */
    public static final String DEMOTION_INTERVAL_INFO = "/gw/api/config/demotion/interval/info";
    /**
     * 查询标品列表
     */
    public static final String RETAIL_STANDARD_PRODUCTS = "api/retail/getStandardProducts";

    /**
     * 查询品牌清单
     */
    public static final String RETAIL_SP_BRAND_LIST = "api/retail/getSpBrandList";

    /**
     * 查询指定tag下面的spu清单
     */
    public static final String RETAIL_SPU_IN_TAG = "api/retail/getSpuInTag";

    /**
     * 查询spuId详情
     */
    public static final String RETAIL_SPU_BY_ID = "api/retail/getSpuById";

    /**
     * 保存商品
     */
    public static final String RETAIL_SAVE_SPU = "api/retail/saveSpu";

    /**
     * 获取标题规范
     */
    public static final String RETAIL_SP_TITLE_RULE = "api/retail/getSpTitleRule";

    /**
     * 根据搜索词获取匹配的spu列表
     */
    public static final String RETAIL_SPU_BY_SEARCH_WORD = "api/retail/getSpuBySearchWord";

    /**
     * 获取所有的单位
     */
    public static final String RETAIL_WEIGHT_UNIT_LIST = "api/retail/getWeightUnitList";

    /**
     * 查询包装信息
     */
    public static final String RETAIL_PACKAGE_GET = "api/retail/package/get";

    /**
     * 保存包装信息
     */
    public static final String RETAIL_PACKAGE_SET = "api/retail/package/set";

    /**
     * 批量更新sku
     */
    public static final String RETAIL_BATCH_UPDATE_SKU = "api/retail/batchUpdateSkuVo";

    /**
     * 获取商品上下架的状态
     */
    public static final String RETAIL_STORAGE_STATUS = "api/retail/getStorageStatus";

    /**
     * 更新商品上下架的状态
     */
    public static final String RETAIL_UPDATE_STORAGE_STATUS = "api/retail/updateStorageStatus";

    /**
     * 搜索关键词查询spuId
     */
    public static final String RETAIL_SPU_SUGGEST = "api/retail/spuSug";

    public static final String PRODUCT_CORRECT_FOOD_NAME = "api/product/correct/foodName";
    public static final String POI_LOGON_EPASS = "api/poi/logon/epass/v2";
    /**
     * Its segment uses a hyphen where most multiword segments here use camelCase, and the string
     * has to stay exactly as written.
     */
    public static final String PRODUCT_UPDATE_STOCKS = "api/product/update-stocks";
    public static final String SHOP_POSTER_SPU_PIC = "api/shop/decorate/poster/get/spupic";// 获取海报图
    /**
     * First of three paths (preview, info, check) that share the api/logistics/zbDistribution
     * prefix inside a single segment.
     */
    public static final String ZB_DISTRIBUTION_PREVIEW = "api/logistics/zbDistributionPreview";
    public static final String ZB_DISTRIBUTION_INFO = "api/logistics/zbDistributionInfo";
    public static final String ZB_DISTRIBUTION_CHECK = "api/logistics/zbDistributionCheck";

    /**
     * 餐品档案
     */
    public static final String PRODUCT_MENU_INFO = "/api/product/menuInfo";
    public static final String LOGISTICS_AUTOPUSH = "api/logistics/autopush";
    /**
     * 自动延迟时间信息
     */
    public static final String LOGISTICS_AUTO_DELAY_TIME_INFO = "api/logistics/auto/delayTimeInfo";
    /**
     * 出餐时间信息
     */
    public static final String FOOD_TIME_INFO = "api/food/time/info";
    /**
     * Pairs with FOOD_TIME_INFO: both sit under api/food/time and differ only in the last segment
     * (info versus save).
     */
    public static final String FOOD_TIME_SAVE = "api/food/time/save";
    public static final String ORDER_SEARCH = "api/order/v5/search";
    /**
     * The only field that is neither final nor a String. It is the Robust patch hook, null until
     * something assigns it, and nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SYSTEM_BOOT = "api/system/boot";
    public static final String APP_STATISTICS = "api/app/statistics";
    public static final String POI_STATISTICS = "api/poi/statistics";
    /*验证码*/
    public static final String POI_VALID_CODE = "api/poi/getValidCode";
    /*取消订单*/
    public static final String ORDER_CANCEL = "api/order/v5/cancelOrder";
    public static final String ORDER_CANCEL_INFO = "api/order/cancel/info";
    /**
     * Carries two version markers, v5 in the middle and v7 at the end, and both are part of the
     * literal path.
     */
    public static final String POI_UPDATE = "api/poi/v5/update/v7";
    public static final String POI_PREBOOK = "api/poi/prebook";
    public static final String POI_NEW_OPEN = "api/poi/v5/new/open";
    public static final String POI_CHANGE_STATUS = "api/poi/change_status";
    public static final String LOGISTICS_BUSY_LEVEL = "api/logistics/busy/level/v2";
    public static final String LOGISTICS_CHANGE = "api/logistics/change";
    public static final String POI_LOGISTICS_SHIPPING_TIME = "api/poi/v5/getLogisticsShippingTime";
    public static final String POI_DEVICE_SETTING_RECORD = "api/poi/device/setting/m/record";
    public static final String PRODUCT_SPU_BY_UPC = "api/product/getSpuByUpcCode";
    /**
     * Paired with FOOD_EMPTY_SEARCH_HISTORY. Both end in /v4, so a version change has to be made
     * to each.
     */
    public static final String FOOD_SEARCH_HISTORY = "api/food/search/history/v4";
    public static final String FOOD_EMPTY_SEARCH_HISTORY = "api/food/empty/search/history/v4";
    public static final String LOG_UPLOAD = "api/log/c";
    public static final String FEEDBACK_PATH = "api/feedback";
    /**
     * The part after "#" is a URL fragment, which the URL standard keeps on the client instead of
     * sending it in the request. The server therefore receives the path without "GPRS-printer".
     */
    public static final String PRINTER_PURCHASE = "printer/purchase#GPRS-printer";
    //退款补偿申请
    public static final String ORDER_SUPPLEMENT_APPLY_REFUND = "api/order/supplement/applyRefund";
    public static final String ORDER_REFUND_HISTORY = "api/order/refund/history";
    public static final String ORDER_REJECT_APPLY_REFUND = "api/order/v5/rejectApplyRefund/v2";

    static {
        // Runs once, when the class is first initialized. Touching a non-constant member such as
        // changeQuickRedirect triggers it, but reading the String constants does not, because
        // those are inlined into the caller.
        Paladin.record(7674341989569955456L);
    }
}
