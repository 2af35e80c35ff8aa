/*
 * Binds ten views of RetailHealthShopShowActivity's layout into its fields and routes taps on the
 * two cards to clickListCard and clickBigImageCard. The public constructor looks up and casts each
 * view under the given root, while the private one uses the window decor view as that root. The
 * two card views are also kept in this object so that unbind can detach their click listeners
 * after nulling the activity's fields. A second unbind throws because target is already null. Both
 * constructors first offer the call to a patch redirect through PatchProxy.
 */
package com.sankuai.meituan.retail.health.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailHealthShopShowActivity_ViewBinding implements Unbinder {

    /**
     * When this is set and PatchProxy.isSupport accepts a call, PatchProxy.accessDispatch runs in
     * place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is null after unbind, which makes a repeated unbind throw.
     */
    public RetailHealthShopShowActivity target;
    /**
     * The raw card views are kept here, separate from the activity's typed fields, so unbind can
     * still remove their listeners after clearing those fields.
     */
    public View listCardView;
    public View bigImageCardView;

    static {
        Paladin.record(1605565742414049015L);
    }

    @UiThread
    private RetailHealthShopShowActivity_ViewBinding(RetailHealthShopShowActivity retailHealthShopShowActivity) {
        // The full binding is done by the two-argument constructor before this patch check runs,
        // and the check does not return early.
        this(retailHealthShopShowActivity, retailHealthShopShowActivity.getWindow().getDecorView());
        Object[] objArr = {retailHealthShopShowActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47c78b4b5ff28ad1504e775c8f499622", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47c78b4b5ff28ad1504e775c8f499622");
        }
    }

    @UiThread
    public RetailHealthShopShowActivity_ViewBinding(final RetailHealthShopShowActivity retailHealthShopShowActivity, View view) {
        Object[] objArr = {retailHealthShopShowActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd8cc2dcbca6a5773b3c6c75f55714f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd8cc2dcbca6a5773b3c6c75f55714f0");
            return;
        }
        this.target = retailHealthShopShowActivity;
        retailHealthShopShowActivity.mTvModeList = Utils.findRequiredViewAsType(view, R.id.tv_mode_list, "field 'mTvModeList'", TextView.class);
        retailHealthShopShowActivity.mCbList = Utils.findRequiredViewAsType(view, R.id.cb_list, "field 'mCbList'", CheckBox.class);
        retailHealthShopShowActivity.mTvList = Utils.findRequiredViewAsType(view, R.id.tv_list, "field 'mTvList'", TextView.class);
        retailHealthShopShowActivity.mTvListDesc = Utils.findRequiredViewAsType(view, R.id.tv_list_desc, "field 'mTvListDesc'", TextView.class);
        // The card is fetched as a plain View and cast separately, because the same object is
        // needed both for the CardView field and for attaching the listener. The quoted text names
        // both the field and the method in the error thrown if the view is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.cv_list, "field 'mCvList' and method 'clickListCard'");
        retailHealthShopShowActivity.mCvList = Utils.castView(findRequiredView, R.id.cv_list, "field 'mCvList'", CardView.class);
        this.listCardView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // debounced, so a quick double tap calls clickListCard once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                // The activity is captured through the final constructor parameter, not through
                // target, so clicks still reach it even after target is cleared.
                retailHealthShopShowActivity.clickListCard();
            }
        });
        retailHealthShopShowActivity.mTvModeBigImage = Utils.findRequiredViewAsType(view, R.id.tv_mode_big_image, "field 'mTvModeBigImage'", TextView.class);
        retailHealthShopShowActivity.mCbBigImage = Utils.findRequiredViewAsType(view, R.id.cb_big_image, "field 'mCbBigImage'", CheckBox.class);
        retailHealthShopShowActivity.mTvBigImage = Utils.findRequiredViewAsType(view, R.id.tv_big_image, "field 'mTvBigImage'", TextView.class);
        retailHealthShopShowActivity.mTvBigImageDesc = Utils.findRequiredViewAsType(view, R.id.tv_big_image_desc, "field 'mTvBigImageDesc'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cv_big_image, "field 'mCvBigImage' and method 'clickBigImageCard'");
        retailHealthShopShowActivity.mCvBigImage = Utils.castView(findRequiredView2, R.id.cv_big_image, "field 'mCvBigImage'", CardView.class);
        this.bigImageCardView = findRequiredView2;
        // This mirrors the list card: taps are debounced and forwarded to clickBigImageCard.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                retailHealthShopShowActivity.clickBigImageCard();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailHealthShopShowActivity retailHealthShopShowActivity = this.target;
        if (retailHealthShopShowActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any further unbind fails at the check above.
        this.target = null;
        retailHealthShopShowActivity.mTvModeList = null;
        retailHealthShopShowActivity.mCbList = null;
        retailHealthShopShowActivity.mTvList = null;
        retailHealthShopShowActivity.mTvListDesc = null;
        retailHealthShopShowActivity.mCvList = null;
        retailHealthShopShowActivity.mTvModeBigImage = null;
        retailHealthShopShowActivity.mCbBigImage = null;
        retailHealthShopShowActivity.mTvBigImage = null;
        retailHealthShopShowActivity.mTvBigImageDesc = null;
        retailHealthShopShowActivity.mCvBigImage = null;
        // Removing the listeners drops the views' references to the anonymous listeners, which
        // captured the activity; the view fields are then cleared as well.
        this.listCardView.setOnClickListener(null);
        this.listCardView = null;
        this.bigImageCardView.setOnClickListener(null);
        this.bigImageCardView = null;
    }
}
