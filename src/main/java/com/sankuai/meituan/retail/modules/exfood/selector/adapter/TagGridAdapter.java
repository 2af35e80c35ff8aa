/*
 * Grid variant of the tag adapter. It inflates the grid row layout and, on a user click, sends an
 * analytics click event carrying the selected tag's id before handing the selection to the base
 * class.
 */
package com.sankuai.meituan.retail.modules.exfood.selector.adapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class TagGridAdapter extends RetailTagBaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7342947321424680193L);
    }

    @Override
    public final void setSelectedPosition(int i, boolean z) {
        Object[] objArr = {new Integer(i), new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cecd7db07bc4cb2d911b2710b92ef123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cecd7db07bc4cb2d911b2710b92ef123");
        } else if (this.tagList != null) {
            // The event is sent only when z is true, a click listener is set and the selector has
            // a selected value; selectAt calls never log. The id is read before super changes the
            // selection.
            if (z && this.clickListener != null && this.tagList.getSelectedValue() != null) {
                AnalyticsHelper.createBuilder("c_x44ksitl", "b_dafjz3nc").addParam("tag_id", Long.valueOf(this.tagList.getSelectedValue().id)).sendClick();
            }
            // The base class still performs the selection, the redraw and the listener callback.
            super.setSelectedPosition(i, z);
        }
    }

    @Override
    public final int getLayoutId(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6980e2982da456e3a33d37f1c214ba71", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6980e2982da456e3a33d37f1c214ba71")).intValue();
        }
        // The view type is ignored, so every row uses the same grid item layout.
        return Paladin.trace(R.layout.retail_goods_selector_tag_grid_item);
    }
}
