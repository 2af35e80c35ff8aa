/*
 * Decides how the edit screen's top hint is provided. isTopHintAvailable asks the activity's logic
 * center for its degrade item and checks whether that item matches "topHint". createTopHintView
 * uses the answer to build a new TopHintController bound to the activity and this manager.
 * Otherwise it falls back to the layout view with id layout_top_hint, cast to TopHintCallback.
 */
package com.sankuai.meituan.retail.bubble;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.component.normal.TopHintCallback;
import com.sankuai.meituan.retail.framework.component.normal.TopHintController;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

public final class TopHintManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailDynamicProductActivity activity;
    static {
        Paladin.record(629420934522394805L);
    }

    public TopHintManager(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    public TopHintCallback createTopHintView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On the fallback path, the layout_top_hint view must implement TopHintCallback, or the
        // cast fails.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18290178dc05a7fd3ca4bcd6c4b8e129", 4611686018427387904L) ? (TopHintCallback) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18290178dc05a7fd3ca4bcd6c4b8e129") : isTopHintAvailable() ? new TopHintController(this.activity, this) : (TopHintCallback) this.activity.findViewById(R.id.layout_top_hint);
    }

    public final boolean isTopHintAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A missing link (null activity, logic center or degrade item) yields false and sends
        // createTopHintView to the layout fallback. Otherwise the answer is whatever the degrade
        // item's matches("topHint") returns.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "706fe00f13c8cf1ca03ea4a10999e64a", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "706fe00f13c8cf1ca03ea4a10999e64a")).booleanValue() : (this.activity == null || this.activity.getLogicCenter() == null || this.activity.getLogicCenter().getDegrade() == null || !this.activity.getLogicCenter().getDegrade().matches("topHint")) ? false : true;
    }
}
