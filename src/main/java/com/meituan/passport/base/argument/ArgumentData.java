/*
 * Wraps a string-keyed map of argument values that holders share and merge. The bulk merges ignore
 * a null source and let incoming keys overwrite existing ones.
 */
package com.meituan.passport.base.argument;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public final class ArgumentData {
    public Map<String, Object> values = new HashMap<>();

    static {
        Paladin.record(4521759642331168904L);
    }

    private void putValue(final String key, final Object value) {
        this.values.put(key, value);
    }

    private <T> T getValue(final String key) {
        // The cast is unchecked, so a wrong type only fails where the caller assigns the result; a
        // missing key yields null.
        return (T) this.values.get(key);
    }

    private void removeValue(final String key) {
        this.values.remove(key);
    }

    private void putAllValues(Map<String, Object> values) {
        if (values == null) {
            return;
        }

        this.values.putAll(values);
    }

    private void mergeFrom(ArgumentData data) {
        if (data == null) {
            return;
        }

        this.values.putAll(data.values);
    }
}
