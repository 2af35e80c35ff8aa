/*
 * A JSON object whose put overloads and putOpt never throw: each calls the matching JSONObject
 * method, catches any JSONException, logs its message through LogUtil and returns this, so chained
 * calls keep going. A failed boolean put is logged as a warning and every other failure as an
 * error. In Android's JSONObject these failures come from a null key or, for numbers, a NaN or
 * infinite value, and in those cases nothing is stored.
 */
package com.meituan.mtmap.mtsdk.api.model;

import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtsdk.core.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class Feature extends JSONObject {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("525544dfe561a298e7ed8f1dcda464b2");
    }

    @Override
    public JSONObject put(String key, boolean value) {
        // The boolean reaches PatchProxy as a Byte, 1 for true and 0 for false; if isSupport
        // accepts, the dispatched result replaces the whole body.
        Object[] objects = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "1943fc06606a098465ee0c8dbcc65c76", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "1943fc06606a098465ee0c8dbcc65c76");
        }
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // Only a warning is logged and the object comes back unchanged, so the caller never
            // sees the exception.
            LogUtil.logWarning(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, double value) {
        Object[] objects = {key, new Double(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "3bb2ac3cddffd8676044b3ada9e0a148", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "3bb2ac3cddffd8676044b3ada9e0a148");
        }
        try {
            // A NaN or infinite value makes JSONObject throw; the catch below logs it and the key
            // keeps any earlier value.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, int value) {
        Object[] objects = {key, new Integer(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "fa1ec89beede304cc43ce4ff715e7997", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "fa1ec89beede304cc43ce4ff715e7997");
        }
        try {
            // An int can never be NaN, so here only a null key reaches the catch.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, long value) {
        Object[] objects = {key, new Long(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "168eb80a3001cca4ae44b728aa28f6ac", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "168eb80a3001cca4ae44b728aa28f6ac");
        }
        try {
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    /**
     * A null value removes the key as in JSONObject, while a Double or Float that is NaN or
     * infinite is rejected and only logged.
     */
    @Override
    public JSONObject put(String key, Object value) {
        Object[] objects = {key, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "7849ed9ea659406d9d3d1de3ba2cdd73", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "7849ed9ea659406d9d3d1de3ba2cdd73");
        }
        try {
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject putOpt(String name, Object value) {
        Object[] objects = {name, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "b0b9acfc13ade6e3002522273af112a0", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "b0b9acfc13ade6e3002522273af112a0");
        }
        try {
            super.putOpt(name, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }
}
