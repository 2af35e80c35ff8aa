/*
 * Feeds a ViewPager with one page per poster category plus one trailing album page. setCategories
 * replaces the adapter's own list and calls notifyDataSetChanged, and getCount is that list's size
 * plus one. getItem builds an online-template fragment for each category, passing its index and
 * category id as arguments, and a SelectThemeAlbumFragment at the last position.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.SelectThemeAlbumFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.SelectThemeOnlineFragment;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class SelectThemeAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys put into each online fragment's Bundle: the category id as a long and the page
     * index as an int.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String FIRST_TEMPLATE = "first_template";
    /**
     * The adapter's own list; setCategories copies the elements in, so later changes to the
     * caller's list reach the pager only through another setCategories call.
     */
    private ArrayList<ShopPosterCategoryVo> categories;

    public SelectThemeAdapter(FragmentManager fm) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "cb136823338552e8f2502e6058a65796", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "cb136823338552e8f2502e6058a65796", new Class[]{FragmentManager.class}, Void.TYPE);
            return;
        }
        this.categories = new ArrayList<>();
    }

    public final void setCategories(ArrayList<ShopPosterCategoryVo> categories) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{categories}, this, changeQuickRedirect, false, "a8d5b5457033d529234c113741ab284b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categories}, this, changeQuickRedirect, false, "a8d5b5457033d529234c113741ab284b", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // Null is treated like an empty list, which leaves only the album page, so the count is 1.
        if (categories == null) {
            this.categories.clear();
        } else {
            this.categories.clear();
            this.categories.addAll(categories);
        }
        // Makes the pager query getCount and getItem again for the new list.
        notifyDataSetChanged();
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter, android.support.v4.app.PagerAdapter
    public int getCount() {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d889f1f32d7147f304b8db22dc61320a", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d889f1f32d7147f304b8db22dc61320a", new Class[0], Integer.TYPE)).intValue();
        }
        // The extra slot is the album page; for example, 3 categories give a count of 4, with
        // positions 0 to 2 online and position 3 the album.
        return this.categories.size() + 1;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter
    public Fragment getItem(int position) {
        Exist.record(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1bf21d01d3780cbf892b8cc0815e3043", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "1bf21d01d3780cbf892b8cc0815e3043", new Class[]{Integer.TYPE}, Fragment.class);
        } else if (position == this.categories.size()) {
            return new SelectThemeAlbumFragment();
        } else {
            Bundle bundle = new Bundle();
            if (position < this.categories.size()) {
                // For position 1 of three categories, first_template is 1 and category_id is
                // categories.get(1).categoryId.
                bundle.putInt(FIRST_TEMPLATE, position);
                bundle.putLong(CATEGORY_ID, this.categories.get(position).categoryId);
            } else {
                // For a position beyond the album page, the sizes are logged and an online
                // fragment is still returned with empty arguments.
                LogUtils.log("addposter.SelectThemeAdapter", "size:" + this.categories.size() + " position:" + position);
            }
            SelectThemeOnlineFragment fragment = new SelectThemeOnlineFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
