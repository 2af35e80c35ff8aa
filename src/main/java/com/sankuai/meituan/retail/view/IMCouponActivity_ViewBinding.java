/*
 * Binds the coupon form's views from an IMCouponActivity layout to the activity's fields, and
 * nulls them again in unbind. Each constructor first offers the call to PatchProxy and returns
 * early if the call is dispatched there. The activity field doubles as the marker for whether the
 * bindings are still live.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.clearedit.ClearEditText;

public class IMCouponActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between binding and unbind; unbind checks it to reject a second call.
     */
    public IMCouponActivity activity;

    static {
        Paladin.record(3002608666280510542L);
    }

    /**
     * Uses the window's decor view as the search root. Because this(...) must come first, the
     * patch check here runs after binding is already done.
     */
    @UiThread
    private IMCouponActivity_ViewBinding(IMCouponActivity iMCouponActivity) {
        this(iMCouponActivity, iMCouponActivity.getWindow().getDecorView());
        Object[] objArr = {iMCouponActivity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8c5ed01c74e029b75b6298e2e981254", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8c5ed01c74e029b75b6298e2e981254");
            return;
        }
    }

    @UiThread
    public IMCouponActivity_ViewBinding(IMCouponActivity iMCouponActivity, View view) {
        Object[] objArr = {iMCouponActivity, view};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "342acc5c54b38bbe6a794b60bfe675cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "342acc5c54b38bbe6a794b60bfe675cf");
            return;
        }
        this.activity = iMCouponActivity;
        // Bound as an ImageView. IMCouponAddActivity reads its selected state as the agreement
        // flag in checkInputInfoNull.
        iMCouponActivity.mAgreementCheckBox = Utils.findRequiredViewAsType(view, R.id.agreementCB, "field 'mAgreementCheckBox'", ImageView.class);
        iMCouponActivity.mSendBtn = Utils.findRequiredViewAsType(view, R.id.sendButton, "field 'mSendBtn'", TextView.class);
        // The price, limit-price and expire-date inputs are ClearEditText widgets, whose
        // getContent values the subclass checks for emptiness.
        iMCouponActivity.mPriceEdit = Utils.findRequiredViewAsType(view, R.id.priceEdit, "field 'mPriceEdit'", ClearEditText.class);
        iMCouponActivity.mLimitPriceEdit = Utils.findRequiredViewAsType(view, R.id.limitPriceEdit, "field 'mLimitPriceEdit'", ClearEditText.class);
        iMCouponActivity.mExpireDateEdit = Utils.findRequiredViewAsType(view, R.id.expireDateEdit, "field 'mExpireDateEdit'", ClearEditText.class);
        iMCouponActivity.mAgreementLink = Utils.findRequiredViewAsType(view, R.id.agreementLink, "field 'mAgreementLink'", TextView.class);
        iMCouponActivity.mTipView = Utils.findRequiredViewAsType(view, R.id.tipView, "field 'mTipView'", TextView.class);
        iMCouponActivity.mPromptText = Utils.findRequiredViewAsType(view, R.id.prompt, "field 'mPromptText'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        IMCouponActivity iMCouponActivity = this.activity;
        // Throws on a repeated unbind, since the activity reference is nulled below on the first
        // call.
        if (iMCouponActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        iMCouponActivity.mAgreementCheckBox = null;
        iMCouponActivity.mSendBtn = null;
        iMCouponActivity.mPriceEdit = null;
        iMCouponActivity.mLimitPriceEdit = null;
        iMCouponActivity.mExpireDateEdit = null;
        iMCouponActivity.mAgreementLink = null;
        iMCouponActivity.mTipView = null;
        iMCouponActivity.mPromptText = null;
    }
}
