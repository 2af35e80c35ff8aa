/*
 * Keeps a one-to-one pairing between string keys and values in two HashMaps that always mirror
 * each other. bind drops any old pairing on either side before storing the new one, getValue and
 * getKey look up in either direction, and removeKey clears both sides.
 */
package com.meituan.msi.api.authorize;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class BiStringMap {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8771009208893065615L);
    }

    public final Map<String, String> keyToValue = new HashMap<>();
    public final Map<String, String> valueToKey = new HashMap<>();

    /**
     * Example: with a→x stored, bind(b, x) drops a's entry from keyToValue, then stores b→x and
     * x→b, so x never has two keys.
     */
    private void bind(String key, String value) {
        if (keyToValue.containsKey(key)) {
            String oldValue = keyToValue.get(key);
            valueToKey.remove(oldValue);
        }
        // Drops the key that already owns this value, so each map stays the exact inverse of the
        // other.
        if (valueToKey.containsKey(value)) {
            keyToValue.remove(valueToKey.get(value));
        }
        keyToValue.put(key, value);
        valueToKey.put(value, key);
    }

    private String getValue(String key) {
        return keyToValue.get(key);
    }

    private String getKey(String value) {
        return valueToKey.get(value);
    }

    private void removeKey(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch handler is installed for this method, it runs instead and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "8757e017f17eb469d51f5a3ea5ff542f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8757e017f17eb469d51f5a3ea5ff542f");
            return;
        }
        if (keyToValue.containsKey(key)) {
            String value = keyToValue.remove(key);
            valueToKey.remove(value);
        }
    }
}
