/*
 * Reflection helpers for reading and writing declared fields, finding methods and constructors by
 * argument types, and invoking or instantiating through them with accessibility forced on. Methods
 * and constructors that take arguments are found by a linear scan of one class's declared members.
 * The scan matches parameter count first, then checks each parameter either with isTypeMatch,
 * which pairs a primitive with its wrapper, or with isAssignableFrom. Argument types come from
 * params[i].getClass(), so the first declared member that fits the runtime classes wins. Field and
 * method lookups see only members declared on that exact class, not inherited ones.
 */
package com.meituan.msc.dev.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReflectUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {Paladin.record(6376468687659195783L);}

  /**
   * Returns defClass when name is empty or Class.forName fails for any reason. The cast is
   * unchecked, so the loaded class is not verified against T.
   */
  private static <T> Class<T> loadClass(String name, Class<T> defClass) {
    Class<T> clazz = defClass;
    if (!TextUtils.isEmpty(name)) {
      try {
        clazz = (Class<T>) Class.forName(name);
      } catch (Throwable ignored) {
      }
    }
    return clazz;
  }

  private static void setField(Object o, String fieldName, Object value) throws Exception {
    setField(null, o, fieldName, value);
  }

  /**
   * When clazz is null, the receiver's runtime class is used. Pass clazz explicitly to reach a
   * field declared in a superclass, or pass it with a null receiver to set a static field. If both
   * are null, getDeclaredField is called on null and throws NullPointerException.
   */
  public static void setField(Class<?> clazz, Object o, String fieldName, Object newFieldValue) throws Exception {
    if (o != null && clazz == null) {
      clazz = o.getClass();
    }
    Field field = clazz.getDeclaredField(fieldName);
    field.setAccessible(true);
    field.set(o, newFieldValue);
  }

  public static <T> T getField(Object o, String fieldName) throws Exception {
    return getField(null, o, fieldName);
  }

  /**
   * Resolves the class the same way as setField. The result is cast unchecked to T, so a wrong
   * expected type fails only where the caller uses the value, and primitive fields come back
   * boxed.
   */
  public static <T> T getField(Class<?> clazz, Object o, String fieldName) throws Exception {
    if (o != null && clazz == null) {
      clazz = o.getClass();
    }
    Field field = clazz.getDeclaredField(fieldName);
    field.setAccessible(true);
    return (T) field.get(o);
  }

  /**
   * With no parameter types, an exact no-argument lookup by name is made. Otherwise the first
   * declared method with the same name and arity whose every parameter accepts the given type is
   * chosen. getDeclaredMethods returns members in no fixed order, so among several fitting
   * overloads the pick is not guaranteed.
   */
  private static Method findMethod(Class<?> type, String methodName, Class<?>... parameterTypes) throws Exception {
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    } else {
      int parameterLength = parameterTypes.length;
      Method m = null;
      if (parameterLength == 0) {
        m = type.getDeclaredMethod(methodName);
      } else {
        Method[] ms = type.getDeclaredMethods();
        Method[] methods = ms;
        int methodCount = ms.length;

        for (int index = 0; index < methodCount; ++index) {
          Method tempMethod = methods[index];
          Class[] tempParameterType = tempMethod.getParameterTypes();
          if (tempMethod.getName().equals(methodName) && tempParameterType.length == parameterLength) {
            int i;
            // The empty loop body advances i while parameter i fits, and reaching parameterLength
            // means every parameter matched. For example, a declared (int, Object) matches given
            // (Integer, String), because int pairs with Integer and Object is assignable from
            // String.
            for (i = 0; i < parameterLength && (isTypeMatch(tempParameterType[i], parameterTypes[i]) || tempParameterType[i].isAssignableFrom(parameterTypes[i])); ++i) {
            }
            if (i == parameterLength) {
              m = tempMethod;
              break;
            }
          }
        }
      }
      if (m == null) {
        // The failure message lists the wanted types. For example, foo with String and Integer
        // gives foo(class java.lang.String, class java.lang.Integer).
        String params = Arrays.toString(parameterTypes).replace("[", "(").replace("]", ")");
        throw new NoSuchMethodException(methodName + params);
      } else {
        return m;
      }
    }
  }

  /**
   * Treats a primitive and its wrapper as equal in either direction. Only int, float, long, byte,
   * double and boolean get this pairing; other pairs must match exactly or pass isAssignableFrom
   * at the call site.
   */
  private static boolean isTypeMatch(Class<?> type1, Class<?> type2) {
    if (type1 == type2) {
      return true;
    } else if ((type1 == Integer.class && type2 == Integer.TYPE || type2 == Integer.class && type1 == Integer.TYPE)
        || (type1 == Float.class && type2 == Float.TYPE || type2 == Float.class && type1 == Float.TYPE)
        || (type1 == Long.class && type2 == Long.TYPE || type2 == Long.class && type1 == Long.TYPE)
        || (type1 == Byte.class && type2 == Byte.TYPE || type2 == Byte.class && type1 == Byte.TYPE)
        || (type1 == Double.class && type2 == Double.TYPE || type2 == Double.class && type1 == Double.TYPE)
        || (type1 == Boolean.class && type2 == Boolean.TYPE || type2 == Boolean.class && type1 == Boolean.TYPE)) {
      return true;
    }

    return false;
  }


  /**
   * 通过反射API调用普通方法
   *
   * @param receiver   方法接收者
   * @param methodName 方法名称
   * @param params     方法入参
   */
  private static <T> T invokeMethod(Object receiver, String methodName, Object... params) throws Exception {
    if (PatchProxy.isSupport(new Object[]{null, receiver, methodName, params}, null, changeQuickRedirect, true, "0560fec24d88a372458dfc8308d22546", 4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(new Object[]{null, receiver, methodName, params}, null, changeQuickRedirect, true, "0560fec24d88a372458dfc8308d22546");
    }
    // The type comes from the receiver alone, so a null receiver throws IllegalArgumentException.
    // The lookup then repeats findMethod's scan inline.
    Class<?> type = null;
    if (receiver != null) {
      type = receiver.getClass();
    }
    Class[] parameterTypes = new Class[params.length];
    for (int i = 0; i < parameterTypes.length; i++) {
      // params[i].getClass() throws NullPointerException for a null argument, so null cannot be
      // passed through these helpers. A primitive argument arrives boxed, and isTypeMatch maps it
      // back to its primitive parameter.
      parameterTypes[i] = params[i].getClass();
    }
    Method method;
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    } else {
      int parameterLength = parameterTypes.length;
      method = null;
      if (parameterLength == 0) {
        method = type.getDeclaredMethod(methodName);
      } else {
        Method[] ms = type.getDeclaredMethods();
        Method[] methods = ms;
        int methodCount = ms.length;

        for (int index = 0; index < methodCount; ++index) {
          Method tempMethod = methods[index];
          Class[] tempParameterType = tempMethod.getParameterTypes();
          if (tempMethod.getName().equals(methodName) && tempParameterType.length == parameterLength) {
            int i;
            for (i = 0; i < parameterLength && (isTypeMatch(tempParameterType[i], parameterTypes[i]) || tempParameterType[i].isAssignableFrom(parameterTypes[i])); ++i) {
            }
            if (i == parameterLength) {
              method = tempMethod;
              break;
            }
          }
        }
      }
      if (method == null) {
        String e = Arrays.toString(parameterTypes).replace("[", "(").replace("]", ")");
        throw new NoSuchMethodException(methodName + e);
      }
    }
    method.setAccessible(true);
    return (T) method.invoke(receiver, params);
  }

  /**
   * 通过反射API调用指定类上的方法（接收者为空时可调用静态方法）
   *
   * @param receiverType 方法所在类
   * @param receiver     方法接收者
   * @param methodName   方法名称
   * @param params       方法入参
   */
  public static <T> T invokeMethod(Class<?> receiverType, Object receiver, String methodName, Object... params) throws Exception {
    if (PatchProxy.isSupport(new Object[]{receiverType, receiver, methodName, params}, null, changeQuickRedirect, true, "0560fec24d88a372458dfc8308d22546", 4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(new Object[]{receiverType, receiver, methodName, params}, null, changeQuickRedirect, true, "0560fec24d88a372458dfc8308d22546");
    }
    // An explicit receiverType with a null receiver targets a static method. With a receiver and
    // no type, the receiver's runtime class is used.
    if (receiver != null && receiverType == null) {
      receiverType = receiver.getClass();
    }
    Class[] parameterTypes = new Class[params.length];
    for (int i = 0; i < parameterTypes.length; i++) {
      parameterTypes[i] = params[i].getClass();
    }
    Method method;
    if (receiverType == null) {
      throw new IllegalArgumentException("type cannot be null");
    } else {
      int parameterLength = parameterTypes.length;
      method = null;
      if (parameterLength == 0) {
        method = receiverType.getDeclaredMethod(methodName);
      } else {
        Method[] ms = receiverType.getDeclaredMethods();
        Method[] methods = ms;
        int methodCount = ms.length;

        for (int index = 0; index < methodCount; ++index) {
          Method tempMethod = methods[index];
          Class[] tempParameterType = tempMethod.getParameterTypes();
          if (tempMethod.getName().equals(methodName) && tempParameterType.length == parameterLength) {
            int i;
            for (i = 0; i < parameterLength && (isTypeMatch(tempParameterType[i], parameterTypes[i]) || tempParameterType[i].isAssignableFrom(parameterTypes[i])); ++i) {
            }
            if (i == parameterLength) {
              method = tempMethod;
              break;
            }
          }
        }
      }
      if (method == null) {
        String e = Arrays.toString(parameterTypes).replace("[", "(").replace("]", ")");
        throw new NoSuchMethodException(methodName + e);
      }
    }
    // setAccessible lets non-public methods be called. Exceptions thrown by the target come out of
    // Method.invoke wrapped in InvocationTargetException.
    method.setAccessible(true);
    return (T) method.invoke(receiver, params);
  }

  private static <T> Constructor<T> findConstructor(Class<T> type, Class<?>... parameterTypes) throws NoSuchMethodException {
    if (PatchProxy.isSupport(new Object[]{type, parameterTypes}, null, changeQuickRedirect, true, "1c475304db0422b0291d45bddef2a43c", 4611686018427387904L)) {
      return (Constructor) PatchProxy.accessDispatch(new Object[]{type, parameterTypes}, null, changeQuickRedirect, true, "1c475304db0422b0291d45bddef2a43c");
    } else if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    } else {
      int parameterLength = parameterTypes.length;
      Constructor c = null;
      // The no-argument case uses getConstructor, which finds only a public constructor. The scan
      // with arguments uses getDeclaredConstructors, so it also finds non-public ones.
      if (parameterLength == 0) {
        c = type.getConstructor();
      } else {
        Constructor<?>[] ctors = type.getDeclaredConstructors();
        Constructor[] constructors = ctors;
        int constructorCount = ctors.length;

        for (int index = 0; index < constructorCount; ++index) {
          Constructor<?> tempConstructor = constructors[index];
          Class[] tempParameterType = tempConstructor.getParameterTypes();
          if (tempParameterType.length == parameterLength) {
            int i;
            for (i = 0; i < parameterLength && (isTypeMatch(tempParameterType[i], parameterTypes[i]) || tempParameterType[i].isAssignableFrom(parameterTypes[i])); ++i) {
            }
            if (i == parameterLength) {
              c = tempConstructor;
              break;
            }
          }
        }
      }
      if (c == null) {
        String params = Arrays.toString(parameterTypes).replace("[", "(").replace("]", ")");
        // The failure message uses the class's canonical name in place of a method name.
        throw new NoSuchMethodException(type.getCanonicalName() + params);
      } else {
        return c;
      }
    }
  }

  /**
   * 通过反射API调用新建对象的方法
   *
   * @param classToInstantiate 待创建对象的类
   * @param params             对象初始化需要的入参
   */
  private static <T> T newInstance(Class<T> classToInstantiate, Object... params) throws Exception {
    // Derives parameter types from the runtime classes of params, as invokeMethod does, then
    // forces the found constructor accessible before calling it.
    if (classToInstantiate == null) {
      throw new IllegalArgumentException("classToInstantiate cannot be null");
    } else {
      Class[] parameterTypes = new Class[params.length];
      for (int i = 0; i < parameterTypes.length; i++) {
        parameterTypes[i] = params[i].getClass();
      }
      Constructor<T> ctor = findConstructor(classToInstantiate, parameterTypes);
      ctor.setAccessible(true);
      return ctor.newInstance(params);
    }
  }
}
