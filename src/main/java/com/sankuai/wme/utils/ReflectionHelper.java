/*
 * Reads and writes fields, calls methods and builds objects by reflection, looking each member up
 * by name at run time and forcing it accessible. Each helper catches Throwable around its lookup
 * and call. A missing class or member, a type mismatch or an exception thrown by the target is
 * logged through AppLogger under TAG, and a default comes back instead: null, NO_VALUE or 0, or
 * nothing for the setters. No state is kept between calls, so every call repeats its lookup.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionHelper {

    public static final String TAG = "ReflectionHelper";
    /**
     * getIntField returns this when the read fails, so a field that really holds -1 reads the same
     * as a failure.
     */
    public static final int NO_VALUE = -1;

    static {
        Paladin.record(-3674564683511730852L);
    }

    /**
     * The declared parameter types must match argClasses exactly and in order, and private
     * constructors are reached too. A missing class, a missing constructor or a throwing
     * constructor all log className and give null.
     */
    private static Object newInstance(String className, Class[] argClasses, Object[] argObjects) {
        Object object = null;
        try {
            Class clz = Class.forName(className);
            Constructor constructor = clz.getDeclaredConstructor(argClasses);
            constructor.setAccessible(true);
            object = constructor.newInstance(argObjects);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + className);
        }

        return object;
    }

    /**
     * Only fields declared on obj's own runtime class are found, not inherited ones. A null obj
     * throws from getClass, which sits outside the try.
     */
    private static void setStringField(Object obj, String fieldName, String value) {
        Class cls = obj.getClass();

        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }
    }

    /**
     * Primitive values come back boxed. As in setStringField, a null obj throws
     * NullPointerException before the try.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        Object value = null;
        Class cls = obj.getClass();

        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(obj);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return value;
    }

    /**
     * 获取类的静态变量值
     * @param cls
     * @param fieldName
     * @return 对应的值，如果不存在则为null
     */
    public static Object getStaticFieldValue(Class cls, String fieldName) {
        Object value = null;

        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            // A static field ignores the receiver, so null is passed. If fieldName names an
            // instance field, get throws and the result stays null.
            value = field.get(null);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return value;
    }

    /**
     * getInt also widens byte, short and char fields. A long, boolean or object field throws, and
     * NO_VALUE is returned.
     */
    private static int getIntField(Object obj, String fieldName) {
        int value = NO_VALUE;
        Class cls = obj.getClass();

        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.getInt(obj);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return value;
    }

    private static int getStaticIntField(Class cls, String fieldName) {
        // Unlike getIntField, a failure here yields 0, not NO_VALUE.
        int value = 0;

        try {
            Field field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.getInt(cls);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return value;
    }

    /**
     * Fields declared on the class itself are tried first, then public ones, which getField also
     * finds in superclasses. If both lookups fail, the second exception is the one logged.
     */
    private static void setFieldValue(Object obj, String fieldName, Object fieldValue) {
        Field field;
        try {
            try {
                field = obj.getClass().getDeclaredField(fieldName);
            } catch (Exception e) {
                field = obj.getClass().getField(fieldName);
            }
            field.setAccessible(true);
            field.set(obj, fieldValue);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }
    }

    /**
     * The search starts at the direct superclass, so obj's own class is skipped. getDeclaredField
     * throws rather than returning null, so the loop climbs only in the catch. It stops at the
     * first match or after Object.
     */
    private static void setSuperFieldValue(Object obj, String fieldName, Object fieldValue) {
        Field field = null;
        try {
            Class superClass = obj.getClass().getSuperclass();
            while (superClass != null) {
                try {
                    field = superClass.getDeclaredField(fieldName);
                    if (field != null) {
                        break;
                    }
                } catch (Exception e) {
                    superClass = superClass.getSuperclass();
                }
            }
            if (field != null) {
                field.setAccessible(true);
                field.set(obj, fieldValue);
            }
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }
    }

    /**
     * Same upward search as setSuperFieldValue. A null result means the field was not found, the
     * read failed, or the field holds null.
     */
    private static Object getSuperFieldValue(Object obj, String fieldName) {
        try {
            Class superClass = obj.getClass().getSuperclass();
            Field field = null;
            while (superClass != null) {
                try {
                    field = superClass.getDeclaredField(fieldName);
                    if (field != null) {
                        break;
                    }
                } catch (Exception e) {
                    superClass = superClass.getSuperclass();
                }
            }

            if (field != null) {
                field.setAccessible(true);
                return field.get(obj);
            }
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return null;
    }

    /**
     * Same lookup as setFieldValue, but failures give null with nothing logged.
     */
    private static Object getAccessibleField(Object obj, String fieldName) {
        Field field;
        try {
            try {
                field = obj.getClass().getDeclaredField(fieldName);
            } catch (Exception e) {
                field = obj.getClass().getField(fieldName);
            }
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Calls a no-argument method named by fieldName. A void method, a failed lookup and an
     * exception thrown inside the target (wrapped by invoke) all return null.
     */
    public static Object invokeMethod(Object obj, String fieldName) {
        Method method;
        try {
            try {
                method = obj.getClass().getDeclaredMethod(fieldName);
            } catch (Exception e) {
                method = obj.getClass().getMethod(fieldName);
            }
            method.setAccessible(true);
            return method.invoke(obj);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return null;
    }

    /**
     * Class.forName may run the class's static initializer before the no-argument method is
     * invoked with a null receiver.
     */
    private static Object invokeStaticMethod(String clsName, String methodName) {
        try {
            Class cls = Class.forName(clsName);
            Method method;
            try {
                method = cls.getDeclaredMethod(methodName);
            } catch (Exception e) {
                method = cls.getMethod(methodName);
            }
            method.setAccessible(true);
            return method.invoke(null);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return null;
    }

    private static Object invokeStaticMethodWithArgs(String clsName, String methodName, Class[] argClasses, Object[] args) {
        try {
            Class cls = Class.forName(clsName);
            Method method;
            try {
                method = cls.getDeclaredMethod(methodName, argClasses);
            } catch (Exception e) {
                method = cls.getMethod(methodName, argClasses);
            }
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return null;
    }

    /**
     * Unlike the field helpers, here a null obj is caught, because getClass sits inside the try.
     */
    private static Object invokeMethodWithArgs(Object obj, String methodName, Class[] argClasses, Object[] args) {
        Object result = null;
        try {
            Class cls = obj.getClass();
            Method method;
            try {
                method = cls.getDeclaredMethod(methodName, argClasses);
            } catch (Exception e) {
                method = cls.getMethod(methodName, argClasses);
            }
            method.setAccessible(true);
            result = method.invoke(obj, args);
        } catch (Throwable e) {
            AppLogger.logInfo(TAG, "can't found " + e.getMessage());
        }

        return result;
    }
}
