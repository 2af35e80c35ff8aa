/*
 * Pager adapter that builds one RetailSelectThemeOnlineFragment for each poster category.
 * setCategories replaces the adapter's own list, where null empties it, and then tells the pager
 * the data changed. getCount follows the size of that list. Each page's arguments carry its
 * position under FIRST_TEMPLATE_KEY and its category id under CATEGORY_ID_KEY.
 */
package com.sankuai.meituan.retail.poster.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.poster.online.fragment.RetailSelectThemeOnlineFragment;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public class RetailSelectThemeAdapter extends FragmentStatePagerAdapter {
    public static final String CATEGORY_ID_KEY = "category_id";
    public static final String FIRST_TEMPLATE_KEY = "first_template";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owned list: setCategories copies elements into it, so later edits to the caller's list are
     * not seen until setCategories is called again.
     */
    public ArrayList<RetailShopPosterCategoryVo> categories = new ArrayList<>();

    static {
        Paladin.record(19844918429831667L);
    }

    public RetailSelectThemeAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setCategories(ArrayList<RetailShopPosterCategoryVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = RetailSelectThemeAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2214a7e87a64902c07e3dfe393b35e6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2214a7e87a64902c07e3dfe393b35e6a");
            return;
        }
        // Null input clears the list, so the pager shows zero pages rather than throwing.
        if (arrayList == null) {
            this.categories.clear();
        } else {
            this.categories.clear();
            this.categories.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        // A position at or past the list size, for example 3 when there are 3 categories, only
        // logs an error and returns a fragment with an empty bundle.
        if (i < this.categories.size()) {
            bundle.putInt(FIRST_TEMPLATE_KEY, i);
            bundle.putLong(CATEGORY_ID_KEY, this.categories.get(i).id);
        } else {
            AppLogger.logError("addposter.SelectThemeAdapter", "size:" + this.categories.size() + " position:" + i, new Object[0]);
        }
        RetailSelectThemeOnlineFragment retailSelectThemeOnlineFragment = new RetailSelectThemeOnlineFragment();
        retailSelectThemeOnlineFragment.setArguments(bundle);
        return retailSelectThemeOnlineFragment;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.categories.size();
    }
}
