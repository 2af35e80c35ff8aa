package com.meituan.android.cipstorage;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.Set;

/**
 * Subclassing TypeToken keeps Map<Integer, Set<String>> readable by Gson at runtime; the argument
 * is unused.
 */
final class AccessMapTypeToken extends TypeToken<Map<Integer,Set<String>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructs a new type literal. Derives represented class from type parameter.
     */
    protected AccessMapTypeToken(AccessMapSerializer ams) {
        super();
    }
}
