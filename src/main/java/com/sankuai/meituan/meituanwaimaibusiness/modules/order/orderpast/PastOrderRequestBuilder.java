/*
 * Fetches the logged-in user's past orders and keeps a per-day failure counter in preferences.
 * fetchPastOrders sends the request through WMNetwork using the nested PastOrderRequestService. On
 * success, the returned orders go to OrderRepository on the ORDER thread and today's counter is
 * set to -1. On error, the counter is read through getPastOrderFailCount, incremented and written
 * back. The counter is stored as a one-entry JSON object keyed by today's yyyyMMdd date, and each
 * write replaces the whole string, so only today's entry survives.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderpast;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class PastOrderRequestBuilder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6259611289803250874L);
    }

    public static void fetchPastOrders(String tag) {
        // When PatchProxy.isSupport reports a redirect, the call is handed to accessDispatch and
        // the body below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true,
                "c6b4cecbe6489e39d9d71ba43e8affd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true,
                    "c6b4cecbe6489e39d9d71ba43e8affd1");
            return;
        }
        // A logged-out user sends no request and leaves the stored counter unchanged.
        if (!UserCenter2.isLogin()) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(PastOrderRequestService.class).getPastOrder(),
                new ResponseCallback<BaseResponse<ArrayList<Order>>>(NetworkErrorAlertType.TOAST) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(final BaseResponse<ArrayList<Order>> response) {
                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false,
                                "2c0ff4e3e1237d9089e0ea4c1761298d", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                                    "2c0ff4e3e1237d9089e0ea4c1761298d");
                            return;
                        }
                        // A null data list skips the insert, but the counter is still reset below,
                        // so an empty success still counts as a success.
                        if (response.data != null) {
                            // The insert runs on the ORDER thread rather than inside the callback;
                            // response is final so this Runnable can capture it.
                            ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void run() {
                                    OrderRepository.getInstance().insertOrUpdateOrders(response.data);
                                }
                            });
                        }
                        resetFailCount();
                    }

                    // Writes -1 as today's value. After a success today, a later failure reads -1
                    // and stores 0, and a second failure stores 1.
                    private void resetFailCount() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                "9525c6fd3ff9fff802bf77d06ae18abc", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                    "9525c6fd3ff9fff802bf77d06ae18abc");
                            return;
                        }
                        LogUtils2.info("requestPastOrder onSuccess");
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(TimeUtil2.formatNow("yyyyMMdd"), -1);
                            // Replaces the stored string outright, which drops entries for any
                            // earlier date.
                            SpManager.getInstance().putString("key_past_order_fail_count", jsonObject.toString());
                        } catch (JSONException exception) {
                            LogUtils2.error(exception);
                        }
                    }

                    @Override
                    public void onError(@NonNull ErrorResponse<BaseResponse<ArrayList<Order>>> errorResponse) {
                        if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false,
                                "ed7788054cc54041c8221698165d5a2a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false,
                                    "ed7788054cc54041c8221698165d5a2a");
                            return;
                        }
                        // Calls the base handling built with NetworkErrorAlertType.TOAST before
                        // the counter is updated.
                        super.onError(errorResponse);
                        LogUtils2.info("requestPastOrder onError");
                        try {
                            // Returns 0 when nothing is stored for today. For example, a stored
                            // entry from yesterday reads as 0 and becomes 1 here.
                            int failCount = getPastOrderFailCount();
                            failCount++;
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(TimeUtil2.formatNow("yyyyMMdd"), failCount);
                            SpManager.getInstance().putString("key_past_order_fail_count", jsonObject.toString());
                        } catch (JSONException exception) {
                            LogUtils2.error(exception);
                        }
                    }
                }, tag);
    }

    /**
     * Reads today's failure count: 0 when the key is missing or empty, unparsable, or holds no
     * entry for today, and -1 right after a success today.
     */
    public static int getPastOrderFailCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "a7222131f5690bdbd9c2a9a2fd0d4ef6", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "a7222131f5690bdbd9c2a9a2fd0d4ef6");
        }
        try {
            String jsonString = SpManager.getInstance().getString("key_past_order_fail_count", null);
            if (TextUtils.isEmpty(jsonString)) {
                return 0;
            }
            // The count is stored under today's date; any other day reads as 0
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.optInt(TimeUtil2.formatNow("yyyyMMdd"), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    /**
     * Retrofit-style service that WMNetwork.getService turns into the call used by
     * fetchPastOrders.
     */
    public interface PastOrderRequestService {

        /**
         * The POST carries no fields; the server picks which orders to return.
         */
        @POST("api/order/v5/yesgoing")
        Observable<BaseResponse<ArrayList<Order>>> getPastOrder();
    }
}
