/*
 * Fetches one page of undelivered orders from the workbench service and hands it to the presenter
 * callback, while applying an incremental order sync carried in the same response. onRequest
 * builds the query map from the stored sync times and the paging fields of the query, then sends
 * the request under the presenter's tag. On success the JSON body is parsed on a background
 * thread: the supplement part goes through syncOrders, which writes changed and new orders into
 * the local repository and advances the stored sync times, and the pre-orders part becomes an
 * UndeliverOrdersResult delivered on the UI thread. Errors and unparseable bodies end with
 * onComplete instead of onResult. The sync times read in onRequest are the ones syncOrders writes,
 * so each request carries the sync point of the last fully stored sync.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.quality.ApiReporter;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Tagged presenter whose request is the paging query and whose response is the parsed page; the
 * tag given to the constructor is also the network request tag and the tag handed to the
 * repository when saving changes.
 */
public final class UndeliverOrdersUseCase
        extends TaggedPresenter<UndeliverOrdersUseCase.UndeliverOrdersQuery, UndeliverOrdersUseCase.UndeliverOrdersResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ApiReporter apiReporter;

    static {
        Paladin.record(4710981048206712038L);
    }

    /**
     * Preference keys for the creation-time and update-time sync marks; onRequest reads them,
     * treating 0 as never synced, and syncOrders writes them with saveEncrypted.
     */
    public static final String KEY_ORDER_SYNC_CTIME = "key_order_sync_ctime";
    public static final String KEY_ORDER_SYNC_UTIME = "key_order_sync_utime";

    public static final class UndeliverOrdersQuery implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * pageNum drives paging: lastDeliverTime is sent only when pageNum is above 1, and an
         * empty or null maskOrderId is left out of the request.
         */
        public int pageNum;
        public long lastDeliverTime;
        public String maskOrderId;
    }

    public static final class UndeliverOrdersResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Order> orders;
        public int pageNum;
        public long lastDeliverTime;
        /**
         * These defaults survive only when the constructor gets null, leaving orders null, hasMore
         * true and maskOrderId empty; with a JSON object a missing hasMore becomes false and a
         * missing pageNum becomes -1.
         */
        public String maskOrderId = "";
        public boolean hasMore = true;

        public UndeliverOrdersResult(JSONObject jSONObject) {
            if (jSONObject == null) {
                return;
            }
            this.orders = Order.parseOrders(jSONObject.optJSONArray("wmOrderVoList"));
            this.hasMore = jSONObject.optBoolean("hasMore", false);
            this.pageNum = jSONObject.optInt("pageNum", -1);
            this.lastDeliverTime = jSONObject.optLong("lastDeliverTime", 0L);
            this.maskOrderId = jSONObject.optString("maskOrderId", "");
        }
    }

    /**
     * The tag is passed to the base presenter and reused as the request tag and the repository
     * tag.
     */
    public UndeliverOrdersUseCase(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect reports support for this call, it handles the call and the body is
        // skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "722d62ea0253a92e417e2b1f3be9c150", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "722d62ea0253a92e417e2b1f3be9c150");
        } else {
            this.apiReporter = new ApiReporter(getClass());
        }
    }

    @Override
    public final void onRequest(@Nullable UndeliverOrdersQuery undeliverOrdersQuery) {
        Object[] objArr = {undeliverOrdersQuery};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93cd7577bfcf0a2563e80fbf20d92982", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93cd7577bfcf0a2563e80fbf20d92982");
        } else if (undeliverOrdersQuery == null) {
        } else {
            // A stored 0 becomes an empty string and is left out of the map, so ctime 0 with utime
            // 5000 sends only synUtime=5000.
            long j = SpManager.getInstance().getLong(KEY_ORDER_SYNC_CTIME, 0L);
            long j2 = SpManager.getInstance().getLong(KEY_ORDER_SYNC_UTIME, 0L);
            final HashMap<String, String> hashMap = new HashMap<>();
            String str = "";
            String valueOf = j == 0 ? str : String.valueOf(j);
            if (j2 != 0) {
                str = String.valueOf(j2);
            }
            if (!TextUtils.isEmpty(valueOf)) {
                hashMap.put("synCtime", valueOf);
            }
            if (!TextUtils.isEmpty(str)) {
                hashMap.put("synUtime", str);
            }
            // Page 1 or lower always sends "0"; page 3 with lastDeliverTime 12345 sends "12345".
            if (undeliverOrdersQuery.pageNum > 1) {
                hashMap.put("lastDeliverTime", String.valueOf(undeliverOrdersQuery.lastDeliverTime));
            } else {
                hashMap.put("lastDeliverTime", "0");
            }
            if (!TextUtils.isEmpty(undeliverOrdersQuery.maskOrderId)) {
                hashMap.put("maskOrderId", undeliverOrdersQuery.maskOrderId);
            }
            hashMap.put("pageNum", String.valueOf(undeliverOrdersQuery.pageNum));
            // Page size and view id are fixed for every request.
            hashMap.put("size", "20");
            hashMap.put("orderViewId", "0");
            // Kept in a final local so the subscriber can hand the same observable to apiReporter.
            final Observable undeliverOrders = WMNetwork.getService(WorkbenchService.class).getUndeliverOrders(hashMap);
            WMNetwork.request(undeliverOrders, new ResponseSubscriber<BaseResponse<String>>() {
                @Override
                public final void onSuccess(@NonNull final BaseResponse<String> baseResponse) {
                    // A body with null data ends the request without a result and without a
                    // success report.
                    if (baseResponse.data == null) {
                        UndeliverOrdersUseCase.this.callback.onComplete();
                    } else {
                        // Parse the response off the UI thread, then deliver the result on the UI thread
                        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    JSONObject jSONObject = new JSONObject(baseResponse.data);
                                    // The sync part is applied before the result is built, so
                                    // local storage is updated before the page reaches the
                                    // callback; a missing wmPreOrdersVo yields a result built from
                                    // null with the defaults above.
                                    JSONObject optJSONObject = jSONObject.optJSONObject("wmOrderSupplementOrdersVo");
                                    final JSONObject optJSONObject2 = jSONObject.optJSONObject("wmPreOrdersVo");
                                    if (optJSONObject != null) {
                                        AppLogger.logDebug("OrderLogisticsFragment", "parseSyncOrder ");
                                        syncOrders(optJSONObject);
                                    }
                                    final UndeliverOrdersResult undeliverOrdersResult = new UndeliverOrdersResult(optJSONObject2);
                                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                        @Override
                                        public final void run() {
                                            // Posted back to the UI thread so the callback never
                                            // runs on the background thread that parsed the body.
                                            UndeliverOrdersUseCase.this.callback.onResult(undeliverOrdersResult);
                                        }
                                    });
                                } catch (JSONException e) {
                                    // A body that is not a JSON object ends the request with
                                    // onComplete, also on the UI thread.
                                    AppLogger.logThrowableWithTag(e);
                                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                        @Override
                                        public final void run() {
                                            UndeliverOrdersUseCase.this.callback.onComplete();
                                        }
                                    });
                                }
                            }
                        });
                        // Runs right after posting the parse task, so it does not wait for parsing
                        // and reports the raw body even if parsing later fails.
                        UndeliverOrdersUseCase.this.apiReporter.reportSuccess(undeliverOrders, baseResponse.data);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<String>> responseWrapper) {
                    // Base error handling runs first, then the callback ends without a result,
                    // then the failure is reported.
                    super.handleError(responseWrapper);
                    UndeliverOrdersUseCase.this.callback.onComplete();
                    UndeliverOrdersUseCase.this.apiReporter.reportFailure(undeliverOrders, responseWrapper);
                }
            }, this.tag);
        }
    }

    // Stores changed and new orders locally; the sync times are saved only when all of them were stored.
    private void syncOrders(JSONObject jSONObject) {
        // True when every change was stored, or when there were no changes.
        boolean z;
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "77eec327dc0a9b0d147d551d3dda2f3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "77eec327dc0a9b0d147d551d3dda2f3e");
            return;
        }
        final long optLong = jSONObject.optLong("orderSynCtime");
        final long optLong2 = jSONObject.optLong("orderSynUtime");
        // When OrderUtil.isSyncTimeNewer rejects the pair, the method returns without touching the
        // clock difference, the repository, the stored marks or the order listeners.
        if (!OrderUtil.isSyncTimeNewer(optLong, optLong2)) {
            return;
        }
        final long optLong3 = jSONObject.optLong("serverTime");
        // The server time updates the local clock difference before any order is saved.
        TimeUtil2.updateTimeDiff(AppEnv.getAppContext(), optLong3);
        final JSONArray optJSONArray = jSONObject.optJSONArray("changes");
        final JSONArray optJSONArray2 = jSONObject.optJSONArray("news");
        // The update runs on the ORDER thread while this background thread blocks up to 30 seconds
        // for its boolean; a timeout counts as failure.
        if (optJSONArray != null) {
            try {
                z = (new ThreadManager.Task<Void, Boolean>() {
                    private Boolean saveOrderChanges(Void r3) {
                        return OrderRepository.getInstance().updateChangedOrders(UndeliverOrdersUseCase.this.tag, optJSONArray);
                    }

                    @Override
                    public final Boolean doInBackground(Void r3) {
                        return saveOrderChanges(r3);
                    }
                }.submit(ThreadManager.ThreadType.ORDER).get(30L, TimeUnit.SECONDS)).booleanValue();
            } catch (TimeoutException e) {
                AppLogger.logThrowable(e);
                z = false;
            }
        } else {
            // A missing changes array counts as success.
            z = true;
        }
        // New orders count as stored only when the repository returns as many as were parsed: 5
        // parsed and 5 returned sets z2, 4 returned leaves it false, and a timeout also leaves it
        // false.
        boolean z2 = false;
        final List<Order> parseOrders = Order.parseOrders(optJSONArray2);
        if (parseOrders != null) {
            try {
                if ((new ThreadManager.Task<Void, Integer>() {
                    private Integer saveNewOrders(Void r3) {
                        return OrderRepository.getInstance().insertOrUpdateOrders(parseOrders);
                    }

                    @Override
                    public final Integer doInBackground(Void r3) {
                        return saveNewOrders(r3);
                    }
                }.submit(ThreadManager.ThreadType.ORDER).get(30L, TimeUnit.SECONDS)).intValue() == parseOrders.size()) {
                    z2 = true;
                }
            } catch (TimeoutException e2) {
                AppLogger.logThrowable(e2);
            }
        } else {
            // When parsing the news array gives null, that step counts as success.
            z2 = true;
        }
        // The marks advance only if both steps succeeded, so after a partial save the next request
        // still sends the old marks.
        if (z && z2) {
            AppLogger.logDebug("sync orders all the orders are inserted or updated. save the syncCtime is " + optLong + " the orderSynUtime is " + optLong2);
            SpManager.getInstance().saveEncrypted(KEY_ORDER_SYNC_CTIME, optLong);
            SpManager.getInstance().saveEncrypted(KEY_ORDER_SYNC_UTIME, optLong2);
        } else {
            AppLogger.logDebug("sync orders not all the orders are inserted or updated");
        }
        // Listeners are notified whenever the sync point passed the check, even when a save step
        // failed.
        OrderApi.getOrderOperations().notifyOrderUpdated(AppEnv.getAppContext());
    }
}
