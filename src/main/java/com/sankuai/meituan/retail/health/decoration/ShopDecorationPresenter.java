/*
 * A presenter that adds no behavior to BasePresenter2 beyond binding it to
 * DecorationContract.DecorationPresenter; the static block calls Paladin.record on load.
 */
package com.sankuai.meituan.retail.health.decoration;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;

public final class ShopDecorationPresenter extends BasePresenter2<DecorationContract.DecorationPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4409269131169747430L);
    }
}
