/*
 * Lazily inflated status strip that shows the order accept mode and the printer state. On
 * inflation, onInflate binds the four views, fills them through refreshStatus and attaches the
 * click handlers. The queue-clearing dialog handler calls back into refreshStatus after it empties
 * the print queue. refreshStatus reads the mode from AutoAcceptManager, the printer and store
 * state from AutoAcceptHelper and the pending count from PrintQueue. It writes the texts and icons
 * on the UI thread.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.WMEViewStub;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextResources;

public class AcceptStatusView2 extends WMEViewStub {
    /**
     * Read by PatchProxy in the methods below: a registered replacement runs instead of the method
     * body, and its result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7586751422844132854L);
    }

    /**
     * Used as the log tag in refreshStatus.
     */
    public static final String simpleName = AcceptStatusView2.class.getSimpleName();

    public static String getSimpleName() {
        return simpleName;
    }

    /**
     * These four fields stay null until onInflate runs, and refreshStatus writes to all of them.
     */
    public TextView autoAcceptTitle;
    public TextView acceptModeText;
    public TextView printerTitle;
    public ImageView statusIcon;

    public AcceptStatusView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8674039b8cf37e5b0460265aa457384", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8674039b8cf37e5b0460265aa457384");
        }
        return Paladin.trace(R.layout.retail_order_auto_accept);
    }

    @Override
    public final void onInflate(WMEViewStub stub, View inflated) {
        if (PatchProxy.isSupport(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "6c0eeafd6d624b5c414dc25f38ed7004", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stub, inflated}, this, changeQuickRedirect, false, "6c0eeafd6d624b5c414dc25f38ed7004");
            return;
        }
        // The views must be bound before refreshStatus, which writes to all four of them.
        acceptModeText = inflated.findViewById(R.id.tv_accept_mode);
        statusIcon = inflated.findViewById(R.id.iv_printer_status);
        autoAcceptTitle = inflated.findViewById(R.id.order_auto_accept_title);
        printerTitle = inflated.findViewById(R.id.set_printer_title);
        refreshStatus();

        autoAcceptTitle.setOnClickListener(new AutoPrintClickListener(this));
        // One handler instance serves both the icon and the printer title, so both open the same
        // dialog or screen.
        PrinterSettingClickListener printerSettingClickListener = new PrinterSettingClickListener(this);
        statusIcon.setOnClickListener(printerSettingClickListener);
        printerTitle.setOnClickListener(printerSettingClickListener);
    }

    /**
     * This repeats the tail of onInflate: it refreshes the texts, then attaches the same handlers
     * to the views already bound.
     */
    private void bindClickListeners() {
        refreshStatus();

        autoAcceptTitle.setOnClickListener(new AutoPrintClickListener(this));
        PrinterSettingClickListener printerSettingClickListener = new PrinterSettingClickListener(this);
        statusIcon.setOnClickListener(printerSettingClickListener);
        printerTitle.setOnClickListener(printerSettingClickListener);
    }

    public final void refreshStatus() {
        // Inflation happens first when needed, before the update below touches the views.
        if (!inflated) {
            inflate2();
        }
        // The update runs only when the context is an Activity, and it is posted to that
        // Activity's UI thread so callers on other threads can use this method. With any other
        // context nothing changes.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    String tag = AcceptStatusView2.getSimpleName();
                    AppLogger.logInfo(tag, "current accept mode is:" + AutoAcceptManager.getInstance().mode);
                    // Mode 0 and mode 1 pick the phone and the printer auto-accept texts. Mode 2
                    // sets the manual title and, only when all switches are on, a reason text. Any
                    // other mode leaves both texts as they were.
                    switch (AutoAcceptManager.getInstance().mode) {
                        case 0:
                            acceptModeText.setText(R.string.string_phone_auto_accept_order);
                            autoAcceptTitle.setText(R.string.order_phone_auto_print_tip_title);
                            break;
                        case 1:
                            acceptModeText.setText(R.string.string_printer_auto_accept_order);
                            autoAcceptTitle.setText(R.string.order_gprs_auto_print_tip_title);
                            break;
                        case 2:
                            autoAcceptTitle.setText(R.string.order_manual_print_tip_title);
                            if (!AutoAcceptHelper.isAllSwitchesOn()) {
                                // With some switch off, acceptModeText keeps whatever it showed
                                // before.
                                break;
                            } else {
                                // 总开关开启
                                if (!AutoAcceptHelper.isPoiOpen()) {
                                    // 门店关闭
                                    acceptModeText.setText(R.string.string_manual_accept_order_close);
                                } else {
                                    // When the store is open, the text distinguishes a disabled
                                    // printer from any other reason.
                                    if (!AutoAcceptHelper.isPrinterEnabled()) {
                                        // 门店开启，但打印机错误
                                        acceptModeText.setText(R.string.string_manual_accept_order_printer);
                                    } else {
                                        // 门店开启且打印机正常，显示其他原因
                                        acceptModeText.setText(R.string.string_manual_accept_other_reason);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // Only modes 0 and 2 show the printer state. Mode 1 and any other mode get the
                    // plain setting title and the normal icon.
                    if (AutoAcceptManager.getInstance().mode == 0 || AutoAcceptManager.getInstance().mode == 2) {
                        // A disabled printer takes priority over a pending count, so the
                        // disconnect text shows even with tasks queued.
                        if (!AutoAcceptHelper.isPrinterEnabled()) {
                            statusIcon.setImageResource(Paladin.trace(R.drawable.retail_order_auto_accept_disable));
                            printerTitle.setText(R.string.order_accept_status_view_print_statue_disconnect);
                        } else if (PrintQueue.getInstance().getPrimaryTaskCount() != 0) {
                            // The count is capped for display: 5 pending tasks pass 5 to the
                            // format string, while 150 pass "99+".
                            printerTitle.setText(String.format(TextResources.getString(R.string.string_wait_print),
                                    PrintQueue.getInstance().getPrimaryTaskCount() > 99 ? "99+" : PrintQueue.getInstance().getPrimaryTaskCount()));
                            statusIcon.setImageResource(Paladin.trace(R.drawable.retail_order_auto_accept_ing));
                        } else {
                            statusIcon.setImageResource(Paladin.trace(R.drawable.retail_order_auto_accept));
                            printerTitle.setText(R.string.order_auto_print_setting_title);
                        }
                    } else {
                        statusIcon.setImageResource(Paladin.trace(R.drawable.retail_order_auto_accept));
                        printerTitle.setText(R.string.order_auto_print_setting_title);
                    }
                }
            });
        }
    }
}
