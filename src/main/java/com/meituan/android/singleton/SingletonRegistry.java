/*
 * Holds one LazySingleton of any type; getSingleton copies the field to a local and returns its
 * get() result, or null when none is stored.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;

public final class SingletonRegistry {
    public static LazySingleton<?> singleton;

    static {
        Paladin.record(7949245190965507594L);
    }

    private static void setSingleton(LazySingleton<?> singleton) {
        SingletonRegistry.singleton = singleton;
    }

    public static Object getSingleton() {
        LazySingleton<?> current = singleton;
        return current != null ? current.get() : null;
    }
}
