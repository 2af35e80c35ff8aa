/*
 * Connects a FoodEditPhotoUpLoadEntry to its inflated layout. The constructor looks up each
 * required view in source, stores it in the target's public fields and attaches debounced click
 * listeners that call viewDetail, jumpRuleDetail and jumpAddPictureTip. ButterKnife.bind in the
 * entry's init creates this object. unbind reverses the work by nulling those fields and detaching
 * the listeners; the three click views are kept in fields so that unbind can reach them.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditPhotoUpLoadEntry_ViewBinding<T extends FoodEditPhotoUpLoadEntry> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    protected T target;
    private View viewDetailView;
    private View jumpRuleDetailView;
    private View addPictureTipView;

    static {
        PaladinResolver.register("ec82c39c70bb9f7c3dc818108bdfc59b");
    }

    @UiThread
    public FoodEditPhotoUpLoadEntry_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "c3504407bb2015d30d278df492bc4439", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "c3504407bb2015d30d278df492bc4439");
            return;
        }
        this.target = target;

        // The required-view lookups throw if an id is absent from source, so the inflated layout
        // must contain every id used here.
        target.mTvTipImg = Utils.findRequiredViewAsType(source, R.id.tv_tip_img, "field 'mTvTipImg'", TextView.class);
        View view;
        // This view is both a bound field and a click source, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.main_advantage_view_detail, "field 'mMainAdvantageViewDetail' and method 'viewDetail'");
        target.mMainAdvantageViewDetail = Utils.castView(view, R.id.main_advantage_view_detail, "field 'mMainAdvantageViewDetail'", TextView.class);
        viewDetailView = view;
        // DebouncingOnClickListener drops a second tap that follows the first too quickly, so a
        // fast double tap does not open the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "84ca9ea01396f4716783d931030f543a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "84ca9ea01396f4716783d931030f543a");
                    return;
                }
                target.viewDetail();
            }
        });
        target.mFoodAdvantageHint = Utils.findRequiredViewAsType(source, R.id.edit_food_hint_detail, "field 'mFoodAdvantageHint'", LinearLayout.class);
        target.mRvMultiPhoto = Utils.findRequiredViewAsType(source, R.id.rv_multi_photo, "field 'mRvMultiPhoto'", RecyclerView.class);
        target.mTvPhotoDesc = Utils.findRequiredViewAsType(source, R.id.tv_photo_desc, "field 'mTvPhotoDesc'", TextView.class);
        target.mLowTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mLowTipTv'", TextView.class);
        // pic_rule_tip and tv_add_pic_tip are click-only; the target has no field for either.
        view = Utils.findRequiredView(source, R.id.pic_rule_tip, "method 'jumpRuleDetail'");
        jumpRuleDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "6c2e881af946130c65496a0fdbc9c9fe", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "6c2e881af946130c65496a0fdbc9c9fe");
                    return;
                }
                target.jumpRuleDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_pic_tip, "method 'jumpAddPictureTip'");
        addPictureTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "7e6e9b15a2e615ff2cf54d70979682eb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "7e6e9b15a2e615ff2cf54d70979682eb");
                    return;
                }
                target.jumpAddPictureTip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddd0af11c4b5295f4a2ae8cbe7adbcbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddd0af11c4b5295f4a2ae8cbe7adbcbc");
            return;
        }
        // Copied to a local so the check and the clears act on one reference.
        T target = this.target;
        // A second unbind fails here instead of touching already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTipImg = null;
        target.mMainAdvantageViewDetail = null;
        target.mFoodAdvantageHint = null;
        target.mRvMultiPhoto = null;
        target.mTvPhotoDesc = null;
        target.mLowTipTv = null;

        // Each anonymous listener holds target, so removing them stops these views from keeping
        // the entry reachable through their listeners.
        viewDetailView.setOnClickListener(null);
        viewDetailView = null;
        jumpRuleDetailView.setOnClickListener(null);
        jumpRuleDetailView = null;
        addPictureTipView.setOnClickListener(null);
        addPictureTipView = null;

        // Cleared last so the guard above trips on any later call.
        this.target = null;
    }
}
