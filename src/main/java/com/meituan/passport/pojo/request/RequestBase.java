package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.pojo.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters of one passport request. Subclasses add their own fields in addFieldMap and lock
 * them in lockSubParams; callers may add extra key/values for the form body (field), the URL
 * query or the request's own use. lockParams() fixes every value before the request is sent.
 */
public class RequestBase {
    public List<KeyValue> extraParamList;
    public List<KeyValue> extraQueryParamList;
    public List<KeyValue> extraFieldParamList;

    public boolean checkParams() {
        return true;
    }

    /** Puts the form fields into all; here the extra field params. */
    public void addFieldMap(Map<String, Object> all) {
        putKeyValues(all, extraFieldParamList);
    }

    public void lockSubParams() {
    }

    public final void lockParams() {
        lockSubParams();
        lockKeyValues(extraParamList);
        lockKeyValues(extraQueryParamList);
        lockKeyValues(extraFieldParamList);
    }

    public final Map<String, Object> getFieldMap() {
        Map<String, Object> all = new HashMap<>();
        addFieldMap(all);
        return all;
    }

    public final Map<String, Object> getQueryMap() {
        Map<String, Object> all = new HashMap<>();
        putKeyValues(all, extraQueryParamList);
        return all;
    }

    public final void addExtraParam(String key, ClickAction<String> value) {
        extraParamList = add(extraParamList, key, value);
    }

    public final void addExtraQueryParam(String key, ClickAction<String> value) {
        extraQueryParamList = add(extraQueryParamList, key, value);
    }

    public final void addExtraFieldParam(String key, ClickAction<String> value) {
        extraFieldParamList = add(extraFieldParamList, key, value);
    }

    /** The extra param of key, looked for among the extra, then field, then query params. */
    public final ClickAction<String> getExtraParam(String key) {
        ClickAction<String> value = find(extraParamList, key);
        if (value == null) {
            value = find(extraFieldParamList, key);
        }
        if (value == null) {
            value = find(extraQueryParamList, key);
        }
        return value;
    }

    /** Puts value under key unless it is null. */
    protected final void putParams(Map<String, Object> all, String key, Object value) {
        if (all != null && key != null && value != null) {
            all.put(key, value);
        }
    }

    private static List<KeyValue> add(List<KeyValue> list, String key, ClickAction<String> value) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new KeyValue(key, value));
        return list;
    }

    private static ClickAction<String> find(List<KeyValue> list, String key) {
        if (list != null && key != null) {
            for (KeyValue keyValue : list) {
                if (key.equals(keyValue.key)) {
                    return keyValue.value;
                }
            }
        }
        return null;
    }

    private void putKeyValues(Map<String, Object> all, List<KeyValue> list) {
        if (list != null) {
            for (KeyValue keyValue : list) {
                putParams(all, keyValue.key, keyValue.value != null ? keyValue.value.getValue() : null);
            }
        }
    }

    private static void lockKeyValues(List<KeyValue> list) {
        if (list != null) {
            for (KeyValue keyValue : list) {
                if (keyValue.value != null) {
                    keyValue.value.lock();
                }
            }
        }
    }
}
