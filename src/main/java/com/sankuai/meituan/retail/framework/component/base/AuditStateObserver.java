/*
 * Turns text-change signals from a DynamicAttrComponent2 into a request to update the Odin audit
 * view; only a true value, with the owner's controller non-null at that moment, triggers it.
 */
package com.sankuai.meituan.retail.framework.component.base;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

public final class AuditStateObserver implements Observer{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DynamicAttrComponent2 owner;
    @Override
    public final void onChanged(@Nullable Object object) {
        Boolean shouldChange = (Boolean)object;
        if (shouldChange && owner.controller != null) {
            owner.controller.willUpdateOdinAuditView();
        }
    }
    public AuditStateObserver(DynamicAttrComponent2 owner) {
        this.owner = owner;
    }
}
