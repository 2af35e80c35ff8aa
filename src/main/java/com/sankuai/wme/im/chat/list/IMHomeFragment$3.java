/*
 * Sends an analytics event through OceanBuilder whenever the pager settles on a page. Page 0 sends
 * a view event, pages 1 and 2 send click events, and other positions send nothing.
 */
package com.sankuai.wme.im.chat.list;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.ocean.OceanBuilder;

public class IMHomeFragment$3 extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IMHomeFragment fragment;

    public IMHomeFragment$3(IMHomeFragment iMHomeFragment) {
        this.fragment = iMHomeFragment;
    }

    @Override
    public void onPageSelected(int i) {
        // The superclass call runs before tracking. Every event uses the same first id and a
        // second id that differs per page.
        super.onPageSelected(i);
        if (i == 0) {
            OceanBuilder.forPageWithIds(this, "c_waimai_e_mrranj6y", "b_waimai_e_d8id016d_mv").build().view();
        } else if (i == 1) {
            OceanBuilder.forPageWithIds(this, "c_waimai_e_mrranj6y", "b_waimai_e_7yrugo6m_mc").build().click();
        } else if (i == 2) {
            OceanBuilder.forPageWithIds(this, "c_waimai_e_mrranj6y", "b_waimai_e_sz37oxc1_mc").build().click();
        }
    }
}
