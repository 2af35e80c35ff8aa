/*
 * Shows a dialog where the user sets how many pages each of four print sections (business,
 * kitchen, logistics, customer) produces, and can run a test print. The counts live in the
 * PrintSettingController: each add or delete tap calls its setter, waits for the callback, then
 * re-reads all four counts through refreshCounts to redraw the rows. k() inflates and binds the
 * views, so the listeners and the countdown exist only after it has run. The test-print button
 * disables itself and runs a one-second countdown posted on its own view, and l() reports the
 * final counts to a tracking event.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.printer.controller.PrintSettingController;
import com.sankuai.wme.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SettingPrintContentDialog extends cn.addapp.pickers.common.b<View> {
    /**
     * Upper bound for one row: updateCountRow disables the add button once a count reaches 4, so
     * taps can raise a count to at most 4.
     */
    public static final int MAX_PRINT_COUNT = 4;
    /**
     * Used only as the starting value of the test-print countdown, giving five one-second ticks
     * before the button is re-enabled.
     */
    public static final int DEFAULT_PRINT_COUNT = 5;

    @BindView(2131495631)
    public TextView mPrinterNameTv;
    @BindView(2131495632)
    public TextView mPrinterTypeTv;
    @BindView(R.id.tv_printer_device_id)
    public TextView mPrinterDeviceId;
    @BindView(R.id.tv_print_test)
    public TextView mTestPrintTv;

    @BindView(R.id.business_pages)
    public TextView mBusinessPages;
    @BindView(R.id.business_add)
    public ImageView mBusinessAdd;
    @BindView(R.id.business_delete)
    public ImageView mBusinessDelete;
    @BindView(R.id.business_number)
    public TextView mBusinessNumber;

    @BindView(R.id.kichen_pages)
    public TextView mKichenPages;
    @BindView(R.id.kichen_add)
    public ImageView mKichenAdd;
    @BindView(R.id.kichen_delete)
    public ImageView mKichenDelete;
    @BindView(R.id.kichen_number)
    public TextView mKichenNumber;

    @BindView(R.id.logistics_pages)
    public TextView mLogisticsPages;
    @BindView(R.id.logistics_add)
    public ImageView mLogisticsAdd;
    @BindView(R.id.logistics_delete)
    public ImageView mLogisticsDelete;
    @BindView(R.id.logistics_number)
    public TextView mLogisticsNumber;

    @BindView(R.id.customer_pages)
    public TextView mCustomerPages;
    @BindView(R.id.customer_add)
    public ImageView mCustomerAdd;
    @BindView(R.id.customer_delete)
    public ImageView mCustomerDelete;
    @BindView(R.id.customer_number)
    public TextView mCustomerNumber;

    /**
     * Ticks left in the test-print countdown; onClickPrintTest resets it and countdownTask
     * decrements it.
     */
    private int remainingCount = DEFAULT_PRINT_COUNT;
    private Runnable countdownTask;
    private PrintSettingController controller;

    public SettingPrintContentDialog(Activity activity, PrintSettingController controller) {
        super(activity);

        // Trace from 5: the label reads 5, 4, 3, 2 and 1 at one-second steps, and on the sixth run
        // remainingCount is 0, so the idle label returns and the button is enabled.
        countdownTask = new Runnable() {
            @Override
            public void run() {
                // Ends the chain without rescheduling when b() is false or the button field has
                // been cleared, which unbind does by setting it to null.
                if (!b() || mTestPrintTv == null) {
                    return;
                }
                if (remainingCount <= 0) {
                    mTestPrintTv.setText("打印测试");
                    mTestPrintTv.setEnabled(true);
                } else {
                    mTestPrintTv.setText(remainingCount + " 打印中");
                    mTestPrintTv.setEnabled(false);
                    // The task reschedules itself before decrementing, so each label shows the
                    // value from before the decrement.
                    mTestPrintTv.postDelayed(countdownTask, 1000);
                    remainingCount--;
                }
            }
        };
        this.controller = controller;
        h(14);
        c("设置打印内容");
        j(16);
        f(Color.parseColor("#222426"));
        b("保存");
        i(14);
        e(Color.parseColor("#FF6A00"));
    }

    @OnClick(R.id.tv_print_test)
    public void onClickPrintTest(View view) {
        // The tapped view stays disabled until the countdown finishes. Resetting remainingCount
        // makes every press restart the countdown at 5.
        controller.printTest();
        view.setEnabled(false);
        remainingCount = DEFAULT_PRINT_COUNT;
        // post runs the first tick on a later pass of the UI loop, not inline; each later tick
        // comes from postDelayed inside the task.
        mTestPrintTv.post(countdownTask);
    }

    @NonNull
    @Override
    public final View k() {
        // Inflated with a null parent; the view is returned to the caller to place.
        View contentView = LayoutInflater.from(c_3).inflate(R.layout.dialog_print_setting_print_content, null);
        // Binding must come first: until it runs, every @BindView field is null.
        ButterKnife.bind(SettingPrintContentDialog.this, contentView);
        mPrinterNameTv.setText(controller.getPrinterName());
        mPrinterTypeTv.setText(controller.getPrinterTypeName());
        final String did = controller.getDeviceId();
        // A null or empty device id hides the row with GONE, so it takes no space.
        if (!TextUtils.isEmpty(did)) {
            mPrinterDeviceId.setText(c_3.getString(R.string.gprs_printer_device_id, did));
            mPrinterDeviceId.setVisibility(View.VISIBLE);
        } else {
            mPrinterDeviceId.setVisibility(View.GONE);
        }
        // Listeners are attached first; refreshCounts then sets visibility and enabled state from
        // the controller's current counts.
        bindCountButtons();
        refreshCounts();
        return contentView;
    }

    @Override
    public final void l() {
        // The base call runs first, and the event is sent afterwards with the counts as they stand
        // at that moment, each converted to a string.
        super.l();
        Map<String, Object> params = new HashMap<>();
        params.put("printer_type", controller.getPrinterType());
        // The keys differ from the row names: merchant carries the business count and deliver
        // carries the logistics count.
        params.put("merchant", String.valueOf(controller.getBusinessCount()));
        params.put("kitchen", String.valueOf(controller.getKitchenCount()));
        params.put("customer", String.valueOf(controller.getCustomerCount()));
        params.put("deliver", String.valueOf(controller.getLogisticsCount()));
        params.put("label", controller.getReportLabel());
        OceanBuilder tracker = OceanBuilder.create(SettingPrintContentDialog.this);
        tracker.cid = "c_waimai_e_wllc4s9c";
        tracker.setParams(params).build().send();
    }

    /**
     * Each CountAdapter ties one row's buttons to the matching controller getter and setter, so
     * bindAddDeleteListeners is the same for all four rows.
     */
    private void bindCountButtons() {
        // == 商户
        bindAddDeleteListeners(mBusinessAdd, mBusinessDelete, new CountAdapter() {
            @Override
            public int getCount() {
                return controller.getBusinessCount();
            }

            @Override
            public void adjustCount(int count, PrintSettingController.Callback callback) {
                controller.setBusinessCount(count, callback);
            }
        });

        // == 顾客
        bindAddDeleteListeners(mCustomerAdd, mCustomerDelete, new CountAdapter() {
            @Override
            public int getCount() {
                return controller.getCustomerCount();
            }

            @Override
            public void adjustCount(int count, PrintSettingController.Callback callback) {
                controller.setCustomerCount(count, callback);
            }
        });

        // == 外卖配送
        bindAddDeleteListeners(mLogisticsAdd, mLogisticsDelete, new CountAdapter() {
            @Override
            public int getCount() {
                return controller.getLogisticsCount();
            }

            @Override
            public void adjustCount(int count, PrintSettingController.Callback callback) {
                controller.setLogisticsCount(count, callback);
            }
        });

        // == 后厨
        bindAddDeleteListeners(mKichenAdd, mKichenDelete, new CountAdapter() {
            @Override
            public int getCount() {
                return controller.getKitchenCount();
            }

            @Override
            public void adjustCount(int count, PrintSettingController.Callback callback) {
                controller.setKitchenCount(count, callback);
            }
        });
    }

    private void refreshCounts() {
        updateCountRow(controller.getBusinessCount(), mBusinessPages, mBusinessNumber, mBusinessAdd, mBusinessDelete);
        updateCountRow(controller.getKitchenCount(), mKichenPages, mKichenNumber, mKichenAdd, mKichenDelete);
        updateCountRow(controller.getLogisticsCount(), mLogisticsPages, mLogisticsNumber, mLogisticsAdd, mLogisticsDelete);
        updateCountRow(controller.getCustomerCount(), mCustomerPages, mCustomerNumber, mCustomerAdd, mCustomerDelete);
    }

    /**
     * Example: a count of 0 hides the number and the delete button and greys the label. A count of
     * 4 shows both but disables add, because 4 < MAX_PRINT_COUNT is false.
     */
    private void updateCountRow(int count, TextView pageText, TextView countText, ImageView add, ImageView delete) {
        countText.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        delete.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        pageText.setTextColor(Color.parseColor(count <= 0 ? "#909090" : "#000000"));
        add.setEnabled(count < MAX_PRINT_COUNT);
        countText.setText(String.valueOf(count));
    }

    private void bindAddDeleteListeners(final ImageView add, final ImageView delete, @NonNull final CountAdapter countAdapter) {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Taps are blocked until the controller calls back, so a second tap cannot send
                // the same count+1 while the first change is pending.
                view.setClickable(false);
                // There is no upper check here; the limit relies on updateCountRow having disabled
                // the add button at MAX_PRINT_COUNT.
                final int newCount = countAdapter.getCount() + 1;
                countAdapter.adjustCount(newCount, new PrintSettingController.Callback() {
                    @Override
                    public void onComplete(boolean success) {
                        // Runs whether or not the change succeeded. Because it re-reads from the
                        // controller, the rows show whatever count the controller holds
                        // afterwards.
                        refreshCounts();
                        view.setClickable(true);
                    }
                });
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // 必须至少有一个打印内容
                if (!hasMultipleItems()) {
                    ToastUtils.showToast(g(), e().getString(R.string.should_not_be_zero));
                    return;
                }

                view.setClickable(false);
                // Delete is hidden on a row at 0, so this starts from a count of at least 1.
                final int newCount = countAdapter.getCount() - 1;
                countAdapter.adjustCount(newCount, new PrintSettingController.Callback() {
                    @Override
                    public void onComplete(boolean success) {
                        refreshCounts();
                        view.setClickable(true);
                    }
                });
            }
        });
    }

    /**
     * True when the four counts together exceed 1. Example: business 1 and the rest 0 sums to 1,
     * so a delete is refused; business 2 sums to 2, so one page may be removed.
     */
    private boolean hasMultipleItems() {
        return controller.getBusinessCount()
                + controller.getKitchenCount()
                + controller.getCustomerCount()
                + controller.getLogisticsCount() > 1;
    }

    /**
     * One row's count: getCount reads the current value, and adjustCount requests a new one and
     * must invoke the callback so the tapped button becomes clickable again.
     */
    interface CountAdapter {
        int getCount();

        void adjustCount(int count, PrintSettingController.Callback callback);
    }
}
