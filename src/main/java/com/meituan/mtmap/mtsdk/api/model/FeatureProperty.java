/*
 * A JSON object that overrides the five JSONObject put overloads for boolean, double, int, long
 * and Object so they do not throw: each catches JSONException, logs its message through LogUtil
 * and returns this for chaining. Boolean failures are logged as warnings, all others as errors.
 * putOpt is not overridden, so it still throws JSONException as in JSONObject.
 */
package com.meituan.mtmap.mtsdk.api.model;

import com.meituan.android.paladin.b;
import com.meituan.mtmap.mtsdk.core.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureProperty extends JSONObject {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a33220ea9c770a536199c977251f10ca");
    }

    @Override
    public JSONObject put(String key, boolean value) {
        // The boolean is handed to PatchProxy as a Byte, 1 for true and 0 for false; a dispatched
        // call skips the body and returns its own result.
        Object[] objects = {key, new Byte(value ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "fc3ebc495240e59878cda23a5e3c2c73", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "fc3ebc495240e59878cda23a5e3c2c73");
        }
        try {
            super.put(key, value);
        } catch (JSONException e) {
            // Logged as a warning only; the object is returned with no change.
            LogUtil.logWarning(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, double value) {
        Object[] objects = {key, new Double(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d52b141a8fe6265e1a4634934b158c44", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d52b141a8fe6265e1a4634934b158c44");
        }
        try {
            // NaN or an infinite value is rejected by JSONObject; the error is logged and any
            // earlier value under the key stays.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, int value) {
        Object[] objects = {key, new Integer(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "932d49ea6dc57fed59b8f3d5ba9c12d1", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "932d49ea6dc57fed59b8f3d5ba9c12d1");
        }
        try {
            // An int is always finite, so only a null key can fail here.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, long value) {
        Object[] objects = {key, new Long(value)};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "88e78de8443f75d05adffb6cbbebec43", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "88e78de8443f75d05adffb6cbbebec43");
        }
        try {
            // A long is never NaN, so only a null key fails here; otherwise the value is stored as
            // a Long.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

    @Override
    public JSONObject put(String key, Object value) {
        Object[] objects = {key, value};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "96e72991b198ac05cc3aa0685e13f812", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "96e72991b198ac05cc3aa0685e13f812");
        }
        try {
            // A null value removes the key, as in JSONObject; a non-finite Double or Float is
            // rejected and only logged.
            super.put(key, value);
        } catch (JSONException e) {
            LogUtil.logError(e.getLocalizedMessage());
        }
        return this;
    }

}
