/*
 * View binding for the main product row holder, built on the base product holder's binding. The
 * superclass constructor runs first; this constructor then binds fifteen more views, from the
 * video corner to the audit-mix text. unbind clears those fifteen fields and then delegates to the
 * base unbind. Only the first unbind succeeds; a second one throws.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding;

public class RetailProductAdapter$ProductViewHolder_ViewBinding extends RetailBaseProductAdapter$BaseProductViewHolder_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailProductAdapter.ProductViewHolder target;

    @UiThread
    public RetailProductAdapter$ProductViewHolder_ViewBinding(RetailProductAdapter.ProductViewHolder productViewHolder, View view) {
        // super runs before the PatchProxy gate, so the base constructor has already run even when
        // the gate returns early and leaves this class's target null.
        super(productViewHolder, view);
        Object[] objArr = new Object[]{productViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = RetailProductAdapter$ProductViewHolder_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = productViewHolder;
        productViewHolder.mRetailVideoCorner = Utils.findRequiredViewAsType(view, R.id.retail_video_corner, "field 'mRetailVideoCorner'", ConstraintLayout.class);
        // rlItemFood is found as a plain View with no type check, unlike the other fields here.
        productViewHolder.rlItemFood = Utils.findRequiredView(view, R.id.item_food, "field 'rlItemFood'");
        productViewHolder.txtFoodOffline = Utils.findRequiredViewAsType(view, R.id.txt_food_offline, "field 'txtFoodOffline'", TextView.class);
        productViewHolder.txtFoodAudit = Utils.findRequiredViewAsType(view, R.id.txt_food_audit, "field 'txtFoodAudit'", TextView.class);
        productViewHolder.txtRemindTime = Utils.findRequiredViewAsType(view, R.id.txt_remain_time, "field 'txtRemindTime'", TextView.class);
        productViewHolder.btnEditFood = Utils.findRequiredViewAsType(view, R.id.btn_edit_food, "field 'btnEditFood'", TextView.class);
        productViewHolder.btnPriceStock = Utils.findRequiredViewAsType(view, R.id.btn_edit_price_stock, "field 'btnPriceStock'", TextView.class);
        productViewHolder.btnOfflineFood = Utils.findRequiredViewAsType(view, R.id.btn_offline_food, "field 'btnOfflineFood'", TextView.class);
        productViewHolder.tvShortageTip = Utils.findRequiredViewAsType(view, R.id.retail_tv_shortage_tip, "field 'tvShortageTip'", TextView.class);
        // tvShortageTipFl is bound as a FrameLayout despite its tv prefix; the cast follows the
        // class passed here, not the name.
        productViewHolder.tvShortageTipFl = Utils.findRequiredViewAsType(view, R.id.retail_fl_shortage, "field 'tvShortageTipFl'", FrameLayout.class);
        productViewHolder.tvReminderBar = Utils.findRequiredViewAsType(view, R.id.retail_tv_reminder, "field 'tvReminderBar'", TextView.class);
        productViewHolder.imageViewReminderArrow = Utils.findRequiredViewAsType(view, R.id.retail_reminder_right_arrow, "field 'imageViewReminderArrow'", ImageView.class);
        productViewHolder.flReminder = Utils.findRequiredViewAsType(view, R.id.retail_fl_reminder, "field 'flReminder'", FrameLayout.class);
        productViewHolder.flAuditMix = Utils.findRequiredViewAsType(view, R.id.retail_fl_audit_mix, "field 'flAuditMix'", FrameLayout.class);
        productViewHolder.tvAuditMix = Utils.findRequiredViewAsType(view, R.id.retail_tv_audit_mix, "field 'tvAuditMix'", TextView.class);
    }

    @Override
    public void unbind() {
        RetailProductAdapter.ProductViewHolder productViewHolder = this.target;
        // A null target means unbind already ran or the constructor returned at the gate; both
        // cases throw below.
        if (productViewHolder != null) {
            this.target = null;
            productViewHolder.mRetailVideoCorner = null;
            productViewHolder.rlItemFood = null;
            productViewHolder.txtFoodOffline = null;
            productViewHolder.txtFoodAudit = null;
            productViewHolder.txtRemindTime = null;
            productViewHolder.btnEditFood = null;
            productViewHolder.btnPriceStock = null;
            productViewHolder.btnOfflineFood = null;
            productViewHolder.tvShortageTip = null;
            productViewHolder.tvShortageTipFl = null;
            productViewHolder.tvReminderBar = null;
            productViewHolder.imageViewReminderArrow = null;
            productViewHolder.flReminder = null;
            productViewHolder.flAuditMix = null;
            productViewHolder.tvAuditMix = null;
            // The base unbind runs last, after this class's fields are cleared, and only on the
            // first successful unbind.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
