/*
 * Tests single modifier bits from reflection. For a public static field, getModifiers() is 0x0009.
 * Masking with STATIC (0x0008) leaves 8, which is non-zero, so isStaticField returns true, while
 * masking with FINAL (0x0010) leaves 0.
 */
package com.sankuai.wm.webview.multipro.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ModifierChecks {

    public static boolean isStaticMethod(Method method) {
        return (method.getModifiers() & Modifier.STATIC) != 0;
    }

    public static boolean isPrivateMethod(Method method) {
        return (method.getModifiers() & Modifier.PRIVATE) != 0;
    }

    public static boolean isPublicMethod(Method method) {
        return (method.getModifiers() & Modifier.PUBLIC) != 0;
    }

    public static boolean isStaticField(Field field) {
        return (field.getModifiers() & Modifier.STATIC) != 0;
    }

    public static boolean isFinalField(Field field) {
        return (field.getModifiers() & Modifier.FINAL) != 0;
    }

}
