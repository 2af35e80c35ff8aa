/*
 * Pairs a display label with the callback to run when that item is clicked. It is a plain holder
 * whose two public fields stay mutable after construction.
 */
package com.sankuai.meituan.retail.common.smile;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemAction {

    static {
        Paladin.record(-8280241952184158016L);
    }

    public ItemAction(String label, ClickCallback callback) {
        Object[] objArr = {label, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this constructor, the call goes to accessDispatch instead and
        // the two field assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0f40af38d6bdb7b7525952e91e841fc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0f40af38d6bdb7b7525952e91e841fc");
            return;
        }
        this.label = label;
        this.callback = callback;
    }

    public String label;

    public ClickCallback callback;

    public interface ClickCallback {
        void onClick();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
