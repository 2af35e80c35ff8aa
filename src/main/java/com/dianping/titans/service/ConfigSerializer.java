package com.dianping.titans.service;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.ObjectStringConverter;

/**
 * Stores any value as JSON text through Util's helpers, reading it back as the token's type.
 */
public class ConfigSerializer<T> implements ObjectStringConverter<T>
{
    public TypeToken<T> typeToken;

    public ConfigSerializer(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    public T deserializeFromString(final String s) {
        return Util.fromJson(s, typeToken.getType());
    }
    
    public String serializeAsString(final T t) {
        return Util.toJsonString(t);
    }
}
