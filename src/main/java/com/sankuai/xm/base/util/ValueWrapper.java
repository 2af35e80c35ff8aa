/*
 * Holds one value of type T that callers read with getValue and replace with setValue; it starts
 * as null unless a value is passed to the constructor.
 */
package com.sankuai.xm.base.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ValueWrapper<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only instance state; nothing checks it for null, so getValue may return null.
     */
    private T mValue;

    public ValueWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e994fdaceecec6c3bac6bad714f429b4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e994fdaceecec6c3bac6bad714f429b4", new Class[0], Void.TYPE);
            return;
        }
        // Same as the field default; when the PatchProxy check dispatches, the constructor returns
        // before this line.
        mValue = null;
    }

    public ValueWrapper(T mValue) {
        if (PatchProxy.isSupport(new Object[]{mValue}, this, changeQuickRedirect, false, "f89a6dc694903824141b8068ac2df888", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mValue}, this, changeQuickRedirect, false, "f89a6dc694903824141b8068ac2df888", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.mValue = mValue;
    }

    public T getValue() {
        return mValue;
    }

    public void setValue(final T value) {
        this.mValue = value;
    }
}
