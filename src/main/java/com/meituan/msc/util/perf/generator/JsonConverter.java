/*
 * Turns a parsed JSONObject into a tree of HashMaps and ArrayLists. toMap walks each key and hands
 * every nested JSONArray or JSONObject value to toList or back to toMap, so the two methods
 * recurse into each other until only leaf values remain. Leaves such as strings, numbers, booleans
 * and JSONObject.NULL are put into the result unchanged. A null input at any level yields an empty
 * container rather than null. For example {"a":[1,{"b":2}]} becomes a map whose "a" entry is a
 * list holding 1 and a map {b=2}.
 */
package com.meituan.msc.util.perf.generator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Recursively converts org.json structures into plain Java maps and lists.
 */
public final class JsonConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3817864202460508672L);
    }

    public static Map<String, Object> toMap(JSONObject jSONObject) {
        Object obj;
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When changeQuickRedirect holds a patch that PatchProxy reports as supporting this
        // method, the patched code runs and its result is returned instead of the body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "46974e3a310483e226ee5a4140545495", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "46974e3a310483e226ee5a4140545495");
        }
        // A HashMap does not keep the key order of the source object.
        HashMap hashMap = new HashMap();
        if (jSONObject == null) {
            return hashMap;
        }
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            if (opt instanceof JSONArray) {
                obj = toList((JSONArray) opt);
            } else {
                obj = opt instanceof JSONObject ? toMap((JSONObject) opt) : opt;
            }
            hashMap.put(next, obj);
        }
        return hashMap;
    }

    private static List<Object> toList(JSONArray jSONArray) {
        Object[] objArr = {jSONArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b55d5dfa756828c10253784397ecbd62", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b55d5dfa756828c10253784397ecbd62");
        }
        ArrayList arrayList = new ArrayList();
        if (jSONArray == null) {
            return arrayList;
        }
        for (int i = 0; i < jSONArray.length(); i++) {
            Object opt = jSONArray.opt(i);
            if (opt instanceof JSONArray) {
                opt = toList((JSONArray) opt);
            } else if (opt instanceof JSONObject) {
                opt = toMap((JSONObject) opt);
            }
            arrayList.add(opt);
        }
        return arrayList;
    }
}
