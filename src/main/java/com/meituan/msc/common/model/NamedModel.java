/*
 * Gives each object a display name and an index counting how many objects of its exact runtime
 * class were built before it, starting at zero; toString returns only the name.
 */
package com.meituan.msc.common.model;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可命名的Object，用于区分
 */
@Deprecated
public class NamedModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Map<Class<?>, Integer> INSTANCE_COUNTS;

    static {
        Paladin.record(8872572171086905371L);
        INSTANCE_COUNTS = new ConcurrentHashMap<>();
    }

    public final String name;
    public final int instanceIndex;

    public NamedModel(@NonNull String name) {
        this.name = name;
        // Locking the shared map makes read-then-increment one step, so two threads building the
        // same class never get the same index.
        synchronized (INSTANCE_COUNTS) {
            // getClass() is the runtime subclass, so each subclass counts on its own: a class's
            // first two instances get 0 and 1.
            Integer count = INSTANCE_COUNTS.get(getClass());
            if (count == null) {
                count = 0;
            }
            this.instanceIndex = count;
            INSTANCE_COUNTS.put(getClass(), count + 1);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return name;
    }
}
