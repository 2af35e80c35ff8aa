/*
 * Wraps Java reflection so code can read and write fields, build objects and call methods by name,
 * including non-public members. Classes are resolved by fully qualified name through
 * Class.forName, and each member is made accessible before use. Failures such as an unknown class,
 * field or method surface as the reflection calls' exceptions, which every method passes to its
 * caller. Most methods first give PatchProxy a chance to replace them.
 */
package com.sankuai.meituan.location.core.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2873692292073396970L);
    }

    /**
     * Uses getField, so the field must be public but may be inherited. The class object passed to
     * get is ignored because the field is static.
     */
    public static Object getStaticProp(String classPath, String prop) throws Exception {
        Object[] objArr = {classPath, prop};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7ab086f7a966dbea7ce25626c28079a9", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7ab086f7a966dbea7ce25626c28079a9");
        }
        Class cl = Class.forName(classPath);
        Field field = cl.getField(prop);
        field.setAccessible(true);
        return field.get(cl);
    }

    /**
     * Unlike getStaticProp, getDeclaredField finds a field of any visibility, but only one
     * declared on the named class itself, not on a superclass.
     */
    public static Object getPrivateStaticProp(String classPath, String prop) throws Exception {
        Object[] objArr = {classPath, prop};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a9354361fbe51a889122f6949ba08017", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a9354361fbe51a889122f6949ba08017");
        }
        Class cl = Class.forName(classPath);
        Field field = cl.getDeclaredField(prop);
        field.setAccessible(true);
        return field.get(cl);
    }

    /**
     * Writes a static field declared on the named class. A final static field, or a value of the
     * wrong type, makes Field.set throw.
     */
    public static void setPrivateStaticProp(String classPath, String prop, Object values) throws Exception {
        Object[] objArr = {classPath, prop, values};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7156acde15717bac0eaaea59b5fdd747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7156acde15717bac0eaaea59b5fdd747");
            return;
        }
        Class cl = Class.forName(classPath);
        Field field = cl.getDeclaredField(prop);
        field.setAccessible(true);
        field.set(cl, values);
    }

    /**
     * Resolves the class through the given loader and initializes it, so its static initializers
     * run before the field is read. The field must be declared on that class itself.
     */
    public static Object getStaticProp(ClassLoader classLoader, String classPath, String prop) throws Exception {
        Object[] objArr = {classLoader, classPath, prop};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "714c90ca7e2f4df33a77cebd58aa9f34", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "714c90ca7e2f4df33a77cebd58aa9f34");
        }
        Class cl = Class.forName(classPath, true, classLoader);
        Field field = cl.getDeclaredField(prop);
        field.setAccessible(true);
        return field.get(cl);
    }

    /**
     * Looks the field up on the object's runtime class only, so a field declared in a superclass
     * is not found. The cast to T is unchecked, so a type mismatch fails where the caller uses the
     * result.
     */
    public static <T> T getObjProperty(Object Obj, String prop) throws Exception {
        Object[] objArr = {Obj, prop};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a375cb981713ead3ccfec2f1c7f331c4", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a375cb981713ead3ccfec2f1c7f331c4");
        }
        Field field = Obj.getClass().getDeclaredField(prop);
        field.setAccessible(true);
        return (T) field.get(Obj);
    }

    /**
     * Uses the same lookup as getObjProperty, so the field must be declared on the exact runtime
     * class of the object.
     */
    public static void setObjProperty(Object Obj, String prop, Object value) throws Exception {
        Object[] objArr = {Obj, prop, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0939c57b8dcdab2412ca89ee5fde1618", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0939c57b8dcdab2412ca89ee5fde1618");
            return;
        }
        Field field = Obj.getClass().getDeclaredField(prop);
        field.setAccessible(true);
        field.set(Obj, value);
    }

    public static int getStaticIntProp(String classPath, String prop) throws Exception {
        Object[] objArr = {classPath, prop};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2582993e24809c0df06440185f893131", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2582993e24809c0df06440185f893131")).intValue();
        }
        // Field.get boxes an int field to Integer; a field of any other type makes this cast throw
        // ClassCastException.
        return ((Integer) getStaticProp(classPath, prop)).intValue();
    }

    public static Object newInstance(String classPath, Object... argsValues) throws Exception {
        Object[] objArr = {classPath, argsValues};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "752421f1a3ba2d58a812ed9a16edaa38", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "752421f1a3ba2d58a812ed9a16edaa38");
        }
        Class clazz = Class.forName(classPath);
        // The constructor is matched by each argument's exact runtime class, and getConstructor
        // finds only public constructors. Every argument must therefore be non-null, and an
        // Integer argument matches a constructor taking Integer, not int.
        Class[] clazzs = new Class[argsValues.length];
        for (int i = 0; i < argsValues.length; i++) {
            clazzs[i] = argsValues[i].getClass();
        }
        Constructor<?> constructor = clazz.getConstructor(clazzs);
        if (!constructor.isAccessible()) {
            constructor.setAccessible(true);
        }
        return constructor.newInstance(argsValues);
    }

    /**
     * Parameter types come from the arguments' runtime classes, with Integer and Long mapped to
     * int and long. For example, arguments (5, 7L, "x") look up (int, long, String). Other types
     * must match the declared parameters exactly, a null argument throws NullPointerException, and
     * the method must be declared on the object's own class.
     */
    public static Object invokeMethod(Object object, String methodName, Object... args) throws Exception {
        Class<?> anyClass = object.getClass();
        Class<?>[] argsClass = new Class[args.length];
        for (int i = 0; i < argsClass.length; i++) {
            argsClass[i] = args[i].getClass();
            if (argsClass[i] == Integer.class) {
                argsClass[i] = Integer.TYPE;
            }
            if (argsClass[i] == Long.class) {
                argsClass[i] = Long.TYPE;
            }
        }
        Method method = anyClass.getDeclaredMethod(methodName, argsClass);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(object, args);
    }

    /**
     * Uses the same lookup as invokeMethod, except that only Integer is mapped to its primitive,
     * so a Long argument must match a Long parameter. The method's result must be an Integer to
     * unbox.
     */
    public static int invokeIntMethod(Object object, String methodName, Object... args) throws Exception {
        Object[] objArr = {object, methodName, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0e5d95c4f0e03fb24c18041aa4740d16", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0e5d95c4f0e03fb24c18041aa4740d16")).intValue();
        }
        Class<?> anyClass = object.getClass();
        Class<?>[] argsClass = new Class[args.length];
        for (int i = 0; i < argsClass.length; i++) {
            argsClass[i] = args[i].getClass();
            if (argsClass[i] == Integer.class) {
                argsClass[i] = Integer.TYPE;
            }
        }
        Method method = anyClass.getDeclaredMethod(methodName, argsClass);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return ((Integer) method.invoke(object, args)).intValue();
    }

    /**
     * The caller supplies the exact parameter types, so primitive parameters and null arguments
     * work here. Invoking with a null target requires the method to be static.
     */
    public static Object invokeStaticMethod(String classPath, String methodName, Object[] args, Class<?>[] argsClass) throws Exception {
        Object[] objArr = {classPath, methodName, args, argsClass};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d9035be1004bae5917a7336c0d88e6bc", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d9035be1004bae5917a7336c0d88e6bc");
        }
        Class<?> anyClass = Class.forName(classPath);
        Method method = anyClass.getDeclaredMethod(methodName, argsClass);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, args);
    }

    /**
     * Reads a field declared on the object's runtime class, like getObjProperty but without the
     * generic cast and without the PatchProxy check.
     */
    public static Object getFieldValue(Object obj, String filedName) throws NoSuchFieldException, IllegalAccessException {
        Field field = obj.getClass().getDeclaredField(filedName);
        field.setAccessible(true);
        return field.get(obj);
    }
}
