/*
 * Gives ExfoodView presenters shared request-outcome handling: the constructor stores the view,
 * and the final methods route every outcome to it. handleResponse hides progress and reports a
 * null wrapper or null response through onObtainError, which shows the exception's message as a
 * toast. onRequestFinished only hides progress. All three methods dereference view, so it must be
 * non-null.
 */
package com.sankuai.meituan.retail.contract;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.modules.exfood.data.request.ObtainException;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import android.support.annotation.NonNull;

/**
 * Because the three handlers are final, subclasses cannot change how errors and completion reach
 * the view.
 */
public abstract class BaseObtainPresenter<V extends ExfoodContract.ExfoodView> extends BasePresenter2<V> implements ExfoodContract.ExfoodPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public V view;

    /**
     * The implicit super() call means BasePresenter2 must have a no-argument constructor.
     */
    public BaseObtainPresenter(@NonNull V view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If this call is redirected, the assignment below is skipped and view stays null unless
        // the redirected code sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0af10435af5ad02e6ce9ac40ab2cc034", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0af10435af5ad02e6ce9ac40ab2cc034");
            return;
        }
        this.view = view;
    }

    final public void handleResponse(ResponseWrapper responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f39383cb75d2fb182145fb8729b27337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f39383cb75d2fb182145fb8729b27337");
            return;
        }
        // Progress is hidden before any error toast, so the spinner is gone whether or not the
        // response is usable.
        this.view.hideProgress();
        // Either null level counts as a failure; with a non-null response, nothing beyond hiding
        // progress happens here.
        if (responseWrapper == null || responseWrapper.response == null) {
            onObtainError(new ObtainException());
        }
    }

    @Override
    final public void onObtainError(ObtainException obtainException) {
        Object[] objArr = {obtainException};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34c3356692bf8e1ab2e28986f498e7bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34c3356692bf8e1ab2e28986f498e7bc");
        } else {
            // obtainException must be non-null, since getMessage is called on it directly.
            this.view.showToast(obtainException.getMessage());
        }
    }

    @Override
    final public void onRequestFinished() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3e3ca07a0a6219629fbafb24694414b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3e3ca07a0a6219629fbafb24694414b1");
        } else {
            this.view.hideProgress();
        }
    }

}
