/*
 * Looks up a map entry whose String key equals a given key without regard to case, and copies a
 * Bundle's non-empty keys into a HashMap. findEntryIgnoreCase hands findEntry an anonymous
 * KeyMatcher, and findEntry walks the map's entry set in iteration order, returning the first
 * entry the matcher accepts. So with keys "Id" and "ID" in one map, which one wins depends on that
 * order. Each method first asks PatchProxy whether a redirect applies and, if so, returns the
 * dispatched result instead of running its own body.
 */
package com.meituan.android.mrn.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MapUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7480915153401675927L);
    }

    /**
     * Decides whether a map key counts as a match; findEntry passes the lookup key as key and each
     * entry's key as target.
     */
    public interface KeyMatcher<T> {

        boolean matches(T key, T target);
    }

    public static <T> Map.Entry<String, T> findEntryIgnoreCase(Map<String, T> m,
                                                               String key) {
        if(PatchProxy.isSupport(new Object[]{m, key}, null, changeQuickRedirect, true, "c90759e543fb5fd96188e9b13994fc47", 4611686018427387904L)){
            return (Map.Entry<String, T>) PatchProxy.accessDispatch(new Object[]{m, key}, null, changeQuickRedirect, true, "c90759e543fb5fd96188e9b13994fc47");
        }
        // Returns null when the map or key is null or nothing matches; for the lookup key
        // "content-type", an entry keyed "Content-Type" is returned.
        return findEntry(m, key, new MapUtils2.KeyMatcher<String>() {
            @Override
            public boolean matches(String key, final String target) {
                if(PatchProxy.isSupport(new Object[]{key, target}, this, changeQuickRedirect, false, "aab6fd22feba56de175881841175786c", 4611686018427387904L)){
                    return (boolean) PatchProxy.accessDispatch(new Object[]{key, target}, this, changeQuickRedirect, false, "aab6fd22feba56de175881841175786c");
                }
                // When called from findEntry the lookup key is never null; a null entry key makes
                // equalsIgnoreCase return false, so such entries are passed over.
                return key!=null && key.equalsIgnoreCase(target);
            }

            private boolean matchesKeys(final String key, final String target) {
                if(PatchProxy.isSupport(new Object[]{key, target}, this, changeQuickRedirect, false, "aab6fd22feba56de175881841175786c", 4611686018427387904L)){
                    return (boolean) PatchProxy.accessDispatch(new Object[]{key, target}, this, changeQuickRedirect, false, "aab6fd22feba56de175881841175786c");
                }
                return key!=null && key.equalsIgnoreCase(target);
            }
        });
    }

    private static <K, V> Map.Entry<K, V> findEntry( final Map<K, V> m, final K key, final MapUtils2.KeyMatcher<K> matcher) {
        if(PatchProxy.isSupport(new Object[]{m, key, matcher}, null, changeQuickRedirect, true, "1c123d1b016c22b2b378563beda23068", 4611686018427387904L)){
            return (Map.Entry<K, V>) PatchProxy.accessDispatch(new Object[]{m, key, matcher}, null, changeQuickRedirect, true, "1c123d1b016c22b2b378563beda23068");
        }
        // A null map or key short-circuits to null, which also keeps a null lookup key away from
        // the matcher.
        if (m == null || key == null) {
            return null;
        }
        Set<Map.Entry<K, V>> entrySet = m.entrySet();
        for (Map.Entry<K, V> entry : entrySet) {
            // Null entries are skipped so that getKey below is never called on null.
            if(entry == null){
                continue;
            }
            K entryKey = entry.getKey();
            // Without a matcher, comparison falls back to the lookup key's own equals, so a null
            // entry key never matches.
            if (matcher == null) {
                if (key.equals(entryKey)) {
                    return entry;
                }
            } else {
                if (matcher.matches(key, entryKey)) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> toMap(final Bundle bundle) {
        if(PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "b6c4e5a093ee7760e52f53ba2e1a89bf", 4611686018427387904L)){
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "b6c4e5a093ee7760e52f53ba2e1a89bf");
        }
        // A fresh map is returned even for a null bundle, so callers get an empty map rather than
        // null.
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Null and empty keys are dropped; values, including null ones, are copied as
                // Bundle.get returns them.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                map.put(key, bundle.get(key));
            }
        }
        return map;
    }
}
