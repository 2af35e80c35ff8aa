/*
 * Collects the server endpoint paths as string constants and builds full URLs from them. buildUrl
 * puts a scheme and web host in front of a path. The host comes from the stored "webHost"
 * preference, or else from hostBase, and the scheme comes from WMNetwork; a leading slash on the
 * path is dropped so host and path meet in one slash. resolveUrl returns a URL that already has an
 * http or https scheme unchanged and passes anything else to buildUrl. getBaseUrl and withBaseHost
 * use WMNetwork's own base URL instead, and getSecondaryUrl and getTertiaryUrl return the web host
 * and the standby host as whole URLs. Nothing is cached, so each call reads the current settings.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.sp.SpManager;

public final class ApiUrls {

    /**
     * Every path here is relative, with no scheme or host, so resolveUrl always sends these
     * through buildUrl. Most have no leading slash, while a few begin with "/" and depend on
     * buildUrl dropping it against the host's trailing slash.
     */
    public static final String logisticsSelectZbV2 = "api/logistics/select/zb/v2";

    public static final String logisticsThirdCommitDistributor = "api/logistics/third/commit/distributor";

    public static final String logisticsUpdateTipfee = "api/logistics/update/tipfee";

    public static final String logisticsTipfeeGet = "api/logistics/tipfee/get";

    public static final String orderDispatch = "api/order/v5/dispatch";

    public static final String logisticsAbnormalReport = "api/logistics/abnormal/report";

    public static final String logisticsOrderchangeSelf = "api/logistics/orderchange/self";

    public static final String orderSupplementIncrementOrders = "api/order/v5/supplement/increment/orders";

    public static final String orderSupplementOrders = "api/order/v5/supplement/orders";

    public static final String orderNewIntervalIncrement = "api/order/v5/new/interval/increment";

    public static final String orderMreceiptV3 = "api/order/mreceipt/v3";

    public static final String orderReceiptClientInfo = "api/order/v5/receipt/order/clientInfo";

    public static final String orderFingerprintRecord = "api/order/fingerprint/m/record";

    public static final String alertHelpNewspush2 = "alert/help/newspush2";

    public static final String alertHelpNewspush1 = "alert/help/newspush1";

    public static final String poiSignalConfig = "api/poi/signal/config";

    public static final String orderYesgoing = "api/order/v5/yesgoing";

    public static final String logisticsCancelZbReasonList = "api/logistics/cancel/zb/reasonlist";

    public static final String orderAgreeApplyRefundV2 = "api/order/v5/agreeApplyRefund/v2";

    public static final String orderRejectApplyRefundV2 = "api/order/v5/rejectApplyRefund/v2";

    public static final String orderAgreeApplyRefundSla = "api/order/v5/agreeApplyRefund/sla";

    public static final String orderResponsibilityDetail = "api/order/v5/responsibility/detail";

    public static final String orderPrivacyGet = "api/order/v5/privacy/get";

    public static final String orderCansunList = "api/order/v5/cansunOrder/list";

    public static final String reminderOrderProcessedListV2 = "api/reminderOrder/processed/list/v2";
    public static final String reminderOrderUnprocessedListV2 = "api/reminderOrder/unprocessed/list/v2";

    public static final String hostBase = "bizapi.example/";

    public static final String orderRSearchTag = "api/order/v5/r/search/tag";

    public static final String orderDetail = "api/order/detail";

    public static final String orderCancelInfo = "api/order/cancel/info";

    public static final String poiMobileReport = "api/poi/mobile/report";

    public static final String logisticsRange = "api/logistics/range";

    public static final String logisticsZbDistributionCheck = "api/logistics/zbDistributionCheck";

    public static final String orderRejectRefundReasons = "api/order/v5/rejectRefund/reasons";

    public static final String orderResponsibilityList = "api/order/v5/responsibility/list";

    public static final String orderResponsibilityRules = "api/order/v5/responsibility/rules";

    public static final String orderResponsibilityRemindInfo = "api/order/v5/responsibility/remindInfo";

    public static final String orderResponsibilityConfirm = "api/order/v5/responsibility/confirm";

    public static final String orderCompensationNotices = "/gw/api/order/compensation/notices";

    public static final String orderCompensationSpecificationsGlobal = "/gw/api/order/compensation/specifications/global";

    public static final String unionDeliveryLogisticsInfo = "api/unionDelivery/logisticsInfo";

    public static final String unionDeliveryPrePushLogistics = "api/unionDelivery/prePushLogistics";

    public static final String unionDeliveryPushOrderLogistics = "api/unionDelivery/pushOrderLogistics";
    public static final String orderDispatcherPrivacyGet = "api/order/v5/dispatcher/privacy/get";

    public static final String poiV5OpenPoiInfo = "api/poi/v5/report/openPoiInfo";

    /**
     * Slash-prefixed like orderCompensationNotices, so buildUrl joins it the same way.
     */
    public static final String poiPicAndText = "/api/poi/v5/get/picAndText";

    public static final String waitMealIndexConfigGet = "/gw/api/r/waitMeal/index/config/get";

    public static final String orderPressureAfterMealGet = "/gw/api/r/orderPressure/afterMeal/get";

    public static final String waitMealPoiGrayNew = "/gw/api/r/waitMeal/poi/gray/new";

    /**
     * Same gw/ prefix as the compensation paths but without the leading slash, so buildUrl appends
     * it unchanged after the host's slash.
     */
    public static final String orderDetailCommon = "gw/api/order/detail/common";

    public static final String poiAutoacceptRemindInfo = "api/poi/mAutoaccept/remindinfo";

    public static final String orderUnDeliverOrders = "api/order/v5/unDeliver/orders";

    public static final String orderUnDeliverCount = "/api/order/v5/unDeliver/orderCount";

    public static final String poiUpdatePreOrderRemindTime = "api/poi/v5/updatePreOrderRemindTime";

    public static final String logisticsZbDistributionPreview = "api/logistics/zbDistributionPreview";

    public static final String logisticsThirdDistributionPreview = "api/logistics/third/distribution/preview";

    public static final String logisticsThirdQueryTipfee = "api/logistics/third/query/tipfee";

    public static final String logisticsThirdUpdateTipfee = "api/logistics/third/update/tipfee";

    public static final String logisticsThirdUpdateTipfeeQueryResult = "api/logistics/third/update/tipfee/queryResult";

    public static final String logisticsZbDistributionInfo = "api/logistics/zbDistributionInfo";

    public static final String poiMessageStream = "api/poi/v5/message/stream";

    public static final String poiWeightMarketingCheck = "api/poi/v5/weight/marketing/check";

    public static final String mobilePoiWeightOpen = "mobile/poi/weight/open";

    public static final String systemConfig = "api/system/config";

    public static final String logisticsCansunGetAmount = "api/logistics/cansun/getAmount";

    public static final String logisticsCansunApplyV2 = "api/logistics/cansun/apply/v2";

    public static final String systemPictureUpload = "api/system/picture/upload";

    public static final String orderSettlementMoney = "api/order/v5/settlement/money";

    public static final String orderSupplementApplyRefund = "api/order/supplement/applyRefund";

    public static final String orderRefundHistory = "api/order/refund/history";

    public static final String orderCustomerInfo = "api/order/v5/getCustomerOrderInfo";

    public static final String orderPreOrders = "api/order/v5/pre/orders";

    public static final String orderStatistics = "api/order/v5/statistics";

    public static final String orderRingRemindFailGuide = "api/order/v5/ring/remind/fail/guide";

    public static final String orderCancel = "api/order/v5/cancelOrder";

    public static final String orderSearch = "api/order/v5/search";

    public static final String poiUnreplyDialogueCount = "api/poi/v5/unreplydialogue/count";

    public static final String confirmOrder = "api/order/v5/confirmOrder";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shares the confirmOrder endpoint name but sits under the gw/phf prefix, so it resolves to a
     * different URL than confirmOrder.
     */
    public static final String confirmOrderGw = "gw/phf/api/order/v5/confirmOrder";

    public static final String foodDone = "api/order/v5/fooddone";


    public static final String printerPurchase = "printer/purchase";

    /**
     * The text after "#" is a URL fragment, which is not sent to the server as part of the request
     * path, so the request itself goes to printer/purchase.
     */
    public static final String printerPurchaseGprs = "printer/purchase#GPRS-printer";

    public static final String printerQa = "printer/qa";

    public static final String printerIntroduce = "v2/printer/introduce";

    public static final String printerListGet = "api/printer/printerList/get";

    public static final String poiPrebook = "api/poi/prebook";

    public static final String commissionFormulaDisplay = "api/order/v5/commission/formula/display";

    public static final String logisticsCancelNotZb = "api/logistics/cancel/notzb";

    public static final String logisticsCancelZbConfirm = "api/logistics/cancel/zb/confirm";

    public static final String logisticsCancelKsConfirm = "api/logistics/cancel/ks/confirm";

    public static final String logisticsThirdCancelConfirm = "api/logistics/third/cancel/confirm";

    public static final String logisticsThirdCancelQueryResult = "api/logistics/third/cancel/confirm/queryResult";

    public static final String logisticsEvaluationSearch = "api/logistics/evaluation/search";

    public static final String logisticsEvaluationAdd = "api/logistics/evaluation/add";

    public static final String logisticsShippingFeePredict = "api/logistics/shippingfee/predict/query/v2";

    public static final String logisticsStatus = "api/logistics/status";

    public static final String poiLogisticsShippingTime = "api/poi/v5/getLogisticsShippingTime";

    public static final String logisticsAutopush = "api/logistics/autopush";

    public static final String poiAutoacceptCheck = "api/poi/mAutoaccept/check";

    public static final String poiAutoacceptChange = "api/poi/mAutoaccept/change";

    public static final String logisticsSelectNotZb = "api/logistics/select/notzb";

    static {
        // Runs once when the class is initialised. Reading the String constants alone does not
        // trigger it, since literal static final Strings are compile-time constants inlined where
        // they are used.
        Paladin.record(-3041034773314484342L);
    }

    /**
     * The api base URL, ending in "/", to which the relative api paths are appended.
     */
    public static String getBaseUrl() {
        // Comes from WMNetwork rather than the stored webHost, so it can differ from the host
        // buildUrl uses.
        return WMNetwork.getInstance().getBaseUrl();
    }

    /**
     * A URL that already has a scheme is returned unchanged; a relative one goes through buildUrl.
     */
    public static String resolveUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        return buildUrl(url);
    }

    /**
     * Joins the path to WMNetwork's base URL by plain concatenation. Unlike buildUrl it removes no
     * slash, so a leading slash in the path is kept as given.
     */
    public static String withBaseHost(String path) {
        return String.format("%1$s%2$s", WMNetwork.getInstance().getBaseUrl(), path);
    }

    /**
     * Second host the old feedback screen's network diagnostic pings: the web host URL (the
     * stored webHost, else hostBase). Written for that caller (not the original).
     */
    public static String getSecondaryUrl() {
        // The result always ends with "/", because getBaseHost appends one to a stored host and
        // hostBase already has one.
        return getBaseHost();
    }

    /**
     * Third host the old feedback screen's network diagnostic pings: the standby api host.
     * Written for that caller (not the original).
     */
    public static String getTertiaryUrl() {
        // No slash is added after the standby host's URL, unlike getSecondaryUrl.
        return WMNetwork.getInstance().scheme + "://" + com.sankuai.wme.host.HostType.STANBY.getUrl();
    }

    /**
     * Builds the host prefix that buildUrl and getSecondaryUrl share. It reads the preference and
     * the scheme on every call, so a changed webHost takes effect on the next URL built.
     */
    private static String getBaseHost() {
        String webHost = SpManager.getInstance().getString("webHost", "");
        String scheme = WMNetwork.getInstance().scheme;

        String baseHost;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank preference falls
        // back to hostBase.
        if (!TextUtils.isEmpty(webHost)) {
            baseHost = scheme + "://" + webHost + "/";
        } else {
            baseHost = scheme + "://" + hostBase;
        }
        return baseHost;
    }


    /**
     * Joins a relative path to the web host from getBaseHost. Because that host always ends with
     * "/", paths with and without a leading slash give the same URL.
     */
    public static String buildUrl(String path) {
        String baseHost = getBaseHost();
        String url;

        // avoid a double slash between host and path
        if (baseHost != null && path != null && baseHost.endsWith("/") && path.startsWith("/")) {
            url = String.format("%1$s%2$s", baseHost, path.substring(1));
        } else {
            url = String.format("%1$s%2$s", baseHost, path);
        }
        return url;
    }
}
