/*
 * Holder for one value that implements only BasePresenter3.Request2, unlike ValueBox, which is
 * also a Response2. The value sits in a public, mutable field and may be null. Its getter and
 * setter are private, so other classes reach the value only through the field.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ValueWrapper<D> implements BasePresenter3.Request2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6107976102879278950L);
    }

    public D value;

    private ValueWrapper(D value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect = ValueWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3183df2273902acedc05613fa850f28a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3183df2273902acedc05613fa850f28a");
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
