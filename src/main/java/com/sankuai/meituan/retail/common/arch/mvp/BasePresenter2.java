/*
 * Base presenter that holds a view reference and a PresenterManager. attachView stores the view
 * and detachView sets it back to null, so the view is null before attach and after detach.
 * Subclasses that override either method must call super to keep that reference in step.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePresenter2<V extends ViewHost> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public V view;

    public PresenterManager state;


    public BasePresenter2() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BasePresenter2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f5599d17b228f321d0a93f1e40dd5156", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f5599d17b228f321d0a93f1e40dd5156");
        } else {
            // Unless a redirect takes over, the presenter takes its PresenterManager from
            // PresenterManager.getInstance at construction rather than receiving one as an
            // argument.
            this.state = PresenterManager.getInstance();
        }
    }

    /**
     * 获取视图引用
     *
     * @return V 视图协议
     */
    private V getView() {
        return view;
    }

    private
    @NonNull
    PresenterManager getState() {
        return state;
    }

    @CallSuper
    public void attachView(V view, @Nullable Bundle savedInstanceState) {
        this.view = view;
    }

    /**
     * Empty by default; it receives the activity's bundle for subclasses that restore their own
     * state from it.
     */
    public void onRestoreState(Bundle activityBundle) {
    }

    @CallSuper
    public void detachView() {
        this.view = null;
    }
}
