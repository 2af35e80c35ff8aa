package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

/**
 * Hands the reply of api/poi/v5/getLogisticsShippingTime (its data object, which carries
 * "logisticsShippingTime") to a ResponseCallback. Errors go to the callback only, without a toast.
 */
public class ShippingTimeCallback extends CommonNetListener {
    private final ResponseCallback callback;

    public ShippingTimeCallback(ResponseCallback callback) {
        super("api/poi/v5/getLogisticsShippingTime");
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(error);
    }
}
