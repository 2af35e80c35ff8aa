/*
 * Wraps the retail order service calls for after-sale work: agreeing to or rejecting returns and
 * refunds, pass order listing and completion, third-party logistics, refund by weight, and a few
 * lookups. Construction starts an asynchronous fetch of rejection tips and reasons.
 * ReasonListCallback writes the results back into this helper's public fields, and until it does,
 * buildRejectReasons and buildRefundReasons fill those lists from the local text arrays. The agree
 * and reject actions go through sendRequest with a Callback2, while the other calls hand a
 * caller-supplied ResponseSubscriber and an lct tag to WMNetwork.a.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.order.modules.order.flower.server.PreMakerPrivacyService;
import com.sankuai.meituan.retail.order.modules.order.logistics.domain.LogisticsPlatform;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsService;
import com.sankuai.meituan.retail.order.modules.order.model.Reason;
import com.sankuai.meituan.retail.order.modules.order.rate.RateInfo;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.model.RetailRejectRefundReason;
import com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.model.RefundByWeightPreview;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.RefundWeightMoney;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderPage;
import com.sankuai.meituan.retail.order.modules.pass.domain.model.PassOrderZip;
import com.sankuai.meituan.retail.order.modules.pass.domain.server.PassOrderService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.retail.RetailPreMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一个简单的订单逻辑封装代理类
 */
public final class OrderRefundHelper {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-641071610053169772L);
    }

    /**
     * Result hook for the agree and reject actions; sendRequest wraps it in an OrderVoCallback
     * together with the context, and it may be null there.
     */
    public interface Callback2 {

        /**
         * 服务器数据返回时被调用
         */
        void onResult(boolean success, BaseResponse<JSONObject> response);
    }

    /**
     * Offset for the ids of the locally built fallback reasons: index i in a text array gets id
     * 100000 + i. The reject list therefore uses 100000 to 100004 and the refund list 100000 to
     * 100007, so the two ranges overlap.
     */
    public static final int REASON_ID_BASE = 100000;
    /**
     * Same text as the default values of remark and reply below.
     */
    public static final String warningText = "建议您先联系用户协商处理，拒绝后若用户申诉通过，可能影响您的排名哦~";
    public static final String warningTextAlt = "建议您先联系用户协商处理，拒绝后若用户申诉通过，可能影响您的排名哦~";

    //拒绝退款-提示语
    public String remark = "建议您先联系用户协商处理，拒绝后若用户申诉通过，可能影响您的排名哦~";
    //拒绝退货-提示语
    public String reply = "建议您先联系用户协商处理，拒绝后若用户申诉通过，可能影响您的排名哦~";

    ///// 拒绝退款原因 //////
    //商家拒绝退货原因,无拒绝退货配置项时直接按同意退货/退款
    public List<Reason> rejectReasons = new ArrayList<>();
    //商家拒绝退款原因，如果无拒绝退款配置项时直接按同意退货/退款
    public List<Reason> refundReasons = new ArrayList<>();

    //是否已初始化
    public boolean initialized;

    /**
     * Assigned in the constructor only after the reason fetch has been started; loadReasons does
     * not use this field and creates its own RetailOrderService.
     */
    public RetailOrderService retailOrderService;

    /**
     * Created during field initialisation, before the constructor body runs.
     */
    public PassOrderService passOrderService = WMNetwork.a(PassOrderService.class);

    /**
     * 商家拒绝退货原因
     */
    public static final String[] rejectReasonTexts = new String[]{
            "已和用户沟通一致不退款",
            "收到货物有破损",
            "未收到货物",
            "买家未按要求寄出货物",
            "其他"
    };

    /**
     * 拒绝退款原因
     */
    public static final String[] refundReasonTexts = new String[]{
            "已和用户沟通一致不退货",
            "商品发出时完好",
            "商品没有问题，买家未举证",
            "商品没有问题，买家举证无效",
            "商品已经影响二次销售",
            "申请时间已经超过售后服务时限",
            "不支持买家主观原因的退换货",
            "其他"
    };

    /**
     * initialized is an instance field that starts false, so the check passes on each new helper
     * and every construction starts one reason request. The reason lists are filled later,
     * asynchronously, by ReasonListCallback.
     */
    public OrderRefundHelper() {
        //加载文案信息
        if (!initialized) {
            loadReasons();
            initialized = true;
        }
        retailOrderService = WMNetwork.a(RetailOrderService.class);
    }


    private void loadReasons() {
        // The results go to a ReasonListCallback holding this helper, and null is passed in the
        // lct position.
        WMNetwork.a(WMNetwork.a(RetailOrderService.class).getReason(), new ReasonListCallback(this), null);
    }

    /**
     * The refuse-refund tip: the default text, unless ReasonListCallback replaced it with the
     * goodsReasons tips.
     */
    private String getRemark() {
        return remark;
    }


    /**
     * The refuse-return tip: the default text, unless ReasonListCallback replaced it with the
     * refundReasons tips.
     */
    private String getReply() {
        return reply;
    }

    /**
     * Returns the live field list, not a copy. If the list is still empty (no server reasons yet,
     * or the fetch failed), it appends one Reason per rejectReasonTexts entry; for example, index
     * 4 "其他" gets id 100004. A later successful fetch replaces the field, and any list already
     * handed out keeps its local entries.
     */
    @NonNull
    public List<Reason> buildRejectReasons() {
        if (rejectReasons.isEmpty()) {
            // 接口未返回拒绝退货原因数据，取本地数据
            for (int i = 0; i < rejectReasonTexts.length; i++) {
                Reason reason = new Reason();
                reason.id = REASON_ID_BASE + i;
                reason.remark = rejectReasonTexts[i];
                rejectReasons.add(reason);
            }
        }
        return rejectReasons;
    }

    /**
     * Same fallback as buildRejectReasons but taken from refundReasonTexts, giving ids 100000 to
     * 100007. ReasonListCallback replaces this field with goodsReasons data when that data is
     * non-empty.
     */
    @NonNull
    public List<Reason> buildRefundReasons() {
        if (refundReasons.isEmpty()) {
            // 接口未返回拒绝退款原因数据，取本地数据
            for (int i = 0; i < refundReasonTexts.length; i++) {
                Reason reason = new Reason();
                reason.id = REASON_ID_BASE + i;
                reason.remark = refundReasonTexts[i];
                refundReasons.add(reason);
            }
        }
        return refundReasons;
    }

    /**
     * 同意退货
     */
    public final void agreeReturn(Context context, Order order, Callback2 callback) {
        // When the order or its refundOtherInfos is null, the method returns without sending
        // anything and without calling the callback.
        if (isInvalidOrder(order)) {
            return;
        }
        // The order's view_id and the refund view id from refundOtherInfos identify the after-sale
        // request.
        sendRequest(context, retailOrderService.agreeReturn(order.view_id, order.refundOtherInfos.getRefundViewId()), callback);
    }

    /**
     * 同意售后
     */
    public final void agreeRefundAndReturn(Context context, Order order, Callback2 callback) {
        if (isInvalidOrder(order)) {
            return;
        }
        sendRequest(context, retailOrderService.agreeRefundAndReturn(order.view_id, order.refundOtherInfos.getRefundViewId()), callback);
    }

    /**
     * 同意退款
     */
    public final void agreeRefund(Context context, Order order, Callback2 callback) {
        if (isInvalidOrder(order)) {
            return;
        }
        // Unlike agreeReturn, this also sends the refund's service type from refundOtherInfos.
        sendRequest(context, retailOrderService.agreeRefund(order.view_id,
                order.refundOtherInfos.getRefundViewId(),
                order.refundOtherInfos.getServiceType()), callback);
    }

    /**
     * Checks only for a null order, since refundOtherInfos is not read here; rcId is passed
     * through exactly as given.
     */
    public final void agreeReturnGoods(Context context, Order order, String rcId, Callback2 callback) {
        if (order == null) {
            return;
        }
        sendRequest(context, retailOrderService.agreeReturnGoods(order.view_id, rcId), callback);
    }


    /**
     * Shared path for the agree and reject actions. The request observable goes to WMNetwork.a
     * with an OrderVoCallback built from the context and the nullable callback, and null is passed
     * in the lct position.
     */
    private void sendRequest(Context context, Observable<BaseResponse<JSONObject>> single, @Nullable Callback2 callback) {
        WMNetwork.a(single, new OrderVoCallback(context, callback), null);
    }

    /**
     * 拒绝申请售后
     */
    public final void rejectReturn(Context context, HashMap<String, String> rejectParams, Callback2 callback) {
        // The caller builds the whole parameter map; it is forwarded unchanged, with no order
        // check.
        sendRequest(context, retailOrderService.rejectReturn(rejectParams), callback);
    }

    /**
     * 拒绝申请售后（申请仅退款）
     */
    public final void rejectRefund(Context context, HashMap<String, String> rejectParams, Callback2 callback) {
        // Same pass-through as rejectReturn, sent through rejectRefund instead.
        sendRequest(context, retailOrderService.rejectRefund(rejectParams), callback);
    }

    /**
     * 订单或其退款信息为空时返回true
     */
    private boolean isInvalidOrder(@Nullable Order order) {
        return order == null || order.refundOtherInfos == null;
    }

    /**
     * 验收单列表
     */
    public void queryPassList(boolean passStatus, String passDate, int pageNum, int pageSize, boolean allGoodTab, String lct, ResponseSubscriber<BaseResponse<PassOrderPage>> observer) {
        // Flags are sent as strings. passStatus true becomes "1" and false "0"; allGoodTab true
        // sends wholeAftersaleShowType 1, and false sends 2.
        HashMap<String, String> params = new HashMap<>();
        params.put("passStatus", passStatus ? "1" : "0");
        params.put("passDate", passDate);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("wholeAftersaleShowType", String.valueOf(allGoodTab ? 1 : 2));

        WMNetwork.a(passOrderService.getList(params), observer, lct);
    }

    private void queryPassZip(String passDate, boolean allGoodTab, int pageSize, String lct, ResponseSubscriber<PassOrderZip> observer) {

        // The first map asks for passStatus 0 and always for page 1, so the combined result holds
        // at most pageSize entries of each status.
        HashMap<String, String> params = new HashMap<>();
        params.put("passStatus", "0");
        params.put("passDate", passDate);
        params.put("pageNum", "1");
        params.put("pageSize", String.valueOf(pageSize));
        params.put("wholeAftersaleShowType", String.valueOf(allGoodTab ? 1 : 2));

        // The copy keeps the two requests' maps separate, so setting passStatus to 1 here leaves
        // the first request at 0.
        HashMap<String, String> params1 = new HashMap<>(params);
        params1.put("passStatus", "1");

        // Each request subscribes on the io scheduler and delivers on the Android main thread.
        Observable<BaseResponse<PassOrderPage>> single1 = passOrderService.getList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observable<BaseResponse<PassOrderPage>> single2 = passOrderService.getList(params1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // zip emits once both pages have arrived and pairs the status-0 page with the status-1
        // page through PassOrderZipFunc. An error from either request ends the zipped stream with
        // that error.
        Observable single = Observable.zip(single1, single2, new PassOrderZipFunc(this));

        WMNetwork.a(single, observer, lct);
    }


    /**
     * 完成验收
     *
     * @param pickUpOrderId 验收单id
     */
    private void finishPass(long pickUpOrderId, String lct, ResponseSubscriber<StringResponse> observer) {
        // Only pickUpOrderId is sent; the observer receives the outcome.
        WMNetwork.a(passOrderService.finishPass(pickUpOrderId), observer, lct);
    }

    /**
     * 设置验收配置
     */
    public void setPassConfig(int reportTime, int showTime, String lct, ResponseSubscriber<StringResponse> observer) {
        WMNetwork.a(passOrderService.setPassConfig(reportTime, showTime), observer, lct);
    }

    /**
     * 商家拒绝退款原因
     */
    public void fetchRejectRefundReasons(String orderViewId, String lct, ResponseSubscriber<BaseResponse<List<RetailRejectRefundReason>>> subscriber) {
        // The view id goes into a one-entry map under the key orderViewId.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderViewId", orderViewId);
        WMNetwork.a(retailOrderService.fetchRejectRefundReason(params), subscriber, lct);
    }

    /**
     * 设置自有物流信息
     *
     * @param orderViewId             订单viewId
     * @param logisticsPlatformCode   物流平台代码
     * @param courierName             配送员姓名
     * @param courierPhone            配送员真实手机号
     * @param courierPrivacyPhone     配送员隐私号码
     */
    public void save3rdLogistics2(String lct, long orderViewId,
                              String logisticsPlatformCode,
                              String courierName,
                              String courierPhone,
                              String courierPrivacyPhone,
                              ResponseSubscriber<BaseResponse<JSONObject>> observer) {
        HashMap<String, String> params = new HashMap<>();
        // The numeric view id is sent as its decimal string.
        params.put("orderViewId", String.valueOf(orderViewId));
        params.put("logisticsPlatformCode", logisticsPlatformCode);
        params.put("courierName", courierName);
        params.put("courierPhone", courierPhone);
        // courierPrivacyPhone is sent only when the current retail POI reports isMedicalPoi; for
        // other stores it is dropped even when given.
        if (RestaurantManager.getRetailPoiInfo().isMedicalPoi()) {
            params.put("courierPrivacyPhone", courierPrivacyPhone);
        }
        // Names courierPhone under the wm_b_encrypt_param_collect key, alongside the phone value
        // itself.
        params.put("wm_b_encrypt_param_collect", "courierPhone");

        WMNetwork.a(WMNetwork.a(LogisticsService.class)
                .save3rdLogistics(params), observer, lct);
    }

    /**
     * 获取三方配送商信息
     */
    public void get3rdLogisticsPlatform2(String lct, ResponseSubscriber<BaseResponse<List<LogisticsPlatform>>> observer) {
        // Takes no parameters; the observer receives the list of platforms.
        WMNetwork.a(WMNetwork.a(LogisticsService.class)
                .get3rdLogisticsPlatform(), observer, lct);
    }


    private void fetchRefundByWeight(long orderViewId, int refundType, String lct, ResponseSubscriber<BaseResponse<RefundByWeightPreview>> subscriber) {
        // refundType is passed through unchanged together with the order's view id.
        WMNetwork.a(retailOrderService.fetchRefundByWeightList(orderViewId, refundType), subscriber, lct);
    }

    public void refundByWeight(long orderViewId, int refundType, List<WeightRefundDetailParam> details, String sellerRefundRemark, String lct, ResponseSubscriber<BaseResponse<JSONObject>> subscriber) {
        // details is converted by JsonUtils2.toJson10 and sent as one argument, together with the
        // seller's remark.
        WMNetwork.a(retailOrderService.refundByWeight(orderViewId, refundType, JsonUtils2.toJson10(details), sellerRefundRemark), subscriber, lct);
    }

    public void fetchRefundByWeightAmount(long orderViewId, int refundType, List<WeightRefundDetailParam> details, String lct, ResponseSubscriber<BaseResponse<List<RefundWeightMoney>>> subscriber) {
        // Uses the same conversion of details as refundByWeight but sends no remark; the response
        // carries a list of RefundWeightMoney.
        WMNetwork.a(retailOrderService.refundByWeightAmount(orderViewId, refundType, JsonUtils2.toJson10(details)), subscriber, lct);
    }

    /**
     * 蛋糕花束顾客信息
     *
     * @param orderViewId 订单ID
     */
    private void fetchPreMaker(String lct, long orderViewId, ResponseSubscriber<BaseResponse<RetailPreMaker>> subscriber) {
        // Creates a PreMakerPrivacyService for this call instead of keeping one on the helper.
        WMNetwork.a(WMNetwork.a(PreMakerPrivacyService.class).get(orderViewId), subscriber, lct);
    }

    /**
     * 抽成信息
     */
    private void fetchRateInfo(String lct, ResponseSubscriber<BaseResponse<RateInfo>> subscriber) {
        WMNetwork.a(retailOrderService.getRateInfo(), subscriber, lct);
    }

    /**
     * 商家确认发货
     */
    private void confirmSend(String lct, String viewId, ResponseSubscriber<BaseResponse<JSONObject>> subscriber) {
        // Only the view id is sent; the subscriber receives the response.
        WMNetwork.a(retailOrderService.confirmSend(viewId), subscriber, lct);
    }
}
