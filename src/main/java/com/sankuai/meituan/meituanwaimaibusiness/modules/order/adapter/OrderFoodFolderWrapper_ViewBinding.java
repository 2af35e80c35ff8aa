/*
 * A Butter Knife binding connects an OrderFoodFolderWrapper to its inflated view. The constructor
 * finds each required child by resource id, casts it and stores it in the wrapper's matching
 * field. unbind later sets all those fields back to null. The fields are text views, LinearLayout
 * rows, three SimpleListView lists and one image view. The constructor must run before unbind, and
 * unbind may run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderFoodFolderWrapper_ViewBinding implements Unbinder
{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the wrapper being bound. The constructor sets it and unbind clears it, so null marks
     * a binding that was already released or never filled.
     */
    private OrderFoodFolderWrapper target;
    
    @UiThread
    public OrderFoodFolderWrapper_ViewBinding(final OrderFoodFolderWrapper target, final View view) {
        // When PatchProxy.isSupport reports a patch, accessDispatch runs instead and the
        // constructor returns early. That leaves target null and none of the wrapper's fields
        // assigned, so an unpatched unbind on such a binding throws.
        if (PatchProxy.isSupport(new Object[] { target, view }, this, OrderFoodFolderWrapper_ViewBinding.changeQuickRedirect, false, "108e3fea70c9985e99becfcd2d1cfb27", 6917529027641081856L, new Class[] { OrderFoodFolderWrapper.class, View.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { target, view }, this, OrderFoodFolderWrapper_ViewBinding.changeQuickRedirect, false, "108e3fea70c9985e99becfcd2d1cfb27", new Class[] { OrderFoodFolderWrapper.class, View.class }, Void.TYPE);
            return;
        }
        this.target = target;
        // Each call looks up the id under view and casts it to the class given. If the id is
        // missing or the view has a different type, Butter Knife throws an IllegalStateException
        // whose message includes the quoted field text. Fields assigned before the failing lookup
        // keep their values and the rest stay unset.
        target.tvCustomerMessage = Utils.findRequiredViewAsType(view, R.id.tv_customer_message, "field 'tvCustomerMessage'", TextView.class);
        target.llCustomerMessage = Utils.findRequiredViewAsType(view, R.id.ll_customer_message, "field 'llCustomerMessage'", LinearLayout.class);
        target.llCustomerInvoice = Utils.findRequiredViewAsType(view, R.id.ll_customer_invoice, "field 'llCustomerInvoice'", LinearLayout.class);
        target.tvCustomerInvoice = Utils.findRequiredViewAsType(view, R.id.tv_customer_invoice, "field 'tvCustomerInvoice'", TextView.class);
        // listFood, listGift and listOtherFee are the only SimpleListView fields in this binding.
        // Their rows are not bound here.
        target.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", SimpleListView.class);
        target.tvGiftTitle = Utils.findRequiredViewAsType(view, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        target.listGift = Utils.findRequiredViewAsType(view, R.id.list_gift, "field 'listGift'", SimpleListView.class);
        target.llOrderBoxPrice = Utils.findRequiredViewAsType(view, R.id.ll_order_box_price, "field 'llOrderBoxPrice'", LinearLayout.class);
        target.tvBoxPriceLabel = Utils.findRequiredViewAsType(view, R.id.tv_box_price_label, "field 'tvBoxPriceLabel'", TextView.class);
        target.tvBoxPrice = Utils.findRequiredViewAsType(view, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
        target.llDoggyBag = Utils.findRequiredViewAsType(view, R.id.ll_doggy_bag, "field 'llDoggyBag'", LinearLayout.class);
        target.tvDoggyBag = Utils.findRequiredViewAsType(view, R.id.tv_doggy_bag, "field 'tvDoggyBag'", TextView.class);
        target.llOrderTotalFee = Utils.findRequiredViewAsType(view, R.id.ll_order_total_fee, "field 'llOrderTotalFee'", LinearLayout.class);
        target.tvPriceTotalTitle = Utils.findRequiredViewAsType(view, R.id.tv_price_total_title, "field 'tvPriceTotalTitle'", TextView.class);
        target.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        // ivDividerTotal is the only ImageView among the bound fields.
        target.ivDividerTotal = Utils.findRequiredViewAsType(view, R.id.iv_divider_total, "field 'ivDividerTotal'", ImageView.class);
        target.listOtherFee = Utils.findRequiredViewAsType(view, R.id.list_other_fee, "field 'listOtherFee'", SimpleListView.class);
        // From here the ids come in groups. The activity, commission and donate items each have a
        // detail text, an amount text and a LinearLayout row id. The user-pay group has only an
        // amount text and its row.
        target.tvActivityDetail = Utils.findRequiredViewAsType(view, R.id.tv_activity_detail, "field 'tvActivityDetail'", TextView.class);
        target.tvActivityAmount = Utils.findRequiredViewAsType(view, R.id.tv_activity_amount, "field 'tvActivityAmount'", TextView.class);
        target.llActivityItem = Utils.findRequiredViewAsType(view, R.id.ll_activity_item, "field 'llActivityItem'", LinearLayout.class);
        target.tvCommisionDetail = Utils.findRequiredViewAsType(view, R.id.tv_commision_detail, "field 'tvCommisionDetail'", TextView.class);
        target.tvCommisionAmount = Utils.findRequiredViewAsType(view, R.id.tv_commision_amount, "field 'tvCommisionAmount'", TextView.class);
        target.llCommisionItem = Utils.findRequiredViewAsType(view, R.id.ll_commision_item, "field 'llCommisionItem'", LinearLayout.class);
        target.tvDonateDetail = Utils.findRequiredViewAsType(view, R.id.tv_donate_detail, "field 'tvDonateDetail'", TextView.class);
        target.tvDonateAmount = Utils.findRequiredViewAsType(view, R.id.tv_donate_amount, "field 'tvDonateAmount'", TextView.class);
        target.llDonateItem = Utils.findRequiredViewAsType(view, R.id.ll_donate_item, "field 'llDonateItem'", LinearLayout.class);
        target.tvUserPayAmount = Utils.findRequiredViewAsType(view, R.id.tv_user_pay_amount, "field 'tvUserPayAmount'", TextView.class);
        target.llUserPayItem = Utils.findRequiredViewAsType(view, R.id.ll_user_pay_item, "field 'llUserPayItem'", LinearLayout.class);
        // The agreement group looks up its row first, then the detail and amount. Each lookup is
        // independent, so their order does not change the result.
        target.llAgreementItem = Utils.findRequiredViewAsType(view, R.id.ll_agreement_item, "field 'llAgreementItem'", LinearLayout.class);
        target.tvAgreementDetail = Utils.findRequiredViewAsType(view, R.id.tv_agreement_detail, "field 'tvAgreementDetail'", TextView.class);
        target.tvAgreementAmount = Utils.findRequiredViewAsType(view, R.id.tv_agreement_amount, "field 'tvAgreementAmount'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched unbind returns right after dispatch, leaving target and all of the wrapper's
        // fields as they were.
        if (PatchProxy.isSupport(new Object[0], this, OrderFoodFolderWrapper_ViewBinding.changeQuickRedirect, false, "c0c986836ed47d7af30feab488cfa230", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, OrderFoodFolderWrapper_ViewBinding.changeQuickRedirect, false, "c0c986836ed47d7af30feab488cfa230", new Class[0], Void.TYPE);
            return;
        }
        final OrderFoodFolderWrapper target = this.target;
        // A second unbind, or an unbind after a dispatched constructor, reaches this point with
        // null and throws IllegalStateException rather than silently returning.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first makes any later unbind hit the check above. The 31 assignments
        // that follow clear every field the constructor set, in the same order, so the wrapper
        // keeps no view references.
        this.target = null;
        target.tvCustomerMessage = null;
        target.llCustomerMessage = null;
        target.llCustomerInvoice = null;
        target.tvCustomerInvoice = null;
        target.listFood = null;
        target.tvGiftTitle = null;
        target.listGift = null;
        target.llOrderBoxPrice = null;
        target.tvBoxPriceLabel = null;
        target.tvBoxPrice = null;
        target.llDoggyBag = null;
        target.tvDoggyBag = null;
        target.llOrderTotalFee = null;
        target.tvPriceTotalTitle = null;
        target.tvPriceTotal = null;
        target.ivDividerTotal = null;
        target.listOtherFee = null;
        target.tvActivityDetail = null;
        target.tvActivityAmount = null;
        target.llActivityItem = null;
        target.tvCommisionDetail = null;
        target.tvCommisionAmount = null;
        target.llCommisionItem = null;
        target.tvDonateDetail = null;
        target.tvDonateAmount = null;
        target.llDonateItem = null;
        target.tvUserPayAmount = null;
        target.llUserPayItem = null;
        target.llAgreementItem = null;
        target.tvAgreementDetail = null;
        target.tvAgreementAmount = null;
    }
}
