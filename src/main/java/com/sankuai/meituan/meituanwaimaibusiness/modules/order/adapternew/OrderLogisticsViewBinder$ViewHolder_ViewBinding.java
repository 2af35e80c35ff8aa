/*
 * Connects each view field of OrderLogisticsViewBinder.ViewHolder to a child of a given root view,
 * looked up by resource id, and later clears those same fields. The constructor first asks
 * PatchProxy whether to take over the call. If it does, the dispatched call replaces the whole
 * body, and neither target nor any field is set here. Otherwise the holder is stored in target and
 * every view is fetched with Butter Knife's required lookups, each of which throws if its id is
 * absent. unbind uses target to know whether bindings are live, nulls the same fields in the same
 * order, and throws if called again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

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

public class OrderLogisticsViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static, so it is shared by every instance; the constructor copies it into a local so that
     * the support check and the dispatch both use the same value even if the field is reassigned
     * in between.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between a successful binding and the first unbind call; unbind reads it to
     * tell a live binding from one already cleared.
     */
    public OrderLogisticsViewBinder.ViewHolder target;

    /**
     * Marked for the UI thread because it reads and assigns Android views, which must only be
     * touched on the main thread.
     */
    @UiThread
    public OrderLogisticsViewBinder$ViewHolder_ViewBinding(OrderLogisticsViewBinder.ViewHolder viewHolder, View view) {
        // The arguments are packed in parameter order, and the same array goes to both isSupport
        // and accessDispatch, so the two calls see identical inputs.
        Object[] objArr = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the dispatched call handles construction and the early
        // return skips every lookup below, leaving target unset by this code.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f28b6b05f0fec7c5bf5ec14ae05d50f6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f28b6b05f0fec7c5bf5ec14ae05d50f6");
            return;
        }
        // Target is assigned before any lookup, so if a later lookup throws, target already holds
        // the holder while the remaining fields keep their earlier values.
        this.target = viewHolder;
        // findRequiredViewAsType searches under the root view for the id and casts the result to
        // the given class; a missing view or wrong type raises an exception whose message includes
        // the quoted field description.
        viewHolder.txtLogisitcsStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_order_logisitcs_status_desc, "field 'txtLogisitcsStatusDesc'", TextView.class);
        viewHolder.txtLogisticsPreOrderStatusDesc = Utils.findRequiredViewAsType(view, R.id.txt_pre_order_logisitcs_status_desc, "field 'txtLogisticsPreOrderStatusDesc'", TextView.class);
        viewHolder.txtOrderLogisticsTimeNew = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_time, "field 'txtOrderLogisticsTimeNew'", TextView.class);
        viewHolder.txtOrderLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_status, "field 'txtOrderLogisticsStatus'", TextView.class);
        // This field is bound as a ConstraintLayout Group, a helper that controls the visibility
        // of the views it references rather than drawing anything itself.
        viewHolder.llOrderLogisticsAssign = Utils.findRequiredViewAsType(view, R.id.ll_order_logistics_assign, "field 'llOrderLogisticsAssign'", Group.class);
        viewHolder.mBeforeLogisticMinute = Utils.findRequiredViewAsType(view, R.id.before_logistic_wait_time, "field 'mBeforeLogisticMinute'", TextView.class);
        // The expected class here is the custom CustomCountUpView, so the layout must use that
        // widget at this id or the cast check fails.
        viewHolder.cdvOrderLogisticsWaitTime = Utils.findRequiredViewAsType(view, R.id.cuv_order_logistics_time, "field 'cdvOrderLogisticsWaitTime'", CustomCountUpView.class);
        viewHolder.selfView = Utils.findRequiredViewAsType(view, R.id.selfView, "field 'selfView'", TextView.class);
        viewHolder.deliveryView = Utils.findRequiredViewAsType(view, R.id.deliveryView, "field 'deliveryView'", TextView.class);
        viewHolder.deliveryView1 = Utils.findRequiredViewAsType(view, R.id.delivery1, "field 'deliveryView1'", TextView.class);
        viewHolder.deliveryTag1 = Utils.findRequiredViewAsType(view, R.id.delivery1_tag, "field 'deliveryTag1'", ImageView.class);
        viewHolder.deliveryTag2 = Utils.findRequiredViewAsType(view, R.id.delivery2_tag, "field 'deliveryTag2'", ImageView.class);
        viewHolder.lastUseTag = Utils.findRequiredViewAsType(view, R.id.last_use_tag, "field 'lastUseTag'", ImageView.class);
        viewHolder.deliveryView2 = Utils.findRequiredViewAsType(view, R.id.delivery2, "field 'deliveryView2'", TextView.class);
        viewHolder.logisticLastUse = Utils.findRequiredViewAsType(view, R.id.logistic_last_use, "field 'logisticLastUse'", TextView.class);
        viewHolder.logisticChooseOther = Utils.findRequiredViewAsType(view, R.id.logistic_choose_other, "field 'logisticChooseOther'", TextView.class);
        viewHolder.logisticsCancelView = Utils.findRequiredViewAsType(view, R.id.logisticsCancelView, "field 'logisticsCancelView'", TextView.class);
        viewHolder.mClActionLayout = Utils.findRequiredViewAsType(view, R.id.logistics_action_layout, "field 'mClActionLayout'", ConstraintLayout.class);
        viewHolder.mClOrderLogisticsLayout = Utils.findRequiredViewAsType(view, R.id.order_logistics_layout, "field 'mClOrderLogisticsLayout'", ConstraintLayout.class);
        viewHolder.locationImg = Utils.findRequiredViewAsType(view, R.id.locationImg, "field 'locationImg'", ImageView.class);
        viewHolder.contactImg = Utils.findRequiredViewAsType(view, R.id.contactImg, "field 'contactImg'", ImageView.class);
        viewHolder.logisticSelf = Utils.findRequiredViewAsType(view, R.id.logistic_self, "field 'logisticSelf'", TextView.class);
        viewHolder.fee = Utils.findRequiredViewAsType(view, R.id.fee, "field 'fee'", TextView.class);
        viewHolder.logisitcsTag = Utils.findRequiredViewAsType(view, R.id.logisitcs_tag, "field 'logisitcsTag'", TextView.class);
        viewHolder.complainRider = Utils.findRequiredViewAsType(view, R.id.complain_rider, "field 'complainRider'", TextView.class);
        // findRequiredView only checks that the view exists and returns it as a plain View, with
        // no cast check; the same holds for the other untyped lookups below.
        viewHolder.rateForRider = Utils.findRequiredView(view, R.id.rate_for_rider, "field 'rateForRider'");
        viewHolder.realFeeTitle = Utils.findRequiredViewAsType(view, R.id.real_fee_title, "field 'realFeeTitle'", TextView.class);
        viewHolder.realFee = Utils.findRequiredViewAsType(view, R.id.real_fee, "field 'realFee'", TextView.class);
        viewHolder.arrowRight = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'arrowRight'", TextView.class);
        viewHolder.mTipValue = Utils.findRequiredViewAsType(view, R.id.add_tip_value, "field 'mTipValue'", TextView.class);
        // Expected as a RelativeLayout; a layout that places another container type at this id
        // fails the lookup instead of binding.
        viewHolder.mConSelectDeliveryLayout = Utils.findRequiredViewAsType(view, R.id.pre_select_delivery_layout, "field 'mConSelectDeliveryLayout'", RelativeLayout.class);
        viewHolder.mTvSelectPrompt = Utils.findRequiredViewAsType(view, R.id.tv_select_prompt, "field 'mTvSelectPrompt'", TextView.class);
        viewHolder.mTvPromptContent = Utils.findRequiredViewAsType(view, R.id.tv_prompt_content, "field 'mTvPromptContent'", TextView.class);
        viewHolder.mTvFailedMessage = Utils.findRequiredViewAsType(view, R.id.tv_failed_message, "field 'mTvFailedMessage'", TextView.class);
        // Bound without a type check, like rateForRider; only the presence of the id is enforced.
        viewHolder.mLlUnionDeliveryLayout = Utils.findRequiredView(view, R.id.ll_union_delivery_layout, "field 'mLlUnionDeliveryLayout'");
        viewHolder.mTvUnionLogisticsStatus = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_status, "field 'mTvUnionLogisticsStatus'", TextView.class);
        viewHolder.mTvUnionLogisticsTag = Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_tag, "field 'mTvUnionLogisticsTag'", TextView.class);
        viewHolder.mUnionPhone = Utils.findRequiredViewAsType(view, R.id.rl_union_logistics_phone, "field 'mUnionPhone'", RelativeLayout.class);
        viewHolder.mTvUnionLogisticsTime = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_time, "field 'mTvUnionLogisticsTime'", TextView.class);
        viewHolder.mTvUnionOrderLogistics = Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_status, "field 'mTvUnionOrderLogistics'", TextView.class);
        viewHolder.mErrorLogisticsTip = Utils.findRequiredViewAsType(view, R.id.logistics_error_tip, "field 'mErrorLogisticsTip'", TextView.class);
        viewHolder.mTipLy = Utils.findRequiredViewAsType(view, R.id.tip_ly, "field 'mTipLy'", RelativeLayout.class);
        viewHolder.mAbnormalLogisticDetailButton = Utils.findRequiredViewAsType(view, R.id.logistic_detail_button, "field 'mAbnormalLogisticDetailButton'", TextView.class);
        // Also an untyped required lookup, so any View subclass at this id is accepted.
        viewHolder.mActionLy = Utils.findRequiredView(view, R.id.logistics_bottom_action_layout, "field 'mActionLy'");
        viewHolder.mItemMatte = Utils.findRequiredView(view, R.id.grep_bg, "field 'mItemMatte'");
        viewHolder.mPhfSubOrderDescTv = Utils.findRequiredViewAsType(view, R.id.txt_phf_sub_order_desc, "field 'mPhfSubOrderDescTv'", TextView.class);
        viewHolder.thirdLogisticInput = Utils.findRequiredViewAsType(view, R.id.third_logistics_input, "field 'thirdLogisticInput'", TextView.class);
        viewHolder.thirdPlatform = Utils.findRequiredViewAsType(view, R.id.tv_third_platform, "field 'thirdPlatform'", TextView.class);
        viewHolder.thirdCourierName = Utils.findRequiredViewAsType(view, R.id.tv_courier_name, "field 'thirdCourierName'", TextView.class);
        viewHolder.thirdCourierPhone = Utils.findRequiredViewAsType(view, R.id.tv_third_courier_phone, "field 'thirdCourierPhone'", TextView.class);
        viewHolder.orderlogisticMark = Utils.findRequiredViewAsType(view, R.id.orderlogistic_mark, "field 'orderlogisticMark'", ImageView.class);
        viewHolder.orderlogisticText = Utils.findRequiredViewAsType(view, R.id.orderlogistic_text, "field 'orderlogisticText'", TextView.class);
        // Last lookup; a new field added to the holder needs a line here and a matching null
        // assignment in unbind.
        viewHolder.logisticRightGroup = Utils.findRequiredViewAsType(view, R.id.logistic_right_group, "field 'logisticRightGroup'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The holder is read into a local so the field can be cleared first while the view
        // references are still reachable for nulling.
        OrderLogisticsViewBinder.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            // Clearing target before the fields means a second call fails the null check and
            // throws instead of silently repeating the work.
            this.target = null;
            // Each field is set to null so the holder stops referencing views from the released
            // layout; the order mirrors the constructor's lookups.
            viewHolder.txtLogisitcsStatusDesc = null;
            viewHolder.txtLogisticsPreOrderStatusDesc = null;
            viewHolder.txtOrderLogisticsTimeNew = null;
            viewHolder.txtOrderLogisticsStatus = null;
            viewHolder.llOrderLogisticsAssign = null;
            viewHolder.mBeforeLogisticMinute = null;
            viewHolder.cdvOrderLogisticsWaitTime = null;
            viewHolder.selfView = null;
            viewHolder.deliveryView = null;
            viewHolder.deliveryView1 = null;
            viewHolder.deliveryTag1 = null;
            viewHolder.deliveryTag2 = null;
            viewHolder.lastUseTag = null;
            viewHolder.deliveryView2 = null;
            viewHolder.logisticLastUse = null;
            viewHolder.logisticChooseOther = null;
            viewHolder.logisticsCancelView = null;
            viewHolder.mClActionLayout = null;
            viewHolder.mClOrderLogisticsLayout = null;
            viewHolder.locationImg = null;
            viewHolder.contactImg = null;
            viewHolder.logisticSelf = null;
            viewHolder.fee = null;
            viewHolder.logisitcsTag = null;
            viewHolder.complainRider = null;
            // rateForRider, mLlUnionDeliveryLayout, mActionLy and mItemMatte were bound without a
            // type, but they are cleared the same way as the typed fields.
            viewHolder.rateForRider = null;
            viewHolder.realFeeTitle = null;
            viewHolder.realFee = null;
            viewHolder.arrowRight = null;
            viewHolder.mTipValue = null;
            viewHolder.mConSelectDeliveryLayout = null;
            viewHolder.mTvSelectPrompt = null;
            viewHolder.mTvPromptContent = null;
            viewHolder.mTvFailedMessage = null;
            viewHolder.mLlUnionDeliveryLayout = null;
            viewHolder.mTvUnionLogisticsStatus = null;
            viewHolder.mTvUnionLogisticsTag = null;
            viewHolder.mUnionPhone = null;
            viewHolder.mTvUnionLogisticsTime = null;
            viewHolder.mTvUnionOrderLogistics = null;
            viewHolder.mErrorLogisticsTip = null;
            viewHolder.mTipLy = null;
            viewHolder.mAbnormalLogisticDetailButton = null;
            viewHolder.mActionLy = null;
            viewHolder.mItemMatte = null;
            viewHolder.mPhfSubOrderDescTv = null;
            viewHolder.thirdLogisticInput = null;
            viewHolder.thirdPlatform = null;
            viewHolder.thirdCourierName = null;
            viewHolder.thirdCourierPhone = null;
            viewHolder.orderlogisticMark = null;
            viewHolder.orderlogisticText = null;
            // This is the final field, matching the last lookup in the constructor, so every view
            // bound there has now been released.
            viewHolder.logisticRightGroup = null;
            return;
        }
        // Reached when target is already null, either after an earlier unbind or when this code
        // never assigned it.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
