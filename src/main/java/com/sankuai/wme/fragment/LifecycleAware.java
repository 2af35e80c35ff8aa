/*
 * Lets an object report, possibly as null, and extend the set of LifecycleType values it holds.
 */
package com.sankuai.wme.fragment;

import android.support.annotation.Nullable;

import java.util.Set;

public interface LifecycleAware {

    @Nullable
    Set<LifecycleType> getLifecycleTypes();

    void addLifecycleType(LifecycleType type);

}
