package com.sankuai.meituan.retail.decoration;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;

/**
 * Presenter for DecorationPresenterView. It adds nothing beyond BasePresenter2 except the static
 * registration below.
 */
public final class DecorationPresenter extends BasePresenter2<DecorationContract.DecorationPresenterView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8053187538650824253L);
    }
}
