/*
 * Connects a FoodPreviewActivity to the views of its inflated layout. The constructor finds each
 * required view by id, casts it where the field has a narrower type, stores it in the activity's
 * field, and attaches debounced click listeners that forward to three activity methods. The three
 * clickable views are also kept here, because unbind needs them to detach those listeners. unbind
 * reverses the constructor: it nulls every field it set, removes the listeners and clears target,
 * and it may run only once after a completed constructor. Each method and each listener first
 * offers its call to PatchProxy and skips its own body when a redirect takes it.
 */
package com.sankuai.wme.wmproduct.food.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;

public class FoodPreviewActivity_ViewBinding<T extends FoodPreviewActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from a completed constructor until unbind; unbind treats null as the
     * already-unbound state.
     */
    protected T target;
    /**
     * Same view as the activity's mFoodPreviewSellingAdvantage, held only so unbind can remove its
     * click listener.
     */
    private View sellAdvantageView;
    private View multiUploadView;
    private View multiDeleteView;

    static {
        b.a("75beb5a85d47902212ceb5a5e45bb8b4");
    }

    /**
     * Must run on the UI thread with view holding the inflated layout; each lookup throws if its
     * id is missing or the view has the wrong type, and the quoted text names the field or method
     * in that error.
     */
    @UiThread
    public FoodPreviewActivity_ViewBinding(final T activity, View view) {
        Object[] objArr = {activity, view};
        // Returning here binds nothing and leaves target null, so a later unbind on this object
        // throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "362aafeccdb91b84bd9ce4ea9dd1e19b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "362aafeccdb91b84bd9ce4ea9dd1e19b");
            return;
        }
        this.target = activity;
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_images, "field 'viewPager'", ViewPagerFixed.class);
        activity.mLlIndicate = Utils.findRequiredViewAsType(view, R.id.ll_indicate, "field 'mLlIndicate'", LinearLayout.class);
        // Kept as a plain View, so no type check is made for this id.
        activity.mRlFoodMultiLayout = Utils.findRequiredView(view, R.id.rl_food_multi_layout, "field 'mRlFoodMultiLayout'");
        activity.mCommonActionBar = Utils.findRequiredViewAsType(view, R.id.food_preview_actionbar, "field 'mCommonActionBar'", CommonActionBar.class);
        // One lookup serves both the field and the click binding; castView then checks that the
        // same view is a TextView.
        View findRequiredView = Utils.findRequiredView(view, R.id.food_preview_selling_advantage, "field 'mFoodPreviewSellingAdvantage' and method 'onSellAdvantageClick'");
        activity.mFoodPreviewSellingAdvantage = Utils.castView(findRequiredView, R.id.food_preview_selling_advantage, "field 'mFoodPreviewSellingAdvantage'", TextView.class);
        this.sellAdvantageView = findRequiredView;
        // The debouncing base class drops repeat clicks that come in quick succession, so a double
        // tap reaches onSellAdvantageClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                // Each listener has its own static redirect slot, separate from the one on this
                // binding class; it is copied to a local for the check and the dispatch.
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "6aaed83636d517818f65415f80df8068", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "6aaed83636d517818f65415f80df8068");
                } else {
                    // The listener captures activity, so the view keeps the activity reachable
                    // until unbind removes the listener.
                    activity.onSellAdvantageClick();
                }
            }
        });
        activity.mFoodPreviewAdvantageHint = Utils.findRequiredViewAsType(view, R.id.food_preview_advantage_hint, "field 'mFoodPreviewAdvantageHint'", TextView.class);
        activity.mFoodPreviewAdvantageHintArrow = Utils.findRequiredViewAsType(view, R.id.food_preview_advantage_hint_arrow, "field 'mFoodPreviewAdvantageHintArrow'", ImageView.class);
        // Bound for its click only; the activity has no field for this view or for
        // iv_multi_delete, so multiUploadView and multiDeleteView are the only handles to them.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_multi_upload, "method 'onClickMultiUpload'");
        this.multiUploadView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "16e5fb1298f64bb832e44478d14c5f60", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "16e5fb1298f64bb832e44478d14c5f60");
                } else {
                    activity.onClickMultiUpload();
                }
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.iv_multi_delete, "method 'onClickMultiDelete'");
        this.multiDeleteView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.wme.wmproduct.food.preview.FoodPreviewActivity_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "44d52d2ce8131ec0946807d1d694d4af", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "44d52d2ce8131ec0946807d1d694d4af");
                } else {
                    activity.onClickMultiDelete();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ec71690ad5098ef6c50539ae368b56a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ec71690ad5098ef6c50539ae368b56a");
            return;
        }
        T t = this.target;
        // A second call, or a call after the constructor was redirected, throws here instead of
        // failing on null views below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields lets the activity drop its references to the view tree once it is
        // unbound.
        t.viewPager = null;
        t.mLlIndicate = null;
        t.mRlFoodMultiLayout = null;
        t.mCommonActionBar = null;
        t.mFoodPreviewSellingAdvantage = null;
        t.mFoodPreviewAdvantageHint = null;
        t.mFoodPreviewAdvantageHintArrow = null;
        // Each listener is removed before its reference is dropped, because afterwards nothing
        // here can reach that view.
        this.sellAdvantageView.setOnClickListener(null);
        this.sellAdvantageView = null;
        this.multiUploadView.setOnClickListener(null);
        this.multiUploadView = null;
        this.multiDeleteView.setOnClickListener(null);
        this.multiDeleteView = null;
        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
