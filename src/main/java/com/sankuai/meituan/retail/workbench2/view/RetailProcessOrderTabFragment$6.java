/*
 * Dialog button listener that, while the fragment is attached, selects the tab whose type is 6
 * (the type that carries the compensate count badge) and moves the pager to that same index.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchPresenter;

public final class RetailProcessOrderTabFragment$6 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailProcessOrderTabFragment fragment;

    public RetailProcessOrderTabFragment$6(RetailProcessOrderTabFragment retailProcessOrderTabFragment) {
        this.fragment = retailProcessOrderTabFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.fragment.getActivity() != null) {
            // The same index drives both tab and pager; setCurrentItem still runs when getTabAt
            // returns null for an out-of-range index.
            int indexOfTabType = this.fragment.getPresenter().indexOfTabType(6);
            TabLayout.Tab tab = this.fragment.tabLayout.getTabAt(indexOfTabType);
            if (tab != null) {
                tab.select();
            }
            this.fragment.viewPager.setCurrentItem(indexOfTabType);
        }
    }
}
