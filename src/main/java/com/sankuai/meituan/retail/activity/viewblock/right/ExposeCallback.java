/*
 * Receives visibility changes from the VisibleItemTracker and sends one view report per registered
 * item the first time it becomes visible. It reads the item data from the block's exposeVos map,
 * keyed by position.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.model.RetailQualifyItemExposeVo;
import com.sankuai.meituan.retail.util.VisibleItemTracker;

public final class ExposeCallback implements VisibleItemTracker.ItemVisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductExposureBlock block;

    public ExposeCallback(ProductExposureBlock block) {
        this.block = block;
    }

    @Override
    public final void onVisibilityChanged(boolean visible, int orderIndex) {
        // When the PatchProxy check succeeds, the call is dispatched there and the body below is
        // skipped; the same pattern guards most methods of this package.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(orderIndex)}, this, changeQuickRedirect, false, "c90dc4fa658898d5fe909557e5946b12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(orderIndex)}, this, changeQuickRedirect, false, "c90dc4fa658898d5fe909557e5946b12");
            return;
        }
        if (!visible) {
            return;
        }
        // A position never registered through onItemExpose gives null and is ignored.
        RetailQualifyItemExposeVo exposeVo = ProductExposureBlock.getExposeVos(block).get(orderIndex);
        // hasExpose lives on the stored object, so an item reports once even if it scrolls in and
        // out many times. Only a new object stored after clearExposeVos can report that position
        // again.
        if (exposeVo != null && !exposeVo.hasExpose) {
            exposeVo.hasExpose = true;
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_5ctnjiv4_mv").addParam("spu_id", exposeVo.spuId).addParam("tab_id", exposeVo.tabId).addParam("index", exposeVo.productIndex).addParam("op_res", exposeVo.opRes).sendView();
        }
    }

}
