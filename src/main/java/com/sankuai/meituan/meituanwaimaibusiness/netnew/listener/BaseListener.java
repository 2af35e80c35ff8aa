package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;

import org.json.JSONObject;

/**
 * Default JsonRequest listener: a reply is accepted when its code is 0, and an error shows its
 * message as a toast on the given context. Subclasses override onParse to accept other codes or
 * to read the reply on the network thread.
 */
public class BaseListener<T> implements JsonRequest.Listener<T> {
    protected Context context;
    /** The tag or api path this listener was made for; may be null. */
    protected String mTag;

    public BaseListener(Context context) {
        this(context, null);
    }

    public BaseListener(Context context, String tag) {
        this.context = context;
        this.mTag = tag;
    }

    @Override
    public boolean onParse(JSONObject response, JsonResponse<T> jsonResponse) {
        return jsonResponse.code == 0;
    }

    @Override
    public void onSuccess(JsonResponse<T> jsonResponse) {
    }

    @Override
    public void onError(VolleyError error) {
        if (context != null && error != null && !TextUtils.isEmpty(error.getMessage())) {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
