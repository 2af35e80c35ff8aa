/*
 * Binds TaskFragment's views and click handlers from an inflated view tree, and later releases
 * them. The constructor looks up each required id under source and stores the typed view in the
 * fragment's fields. It also keeps the four clickable views in its own fields, and each of their
 * listeners forwards the click to a fragment method. unbind nulls all of these, so it can succeed
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.home.task.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Read by the guard at the top of the constructor; when PatchProxy.isSupport accepts the call
     * with it, the whole binding body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public TaskFragment target;
    /**
     * These four views are kept only so unbind can detach their listeners; linkView and retryView
     * are also stored on the fragment as typed fields, the other two are not.
     */
    public View linkView;
    public View retryView;
    public View headAllView;
    public View refreshTextView;

    static {
        Paladin.record(8643250614522107252L);
    }

    @UiThread
    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is taken here, the method returns before target is set, so a later unbind
        // would throw "Bindings already cleared." and no fragment field would be filled.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae55da4435045962a5e2c0a19e5c9ef5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae55da4435045962a5e2c0a19e5c9ef5");
            return;
        }
        // Set first because unbind relies on a non-null target to tell a live binding from a
        // cleared one.
        this.target = target;
        // findRequiredViewAsType fails when the id is absent from source; the quoted text names
        // the field in that failure.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is looked up once and then cast, so the same instance fills mTvLink and also
        // receives the click listener; the message names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'clickGuideLink'");
        target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
        this.linkView = view;
        // The listener captures the final target parameter and holds the fragment until unbind
        // removes it; DebouncingOnClickListener drops repeated clicks, and only the clicks it lets
        // through reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                // Calls the handler with no arguments, unlike the two later handlers, which
                // receive the clicked view.
                target.clickGuideLink();
            }
        });
        target.mLlDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'mLlDefault'", LinearLayout.class);
        target.mIvDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
        target.mTvDefaultBold = Utils.findRequiredViewAsType(source, R.id.tv_default_bold, "field 'mTvDefaultBold'", TextView.class);
        target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
        // Same pattern as the link view: one lookup serves both the mTvRetry field and the
        // clickRetryButton listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_retry, "field 'mTvRetry' and method 'clickRetryButton'");
        target.mTvRetry = Utils.castView(view2, R.id.tv_retry, "field 'mTvRetry'", TextView.class);
        this.retryView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.clickRetryButton();
            }
        });
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.view_refresh_header, "field 'mRefreshHeader'", RefreshHeader.class);
        target.mPullRefreshHoverLayout = Utils.findRequiredViewAsType(source, R.id.prh_view, "field 'mPullRefreshHoverLayout'", PullRefreshHoverLayout.class);
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.mTaskHeadRoot = Utils.findRequiredView(source, R.id.task_head_root, "field 'mTaskHeadRoot'");
        target.mRootButton = Utils.findRequiredViewAsType(source, R.id.root_button, "field 'mRootButton'", HorizontalScrollView.class);
        target.mLlLayoutButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'mLlLayoutButton'", LinearLayout.class);
        target.mTvNumTotal = Utils.findRequiredViewAsType(source, R.id.retail_goods_improve_head_num_tv, "field 'mTvNumTotal'", TextView.class);
        target.rootNetwork = Utils.findRequiredView(source, R.id.root_empty, "field 'rootNetwork'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTaskInfoView = Utils.findRequiredView(source, R.id.fl_container_task_info, "field 'mTaskInfoView'");
        target.mBadReviewView = Utils.findRequiredView(source, R.id.fl_container_bad_review, "field 'mBadReviewView'");
        // Only a handler is bound here and no fragment field; the fragment reaches this view
        // solely through the click callback.
        View view3 = Utils.findRequiredView(source, R.id.retail_goods_improve_head_all_tv, "method 'onClickGoodsMoniterAll'");
        this.headAllView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                // Passes the clicked view through, so the handler receives the same view that was
                // stored in headAllView.
                target.onClickGoodsMoniterAll(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.retail_goods_improve_empty_refresh_text, "method 'onClickFreshButton'");
        this.refreshTextView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onClickFreshButton(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment fields can still be cleared after this.target is
        // nulled.
        TaskFragment target = this.target;
        if (target != null) {
            // Nulled before anything else so that any later call takes the throw path below.
            this.target = null;
            target.mRlTitle = null;
            target.mTvTitle = null;
            target.mTvLink = null;
            target.mLlDefault = null;
            target.mIvDefault = null;
            target.mTvDefaultBold = null;
            target.mTvDefault = null;
            target.mTvRetry = null;
            target.mCoordinatorLayout = null;
            target.mRefreshHeader = null;
            target.mPullRefreshHoverLayout = null;
            target.mTaskHeadRoot = null;
            target.mRootButton = null;
            target.mLlLayoutButton = null;
            target.mTvNumTotal = null;
            target.rootNetwork = null;
            target.mViewPager = null;
            target.mTaskInfoView = null;
            target.mBadReviewView = null;
            // Removing each listener drops the anonymous class's reference to the fragment; the
            // view fields are nulled only after their listener is detached.
            this.linkView.setOnClickListener(null);
            this.linkView = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
            this.headAllView.setOnClickListener(null);
            this.headAllView = null;
            this.refreshTextView.setOnClickListener(null);
            this.refreshTextView = null;
            return;
        }
        // Reached on a second unbind, or after a constructor that returned early through the
        // redirect guard.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
