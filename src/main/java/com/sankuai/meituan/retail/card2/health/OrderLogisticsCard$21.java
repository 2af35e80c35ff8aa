/*
 * Click handler that sends an analytics click, then asks the user to confirm the change with a
 * WmAlertDialog. The message depends on the store's privacy flags from PoiLicenseHelper. The
 * confirm button delegates to OrderLogisticsCard$21$1, and the cancel button has no listener.
 */
package com.sankuai.meituan.retail.card2.health;

import android.content.Context;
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

public final class OrderLogisticsCard$21 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context val$context;
    public final Order val$order;
    public final OrderLogisticsCard outer;


    public OrderLogisticsCard$21(OrderLogisticsCard orderLogisticsCard, Context context, Order order) {
        this.outer = orderLogisticsCard;
        this.val$context = context;
        this.val$order = order;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_v9bm0bjj", "b_ixvoza_online_e_vrjfql5o_mc").sendClick();
        PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
        // The hide-variant message is used only when poiInfo is non-null and it hides the phone or
        // the address; a null poiInfo falls back to the non-hide text. Confirm is set as the
        // negative button and cancel as the positive one, which reverses the usual placement.
        WmAlertDialog create = new WmAlertDialog.Builder(this.val$context).setTitleRes(R.string.retail_order_dialog_logistic_self_title).setMessage((poiInfo == null || !(poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) ? this.val$context.getString(R.string.retail_order_dialog_logistic_self_content_non_hide) : this.val$context.getString(R.string.retail_order_dialog_logistic_self_content)).setNegativeButtonRes(R.string.retail_common_confirm_ensure, new OrderLogisticsCard$21$1(this)).setPositiveButtonRes(R.string.retail_common_cancel, null).create();
        create.show();
        // -2 is DialogInterface.BUTTON_NEGATIVE, so this is the confirm button set above. It is
        // looked up after show() and null-checked before it is recolored.
        Button button = create.getButton(-2);
        if (button != null) {
            button.setTextColor(ApiCompatUtil.getColor(view.getContext(), R.color.retail_order_dialog_negative_text_color));
        }
    }
}
