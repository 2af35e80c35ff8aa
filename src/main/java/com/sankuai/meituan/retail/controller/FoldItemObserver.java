/*
 * Relays fold events from the DynamicProductViewModel live data that
 * EditPageController.bindDynamicView subscribes it to. Each non-null Integer goes to the
 * controller's editItemManager through sendFoldItem, and null values are ignored. The manager is
 * fetched through the static accessor at each change, so the call reaches whichever
 * editItemManager the controller holds at that moment.
 */
package com.sankuai.meituan.retail.controller;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditItemManager;

public final class FoldItemObserver implements Observer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held so the manager can be looked up again at each change instead of being captured when the
     * observer is created.
     */
    public final EditPageController controller;

    public FoldItemObserver(EditPageController controller) {
        this.controller = controller;
    }

    /**
     * Any value that is not an Integer throws ClassCastException. The PatchProxy check uses
     * EditItemManager's own redirect field, so a redirect registered on the manager still applies
     * even though the call comes from here.
     */
    @Override
    public final void onChanged(@Nullable Object t) {
        Integer intVar = (Integer) t;
        if (intVar != null) {
            EditPageController controller = this.controller;
            EditItemManager editItemManager = EditPageController.getEditItemManager(controller);
            int integer = intVar.intValue();
            if (PatchProxy.isSupport(new Object[]{new Integer(integer)}, editItemManager, EditItemManager.changeQuickRedirect, false, "e204cc6fded44f6d1482df6c093d57d7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(integer)}, editItemManager, EditItemManager.changeQuickRedirect, false, "e204cc6fded44f6d1482df6c093d57d7");
            } else {
                editItemManager.sendFoldItem(integer);
            }
        }
    }

    private void foldItem(@Nullable Integer type) {

        if (type == null) {
            return;
        }

        EditPageController controller = this.controller;
        EditItemManager editItemManager = EditPageController.getEditItemManager(controller);
        int integer = type.intValue();
        if (PatchProxy.isSupport(new Object[]{new Integer(integer)}, editItemManager, EditItemManager.changeQuickRedirect, false, "e204cc6fded44f6d1482df6c093d57d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(integer)}, editItemManager, EditItemManager.changeQuickRedirect, false, "e204cc6fded44f6d1482df6c093d57d7");
        } else {
            editItemManager.sendFoldItem(integer);
        }
    }
}
