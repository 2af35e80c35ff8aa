/*
 * Connects the fields of an order logistics view holder to the child views of one inflated item
 * view, and later clears those links. The constructor looks up each view by resource id, stores it
 * on the holder and remembers the holder in a private field. unbind then sets every one of those
 * holder fields to null and forgets the holder. Calls must come in that order, once each: a second
 * unbind throws, and so does an unbind after a patched constructor that never stored the holder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderLogisticsViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * One redirect slot is shared by the constructor and unbind. Each check passes it with its own
     * key string and parameter types, so a patch can target either method separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder currently bound. It is null before binding and after unbind, which is how unbind
     * detects a repeat call.
     */
    private OrderLogisticsViewBinder.ViewHolder boundViewHolder;

    /**
     * Must run on the main thread, since it reads views from the given hierarchy. view is expected
     * to be the item's root, containing every id looked up below.
     */
    @UiThread
    public OrderLogisticsViewBinder$ViewHolder_ViewBinding(OrderLogisticsViewBinder.ViewHolder viewHolder, View view) {
        // A loaded hotfix patch takes over this constructor's body when present.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "bcb6225f63c2491df71875750b0fa3b1", 6917529027641081856L, new Class[]{OrderLogisticsViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "bcb6225f63c2491df71875750b0fa3b1", new Class[]{OrderLogisticsViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            // Returning here leaves boundViewHolder null and every holder field untouched, so a
            // later unbind without its own patch would throw.
            return;
        }
        // Recorded first so unbind knows which holder's fields to clear.
        this.boundViewHolder = viewHolder;
        // Each lookup finds the view by id under view and casts it to the given class. If the id
        // is absent or the view has another type, ButterKnife throws with a message built from the
        // description string, so "field 'txtLogisitcsStatusDesc'" names the holder field in the
        // error.
        viewHolder.txtLogisitcsStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status_desc, "field 'txtLogisitcsStatusDesc'", TextView.class);
        viewHolder.txtLogisticsPreOrderStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_pre_order_logisitcs_status_desc, "field 'txtLogisticsPreOrderStatusDesc'", TextView.class);
        viewHolder.txtOrderLogisticsTimeNew = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_time, "field 'txtOrderLogisticsTimeNew'", TextView.class);
        viewHolder.txtOrderLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_status, "field 'txtOrderLogisticsStatus'", TextView.class);
        // Typed as a ConstraintLayout Group, which toggles the visibility of the views it
        // references as one unit rather than holding them as children.
        viewHolder.llOrderLogisticsAssign = Utils.findRequiredViewAsType(view, R.id.ll_order_logistics_assign, "field 'llOrderLogisticsAssign'", Group.class);
        viewHolder.mBeforeLogisticMinute = Utils.findRequiredViewAsType(view, R.id.before_logistic_wait_time, "field 'mBeforeLogisticMinute'", TextView.class);
        // The wait-time view must be the custom count-up widget; an ordinary TextView at this id
        // would fail the type check.
        viewHolder.cdvOrderLogisticsWaitTime = Utils.findRequiredViewAsType(view, R.id.cuv_order_logistics_time, "field 'cdvOrderLogisticsWaitTime'", CustomCountUpView.class);
        viewHolder.selfView = Utils.findRequiredViewAsType(view, R.id.selfView, "field 'selfView'", TextView.class);
        viewHolder.deliveryView = Utils.findRequiredViewAsType(view, R.id.deliveryView, "field 'deliveryView'", TextView.class);
        viewHolder.logisticsCancelView = Utils.findRequiredViewAsType(view, R.id.logisticsCancelView, "field 'logisticsCancelView'", TextView.class);
        viewHolder.mClActionLayout = Utils.findRequiredViewAsType(view, R.id.logistics_action_layout, "field 'mClActionLayout'", ConstraintLayout.class);
        viewHolder.mClOrderLogisticsLayout = Utils.findRequiredViewAsType(view, R.id.order_logistics_layout, "field 'mClOrderLogisticsLayout'", ConstraintLayout.class);
        viewHolder.mClPreOrderLogisticsLayout = Utils.findRequiredViewAsType(view, R.id.pre_order_logistics_layout, "field 'mClPreOrderLogisticsLayout'", ConstraintLayout.class);
        viewHolder.locationImg = Utils.findRequiredViewAsType(view, R.id.locationImg, "field 'locationImg'", ImageView.class);
        viewHolder.contactImg = Utils.findRequiredViewAsType(view, R.id.contactImg, "field 'contactImg'", ImageView.class);
        viewHolder.moreImg = Utils.findRequiredViewAsType(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
        // Looked up without a type, so any View is accepted and no cast can fail. The same holds
        // for rateForRider and rateForRiderDivider.
        viewHolder.logisticSelf = Utils.findRequiredView(view, R.id.logistic_self, "field 'logisticSelf'");
        viewHolder.fee = Utils.findRequiredViewAsType(view, R.id.fee, "field 'fee'", TextView.class);
        viewHolder.logisitcsTag = Utils.findRequiredViewAsType(view, R.id.logisitcs_tag, "field 'logisitcsTag'", TextView.class);
        viewHolder.complainRider = Utils.findRequiredViewAsType(view, R.id.complain_rider, "field 'complainRider'", TextView.class);
        viewHolder.rateForRider = Utils.findRequiredView(view, R.id.rate_for_rider, "field 'rateForRider'");
        viewHolder.tvRateForRider = Utils.findRequiredViewAsType(view, R.id.tv_rate_for_rider, "field 'tvRateForRider'", TextView.class);
        viewHolder.rateForRiderDivider = Utils.findRequiredView(view, R.id.rate_for_rider_divider, "field 'rateForRiderDivider'");
        viewHolder.realFeeTitle = Utils.findRequiredViewAsType(view, R.id.real_fee_title, "field 'realFeeTitle'", TextView.class);
        viewHolder.realFee = Utils.findRequiredViewAsType(view, R.id.real_fee, "field 'realFee'", TextView.class);
        viewHolder.arrowRight = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'arrowRight'", TextView.class);
        viewHolder.mIvInsureTime = Utils.findRequiredViewAsType(view, R.id.iv_sure_time, "field 'mIvInsureTime'", ImageView.class);
        // The select-delivery area must be a RelativeLayout at this id, and the union delivery
        // block further down a LinearLayout. Changing those containers in the layout needs
        // matching type changes here.
        viewHolder.mConSelectDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.pre_select_delivery_layout, "field 'mConSelectDeliveryLayout'", RelativeLayout.class);
        viewHolder.mTvSelectPrompt = Utils.findRequiredViewAsType(view, R.id.tv_select_prompt, "field 'mTvSelectPrompt'", TextView.class);
        viewHolder.mTvPromptContent = Utils.findRequiredViewAsType(view, R.id.tv_prompt_content, "field 'mTvPromptContent'", TextView.class);
        viewHolder.mTvFailedMessage = Utils.findRequiredViewAsType(view, R.id.tv_failed_message, "field 'mTvFailedMessage'", TextView.class);
        viewHolder.mLlUnionDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.ll_union_delivery_layout, "field 'mLlUnionDeliveryLayout'", LinearLayout.class);
        viewHolder.mTvUnionLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_status, "field 'mTvUnionLogisticsStatus'", TextView.class);
        viewHolder.mTvUnionPhone = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_phone, "field 'mTvUnionPhone'", TextView.class);
        viewHolder.mTvUnionLogisticsTime = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_time, "field 'mTvUnionLogisticsTime'", TextView.class);
        viewHolder.mTvUnionOrderLogistics = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_status, "field 'mTvUnionOrderLogistics'", TextView.class);
        viewHolder.thirdLogisticInput = Utils.findRequiredViewAsType(view, R.id.third_logistics_input, "field 'thirdLogisticInput'", TextView.class);
        viewHolder.thirdPlatform = Utils.findRequiredViewAsType(view, R.id.tv_third_platform, "field 'thirdPlatform'", TextView.class);
        viewHolder.thirdCourierName = Utils.findRequiredViewAsType(view, R.id.tv_courier_name, "field 'thirdCourierName'", TextView.class);
        // Lookups run in sequence, so a failure at the end still leaves the earlier holder fields
        // assigned when the exception propagates.
        viewHolder.thirdCourierPhone = Utils.findRequiredViewAsType(view, R.id.tv_third_courier_phone, "field 'thirdCourierPhone'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        // A patch here takes over clearing entirely; boundViewHolder and the holder fields are
        // then left as the patch handles them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e9d5f56aef1d0d7dec7c6351944ca06", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e9d5f56aef1d0d7dec7c6351944ca06", new Class[0], Void.TYPE);
            return;
        }
        // Read into a local so the field can be cleared before the holder's views are released.
        OrderLogisticsViewBinder.ViewHolder viewHolder = this.boundViewHolder;
        // Null means unbind already ran or the constructor returned early through its patch path.
        // Either way there is nothing to clear, and the call fails loudly instead.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the holder reference here means a second unbind is rejected by the check above.
        this.boundViewHolder = null;
        // Nulling each field stops the holder from keeping the views, and through them the item's
        // view tree, reachable after unbinding. The fields cleared here match those the
        // constructor assigned, in the same order.
        viewHolder.txtLogisitcsStatusDesc = null;
        viewHolder.txtLogisticsPreOrderStatusDesc = null;
        viewHolder.txtOrderLogisticsTimeNew = null;
        viewHolder.txtOrderLogisticsStatus = null;
        viewHolder.llOrderLogisticsAssign = null;
        viewHolder.mBeforeLogisticMinute = null;
        viewHolder.cdvOrderLogisticsWaitTime = null;
        viewHolder.selfView = null;
        viewHolder.deliveryView = null;
        viewHolder.logisticsCancelView = null;
        viewHolder.mClActionLayout = null;
        viewHolder.mClOrderLogisticsLayout = null;
        viewHolder.mClPreOrderLogisticsLayout = null;
        viewHolder.locationImg = null;
        viewHolder.contactImg = null;
        viewHolder.moreImg = null;
        viewHolder.logisticSelf = null;
        viewHolder.fee = null;
        viewHolder.logisitcsTag = null;
        viewHolder.complainRider = null;
        viewHolder.rateForRider = null;
        viewHolder.tvRateForRider = null;
        viewHolder.rateForRiderDivider = null;
        viewHolder.realFeeTitle = null;
        viewHolder.realFee = null;
        viewHolder.arrowRight = null;
        viewHolder.mIvInsureTime = null;
        viewHolder.mConSelectDeliveryLayout = null;
        viewHolder.mTvSelectPrompt = null;
        viewHolder.mTvPromptContent = null;
        viewHolder.mTvFailedMessage = null;
        viewHolder.mLlUnionDeliveryLayout = null;
        viewHolder.mTvUnionLogisticsStatus = null;
        viewHolder.mTvUnionPhone = null;
        viewHolder.mTvUnionLogisticsTime = null;
        viewHolder.mTvUnionOrderLogistics = null;
        viewHolder.thirdLogisticInput = null;
        viewHolder.thirdPlatform = null;
        viewHolder.thirdCourierName = null;
        // Holder code that touches these fields after unbind sees null, so such access must check
        // first or happen only while bound.
        viewHolder.thirdCourierPhone = null;
    }
}
