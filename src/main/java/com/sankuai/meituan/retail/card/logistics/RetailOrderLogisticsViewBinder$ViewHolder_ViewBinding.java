/*
 * Binds the child views of a layout into the fields of a RetailOrderLogisticsViewBinder.ViewHolder
 * by resource id, and clears those fields again on unbind. The constructor fills every field at
 * once and fails if any listed id is missing, so the layout must contain all of them. Between the
 * two calls the instance keeps the holder in target; unbind works only once, because a second call
 * finds target null and throws. Both methods first ask PatchProxy whether to dispatch the call
 * elsewhere, and they skip their own body when it does.
 */
package com.sankuai.meituan.retail.card.logistics;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;

/**
 * The type parameter lets subclasses of the ViewHolder reuse this binding; the holder fields are
 * assigned from this class, so Java requires that they are not private.
 */
public class RetailOrderLogisticsViewBinder$ViewHolder_ViewBinding<T extends RetailOrderLogisticsViewBinder.ViewHolder> implements Unbinder {
    /**
     * Shared by every instance and passed to PatchProxy on each call; each method reads it once
     * into a local, so both PatchProxy calls see the same value.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder whose fields the constructor filled; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    protected T target;
    
    @UiThread
    public RetailOrderLogisticsViewBinder$ViewHolder_ViewBinding(final T target, final View view) {
        // The arguments are packed in call order, target then view, so a dispatched call receives
        // the same values.
        final Object[] array = {target, view};
        final ChangeQuickRedirect patchRedirect = RetailOrderLogisticsViewBinder$ViewHolder_ViewBinding.patchRedirect;
        // When this returns true, all the binding below is skipped, and target and every holder
        // field stay unset.
        if (PatchProxy.isSupport(array, this, patchRedirect, false, "cdd9d13a4aa211d0c81952095b26153b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(array, this, patchRedirect, false, "cdd9d13a4aa211d0c81952095b26153b");
            return;
        }
        // Stored before the lookups, so the holder is already recorded if a lookup below throws;
        // the fields bound up to that point stay set.
        this.target = target;
        // Each lookup searches the given view's tree for the id and casts the result to the named
        // class. It throws, with the quoted field text in the message, when the id is absent or
        // the view has another type.
        target.txtLogisitcsStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status_desc, "field 'txtLogisitcsStatusDesc'", TextView.class);
        target.txtLogisticsPreOrderStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_pre_order_logisitcs_status_desc, "field 'txtLogisticsPreOrderStatusDesc'", TextView.class);
        target.txtOrderLogisticsTimeNew = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_time, "field 'txtOrderLogisticsTimeNew'", TextView.class);
        target.txtOrderLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_status, "field 'txtOrderLogisticsStatus'", TextView.class);
        // A ConstraintLayout Group only controls the visibility of the views it references, so
        // this field switches several views together; it does not hold a container.
        target.llOrderLogisticsAssign = Utils.findRequiredViewAsType(view, R.id.ll_order_logistics_assign, "field 'llOrderLogisticsAssign'", Group.class);
        target.mBeforeLogisticMinute = Utils.findRequiredViewAsType(view, R.id.before_logistic_wait_time, "field 'mBeforeLogisticMinute'", TextView.class);
        target.cdvOrderLogisticsWaitTime = Utils.findRequiredViewAsType(view, R.id.cuv_order_logistics_time, "field 'cdvOrderLogisticsWaitTime'", CustomCountUpView.class);
        target.selfView = Utils.findRequiredViewAsType(view, R.id.selfView, "field 'selfView'", TextView.class);
        target.deliveryView = Utils.findRequiredViewAsType(view, R.id.deliveryView, "field 'deliveryView'", TextView.class);
        target.logisticsCancelView = Utils.findRequiredViewAsType(view, R.id.logisticsCancelView, "field 'logisticsCancelView'", TextView.class);
        target.mClActionLayout = Utils.findRequiredViewAsType(view, R.id.logistics_action_layout, "field 'mClActionLayout'", ConstraintLayout.class);
        target.mClOrderLogisticsLayout = Utils.findRequiredViewAsType(view, R.id.order_logistics_layout, "field 'mClOrderLogisticsLayout'", ConstraintLayout.class);
        target.mClPreOrderLogisticsLayout = Utils.findRequiredViewAsType(view, R.id.pre_order_logistics_layout, "field 'mClPreOrderLogisticsLayout'", ConstraintLayout.class);
        target.locationImg = Utils.findRequiredViewAsType(view, R.id.locationImg, "field 'locationImg'", ImageView.class);
        target.contactImg = Utils.findRequiredViewAsType(view, R.id.contactImg, "field 'contactImg'", ImageView.class);
        target.moreImg = Utils.findRequiredViewAsType(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
        // This is a plain lookup with no cast, so any view class at this id is accepted; the same
        // holds for rateForRider and rateForRiderDivider.
        target.logisticSelf = Utils.findRequiredView(view, R.id.logistic_self, "field 'logisticSelf'");
        target.fee = Utils.findRequiredViewAsType(view, R.id.fee, "field 'fee'", TextView.class);
        target.logisitcsTag = Utils.findRequiredViewAsType(view, R.id.logisitcs_tag, "field 'logisitcsTag'", TextView.class);
        target.complainRider = Utils.findRequiredViewAsType(view, R.id.complain_rider, "field 'complainRider'", TextView.class);
        target.rateForRider = Utils.findRequiredView(view, R.id.rate_for_rider, "field 'rateForRider'");
        target.tvRateForRider = Utils.findRequiredViewAsType(view, R.id.tv_rate_for_rider, "field 'tvRateForRider'", TextView.class);
        target.rateForRiderDivider = Utils.findRequiredView(view, R.id.rate_for_rider_divider, "field 'rateForRiderDivider'");
        target.realFeeTitle = Utils.findRequiredViewAsType(view, R.id.real_fee_title, "field 'realFeeTitle'", TextView.class);
        target.realFee = Utils.findRequiredViewAsType(view, R.id.real_fee, "field 'realFee'", TextView.class);
        target.arrowRight = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'arrowRight'", TextView.class);
        target.mIvInsureTime = Utils.findRequiredViewAsType(view, R.id.iv_sure_time, "field 'mIvInsureTime'", ImageView.class);
        // Layout containers are type-checked like widgets, so changing this element in the XML to
        // another container class makes the binding fail.
        target.mConSelectDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.pre_select_delivery_layout, "field 'mConSelectDeliveryLayout'", RelativeLayout.class);
        target.mTvSelectPrompt = Utils.findRequiredViewAsType(view, R.id.tv_select_prompt, "field 'mTvSelectPrompt'", TextView.class);
        target.mTvPromptContent = Utils.findRequiredViewAsType(view, R.id.tv_prompt_content, "field 'mTvPromptContent'", TextView.class);
        target.mTvFailedMessage = Utils.findRequiredViewAsType(view, R.id.tv_failed_message, "field 'mTvFailedMessage'", TextView.class);
        target.mLlUnionDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.ll_union_delivery_layout, "field 'mLlUnionDeliveryLayout'", LinearLayout.class);
        target.mTvUnionLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_status, "field 'mTvUnionLogisticsStatus'", TextView.class);
        target.mTvUnionPhone = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_phone, "field 'mTvUnionPhone'", TextView.class);
        target.mTvUnionLogisticsTime = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_time, "field 'mTvUnionLogisticsTime'", TextView.class);
        target.mTvUnionOrderLogistics = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_status, "field 'mTvUnionOrderLogistics'", TextView.class);
        target.thirdLogisticInput = Utils.findRequiredViewAsType(view, R.id.third_logistics_input, "field 'thirdLogisticInput'", TextView.class);
        target.thirdPlatform = Utils.findRequiredViewAsType(view, R.id.tv_third_platform, "field 'thirdPlatform'", TextView.class);
        target.thirdCourierName = Utils.findRequiredViewAsType(view, R.id.tv_courier_name, "field 'thirdCourierName'", TextView.class);
        target.thirdCourierPhone = Utils.findRequiredViewAsType(view, R.id.tv_third_courier_phone, "field 'thirdCourierPhone'", TextView.class);
        target.confirmSend = Utils.findRequiredViewAsType(view, R.id.retail_confirm_send, "field 'confirmSend'", TextView.class);
        target.alreadyNotice = Utils.findRequiredViewAsType(view, R.id.retail_already_notice, "field 'alreadyNotice'", TextView.class);
        // Last lookup; the order of the lookups only decides which missing id is reported, since
        // the first absent one throws.
        target.riderMobileTV = Utils.findRequiredViewAsType(view, R.id.tv_rider_mobile, "field 'riderMobileTV'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        // An empty array, because unbind takes no arguments.
        final Object[] array = new Object[0];
        final ChangeQuickRedirect patchRedirect = RetailOrderLogisticsViewBinder$ViewHolder_ViewBinding.patchRedirect;
        // A true result skips the clearing below, so the holder keeps its views and target stays
        // set.
        if (PatchProxy.isSupport(array, this, patchRedirect, false, "2e21bb389f19ed8a17ebcc5c7d8b973a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, this, patchRedirect, false, "2e21bb389f19ed8a17ebcc5c7d8b973a");
            return;
        }
        final T target = this.target;
        // Throws on a second unbind, and also on an unbind after PatchProxy skipped the
        // constructor, because target is null in both cases.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling each field drops the holder's references to the views; the list matches the
        // constructor's assignments one for one.
        target.txtLogisitcsStatusDesc = null;
        target.txtLogisticsPreOrderStatusDesc = null;
        target.txtOrderLogisticsTimeNew = null;
        target.txtOrderLogisticsStatus = null;
        target.llOrderLogisticsAssign = null;
        target.mBeforeLogisticMinute = null;
        target.cdvOrderLogisticsWaitTime = null;
        target.selfView = null;
        target.deliveryView = null;
        target.logisticsCancelView = null;
        target.mClActionLayout = null;
        target.mClOrderLogisticsLayout = null;
        target.mClPreOrderLogisticsLayout = null;
        target.locationImg = null;
        target.contactImg = null;
        target.moreImg = null;
        target.logisticSelf = null;
        target.fee = null;
        target.logisitcsTag = null;
        target.complainRider = null;
        target.rateForRider = null;
        target.tvRateForRider = null;
        target.rateForRiderDivider = null;
        target.realFeeTitle = null;
        target.realFee = null;
        target.arrowRight = null;
        target.mIvInsureTime = null;
        target.mConSelectDeliveryLayout = null;
        target.mTvSelectPrompt = null;
        target.mTvPromptContent = null;
        target.mTvFailedMessage = null;
        target.mLlUnionDeliveryLayout = null;
        target.mTvUnionLogisticsStatus = null;
        target.mTvUnionPhone = null;
        target.mTvUnionLogisticsTime = null;
        target.mTvUnionOrderLogistics = null;
        target.thirdLogisticInput = null;
        target.thirdPlatform = null;
        target.thirdCourierName = null;
        target.thirdCourierPhone = null;
        target.confirmSend = null;
        target.alreadyNotice = null;
        target.riderMobileTV = null;
        // Cleared last, after every field, so any later unbind call reaches the exception above.
        this.target = null;
    }
}
