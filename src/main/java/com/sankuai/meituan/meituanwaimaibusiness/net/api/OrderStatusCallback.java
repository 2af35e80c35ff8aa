package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Reply of "api/logistics/status" for one order: the reply's data is the order's logistics, so it
 * is stored on the order (the parsed logistics replace orderLogistics when parsing succeeds, as
 * LogisticsFeeActivity's tip update does), the order is saved locally and handed to the callback;
 * an error shows its message and goes to the callback. Written from its caller (not the original).
 */
public class OrderStatusCallback extends CommonNetListener {
    private final Order order;
    private final ResponseCallback callback;

    public OrderStatusCallback(Order order, ResponseCallback callback) {
        super("api/logistics/status");
        this.order = order;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        if (data == null) {
            callback.onSuccess(null);
            return;
        }
        String logistics = data.toString();
        OrderLogistics parsed = Order.parseLogistics(logistics);
        order.logistics = logistics;
        if (parsed != null) {
            order.setOrderLogistics(parsed);
        }
        OrderRepository.getInstance().insertOrUpdateOrder(order);
        callback.onSuccess(order);
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        callback.onError(error);
    }
}
