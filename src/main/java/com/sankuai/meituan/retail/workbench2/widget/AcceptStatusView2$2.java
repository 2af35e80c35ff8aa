/*
 * Click handler for the printer icon and the printer title. After sending a tracking event, it
 * checks the primary print queue and the auto-accept mode. With pending tasks in any mode other
 * than 1, it shows a dialog; otherwise it opens the print settings screen directly. If the printer
 * is enabled, the dialog's confirm button clears the queue; if not, the confirm button leads to
 * the settings screen.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.printer.PrintSettingActivity;
import com.sankuai.wme.printer.task.PrintQueue;

final class PrinterSettingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both clickable views share this owner. Its context shows the dialogs and starts the
     * activity.
     */
    public final AcceptStatusView2 owner;

    public PrinterSettingClickListener(AcceptStatusView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        OceanBuilder.forPageWithIds(owner.getContext(), "c_v2kpydyt", "b_waimai_e_rajrke93_mc").build().send();
        // 若有未打印订单且不是打印机自动接单模式
        if (PrintQueue.getInstance().getPrimaryTaskCount() != 0
                && AutoAcceptManager.getInstance().mode != 1) {
            // The dialogs need an Activity. With any other context, this click only sends the
            // tracking event.
            if (owner.getContext() instanceof Activity) {
                if (AutoAcceptHelper.isPrinterEnabled()) {
                    DialogUtils.showTextDialog((Activity) owner.getContext(), null,
                            owner.getContext().getString(R.string.print_wait_count_desc, PrintQueue.getInstance().getPrimaryTaskCount()),
                            owner.getContext().getString(R.string.print_wait_count_order),
                            new ClearPrintQueueClickListener(this),
                            owner.getContext().getString(R.string.dialog_btn_i_get_it), null);
                } else {
                    DialogUtils.showTextDialog((Activity) owner.getContext(),
                            owner.getContext().getString(R.string.print_dialog_title_bt_disconnect, PrintQueue.getInstance().getPrimaryTaskCount()),
                            owner.getContext().getString(R.string.print_wait_count_desc_bt_disconnect),
                            owner.getContext().getString(R.string.print_bt_disconnect_go_setting),
                            new OpenPrintSettingClickListener(this),
                            owner.getContext().getString(R.string.dialog_btn_i_get_it), null);
                }
            }
        } else {
            // This branch runs when the queue is empty, or in mode 1 whatever the queue holds.
            Intent intent = new Intent(owner.getContext(), PrintSettingActivity.class);
            owner.getContext().startActivity(intent);
        }
    }
}
