/*
 * Synchronises locally stored refund-related common orders with the server and reports the outcome
 * to a Flutter MethodChannel caller. syncRefundOrders reads matching rows on the ORDER thread and
 * serialises each one's id, status and pay_status into a JSON array. That array is posted as the
 * orderList form field through NeedRefundOrdersService. On success the reply is applied on the
 * ORDER thread, syncing changed orders and inserting new ones under the refund tag, before the
 * Flutter result is completed on the UI thread. On failure the result gets an error instead.
 */
package com.sankuai.wme.order.view.proceed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.orderapi.bean.OrderRequest;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 通用订单同步申退数据Util
 */
public final class SyncCommonRefundUtil {
    /**
     * Patch hook checked by each PatchProxy.isSupport call below; when it redirects a method, the
     * body after the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4388972341515847722L);
    }

    /**
     * 获取本地待退款订单的JSON列表
     */
    public static String getRefundOrdersJson() {
        // Runs a database query, so syncRefundOrders calls it from its background step rather than
        // the UI thread.
        return buildRefundOrdersJson();
    }

    public static void applyRefundChanges(Activity activity, JSONObject dataJson) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{activity, dataJson}, null, changeQuickRedirect, true, "f378aff3a4aea9394b6acac78966df1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, dataJson}, null, changeQuickRedirect, true, "f378aff3a4aea9394b6acac78966df1e");
            return;
        }
        // A missing change key gives null here, while a missing new key gives an empty string from
        // optString.
        JSONArray change = dataJson.optJSONArray("change");
        String newDataStr = dataJson.optString("new");
        List data = JsonUtils2.fromJsonList(newDataStr, CommonOrderData.class);
        // Changed orders are synced first, then new orders are inserted, both under the refund
        // tag.
        CommonOrderDBHelper.syncChangedOrders(change, "refund");
        CommonOrderDBHelper.insertNewOrders(data, "refund");
        // The no-more-data toast appears only when the reply holds an empty change array and an
        // empty new string; a missing change key leaves change null and suppresses it.
        if (change != null && change.length() == 0 && newDataStr != null && newDataStr.length() == 0 && activity != null) {
            ToastUtils2.showToastById(activity, R.string.order_no_more_data);
        }
    }

    public static void syncRefundOrders(final Activity activity, final MethodChannel.Result methodResult) {
        if (PatchProxy.isSupport(new Object[]{activity, methodResult}, null, changeQuickRedirect, true, "ec953cebb36d40298562ae2ce2ecbe98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, methodResult}, null, changeQuickRedirect, true, "ec953cebb36d40298562ae2ce2ecbe98");
            return;
        }
        // The database read runs in doInBackground on the ORDER thread, and its JSON string is
        // handed to onPostExecute, which sends the request.
        new ThreadManager.ThreadTask<Void, String>() {
            @Override
            public String doInBackground(Void aVoid) {
                return getRefundOrdersJson();
            }

            @Override
            public void onPostExecute(String orderJson) {
                requestNeedRefundOrders(orderJson);
            }

            private void requestNeedRefundOrders(String orderJson) {
                HashMap<String, String> params = new HashMap<>();
                params.put("orderList", orderJson);
                WMNetwork.sendRequest(WMNetwork.getService(NeedRefundOrdersService.class).request(params), new ResponseSubscriber<BaseResponse<JSONObject>>(NetworkErrorAlertType.ALERT) {
                    @Override
                    public void onSuccess(BaseResponse<JSONObject> baseResponse) {
                        // The code is copied into a final local so the ORDER-thread runnable can
                        // read it.
                        final int code = baseResponse.code;

                        ThreadManager.getInstance().post(ThreadManager.ThreadType.ORDER, new Runnable() {
                            @Override
                            public void run() {
                                // Code 2001 triggers a full order reload in addition to, not
                                // instead of, applying any returned data.
                                if (code == 2001) {
                                    OrderRequest.create().load();
                                }
                                if (baseResponse.data != null) {
                                    try {
                                        applyRefundChanges(activity, baseResponse.data);
                                    } catch (JSONException e) {
                                        // A reply that fails to parse falls back to a full order
                                        // reload; the Flutter caller is still told success below.
                                        OrderRequest.create().load();
                                        e.printStackTrace();
                                    }
                                }
                                // Success is reported on the UI thread whether the data was null,
                                // applied, or failed to parse.
                                ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                                    @Override
                                    public void run() {
                                        methodResult.success("success");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                        // The base handler runs first with its ALERT handling. The Flutter caller
                        // then gets the response code and message, or placeholder strings when no
                        // response object exists.
                        super.handleError(responseWrapper);
                        BaseResponse<JSONObject> baseResponse = responseWrapper.response;
                        if (baseResponse != null) {
                            methodResult.error(String.valueOf(baseResponse.code), baseResponse.msg, null);
                        } else {
                            methodResult.error("", "errorMessage is null", "not exists");
                        }
                    }
                }, null);
            }
        }.execute(ThreadManager.ThreadType.ORDER);
    }

    @WorkerThread
    private static CursorMapper<ArrayList<CommonOrderTable>> getCommonOrderDao() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "272595a9aab25892a09f4ac3aea30f0a", 4611686018427387904L)) {
            return (CursorMapper<ArrayList<CommonOrderTable>>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "272595a9aab25892a09f4ac3aea30f0a");
        }
        // A new mapper is built per call; it turns the query cursor into a list of
        // CommonOrderTable.
        return new CommonOrderCursorMapper();
    }

    private static ArrayList<CommonOrderTable> queryRefundOrderTables() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1456cc0066c0d8a05891397b87bcbb43", 4611686018427387904L)) {
            return (ArrayList<CommonOrderTable>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1456cc0066c0d8a05891397b87bcbb43");
        }
        // String.format puts the numbers inside quotes, giving the where clause pay_status='5' or
        // isPartRefundApply='1', with rows ordered by ascending dayNo.
        return DbHelper.queryFirst(getCommonOrderDao(), CommonOrderTable.class,
                String.format("pay_status='%s' or isPartRefundApply='%s'",
                        5, 1),
                "dayNo asc");
    }

    private static String buildRefundOrdersJson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "691e64cf762d52c8d06582fe0fb10360", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "691e64cf762d52c8d06582fe0fb10360");
        }
        ArrayList<CommonOrderTable> orderList = queryRefundOrderTables();
        JSONArray jsonArray = new JSONArray();
        // A null query result leaves the array empty, so "[]" is sent as orderList.
        if (orderList != null) {
            try {
                // Each order becomes an object such as {"id":…,"status":…,"pay_status":…} at the
                // same index it had in the query result. A JSONException stops the loop, and only
                // the entries already built are sent.
                for (int i = 0, size = orderList.size(); i < size; i++) {
                    JSONObject object = new JSONObject();
                    object.put("id", orderList.get(i).wmOrderViewId);
                    object.put("status", orderList.get(i).status);
                    object.put("pay_status", orderList.get(i).pay_status);
                    jsonArray.put(i, object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The row list is emptied after serialisation; only the JSON string leaves this
            // method.
            orderList.clear();
        }
        return jsonArray.toString();
    }

    /**
     * Performs the same steps as applyRefundChanges. It syncs changed orders, inserts new ones
     * under the refund tag, and shows the no-more-data toast when both parts are empty.
     */
    private static void processRefundChanges(Activity activity, JSONObject dataJson) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{activity, dataJson}, null, changeQuickRedirect, true, "f378aff3a4aea9394b6acac78966df1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, dataJson}, null, changeQuickRedirect, true, "f378aff3a4aea9394b6acac78966df1e");
            return;
        }
        JSONArray change = dataJson.optJSONArray("change");
        String newDataStr = dataJson.optString("new");
        List data = JsonUtils2.fromJsonList(newDataStr, CommonOrderData.class);
        CommonOrderDBHelper.syncChangedOrders(change, "refund");
        CommonOrderDBHelper.insertNewOrders(data, "refund");
        if (change != null && change.length() == 0 && newDataStr != null && newDataStr.length() == 0 && activity != null) {
            ToastUtils2.showToastById(activity, R.string.order_no_more_data);
        }
    }

    /**
     * Retrofit service for the supplementary refund endpoint. The form-encoded params carry the
     * orderList JSON, and the reply body arrives as a JSONObject.
     */
    public interface NeedRefundOrdersService {
        @FormUrlEncoded
        @POST("gw/api/order/supplement/applyRefund/common")
        Observable<BaseResponse<JSONObject>> request(@FieldMap HashMap<String, String> params);
    }
}
