/*
 * Keeps one process-wide map from string keys to integer types in a ConcurrentHashMap, so several
 * threads can read it. The instance comes from a lazily loaded holder class. updateTypes replaces
 * the whole content and getTypes returns the live map, but both are private, so outside code
 * reaches the data only through the public typeMap field.
 */
package com.sankuai.meituan.retail.common.im.message;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TagTypeRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1450115954330431027L);
    }

    public final ConcurrentHashMap<String, Integer> typeMap = new ConcurrentHashMap<>();

    private TagTypeRegistry() {
    }

    public static TagTypeRegistry getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03105d543ae8da362ceb5b5622964edb", 4611686018427387904L)) {
            return (TagTypeRegistry) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03105d543ae8da362ceb5b5622964edb");
        } else {
            return InstanceHolder.getInstance();
        }
    }

    private void updateTypes(final Map<String, Integer> types) {
        if (PatchProxy.isSupport(new Object[]{types}, this, changeQuickRedirect, false, "156f269adc9c27fa396839f12e68d51b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{types}, this, changeQuickRedirect, false, "156f269adc9c27fa396839f12e68d51b");
            return;
        }
        // The replacement is two steps, so between clear and putAll a concurrent reader can see an
        // empty or partly filled map. ConcurrentHashMap rejects null keys and values, so a null
        // entry in types throws.
        typeMap.clear();
        typeMap.putAll(types);
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getTypes() {
        return typeMap;
    }

    private final static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final static TagTypeRegistry INSTANCE = new TagTypeRegistry();

        public InstanceHolder() {
        }


        public static TagTypeRegistry getInstance() {
            return INSTANCE;
        }
    }

}
