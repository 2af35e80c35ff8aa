package com.sankuai.meituan.meituanwaimaibusiness.netnew;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.VolleyBaseNetworkErrorRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * POST form request whose reply {"code", "msg", "data"} is read into a JsonResponse, with "data"
 * turned into dataClass: JSONObject, JSONArray and String are taken as they are, any other class
 * is built by Gson. The listener's onParse runs on the network thread and decides whether the
 * reply is accepted: accepted replies go to onSuccess, the others to onError with the reply's
 * "msg".
 */
public class JsonRequest<T> extends VolleyBaseNetworkErrorRequest<JsonResponse<T>> {

    /** Callbacks of a JsonRequest. */
    public interface Listener<T> {
        boolean onParse(JSONObject response, JsonResponse<T> jsonResponse);

        void onSuccess(JsonResponse<T> jsonResponse);

        void onError(VolleyError error);
    }

    private final Class<T> dataClass;
    private final Map<String, String> params = new HashMap<>();
    private Listener<T> listener;

    /** Leaves "data" as the JSONObject of the reply. */
    public JsonRequest(Object tag, String url) {
        this(tag, url, null);
    }

    public JsonRequest(Object tag, String url, Class<T> dataClass) {
        super(Method.POST, url, null);
        this.dataClass = dataClass;
        setTag(tag);
    }

    public JsonRequest<T> addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public JsonRequest<T> addParam(Map<String, String> map) {
        if (map != null) {
            params.putAll(map);
        }
        return this;
    }

    public JsonRequest<T> setListener(Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<JsonResponse<T>> parseNetworkResponse(NetworkResponse response) {
        JSONObject json;
        JsonResponse<T> jsonResponse = new JsonResponse<>();
        try {
            json = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            jsonResponse.code = json.optInt("code", -1);
            jsonResponse.msg = json.optString("msg", "");
            Object data = json.opt("data");
            if (data != null && data != JSONObject.NULL) {
                if (dataClass == null || dataClass == JSONObject.class || dataClass == JSONArray.class) {
                    jsonResponse.data = (T) data;
                } else if (dataClass == String.class) {
                    jsonResponse.data = (T) data.toString();
                } else {
                    jsonResponse.data = new Gson().fromJson(data.toString(), dataClass);
                }
            }
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
        boolean accepted = listener == null || listener.onParse(json, jsonResponse);
        if (!accepted) {
            return Response.error(new VolleyError(jsonResponse.msg));
        }
        return Response.success(jsonResponse, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(JsonResponse<T> response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (listener != null) {
            listener.onError(error);
        }
    }
}
