package com.sankuai.meituan.meituanwaimaibusiness.base.networkerror;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * Volley request that carries a NetworkErrorAlertType. A failure without a message of its own
 * (no reply, timeout) is shown as a toast when the type is TOAST or ALERT; errors that carry the
 * server's message are left to the listener, which shows that message.
 */
public abstract class VolleyBaseNetworkErrorRequest<T> extends Request<T> {
    private NetworkErrorAlertType networkErrorAlertType = NetworkErrorAlertType.DEFAULT;

    public VolleyBaseNetworkErrorRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public VolleyBaseNetworkErrorRequest<T> setNetworkErrorAlertType(NetworkErrorAlertType type) {
        this.networkErrorAlertType = type;
        return this;
    }

    public NetworkErrorAlertType getNetworkErrorAlertType() {
        return networkErrorAlertType;
    }

    @Override
    public void deliverError(VolleyError error) {
        if ((networkErrorAlertType == NetworkErrorAlertType.TOAST || networkErrorAlertType == NetworkErrorAlertType.ALERT)
                && TextUtils.isEmpty(error.getMessage())) {
            ToastUtils2.showToastRes(R.string.network_error);
        }
        super.deliverError(error);
    }
}
