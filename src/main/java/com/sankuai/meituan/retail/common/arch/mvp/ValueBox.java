/*
 * Mutable holder for one value of any type that implements both Request2 and Response2 of
 * BasePresenter3, so the same box can be passed wherever either type is expected. The value sits
 * in a public field and may be null. Other classes read and write it through that field, since
 * both accessors are private.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ValueBox<D> implements BasePresenter3.Response2, BasePresenter3.Request2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3868292630994716138L);
    }

    public D value;

    public ValueBox(D value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect = ValueBox.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "509aafbf7048e44f2d99075af7f054de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "509aafbf7048e44f2d99075af7f054de");
        } else {
            this.value = value;
        }
    }

    private D getValue() {
        return value;
    }

    private void setValue(D value) {
        this.value = value;
    }
}
