/*
 * Base view that keeps the presenter passed to setPresenter in mPresenter for subclasses to use.
 */
package com.sankuai.xm.imui.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AbsBaseView<T extends AbsBasePresenter> implements BaseView<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T mPresenter;
public AbsBaseView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f40374da7b3521504d9b11777e67c20e", 6917529027641081856L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f40374da7b3521504d9b11777e67c20e", new Class[0], Void.TYPE);
    }
}

@Override
    public void setPresenter(T presenter) {
        // Replaces any earlier presenter; null is accepted and stored.
        mPresenter = presenter;
    }

}
