/*
 * Builds one RetailHealthSelectThemeOnlineFragment per poster category for a pager. setCategories
 * replaces the held list and calls notifyDataSetChanged, and getCount follows the list size.
 * getItem gives each page its position and its category id as Bundle arguments under the two
 * public keys.
 */
package com.sankuai.meituan.retail.health.poster.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.poster.online.fragment.RetailHealthSelectThemeOnlineFragment;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public class RetailHealthSelectThemeAdapter extends FragmentStatePagerAdapter {
        /**
         * setCategories copies the caller's elements into this list, so the caller's list object
         * itself is never held.
         */
        public ArrayList<RetailHealthShopPosterCategoryVo> categories = new ArrayList<>();
        public static final String KEY_FIRST_TEMPLATE = "first_template";
        public static final String KEY_CATEGORY_ID = "category_id";
        public static ChangeQuickRedirect changeQuickRedirect;

        static {
                Paladin.record(938145175078251170L);
        }

        public RetailHealthSelectThemeAdapter(FragmentManager fragmentManager) {
                super(fragmentManager);
        }

        public void setCategories(ArrayList<RetailHealthShopPosterCategoryVo> categories) {
                if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "3423c081044dd5bbf340fe223fdd9b33", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "3423c081044dd5bbf340fe223fdd9b33");
                        return;
                }
                // A null argument empties the pager; both branches clear first, so new categories
                // replace the old ones rather than being appended.
                if (categories == null) {
                        this.categories.clear();
                } else {
                        this.categories.clear();
                        this.categories.addAll(categories);
                }
                // Makes the pager read getCount again and rebuild its pages for the new list.
                this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Handles a position past the end, e.g. position 3 with 3 categories: the error is
                // logged and the fragment still gets an empty Bundle without either key.
                if (position < categories.size()) {
                        // KEY_FIRST_TEMPLATE carries the page index itself, e.g. 0 for the first
                        // category, not an id.
                        bundle.putInt(KEY_FIRST_TEMPLATE, position);
                        bundle.putLong(KEY_CATEGORY_ID, categories.get(position).id);
                } else {
                        AppLogger.logError("addposter.SelectThemeAdapter", "size:" + categories.size() + " position:" + position);
                }
                RetailHealthSelectThemeOnlineFragment fragment = new RetailHealthSelectThemeOnlineFragment();
                fragment.setArguments(bundle);
                return fragment;
        }

        @Override
        public int getCount() {
                // The page count equals the category count, so an empty or null setCategories
                // leaves the pager with no pages.
                return categories.size();
        }
}
