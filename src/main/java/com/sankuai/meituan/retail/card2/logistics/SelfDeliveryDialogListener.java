/*
 * Shows the confirm dialog for switching an order to self-delivery. The message depends on whether
 * the store's POI info asks to hide the customer phone or address. The confirm button runs
 * ConfirmSelfDeliveryListener, which reads this object's context and order. The class is public,
 * but its constructor is package-private.
 */
package com.sankuai.meituan.retail.card2.logistics;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ApiCompatUtil;

public final class SelfDeliveryDialogListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, as is order, so ConfirmSelfDeliveryListener can use them.
     */
    final Context context;
    private final OrderLogisticsCard host;
    final Order order;

    SelfDeliveryDialogListener(OrderLogisticsCard host, Context context, Order order) {
        this.host = host;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").sendClick();
        PoiInfo poinInfo = PoiLicenseHelper.getPoiInfo();
        String hidePhoneTip;
        // Hiding either phone or address is enough for the first text; a null POI info, or one
        // that hides neither, gets the non-hide text.
        if (poinInfo != null && (poinInfo.isNeedHidePhone() || poinInfo.isNeedHideAddress())) {
            hidePhoneTip = context.getString(R.string.retail_order_dialog_logistic_self_content);
        } else {
            hidePhoneTip = context.getString(R.string.retail_order_dialog_logistic_self_content_non_hide);
        }
        // Confirm sits on the negative button and cancel on the positive one, which has no
        // listener set here.
        WmAlertDialog dialog = new WmAlertDialog.Builder(context).setTitleRes(R.string.retail_order_dialog_logistic_self_title).setMessage(hidePhoneTip).setNegativeButtonRes(R.string.retail_common_confirm_ensure, new ConfirmSelfDeliveryListener(SelfDeliveryDialogListener.this)).setPositiveButtonRes(R.string.retail_common_cancel, null).create();
        dialog.show();
        // The button is looked up only after show() and may be null, in which case its colour is
        // left unchanged.
        android.widget.Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negative != null) {
            negative.setTextColor(ApiCompatUtil.getColor(v.getContext(), R.color.retail_order_dialog_negative_text_color));
        }
    }
}
