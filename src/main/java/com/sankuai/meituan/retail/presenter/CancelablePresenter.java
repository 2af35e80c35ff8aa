/*
 * Base presenter for loading views. Its refresh pushes the view's network tag into
 * ObjectIdentity.setBaseUrl before any subclass refresh work runs.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.CallSuper;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.contract.LoadingView2;
import com.sankuai.meituan.retail.contract.RefreshPresenter;
import com.sankuai.wme.utils.ObjectIdentity;

public abstract class CancelablePresenter<V extends LoadingView2> extends BasePresenter2<V> implements RefreshPresenter {

    /**
     * Subclasses must call super.refresh().
     */
    @Override
    @CallSuper
    public void refresh() {
        ObjectIdentity.setBaseUrl(view.getNetWorkTag());
    }
}
