/*
 * Runs the background half of a NeedRefundUseCase load, then starts its network call.
 * doInBackground reads the in-progress refund orders and encodes them as a JSON array string.
 * onPostExecute receives that string and sends it to WorkbenchService under the key orderList. The
 * result goes to a RefundOrderSubscriber, which holds this task to reach the use case and the
 * request.
 */
package com.sankuai.meituan.retail.workbench2.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.workbench2.service.WorkbenchService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * 在后台线程读取退款处理中的订单，再请求接口
 */

public final class RefundOrderListTask extends ThreadManager.ThreadTask<Void, String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final NeedRefundUseCase useCase;

    public final NeedRefundUseCase.LoadRequest request;

    public RefundOrderListTask(NeedRefundUseCase useCase, NeedRefundUseCase.LoadRequest request) {
        super();
        this.useCase = useCase;
        this.request = request;
    }

    @Override
    public String doInBackground(Void aVoid) {
        // Start and end events are recorded only while the switch_record_time switch is on.
        // Together they bracket the database read and the JSON build.
        if (SwitchConfig.isSwitchOn("switch_record_time")) {
            MonitorManager2.getInstance().recordEvent("NeedRefundUseCase", "start");
        }

        ArrayList<Order> refundOrders = NeedRefundUseCase.getRequest();

        JSONArray orderList = new JSONArray();
        if (refundOrders != null) {
            try {
                // Each order becomes {"id": view_id, "status": order_status, "pay_status":
                // pay_status} at its own index, so two orders give a two-element array.
                for (int i = 0; i < refundOrders.size(); i++) {
                    JSONObject orderObject = new JSONObject();
                    orderObject.put("id", refundOrders.get(i).view_id);
                    orderObject.put("status", refundOrders.get(i).order_status);
                    orderObject.put("pay_status", refundOrders.get(i).pay_status);
                    orderList.put(i, orderObject);
                }

            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
            }
            // Only the JSON string leaves this method, and the list is emptied once it has been
            // encoded.
            refundOrders.clear();
        }
        // With a null list or no orders, the returned string is "[]".
        return orderList.toString();
    }

    @Override
    public void onPostExecute(String s) {

        if (SwitchConfig.isSwitchOn("switch_record_time")) {
            MonitorManager2.getInstance().recordEvent("NeedRefundUseCase", "end");
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("orderList", s);
        Observable observable = WMNetwork.getService(WorkbenchService.class).request(map);

        // The call is tagged with the use case's page key. The same observable is given to the
        // subscriber so that its success or failure report refers to this call.
        WMNetwork.request(observable, new RefundOrderSubscriber(this, NetworkErrorAlertType.ALERT, observable), NeedRefundUseCase.getPageKey(useCase));
    }
}
