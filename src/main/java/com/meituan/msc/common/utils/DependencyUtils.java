/*
 * Checks whether a class supplied lazily through ClassProvider can be resolved and inspected for
 * the NeedDependency annotation, turning any failure into false instead of letting it propagate.
 */
package com.meituan.msc.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.annotation.NeedDependency;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DependencyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplies the class to inspect; getTargetClass is only called inside the try block, so any
     * error raised while it resolves the class is caught as well.
     */
    public interface ClassProvider {
        Class<?> getTargetClass();
    }

    static {
        Paladin.record(-8851121383193505527L);
    }

    public static boolean hasDependencyAnnotation(ClassProvider classProvider) {
        Object[] args = {classProvider};
        ChangeQuickRedirect redirect = DependencyUtils.changeQuickRedirect;
        // If a replacement for this method is registered through changeQuickRedirect, its result
        // is returned and the body below is skipped.
        if (PatchProxy.isSupport(args, null, redirect, true, "e12a34c4f3c7734b1bcd9c5fef52241f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "e12a34c4f3c7734b1bcd9c5fef52241f");
        }
        // True whenever the lookup itself succeeds, i.e. the classes involved can be resolved
        try {
            // A null provider or a provider returning null fails here with a NullPointerException,
            // which the catch turns into false.
            classProvider.getTargetClass().getAnnotation(NeedDependency.class);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }
}
