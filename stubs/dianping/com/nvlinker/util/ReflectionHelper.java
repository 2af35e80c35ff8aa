/*
 * Stand-in for the maker's NVLinker library (package dianping.com.nvlinker, not served by any
 * registry), written from the project's callers.
 * Calls methods by name, for libraries that use optional classes only when present.
 */
package dianping.com.nvlinker.util;

import java.lang.reflect.Method;

public class ReflectionHelper {

    /**
     * Calls the static method of the named class; null when the class or method is missing or the
     * call fails.
     */
    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, types == null ? new Class<?>[0] : types);
            method.setAccessible(true);
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls the target's public method that takes no arguments.
     */
    public static Object Method(Object target, String methodName) throws Exception {
        return target.getClass().getMethod(methodName).invoke(target);
    }
}
