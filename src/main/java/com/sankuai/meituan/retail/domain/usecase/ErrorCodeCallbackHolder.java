/*
 * Wraps an ErrorCodeCallback so it can be passed wherever a BasePresenter3.Request2 is expected,
 * with the type parameter T carried through to the callback.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class ErrorCodeCallbackHolder<T> implements BasePresenter3.Request2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public, so callers read it directly; it is null if the constructor received null.
     */
    public ErrorCodeCallback<T> callback;

    static {
        Paladin.record(656643292593584040L);
    }

    public ErrorCodeCallbackHolder(ErrorCodeCallback<T> callback2) {
        Object[] objArr = {callback2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is registered, the constructor returns early and callback is left null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f73e32f64a909b8f612247ff3f848275", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f73e32f64a909b8f612247ff3f848275");
            return;
        }
        this.callback = callback2;
    }

    private ErrorCodeCallback<T> getCallback() {
        return this.callback;
    }
}
