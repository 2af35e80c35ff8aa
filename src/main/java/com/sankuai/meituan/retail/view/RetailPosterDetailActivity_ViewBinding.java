/*
 * Binds fifteen views of RetailPosterDetailActivity's layout into its fields and wires seven of
 * them to click handlers on the activity; unbind undoes both. For a clickable view, the raw View
 * is found once, cast into the activity field, and also kept in a field of this binding so its
 * listener can be detached later. Three views (the poster text, edit-picture text and poster
 * image) all open showPopupWindow. The others call editValidTime, editLinkFood, goToBindGoods and
 * confirmPublish. A PatchProxy redirect check precedes all of this and skips it when supported.
 */
package com.sankuai.meituan.retail.view;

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

public class RetailPosterDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These hold the clicked views themselves, not the activity fields, so unbind can still reach
     * them to remove listeners after the activity fields are nulled.
     */
    public View editPosterPicView;
    public View editProductView;
    public View editValidTimeView;
    public View emptyStateView;
    public View posterImgView;
    /**
     * Non-null only between a completed constructor and the first unbind.
     */
    public RetailPosterDetailActivity target;
    public View tvConfirmView;
    public View tvPosterImgView;

    static {
        Paladin.record(5195807077997027235L);
    }

    @UiThread
    private RetailPosterDetailActivity_ViewBinding(RetailPosterDetailActivity retailPosterDetailActivity) {
        // Uses the window's decor view as root; the bindings are made by this() before the
        // redirect check that follows.
        this(retailPosterDetailActivity, retailPosterDetailActivity.getWindow().getDecorView());
        Object[] objArr = {retailPosterDetailActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "709ac3f8d3f98f74f7ad26255db3df9a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "709ac3f8d3f98f74f7ad26255db3df9a");
        }
    }

    @UiThread
    public RetailPosterDetailActivity_ViewBinding(final RetailPosterDetailActivity retailPosterDetailActivity, View view) {
        Object[] objArr = {retailPosterDetailActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A supported redirect returns before anything is bound, leaving target and every saved
        // view null, so unbind throws at its null check without touching them.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f89cc51bde4be55ab987221bae9e64eb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f89cc51bde4be55ab987221bae9e64eb");
            return;
        }
        this.target = retailPosterDetailActivity;
        retailPosterDetailActivity.mDetailRootLy = Utils.findRequiredViewAsType(view, R.id.detail_root_ly, "field 'mDetailRootLy'", ConstraintLayout.class);
        // findRequiredView is used instead of the typed lookup because the untyped View is needed
        // for the listener and the saved field. The message names both the field and the handler
        // method that depend on this id.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_poster_img, "field 'mTvPosterImg' and method 'showPopupWindow'");
        // castView throws if the view found above is not a TextView, before any listener is
        // attached.
        retailPosterDetailActivity.mTvPosterImg = Utils.castView(findRequiredView, R.id.tv_poster_img, "field 'mTvPosterImg'", TextView.class);
        this.tvPosterImgView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive while one is
        // still being handled. The anonymous class captures the final activity parameter, so the
        // listener keeps the activity reachable until unbind removes it.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.showPopupWindow();
            }
        });
        // Second of three views that open the same popup, so tapping the label, the edit text or
        // the image behaves the same.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.edit_poster_pic, "field 'mEditPosterPic' and method 'showPopupWindow'");
        retailPosterDetailActivity.mEditPosterPic = Utils.castView(findRequiredView2, R.id.edit_poster_pic, "field 'mEditPosterPic'", TextView.class);
        this.editPosterPicView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.showPopupWindow();
            }
        });
        // The poster image is cast to ImageView, not TextView, unlike the two other popup
        // triggers.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.poster_img, "field 'mPosterPic' and method 'showPopupWindow'");
        retailPosterDetailActivity.mPosterPic = Utils.castView(findRequiredView3, R.id.poster_img, "field 'mPosterPic'", ImageView.class);
        this.posterImgView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.showPopupWindow();
            }
        });
        // The switch is bound without a listener here, so any toggle handling happens outside this
        // binding.
        retailPosterDetailActivity.mShowPosterSwitch = Utils.findRequiredViewAsType(view, R.id.show_hide_poster_switch, "field 'mShowPosterSwitch'", Switch.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.edit_valid_time, "field 'mEditValidTime' and method 'editValidTime'");
        retailPosterDetailActivity.mEditValidTime = Utils.castView(findRequiredView4, R.id.edit_valid_time, "field 'mEditValidTime'", TextView.class);
        this.editValidTimeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.editValidTime();
            }
        });
        // The id is edit_product, but the field and handler carry the link-food names; the quoted
        // message uses the field name.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.edit_product, "field 'mEditLinkFood' and method 'editLinkFood'");
        retailPosterDetailActivity.mEditLinkFood = Utils.castView(findRequiredView5, R.id.edit_product, "field 'mEditLinkFood'", TextView.class);
        this.editProductView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.editLinkFood();
            }
        });
        retailPosterDetailActivity.mLinkFoodNum = Utils.findRequiredViewAsType(view, R.id.link_product_num, "field 'mLinkFoodNum'", TextView.class);
        // This EmptyRecyclerView comes from the retail widget package, not the baseui one used by
        // the quick-reply screen.
        retailPosterDetailActivity.mPosterProductListRecyclerView = Utils.findRequiredViewAsType(view, R.id.poster_product_list, "field 'mPosterProductListRecyclerView'", EmptyRecyclerView.class);
        // The empty-state view is both bound as EmptyView and made clickable, leading to
        // goToBindGoods.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.empty_view, "field 'mEmptyView' and method 'goToBindGoods'");
        retailPosterDetailActivity.mEmptyView = Utils.castView(findRequiredView6, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        this.emptyStateView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.goToBindGoods();
            }
        });
        retailPosterDetailActivity.mValidDate = Utils.findRequiredViewAsType(view, R.id.valid_date, "field 'mValidDate'", TextView.class);
        retailPosterDetailActivity.mValidWeek = Utils.findRequiredViewAsType(view, R.id.valid_week, "field 'mValidWeek'", TextView.class);
        retailPosterDetailActivity.mRlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        // The confirm button is the last of the seven clickable views; its saved View is kept in
        // tvConfirmView.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmPublish'");
        retailPosterDetailActivity.mTvConfirm = Utils.castView(findRequiredView7, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        this.tvConfirmView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                retailPosterDetailActivity.confirmPublish();
            }
        });
        // A second bottom RelativeLayout, distinct from mRlBottom, bound without a listener.
        retailPosterDetailActivity.mRlAlredayBottom = Utils.findRequiredViewAsType(view, R.id.rl_alreday_bottom, "field 'mRlAlredayBottom'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailPosterDetailActivity retailPosterDetailActivity = this.target;
        if (retailPosterDetailActivity != null) {
            // target is cleared before anything else, so a repeated call reaches the throw instead
            // of calling setOnClickListener on the already-nulled saved views.
            this.target = null;
            retailPosterDetailActivity.mDetailRootLy = null;
            retailPosterDetailActivity.mTvPosterImg = null;
            retailPosterDetailActivity.mEditPosterPic = null;
            retailPosterDetailActivity.mPosterPic = null;
            retailPosterDetailActivity.mShowPosterSwitch = null;
            retailPosterDetailActivity.mEditValidTime = null;
            retailPosterDetailActivity.mEditLinkFood = null;
            retailPosterDetailActivity.mLinkFoodNum = null;
            retailPosterDetailActivity.mPosterProductListRecyclerView = null;
            retailPosterDetailActivity.mEmptyView = null;
            retailPosterDetailActivity.mValidDate = null;
            retailPosterDetailActivity.mValidWeek = null;
            retailPosterDetailActivity.mRlBottom = null;
            retailPosterDetailActivity.mTvConfirm = null;
            retailPosterDetailActivity.mRlAlredayBottom = null;
            // Detaching each listener releases the anonymous listener and the activity it
            // captured. The saved view field is then nulled so this binding no longer holds the
            // view.
            this.tvPosterImgView.setOnClickListener(null);
            this.tvPosterImgView = null;
            this.editPosterPicView.setOnClickListener(null);
            this.editPosterPicView = null;
            this.posterImgView.setOnClickListener(null);
            this.posterImgView = null;
            this.editValidTimeView.setOnClickListener(null);
            this.editValidTimeView = null;
            this.editProductView.setOnClickListener(null);
            this.editProductView = null;
            this.emptyStateView.setOnClickListener(null);
            this.emptyStateView = null;
            this.tvConfirmView.setOnClickListener(null);
            this.tvConfirmView = null;
            return;
        }
        // Reached on a second unbind, or after a constructor that returned early through the
        // redirect path.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
