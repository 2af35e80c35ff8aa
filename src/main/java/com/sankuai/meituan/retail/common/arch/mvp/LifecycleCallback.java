/*
 * Makes a conditional callback active for as long as an Android Lifecycle has not reached
 * DESTROYED. The lifecycle is taken either from a LifecycleOwner or given directly.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 有条件的回调:
 * 使用了LifecycleOwner的回调。只有在Lifecycle的状态不是销毁（DESTROYED）的情况下，才会回调。
 *
 * @param <R> 回调内容的实体类
 */
public abstract class LifecycleCallback<R> extends ConditionCallback<R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Lifecycle lifecycle;

    public LifecycleCallback(@NonNull LifecycleOwner owner) {
        Object[] objArr = {owner};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a96be40d3499f6436dd9012ff1f9f24e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "a96be40d3499f6436dd9012ff1f9f24e");
            return;
        }
        // A null owner leaves lifecycle null, which makes isActive false, so every result and
        // completion is rejected.
        if (owner != null) {
            this.lifecycle = owner.getLifecycle();
        }
    }

    public LifecycleCallback(@NonNull Lifecycle lifecycle) {
        Object[] objArr = {lifecycle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7618cc63c9d96ccb3e2eb9e7ad3ca65f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7618cc63c9d96ccb3e2eb9e7ad3ca65f");
            return;
        }
        // There is no null check here; a null lifecycle behaves like the null-owner case.
        this.lifecycle = lifecycle;
    }

    @Override
    public final boolean isActive() {
        // Lifecycle.State orders DESTROYED first, so any later state such as CREATED or RESUMED
        // compares greater and counts as active; a DESTROYED or missing lifecycle does not.
        return this.lifecycle != null && this.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) > 0;
    }
}
