/*
 * Wraps any value with an int view type, so an adapter can choose a row layout from getViewType.
 * Both fields are public and can be reassigned, and the class implements TypedItem raw. When
 * PatchProxy reports a patch, the constructor dispatches instead of assigning, leaving viewType 0
 * and data null.
 */
package com.sankuai.meituan.retail.poster.list;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimpleTypedItem<T> implements TypedItem {
    static {
        Paladin.record(-5255228562400753631L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int viewType;
    public T data;

    public SimpleTypedItem(int viewType, T data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewType), data}, this, changeQuickRedirect, false, "3b9f308b87d32c81704132e3cfe83d24", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewType), data}, this, changeQuickRedirect, false, "3b9f308b87d32c81704132e3cfe83d24");
            return;
        }
        this.viewType = viewType;
        this.data = data;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }

    @Override
    public final T getData() {
        return data;
    }
}
