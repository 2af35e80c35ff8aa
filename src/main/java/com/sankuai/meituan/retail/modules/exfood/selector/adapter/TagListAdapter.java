/*
 * List variant of the tag adapter. It differs from the grid one only in its row layout and the
 * analytics event id sent on a user click before the base selection runs.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class TagListAdapter extends RetailTagBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6307797761683798068L);
    }

    @Override
    public final void setSelectedPosition(int i, boolean z) {
        // This override has no patch hook. With tagList null it returns without calling super,
        // which would do nothing in that case anyway.
        if (this.tagList != null) {
            if (z && this.clickListener != null && this.tagList.getSelectedValue() != null) {
                AnalyticsHelper.createBuilder("c_x44ksitl", "b_iew2wi0x").addParam("tag_id", Long.valueOf(this.tagList.getSelectedValue().id)).sendClick();
            }
            super.setSelectedPosition(i, z);
        }
    }

    @Override
    public final int getLayoutId(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "20c50e1e5d024d028d015d028d46d5b6", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "20c50e1e5d024d028d015d028d46d5b6")).intValue();
        }
        // The view type is ignored, so every row uses the list item layout.
        return Paladin.trace(R.layout.retail_goods_selector_tag_list_item);
    }
}
