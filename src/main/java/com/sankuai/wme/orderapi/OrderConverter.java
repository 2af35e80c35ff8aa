/*
 * Gson deserializer that turns a JSON element into an Order by handing it to the org.json-based
 * Order.createFromJSON.
 */
package com.sankuai.wme.orderapi;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.bean.Order;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderConverter implements JsonDeserializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2820785631512734338L);
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Delegates to parseOrder whatever type Gson requested.
        return parseOrder(json, typeOfT, context);
    }

    /**
     * Re-serializes the Gson element to text and reparses it as a JSONObject, so an array or
     * primitive element throws JSONException. That, and any JSONException from createFromJSON,
     * yields null, which deserialize returns as is; other exceptions propagate.
     */
    private Order parseOrder(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "6b4092de8d0d8f00a2deb31708c27bce", 4611686018427387904L)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "6b4092de8d0d8f00a2deb31708c27bce");
        }
        try {
            JSONObject jo = new JSONObject(json.toString());
            Order order = Order.createFromJSON(jo);
            return order;
        } catch (JSONException e) {
            return null;
        }
    }
}
