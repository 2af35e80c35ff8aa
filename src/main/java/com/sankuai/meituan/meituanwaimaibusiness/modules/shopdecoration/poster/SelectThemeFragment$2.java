/*
 * Keeps the pager and analytics in step with the category tab strip. Selecting a tab moves the
 * pager to the same index and sends a tracking event carrying that tab's category name, looked up
 * in the list given at construction. Reselecting a tab only moves the pager. An index outside that
 * list is logged, and the event is sent without the name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.design.widget.TabLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list.ShopPosterCategoryVo;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.HashMap;
import java.util.List;

public final class SelectThemeFragment$2 implements TabLayout.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SelectThemeFragment fragment;
    /**
     * The category list the tabs were built from; tab i is expected to match entry i.
     */
    public final List categoryList;

    public SelectThemeFragment$2(SelectThemeFragment selectThemeFragment, List list) {
        this.fragment = selectThemeFragment;
        this.categoryList = list;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false,
                "22d7c8fdb8db51f5a01cdbb1cc6a3d27", 4611686018427387904L,
                new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false,
                    "22d7c8fdb8db51f5a01cdbb1cc6a3d27", new Class[]{TabLayout.Tab.class},
                    Void.TYPE);
            return;
        }
        // The pager is moved before the event is built, so a missing category never blocks the
        // page change.
        this.fragment.mThemeViewpager.setCurrentItem(tab.getPosition());
        HashMap hashMap = new HashMap();
        // Guards the lookup instead of letting it throw. With 3 categories, a tab at position 3
        // logs "size:3 position:3", and the log writes -1 as the size when the list is null.
        if (CollectionUtils2.isEmpty(this.categoryList) || this.categoryList.size() <= tab.getPosition()) {
            LogUtils.log("addposter.SelectThemeFragment", "size:" + (this.categoryList == null ? -1 : this
                    .categoryList.size()) + " position:" + tab.getPosition());
        } else {
            hashMap.put("category_name", ((ShopPosterCategoryVo) this.categoryList.get(tab.getPosition()))
                    .categoryName);
        }
        // Sent on every selection, with an empty parameter map when the name could not be read.
        OceanTracker.create(this, "c_rrexzm7b", "b_fu7yg38c").params(hashMap).build().send();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false,
                "145150fea6b8f40fe2d3936f4e971c2f", 4611686018427387904L,
                new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false,
                    "145150fea6b8f40fe2d3936f4e971c2f", new Class[]{TabLayout.Tab.class},
                    Void.TYPE);
            return;
        }
        // Reselection only re-syncs the pager to the tab's index and sends no tracking event.
        this.fragment.mThemeViewpager.setCurrentItem(tab.getPosition());
    }
}
