/*
 * Reports whether a class supplied through ClassProvider and the NeedDependency annotation type
 * can both be loaded, and treats any Throwable as false.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.main.annotation.NeedDependency;

public final class DependencyUtils {
    static {
        Paladin.record(2760457285587344053L);
    }

    public static boolean hasNeedDependency(final ClassProvider classProvider) {
        try {
            Class targetClass = classProvider.getTargetClass();
            // throws if the class or the NeedDependency annotation type cannot be loaded
            targetClass.getAnnotation(NeedDependency.class);
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Lets the class lookup itself run inside the try, so failures there also yield false.
     */
    public interface ClassProvider {
        Class<?> getTargetClass();
    }
}
