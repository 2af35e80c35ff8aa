/*
 * Attaches a workbench view to the base presenter. Before delegating, it narrows the generic view
 * to WorkbenchViewApi, so attaching any other ViewHost throws ClassCastException. It adds no state
 * or behaviour beyond that check.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public final class WorkbenchPresenterImpl extends BasePresenter2 implements WorkbenchContract4.WorkbenchPresenterApi {
    @Override
    public void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        attachView((WorkbenchContract4.WorkbenchViewApi) view, savedInstanceState);
    }

    private void attachView(WorkbenchContract4.WorkbenchViewApi view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
    }

}
