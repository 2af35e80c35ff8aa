/*
 * Binds the activity's view pager and tab strip by id to the fields of MessagesActivity.
 * ButterKnife.inject in onCreate calls inject after setContentView, and reset clears both fields.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.message;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.astuetz.PagerSlidingTabStrip;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MessagesActivity$$ViewInjector {
    public static void inject(Finder finder, final MessagesActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_message, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        // The cast assumes the view with this id is the tab strip; any other view type in the
        // layout throws ClassCastException.
        view = finder.findRequiredView(source, R.id.psts_message, "field 'mPagerSlidingTabStrip'");
        target.mPagerSlidingTabStrip = (PagerSlidingTabStrip) view;
    }

    public static void reset(MessagesActivity target) {
        target.mViewPager = null;
        target.mPagerSlidingTabStrip = null;
    }
}
