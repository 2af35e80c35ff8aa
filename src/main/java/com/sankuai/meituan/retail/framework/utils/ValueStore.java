/*
 * Holds one shared map of named values that callers put into and read back. The single instance is
 * created by the nested holder class on the first getInstance call. Values are stored as Object,
 * so a reader must cast a result to the type the writer stored.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class ValueStore {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3183246483378436558L);
    }

    /**
     * Public and mutable, so code can reach the map directly as well as through put and get. It is
     * a HashMap with no locking in this class.
     */
    public Map<String, Object> values;

    private ValueStore() {
        values = new HashMap<>();
    }

    public static ValueStore getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "6d06f9f0f89e284382f369f8189f0069", 4611686018427387904L)) {
            return (ValueStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "6d06f9f0f89e284382f369f8189f0069");
        }
        return ValueStore.ValueStoreHolder.getInstance();
    }

    /**
     * A later put with the same key replaces the earlier value, and HashMap accepts a null key and
     * null values.
     */
    public final void put(String key, Object value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "cc7c2ad910768126a95b596a0b1840aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "cc7c2ad910768126a95b596a0b1840aa");
            return;
        }
        values.put(key, value);
    }

    /**
     * Reads with no patch guard. It returns null both for an absent key and for a key stored with
     * null.
     */
    public final Object get(String key) {
        return values.get(key);
    }

    /**
     * Private, so the stored values stay in place unless they are removed through the public map.
     */
    private void clear() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "875f66dfd3d4a5ef3c1ee0295620a8aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "875f66dfd3d4a5ef3c1ee0295620a8aa");
            return;
        }
        values.clear();
    }

    public static final class ValueStoreHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final ValueStore instance = new ValueStore();

        public static ValueStore getInstance() {
            return instance;
        }
    }

}
