package com.sankuai.meituan.meituanwaimaibusiness.net.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.VolleyBaseNetworkErrorRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form request whose reply is a JSON object. The listener's onParseResponse runs on the network
 * thread; the reply (T is the JSONObject) then goes to its onResponse. A null listener drops the
 * reply.
 */
public class BaseRequest<T> extends VolleyBaseNetworkErrorRequest<T> {
    private final Map<String, String> params;
    private final NetListener listener;

    public BaseRequest(int method, String url, Map<String, String> params, NetListener listener) {
        super(method, url, listener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JSONObject jsonObject = new JSONObject(json);
            if (listener != null) {
                listener.onParseResponse(jsonObject);
            }
            return Response.success((T) jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
