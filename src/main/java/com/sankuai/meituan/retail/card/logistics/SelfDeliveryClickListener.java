/*
 * Click handler that asks the merchant to confirm switching an order to self delivery. It picks
 * the dialog message from the account's PoiInfo privacy flags, then shows a confirm/cancel dialog
 * whose confirm button is a SelfDeliveryConfirmListener wrapping this listener. After showing it,
 * the handler recolours the cancel button. The switch request itself is sent only from the confirm
 * listener.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ViewDrawableUtils;

public final class SelfDeliveryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    public final RetailOrderLogisticsViewBinder binder;
    public final Context context;
    public final Order order;

    public SelfDeliveryClickListener(RetailOrderLogisticsViewBinder binder, Context context, Order order) {
        this.binder = binder;
        this.context = context;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd343ff9c314d4c97fb34f5220798f3e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd343ff9c314d4c97fb34f5220798f3e");
            return;
        }
        PoiInfo poiInfo = AccountHelper.getPoiInfo();
        // The hiding message is used only when PoiInfo exists and hides the phone or the address.
        // A null PoiInfo, or one that hides neither, gets the non-hide text.
        String string = (poiInfo == null || !(poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) ? context.getString(R.string.retail_order_dialog_logistic_self_content_non_hide) : context.getString(R.string.retail_order_dialog_logistic_self_content);
        // Cancel gets no listener, so tapping it sends no request.
        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(context).setTitle(R.string.retail_order_dialog_logistic_self_title).setMessage(string).setPositiveButton(R.string.retail_common_confirm_ensure, new SelfDeliveryConfirmListener(this)).setNegativeButton(R.string.retail_common_cancel, null).create();
        dialog.show();
        // -2 is the negative (cancel) button
        Button button = dialog.getButton(-2);
        // The button lookup comes after show(), and the null check skips the recolour when no such
        // button is found.
        if (button != null) {
            button.setTextColor(ViewDrawableUtils.getColor(view.getContext(), R.color.retail_order_dialog_negative_text_color));
        }
    }
}
