/*
 * Shadow node for a lazy-load list. After the parent's onDropView, it releases this node's entries
 * in the UIManagerModule's LazyLoadController, keyed by the node's reactTag.
 */
package com.meituan.msc.mmpviews.lazyload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.refresh.MPRefreshShadowNode;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MPLazyLoadShadowNode extends MPRefreshShadowNode {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1578732581767721553L);
    }

    @Override
    public final void onDropView() {
        super.onDropView();

        UIManagerModule module = getReactContext().getUIManagerModule();
        // There is nothing to release when the module or its lazyLoadController is absent.
        if (module == null || module.lazyLoadController == null) {
            return;
        }
        // Releases the lazy-load controller and state kept for this list.
        LazyLoadController controller = module.lazyLoadController;
        int tag = reactTag;
        Object[] args = {Integer.valueOf(tag)};
        ChangeQuickRedirect redirect = LazyLoadController.changeQuickRedirect;
        // Repeats LazyLoadController.destroyController with the same PatchProxy key and tag,
        // removing entries only when leakFixEnabled is set.
        if (PatchProxy.isSupport(args, controller, redirect, false, "4fc8ef1d2f5ab7f06df9eefa2f79db55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, controller, redirect, false, "4fc8ef1d2f5ab7f06df9eefa2f79db55");
        } else if (controller.leakFixEnabled) {
            controller.loadedItems.delete(tag);
            // clearItems runs on the stored controller before it is dropped from the map, and
            // expects one to exist for this tag.
            controller.controllers.get(tag).clearItems();
            controller.controllers.delete(tag);
        }
    }
}
