/*
 * Extends the lifecycle-guarded callback with a second channel for wrapped network responses, and
 * NetworkPresenter.executeWithHandler accepts it. Completion is a fixed no-op. Subclasses
 * implement handleResult for converted results and onResponse for response wrappers, and both
 * arrive only while the lifecycle is not destroyed.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 有条件的回调，基于LifecycleCallback。
 * 加入了Response内容的回调。
 */
public abstract class LifecycleResponseCallback<R, E extends BaseResponse> extends LifecycleCallback<R> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called only from dispatchResponse, and only while isActive holds.
     */
    public abstract void onResponse(@NonNull ResponseWrapper<E> responseWrapper);

    public LifecycleResponseCallback(@NonNull LifecycleOwner owner) {
        super(owner);
        Object[] objArr = {owner};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5ae334e17db48cae8fb0b070b98c9e9b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "5ae334e17db48cae8fb0b070b98c9e9b");
        }
    }

    public LifecycleResponseCallback(@NonNull Lifecycle lifecycle) {
        super(lifecycle);
        Object[] objArr = {lifecycle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "ef30fe996a2bb6410303f5e3b5fc2f55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "ef30fe996a2bb6410303f5e3b5fc2f55");
        }
    }

    /**
     * Final and empty, so onComplete on an active callback does nothing visible.
     */
    @Override
    public final void handleComplete() {
    }

    /**
     * Unlike onResult, an inactive callback here drops the response silently: there is no else
     * branch, so onRejected is not called and nothing is logged.
     */
    public final void dispatchResponse(@NonNull ResponseWrapper<E> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d85b5ab9932c3f325944b5b25abd0193", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d85b5ab9932c3f325944b5b25abd0193");
        } else if (isActive()) {
            onResponse(responseWrapper);
        }
    }
}
