/*
 * Reflection helpers: one reads the first type argument of a generic interface an object's class
 * implements, and two check a class against fixed lists of numeric types. The file also defines a
 * result callback with four overloads and a no-op implementation of it.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

/**
 * {@link java.lang.reflect.Type} 工具类
 */

public final class TypeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(557835535909441479L);
    }

    /**
     * Both primitive int and boxed Integer count here, unlike in primitiveTypes.
     */
    public static final List<Class> intTypes = Arrays.asList(
            int.class,
            Integer.class
    );

    /**
     * Only primitive class objects are listed, so boxed types such as Long.class do not match.
     * int.class appears in both lists.
     */
    public static final List<Class> primitiveTypes = Arrays.asList(
            int.class,
            long.class,
            float.class,
            double.class
    );

    private static boolean isPrimitiveType(Class<?> type) {
        Object[] args = {type};
        ChangeQuickRedirect redirect = TypeUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "316eb5a220b1f30bba353f894168532d",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "316eb5a220b1f30bba353f894168532d");
        }
        return type != null && primitiveTypes.contains(type);
    }

    private static boolean isIntType(Class<?> type) {
        Object[] args = {type};
        ChangeQuickRedirect redirect = TypeUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "725a3b62af477b9d5f78f600db23b63c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "725a3b62af477b9d5f78f600db23b63c");
        }
        return type != null && intTypes.contains(type);
    }

    /**
     * Scans only the interfaces that the object's own class declares, not those of its
     * superclasses. It returns the first type argument of the first interface whose raw type is
     * rawType. For an object whose class is declared as implementing Comparable<String>, passing
     * Comparable.class returns String.class. A null object, a class with no interfaces, or a raw
     * implementation gives null.
     */
    public static Type getGenericArgument(Object object, Class<?> rawType) {
        Object[] args = {object, rawType};
        ChangeQuickRedirect redirect = TypeUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "fa80c4d3d9c040e3509681a3aad3685a",
                4611686018427387904L)) {
            return (Type) PatchProxy.accessDispatch(args, null, redirect, true,
                    "fa80c4d3d9c040e3509681a3aad3685a");
        }
        if (object == null) {
            return null;
        }
        Type[] types = object.getClass().getGenericInterfaces();
        if (types.length <= 0) {
            return null;
        }
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                // Comparing by identity works because the raw type of a parameterized interface is
                // that interface's Class object.
                if (parameterizedType.getRawType() == rawType && parameterizedType.getActualTypeArguments().length != 0) {
                    return parameterizedType.getActualTypeArguments()[0];
                }
            }
        }
        return null;
    }


    /**
     * Delivers a result through one of four overloads. Which overload runs is chosen at compile
     * time from the argument's static type, so an Integer held in an Object variable reaches
     * onResult(Object).
     */
    public interface Callback2 {
        void onResult(String result);

        void onResult(Boolean result);

        void onResult(Integer result);

        void onResult(Object result);
    }

    /**
     * Ignores every result, for callers that must pass a Callback2 but do not need the result.
     */
    public final static class EmptyCallback implements Callback2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onResult(String result) {
        }

        @Override
        public final void onResult(Boolean result) {
        }

        @Override
        public final void onResult(Integer result) {
        }

        @Override
        public final void onResult(Object result) {
        }
    }
}
