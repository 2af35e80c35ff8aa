/*
 * Base for tagged presenters that hold an ErrorCodeCallback typed to their response; the
 * constructor only passes the tag up to TaggedPresenter, so errorCallback stays null until
 * something assigns it.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;

public abstract class BaseErrorCallbackUseCase<Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> extends TaggedPresenter<Q, P> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ErrorCodeCallback<P> errorCallback;

    public BaseErrorCallbackUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super(tag) has already run by this point, so a patch accepted by PatchProxy.isSupport
        // runs after the parent setup, not in place of it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b42786604f109d164bccd9a31028d78e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b42786604f109d164bccd9a31028d78e");
        }
    }

    /**
     * Private, so only this class can call it; code outside the class can only write the public
     * field directly.
     */
    private void setErrorCallback(ErrorCodeCallback<P> errorCallback) {
        this.errorCallback = errorCallback;
    }
}
