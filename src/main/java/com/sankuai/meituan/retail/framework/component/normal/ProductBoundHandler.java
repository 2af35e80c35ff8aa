/*
 * Reports a one-time exposure analytics event for each product row that the search adapter binds
 * in the suggestion popup. The shared state is the popup's reportedProducts set. A product is
 * added to it before its event is sent, so rebinding the same row while scrolling sends nothing
 * more. Both this handler and the popup's exposure step can be redirected through PatchProxy when
 * a replacement is registered.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class ProductBoundHandler implements ProductSearchAdapter.OnProductBoundListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchSuggestPopup popup;

    public ProductBoundHandler(SearchSuggestPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onItemBound(ProductSearchAdapter.ProductViewHolder holder, SpProductDetail item, String keyword) {
        if (PatchProxy.isSupport(new Object[]{holder, item, keyword}, this, changeQuickRedirect, false, "a51c8f701be6e77468d4bfa6be14a24e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, keyword}, this, changeQuickRedirect, false, "a51c8f701be6e77468d4bfa6be14a24e");
            return;
        }
        // A null item is skipped, so rows without data never reach the set or the analytics call.
        if (item != null) {
            // The adapter position is sent as the index; it is RecyclerView.NO_POSITION (-1) when
            // the holder is no longer tied to adapter data.
            int position = holder.getAdapterPosition();
            // Uses the popup's redirect field and the same key as
            // SearchSuggestPopup.reportProductExposure, so a replacement registered for that
            // method takes over here too.
            if (PatchProxy.isSupport(new Object[]{item, new Integer(position), keyword}, popup, SearchSuggestPopup.changeQuickRedirect, false, "8ad3063dc6a8216c45cd4ae04ae2633c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item, new Integer(position), keyword}, popup, SearchSuggestPopup.changeQuickRedirect, false, "8ad3063dc6a8216c45cd4ae04ae2633c");
            } else if (!popup.reportedProducts.contains(item)) {
                // each product's exposure is reported once
                popup.reportedProducts.add(item);
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_bhcfdgp6_mv")
                        .addParam("st_spu_id", item.spId)
                        .addParam("index", position)
                        .addParam("query", keyword)
                        .addParam("trace_id", OceanAcrossPageUtil.getInstance().getPageIds())
                        .sendView();
            }
        }
    }
}
