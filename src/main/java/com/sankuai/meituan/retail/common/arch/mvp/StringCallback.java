/*
 * Lifecycle-guarded callback with an extra string channel, dispatchString, which reaches
 * handleString only while the lifecycle is not destroyed.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class StringCallback<R> extends LifecycleCallback<R> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void handleString(String str);

    /**
     * Private, so subclasses must use the LifecycleOwner constructor.
     */
    private StringCallback(@NonNull Lifecycle lifecycle) {
        super(lifecycle);
    }

    public StringCallback(@NonNull LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Final and empty, so completion on an active callback does nothing.
     */
    @Override
    public final void handleComplete() {
    }

    public final void dispatchString(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "16570332abef80f0d4b87a741b37bfcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "16570332abef80f0d4b87a741b37bfcd");
        } else if (isActive()) {
            handleString(str);
        } else {
            // Unlike LifecycleResponseCallback.dispatchResponse, an inactive callback logs the
            // rejection here.
            onRejected();
        }
    }
}
