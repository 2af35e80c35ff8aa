package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

/**
 * NetListener for replies of the form {"code", "msg", "data"}. Code 0 hands "data" to onParse (on
 * the network thread) and to onSuccess; any other code, or a missing one, becomes an onError whose
 * message is the reply's "msg". The default onError shows that message.
 */
public class CommonNetListener implements NetListener {
    /** The api path this listener answers, e.g. "api/feedback/v2/list"; may be null. */
    protected String url;

    public CommonNetListener() {
    }

    public CommonNetListener(String url) {
        this.url = url;
    }

    @Override
    public void onParseResponse(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.optInt("code", -1) == 0) {
            onParse(jsonObject.opt("data"));
        }
    }

    /** Runs on the network thread with the reply's "data" of a code 0 reply. */
    public void onParse(Object data) {
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject.optInt("code", -1) == 0) {
            onSuccess(jsonObject.opt("data"));
        } else {
            onError(new VolleyError(jsonObject.optString("msg", "")));
        }
    }

    /** Gets the reply's "data" of a code 0 reply. */
    public void onSuccess(Object data) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onError(error);
    }

    public void onError(VolleyError error) {
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            ToastUtils2.showToast(error.getMessage());
        }
    }
}
