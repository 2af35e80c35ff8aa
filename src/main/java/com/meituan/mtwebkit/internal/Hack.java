package com.meituan.mtwebkit.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls static methods of a class that is only known by name, such as the bridge classes of the
 * web view kernel loaded by its own class loader. Failures are thrown as HackException.
 */
public final class Hack {

    public final Class<?> clazz;

    private Hack(Class<?> clazz) {
        this.clazz = clazz;
    }

    /**
     * Looks up the class by name in the given loader.
     */
    public static Hack forClass(String className, ClassLoader classLoader) {
        try {
            return new Hack(Class.forName(className, true, classLoader));
        } catch (ClassNotFoundException e) {
            throw new HackException(e);
        }
    }

    /**
     * An argument with the parameter type the method declares, for when the value's own class
     * is not that type (or the value is null).
     */
    public static Param param(Object value, Class<?> type) {
        return new Param(value, type);
    }

    /**
     * Calls the static method of that name whose parameter types match args: each arg is a Param
     * or a plain value whose class is taken as the parameter type.
     */
    public Result invoke(String methodName, Object[] args) {
        Class<?>[] types = new Class<?>[args.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Param) {
                types[i] = ((Param) args[i]).type;
                values[i] = ((Param) args[i]).value;
            } else {
                types[i] = args[i].getClass();
                values[i] = args[i];
            }
        }
        try {
            Method method = findMethod(methodName, types);
            method.setAccessible(true);
            return new Result(method.invoke(null, values));
        } catch (InvocationTargetException e) {
            throw new HackException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new HackException(e);
        }
    }

    private Method findMethod(String methodName, Class<?>[] types) throws NoSuchMethodException {
        try {
            return clazz.getDeclaredMethod(methodName, types);
        } catch (NoSuchMethodException e) {
            // a boxed value given for a primitive parameter
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && matches(method.getParameterTypes(), types)) {
                    return method;
                }
            }
            throw e;
        }
    }

    private static boolean matches(Class<?>[] declared, Class<?>[] given) {
        if (declared.length != given.length) {
            return false;
        }
        for (int i = 0; i < declared.length; i++) {
            if (!box(declared[i]).isAssignableFrom(box(given[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }

    public static final class Param {
        public final Object value;
        public final Class<?> type;

        Param(Object value, Class<?> type) {
            this.value = value;
            this.type = type;
        }
    }

    /**
     * What the called method returned (null for void).
     */
    public static final class Result {
        public final Object result;

        Result(Object result) {
            this.result = result;
        }
    }

    public static final class HackException extends RuntimeException {
        HackException(Throwable cause) {
            super(cause);
        }
    }
}
