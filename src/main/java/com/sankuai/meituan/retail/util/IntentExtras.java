/*
 * Reads a typed value from an Intent. It first tries a Parcelable or Parcelable list under the
 * key. If that is missing, it reads the JSON string in the "resultData" extra and takes the field
 * named by the key, either as a raw string or parsed with Gson into the requested type. getExtra
 * and getExtraList only choose between single value and list before calling parseExtra.
 * parseExtraWithKey does the same lookup with separate keys for the parcel and JSON steps.
 * buildRequestJson separately builds a small JSON request body.
 */
package com.sankuai.meituan.retail.util;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntentExtras {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1910454814628889734L);
    }

    /**
     * {@see Intent#getParcelableExtra(String)}
     */
    @SuppressWarnings("unchecked")
    public static <T> T getExtra(Intent i, String key, Type type) {
        Object[] args = {i, key, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "62d605122572e80841d1779516cde234",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "62d605122572e80841d1779516cde234");
        }
        // false selects the single-Parcelable lookup.
        return parseExtra(i, key, type, false);
    }

    /**
     * {@link Intent#getParcelableArrayListExtra(String)}
     */
    @SuppressWarnings("unchecked")
    public static <T> T getExtraList(Intent i, String key, Type type) {
        Object[] args = {i, key, type};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fafdfdd7a2ea7ab3fa4855723315748c",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fafdfdd7a2ea7ab3fa4855723315748c");
        }
        // true selects getParcelableArrayListExtra, so type should describe the whole list for the
        // JSON fallback.
        return parseExtra(i, key, type, true);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parseExtra(Intent i, String key, Type type, boolean isList) {
        Object[] args = {i, key, type, new Byte(isList ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "741c157dbac4e63ca7ab2efa7515b977",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "741c157dbac4e63ca7ab2efa7515b977");
        }
        // A null intent or an empty key gives null before any extra is read.
        if (i == null || TextHighlightUtils.isEmptyOrNullText(key)) {
            return null;
        }
        Object value = isList ? i.getParcelableArrayListExtra(key) : i.getParcelableExtra(key);
        if (value == null) {
            // The JSON fallback is used only when no parcelable is present under key. For example,
            // resultData {"name":"a"} with key "name" and String.class gives "a".
            String msg = i.getStringExtra("resultData");
            if (!TextHighlightUtils.isEmptyOrNullText(msg)) {
                AppLogger.logDebug("msg:" + msg);
                try {
                    JSONObject json = new JSONObject(msg);
                    // getString throws when the field is missing, which leaves value null. A
                    // nested object comes back as its JSON text, for example {"id":1}, which Gson
                    // then parses.
                    String temp = json.getString(key);
                    // This is an identity check, so only String.class itself skips Gson.
                    if (type == String.class) {
                        value = temp;
                    } else {
                        value = GsonProvider2.getGson().fromJson(temp, type);
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowable(e);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
        }
        // The cast is unchecked, so a T that does not match type fails with ClassCastException at
        // the caller's assignment, not here.
        return (T) value;
    }

    /**
     * {@see Intent#getParcelableExtra(String)}
     */
    @SuppressWarnings("unchecked")
    private static <T> T parseExtraWithKey(Intent i, String typeKey, String valueKey, Type type, boolean isList) {
        // Works like parseExtra, but typeKey names the parcelable extra and valueKey names the
        // JSON field, and both must be non-empty.
        Object[] args = {i, typeKey, valueKey, type, new Byte(isList ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8b8690c7f5efcc2a25a42f2d79a6a51c",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "8b8690c7f5efcc2a25a42f2d79a6a51c");
        }
        if (i == null || TextHighlightUtils.isEmptyOrNullText(typeKey) || TextHighlightUtils.isEmptyOrNullText
                (valueKey)) {
            return null;
        }
        Object value = isList ? i.getParcelableArrayListExtra(typeKey) : i.getParcelableExtra(typeKey);
        if (value == null) {
            String msg = i.getStringExtra("resultData");
            if (!TextHighlightUtils.isEmptyOrNullText(msg)) {
                AppLogger.logDebug("msg:" + msg);
                try {
                    JSONObject json = new JSONObject(msg);
                    String temp = json.getString(valueKey);
                    if (type == String.class) {
                        value = temp;
                    } else {
                        value = GsonProvider2.getGson().fromJson(temp, type);
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowable(e);
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                }
            }
        }
        return (T) value;
    }

    /**
     * Builds a flat JSON object with the keys shippingTimex, batch, tagName and selectProductIDs.
     * JSONObject.put drops a null value, so a null shippingTime or tagName simply leaves that key
     * out, while batch is always a JSON boolean. For example, ("10:00", null, true, "A") gives
     * {"shippingTimex":"10:00","batch":true,"tagName":"A"}.
     */
    public static String buildRequestJson(String shippingTime, String productIds, boolean isBatch, String tagName) {
        Object[] args = {shippingTime, productIds, new Byte(isBatch ? (byte) 1 : (byte) 0), tagName};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0be0ff02124768ddaf6eea14343bbbe3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "0be0ff02124768ddaf6eea14343bbbe3");
        }
        JSONObject result = new JSONObject();
        try {
            result.put("shippingTimex", shippingTime);
            result.put("batch", isBatch);
            result.put("tagName", tagName);
            if (productIds != null) {
                result.put("selectProductIDs", productIds);
            }
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the fields put so far are still
            // returned.
            e.printStackTrace();
        }
        return result.toString();
    }
}
