/*
 * Reports the outcome of order receipts to the server in two ways, and neither returns anything to
 * the caller. receiptOrders2 posts an order-id string to api/order/mreceipt/v3 and only logs the
 * reply. submitOrderActions and submitOrderAction each build a ReceiptOrderActionBatch. The batch
 * holds a single action code, addOrders appends one JSON entry for each non-empty id list together
 * with its result code, and send posts the JSON array as the data field to
 * api/order/v5/receipt/order/clientInfo. Success and failure are written only to the log under
 * TAG.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class ReceiptOrderApi {
    /**
     * Action codes are written as "action" in each batch entry: submitOrderActions uses 1 and
     * submitOrderAction uses 2.
     */
    public static final int ACTION_PLAY = 2;
    public static final int ACTION_RECEIPT = 1;
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * Result codes are written as "actionResult": submitOrderActions sends 0 for its first list
     * and 1 for its second.
     */
    public static final int RESULT_FAILED = 0;
    public static final int RESULT_PARTIAL = 2;
    public static final int RESULT_SUCCESS = 1;
    public static final String TAG = "ReceiptOrderApi";

    /**
     * receiptOrders sends the id string exactly as the caller gave it. receiptSavedOrPlayOrders
     * sends the JSON text that ReceiptOrderActionBatch builds.
     */
    public interface ReceiptOrderService {
        @FormUrlEncoded
        @POST("api/order/mreceipt/v3")
        Observable<StringResponse> receiptOrders(@Field("orderIds") String orderIds);

        @FormUrlEncoded
        @POST("api/order/v5/receipt/order/clientInfo")
        Observable<StringResponse> receiptSavedOrPlayOrders(@Field("data") String data);
    }

    /**
     * Collects the entries for one action code. Chain addOrders calls on it, then call send once.
     */
    private static final class ReceiptOrderActionBatch {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied into every entry the batch adds, so a single batch never mixes action codes.
         */
        public int action;
        /**
         * Holds one JSONObject for each addOrders call that had ids and succeeded, in the order
         * the calls were made.
         */
        public JSONArray actions;

        public ReceiptOrderActionBatch(int i) {
            this.actions = new JSONArray();
            this.action = i;
        }

        /**
         * Appends {"orderViewIds":[...],"action":action,"actionResult":i} and returns this so
         * calls can be chained. A null or empty list adds nothing. On a JSONException the entry is
         * logged and dropped, and the batch stays usable.
         */
        public final ReceiptOrderActionBatch addOrders(List<Long> list, int i) {
            Object[] args = {list, new Integer(i)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "dafab80286aeb6601e72c4b2f3fb45ab", 4611686018427387904L)) {
                return (ReceiptOrderActionBatch) PatchProxy.accessDispatch(args, this, redirect, false, "dafab80286aeb6601e72c4b2f3fb45ab");
            } else if (list == null || list.isEmpty()) {
                return this;
            } else {
                JSONArray orderViewIds = new JSONArray();
                for (Long l : list) {
                    orderViewIds.put(l.longValue());
                }
                try {
                    JSONObject actionObject = new JSONObject();
                    actionObject.put("orderViewIds", orderViewIds);
                    actionObject.put("action", this.action);
                    actionObject.put("actionResult", i);
                    this.actions.put(actionObject);
                    return this;
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils2.error(ReceiptOrderApi.TAG, e);
                    return this;
                }
            }
        }

        /**
         * Posts only when at least one entry exists; otherwise it just logs the action code. The
         * request uses a null tag, and both callbacks log the request data along with the response
         * or the error.
         */
        public final void send() {
            if (this.actions.length() < 1) {
                LogUtils2.info(ReceiptOrderApi.TAG, "receiptOrders ignore action:" + this.action);
            } else {
                WMNetwork.sendRequest(WMNetwork.getService(ReceiptOrderService.class).receiptSavedOrPlayOrders(this.actions.toString()), new ResponseCallback<StringResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                    public final void onSuccess(StringResponse stringResponse) {
                        LogUtils2.info(ReceiptOrderApi.TAG, "receiptOrders success,requestData:" + ReceiptOrderActionBatch.this.actions + " response:" + (stringResponse == null ? "" : stringResponse.data));
                    }

                    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                    public final void onError(@NonNull ErrorResponse<StringResponse> errorResponse) {
                        super.onError(errorResponse);
                        LogUtils2.info(ReceiptOrderApi.TAG, "receiptOrders error:" + errorResponse + " requestData:" + ReceiptOrderActionBatch.this.actions);
                    }
                }, (String) null);
            }
        }
    }

    static {
        Paladin.record(-2351091316409643372L);
    }

    /**
     * Sends orderIds under tag. Success logs the response data, or an empty string when the
     * response is null, and errors go to LogUtils2.error.
     */
    public static void receiptOrders2(String tag, String orderIds) {
        Object[] args = {tag, orderIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a75cf2df352eb80f1f238b5c9d6ba6d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a75cf2df352eb80f1f238b5c9d6ba6d5");
            return;
        }
        LogUtils2.info(TAG, "receiptOrders orderIds:" + orderIds);
        WMNetwork.sendRequest(WMNetwork.getService(ReceiptOrderService.class).receiptOrders(orderIds), new ResponseCallback<StringResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onSuccess(StringResponse stringResponse) {
                LogUtils2.info(ReceiptOrderApi.TAG, "receiptOrders response success:" + (stringResponse == null ? "" : stringResponse.data));
            }

            @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
            public final void onError(@NonNull ErrorResponse<StringResponse> errorResponse) {
                super.onError(errorResponse);
                LogUtils2.error(ReceiptOrderApi.TAG, errorResponse.error);
            }
        }, tag);
    }

    /**
     * Example: submitOrderActions([11,12],[13]) posts
     * [{"orderViewIds":[11,12],"action":1,"actionResult":0},{"orderViewIds":[13],"action":1,"actionResult":1}].
     * If both lists are null or empty, send posts nothing.
     */
    public static void submitOrderActions(List<Long> list, List<Long> list2) {
        Object[] args = {list, list2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6487155de20ae66679cf8abfc0b3ebf8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6487155de20ae66679cf8abfc0b3ebf8");
        } else {
            new ReceiptOrderActionBatch(1).addOrders(list, 0).addOrders(list2, 1).send();
        }
    }

    /**
     * Boxes the array into a list and posts one action-2 entry with result i. For example, ids
     * {7,8} with i=1 give [{"orderViewIds":[7,8],"action":2,"actionResult":1}]. A null or empty
     * array returns before any batch is built.
     */
    public static void submitOrderAction(long[] orderViewIds, int i) {
        Object[] args = {orderViewIds, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "d2a90d0a3a9873e63a0abe03e4afa69d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "d2a90d0a3a9873e63a0abe03e4afa69d");
        } else if (orderViewIds != null && orderViewIds.length >= 1) {
            ArrayList orderList = new ArrayList(orderViewIds.length);
            for (long id : orderViewIds) {
                orderList.add(Long.valueOf(id));
            }
            new ReceiptOrderActionBatch(2).addOrders(orderList, i).send();
        }
    }
}
