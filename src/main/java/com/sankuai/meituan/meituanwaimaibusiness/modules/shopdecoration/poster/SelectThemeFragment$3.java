/*
 * Keeps the tab strip and the album label in step with pager swipes. A page below the category
 * count highlights the matching tab and clears the album; any later page counts as the album page
 * and clears every tab.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectThemeFragment$3 implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SelectThemeFragment fragment;

    public SelectThemeFragment$3(SelectThemeFragment selectThemeFragment) {
        this.fragment = selectThemeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false,
                "98cab5e289aa86c6b4b2e900f46a721e", 4611686018427387904L,
                new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect,
                    false, "98cab5e289aa86c6b4b2e900f46a721e", new Class[]{Integer.TYPE},
                    Void.TYPE);
            return;
        }
        // Pages hold the categories first and then the album. With 4 categories, pages 0 to 3
        // select tabs 0 to 3, and page 4 selects the album.
        if (position < SelectThemeFragment.getCategories(this.fragment).size()) {
            SelectThemeFragment.setAlbumSelected(this.fragment, false);
            SelectThemeFragment.selectTab(this.fragment, position);
        } else {
            SelectThemeFragment.setAlbumSelected(this.fragment, true);
            // Passing -1 makes highlightTab select no tab and draw every tab as unselected.
            SelectThemeFragment.selectTab(this.fragment, -1);
        }
    }
}
