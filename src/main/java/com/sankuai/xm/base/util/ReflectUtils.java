package com.sankuai.xm.base.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that report failures by their return value instead of throwing.
 */
public class ReflectUtils {

    /**
     * Calls the named method (declared by the target's class or a superclass, of any visibility)
     * with the args; null when it is missing or fails.
     */
    public static Object reflectInvokeNoException(Object target, String methodName, Class<?>[] paramTypes, Object[] args) {
        if (target == null || methodName == null) {
            return null;
        }
        Class<?>[] types = paramTypes == null ? new Class<?>[0] : paramTypes;
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Method method = clazz.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(target, args == null ? new Object[0] : args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The id of the array resource of that name in the R class of the package; 0 when there is
     * none.
     */
    public static int getArrayResId(String packageName, String name) {
        try {
            Class<?> arrayClass = Class.forName(packageName + ".R$array");
            Field field = arrayClass.getField(name);
            return field.getInt(null);
        } catch (Throwable e) {
            return 0;
        }
    }
}
