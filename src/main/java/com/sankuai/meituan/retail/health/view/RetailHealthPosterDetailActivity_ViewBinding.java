/*
 * Binds the poster detail screen's views and click handlers for ButterKnife. Seven views get click
 * handlers, and each is also stored in a field of this class so unbind can detach its listener.
 * Three of them (the poster image text, the edit-picture text and the picture itself) all open the
 * same popup through showPopupWindow. Plain views are looked up and cast in one call, while
 * clickable ones are found first and cast separately, keeping the untyped view for the listener.
 * unbind nulls every activity field, removes each listener and throws if called again.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailHealthPosterDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null until unbind clears it; that change is how a repeated unbind is detected.
     */
    public RetailHealthPosterDetailActivity target;
    /**
     * These view references exist only so unbind can remove the click listeners they were given.
     */
    public View tvPosterImgView;
    public View editPosterPicView;
    public View posterPicView;
    public View editValidTimeView;
    public View editLinkFoodView;
    public View emptyView;
    public View confirmPublishView;

    static {
        Paladin.record(-5853508534578994666L);
    }

    @UiThread
    private RetailHealthPosterDetailActivity_ViewBinding(RetailHealthPosterDetailActivity activity) {
        // The activity-only constructor uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
        Object[] args = {activity};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c547c9b6e95d5373b0d45c3a8990eb96", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c547c9b6e95d5373b0d45c3a8990eb96");
        }
    }

    @UiThread
    public RetailHealthPosterDetailActivity_ViewBinding(final RetailHealthPosterDetailActivity target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is installed, it replaces all lookups and listener setup below.
        if (PatchProxy.isSupport(args, this, redirect, false, "6d2a6bd71b0bceedcb3e72db44ca62c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6d2a6bd71b0bceedcb3e72db44ca62c9");
            return;
        }
        this.target = target;
        target.mDetailRootLy = Utils.findRequiredViewAsType(source, R.id.detail_root_ly, "field 'mDetailRootLy'", ConstraintLayout.class);
        // Any missing id throws here; the quoted text names both the field and the method the
        // click will call.
        View view = Utils.findRequiredView(source, R.id.tv_poster_img, "field 'mTvPosterImg' and method 'showPopupWindow'");
        target.mTvPosterImg = Utils.castView(view, R.id.tv_poster_img, "field 'mTvPosterImg'", TextView.class);
        this.tvPosterImgView = view;
        // The debouncing listener filters rapid repeated clicks before doClick calls the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.showPopupWindow();
            }
        });
        // The edit-picture text is a second route to the same popup as the poster image text.
        View view2 = Utils.findRequiredView(source, R.id.edit_poster_pic, "field 'mEditPosterPic' and method 'showPopupWindow'");
        target.mEditPosterPic = Utils.castView(view2, R.id.edit_poster_pic, "field 'mEditPosterPic'", TextView.class);
        this.editPosterPicView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.showPopupWindow();
            }
        });
        // The picture itself is a third route to the same popup.
        View view3 = Utils.findRequiredView(source, R.id.poster_img, "field 'mPosterPic' and method 'showPopupWindow'");
        target.mPosterPic = Utils.castView(view3, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        this.posterPicView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.showPopupWindow();
            }
        });
        // The show-hide switch is bound without a listener here, so any toggle handling must be
        // set by the activity.
        target.mShowPosterSwitch = Utils.findRequiredViewAsType(source, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", Switch.class);
        View view4 = Utils.findRequiredView(source, R.id.edit_valid_time, "field 'mEditValidTime' and method 'editValidTime'");
        target.mEditValidTime = Utils.castView(view4, R.id.edit_valid_time, "field 'mEditValidTime'", TextView.class);
        this.editValidTimeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.editValidTime();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        target.mEditLinkFood = Utils.castView(view5, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editLinkFoodView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.editLinkFood();
            }
        });
        target.mLinkFoodNum = Utils.findRequiredViewAsType(source, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        target.mPosterProductListRecyclerView = Utils.findRequiredViewAsType(source, R.id.poster_product_list, "field 'mPosterProductListRecyclerView'", EmptyRecyclerView.class);
        // Tapping the empty view of the product list calls goToBindGoods.
        View view6 = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'goToBindGoods'");
        target.mEmptyView = Utils.castView(view6, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        this.emptyView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.goToBindGoods();
            }
        });
        target.mValidDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'mValidDate'", TextView.class);
        target.mValidWeek = Utils.findRequiredViewAsType(source, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        // The confirm button calls confirmPublish; the other bottom layout is bound with no
        // handler.
        View view7 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmPublish'");
        target.mTvConfirm = Utils.castView(view7, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.confirmPublishView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.confirmPublish();
            }
        });
        target.mRlAlredayBottom = Utils.findRequiredViewAsType(source, R.id.rl_alreday_bottom, "field 'mRlAlredayBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthPosterDetailActivity target = this.target;
        // The activity's fields are nulled first, then each stored view loses its listener and the
        // reference to it is dropped.
        if (target != null) {
            this.target = null;
            target.mDetailRootLy = null;
            target.mTvPosterImg = null;
            target.mEditPosterPic = null;
            target.mPosterPic = null;
            target.mShowPosterSwitch = null;
            target.mEditValidTime = null;
            target.mEditLinkFood = null;
            target.mLinkFoodNum = null;
            target.mPosterProductListRecyclerView = null;
            target.mEmptyView = null;
            target.mValidDate = null;
            target.mValidWeek = null;
            target.mRlBottom = null;
            target.mTvConfirm = null;
            target.mRlAlredayBottom = null;
            // Clearing each listener stops the view from keeping the anonymous listener, and
            // through it the activity, reachable.
            this.tvPosterImgView.setOnClickListener(null);
            this.tvPosterImgView = null;
            this.editPosterPicView.setOnClickListener(null);
            this.editPosterPicView = null;
            this.posterPicView.setOnClickListener(null);
            this.posterPicView = null;
            this.editValidTimeView.setOnClickListener(null);
            this.editValidTimeView = null;
            this.editLinkFoodView.setOnClickListener(null);
            this.editLinkFoodView = null;
            this.emptyView.setOnClickListener(null);
            this.emptyView = null;
            this.confirmPublishView.setOnClickListener(null);
            this.confirmPublishView = null;
            return;
        }
        // A second unbind throws instead of silently doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
