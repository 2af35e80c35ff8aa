/*
 * A FrameLayout that shows the current order-accept mode and the printer status, and leads to the
 * matching settings screens when tapped. The constructor inflates the layout, binds the child
 * views, calls refreshAcceptMode, and sets the two click listeners, in that order.
 * refreshAcceptMode reads the mode from AutoAcceptManager, the connection and switch state from
 * AutoPrintConfig, and the pending primary task count from PrintQueue, and applies them on the UI
 * thread. Tapping the printer row either opens print settings or shows a dialog, depending on the
 * pending count and the printer connection.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.PrintSettingActivity;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.TextViewUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * 显示接单模式和打印机状态的视图
 */
public class AcceptStatusView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the static initializer to the simple class name and read through getLogTag by
     * the refresh runnable for logging. If the initializer is redirected, it stays null.
     */
    private static String logTag;
    /**
     * The bound views are public so that the generated injector in this package can assign them
     * directly.
     */
    @InjectView(R.id.divider)
    public View divider;
    @InjectView(R.id.iv_printer_status)
    public ImageView ivPrinterStatus;
    @InjectView(R.id.rl_printer_status)
    public RelativeLayout rlPrinterStatus;
    @InjectView(R.id.tv_accept_mode)
    public TextView tvAcceptMode;
    @InjectView(R.id.tv_un_print_count)
    public TextView tvUnPrintCount;

    static {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cca685a5d4bdee8e6ccae85e8adb6427", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cca685a5d4bdee8e6ccae85e8adb6427", new Class[0], Void.TYPE);
        } else {
            logTag = AcceptStatusView.class.getSimpleName();
        }
    }

    public static String getLogTag() {
        Exist.mark(Exist.probe() ? 1 : 0);
        return logTag;
    }

    /**
     * Only the two-argument layout-inflation constructor is defined, so the view is meant to be
     * declared in XML.
     */
    public AcceptStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fd7269f4d06620dcf9962d7847c30ed3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "fd7269f4d06620dcf9962d7847c30ed3", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // A second redirect check guards the whole setup block, so if it is redirected, nothing is
        // inflated, bound or wired here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "532965cffd19968de88999b112f737ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "532965cffd19968de88999b112f737ab", new Class[0], Void.TYPE);
        } else {
            // Inflating with this as the root attaches the layout's children to this FrameLayout
            // and returns it, so inject finds the views under it. Binding has to come before
            // refreshAcceptMode and the listeners, which use the bound fields.
            ButterKnife.inject(this, View.inflate(getContext(), R.layout.view_accept_status, this));
            refreshAcceptMode();
            // Tapping the accept-mode text always opens the auto-accept settings screen, whatever
            // the current mode.
            this.tvAcceptMode.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    Exist.mark(Exist.probe() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ec3dfd5f60b46bbc2f5a05529b441fb6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ec3dfd5f60b46bbc2f5a05529b441fb6", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent(AcceptStatusView.this.getContext(), AutoAcceptOrderSettingActivity.class);
                    AcceptStatusView.this.getContext().startActivity(intent);
                }
            });
            this.rlPrinterStatus.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    Exist.mark(Exist.probe() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85ab7384508366d9bad9c80e5ea217a7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85ab7384508366d9bad9c80e5ea217a7", new Class[]{View.class}, Void.TYPE);
                    } else if (PrintQueue.getInstance().getPrimaryTaskCount() == 0) {
                        Intent intent = new Intent(AcceptStatusView.this.getContext(), PrintSettingActivity.class);
                        AcceptStatusView.this.getContext().startActivity(intent);
                    } else if (AcceptStatusView.this.getContext() instanceof Activity) {
                        if (AutoPrintConfig.isPrinterConnected()) {
                            // Printer connected: the pending count is formatted into the message.
                            // The button labelled print_wait_count_order runs the listener below,
                            // and the second button has no listener, so it only dismisses.
                            DialogHelper.showDialog((Activity) AcceptStatusView.this.getContext(), null, AcceptStatusView.this.getContext().getString(R.string.print_wait_count_desc, Integer.valueOf(PrintQueue.getInstance().getPrimaryTaskCount())), AcceptStatusView.this.getContext().getString(R.string.print_wait_count_order), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    Exist.mark(Exist.probe() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5bee0ff5bf9b9a0b87dbfcc03b40a3ae", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "5bee0ff5bf9b9a0b87dbfcc03b40a3ae", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    // The view refreshes right after printing is started, so the
                                    // badge re-reads the count from PrintQueue.
                                    PrintQueue.getInstance().printPrimaryTasks();
                                    AcceptStatusView.this.refreshAcceptMode();
                                }
                            }, AcceptStatusView.this.getContext().getString(R.string.dialog_btn_i_get_it), null);
                        } else {
                            // Printer disconnected: the count goes into the title instead of the
                            // message, and the action button leads to print settings rather than
                            // printing.
                            DialogHelper.showDialog((Activity) AcceptStatusView.this.getContext(), AcceptStatusView.this.getContext().getString(R.string.print_dialog_title_bt_disconnect, Integer.valueOf(PrintQueue.getInstance().getPrimaryTaskCount())), AcceptStatusView.this.getContext().getString(R.string.print_wait_count_desc_bt_disconnect), AcceptStatusView.this.getContext().getString(R.string.print_bt_disconnect_go_setting), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    Exist.mark(Exist.probe() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2794df8e57a4e0c71b01f7f36fa27e8e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "2794df8e57a4e0c71b01f7f36fa27e8e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    Intent intent = new Intent(AcceptStatusView.this.getContext(), PrintSettingActivity.class);
                                    AcceptStatusView.this.getContext().startActivity(intent);
                                }
                            }, AcceptStatusView.this.getContext().getString(R.string.dialog_btn_i_get_it), null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Every UI change is posted with runOnUiThread, which runs at once when called on the UI
     * thread and queues otherwise, so callers on other threads can use this. When the context is
     * not an Activity, nothing is updated at all.
     */
    public final void refreshAcceptMode() {
        Exist.mark(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cfac00cfdf91848d1addcbd3805f48e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cfac00cfdf91848d1addcbd3805f48e", new Class[0], Void.TYPE);
        } else if (getContext() instanceof Activity) {
            final Activity activity = (Activity) getContext();
            activity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    Exist.mark(Exist.probe() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a9333e4b985ba3e9015878ef143ef2c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a9333e4b985ba3e9015878ef143ef2c", new Class[0], Void.TYPE);
                        return;
                    }
                    // The mode is read again for the switch and for the later check against 1,
                    // rather than captured once, so a change in between could make the text and
                    // the row visibility disagree.
                    AppLogger.log(AcceptStatusView.getLogTag(), "current accept mode is:" + AutoAcceptManager.getInstance().mode);
                    // Modes 0 and 1 get black text with their own icon, and 2 gets red text. Any
                    // other value leaves the text and icon as they were, but still goes through
                    // the printer-row logic below.
                    switch (AutoAcceptManager.getInstance().mode) {
                        // 手机自动接单
                        case 0:
                            AcceptStatusView.this.tvAcceptMode.setTextColor(activity.getResources().getColor(R.color.text_color_black));
                            AcceptStatusView.this.tvAcceptMode.setText(R.string.string_phone_auto_accept_order);
                            TextViewUtils.setDrawables(AcceptStatusView.this.tvAcceptMode, R.drawable.icon_phone_auto, -1, R.drawable.icon_arrow_right_gray, -1);
                            break;
                        // 打印机自动接单
                        case 1:
                            AcceptStatusView.this.tvAcceptMode.setTextColor(activity.getResources().getColor(R.color.text_color_black));
                            AcceptStatusView.this.tvAcceptMode.setText(R.string.string_printer_auto_accept_order);
                            TextViewUtils.setDrawables(AcceptStatusView.this.tvAcceptMode, R.drawable.icon_printer_auto, -1, R.drawable.icon_arrow_right_gray, -1);
                            break;
                        // 手动接单
                        case 2:
                            AcceptStatusView.this.tvAcceptMode.setTextColor(activity.getResources().getColor(R.color.red));
                            // Only when auto-accept is available is a reason chosen, checked in
                            // this order: switch closed, printer disconnected, then other reason.
                            // If it is unavailable, the text keeps whatever it showed before,
                            // while the color and icon still change to manual.
                            if (AutoPrintConfig.isAutoAcceptAvailable()) {
                                if (!AutoPrintConfig.isAutoAcceptOpen()) {
                                    AcceptStatusView.this.tvAcceptMode.setText(R.string.string_manual_accept_order_close);
                                } else if (!AutoPrintConfig.isPrinterConnected()) {
                                    AcceptStatusView.this.tvAcceptMode.setText(R.string.string_manual_accept_order_printer);
                                } else {
                                    AcceptStatusView.this.tvAcceptMode.setText(R.string.string_manual_accept_other_reason);
                                }
                            }
                            TextViewUtils.setDrawables(AcceptStatusView.this.tvAcceptMode, R.drawable.icon_manual_mode, -1, R.drawable.icon_arrow_right_gray, -1);
                            break;
                        default:
                            break;
                    }
                    // In mode 1 the printer row and divider are hidden, and the method returns
                    // early, so the printer icon and unprinted count are not updated until the
                    // mode changes.
                    if (AutoAcceptManager.getInstance().mode == 1) {
                        AcceptStatusView.this.rlPrinterStatus.setVisibility(View.GONE);
                        AcceptStatusView.this.divider.setVisibility(View.GONE);
                        return;
                    }
                    AcceptStatusView.this.rlPrinterStatus.setVisibility(View.VISIBLE);
                    AcceptStatusView.this.divider.setVisibility(View.VISIBLE);
                    // The printer icon is chosen only from the connection state, independent of
                    // the pending count.
                    if (AutoPrintConfig.isPrinterConnected()) {
                        AcceptStatusView.this.ivPrinterStatus.setImageResource(R.drawable.icon_printer_accept_order);
                    } else {
                        AcceptStatusView.this.ivPrinterStatus.setImageResource(R.drawable.icon_printer_offline);
                    }
                    // A count of zero hides the badge and stops here, so stale text in the hidden
                    // badge is never shown.
                    if (PrintQueue.getInstance().getPrimaryTaskCount() == 0) {
                        AcceptStatusView.this.tvUnPrintCount.setVisibility(View.GONE);
                        return;
                    }
                    AcceptStatusView.this.tvUnPrintCount.setVisibility(View.VISIBLE);
                    // Counts above 9 are capped in the display: 5 shows as the wait-print label
                    // followed by 5, and 12 shows as the label followed by "9+".
                    AcceptStatusView.this.tvUnPrintCount.setText(new StringBuilder().append(activity.getString(R.string.string_wait_print)).append(PrintQueue.getInstance().getPrimaryTaskCount() > 9 ? "9+" : (Object) Integer.valueOf(PrintQueue.getInstance().getPrimaryTaskCount())).toString());
                }
            });
        }
    }
}
