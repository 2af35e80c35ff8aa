/*
 * Reads and writes fields and calls methods by name through Java reflection, searching a starting
 * class and then each superclass. Field access goes through findField, which starts at the
 * object's runtime class, or findFieldInClass, which starts at a class the caller chooses. Either
 * way the field found is made accessible before it is read or set. Method calls go through
 * invokeMethod, which derives parameter types from the arguments, or invokeMethodWithTypes, which
 * takes them explicitly; both end in invokeMethodInClass. Caught reflection failures print a stack
 * trace and return null or false.
 */
package com.meituan.banma.matrix.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5886427221993666436L);
    }

    /**
     * Uses Class.newInstance, so tClass needs a reachable no-argument constructor; instantiation
     * or access failures return null, so callers must null-check.
     */
    public static <T> T createInstance(Class<T> tClass) {
        if (PatchProxy.isSupport(new Object[]{tClass}, null, changeQuickRedirect, true, "df92be85ff2834a4706b05812d9950bf", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{tClass}, null, changeQuickRedirect, true, "df92be85ff2834a4706b05812d9950bf");
        }
        try {
            return tClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when object is null, the name is empty, no class in the chain declares the
     * field, or access fails. That is indistinguishable from a field that holds null. Primitive
     * values come back boxed.
     */
    public static Object getFieldValue(Object object, String field) {
        if (PatchProxy.isSupport(new Object[]{object, field}, null, changeQuickRedirect, true, "af7cdf1d11880be5cc064c61bee46a6e", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{object, field}, null, changeQuickRedirect, true, "af7cdf1d11880be5cc064c61bee46a6e");
        }
        Field mField = findField(object, field);
        if (mField == null) {
            return null;
        }
        try {
            return mField.get(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starting at clazz rather than the runtime class reaches a superclass field hidden by a
     * same-named subclass field.
     */
    private static Object getFieldValueFromClass(Object object, Class<?> clazz, String field) {
        if (PatchProxy.isSupport(new Object[]{object, clazz, field}, null, changeQuickRedirect, true, "1d84754160420c5b90eab9776170494a", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{object, clazz, field}, null, changeQuickRedirect, true, "1d84754160420c5b90eab9776170494a");
        }
        Field mField = findFieldInClass(object, clazz, field);
        if (mField == null) {
            return null;
        }
        try {
            return mField.get(object);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when the set succeeded. A value of the wrong type, such as a String for an
     * int field, makes Field.set throw IllegalArgumentException, which is not caught here.
     */
    public static boolean setFieldValue(Object object, String field, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, field, value}, null, changeQuickRedirect, true, "981a0d9f1d18daddb27dbd90005278f6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object, field, value}, null, changeQuickRedirect, true, "981a0d9f1d18daddb27dbd90005278f6")).booleanValue();
        }
        Field mField = findField(object, field);
        if (mField == null) {
            return false;
        }
        try {
            mField.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean setFieldValueInClass(Object object, Class<?> clazz, String field, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, clazz, field, value}, null, changeQuickRedirect, true, "bb43b31204e26f010dc7f3ce7a75a923", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object, clazz, field, value}, null, changeQuickRedirect, true, "bb43b31204e26f010dc7f3ce7a75a923")).booleanValue();
        }
        Field mField = findFieldInClass(object, clazz, field);
        if (mField == null) {
            return false;
        }
        try {
            mField.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * This does not call setAccessible, so a private field must already be accessible, for example
     * one returned by findFieldInClass.
     */
    private static boolean setFieldValueByField(Object object, Field field, Object value) {
        if (PatchProxy.isSupport(new Object[]{object, field, value}, null, changeQuickRedirect, true, "6d356e50ee12e7c1b2a806ec2693b06b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{object, field, value}, null, changeQuickRedirect, true, "6d356e50ee12e7c1b2a806ec2693b06b")).booleanValue();
        }
        if (object == null || field == null) {
            return false;
        }
        try {
            field.set(object, value);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static Field findField(Object object, String field) {
        if (PatchProxy.isSupport(new Object[]{object, field}, null, changeQuickRedirect, true, "e0547875e929591d66e6bd2554a36f40", 4611686018427387904L)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{object, field}, null, changeQuickRedirect, true, "e0547875e929591d66e6bd2554a36f40");
        }
        if (object == null || TextUtils.isEmpty(field)) {
            return null;
        }
        return findFieldInClass(object, object.getClass(), field);
    }

    private static Field findFieldInClass(Object object, Class<?> clazz, String field) {
        if (PatchProxy.isSupport(new Object[]{object, clazz, field}, null, changeQuickRedirect, true, "3d805364efde4d93100fe299c974ccfa", 4611686018427387904L)) {
            return (Field) PatchProxy.accessDispatch(new Object[]{object, clazz, field}, null, changeQuickRedirect, true, "3d805364efde4d93100fe299c974ccfa");
        }
        if (object == null || clazz == null || TextUtils.isEmpty(field)) {
            return null;
        }
        Field mField;
        Class<?> cl = clazz;
        // walk up the class hierarchy until the field is found
        while (cl != null) {
            try {
                mField = cl.getDeclaredField(field);
                mField.setAccessible(true);
                return mField;
            } catch (NoSuchFieldException e) {
                // One trace is printed per class that lacks the field, so a field found two levels
                // up logs two traces.
                e.printStackTrace();
                cl = cl.getSuperclass();
            }
        }

        // Reached once the superclass of Object, which is null, ends the loop.
        return null;
    }

    private static Object invokeMethod(Object obj, String methodName, Object... params) {
        if (PatchProxy.isSupport(new Object[]{obj, methodName, params}, null, changeQuickRedirect, true, "24a855ea3e263c28be706bdd13523095", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, methodName, params}, null, changeQuickRedirect, true, "24a855ea3e263c28be706bdd13523095");
        }
        // obj must be non-null because its runtime class starts the lookup.
        Class<?> clazz = obj.getClass();
        Class<?>[] parameterTypes = null;
        if (params != null) {
            parameterTypes = new Class[params.length];
            // boxed argument types are looked up as their primitive types
            for (int i = 0; i < params.length; ++i) {
                // Each element must be non-null because its getClass decides the type. A method
                // declared with an Integer parameter is not found when called with an Integer.
                // Non-boxed types must match exactly, so an ArrayList argument will not find a
                // method declared to take List. Example: invokeMethod(o, "f", 3, "a") looks for
                // f(int, String).
                Class<?> classType = params[i].getClass();
                if (classType == Integer.class) {
                    parameterTypes[i] = int.class;
                } else if (classType == Long.class) {
                    parameterTypes[i] = long.class;
                } else if (classType == Double.class) {
                    parameterTypes[i] = double.class;
                } else if (classType == Float.class) {
                    parameterTypes[i] = float.class;
                } else if (classType == Boolean.class) {
                    parameterTypes[i] = boolean.class;
                } else if (classType == Character.class) {
                    parameterTypes[i] = char.class;
                } else if (classType == Byte.class) {
                    parameterTypes[i] = byte.class;
                } else if (classType == Short.class) {
                    parameterTypes[i] = short.class;
                } else {
                    parameterTypes[i] = classType;
                }
            }
        } else {
            // A null params array means a no-argument lookup, and Method.invoke accepts null as an
            // empty argument list.
            parameterTypes = new Class[0];
        }
        return invokeMethodInClass(obj, methodName, clazz, params, parameterTypes);
    }

    /**
     * Covers what invokeMethod cannot express, such as boxed or supertype parameters; params and
     * parameterTypes must match in length and order.
     */
    private static Object invokeMethodWithTypes(Object obj, String methodName, Object[] params, Class<?>[] parameterTypes) {
        if (PatchProxy.isSupport(new Object[]{obj, methodName, params, parameterTypes}, null, changeQuickRedirect, true, "d877653359872f653ea51afd3fe1d5cb", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[]{obj, methodName, params, parameterTypes}, null, changeQuickRedirect, true, "d877653359872f653ea51afd3fe1d5cb");
        }
        Class<?> clazz = obj.getClass();
        return invokeMethodInClass(obj, methodName, clazz, params, parameterTypes);
    }

    private static Object invokeMethodInClass(Object obj, String methodName, Class<?> clazz, Object[] params, Class<?>[] parameterTypes) {
        // Loops instead of recursing, and the PatchProxy check inside the loop is repeated for
        // each class tried.
        while (true) {
            if (PatchProxy.isSupport(new Object[]{obj, methodName, clazz, params, parameterTypes}, null, changeQuickRedirect, true, "83cbe4c10b70b091cc3b9b322ee3cd7a", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{obj, methodName, clazz, params, parameterTypes}, null, changeQuickRedirect, true, "83cbe4c10b70b091cc3b9b322ee3cd7a");
            }
            try {
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                // A void method also yields null, so null does not by itself mean failure. An
                // exception from the target method arrives wrapped in InvocationTargetException
                // and ends as null below.
                return method.invoke(obj, params);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                // retry the lookup in the superclass
                clazz = clazz.getSuperclass();
                // Stops once Object has been searched without a match.
                if (clazz == null) {
                    return null;
                }
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                return null;
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
                return null;
            }
        }
    }
}
