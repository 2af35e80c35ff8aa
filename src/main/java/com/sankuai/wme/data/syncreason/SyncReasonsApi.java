/*
 * Fetches the server's reason and prompt configuration and stores it locally. fetchReasons posts
 * the request and runs saveReasons on the decoded payload in doOnNext, before the response reaches
 * the subscriber. It then relays success or failure to an optional callback under the given tag.
 * saveReasons chooses between two cancel-reason lists based on whether the current store is
 * retail. It writes lists, one object and encrypted strings through SpManager.
 */
package com.sankuai.wme.data.syncreason;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.orderapi.bean.FeedbackCategory;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;

import com.sankuai.wme.order.today.logistic.LogisticsEvaluation;

import rx.Observable;
import rx.functions.Action1;

public final class SyncReasonsApi {

    public static final String TAG = "SyncReasonsApi";

    static {
        Paladin.record(8136103743160883341L);
    }

    public static void fetchReasons(final String tag, final ResponseSubscriber<BaseResponse> callback) {
        WMNetwork.a(WMNetwork.a(SyncReasonsApiService.class)
                .request()
                .doOnNext(new Action1<BaseResponse<SyncReasonsInfo>>() {
                    private void handleResponse(BaseResponse<SyncReasonsInfo> response) {
                        // If saving throws here, doOnNext turns that into an error, so handleError
                        // runs instead of onSuccess. A null data field is tolerated by
                        // saveReasons.
                        saveReasons(response.data);
                    }

                    // The raw parameter is passed on unchecked to the typed handleResponse.
                    @Override
                    public final void call(BaseResponse response) {
                        handleResponse(response);
                    }
                }), new ResponseSubscriber<BaseResponse<SyncReasonsInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<SyncReasonsInfo> response) {
                // With a null callback, the request still runs and the data is still saved.
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<SyncReasonsInfo>> responseWrapper) {
                // Base error handling always runs first, whether or not a callback is given.
                super.handleError(responseWrapper);
                if (callback != null) {
                    BaseResponse<SyncReasonsInfo> response = responseWrapper.response;
                    // A fresh untyped wrapper holds the server response when one exists, and
                    // otherwise the transport error.
                    ResponseWrapper wrapper = response != null ? new ResponseWrapper<>(response) : new ResponseWrapper<>(responseWrapper.error);
                    callback.handleError(wrapper);
                }
            }
        }, tag);

    }


    /**
     * Service for the sync endpoint, which sends a POST with no parameters.
     */
    public interface SyncReasonsApiService {
        String REASONS_PATH = "api/system/reasons";

        @POST(REASONS_PATH)
        Observable<BaseResponse<SyncReasonsInfo>> request();
    }

    @Keep
    public static class SyncReasonsInfo {

        /**
         * Used only for retail stores. Each id is copied into code before saving.
         */
        public ArrayList<CancelReason> cancel_reasons;

        /**
         * Used for every other store, including when no store is loaded.
         */
        public ArrayList<CancelReason> new_cancel_reasons;

        public RejectReasons reject_reasons;

        public ArrayList<ReminderReason> reminder_reasons;

        public ArrayList<LogisticsEvaluation> logisticsEvaluation;

        public String logisticsModifyPrompt;
        // 预下单预约订单引导文案
        public String preOrderReminderList;
        //客服链接
        public String kf_dianping_url;

        public String signProductTip;

        public String forceRefreshOrderTip;

        //反馈类别
        public ArrayList<FeedbackCategory> feedbackCategory;
    }

    /**
     * A null payload writes nothing. Otherwise every field is written, even a null one.
     */
    public static void saveReasons(SyncReasonsInfo reasonsInfo) {
        if (reasonsInfo != null) {
            Poi poi = PoiManager.getInstance().getPoi();
            // A null poi takes the else branch and stores new_cancel_reasons.
            if (poi != null && poi.isRetail()) { //只有零售用老的字段
                if (reasonsInfo.cancel_reasons != null) {
                    for (int i = 0; i < reasonsInfo.cancel_reasons.size(); i++) {
                        CancelReason reason = reasonsInfo.cancel_reasons.get(i);
                        // Mutates the list objects themselves before they are saved. For example,
                        // id "12" makes code "12".
                        reason.code = reason.id;
                    }
                }
                // Both branches save under the CancelReason class, so they share one slot, and the
                // store type at the latest sync decides which list is kept.
                SpManager.clearObservers().saveList(CancelReason.class, reasonsInfo.cancel_reasons);
            } else {
                SpManager.clearObservers().saveList(CancelReason.class, reasonsInfo.new_cancel_reasons);
            }
            // Saved as a single object, not as a list.
            SpManager.clearObservers().save(reasonsInfo.reject_reasons);

            SpManager.clearObservers().saveList(ReminderReason.class, reasonsInfo.reminder_reasons);

            SpManager.clearObservers().saveList(LogisticsEvaluation.class, reasonsInfo.logisticsEvaluation);

            SpManager.clearObservers().saveList(FeedbackCategory.class, reasonsInfo.feedbackCategory);

            // Five strings go through saveEncrypted. Two of them use literal keys that are not in
            // SyncReasonKeys.
            SpManager.clearObservers().saveEncrypted(SyncReasonKeys.PREORDER_REMINDER_LIST_KEY, reasonsInfo.preOrderReminderList);

            SpManager.clearObservers().saveEncrypted(SyncReasonKeys.LOGISTICS_MODIFY_PROMPT_KEY, reasonsInfo.logisticsModifyPrompt);

            SpManager.clearObservers().saveEncrypted("key_dian_ping_service_url", reasonsInfo.kf_dianping_url);

            SpManager.clearObservers().saveEncrypted("key_sign_product_tip", reasonsInfo.signProductTip);

            SpManager.clearObservers().saveEncrypted(SyncReasonKeys.FORCE_REFRESH_ORDER_TIPS_KEY, reasonsInfo.forceRefreshOrderTip);
        }
    }

    @WorkerThread
    private static void persistReasons(SyncReasonsInfo reasonsInfo) {
        saveReasons(reasonsInfo);
    }
}
