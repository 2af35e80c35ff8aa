package com.dianping.titans.service;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.ObjectStringConverter;

/**
 * Stores any value as JSON text through Util's helpers.
 */
public class ConfigSerializer<T> implements ObjectStringConverter<T>
{
    public T deserializeFromString(final String s) {
        return Util.fromJson(s, new TypeToken<T>() {}.getType());
    }
    
    public String serializeAsString(final T t) {
        return Util.toJsonString(t);
    }
}
