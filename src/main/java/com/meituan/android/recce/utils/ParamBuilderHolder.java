/*
 * Collects key-value pairs into a HashMap through ParamBuilder, whose put and putAll skip any
 * entry with a null or empty key or a null value and return the builder so calls can be chained.
 * build hands back the same map the adders wrote into. Both adders run the PatchProxy check first.
 * All three methods are private to the nested class, so only code inside ParamBuilderHolder can
 * call them.
 */
package com.meituan.android.recce.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ParamBuilderHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3150741150031352555L);
    }

    public static final class ParamBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Public and mutable, so code can also write here directly and skip the key and value
         * filter in put.
         */
        public HashMap<String, Object> params = new HashMap<>();

        private ParamBuilder put(String key, Object value) {
            Object[] args = {key, value};
            ChangeQuickRedirect changeQuickRedirect = ParamBuilder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "edd041bd73a4850057a48c6597af8f20", 4611686018427387904L)) {
                return (ParamBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "edd041bd73a4850057a48c6597af8f20");
            }
            // TextUtils.isEmpty rejects both null and empty keys; a repeated key overwrites, so
            // put("a", 1) then put("a", 2) leaves a = 2.
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
            return this;
        }

        private ParamBuilder putAll(Map<String, Object> params) {
            Object[] args = {params};
            ChangeQuickRedirect changeQuickRedirect = ParamBuilder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8418bc341d8fe79e6049c6232cc66e6c", 4611686018427387904L)) {
                return (ParamBuilder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8418bc341d8fe79e6049c6232cc66e6c");
            }
            // A null map is ignored and the builder is returned unchanged.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    Object[] args2 = {key, value};
                    ChangeQuickRedirect changeQuickRedirect2 = ParamBuilder.changeQuickRedirect;
                    // Each entry goes through the same PatchProxy check as put, under put's key;
                    // when it dispatches, the result is discarded and this loop does not store the
                    // entry itself.
                    if (PatchProxy.isSupport(args2, this, changeQuickRedirect2, false, "edd041bd73a4850057a48c6597af8f20", 4611686018427387904L)) {
                        ParamBuilder paramBuilder = (ParamBuilder) PatchProxy.accessDispatch(args2, this, changeQuickRedirect2, false, "edd041bd73a4850057a48c6597af8f20");
                    } else {
                        // Same filter as put: {"a": 1, "": 2, "b": null} adds only a.
                        if (!TextUtils.isEmpty(key) && value != null) {
                            this.params.put(key, value);
                        }
                    }
                }
            }
            return this;
        }

        private Map<String, Object> build() {
            // Returns the builder's own map, not a copy, so later puts appear in a map that was
            // already handed out.
            return params;
        }
    }
}
