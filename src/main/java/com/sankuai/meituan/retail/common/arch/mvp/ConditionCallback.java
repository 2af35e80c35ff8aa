/*
 * Wraps a presenter callback with a guard: every result and every completion is first checked
 * against isActive. It is then either passed to the subclass handler or turned into a logged
 * rejection. Subclasses supply the condition and the two handlers. onResult and onComplete are
 * final, so the check cannot be skipped. When PatchProxy reports a redirect for a method, the call
 * goes to PatchProxy.accessDispatch and the local body does not run.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * 有条件的回调，这个条件是一个广义的条件，可以是生命周期，也可以是别的条件。
 * 默认的不能调用回调的情况下，也就是条件不满足的情况下，输出一个日志就完成了。
 *
 * @param <R> 回调内容的实体类
 */
public abstract class ConditionCallback<R> implements BasePresenter3.PresenterCallback<R> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void handleComplete();

    public abstract void handleResult(@NonNull R r);

    /**
     * Evaluated anew on every onResult and onComplete call, so the answer can change between a
     * result and its completion.
     */
    public abstract boolean isActive();

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
    public final void onResult(@NonNull R r) {
        Object[] objArr = {r};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "7d6e191bc7724f93a2275eb9683817e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "7d6e191bc7724f93a2275eb9683817e5");
        } else if (isActive()) {
            handleResult(r);
        } else {
            // An inactive target gets nothing: the result is dropped and only an error log line
            // remains.
            onRejected();
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.PresenterCallback
    public final void onComplete() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "1f9bca5272cff01f0b482d7a75ab3b94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "1f9bca5272cff01f0b482d7a75ab3b94");
        } else if (isActive()) {
            handleComplete();
        } else {
            onRejected();
        }
    }

    public final void onRejected() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "d956c3bac19e9794df1620ab409f1d7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "d956c3bac19e9794df1620ab409f1d7f");
            return;
        }
        AppLogger.logError("ConditionCallback", "can not dispatch", new Object[0]);
    }
}
