package com.sankuai.meituan.serviceloader;

import com.google.common.primitives.Primitives;

import java.lang.reflect.Constructor;

/**
 * Creates the implementation classes that ServiceLoader's table names. A class or constructor that
 * can't be had gives null, which ServiceLoader reports and skips.
 */
final class ClassInstantiator {

    private ClassInstantiator() {
    }

    static Object instantiate(ClassLoader classLoader, String className) {
        return createInstance(classLoader, className, (Object[]) null);
    }

    /** With args, the first public constructor whose parameters take them; without, the no-arg one. */
    static Object createInstance(ClassLoader classLoader, String className, Object[] args) {
        try {
            Class<?> type = Class.forName(className, true,
                    classLoader != null ? classLoader : ClassInstantiator.class.getClassLoader());
            if (args == null || args.length == 0) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            for (Constructor<?> constructor : type.getConstructors()) {
                if (accepts(constructor.getParameterTypes(), args)) {
                    return constructor.newInstance(args);
                }
            }
        } catch (Throwable e) {
            // reported by the caller as a failed creation
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !Primitives.wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
