/*
 * Binds the six view fields of OrderTodayFragment to views looked up by id in a source object, and
 * clears them again. inject asks the ButterKnife Finder for each required view. It passes the
 * field name so that a missing view can be reported, then casts the view to the field's type.
 * reset sets the same six fields to null, so the fragment keeps no view references once its view
 * is gone.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.TopTipView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;

public class OrderTodayFragment$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void inject(final ButterKnife.Finder finder, final OrderTodayFragment target, final Object source) {
        // When PatchProxy.isSupport reports a redirect for this method, the dispatched call
        // replaces the whole binding and the method returns before any field is set.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 19586, new Class[]{ButterKnife.Finder.class, OrderTodayFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 19586, new Class[]{ButterKnife.Finder.class, OrderTodayFragment.class, Object.class}, Void.TYPE);
            return;
        }
        // The cast must match the view type in the layout; a different view class under img_gift
        // throws ClassCastException here rather than later.
        target.mImgGit = (ImageView) finder.findRequiredView(source, R.id.img_gift, "field 'mImgGit'");
        target.mLlTip = (TopTipView) finder.findRequiredView(source, R.id.ll_toptip, "field 'mLlTip'");
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mPageTab = (PageTab) finder.findRequiredView(source, R.id.header, "field 'mPageTab'");
        target.mFlImMessage =
                (FrameLayout) finder.findRequiredView(source, R.id.fl_im_message, "field 'mFlImMessage'");
        target.mTvImCount = (TextView) finder.findRequiredView(source, R.id.iv_im_count, "field 'mTvImCount'");
    }

    public static void reset(final OrderTodayFragment target) {
        target.mImgGit = null;
        target.mLlTip = null;
        target.mViewPager = null;
        target.mPageTab = null;
        target.mFlImMessage = null;
        target.mTvImCount = null;
    }
}
