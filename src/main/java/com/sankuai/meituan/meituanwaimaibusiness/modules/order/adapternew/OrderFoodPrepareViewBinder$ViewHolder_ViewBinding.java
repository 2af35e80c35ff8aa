/*
 * Binds the views of one food-prepare row to the fields of its ViewHolder and later clears them
 * again. The constructor looks up each view by resource id inside the row's root view, stores it
 * in the matching holder field and keeps the holder in target. unbind then nulls the same fields
 * and target. unbind may succeed only once per instance, because a second call throws. Any field
 * added to the holder needs a matching statement in both methods, or it either stays unbound or
 * keeps its view after unbind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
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
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates it can release the holder's view
 * references through unbind.
 */
public class OrderFoodPrepareViewBinder$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder being filled. It is non-null from construction until the first unbind, and its
     * null state is what marks the bindings as cleared.
     */
    public OrderFoodPrepareViewBinder.ViewHolder target;

    /**
     * Each lookup uses Butter Knife's Utils, which throws an IllegalStateException naming the
     * quoted field when the id is missing from source or the view is not of the requested class.
     * The row layout must therefore contain every id below with a compatible type. A failed lookup
     * leaves the fields set before it already assigned.
     */
    @UiThread
    public OrderFoodPrepareViewBinder$ViewHolder_ViewBinding(OrderFoodPrepareViewBinder.ViewHolder target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = OrderFoodPrepareViewBinder$ViewHolder_ViewBinding.changeQuickRedirect;
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f001c5985ed1b64c59ec8c6bc7b3f808", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f001c5985ed1b64c59ec8c6bc7b3f808");
            // The local body sets neither target nor any holder field when it returns here.
            return;
        }
        // Stored so unbind can reach the same holder later; without it unbind would see null and
        // throw.
        this.target = target;
        // This group fills the plain prepare section (count-down tip, titles, status text,
        // count-up timer, explanation and complete button), each cast to the class given as the
        // last argument.
        target.viewTipTop = Utils.findRequiredViewAsType(source, R.id.view_tip_top, "field 'viewTipTop'", OrderCountDownView.class);
        target.mTimePreTitle = Utils.findRequiredViewAsType(source, R.id.time_pre_title, "field 'mTimePreTitle'", TextView.class);
        target.foodStatus = Utils.findRequiredViewAsType(source, R.id.food_status, "field 'foodStatus'", TextView.class);
        target.foodTime = Utils.findRequiredViewAsType(source, R.id.food_time, "field 'foodTime'", CustomCountUpView.class);
        target.foodDec = Utils.findRequiredViewAsType(source, R.id.food_dec, "field 'foodDec'", TextView.class);
        target.foodPhfExplain = Utils.findRequiredViewAsType(source, R.id.food_phf_explain, "field 'foodPhfExplain'", TextView.class);
        target.foodComplete = Utils.findRequiredViewAsType(source, R.id.food_complete_btn, "field 'foodComplete'", CustomCountUpView.class);
        target.foodAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.food_already_complete, "field 'foodAlreadyComplete'", TextView.class);
        // Ids prefixed sla_ fill a parallel section with its own container, titles, status,
        // count-down and count-up timers, button and explanation text.
        target.slaFoodRl = Utils.findRequiredViewAsType(source, R.id.sla_food_rl, "field 'slaFoodRl'", ConstraintLayout.class);
        target.slaFoodtimeDec = Utils.findRequiredViewAsType(source, R.id.sla_foodtime_dec, "field 'slaFoodtimeDec'", TextView.class);
        target.mSlaTimePreTitle = Utils.findRequiredViewAsType(source, R.id.sla_time_pre_title, "field 'mSlaTimePreTitle'", TextView.class);
        target.slaFoodDowntime = Utils.findRequiredViewAsType(source, R.id.sla_food_downtime, "field 'slaFoodDowntime'", CustomCountDownView.class);
        target.slaFoodUptime = Utils.findRequiredViewAsType(source, R.id.sla_food_uptime, "field 'slaFoodUptime'", CustomCountUpView.class);
        target.slaFoodButton = Utils.findRequiredViewAsType(source, R.id.sla_food_button, "field 'slaFoodButton'", CustomCountUpView.class);
        target.slaAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.sla_already_complete, "field 'slaAlreadyComplete'", TextView.class);
        target.slaFoodStatus = Utils.findRequiredViewAsType(source, R.id.sla_food_status, "field 'slaFoodStatus'", TextView.class);
        target.slaFoodPhfExplain = Utils.findRequiredViewAsType(source, R.id.sla_food_phf_explain, "field 'slaFoodPhfExplain'", TextView.class);
        // mItemMatte is looked up with findRequiredView, so it is kept as a plain View and only
        // its presence is checked.
        target.mItemMatte = Utils.findRequiredView(source, R.id.grep_bg, "field 'mItemMatte'");
        target.nonMealOnTimeTag = Utils.findRequiredViewAsType(source, R.id.non_meal_on_time_tag, "field 'nonMealOnTimeTag'", TextView.class);
        target.slaNonMealOnTimeTag = Utils.findRequiredViewAsType(source, R.id.sla_non_meal_on_time_tag, "field 'slaNonMealOnTimeTag'", TextView.class);
        // Slow notice for the sla section, in a normal and a grey variant: each has its own
        // container and text, plus either a count-down button or a question icon.
        target.rlSlaFoodSlowNotice = Utils.findRequiredViewAsType(source, R.id.rl_sla_food_slow_notice, "field 'rlSlaFoodSlowNotice'", RelativeLayout.class);
        target.slaText = Utils.findRequiredViewAsType(source, R.id.sla_text, "field 'slaText'", TextView.class);
        target.slaFoodSlowBtn = Utils.findRequiredViewAsType(source, R.id.sla_food_slow_btn, "field 'slaFoodSlowBtn'", CustomCountDownView.class);
        target.llSlaFoodSlowButton = Utils.findRequiredViewAsType(source, R.id.ll_sla_food_slow_button, "field 'llSlaFoodSlowButton'", LinearLayout.class);
        target.rlSlaNoticeGrey = Utils.findRequiredViewAsType(source, R.id.rl_sla_notice_grey, "field 'rlSlaNoticeGrey'", RelativeLayout.class);
        target.slaTextGrey = Utils.findRequiredViewAsType(source, R.id.sla_text_grey, "field 'slaTextGrey'", TextView.class);
        target.salQuestionGrey = Utils.findRequiredViewAsType(source, R.id.sal_question, "field 'salQuestionGrey'", ImageView.class);
        // The same pairing for the prepare section's slow notice: a normal container, text and
        // count-down button, then a grey container, text and question icon.
        target.rlFoodPrepareSlowNotice = Utils.findRequiredViewAsType(source, R.id.rl_food_prepare_slow_notice, "field 'rlFoodPrepareSlowNotice'", RelativeLayout.class);
        target.foodPrepareText = Utils.findRequiredViewAsType(source, R.id.food_prepare_text, "field 'foodPrepareText'", TextView.class);
        target.foodPrepareSlowButton = Utils.findRequiredViewAsType(source, R.id.food_prepare_slow_button, "field 'foodPrepareSlowButton'", CustomCountDownView.class);
        target.llFoodPrepareSlowButton = Utils.findRequiredViewAsType(source, R.id.ll_food_prepare_slow_button, "field 'llFoodPrepareSlowButton'", LinearLayout.class);
        target.rlSlowNoticeGrey = Utils.findRequiredViewAsType(source, R.id.rl_food_prepare_slow_notice_grey, "field 'rlSlowNoticeGrey'", RelativeLayout.class);
        target.foodPrepareTextGrey = Utils.findRequiredViewAsType(source, R.id.food_prepare_text_grey, "field 'foodPrepareTextGrey'", TextView.class);
        target.greyFoodQuestion = Utils.findRequiredViewAsType(source, R.id.grey_food_question, "field 'greyFoodQuestion'", ImageView.class);
        // Last bound field; unbind clears the same fields in the same order.
        target.foodPrepareBottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'foodPrepareBottomLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the null check and all the clearing act on one reference
        // even after target is reset.
        OrderFoodPrepareViewBinder.ViewHolder target = this.target;
        if (target != null) {
            // Nulling target is what makes a second call fail below, while the local copy keeps
            // the holder reachable as its fields are cleared.
            this.target = null;
            // Each field bound in the constructor is set to null, so the holder stops referencing
            // the row's views.
            target.viewTipTop = null;
            target.mTimePreTitle = null;
            target.foodStatus = null;
            target.foodTime = null;
            target.foodDec = null;
            target.foodPhfExplain = null;
            target.foodComplete = null;
            target.foodAlreadyComplete = null;
            target.slaFoodRl = null;
            target.slaFoodtimeDec = null;
            target.mSlaTimePreTitle = null;
            target.slaFoodDowntime = null;
            target.slaFoodUptime = null;
            target.slaFoodButton = null;
            target.slaAlreadyComplete = null;
            target.slaFoodStatus = null;
            target.slaFoodPhfExplain = null;
            target.mItemMatte = null;
            target.nonMealOnTimeTag = null;
            target.slaNonMealOnTimeTag = null;
            target.rlSlaFoodSlowNotice = null;
            target.slaText = null;
            target.slaFoodSlowBtn = null;
            target.llSlaFoodSlowButton = null;
            target.rlSlaNoticeGrey = null;
            target.slaTextGrey = null;
            target.salQuestionGrey = null;
            target.rlFoodPrepareSlowNotice = null;
            target.foodPrepareText = null;
            target.foodPrepareSlowButton = null;
            target.llFoodPrepareSlowButton = null;
            target.rlSlowNoticeGrey = null;
            target.foodPrepareTextGrey = null;
            target.greyFoodQuestion = null;
            target.foodPrepareBottomLine = null;
            // Returning here keeps a successful unbind from falling through to the exception.
            return;
        }
        // Reached when target is already null: either on a second unbind, or on an instance whose
        // constructor returned early through the dispatch.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
