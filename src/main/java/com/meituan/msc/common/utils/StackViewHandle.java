package com.meituan.msc.common.utils;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class StackViewHandle {

    private StackViewHandle() {
    }

    /**
     * The value of the field declared by cls on obj (null obj for a static field), read even when
     * the field is private.
     */
    public static Object getFieldValue(Class<?> cls, Object obj, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(obj);
    }
}
