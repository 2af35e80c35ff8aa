// Stand-in for com.meituan.android.turbo.ParameterizedTypes: builds a generic Type such as Map<String, X> (not the original)
package com.meituan.android.turbo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class ParameterizedTypes {

    private ParameterizedTypes() {
    }

    public static Type of(Type rawType, Type... typeArguments) {
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }
}
