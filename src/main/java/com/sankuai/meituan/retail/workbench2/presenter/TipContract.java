/*
 * Declares two view contracts for tips: a ViewHost that supplies a tip title, a Context and a
 * Lifecycle, and a MarkerInterface view that is told through onTipHidden.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;

import com.sankuai.meituan.retail.common.arch.mvp.MarkerInterface;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;

public interface TipContract {

    public interface TipHostView extends ViewHost {
        String getTipTitle();

        Context getContext();

        Lifecycle getLifecycle();
    }

    public interface TipView extends MarkerInterface {
        void onTipHidden();
    }
}
