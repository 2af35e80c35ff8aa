/*
 * Gives JSON beans a Gson-backed round trip. toJSONString serializes the object's fields, and
 * toJSONObject reparses that string into an org.json object. Both parseJSON overloads end in Gson
 * deserializing into the receiver's runtime class.
 */
package com.sankuai.meituan.keepalive.product;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean<T> implements JsonBean<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7750199047404561933L);
    }

    @Override
    public String toJSONString() {
        // When PatchProxy reports a redirect for this method on changeQuickRedirect, the
        // dispatched result is returned and the body is skipped; the same guard opens most methods
        // in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74168d2b9b67561e3a02b686363b5ba8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74168d2b9b67561e3a02b686363b5ba8");
        } else {
            return new Gson().toJson(this);
        }
    }

    @Override
    public final JSONObject toJSONObject() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f8d77afcfe918a137d7ef621491f42", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82f8d77afcfe918a137d7ef621491f42");
        }
        // Built from toJSONString, so a subclass that overrides it changes this output too.
        String json = toJSONString();
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(json);
        } catch (JSONException e) {
            // On a parse failure the trace is printed and null is returned.
            e.printStackTrace();
        }
        return jSONObject;
    }

    @Override
    public T parseJSON(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "7ab92ad8fbed04f42f9bf1cb8a3b185b", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "7ab92ad8fbed04f42f9bf1cb8a3b185b");
        }
        // getClass() makes Gson build a new instance of the receiver's runtime class rather than
        // fill this one; for SettingGuide that class is T.
        return (T) new Gson().fromJson(str, getClass());
    }

    @Override
    public final T parseJSON(JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{jSONObject}, this, changeQuickRedirect, false, "50a959e5525cbd31d376dd8c637bf2ec", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{jSONObject}, this, changeQuickRedirect, false, "50a959e5525cbd31d376dd8c637bf2ec");
        }
        // Turns the object back into text so both overloads share one Gson path.
        return parseJSON(jSONObject.toString());
    }
}
