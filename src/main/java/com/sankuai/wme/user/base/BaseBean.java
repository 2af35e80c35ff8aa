/*
 * Base for beans that convert themselves to and from JSON with Gson and report caching as on.
 * Serialization uses the runtime subclass's fields, and both JSONObject methods route through the
 * String-based ones.
 */
package com.sankuai.wme.user.base;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean<T> implements CacheTypeProvider, JsonBean<T> {

    static {
        Paladin.record(-7438116740104179930L);
    }

    @Override
    public String toJSONString() {
        return (new Gson()).toJson(this);
    }

    @Override
    public final JSONObject toJSONObject() {
        String json = toJSONString();
        JSONObject result = null;
        try {
            // A JSONException here is printed and swallowed, so toJSONObject returns null instead
            // of throwing.
            result = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseJSON(String json) {
        Gson gson = new Gson();
        // The target type is the runtime class, not T. So for a subclass Foo extends
        // BaseBean<Foo>, parseJSON returns a new Foo and leaves the receiver unchanged.
        return (T) gson.fromJson(json, getClass());
    }

    @Override
    public final T parseJSON(JSONObject json) {
        return parseJSON(json.toString());
    }

    @Override
    public int getCacheType() {
        return CACHE_TYPE_ON;
    }
}
