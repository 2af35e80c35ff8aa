/*
 * Binds the views of a card layout to fields of a RetailOrderFoodInfoCard and later releases them,
 * following the Butterknife Unbinder contract. The constructor looks up each required view by id
 * under the given root view and stores it, already cast to its type, in the matching card field.
 * unbind() sets each of those fields back to null. The target field is the state the two share: it
 * is set when binding starts and cleared on the first unbind, so calls must go construct, then
 * unbind exactly once. A Robust PatchProxy check at the start of the constructor can send the
 * whole binding to patched code instead.
 */
package com.sankuai.meituan.retail.card2.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.radiobutton.BRooRadioButton;

/**
 * Keeps the card it filled so that unbind can find it again; each instance covers one binding of
 * one card to one root view.
 */
public class RetailOrderFoodInfoCard_ViewBinding implements Unbinder {
    /**
     * Patch redirect slot that PatchProxy.isSupport reads in the constructor; it is static, so one
     * value applies to every instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card whose fields were filled. The null check in unbind depends on this being non-null from
     * the start of a normal binding until the first unbind.
     */
    public RetailOrderFoodInfoCard target;

    static {
        // Runs once when the class loads and passes a fixed long to Paladin.record; nothing else
        // in this class reads that value.
        Paladin.record(-2157396524112857520L);
    }

    /**
     * Must run on the UI thread because it reads views from the hierarchy. For any id that is
     * missing under the root, or whose view is of a different type, Utils.findRequiredViewAsType
     * throws IllegalStateException naming the field. A layout that lacks one of these ids
     * therefore fails here rather than later through a null field.
     */
    @UiThread
    public RetailOrderFoodInfoCard_ViewBinding(RetailOrderFoodInfoCard retailOrderFoodInfoCard, View view) {
        // Packs the arguments so that a patch, if one is present, receives the same card and root
        // view.
        Object[] objArr = {retailOrderFoodInfoCard, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is reported for this constructor, the work goes to accessDispatch and the
        // constructor returns early. None of the lookups below run and target stays null, so
        // unbind on this instance would go straight to the throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89e3c85f8fe1ce8bcacaaf1cbf7f10d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89e3c85f8fe1ce8bcacaaf1cbf7f10d0");
            return;
        }
        // Target is recorded before the lookups. If a lookup throws, the exception leaves the
        // constructor, so no binding object reaches the caller.
        this.target = retailOrderFoodInfoCard;
        // The expanded-state views start here: a ConstraintLayout container followed by its title,
        // prefix and sub-label texts. The quoted third argument only serves to build the error
        // message when a lookup fails.
        retailOrderFoodInfoCard.foodExpand = Utils.findRequiredViewAsType(view, R.id.food_expand, "field 'foodExpand'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvFoodTitle = Utils.findRequiredViewAsType(view, R.id.food_title_expand, "field 'tvFoodTitle'", TextView.class);
        retailOrderFoodInfoCard.tvCycleBuyPrefix = Utils.findRequiredViewAsType(view, R.id.tv_cycle_prefix, "field 'tvCycleBuyPrefix'", TextView.class);
        retailOrderFoodInfoCard.tvFoodSubLabel = Utils.findRequiredViewAsType(view, R.id.tv_order_food_sub_label_expand, "field 'tvFoodSubLabel'", TextView.class);
        // The radio group and its two buttons are bound as separate fields. The buttons are cast
        // to BRooRadioButton, so a layout that used a plain RadioButton for either id would fail
        // the type check here.
        retailOrderFoodInfoCard.rdFoodGroup = Utils.findRequiredViewAsType(view, R.id.radio_group, "field 'rdFoodGroup'", RadioGroup.class);
        retailOrderFoodInfoCard.rbFoodList = Utils.findRequiredViewAsType(view, R.id.rb_list, "field 'rbFoodList'", BRooRadioButton.class);
        retailOrderFoodInfoCard.rbFoodGraphic = Utils.findRequiredViewAsType(view, R.id.rb_graphic, "field 'rbFoodGraphic'", BRooRadioButton.class);
        // The field receives the ViewStub itself, not the layout it inflates. Once inflated, a
        // stub removes itself from the hierarchy, so the inflated views must be reached through
        // what inflate() returns rather than through this field.
        retailOrderFoodInfoCard.orderFolderViewStub = Utils.findRequiredViewAsType(view, R.id.ll_order_folder_view_stub, "field 'orderFolderViewStub'", ViewStub.class);
        retailOrderFoodInfoCard.tvRevenueType = Utils.findRequiredViewAsType(view, R.id.tv_revenue_type_expand, "field 'tvRevenueType'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueAmount = Utils.findRequiredViewAsType(view, R.id.tv_revenue_amount_expand, "field 'tvRevenueAmount'", TextView.class);
        retailOrderFoodInfoCard.tvAmountMark = Utils.findRequiredViewAsType(view, R.id.tv_mark_expand, "field 'tvAmountMark'", TextView.class);
        retailOrderFoodInfoCard.revenueTypeExpandTag = Utils.findRequiredViewAsType(view, R.id.revenue_type_expand_tag, "field 'revenueTypeExpandTag'", ImageView.class);
        retailOrderFoodInfoCard.tvOnlinePay = Utils.findRequiredViewAsType(view, R.id.tv_online_pay_expand, "field 'tvOnlinePay'", TextView.class);
        retailOrderFoodInfoCard.llReleaPay = Utils.findRequiredViewAsType(view, R.id.ll_real_pay_expand, "field 'llReleaPay'", LinearLayout.class);
        retailOrderFoodInfoCard.tvReleaPay = Utils.findRequiredViewAsType(view, R.id.tv_relea_pay_expand, "field 'tvReleaPay'", TextView.class);
        retailOrderFoodInfoCard.tvRealPayAmount = Utils.findRequiredViewAsType(view, R.id.tv_real_pay_amount_expand, "field 'tvRealPayAmount'", TextView.class);
        retailOrderFoodInfoCard.realPayAmountTag = Utils.findRequiredViewAsType(view, R.id.real_pay_amount_tag, "field 'realPayAmountTag'", ImageView.class);
        retailOrderFoodInfoCard.tvWalmartTips = Utils.findRequiredViewAsType(view, R.id.tv_walmart_tips, "field 'tvWalmartTips'", TextView.class);
        retailOrderFoodInfoCard.tvPlatformType = Utils.findRequiredViewAsType(view, R.id.tv_platform_type_expand, "field 'tvPlatformType'", TextView.class);
        retailOrderFoodInfoCard.tvMarkPlatform = Utils.findRequiredViewAsType(view, R.id.tv_mark_platform_expand, "field 'tvMarkPlatform'", TextView.class);
        retailOrderFoodInfoCard.tvPlatformAmount = Utils.findRequiredViewAsType(view, R.id.tv_platform_amount_expand, "field 'tvPlatformAmount'", TextView.class);
        // The folded-state views begin here with their own container. The folded texts are
        // distinct views with their own ids, so text set on the expanded views above is not
        // mirrored into them.
        retailOrderFoodInfoCard.foodFolder = Utils.findRequiredViewAsType(view, R.id.food_folder, "field 'foodFolder'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvFoodTitleFolder = Utils.findRequiredViewAsType(view, R.id.food_title_folder, "field 'tvFoodTitleFolder'", TextView.class);
        retailOrderFoodInfoCard.tvFoodSubLabelFolder = Utils.findRequiredViewAsType(view, R.id.tv_order_food_sub_label_folder, "field 'tvFoodSubLabelFolder'", TextView.class);
        // Folded revenue has two sets, Normal and plain, each with amount, type and mark views.
        // Both sets are looked up unconditionally, so both ids must exist in the layout even when
        // only one set is shown.
        retailOrderFoodInfoCard.tvRevenueAmountFolderNormal = Utils.findRequiredViewAsType(view, R.id.tv_revenue_amount_folder_normal, "field 'tvRevenueAmountFolderNormal'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueTypeFolderNormal = Utils.findRequiredViewAsType(view, R.id.tv_revenue_type_folder_normal, "field 'tvRevenueTypeFolderNormal'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueMarkFolderNormal = Utils.findRequiredViewAsType(view, R.id.tv_mark_folder_normal, "field 'tvRevenueMarkFolderNormal'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueAmountFolder = Utils.findRequiredViewAsType(view, R.id.tv_revenue_amount_folder, "field 'tvRevenueAmountFolder'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueTypeFolder = Utils.findRequiredViewAsType(view, R.id.tv_revenue_type_folder, "field 'tvRevenueTypeFolder'", TextView.class);
        retailOrderFoodInfoCard.tvRevenueMarkFolder = Utils.findRequiredViewAsType(view, R.id.tv_mark_folder, "field 'tvRevenueMarkFolder'", TextView.class);
        retailOrderFoodInfoCard.tvPlatformFolder = Utils.findRequiredViewAsType(view, R.id.tv_platform_type_folder, "field 'tvPlatformFolder'", TextView.class);
        retailOrderFoodInfoCard.tvPlatformAmountFolder = Utils.findRequiredViewAsType(view, R.id.tv_platform_amount_folder, "field 'tvPlatformAmountFolder'", TextView.class);
        retailOrderFoodInfoCard.tvPlatformMarkFolder = Utils.findRequiredViewAsType(view, R.id.tv_mark_platform_folder, "field 'tvPlatformMarkFolder'", TextView.class);
        // Remark and invoice block: its ConstraintLayout containers are bound alongside their
        // child texts. It has a normal and a plain variant, each with parallel count, line and
        // income views.
        retailOrderFoodInfoCard.remarkInvoiceFoodHide = Utils.findRequiredViewAsType(view, R.id.remark_invoice_food_hide, "field 'remarkInvoiceFoodHide'", ConstraintLayout.class);
        retailOrderFoodInfoCard.llRemarkInvoiceContainer1 = Utils.findRequiredViewAsType(view, R.id.ll_remark_invoice_container_1, "field 'llRemarkInvoiceContainer1'", ConstraintLayout.class);
        retailOrderFoodInfoCard.blRemarkHideRemarkFood = Utils.findRequiredViewAsType(view, R.id.bl_remark_hide_remark_food, "field 'blRemarkHideRemarkFood'", TextView.class);
        retailOrderFoodInfoCard.blInvoiceHideRemarkFood = Utils.findRequiredViewAsType(view, R.id.bl_invoice_hide_remark_food, "field 'blInvoiceHideRemarkFood'", TextView.class);
        retailOrderFoodInfoCard.clHideRemarkFoodNormal = Utils.findRequiredViewAsType(view, R.id.cl_foodinfo_folder_normal, "field 'clHideRemarkFoodNormal'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvHideRemarkFoodCountNormal = Utils.findRequiredViewAsType(view, R.id.tv_hide_remark_food_count_normal, "field 'tvHideRemarkFoodCountNormal'", TextView.class);
        retailOrderFoodInfoCard.tvLineNormal = Utils.findRequiredViewAsType(view, R.id.tv_line_normal, "field 'tvLineNormal'", TextView.class);
        retailOrderFoodInfoCard.tvHideRemarkFoodIncomeNormal = Utils.findRequiredViewAsType(view, R.id.tv_hide_remark_food_income_normal, "field 'tvHideRemarkFoodIncomeNormal'", TextView.class);
        retailOrderFoodInfoCard.clHideRemarkFood = Utils.findRequiredViewAsType(view, R.id.cl_foodinfo_folder, "field 'clHideRemarkFood'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvHideRemarkFoodCount = Utils.findRequiredViewAsType(view, R.id.tv_hide_remark_food_count, "field 'tvHideRemarkFoodCount'", TextView.class);
        retailOrderFoodInfoCard.tvLine = Utils.findRequiredViewAsType(view, R.id.tv_line, "field 'tvLine'", TextView.class);
        retailOrderFoodInfoCard.tvHideRemarkFoodIncome = Utils.findRequiredViewAsType(view, R.id.tv_hide_remark_food_income, "field 'tvHideRemarkFoodIncome'", TextView.class);
        retailOrderFoodInfoCard.tvLine1 = Utils.findRequiredViewAsType(view, R.id.tv_line_1, "field 'tvLine1'", TextView.class);
        retailOrderFoodInfoCard.tvHideRemarkFoodPlatform = Utils.findRequiredViewAsType(view, R.id.tv_hide_remark_food_platform, "field 'tvHideRemarkFoodPlatform'", TextView.class);
        // Second hidden block, holding prepare and delivery status texts and its own remark and
        // invoice container. Here llRemarkInvoiceContainer is bound to a different id from
        // llRemarkInvoiceContainer1 above.
        retailOrderFoodInfoCard.prepareDeliveryRemarkInvoiceFoodHide = Utils.findRequiredViewAsType(view, R.id.prepare_delivery_remark_invoice_food_hide, "field 'prepareDeliveryRemarkInvoiceFoodHide'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvPrepareStatus = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_prepare_status, "field 'tvPrepareStatus'", TextView.class);
        retailOrderFoodInfoCard.tvDeliveryStatus = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
        retailOrderFoodInfoCard.llRemarkInvoiceContainer = Utils.findRequiredViewAsType(view, R.id.ll_remark_invoice_container, "field 'llRemarkInvoiceContainer'", ConstraintLayout.class);
        retailOrderFoodInfoCard.blRemarkHidePrepareDelivery = Utils.findRequiredViewAsType(view, R.id.bl_remark_hide_prepare_delivery, "field 'blRemarkHidePrepareDelivery'", TextView.class);
        retailOrderFoodInfoCard.blInvoiceHidePrepareDelivery = Utils.findRequiredViewAsType(view, R.id.bl_invoice_hide_prepare_delivery, "field 'blInvoiceHidePrepareDelivery'", TextView.class);
        retailOrderFoodInfoCard.clHidePrepareDeliveryNormal = Utils.findRequiredViewAsType(view, R.id.cl_foodinfo_hide_prepare_delivery_normal, "field 'clHidePrepareDeliveryNormal'", ConstraintLayout.class);
        // As in the block above, the Normal and plain count, line and income views are all
        // required, whichever variant the card later shows.
        retailOrderFoodInfoCard.tvFoodCountNormal = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_food_count_normal, "field 'tvFoodCountNormal'", TextView.class);
        retailOrderFoodInfoCard.tvLine2Normal = Utils.findRequiredViewAsType(view, R.id.tv_line_2_normal, "field 'tvLine2Normal'", TextView.class);
        retailOrderFoodInfoCard.tvIncomeNormal = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_food_income_normal, "field 'tvIncomeNormal'", TextView.class);
        retailOrderFoodInfoCard.clHidePrepareDelivery = Utils.findRequiredViewAsType(view, R.id.cl_foodinfo_hide_prepare_delivery, "field 'clHidePrepareDelivery'", ConstraintLayout.class);
        retailOrderFoodInfoCard.tvFoodCount = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_food_count, "field 'tvFoodCount'", TextView.class);
        retailOrderFoodInfoCard.tvLine2 = Utils.findRequiredViewAsType(view, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
        retailOrderFoodInfoCard.tvIncome = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_food_income, "field 'tvIncome'", TextView.class);
        retailOrderFoodInfoCard.tvLine3 = Utils.findRequiredViewAsType(view, R.id.tv_line_3, "field 'tvLine3'", TextView.class);
        retailOrderFoodInfoCard.tvPlatform = Utils.findRequiredViewAsType(view, R.id.tv_hide_delivery_food_platform, "field 'tvPlatform'", TextView.class);
        retailOrderFoodInfoCard.tvLineDivider = Utils.findRequiredViewAsType(view, R.id.tv_line_divider, "field 'tvLineDivider'", TextView.class);
        // This is the last lookup. A view field added to the card needs a line here and a matching
        // null in unbind, or it keeps its view after unbind.
        retailOrderFoodInfoCard.addressExpand = Utils.findRequiredViewAsType(view, R.id.tv_address_expand, "field 'addressExpand'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads target into a local so the field can be cleared first while the card stays
        // reachable for the nulling below.
        RetailOrderFoodInfoCard retailOrderFoodInfoCard = this.target;
        if (retailOrderFoodInfoCard != null) {
            // Clearing target before the fields means a second unbind sees null and throws instead
            // of repeating the work.
            this.target = null;
            // Each field set in the constructor is set to null here, in the same order, so the
            // card holds no references to these views afterwards.
            retailOrderFoodInfoCard.foodExpand = null;
            retailOrderFoodInfoCard.tvFoodTitle = null;
            retailOrderFoodInfoCard.tvCycleBuyPrefix = null;
            retailOrderFoodInfoCard.tvFoodSubLabel = null;
            retailOrderFoodInfoCard.rdFoodGroup = null;
            retailOrderFoodInfoCard.rbFoodList = null;
            retailOrderFoodInfoCard.rbFoodGraphic = null;
            retailOrderFoodInfoCard.orderFolderViewStub = null;
            retailOrderFoodInfoCard.tvRevenueType = null;
            retailOrderFoodInfoCard.tvRevenueAmount = null;
            retailOrderFoodInfoCard.tvAmountMark = null;
            retailOrderFoodInfoCard.revenueTypeExpandTag = null;
            retailOrderFoodInfoCard.tvOnlinePay = null;
            retailOrderFoodInfoCard.llReleaPay = null;
            retailOrderFoodInfoCard.tvReleaPay = null;
            retailOrderFoodInfoCard.tvRealPayAmount = null;
            retailOrderFoodInfoCard.realPayAmountTag = null;
            retailOrderFoodInfoCard.tvWalmartTips = null;
            retailOrderFoodInfoCard.tvPlatformType = null;
            retailOrderFoodInfoCard.tvMarkPlatform = null;
            retailOrderFoodInfoCard.tvPlatformAmount = null;
            retailOrderFoodInfoCard.foodFolder = null;
            retailOrderFoodInfoCard.tvFoodTitleFolder = null;
            retailOrderFoodInfoCard.tvFoodSubLabelFolder = null;
            retailOrderFoodInfoCard.tvRevenueAmountFolderNormal = null;
            retailOrderFoodInfoCard.tvRevenueTypeFolderNormal = null;
            retailOrderFoodInfoCard.tvRevenueMarkFolderNormal = null;
            retailOrderFoodInfoCard.tvRevenueAmountFolder = null;
            retailOrderFoodInfoCard.tvRevenueTypeFolder = null;
            retailOrderFoodInfoCard.tvRevenueMarkFolder = null;
            retailOrderFoodInfoCard.tvPlatformFolder = null;
            retailOrderFoodInfoCard.tvPlatformAmountFolder = null;
            retailOrderFoodInfoCard.tvPlatformMarkFolder = null;
            retailOrderFoodInfoCard.remarkInvoiceFoodHide = null;
            retailOrderFoodInfoCard.llRemarkInvoiceContainer1 = null;
            retailOrderFoodInfoCard.blRemarkHideRemarkFood = null;
            retailOrderFoodInfoCard.blInvoiceHideRemarkFood = null;
            retailOrderFoodInfoCard.clHideRemarkFoodNormal = null;
            retailOrderFoodInfoCard.tvHideRemarkFoodCountNormal = null;
            retailOrderFoodInfoCard.tvLineNormal = null;
            retailOrderFoodInfoCard.tvHideRemarkFoodIncomeNormal = null;
            retailOrderFoodInfoCard.clHideRemarkFood = null;
            retailOrderFoodInfoCard.tvHideRemarkFoodCount = null;
            retailOrderFoodInfoCard.tvLine = null;
            retailOrderFoodInfoCard.tvHideRemarkFoodIncome = null;
            retailOrderFoodInfoCard.tvLine1 = null;
            retailOrderFoodInfoCard.tvHideRemarkFoodPlatform = null;
            retailOrderFoodInfoCard.prepareDeliveryRemarkInvoiceFoodHide = null;
            retailOrderFoodInfoCard.tvPrepareStatus = null;
            retailOrderFoodInfoCard.tvDeliveryStatus = null;
            retailOrderFoodInfoCard.llRemarkInvoiceContainer = null;
            retailOrderFoodInfoCard.blRemarkHidePrepareDelivery = null;
            retailOrderFoodInfoCard.blInvoiceHidePrepareDelivery = null;
            retailOrderFoodInfoCard.clHidePrepareDeliveryNormal = null;
            retailOrderFoodInfoCard.tvFoodCountNormal = null;
            retailOrderFoodInfoCard.tvLine2Normal = null;
            retailOrderFoodInfoCard.tvIncomeNormal = null;
            retailOrderFoodInfoCard.clHidePrepareDelivery = null;
            retailOrderFoodInfoCard.tvFoodCount = null;
            retailOrderFoodInfoCard.tvLine2 = null;
            retailOrderFoodInfoCard.tvIncome = null;
            retailOrderFoodInfoCard.tvLine3 = null;
            retailOrderFoodInfoCard.tvPlatform = null;
            retailOrderFoodInfoCard.tvLineDivider = null;
            retailOrderFoodInfoCard.addressExpand = null;
            // This return skips the throw below; it is the only normal exit from unbind.
            return;
        }
        // Reached when target is already null, either after an earlier unbind or when the patched
        // path returned before target was set.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
