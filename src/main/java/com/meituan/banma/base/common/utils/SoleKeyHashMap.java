/*
 * A HashMap whose put refuses to overwrite an existing key in debuggable builds by throwing
 * IllegalArgumentException. In other builds put replaces the value as HashMap does.
 */
package com.meituan.banma.base.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class SoleKeyHashMap<K, V> extends HashMap<K, V> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9002165045419756918L);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public V put(K key, V value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "b4497ffd8c2341c262cafdfc76b292ad", 4611686018427387904L)) {
            return (V) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "b4497ffd8c2341c262cafdfc76b292ad");
        } else if (!containsKey(key) || !AppUtils2.isDebuggable(CommonInit.getApplication().getApplicationContext())) {
            return super.put(key, value);
        } else {
            // duplicate keys are only rejected in debuggable builds
            throw new IllegalArgumentException("the same key is existed");
        }
    }
}
