/*
 * Names the relative request paths used by the retail order screens, one String constant per
 * endpoint, so network code refers to an endpoint by name rather than by literal. Each field is a
 * compile-time constant, so javac copies its value into every class that reads it, and an edited
 * path reaches a caller only once that caller is recompiled. Most paths begin with api/retail/ and
 * have no leading slash, but several begin with a slash or another prefix, so each string must be
 * kept exactly as written.
 */
package com.sankuai.meituan.retail.order.modules.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description:API路径
 *
 */
public final class ApiPaths {
  /**
   * Static hook field of the Robust library; nothing in this class sets or reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    // Runs once when the class is initialized. Reading a path constant does not trigger it,
    // because compile-time constants are inlined instead of being read from the class.
    Paladin.record(1109255372649587158L);
  }

  public static final String UNPROCESSED_LIST_V2 = "api/retail/unprocessed/list/v2"; //进行中订单列表
  public static final String ORDER_DETAIL = "api/retail/order/detail"; //订单详情
  public static final String PROCESSED_LIST_V2 = "api/retail/processed/list/v2"; //已处理订单列表
  public static final String CONFIRM_ORDER = "api/retail/order/confirmOrder"; //接单
  public static final String PAY_FREIGHT = "api/retail/order/payFreight"; //添加运费
  public static final String PRE_ORDERS = "api/retail/order/pre/orders"; //预约订单列表
  public static final String ORDER_SEARCH = "api/retail/order/search";  //单号搜索
  public static final String YES_GOING = "api/retail/yesgoing"; //送货上门接口
  public static final String DISPATCH = "api/retail/dispatch";  //确认配送
  public static final String FOOD_DONE = "api/retail/fooddone"; //确认商品已准备完毕
  /**
   * Sits under api/retail/partRefund without the order segment that the other partial-refund paths
   * such as PART_REFUND_GET_AMOUNT carry, so the two groups share no common prefix.
   */
  public static final String PART_REFUND_APPLY = "api/retail/partRefund/apply";  //部分退款申请
  public static final String LOGISTICS_STATUS = "api/retail/logistics/status";  //获取物流状态
  public static final String LOGISTICS_CANCEL_NOT_ZB = "api/retail/logistics/cancel/notzb"; //物流取消但不找跑腿
  public static final String LOGISTICS_ORDER_SELF = "api/retail/logistics/order/self";  //自配送
  public static final String LOGISTICS_SELECT_NOT_ZB = "api/retail/logistics/select/notzb"; //物流选择但找跑腿(选择的时机对应于自配送)
  public static final String LOGISTICS_CANCEL_ZB_CONFIRM = "api/retail/logistics/cancel/zb/confirm";  //物流取消已找跑腿
  public static final String LOGISTICS_CANCEL_ZB_REASON_LIST = "api/retail/logistics/cancel/zb/reasonlist"; //取消理由列表
  public static final String LOGISTICS_CANCEL_KS_CONFIRM = "api/retail/logistics/cancel/ks/confirm"; //物流取消已找快送
  public static final String LOGISTICS_SELECT_ZB_V2 = "api/retail/logistics/select/zb/v2";  //选择找跑腿
  public static final String NEW_INTERVAL_INCREMENT = "api/retail/order/new/interval/increment";
  public static final String LOGISTICS_ORDER_CHANGE_SELF = "api/retail/logistics/orderchange/self";
  public static final String THIRD_LOGISTICS_RECORD = "api/retail/logistics/thirdLogistics/record";
  public static final String THIRD_LOGISTICS_PLATFORM_QUERY = "api/retail/logistics/thirdLogistics/platform/query";
  /**
   * Here v2 is a separate trailing segment, while STATUS_HISTORY_V2 glues its version onto the
   * last segment.
   */
  public static final String LOGISTICS_CANSUN_APPLY_V2 = "api/retail/logistics/cansun/apply/v2";
  public static final String LOGISTICS_CANSUN_GET_AMOUNT = "api/retail/logistics/cansun/getAmount";
  public static final String PART_REFUND_GET_AMOUNT = "api/retail/order/partRefund/getAmount";
  public static final String PART_REFUND_PREVIEW = "api/retail/order/partRefund/preView";
  /**
   * The three cycle partial-refund paths sit under api/retail/order/cycle/, but the apply path
   * reverses the order to apply/partRefund, so they share no prefix after cycle/.
   */
  public static final String CYCLE_PART_REFUND_FOOD_INFO = "api/retail/order/cycle/partRefund/foodInfo";
  public static final String CYCLE_APPLY_PART_REFUND = "api/retail/order/cycle/apply/partRefund";
  public static final String CYCLE_PART_REFUND_CAL_PRICE = "api/retail/order/cycle/partRefund/calPrice";
  /**
   * Holds the same string as PART_REFUND_PREVIEW. The two are separate constants, so editing one
   * leaves readers of the other on the old path.
   */
  public static final String PART_REFUND_PREVIEW_ALT = "api/retail/order/partRefund/preView";
  /**
   * Same string as PART_REFUND_APPLY, so both must be edited together to stay equal.
   */
  public static final String PART_REFUND_APPLY_ALT = "api/retail/partRefund/apply";
  /**
   * Same string as PART_REFUND_GET_AMOUNT.
   */
  public static final String PART_REFUND_GET_AMOUNT_ALT = "api/retail/order/partRefund/getAmount";
  /**
   * Differs from PART_REFUND_PREVIEW by an extra amount segment before preView, so it is a
   * separate endpoint.
   */
  public static final String PART_REFUND_AMOUNT_PREVIEW = "api/retail/order/partRefund/amount/preView";
  public static final String POI_CATEGORY_LOGO = "api/retail/poi/setting/category/logo";
  /**
   * The v5 order paths put the version right after order/, as in
   * api/retail/order/v5/unDeliver/orders, rather than at the end as the v2 list paths do.
   */
  public static final String UNDELIVER_ORDER_COUNT = "api/retail/order/v5/unDeliver/orderCount";
  public static final String UNDELIVER_ORDERS = "api/retail/order/v5/unDeliver/orders";
  public static final String CANSUN_ORDER_LIST = "api/retail/order/v5/cansunOrder/list";
  public static final String SETTLEMENT_STATISTICS_COUNT_AMOUNT = "api/retail/order/v5/settlement/statistics/count/amount";
  /**
   * Differs from PRIVACY_GET_V5_ORDER only by the retail segment, so the two are distinct
   * endpoints despite their matching tail.
   */
  public static final String ORDER_PRIVACY_GET = "api/retail/order/v5/privacy/get";
  public static final String MRECEIPT_V3 = "api/retail/order/mreceipt/v3";
  public static final String DELIVERING_AGREE_REFUND_AND_RETURN = "api/retail/order/deliveringReturn/agreeRefundAndReturn";
  public static final String DELIVERING_AGREE_RETURN_GOODS = "api/retail/order/deliveringReturn/agreeReturnGoods";
  /**
   * REJECT_REFUND_REASONS_V1 is this same path with /v1 appended.
   */
  public static final String REJECT_REFUND_REASONS = "api/retail/order/rejectRefund/reasons";
  public static final String REJECT_REFUND_REASONS_V1 = "api/retail/order/rejectRefund/reasons/v1";
  public static final String AGREE_APPLY_RETURN = "api/retail/order/agreeApplyReturn";
  public static final String USER_ORDERS = "api/retail/order/userOrders";
  public static final String SUPPLEMENT_INCREMENT_ORDERS = "api/retail/order/supplement/increment/orders";
  public static final String SUPPLEMENT_APPLY_REFUND = "api/retail/order/supplement/applyRefund";
  public static final String REFUND_HISTORY = "api/retail/order/refund/history";
  public static final String DAY_ORDERS = "api/retail/order/dayOrders";
  public static final String UNION_DELIVERY_PRE_PUSH_LOGISTICS = "api/retail/unionDelivery/prePushLogistics";
  public static final String UNION_DELIVERY_PUSH_ORDER_LOGISTICS = "api/retail/unionDelivery/pushOrderLogistics";
  public static final String CANCEL_ORDER = "api/retail/cancelOrder";
  /**
   * Privacy lookups are spread over four paths here: this one, GATHER_ORDER_PRIVACY_GET,
   * ORDER_PRIVACY_GET and PRIVACY_GET_V5_ORDER.
   */
  public static final String DISPATCHER_PRIVACY_GET = "api/retail/dispatcher/privacy/get";
  public static final String GATHER_ORDER_PRIVACY_GET = "api/retail/uni/gather/order/privacy/get";
  public static final String RIDER_POSITION = "api/retail/logistics/rider/position";
  public static final String ZB_DISTRIBUTION_CHECK = "api/retail/logistics/zbDistributionCheck";
  public static final String INSTANT_MESSAGE_CONDITION = "api/retail/instant/message/condition";
  /**
   * Starts with retail/api/, the reverse of the usual api/retail/ prefix, so any check keyed on
   * the usual prefix will not match it.
   */
  public static final String RELIEVED_PLAN_CARD_B = "retail/api/relieved/plan/card/B";
  public static final String INSTANT_MESSAGE_SEND_COMMODITY_SUPPORT = "api/retail/instant/message/send/commodity/support";
  public static final String PRINT_TYPE_GET = "api/retail/printer/v2/printType/get";
  public static final String PRINT_TYPE_SET = "api/retail/printer/v2/printType/set";
  /**
   * One of six paths here that begin with a slash. The others are ORDER_SETTING,
   * ORDER_FORMULA_DISPLAY and the three /api/retail/uni/ paths further down.
   */
  public static final String SYSTEM_REASONS = "/api/retail/system/reasons";
  public static final String AGREE_APPLY_REFUND = "api/retail/order/agreeApplyRefund";
  public static final String TASK_STATUS_QUERY = "api/retail/task/status/query";
  public static final String ORDER_SETTING = "/api/retail/order/setting";
  public static final String POI_MESSAGE_STREAM = "api/retail/poi/message/stream";
  public static final String REJECT_APPLY_RETURN = "api/retail/order/rejectApplyReturn";
  public static final String LOGISTICS_SELECT_ZB_ACTIVITY_MODULE = "api/retail/logistics/select/zb/activityMoudle";
  public static final String ORDER_REMIND_RIDER = "api/retail/logistics/order/remind/rider";
  public static final String CANCEL_PRE_TIPS = "api/retail/uni/order/cancel/pre/tips";
  public static final String QUERY_POI_GRAY = "api/retail/query/poi/gray";
  public static final String EXCEPTION_TAB_REMIND = "api/retail/uni/order/distribution/exceptionTab/remind";
  public static final String EXCEPTION_TAB_REMIND_SHUT = "api/retail/uni/order/distribution/exceptionTab/remind/shut";
  public static final String TAB_TIPS_GET = "api/retail/uni/order/tab/tips/get";
  public static final String REFUND_STOCKCLEAR_TIPS_CLOSE = "api/retail/uni/order/refund/stockclear/tips/close";
  public static final String MERCHANT_ENTER_INFO = "api/retail/openShop/enter/merchantEnterInfo";
  public static final String RECEIPT_ORDER_CLIENT_INFO = "api/retail/order/v5/receipt/order/clientInfo";
  public static final String REFUND_TIME_VERIFY = "api/retail/order/v5/refundTime/verify";
  public static final String SHIPPING_FEE_PREDICT_QUERY_V2 = "api/retail/logistics/shippingfee/predict/query/v2";
  /**
   * This path and REMINDER_ORDER_PROCESSED_V3 are both defined, each with its own path, so a
   * caller picks the version by choosing which constant to read.
   */
  public static final String REMINDER_ORDER_PROCESSED_V2 = "api/retail/reminderOrder/processed/v2";
  public static final String AUTO_DELAY_TIME_INFO = "api/retail/logistics/auto/delayTimeInfo";
  /**
   * Getting and updating the tip fee put the verb in different places, tipfee/get against
   * update/tipfee, so the two paths share only the logistics prefix.
   */
  public static final String TIP_FEE_GET = "api/retail/logistics/tipfee/get";
  public static final String TIP_FEE_UPDATE = "api/retail/logistics/update/tipfee";
  public static final String EVALUATION_SEARCH = "api/retail/logistics/evaluation/search";
  public static final String EVALUATION_ADD = "api/retail/logistics/evaluation/add";
  /**
   * zbDistributionPreview, zbDistributionInfo and zbDistributionCheck each keep the whole action
   * in one camel-case segment rather than in slash-separated parts.
   */
  public static final String ZB_DISTRIBUTION_PREVIEW = "api/retail/logistics/zbDistributionPreview";
  public static final String ZB_DISTRIBUTION_INFO = "api/retail/logistics/zbDistributionInfo";
  public static final String REMINDER_ORDER_PROCESSED_V3 = "api/retail/reminderOrder/processed/v3";
  public static final String POI_RATE_INFO = "api/retail/poi/rate/info";
  /**
   * Sits under api/order/v5 with no retail segment, unlike ORDER_FORMULA_DISPLAY just below, which
   * also begins with a slash.
   */
  public static final String COMMISSION_FORMULA_DISPLAY = "api/order/v5/commission/formula/display";
  public static final String ORDER_FORMULA_DISPLAY = "/api/retail/order/formula/display";
  public static final String INSTANT_MESSAGE_SWITCH_GET = "api/retail/instant/message/switch/get";
  public static final String PRINTER_ORDER_PRINT_INFO = "api/retail/printer/order/printInfo";
  public static final String PRINTER_QUERY_TEMPLATE_AND_CONFIG = "api/retail/printer/queryTemplAndConfig";
  public static final String DISPATCH_EXCEPTION_DELIVERY_AFTER_FIRST_INTERVENTION = "/api/retail/uni/order/dispatchException/deliveryAfterFirstIntervention";
  public static final String QUERY_QINGYUN_LINK_URL = "/api/retail/uni/delivery/queryQingyunLinkUrl";
  public static final String DISPATCH_EXCEPTION_PUSH_DELIVERY_FOUR_WHEEL = "/api/retail/uni/order/dispatchException/pushDeliveryForFourWheel";
  public static final String POI_AUTOACCEPT_INFO = "api/retail/poi/mAutoaccept/info";
  public static final String PRIVACY_GET_V5_ORDER = "api/order/v5/privacy/get";
  public static final String DELIVERY_COMPLETE = "api/retail/order/delivery/complete";

  /**
   * Sits under order/r/search/tag, a separate path from ORDER_SEARCH at api/retail/order/search.
   */
  public static final String ORDER_SEARCH_TAG = "api/retail/order/r/search/tag";
  public static final String ABNORMAL_REPORT = "api/retail/logistics/abnormal/report";

  public static final String REJECT_APPLY_REFUND = "api/retail/order/rejectApplyRefund";
  public static final String STATUS_HISTORY = "api/retail/logistics/status/history";
  /**
   * The version is glued onto the last segment as historyV2 rather than added as /v2.
   */
  public static final String STATUS_HISTORY_V2 = "api/retail/logistics/status/historyV2";
  public static final String SYSTEM_CUSTOM_URL_GET = "api/retail/system/customUrl/get";
  public static final String CANCEL_INFO = "api/retail/order/cancel/info";
  /**
   * The only entry with neither an api nor a retail segment.
   */
  public static final String MESSAGE_DETAIL = "message/detail";
  /**
   * Sits under api/order/v5 like COMMISSION_FORMULA_DISPLAY, while the settlement statistics path
   * sits under api/retail/order/v5.
   */
  public static final String SETTLEMENT_MONEY = "api/order/v5/settlement/money";

  public static final String JOINT_ORDER_PERIOD_QUERY = "api/retail/uni/poi/jointOrder/period/query";
  public static final String UNAUTHORIZED_TEXT = "api/retail/uni/permission/unauthorized/text";
}
