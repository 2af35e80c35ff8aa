/*
 * Fluent builder for a map with string keys. create, of and from start a builder, and put and
 * putAll return the same builder so calls can chain. getParams exposes the live HashMap, not a
 * copy. put drops empty keys and null values, but putAll copies whatever the source map holds.
 * Before doing their own work, create, put, putAll, of and from each offer the call to a Robust
 * patch through PatchProxy.
 */
package com.meituan.android.recce.offline;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ParamsBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every caller of getParams shares this map, so later puts on the builder show up in maps
     * already returned.
     */
    public final HashMap<String, Object> params;

    static {
        Paladin.record(8277858202497084435L);
    }

    public ParamsBuilder() {
        this.params = new HashMap<>();
    }

    public static ParamsBuilder create() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a Robust patch covers create, the builder it returns is used instead of a new one.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15c4268411b75589a0f1b7d931f2926f", 4611686018427387904L)) {
            return (ParamsBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15c4268411b75589a0f1b7d931f2926f");
        }
        return new ParamsBuilder();
    }

    public final ParamsBuilder put(String key, Object value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect = ParamsBuilder.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "da33d45b2b624b0dafde8e764e98651e", 4611686018427387904L)) {
            // Example: put("", x) and put("k", null) leave the map unchanged. put("k", 1) followed
            // by put("k", 2) keeps 2, because HashMap replaces the value of a duplicate key.
            if (!TextUtils.isEmpty(key) && value != null) {
                this.params.put(key, value);
            }
            return this;
        }
        return (ParamsBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "da33d45b2b624b0dafde8e764e98651e");
    }

    private ParamsBuilder putAll(Map<String, ?> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect = ParamsBuilder.changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "271f004349745863d60f71453869d705", 4611686018427387904L)) {
            // A null map is ignored. A non-null map's entries overwrite existing keys, without the
            // empty-key and null-value filter that put applies.
            if (map != null) {
                this.params.putAll(map);
            }
            return this;
        }
        return (ParamsBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "271f004349745863d60f71453869d705");
    }

    private HashMap<String, Object> getParams() {
        return this.params;
    }

    private HashMap<String, Object> putAndGetParams(String str, Object obj) {
        // Returns the same live map each time, so two putAndGetParams calls on one builder give
        // one map holding both entries.
        return put(str, obj).getParams();
    }

    private static ParamsBuilder of(String str, Object obj) {
        Object[] objArr = {str, obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "26691c471ac538c8f9d2e8ec69252f4d", 4611686018427387904L)) {
            return (ParamsBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "26691c471ac538c8f9d2e8ec69252f4d");
        }
        ParamsBuilder create = new ParamsBuilder();
        // Goes through put, so an empty key or a null value gives an empty builder rather than an
        // error.
        return create.put(str, obj);
    }

    private static ParamsBuilder from(Map<String, ?> map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "43a88a4ee298b19c6a35f082d8bb09cb", 4611686018427387904L)) {
            return (ParamsBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "43a88a4ee298b19c6a35f082d8bb09cb");
        }
        return new ParamsBuilder().putAll(map);
    }
}
