/*
 * Base for presenters that hold a reference to their view, whose type must be able to supply a
 * network tag through NetWorkTagProvider.
 */
package com.sankuai.meituan.retail.base.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePresenter2<T extends NetWorkTagProvider> {
    public T view;

    public BasePresenter2(T view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "");
        } else {
            this.view = view;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
