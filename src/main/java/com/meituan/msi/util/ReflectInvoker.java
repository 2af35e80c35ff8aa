/*
 * Calls a named method by reflection and turns most failures into a null result. invokeByName
 * resolves the class by name and hands off to invokeMethod, which looks up the method, makes it
 * accessible and invokes it on the receiver.
 */
package com.meituan.msi.util;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public final class ReflectInvoker {
    public static ChangeQuickRedirect changeQuickRedirect;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static <T> T invokeByName(String clazzName, String methodName, Object receiver, Class<?>[] parameterTypes, Object[] args) throws ClassNotFoundException {
        Object[] objArr = new Object[]{clazzName, methodName, receiver, parameterTypes, args};
        ChangeQuickRedirect changeQuickRedirect = ReflectInvoker.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7b415d92f0828bb12ce1ae16f6b1fb05", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7b415d92f0828bb12ce1ae16f6b1fb05");
        }
        // A missing class reaches the caller as ClassNotFoundException; every later failure comes
        // back as null.
        return invokeMethod(Class.forName(clazzName), methodName, receiver, parameterTypes, args);
    }

    public static <T> T invokeMethod(Class cls, String methodName, Object receiver, Class<?>[] parameterTypes, Object[] args) {
        Method rseflectMethod;
        if (cls != null) {
            try {
                // getDeclaredMethod searches only methods declared on cls itself, not inherited
                // ones, and parameterTypes must match exactly.
                rseflectMethod = cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                e.printStackTrace();
                rseflectMethod = null;
            }
        } else {
            rseflectMethod = null;
        }
        if (rseflectMethod == null) {
            return null;
        }
        try {
            // setAccessible allows private methods, and receiver may be null for a static method.
            // Exceptions thrown by the target are also caught below, so null can mean a failure, a
            // void method or a real null return.
            rseflectMethod.setAccessible(true);
            return (T) rseflectMethod.invoke(receiver, args);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    static {
        Paladin.record(-1347393537741443163L);
    }
}
