/*
 * Presenter base that adds a string tag to BasePresenter3; NetworkPresenter passes this tag to
 * WMNetwork.subscribe when it starts a call.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 有tag的Presenter
 */
public abstract class TaggedPresenter<Q extends BasePresenter3.Request2, P extends BasePresenter3.Response2> extends BasePresenter3<Q, P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;

    public TaggedPresenter(String tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "25f134e69f427bcf8ebf58e12b289834", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "25f134e69f427bcf8ebf58e12b289834");
            return;
        }
        // Set once here; a null tag is stored as given, and when the constructor is redirected
        // through PatchProxy the field stays unset.
        this.tag = tag;
    }
}
