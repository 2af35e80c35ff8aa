/*
 * A recommended-products list that builds its own arguments and drops already-selected products
 * from each refresh and append. Both list callbacks let the parent class fill items first and then
 * remove every entry in the selected-products set. It sends one page-view event per fragment
 * instance. The same stage_type value goes into both that event and the custom page parameters.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class KARecommendFragment extends RecommendProductsFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean statTracked;

    static {
        Paladin.record(-3826289122523803856L);
    }

    public static KARecommendFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "41352af99a836086c4c0276c3ffcbeff", 4611686018427387904L)) {
            return (KARecommendFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "41352af99a836086c4c0276c3ffcbeff");
        }
        // The arguments fix the type at 1 and the category id at 0 under the keys the parent class
        // uses.
        KARecommendFragment kARecommendFragment = new KARecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_type", 1);
        bundle.putLong("bundle_key_category_id", 0);
        kARecommendFragment.setArguments(bundle);
        return kARecommendFragment;
    }

    @Override
    public final void refreshList(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "98e39b53ff0e900799019069306101d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "98e39b53ff0e900799019069306101d4");
            return;
        }
        super.refreshList(z);
        // Runs after super.refreshList so the removal applies to the list the parent has just
        // loaded; removeAll drops every item contained in the selected set.
        HashSet<ProductItemBean> selectedProducts = selectedProductsViewModel.getProducts();
        items.removeAll(selectedProducts);
    }

    @Override
    public final void appendProducts(boolean z, List<ProductItemBean> list) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), list}, this, changeQuickRedirect, false, "9010476bcbb8b1307fc7588a137fc3e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), list}, this, changeQuickRedirect, false, "9010476bcbb8b1307fc7588a137fc3e5");
            return;
        }
        super.appendProducts(z, list);
        // Same filtering as refreshList, applied after the parent appends the new page.
        HashSet<ProductItemBean> selectedProducts = selectedProductsViewModel.getProducts();
        items.removeAll(selectedProducts);
    }

    @Override
    public final void reportPageShow() {
        // statTracked makes the view event fire once per instance, however often reportPageShow is
        // called.
        if (!this.statTracked) {
            // stage_type is 1 when the store is not new and 0 when it is new. poiInfo must be set
            // by the time this runs.
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_ajs0hztp", "b_ixvoza_online_e_5uzxm5yw_mv").addParam("stage_type", Integer.valueOf(!poiInfo.isNewPoi() ? 1 : 0)).sendView();
            this.statTracked = true;
        }
    }

    @Override
    @Nullable
    public final String getPageName() {
        return "c_ixvoza_online_e_ajs0hztp";
    }

    @Override
    @Nullable
    public final Map<String, Object> getCustomPageParams() {
        // Built fresh on each call; for a new store stage_type is 0, otherwise 1, matching the
        // value sent in reportPageShow.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("stage_type", !poiInfo.isNewPoi() ? 1 : 0);
        return hashMap;
    }
}
