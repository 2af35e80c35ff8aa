/*
 * Reads fields and calls methods on objects or named classes through Java reflection, opening
 * non-public members with setAccessible. The instance helpers derive parameter types from the
 * runtime classes of the arguments, while invokeStaticMethod takes them from the caller. Every
 * helper lets reflection exceptions propagate, and each first checks PatchProxy and returns the
 * dispatched result when it reports support.
 */
package com.meituan.android.common.locate.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3681102505155069120L);
    }

    /**
     * Looks the field up only among fields declared on the target's runtime class, so an inherited
     * field raises NoSuchFieldException. The cast to T is unchecked, so a type mismatch shows up
     * as ClassCastException where the caller uses the result.
     */
    public static <T> T getFieldValue(Object target, String fieldName) throws Exception {
        Object[] patchArgs = {target, fieldName};
        ChangeQuickRedirect changeQuickRedirect = ReflectUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "884ae0bd75cd5a1904748be1e43fd4b1", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "884ae0bd75cd5a1904748be1e43fd4b1");
        }
        Field declaredField = target.getClass().getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        return (T) declaredField.get(target);
    }

    public static Object invokeMethod(Object target, String methodName, Object... args) throws Exception {
        Object[] patchArgs = {target, methodName, args};
        ChangeQuickRedirect changeQuickRedirect = ReflectUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "068e32177f6907367906849616f2840b", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "068e32177f6907367906849616f2840b");
        }
        // A null target fails here, and a null element in args fails at getClass below.
        Class<?> cls = target.getClass();
        int length = args.length;
        Class<?>[] paramTypes = new Class[length];
        // getDeclaredMethod needs exact parameter types, so a subclass argument does not match a
        // supertype parameter. A method declared with an Integer or Long parameter cannot be
        // found, because those arguments are mapped to int and long, while other boxed types such
        // as Boolean stay boxed.
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
            // boxed arguments are looked up as their primitive parameter types
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = Integer.TYPE;
            }
            if (paramTypes[i] == Long.class) {
                paramTypes[i] = Long.TYPE;
            }
        }
        // Searches only methods declared on the runtime class itself, not superclass ones.
        // Exceptions thrown by the target method come back wrapped in InvocationTargetException.
        Method declaredMethod = cls.getDeclaredMethod(methodName, paramTypes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(target, args);
    }

    public static Object getStaticFieldValue(String className, String fieldName) throws Exception {
        Object[] patchArgs = {className, fieldName};
        ChangeQuickRedirect changeQuickRedirect = ReflectUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "7e4730081746ef290263566360be4d3a", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "7e4730081746ef290263566360be4d3a");
        }
        // Class.forName loads and initializes the class. getField finds only public fields,
        // inherited ones included, and the object passed to get is ignored for a static field.
        Class<?> cls = Class.forName(className);
        Field field = cls.getField(fieldName);
        field.setAccessible(true);
        return field.get(cls);
    }

    /**
     * Parameter types come from the caller, so no boxing conversion is applied; invoking with a
     * null receiver requires the method to be static.
     */
    public static Object invokeStaticMethod(String className, String methodName, Object[] args, Class<?>[] paramTypes) throws Exception {
        Object[] patchArgs = {className, methodName, args, paramTypes};
        ChangeQuickRedirect changeQuickRedirect = ReflectUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "b9ce791d1945cbbe16ad8faec7954711", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "b9ce791d1945cbbe16ad8faec7954711");
        }
        Method declaredMethod = Class.forName(className).getDeclaredMethod(methodName, paramTypes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return declaredMethod.invoke(null, args);
    }

    /**
     * Uses the same lookup as invokeMethod, except only Integer is mapped to int, so a Long
     * argument searches for a Long parameter. The result is unboxed as Integer, so a void method's
     * null result raises NullPointerException and any other return type raises ClassCastException.
     */
    public static int invokeMethodForInt(Object target, String methodName, Object... args) throws Exception {
        Object[] patchArgs = {target, methodName, args};
        ChangeQuickRedirect changeQuickRedirect = ReflectUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect, true, "61b3f0d8de6f9923ad2ad9beb47ae369", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect, true, "61b3f0d8de6f9923ad2ad9beb47ae369")).intValue();
        }
        Class<?> cls = target.getClass();
        int length = args.length;
        Class<?>[] paramTypes = new Class[length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = Integer.TYPE;
            }
        }
        Method declaredMethod = cls.getDeclaredMethod(methodName, paramTypes);
        if (!declaredMethod.isAccessible()) {
            declaredMethod.setAccessible(true);
        }
        return ((Integer) declaredMethod.invoke(target, args)).intValue();
    }
}
