/*
 * Fetches order-related reason lists and prompt texts from the server and stores them locally
 * through SpManager. requestReasons gets a SyncReasonsApiService from WMNetwork and sends its
 * POST; on success cacheReasons writes the payload and only then is the optional callback told,
 * and on failure the error is rewrapped for that callback. What is cached as cancel reasons
 * depends on the current POI: retail shops get cancel_reasons with each code replaced by its id,
 * others get new_cancel_reasons. Every method with a body first offers the call to PatchProxy
 * through changeQuickRedirect.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;
import com.sankuai.wme.order.today.remind.ReminderReason;
import com.sankuai.wme.orderapi.bean.FeedbackCategory;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;

import rx.Observable;

public final class SyncReasonsApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * request() POSTs to the relative path api/system/reasons and returns an Observable of the
     * wrapped payload; WMNetwork.getService builds the implementation.
     */
    public interface SyncReasonsApiService {
        @POST("api/system/reasons")
        Observable<BaseResponse<SyncReasonsInfo>> request();
    }

    @Keep
    public static class SyncReasonsInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Cancel list cached for non-retail POIs; cancel_reasons below serves retail ones.
         */
        public ArrayList<CancelReason> new_cancel_reasons;
        public RejectReasons reject_reasons;
        public ArrayList<ReminderReason> reminder_reasons;
        public ArrayList<LogisticsEvaluation> logisticsEvaluation;//配送评价数据
        public ArrayList<FeedbackCategory> feedbackCategory;//反馈类型
        /**
         * These strings are stored verbatim by putString, but not always under their own names:
         * kf_dianping_url goes to key_dian_ping_service_url, signProductTip to
         * key_sign_product_tip and forceRefreshOrderTip to key_force_refresh_order_tips.
         */
        public String preOrderReminderList;
        public String logisticsModifyPrompt;
        public String kf_dianping_url;//客服url
        public String forceRefreshOrderTip;
        public String signProductTip;
        public ArrayList<CancelReason> cancel_reasons; //取消原因
    }

    /**
     * Holds only the PatchProxy check; the working members are static, so instances carry no
     * state.
     */
    public SyncReasonsApi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7910aec389b0bae6bf7e89659c4f5c72", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7910aec389b0bae6bf7e89659c4f5c72", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null payload is skipped entirely, leaving earlier cached values as they were. Otherwise
     * lists go through saveList keyed by element class, reject_reasons through save, and strings
     * through putString under fixed keys.
     */
    private static void cacheReasons(SyncReasonsInfo syncReasonsInfo) {
        if (PatchProxy.isSupport(new Object[]{syncReasonsInfo}, null, changeQuickRedirect, true, "0700132b46e40652bb63fcb8824266f5", 4611686018427387904L, new Class[]{SyncReasonsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{syncReasonsInfo}, null, changeQuickRedirect, true, "0700132b46e40652bb63fcb8824266f5", new Class[]{SyncReasonsInfo.class}, Void.TYPE);
            return;
        }
        if (syncReasonsInfo != null) {
            // A missing POI counts as non-retail, so new_cancel_reasons is cached.
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            ArrayList cancel_reasons;
            if (poiInfo != null && poiInfo.isRetail()) {
                // The loop below mutates the payload's own CancelReason objects in place, e.g. an
                // entry with id 7 and code 2 leaves with code 7; a null list skips the loop and
                // null is passed on to saveList.
                cancel_reasons = syncReasonsInfo.cancel_reasons;
                // retail reasons are keyed by id
                for (int i = 0; cancel_reasons != null && i < cancel_reasons.size(); i++) {
                    ((CancelReason) cancel_reasons.get(i)).code = ((CancelReason) cancel_reasons.get(i)).id;
                }
            } else {
                cancel_reasons = syncReasonsInfo.new_cancel_reasons;
            }
            // Whichever list was chosen, null included, goes to saveList under CancelReason.class.
            SpManager.getInstance().saveList(CancelReason.class, cancel_reasons);
            RejectReasons rejectReasons = syncReasonsInfo.reject_reasons;
            // reject_reasons is a single object, so it is stored with save rather than saveList.
            SpManager.getInstance().save(rejectReasons);
            ArrayList reminder_reasons = syncReasonsInfo.reminder_reasons;
            SpManager.getInstance().saveList(ReminderReason.class, reminder_reasons);
            ArrayList logisticsEvaluation = syncReasonsInfo.logisticsEvaluation;
            SpManager.getInstance().saveList(LogisticsEvaluation.class, logisticsEvaluation);
            ArrayList feedbackCategory = syncReasonsInfo.feedbackCategory;
            SpManager.getInstance().saveList(FeedbackCategory.class, feedbackCategory);
            SpManager.getInstance().putString("preOrderReminderList", syncReasonsInfo.preOrderReminderList);
            SpManager.getInstance().putString("logisticsModifyPrompt", syncReasonsInfo.logisticsModifyPrompt);
            SpManager.getInstance().putString("key_dian_ping_service_url", syncReasonsInfo.kf_dianping_url);
            SpManager.getInstance().putString("key_sign_product_tip", syncReasonsInfo.signProductTip);
            SpManager.getInstance().putString("key_force_refresh_order_tips", syncReasonsInfo.forceRefreshOrderTip);
        }
    }

    /**
     * callback may be null; url is handed unchanged to WMNetwork.sendRequest after the callback.
     * The caller gets onNext only after cacheReasons has run for that response.
     */
    private static void requestReasons(String url, final ResponseCallback<BaseResponse> callback) {
        if (PatchProxy.isSupport(new Object[]{url, callback}, null, changeQuickRedirect, true, "e8b41bd23b6281d1372025957cb44bf3", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, callback}, null, changeQuickRedirect, true, "e8b41bd23b6281d1372025957cb44bf3", new Class[]{String.class, ResponseCallback.class}, Void.TYPE);
        } else {
            // The inner callback is typed for BaseResponse<SyncReasonsInfo> while the caller's
            // uses the raw BaseResponse, which is why results are forwarded by hand below.
            WMNetwork.sendRequest(WMNetwork.getService(SyncReasonsApiService.class).request(), new ResponseCallback<BaseResponse<SyncReasonsInfo>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull BaseResponse<SyncReasonsInfo> baseResponse) {
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7fffc7724453a906a6165293cec76909", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "7fffc7724453a906a6165293cec76909", new Class[]{BaseResponse.class}, Void.TYPE);
                        return;
                    }
                    // data may be null; cacheReasons then stores nothing, yet onNext still reaches
                    // the caller.
                    SyncReasonsInfo info = baseResponse.data;
                    SyncReasonsApi.cacheReasons(info);
                    if (callback != null) {
                        callback.onNext(baseResponse);
                    }
                }

                @Override
                public final void onErrorResponse(@NonNull ResponseError<BaseResponse<SyncReasonsInfo>> responseError) {
                    if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "b295ea0349fdd7656fc2e61b1442b860", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "b295ea0349fdd7656fc2e61b1442b860", new Class[]{ResponseError.class}, Void.TYPE);
                    } else {
                        // The base class's handling runs before the caller is notified.
                        super.onErrorResponse(responseError);
                        if (callback != null) {
                            // A new ResponseError is built for the caller's type, carrying the
                            // response when one exists and otherwise the underlying error.
                            callback.onErrorResponse(responseError.response != null ? new ResponseError<>(responseError.response) : new ResponseError<>(responseError.error));
                        }
                    }
                }
            }, url);
        }
    }

    /**
     * Runs the same selection and storage as cacheReasons: null does nothing, retail POIs get
     * cancel_reasons with ids copied into codes, others new_cancel_reasons, and the remaining
     * fields land under the same SpManager keys.
     */
    private static void cacheReasonsAlt(SyncReasonsInfo syncReasonsInfo) {
        if (PatchProxy.isSupport(new Object[]{syncReasonsInfo}, null, changeQuickRedirect, true, "0700132b46e40652bb63fcb8824266f5", 4611686018427387904L, new Class[]{SyncReasonsInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{syncReasonsInfo}, null, changeQuickRedirect, true, "0700132b46e40652bb63fcb8824266f5", new Class[]{SyncReasonsInfo.class}, Void.TYPE);
            return;
        }
        if (syncReasonsInfo != null) {
            // No POI info is handled as non-retail here too.
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            ArrayList cancel_reasons;
            if (poiInfo != null && poiInfo.isRetail()) {
                cancel_reasons = syncReasonsInfo.cancel_reasons;
                // retail reasons are keyed by id
                for (int i = 0; cancel_reasons != null && i < cancel_reasons.size(); i++) {
                    ((CancelReason) cancel_reasons.get(i)).code = ((CancelReason) cancel_reasons.get(i)).id;
                }
            } else {
                cancel_reasons = syncReasonsInfo.new_cancel_reasons;
            }
            // The chosen list goes to saveList as it is, even when null.
            SpManager.getInstance().saveList(CancelReason.class, cancel_reasons);
            RejectReasons rejectReasons = syncReasonsInfo.reject_reasons;
            SpManager.getInstance().save(rejectReasons);
            ArrayList reminder_reasons = syncReasonsInfo.reminder_reasons;
            SpManager.getInstance().saveList(ReminderReason.class, reminder_reasons);
            ArrayList logisticsEvaluation = syncReasonsInfo.logisticsEvaluation;
            SpManager.getInstance().saveList(LogisticsEvaluation.class, logisticsEvaluation);
            ArrayList feedbackCategory = syncReasonsInfo.feedbackCategory;
            SpManager.getInstance().saveList(FeedbackCategory.class, feedbackCategory);
            // Same fixed keys as cacheReasons, so both methods write the same stored entries and
            // the later call wins.
            SpManager.getInstance().putString("preOrderReminderList", syncReasonsInfo.preOrderReminderList);
            SpManager.getInstance().putString("logisticsModifyPrompt", syncReasonsInfo.logisticsModifyPrompt);
            SpManager.getInstance().putString("key_dian_ping_service_url", syncReasonsInfo.kf_dianping_url);
            SpManager.getInstance().putString("key_sign_product_tip", syncReasonsInfo.signProductTip);
            SpManager.getInstance().putString("key_force_refresh_order_tips", syncReasonsInfo.forceRefreshOrderTip);
        }
    }
}
