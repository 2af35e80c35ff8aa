/*
 * Reflection helpers for types. They check membership in fixed lists of numeric and integer
 * classes, define a four-overload value callback with a no-op implementation, and find the type
 * argument an object's class supplies to a generic interface.
 */
package com.meituan.android.recce.common.bridge.request.utils;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class TypeUtils {

    static {
        Paladin.record(-3896019417182606079L);
    }

    /**
     * Java picks among these overloads by the argument's static type at compile time, so an
     * Integer held in an Object variable reaches accept(Object).
     */
    public interface ValueCallback2 {
        void accept(Integer value);

        void accept(Boolean value);

        void accept(String value);

        void accept(Object value);
    }

    /**
     * Discards every value it receives, for places that need a ValueCallback2 but no handling.
     */
    public static final class NoOpValueCallback implements ValueCallback2 {
        @Override
        public void accept(Integer value) {

        }

        @Override
        public void accept(Boolean value) {

        }

        @Override
        public void accept(String value) {

        }

        @Override
        public void accept(Object value) {

        }
    }

    public static final List<Class> numericTypes;
    public static final List<Class> intTypes;

    static {
        // Both lists are built once at class load; Arrays.asList makes them fixed-size.
        intTypes = Arrays.asList((Class) int.class, Integer.class);
        numericTypes = Arrays.asList((Class) int.class, long.class, float.class, double.class);
    }

    private static boolean isNumericType(Class<?> type) {
        // Only the primitive classes listed count: long.class is numeric, but Long.class and
        // Integer.class are not.
        return type != null && numericTypes.contains(type);
    }

    private static boolean isIntegerType(Class<?> type) {
        // Unlike isNumericType, this matches both the primitive and the boxed int class.
        return type != null && intTypes.contains(type);
    }

    /**
     * Returns the first type argument of the given parameterized interface as implemented by the
     * object's class, or null if the class does not implement it with type arguments.
     */
    public static Type getGenericTypeArgument(Object object, Class<?> interfaceToMatch) {
        if (object == null) {
            return null;
        }

        // Only interfaces declared directly on the object's own class are examined; interfaces
        // inherited through a superclass or superinterface are not found.
        Type[] genericInterfaces = object.getClass().getGenericInterfaces();
        if (genericInterfaces.length <= 0) {
            return null;
        }

        for (Type genericInterface : genericInterfaces) {
            if (genericInterface instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) genericInterface;
                // The raw type must be the identical Class object. A raw implements clause is not
                // a ParameterizedType and is skipped. For example, class Foo implements Cb<String>
                // checked against Cb.class yields String.
                if (type.getRawType() == interfaceToMatch) {
                    Type[] types = type.getActualTypeArguments();
                    if (types.length == 0) {
                        continue;
                    }

                    // Only the first argument is returned, so Cb<String, Integer> yields String.
                    return type.getActualTypeArguments()[0];
                }
            }
        }

        return null;
    }
}
