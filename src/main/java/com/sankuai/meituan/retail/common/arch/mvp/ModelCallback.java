/*
 * Conditional callback whose active state depends on a presenter: results go through only while a
 * presenter is held and its view field is non-null.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 有条件的回调：主要增加了和Presenter的关联。
 * 在回调的时候，需要从传递进来的Model中（BasePresenter2），获取到View，
 * 如果View存在，则进行回调，否则则不回调。
 *
 * @param <R> 回调内容的实体类
 * @see LifecycleCallback
 */
public abstract class ModelCallback<R> extends ConditionCallback<R> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public BasePresenter2 model;

    /**
     * A null presenter is accepted; isActive then returns false, and keeps doing so unless model
     * is assigned later.
     */
    public ModelCallback(@Nullable BasePresenter2 basePresenter2) {
        Object[] objArr = {basePresenter2};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "93d064cc74b9258950480a9db5774387", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "93d064cc74b9258950480a9db5774387");
            return;
        }
        this.model = basePresenter2;
    }

    @Override
    public final boolean isActive() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "48a37f10c974fdf3959065c6e020fcc2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, false, "48a37f10c974fdf3959065c6e020fcc2")).booleanValue();
        }
        // Read on every call, so a view that is cleared after the request starts turns later
        // results into logged rejections.
        return this.model != null && this.model.view != null;
    }
}
