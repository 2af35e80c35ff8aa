/*
 * Shows a status bar, inflated lazily from a view stub, that reports the current auto-accept mode
 * and the printer state and links to the accept and printer setting screens. Once the layout is
 * inflated, onInflate binds the views through ButterKnife, and setListeners paints the first state
 * and wires the two click targets. refreshStatus reads the shared mode on AutoAcceptManager, the
 * primary task count on PrintQueue and the checks on AutoAcceptHelper, then sets texts, icon and
 * colour on the UI thread. Tapping the printer area either opens the printer settings or asks for
 * confirmation, and printing from that dialog repaints the bar.
 */
package com.sankuai.wme.order.auto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.baseui.widget.WMEViewStub;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.printer.PrintSettingActivity;
import com.sankuai.wme.order.setting.AutoAcceptOrderSettingActivity;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.ResUtil;

public class AcceptStatusView extends WMEViewStub {
    /**
     * Redirect object passed to every PatchProxy check in this class; when a check succeeds, the
     * method hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect quickRedirect;

    @BindView(R.id.tv_accept_mode)
    public TextView tvAcceptMode;

    @BindView(R.id.divider)
    public View divider;

    @BindView(R.id.iv_printer_status)
    public ImageView ivPrinterStatus;

    @BindView(R.id.rl_printer_status)
    public RelativeLayout rlPrinterStatus;

    @BindView(R.id.order_auto_accept_title)
    public TextView mAutoAcceptTitle;

    @BindView(R.id.set_printer_title)
    public TextView mSetPrinter;

    static {
        Paladin.record("8b0cc68ef3238fbd852ba53f72dbc157");
    }

    public static final String TAG = AcceptStatusView.class.getSimpleName();

    public AcceptStatusView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return 返回图层资源id
     */
    @Override
    public int getLayoutResource() {
        // When PatchProxy accepts the call, the layout id comes from accessDispatch instead of the
        // local resource.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0c0e3674eb026bf244e664be2899fcb9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0c0e3674eb026bf244e664be2899fcb9");
        }
        // The layout id goes through Paladin.trace, as the drawable ids in refreshStatus also do.
        return Paladin.trace(R.layout.view_accept_status);
    }

    /**
     * viewStub加载完后的初始化
     * @param stub ViewStub
     * @param inflatedId 加载出的视图
     */
    @Override
    public final void onInflate(final WMEViewStub stub, final View inflatedId) {
        if (PatchProxy.isSupport(new Object[]{stub, inflatedId}, this, quickRedirect, false, "198c97e89a16c314d7eb058ee7065aac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{stub, inflatedId}, this, quickRedirect, false, "198c97e89a16c314d7eb058ee7065aac");
            return;
        }
        // Binding must come before setListeners, which uses the bound fields at once; without it
        // the click wiring and refreshStatus would meet null views.
        ButterKnife.bind(this, inflatedId);
        setListeners();
    }

    private void setListeners() {
        // The first paint happens here, so the bar shows the current mode and printer state as
        // soon as it is inflated rather than the layout defaults.
        refreshStatus();
        mAutoAcceptTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Sends a click event with these page and element ids before opening the
                // auto-accept setting screen.
                OceanBuilder.create(getContext(), "c_v2kpydyt", "b_waimai_e_rajrke93_mc")
                        .click()
                        .send();

                Intent intent = new Intent(getContext(), AutoAcceptOrderSettingActivity.class);
                getContext().startActivity(intent);
            }
        });
        rlPrinterStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                OceanBuilder.create(getContext(), "c_v2kpydyt", "b_waimai_e_rajrke93_mc")
                        .click()
                        .send();
                // Printer settings open straight away when nothing waits to print or the mode is
                // 1; for example, a count of 3 in mode 0 falls through to the dialogs.
                if (PrintQueue.getInstance().getPrimaryTaskCount() == 0 || AutoAcceptManager.getInstance().mode == 1) {
                    //没有待打印订单或处于打印机接单模式时，跳转进入打印机管理页面
                    Intent intent = new Intent(getContext(), PrintSettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    // 有待打印小票时，弹出二次确认窗
                    if (getContext() instanceof Activity) {
                        // Reached only with an Activity context, since the dialogs need one; with
                        // any other context the tap does nothing beyond the logged event. A
                        // connected printer gets an offer to print the waiting receipts, and a
                        // disconnected one gets a prompt to open the printer settings.
                        if (AutoAcceptHelper.isPrinterConnected()) {
                            DialogHelper.showDialog((Activity) getContext(), null, getContext().getString(R.string.print_wait_count_desc, PrintQueue.getInstance().getPrimaryTaskCount()), getContext().getString(R.string.print_wait_count_order), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Repainting right after printing lets the bar pick up
                                    // whatever count the queue reports next.
                                    PrintQueue.getInstance().printPrimaryTasks();
                                    refreshStatus();
                                }
                            }, getContext().getString(R.string.dialog_btn_i_get_it), null);
                        } else {
                            // Here the waiting count is formatted into the title rather than the
                            // message; the second button has no listener attached.
                            DialogHelper.showDialog((Activity) getContext(), getContext().getString(R.string.print_dialog_title_bt_disconnect, PrintQueue.getInstance().getPrimaryTaskCount()), getContext().getString(R.string.print_wait_count_desc_bt_disconnect), getContext().getString(R.string.print_bt_disconnect_go_setting), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //打印机未连接时，跳转进入打印机管理页面
                                    Intent intent = new Intent(getContext(), PrintSettingActivity.class);
                                    getContext().startActivity(intent);
                                }
                            }, getContext().getString(R.string.dialog_btn_i_get_it), null);
                        }
                    }
                }
            }
        });

    }

    public final void refreshStatus () {
        // 尚未加载时先加载布局
        if (!inflated) {
            // Inflating first makes sure the bound views exist before the runnable writes to them.
            inflate2();
        }
        // Nothing is updated when the context is not an Activity; runOnUiThread lets callers on
        // other threads ask for a refresh.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.info(TAG, "current accept mode is:" + AutoAcceptManager.getInstance().mode);
                    // Each known mode picks its own strings; any other value leaves both texts as
                    // they were.
                    switch (AutoAcceptManager.getInstance().mode) {
                        case 0:
                            tvAcceptMode.setText(R.string.string_phone_auto_accept_order);
                            mAutoAcceptTitle.setText(R.string.order_phone_auto_print_tip_title);
                            break;
                        case 1:
                            tvAcceptMode.setText(R.string.string_printer_auto_accept_order);
                            mAutoAcceptTitle.setText(R.string.order_gprs_auto_print_tip_title);
                            break;
                        case 2:
                            mAutoAcceptTitle.setText(R.string.order_manual_print_tip_title);

                            // In mode 2 the mode text is set only when auto accept is available,
                            // and it is chosen in this order: switched off, then printer not
                            // connected, otherwise another reason. When auto accept is not
                            // available, the previous text stays.
                            if (AutoAcceptHelper.isAutoAcceptAvailable()) {
                                if (!AutoAcceptHelper.isAutoAcceptOpen()) {
                                    tvAcceptMode.setText(R.string.string_manual_accept_order_close);
                                } else if (!AutoAcceptHelper.isPrinterConnected()) {
                                    tvAcceptMode.setText(R.string.string_manual_accept_order_printer);
                                } else {
                                    tvAcceptMode.setText(R.string.string_manual_accept_other_reason);
                                }
                            }
                            break;
                        default:
                    }

                    // The printer line has three states in modes 0 and 2, and always shows the
                    // plain settings state otherwise, which covers mode 1 and unknown modes.
                    if (AutoAcceptManager.getInstance().mode == 0 || AutoAcceptManager.getInstance().mode == 2) {
                        // A disconnected printer takes priority over a waiting count, so a queue
                        // of 5 with no printer still shows the disconnect icon and red text.
                        if (!AutoAcceptHelper.isPrinterConnected()) {
                            ivPrinterStatus.setImageResource(Paladin.trace(R.drawable.order_print_auto_accept_disconnect));
                            mSetPrinter.setText(R.string.order_accept_status_view_print_statue_disconnect);
                            mSetPrinter.setTextColor(ResUtil.getColor(R.color.red_FF5F59));
                        } else if (PrintQueue.getInstance().getPrimaryTaskCount() != 0) {
                            // Counts above 99 are capped for display: 150 shows "99+", while 7 is
                            // passed to the format string as the number itself.
                            mSetPrinter.setText(String.format(ResUtil.getString(R.string.string_wait_print), PrintQueue.getInstance().getPrimaryTaskCount() > 99 ? "99+" : PrintQueue.getInstance().getPrimaryTaskCount()));
                            mSetPrinter.setTextColor(ResUtil.getColor(R.color.red_FF5F59));
                            ivPrinterStatus.setImageResource(Paladin.trace(R.drawable.order_print_auto_accept_red));
                        } else {
                            ivPrinterStatus.setImageResource(Paladin.trace(R.drawable.order_print_auto_accept));
                            mSetPrinter.setText(R.string.order_auto_print_setting_title);
                            mSetPrinter.setTextColor(ResUtil.getColor(R.color.gray_91949E));
                        }
                    } else {
                        ivPrinterStatus.setImageResource(Paladin.trace(R.drawable.order_print_auto_accept));
                        mSetPrinter.setText(R.string.order_auto_print_setting_title);
                        mSetPrinter.setTextColor(ResUtil.getColor(R.color.gray_91949E));
                    }
                }
            });
        }
    }

}
