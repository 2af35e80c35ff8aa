/*
 * Keeps a title string for a presenter tied to EmptyContract's view; apart from storing it, no
 * behavior is defined here.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.EmptyContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;

public final class TextPresenter extends BasePresenter2<EmptyContract.View2>
        implements EmptyContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7646308095909809241L);
    }

    public String title;

    public TextPresenter(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "d9659e7e21ffc7571db35a7356854062", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "d9659e7e21ffc7571db35a7356854062");
            return;
        }
        // Skipped when a patch takes the constructor, in which case this body does not set title.
        this.title = title;
    }
}
