/*
 * Binds the views of the order food-folder card onto the public fields of a
 * RetailOrderNewFoodFolderWrapper, and releases them again. The constructor finds each view by id
 * inside the given root and writes it straight into the wrapper. It keeps the wrapper as target.
 * unbind clears target and then every field the constructor set. The two calls come in pairs:
 * construct once per inflated root and unbind once, because a second unbind throws.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerview.MaxHeightRecyclerView;
import com.sankuai.wme.baseui.widget.SimpleListView;

public class RetailOrderNewFoodFolderWrapper_ViewBinding implements Unbinder {
    /**
     * Static patch hook shared by all instances. When PatchProxy.isSupport reports a patch for the
     * method key, the arguments go to PatchProxy.accessDispatch and the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wrapper whose fields were filled. It is non-null from normal construction until unbind,
     * and unbind uses it as its already-cleared flag.
     */
    public RetailOrderNewFoodFolderWrapper target;

    static {
        Paladin.record(2113940862564264378L);
    }

    /**
     * Must run on the main thread, with view being the inflated root that holds every id below.
     * Every lookup is required, so one missing id aborts construction with an exception whose
     * message quotes that field's description string.
     */
    @UiThread
    public RetailOrderNewFoodFolderWrapper_ViewBinding(RetailOrderNewFoodFolderWrapper retailOrderNewFoodFolderWrapper, View view) {
        Object[] objArr = {retailOrderNewFoodFolderWrapper, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes over, the constructor returns before target is set, so target stays
        // null and a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c5103241cd652c92a1141bae4ad80d1d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c5103241cd652c92a1141bae4ad80d1d");
            return;
        }
        this.target = retailOrderNewFoodFolderWrapper;
        // findRequiredViewAsType both finds the view and casts it to the given class. A view of
        // another type under that id fails here with an IllegalStateException naming the field,
        // rather than later at the point of use.
        retailOrderNewFoodFolderWrapper.listFood = Utils.findRequiredViewAsType(view, R.id.list_food, "field 'listFood'", RecyclerView.class);
        // The field graphicFood takes the view with id rv_food_detail, cast to
        // MaxHeightRecyclerView, so the layout must use that widget class under that id and not a
        // plain RecyclerView.
        retailOrderNewFoodFolderWrapper.graphicFood = Utils.findRequiredViewAsType(view, R.id.rv_food_detail, "field 'graphicFood'", MaxHeightRecyclerView.class);
        // Dividers are bound with findRequiredView and no cast, so any View subclass under these
        // ids works.
        retailOrderNewFoodFolderWrapper.dividerGift = Utils.findRequiredView(view, R.id.divider_gift, "field 'dividerGift'");
        retailOrderNewFoodFolderWrapper.tvGiftTitle = Utils.findRequiredViewAsType(view, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        retailOrderNewFoodFolderWrapper.listGift = Utils.findRequiredViewAsType(view, R.id.list_gift, "field 'listGift'", SimpleListView.class);
        retailOrderNewFoodFolderWrapper.dividerBox = Utils.findRequiredView(view, R.id.divider_box, "field 'dividerBox'");
        // The price rows follow one pattern: a LinearLayout container plus label and value
        // TextViews. All of them must exist in the layout, because every lookup is required.
        retailOrderNewFoodFolderWrapper.llOrderBoxPrice = Utils.findRequiredViewAsType(view, R.id.ll_order_box_price, "field 'llOrderBoxPrice'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvBoxPriceLabel = Utils.findRequiredViewAsType(view, R.id.tv_box_price_label, "field 'tvBoxPriceLabel'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvBoxPrice = Utils.findRequiredViewAsType(view, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
        retailOrderNewFoodFolderWrapper.dividerBag = Utils.findRequiredView(view, R.id.divider_bag, "field 'dividerBag'");
        retailOrderNewFoodFolderWrapper.llDoggyBag = Utils.findRequiredViewAsType(view, R.id.ll_doggy_bag, "field 'llDoggyBag'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvDoggyBagName = Utils.findRequiredViewAsType(view, R.id.tv_doggy_bag_name, "field 'tvDoggyBagName'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvDoggyBag = Utils.findRequiredViewAsType(view, R.id.tv_doggy_bag, "field 'tvDoggyBag'", TextView.class);
        retailOrderNewFoodFolderWrapper.llOrderTotalFee = Utils.findRequiredViewAsType(view, R.id.ll_order_total_fee, "field 'llOrderTotalFee'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvPriceTotalTitle = Utils.findRequiredViewAsType(view, R.id.tv_price_total_title, "field 'tvPriceTotalTitle'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvPriceTotal = Utils.findRequiredViewAsType(view, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
        // listOtherFee and listBusinessFee are cast to SimpleListView, the same class as listGift.
        // Changing that widget in the layout means changing these casts as well.
        retailOrderNewFoodFolderWrapper.listOtherFee = Utils.findRequiredViewAsType(view, R.id.list_other_fee, "field 'listOtherFee'", SimpleListView.class);
        retailOrderNewFoodFolderWrapper.listBusinessFee = Utils.findRequiredViewAsType(view, R.id.list_business_fee, "field 'listBusinessFee'", SimpleListView.class);
        // Each of the following rows binds a detail or name TextView, an amount TextView and its
        // LinearLayout container. Each lookup is independent, so the order of these lines does not
        // matter.
        retailOrderNewFoodFolderWrapper.tvActivityDetail = Utils.findRequiredViewAsType(view, R.id.tv_activity_detail, "field 'tvActivityDetail'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvActivityAmount = Utils.findRequiredViewAsType(view, R.id.tv_activity_amount, "field 'tvActivityAmount'", TextView.class);
        retailOrderNewFoodFolderWrapper.llActivityItem = Utils.findRequiredViewAsType(view, R.id.ll_activity_item, "field 'llActivityItem'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvCommisionDetail = Utils.findRequiredViewAsType(view, R.id.tv_commision_detail, "field 'tvCommisionDetail'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvCommisionAmount = Utils.findRequiredViewAsType(view, R.id.tv_commision_amount, "field 'tvCommisionAmount'", TextView.class);
        retailOrderNewFoodFolderWrapper.llCommisionItem = Utils.findRequiredViewAsType(view, R.id.ll_commision_item, "field 'llCommisionItem'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvDonateDetail = Utils.findRequiredViewAsType(view, R.id.tv_donate_detail, "field 'tvDonateDetail'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvDonateAmount = Utils.findRequiredViewAsType(view, R.id.tv_donate_amount, "field 'tvDonateAmount'", TextView.class);
        retailOrderNewFoodFolderWrapper.llDonateItem = Utils.findRequiredViewAsType(view, R.id.ll_donate_item, "field 'llDonateItem'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvUserPayName = Utils.findRequiredViewAsType(view, R.id.tv_user_pay_name, "field 'tvUserPayName'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvUserPayAmount = Utils.findRequiredViewAsType(view, R.id.tv_user_pay_amount, "field 'tvUserPayAmount'", TextView.class);
        retailOrderNewFoodFolderWrapper.llUserPayItem = Utils.findRequiredViewAsType(view, R.id.ll_user_pay_item, "field 'llUserPayItem'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvShippingRebateName = Utils.findRequiredViewAsType(view, R.id.tv_shipping_rebate_name, "field 'tvShippingRebateName'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvShippingRebateAmount = Utils.findRequiredViewAsType(view, R.id.tv_shipping_rebate_amount, "field 'tvShippingRebateAmount'", TextView.class);
        retailOrderNewFoodFolderWrapper.llShippingRebateItem = Utils.findRequiredViewAsType(view, R.id.ll_shipping_rebate_item, "field 'llShippingRebateItem'", LinearLayout.class);
        // The agreement row binds its container before its two text views, unlike the rows above.
        retailOrderNewFoodFolderWrapper.llAgreementItem = Utils.findRequiredViewAsType(view, R.id.ll_agreement_item, "field 'llAgreementItem'", LinearLayout.class);
        retailOrderNewFoodFolderWrapper.tvAgreementDetail = Utils.findRequiredViewAsType(view, R.id.tv_agreement_detail, "field 'tvAgreementDetail'", TextView.class);
        retailOrderNewFoodFolderWrapper.tvAgreementAmount = Utils.findRequiredViewAsType(view, R.id.tv_agreement_amount, "field 'tvAgreementAmount'", TextView.class);
        // monthSettleLabel is the last field bound. unbind nulls it last too, matching this order.
        retailOrderNewFoodFolderWrapper.monthSettleLabel = Utils.findRequiredViewAsType(view, R.id.month_settle_label, "field 'monthSettleLabel'", TextView.class);
    }

    /**
     * Drops every view reference the constructor stored, so the wrapper stops holding views from
     * this root. It may run only once per binding.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailOrderNewFoodFolderWrapper retailOrderNewFoodFolderWrapper = this.target;
        // A null target means unbind already ran, or a patch replaced the constructor. The
        // exception makes the double call visible instead of silently nulling the fields again.
        if (retailOrderNewFoodFolderWrapper == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent. The local copy keeps the wrapper
        // reachable for the field resets below.
        this.target = null;
        // Each field assigned in the constructor is reset here in the same order. A field added to
        // the constructor needs a matching line here, or the wrapper keeps that view after unbind.
        retailOrderNewFoodFolderWrapper.listFood = null;
        retailOrderNewFoodFolderWrapper.graphicFood = null;
        retailOrderNewFoodFolderWrapper.dividerGift = null;
        retailOrderNewFoodFolderWrapper.tvGiftTitle = null;
        retailOrderNewFoodFolderWrapper.listGift = null;
        retailOrderNewFoodFolderWrapper.dividerBox = null;
        retailOrderNewFoodFolderWrapper.llOrderBoxPrice = null;
        retailOrderNewFoodFolderWrapper.tvBoxPriceLabel = null;
        retailOrderNewFoodFolderWrapper.tvBoxPrice = null;
        retailOrderNewFoodFolderWrapper.dividerBag = null;
        retailOrderNewFoodFolderWrapper.llDoggyBag = null;
        retailOrderNewFoodFolderWrapper.tvDoggyBagName = null;
        retailOrderNewFoodFolderWrapper.tvDoggyBag = null;
        retailOrderNewFoodFolderWrapper.llOrderTotalFee = null;
        retailOrderNewFoodFolderWrapper.tvPriceTotalTitle = null;
        retailOrderNewFoodFolderWrapper.tvPriceTotal = null;
        retailOrderNewFoodFolderWrapper.listOtherFee = null;
        retailOrderNewFoodFolderWrapper.listBusinessFee = null;
        retailOrderNewFoodFolderWrapper.tvActivityDetail = null;
        retailOrderNewFoodFolderWrapper.tvActivityAmount = null;
        retailOrderNewFoodFolderWrapper.llActivityItem = null;
        retailOrderNewFoodFolderWrapper.tvCommisionDetail = null;
        retailOrderNewFoodFolderWrapper.tvCommisionAmount = null;
        retailOrderNewFoodFolderWrapper.llCommisionItem = null;
        retailOrderNewFoodFolderWrapper.tvDonateDetail = null;
        retailOrderNewFoodFolderWrapper.tvDonateAmount = null;
        retailOrderNewFoodFolderWrapper.llDonateItem = null;
        retailOrderNewFoodFolderWrapper.tvUserPayName = null;
        retailOrderNewFoodFolderWrapper.tvUserPayAmount = null;
        retailOrderNewFoodFolderWrapper.llUserPayItem = null;
        retailOrderNewFoodFolderWrapper.tvShippingRebateName = null;
        retailOrderNewFoodFolderWrapper.tvShippingRebateAmount = null;
        retailOrderNewFoodFolderWrapper.llShippingRebateItem = null;
        retailOrderNewFoodFolderWrapper.llAgreementItem = null;
        retailOrderNewFoodFolderWrapper.tvAgreementDetail = null;
        retailOrderNewFoodFolderWrapper.tvAgreementAmount = null;
        retailOrderNewFoodFolderWrapper.monthSettleLabel = null;
    }
}
