/*
 * Pairs a route argument key with its raw value and turns the value into display text for the
 * argument list.
 */
package com.sankuai.meituan.retail.common.smile.route;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;

import java.net.URLDecoder;

public final class RouteArgument {

    static {
        Paladin.record(4139953811217018759L);
    }

    public String key;

    public Object value;

    public RouteArgument(String argKey, Object argValue) {
        key = argKey;
        value = argValue;
    }

    public final String getDisplayValue() {
        if (value == null) {
            // A null value is shown as the literal text "null" instead of an empty cell.
            return "null";
        }
        if (value instanceof String) {
            try {
                // String values are URL-decoded, so "a%20b+c" shows as "a b c"; a malformed escape
                // such as "%zz" throws, and the raw string is shown instead.
                return URLDecoder.decode(String.valueOf(value), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return value.toString();
            }
        } else {
            try {
                // Any non-string value is shown as JSON, so an Integer 5 gives "5" and a map gives
                // its JSON object text; if Gson fails, toString is used.
                return new Gson().toJson(value);
            } catch (Exception e) {
                return value.toString();
            }
        }
    }
}
