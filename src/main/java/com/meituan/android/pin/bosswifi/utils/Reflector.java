/*
 * Wraps Java reflection in a fluent chain. A static on(...) picks the target class, with(...) sets
 * the receiver, and constructor, field or method looks up a member, makes it accessible and stores
 * it on the instance. newInstance, get, set and call then act on whatever was stored last, using
 * mCaller as the receiver, so the lookup must come earlier in the same chain. Many failures are
 * printed and turned into null, or leave the lookup's member as it was while this is still
 * returned, so callers check results rather than catch exceptions. Every method except with and
 * get first runs the PatchProxy redirect check.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Keep
public class Reflector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The class every lookup starts from; one of the on factories must set it before any other
     * call.
     */
    public Class<?> mClass;
    /**
     * Receiver for field access and method calls. Left null, it works only for static members;
     * Field and Method throw NullPointerException for instance members with a null receiver.
     */
    public Object mCaller;
    /**
     * Set by constructor(). A failed lookup leaves the previous value, which is null on a fresh
     * instance.
     */
    public Constructor<?> mConstructor;
    /**
     * mField and mMethod are replaced by every field() or method() lookup, with null when the
     * member is not found.
     */
    public Field mField;
    public Method mMethod;

    static {
        Paladin.record(4140540931405809757L);
    }

    public static Reflector on(Class<?> cls) {
        Object[] objArr = {cls};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "8896ffcb16a27c980bd6c86f6bf30b75", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "8896ffcb16a27c980bd6c86f6bf30b75");
        }
        Reflector reflector = new Reflector();
        reflector.mClass = cls;
        return reflector;
    }

    public static Reflector on(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6c3530c488b3e91b2d3f8991d471366e", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6c3530c488b3e91b2d3f8991d471366e");
        }
        try {
            // Returns null when the class cannot be loaded, so a call chained on the result throws
            // NullPointerException.
            return on(Class.forName(str));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Reflector on(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b2d939eec6ba64117443f1dd4370cd00", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b2d939eec6ba64117443f1dd4370cd00");
        }
        // Uses the runtime class of obj, not its declared type, and sets obj as the receiver. A
        // null obj throws NullPointerException here.
        return on(obj.getClass()).with(obj);
    }

    public Reflector with(Object obj) {
        this.mCaller = obj;
        return this;
    }

    public Reflector constructor(Class<?>... clsArr) {
        Object[] objArr = {clsArr};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4af6ed58078f9d3c749ebcfd2fb08690", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4af6ed58078f9d3c749ebcfd2fb08690");
        }
        try {
            // getDeclaredConstructor needs the exact parameter types, in declaration order.
            this.mConstructor = this.mClass.getDeclaredConstructor(clsArr);
            this.mConstructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return this;
    }

    public <T> T newInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1dc8446d818cb233424fa05f113ff65", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1dc8446d818cb233424fa05f113ff65");
        }
        try {
            // Ignores mConstructor and always uses the no-argument constructor; a private one
            // makes Class.newInstance fail with IllegalAccessException, which becomes null.
            return (T) this.mClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (InstantiationException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    public <T> T newInstance(Object... objArr) {
        Object[] objArr2 = {objArr};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "0ea1c01e6944154b7c18cca4e94a9411", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "0ea1c01e6944154b7c18cca4e94a9411");
        }
        try {
            // Falls back to the no-argument constructor when no constructor() lookup succeeded; in
            // that case the given arguments are not used.
            if (this.mConstructor != null) {
                return (T) this.mConstructor.newInstance(objArr);
            }
            return (T) this.mClass.newInstance();
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Reflector field(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "db7d2affe983146be28da33748c16d19", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "db7d2affe983146be28da33748c16d19");
        }
        // Lookup is by name only. The first class up the chain that declares the name wins, so a
        // subclass field hides a superclass field with the same name.
        this.mField = findField(str);
        if (this.mField != null) {
            this.mField.setAccessible(true);
        }
        return this;
    }

    // Walks up the superclass chain until the field is found.
    private Field findField(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "afb59b70aa71ba1bb5ae0bacc31b72e4", 4611686018427387904L)) {
            return (Field) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "afb59b70aa71ba1bb5ae0bacc31b72e4");
        }
        try {
            return this.mClass.getDeclaredField(str);
        } catch (NoSuchFieldException e) {
            // Only superclasses are searched, not interfaces. Once the walk passes Object,
            // getSuperclass returns null and the lookup ends with null.
            Class<?> cls = this.mClass.getSuperclass();
            while (true) {
                if (cls == null) {
                    return null;
                }
                try {
                    return cls.getDeclaredField(str);
                } catch (NoSuchFieldException unused) {
                    cls = cls.getSuperclass();
                }
            }
        }
    }

    public Object get() {
        try {
            // Needs a successful field() first. A null mField throws NullPointerException, which
            // this catch does not cover, so it reaches the caller.
            return this.mField.get(this.mCaller);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public Reflector set(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6a7f31e508d96189969addd54ae07f5a", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6a7f31e508d96189969addd54ae07f5a");
        }
        try {
            // Same precondition as get. A value that is not assignable to the field type makes
            // Field.set throw IllegalArgumentException, which is not caught either.
            this.mField.set(this.mCaller, obj);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return this;
    }

    public Reflector method(String str, Class<?>... clsArr) {
        Object[] objArr = {str, clsArr};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98992e1ea9a9d65506ea676678a048b4", 4611686018427387904L)) {
            return (Reflector) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98992e1ea9a9d65506ea676678a048b4");
        }
        // Parameter types must match the declaration exactly: int.class and Integer.class differ,
        // so a wrong one leaves mMethod null.
        this.mMethod = findMethod(str, clsArr);
        if (this.mMethod != null) {
            this.mMethod.setAccessible(true);
        }
        return this;
    }

    // Walks up the superclass chain until the method is found.
    private Method findMethod(String str, Class<?>... clsArr) {
        Object[] objArr = {str, clsArr};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4e0f0258d0ca5ed9c2a029326adb0a6a", 4611686018427387904L)) {
            return (Method) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4e0f0258d0ca5ed9c2a029326adb0a6a");
        }
        try {
            // getDeclaredMethod sees private methods of this class but not inherited ones, which
            // is why the walk below is needed.
            return this.mClass.getDeclaredMethod(str, clsArr);
        } catch (NoSuchMethodException unused) {
            Class<?> cls = this.mClass.getSuperclass();
            while (true) {
                if (cls == null) {
                    return null;
                }
                try {
                    return cls.getDeclaredMethod(str, clsArr);
                } catch (NoSuchMethodException unused2) {
                    cls = cls.getSuperclass();
                }
            }
        }
    }

    public <T> T call(Object... objArr) {
        Object[] objArr2 = {objArr};
        ChangeQuickRedirect changeQuickRedirect = Reflector.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "df962413306c9c637b2fdf33510611a3", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "df962413306c9c637b2fdf33510611a3");
        }
        try {
            // Any Throwable, including a null mMethod or an exception raised inside the target,
            // becomes null here. A null result can therefore mean failure as well as a null or
            // void return.
            return (T) this.mMethod.invoke(this.mCaller, objArr);
        } catch (Throwable th) {
            // The stack trace prints only when RomUtils reports logging as enabled; the error log
            // line below is written on every failure.
            if (RomUtils.isLogEnabled()) {
                th.printStackTrace();
            }
            LogUtils2.error("PinWifiManager", "Reflector e = " + th.getMessage());
            return null;
        }
    }
}
