/*
 * Attaches the views of an order food-folder layout to the fields of a
 * RetailOrderFoodFolderWrapper, and detaches them again. The constructor looks up each required
 * view by resource id under the given root view, casts it and stores it in the matching field of
 * the target. unbind nulls those same fields and drops the target. The target field is the only
 * per-instance state: the constructor sets it and unbind clears it, so unbind works once, after a
 * binding that ran in full. Before doing anything, each method offers the call to a PatchProxy
 * redirect and returns early if the redirect handles it.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailOrderFoodFolderWrapper_ViewBinding<T extends RetailOrderFoodFolderWrapper> implements Unbinder {
    /**
     * Static, so one redirect serves every instance; when it is set and PatchProxy.isSupport
     * accepts a call, that call's body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The wrapper whose fields are filled; it is non-null from the end of the constructor until
     * unbind, which treats null as already unbound.
     */
    protected T target;

    static {
        // Runs once when the class is loaded, before any binding or unbinding can happen.
        com.meituan.android.paladin.b.a("dcdde47b9065f5a4a1747ae2113fd610");
    }

    @UiThread
    public RetailOrderFoodFolderWrapper_ViewBinding(T t, View view) {
        // The arguments go into an array in declaration order (t, view) so that the patch
        // dispatcher receives them.
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If the redirect takes the call, the method returns at once, leaving target null and no
        // wrapper field assigned, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ba96bd5d9a67058daffd9b58afbfd5bd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ba96bd5d9a67058daffd9b58afbfd5bd");
            return;
        }
        this.target = t;
        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing from the view tree or the view is not of the given class, so the layout must
        // contain every id below with a matching type.
        t.tvCustomerMessage = Utils.findRequiredViewAsType(view, R.id.tv_customer_message, "field 'tvCustomerMessage'", TextView.class);
        t.llCustomerMessage = Utils.findRequiredViewAsType(view, R.id.ll_customer_message, "field 'llCustomerMessage'", LinearLayout.class);
        t.llCustomerInvoice = Utils.findRequiredViewAsType(view, R.id.ll_customer_invoice, "field 'llCustomerInvoice'", LinearLayout.class);
        t.tvCustomerInvoice = Utils.findRequiredViewAsType(view, R.id.tv_customer_invoice, "field 'tvCustomerInvoice'", TextView.class);
        // The food list is a RecyclerView, while the gift and other-fee lists below are
        // SimpleListView; the layout's widgets must match these classes.
        t.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", RecyclerView.class);
        t.tvGiftTitle = Utils.findRequiredViewAsType(view, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        t.listGift = Utils.findRequiredViewAsType(view, R.id.list_gift, "field 'listGift'", SimpleListView.class);
        t.llOrderBoxPrice = Utils.findRequiredViewAsType(view, R.id.ll_order_box_price, "field 'llOrderBoxPrice'", LinearLayout.class);
        t.tvBoxPriceLabel = Utils.findRequiredViewAsType(view, R.id.tv_box_price_label, "field 'tvBoxPriceLabel'", TextView.class);
        t.tvBoxPrice = Utils.findRequiredViewAsType(view, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
        t.llDoggyBag = Utils.findRequiredViewAsType(view, R.id.ll_doggy_bag, "field 'llDoggyBag'", LinearLayout.class);
        t.tvDoggyBag = Utils.findRequiredViewAsType(view, R.id.tv_doggy_bag, "field 'tvDoggyBag'", TextView.class);
        t.llOrderTotalFee = Utils.findRequiredViewAsType(view, R.id.ll_order_total_fee, "field 'llOrderTotalFee'", LinearLayout.class);
        t.tvPriceTotalTitle = Utils.findRequiredViewAsType(view, R.id.tv_price_total_title, "field 'tvPriceTotalTitle'", TextView.class);
        t.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        t.ivDividerTotal = Utils.findRequiredViewAsType(view, R.id.iv_divider_total, "field 'ivDividerTotal'", ImageView.class);
        t.listOtherFee = Utils.findRequiredViewAsType(view, R.id.list_other_fee, "field 'listOtherFee'", SimpleListView.class);
        t.tvActivityDetail = Utils.findRequiredViewAsType(view, R.id.tv_activity_detail, "field 'tvActivityDetail'", TextView.class);
        t.tvActivityAmount = Utils.findRequiredViewAsType(view, R.id.tv_activity_amount, "field 'tvActivityAmount'", TextView.class);
        t.llActivityItem = Utils.findRequiredViewAsType(view, R.id.ll_activity_item, "field 'llActivityItem'", LinearLayout.class);
        t.tvCommisionDetail = Utils.findRequiredViewAsType(view, R.id.tv_commision_detail, "field 'tvCommisionDetail'", TextView.class);
        t.tvCommisionAmount = Utils.findRequiredViewAsType(view, R.id.tv_commision_amount, "field 'tvCommisionAmount'", TextView.class);
        t.llCommisionItem = Utils.findRequiredViewAsType(view, R.id.ll_commision_item, "field 'llCommisionItem'", LinearLayout.class);
        t.tvDonateDetail = Utils.findRequiredViewAsType(view, R.id.tv_donate_detail, "field 'tvDonateDetail'", TextView.class);
        t.tvDonateAmount = Utils.findRequiredViewAsType(view, R.id.tv_donate_amount, "field 'tvDonateAmount'", TextView.class);
        t.llDonateItem = Utils.findRequiredViewAsType(view, R.id.ll_donate_item, "field 'llDonateItem'", LinearLayout.class);
        t.tvUserPayAmount = Utils.findRequiredViewAsType(view, R.id.tv_user_pay_amount, "field 'tvUserPayAmount'", TextView.class);
        t.llUserPayItem = Utils.findRequiredViewAsType(view, R.id.ll_user_pay_item, "field 'llUserPayItem'", LinearLayout.class);
        t.llAgreementItem = Utils.findRequiredViewAsType(view, R.id.ll_agreement_item, "field 'llAgreementItem'", LinearLayout.class);
        t.tvAgreementDetail = Utils.findRequiredViewAsType(view, R.id.tv_agreement_detail, "field 'tvAgreementDetail'", TextView.class);
        t.tvAgreementAmount = Utils.findRequiredViewAsType(view, R.id.tv_agreement_amount, "field 'tvAgreementAmount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // There are no arguments, so the dispatcher gets an empty array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e0dfff77d8ac6fe185c79990edbaf731", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e0dfff77d8ac6fe185c79990edbaf731");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran or the constructor was redirected; a second call
        // therefore throws instead of silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments, any wrapper code that reads these fields sees null, so callers
        // must stop using the wrapper's views once unbind returns.
        t.tvCustomerMessage = null;
        t.llCustomerMessage = null;
        t.llCustomerInvoice = null;
        t.tvCustomerInvoice = null;
        t.listFood = null;
        t.tvGiftTitle = null;
        t.listGift = null;
        t.llOrderBoxPrice = null;
        t.tvBoxPriceLabel = null;
        t.tvBoxPrice = null;
        t.llDoggyBag = null;
        t.tvDoggyBag = null;
        t.llOrderTotalFee = null;
        t.tvPriceTotalTitle = null;
        t.tvPriceTotal = null;
        t.ivDividerTotal = null;
        t.listOtherFee = null;
        t.tvActivityDetail = null;
        t.tvActivityAmount = null;
        t.llActivityItem = null;
        t.tvCommisionDetail = null;
        t.tvCommisionAmount = null;
        t.llCommisionItem = null;
        t.tvDonateDetail = null;
        t.tvDonateAmount = null;
        t.llDonateItem = null;
        t.tvUserPayAmount = null;
        t.llUserPayItem = null;
        t.llAgreementItem = null;
        t.tvAgreementDetail = null;
        t.tvAgreementAmount = null;
        // The target is cleared last, after every field, so the null check above rejects any
        // further call.
        this.target = null;
    }
}
