/*
 * Decides whether a reflective Type denotes a given class or one of its subclasses. isAssignable
 * peels ParameterizedType layers down to a raw Class, then accepts it if isSameClass finds
 * identity or inheritsFrom finds the class among its ancestors. inheritsFrom recurses up
 * getSuperclass until it reaches null, so only the superclass chain counts and implemented
 * interfaces are never consulted. Any Type that is neither a Class nor a ParameterizedType yields
 * false.
 */
package com.sankuai.meituan.wmnetwork.gson;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeMatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7615403719100654973L);
    }

    public static boolean isAssignable(Type type, Class<?> clazz) {
        Object[] objArr = {type, clazz};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, its dispatched result is returned and the matching
        // below does not run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "38feb6e914417652253d2aab000b5e88", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "38feb6e914417652253d2aab000b5e88")).booleanValue();
        }
        // Unwrap parameterized types down to their raw class
        for (Type t = type; t != null; t = ((ParameterizedType) t).getRawType()) {
            // Example: for List<String> the first pass sees a ParameterizedType and steps to its
            // raw type List, and the second pass sees a Class and decides. A null type skips the
            // loop entirely and returns false.
            if (t instanceof Class) {
                Class rawClass = (Class) t;
                return (isSameClass(rawClass, clazz) || inheritsFrom(rawClass, clazz)) ? true : false;
            } else if (!(t instanceof ParameterizedType)) {
                return false;
            }
        }
        return false;
    }

    private static boolean inheritsFrom(Class<?> son, Class<?> parent) {
        Object[] objArr = {son, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b4901717c15fa04b8637bfc04998ae1b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b4901717c15fa04b8637bfc04998ae1b")).booleanValue();
        }
        // A null son marks the top of the chain, where getSuperclass returned null, so the
        // recursion ends here with false.
        if (son == null) {
            return false;
        }
        // Only ancestors are compared here, not son itself. Example: son ArrayList, parent
        // AbstractCollection: the superclass AbstractList differs, the recursion then checks
        // AbstractList's superclass AbstractCollection, and that matches.
        Class<?> superClass = son.getSuperclass();
        if (isSameClass(superClass, parent) || inheritsFrom(superClass, parent)) {
            return true;
        }
        return false;
    }

    private static boolean isSameClass(Class<?> one, Class<?> another) {
        Object[] objArr = {one, another};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c5b6a3328318e56be358931411a344c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c5b6a3328318e56be358931411a344c")).booleanValue();
        } else if (one == null || another == null || one != another) {
            return false;
        } else {
            return true;
        }
    }
}
