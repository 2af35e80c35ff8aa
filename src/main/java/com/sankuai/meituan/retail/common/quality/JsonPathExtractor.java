/*
 * Extracts part of a JSON text with a small dotted path that starts at '$'. Each later segment
 * names an object field, and a segment like key[n] or key[field=value] picks an array element by
 * index or by a matching field. A top-level array is selected from with the brackets of the first
 * segment. Bad JSON or a missing array gives null. Many other dead ends return the string form of
 * the array or value reached so far instead.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求结果 grab 工具
 */
public final class JsonPathExtractor {

    static {
        Paladin.record(7868223231783331971L);
    }

    public JsonPathExtractor() {
    }

    /**
     * @param path:跟字段'$'
     *               数组的第几项'0'
     *               对象的字段'foo'
     */
    @Nullable
    public final String extractJsonValue(@Nullable final String input, @Nullable String path) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(path)) {
            return null;
        }
        // "$" returns the input unchanged, without parsing it.
        if ("$".equals(path)) {
            return input;
        }
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;
        // For a top-level array the first segment's brackets choose the element. For example,
        // "$[1].name" on [{"name":"a"},{"name":"b"}] picks element 1, and the "name" segment below
        // then returns "b".
        if (input.startsWith("[")) {
            try {
                jsonArray = new JSONArray(input);
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
            }
            if (jsonArray == null) {
                return null;
            }
            // Needs a "[" with a "]" somewhere after it; otherwise the result is null.
            if (path.indexOf("[") == -1 || path.indexOf("]") < path.indexOf("[")) {
                return null;
            }
            String index = path.substring(path.indexOf("[") + 1, path.indexOf("]"));
            // Here the loop does not stop at a match, so the last matching element is kept. A
            // condition that does not split into exactly two parts, such as "id=", returns the
            // whole array.
            if (index.contains("=")) {
                String[] split = index.split("=");
                if (split.length != 2) {
                    return String.valueOf(jsonArray);
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    if (obj instanceof JSONObject) {
                        JSONObject o = (JSONObject) obj;
                        // Values are compared as text through String.valueOf. A number matches its
                        // written form, and a missing field reads as "null", so "[id=null]"
                        // matches elements without an id.
                        if (split[1].equals(String.valueOf(o.opt(split[0])))) {
                            jsonObject = o;
                        }
                    } else {
                        return String.valueOf(jsonArray);
                    }
                }
            } else {
                try {
                    // A non-numeric index, an index out of range or a non-object element is logged
                    // and leaves jsonObject null.
                    jsonObject = jsonArray.getJSONObject(Integer.parseInt(index));
                } catch (NumberFormatException | JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }
        // If nothing was chosen, the input is parsed as an object. For array input that parse
        // fails, so an unmatched top-level selection ends in null.
        if (jsonObject == null) {
            try {
                jsonObject = new JSONObject(input);
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        if (jsonObject == null) {
            return null;
        }
        // Splits on every ".", so a field name that contains a dot cannot be addressed. The loop
        // starts at 1, skipping the "$" or "$[..]" head.
        String[] paths = path.split("\\.");
        String node;
        for (int i = 1; i < paths.length; i++) {
            node = paths[i];
            int start = node.indexOf("[");
            if (start == -1) {
                // A value that is not an object ends the walk at once, even with segments left.
                // For example, "$.data.count" with count 3 gives "3", and a missing field gives
                // "null".
                Object opt = jsonObject.opt(node);
                if (!(opt instanceof JSONObject)) {
                    return String.valueOf(opt);
                }
                jsonObject = (JSONObject) opt;
            } else {
                String key = node.substring(0, start);
                JSONArray array = null;
                try {
                    // The name before "[" must hold an array; otherwise null is returned.
                    array = jsonObject.getJSONArray(key);
                } catch (JSONException e) {
                    AppLogger.logThrowableWithTag(e);
                }
                if (array == null) {
                    return null;
                }
                int end = node.indexOf("]");
                String index = node.substring(start + 1, end);
                // Empty brackets return the whole array only as the last segment; in the middle of
                // a path they give null.
                if (index.equals("")) {
                    return i == paths.length - 1 ? String.valueOf(array) : null;
                }
                if (index.contains("=")) {
                    String[] split = index.split("=");
                    if (split.length != 2) {
                        return String.valueOf(array);
                    }
                    // Unlike the top-level case, the first match wins here. With no match,
                    // jsonObject stays the object that holds the array, and the walk goes on from
                    // there.
                    for (int j = 0; j < array.length(); j++) {
                        Object obj = array.opt(j);
                        if (obj instanceof JSONObject) {
                            JSONObject o = (JSONObject) obj;
                            if (split[1].equals(String.valueOf(o.opt(split[0])))) {
                                jsonObject = o;
                                break;
                            }
                        } else {
                            return String.valueOf(array);
                        }
                    }
                } else {
                    try {
                        // An out-of-range index makes opt return null, which becomes "null". A
                        // non-numeric index is caught and returns the whole array.
                        Object opt = array.opt(Integer.parseInt(index));
                        if (!(opt instanceof JSONObject)) {
                            return String.valueOf(opt);
                        }
                        jsonObject = (JSONObject) opt;
                    } catch (Exception e) {
                        AppLogger.logThrowableWithTag(e);
                        return String.valueOf(array);
                    }

                }
            }
            if (i == paths.length - 1) {
                return String.valueOf(jsonObject);
            }
        }
        // Reached only when the path has a single segment, such as "$[0]". The selected element or
        // parsed object is then returned whole.
        return String.valueOf(jsonObject);
    }
}
