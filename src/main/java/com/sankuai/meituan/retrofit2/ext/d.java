package com.sankuai.meituan.retrofit2.ext;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra data that the current thread attaches to the request it is making; {@code b()} is the
 * context of the current thread and {@code d()} its map.
 */
public final class d {
    private static final ThreadLocal<d> CURRENT = new ThreadLocal<d>() {
        @Override
        protected d initialValue() {
            return new d();
        }
    };

    private final Map<String, Object> extra = new HashMap<>();

    private d() {
    }

    public static d b() {
        return CURRENT.get();
    }

    public Map<String, Object> d() {
        return extra;
    }
}
