/*
 * Lets the user configure receipt printing: it shows the connected printer's name, keeps a copy
 * count for each of four receipt kinds, and starts a test print that disables its button during a
 * five-second countdown. Counts are stored in PrinterConfig under integer type codes (1 business,
 * 2 cooker or picker, 3 customer, 4 rider/logistics) that getPrintTypeCount, setPrintTypeCount and
 * refresh all switch on, and that the preview routes pass on as previewType. Each add or delete
 * click reads the stored count, validates the new value through checkPrintCount, writes it, and
 * then redraws only that row. The test countdown is shared state: recursiveLen is decremented by
 * ActivityHandler once per second until the button is re-enabled.
 */
package com.sankuai.wme.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.print.connect.mtprinter.MtPrinterBuffer;
import com.sankuai.meituan.print.connect.mtprinter.MtPrinterUtil;
import com.sankuai.meituan.print.service.queue.PrintQueue;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.bt.BtBondActivity;
import com.sankuai.wme.printer.mtprinter.PrinterBuffer;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.lang.ref.WeakReference;

public class PrinterSettingActivity extends BaseTitleBackActivity {

    /**
     * Message code that drives the test-print countdown in ActivityHandler.
     */
    public static final int MSG_PRINT_TEST = 1;
    /**
     * Countdown start in seconds, both the first number shown on the test button and the value
     * recursiveLen is reset to.
     */
    public static final int COUNT_DOWN = 5;
    /**
     * Checked by the PatchProxy calls at the top of several methods to decide whether the call is
     * dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BluetoothAdapter mBtAdapter;
    @BindView(R.id.fl_business)
    public View mFlBusinessView;
    @BindView(R.id.fl_customer)
    public View mFlCustomerView;
    @BindView(R.id.fl_cooker)
    public View mFlCookerView;
    @BindView(R.id.fl_rider)
    public View mFlRiderView;
    @BindView(R.id.printer_name)
    public TextView mPrinterName;
    @BindView(R.id.business_pages)
    public TextView mBusinessPages;
    @BindView(R.id.business_add)
    public ImageView mBusinessAdd;
    @BindView(R.id.business_number)
    public TextView mBusinessNumber;
    @BindView(R.id.business_delete)
    public ImageView mBusinessDelete;
    @BindView(R.id.kichen_pages)
    public TextView mKichenPages;
    @BindView(R.id.kichen_add)
    public ImageView mKichenAdd;
    @BindView(R.id.kichen_number)
    public TextView mKichenNumber;
    @BindView(R.id.kichen_delete)
    public ImageView mKichenDelete;
    @BindView(R.id.kichen_desc)
    public TextView mKichenDesc;
    @BindView(R.id.logistics_pages)
    public TextView mLogisticsPages;
    @BindView(R.id.logistics_add)
    public ImageView mLogisticsAdd;
    @BindView(R.id.logistics_number)
    public TextView mLogisticsNumber;
    @BindView(R.id.logistics_delete)
    public ImageView mLogisticsDelete;
    @BindView(R.id.customer_pages)
    public TextView mCustomerPages;
    @BindView(R.id.customer_add)
    public ImageView mCustomerAdd;
    @BindView(R.id.customer_number)
    public TextView mCustomerNumber;
    @BindView(R.id.customer_delete)
    public ImageView mCustomerDelete;

    @BindView(R.id.test_button)
    public Button mTestButton;

    static {
        Paladin.record(698860778463349758L);
    }

    /**
     * Seconds left on the test-print countdown; only ActivityHandler decrements and resets it, and
     * it must be back at COUNT_DOWN before the next test starts.
     */
    public int recursiveLen = COUNT_DOWN;
    /**
     * Holds the activity only through a WeakReference, so a delayed countdown message does not
     * keep a closed screen alive.
     */
    public final Handler mHandler = new ActivityHandler(this);

    /**
     * Shows the remaining seconds on the disabled button, e.g. "4 打印中..." one second after the
     * test starts.
     */
    private void disableTestPrint(int second) {
        mTestButton.setEnabled(false);
        mTestButton.setText(second + " 打印中...");
    }

    private void enableTestPrint() {
        mTestButton.setEnabled(true);
        mTestButton.setText("打印测试");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_printer_setting));
        ButterKnife.bind(this);

        // finish() does not return from onCreate, so queue cleanup and initViews still run after
        // the toast when no adapter exists.
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter == null) {
            showToast("蓝牙不可用");
            finish();
        }
        // 清理打印队列
        if (PrintSdkProxy.isPrintEnabled()) {
            MtPrinterUtil.resetPrintQueue();
            if (!PrintQueue.isEmpty()) {
                MtPrinterBuffer.getInstance().clearBuffer();
            }
        } else {
            com.sankuai.wme.printer.mtprinter.MtPrinterUtil.resetPrintQueue();
            if (!com.sankuai.wme.printer.task.PrintQueue.isEmpty()) {
                PrinterBuffer.getInstance().reset();
            }
        }
        initViews();
    }

    private void initViews() {
        // The QS printer layout shows only the customer row and hides the other three.
        if (PrinterConfig.isQsPrinter(PrinterSettingActivity.this)) {
            mFlBusinessView.setVisibility(View.GONE);
            mFlCookerView.setVisibility(View.GONE);
            mFlRiderView.setVisibility(View.GONE);
            mFlCustomerView.setVisibility(View.VISIBLE);
        } else {
            mFlBusinessView.setVisibility(View.VISIBLE);
            mFlCookerView.setVisibility(View.VISIBLE);
            mFlRiderView.setVisibility(View.VISIBLE);
            mFlCustomerView.setVisibility(View.VISIBLE);
        }
        if (PoiLicenseHelper.isRetailPoi()) {
            // 零售：打印拣货单
            mKichenPages.setText(getResources().getString(R.string.picker_receipt));
            mKichenDesc.setText(R.string.string_print_picker_desc);
        } else {
            // 其他：打印后厨单
            mKichenPages.setText(getResources().getString(R.string.cooker_receipt));
            mKichenDesc.setText(R.string.string_print_cooker_desc);
        }

        // Each row shows the stored count first, and its listeners then call setPrintCount
        // followed by refresh with the same type code, so the row is redrawn even when the change
        // is refused.
        mBusinessNumber.setText(String.valueOf(getPrintTypeCount(1)));
        mBusinessAdd.setOnClickListener(v -> {
            int count = getPrintTypeCount(1) + 1;
            setPrintCount(count, 1);
            refresh(1);
        });
        mBusinessDelete.setOnClickListener(v -> {
            int count = getPrintTypeCount(1) - 1;
            setPrintCount(count, 1);
            refresh(1);
        });

        mKichenNumber.setText(String.valueOf(getPrintTypeCount(2)));
        mKichenAdd.setOnClickListener(v -> {
            int count = getPrintTypeCount(2) + 1;
            setPrintCount(count, 2);
            refresh(2);
        });
        mKichenDelete.setOnClickListener(v -> {
            int count = getPrintTypeCount(2) - 1;
            setPrintCount(count, 2);
            refresh(2);
        });

        mLogisticsNumber.setText(String.valueOf(getPrintTypeCount(4)));
        mLogisticsAdd.setOnClickListener(v -> {
            int count = getPrintTypeCount(4) + 1;
            setPrintCount(count, 4);
            refresh(4);
        });
        mLogisticsDelete.setOnClickListener(v -> {
            int count = getPrintTypeCount(4) - 1;
            setPrintCount(count, 4);
            refresh(4);
        });

        mCustomerNumber.setText(String.valueOf(getPrintTypeCount(3)));
        // For a QS printer the customer row edits the separate eleme count, not customer count
        // type 3, and that path skips checkPrintCount.
        mCustomerAdd.setOnClickListener(v -> {
            int count = (PrinterConfig.isQsPrinter(PrinterSettingActivity.this) ? PrinterConfig.getElemeCount(PrinterSettingActivity.this) : getPrintTypeCount(3)) + 1;
            if (PrinterConfig.isQsPrinter(PrinterSettingActivity.this)) {
                PrinterConfig.setElemeCount(PrinterSettingActivity.this, count);
            } else {
                setPrintCount(count, 3);
            }
            refresh(3);
        });
        mCustomerDelete.setOnClickListener(v -> {
            int count = (PrinterConfig.isQsPrinter(PrinterSettingActivity.this) ? PrinterConfig.getElemeCount(PrinterSettingActivity.this) : getPrintTypeCount(3)) - 1;
            if (PrinterConfig.isQsPrinter(PrinterSettingActivity.this)) {
                // In QS mode only the eleme count is considered, so it may never drop below 1;
                // going from 1 to 0 shows a toast and leaves the stored value unchanged.
                if (count > 0) {
                    PrinterConfig.setElemeCount(PrinterSettingActivity.this, count);
                } else {
                    ToastUtils2.showToastById(PrinterSettingActivity.this, R.string.should_not_be_zero);
                }
            } else {
                setPrintCount(count, 3);
            }
            refresh(3);
        });
        // Runs last so the visibility, colour and enabled state of each row match the stored
        // counts before the user interacts.
        refreshAll();
    }

    private void refreshAll() {
        refreshBusines();
        refreshKichen();
        refreshLogistic();
        refreshCustomer();
    }

    /**
     * Writes only when checkPrintCount allows the value; otherwise the old count stays and a
     * "should not be zero" toast is shown.
     */
    private void setPrintCount(int count, int type) {
        if (checkPrintCount(count, type)) {
            setPrintTypeCount(count, type);
        } else {
            ToastUtils2.showToastById(PrinterSettingActivity.this, R.string.should_not_be_zero);
        }
    }

    /**
     * At count 0 the number and delete button are hidden and the title gets the invalid colour; at
     * 4 the add button is disabled, which caps counts entered from this screen at 4.
     */
    private void refreshBusines() {
        int count = PrinterConfig.getBusinessCount();
        mBusinessNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mBusinessDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mBusinessPages.setTextColor(count == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mBusinessAdd.setEnabled(!(count == 4));
        mBusinessNumber.setText(String.valueOf(count));
    }

    private void refreshKichen() {
        int count = PrinterConfig.getCookerCount();
        mKichenNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mKichenDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mKichenPages.setTextColor(count == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mKichenAdd.setEnabled(!(count == 4));
        mKichenNumber.setText(String.valueOf(count));
    }

    private void refreshLogistic() {
        int count = PrinterConfig.getRiderCount();
        mLogisticsNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mLogisticsDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mLogisticsPages.setTextColor(count == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mLogisticsAdd.setEnabled(!(count == 4));
        mLogisticsNumber.setText(String.valueOf(count));
    }

    /**
     * Decides QS mode through PrintPreferences rather than PrinterConfig, and then shows the eleme
     * count instead of the customer count.
     */
    private void refreshCustomer() {
        int count;
        if (PrintPreferences.isQsPrinter(this)) {
            count = PrinterConfig.getElemeCount(this);
        } else {
            count = PrinterConfig.getCustomerCount();
        }
        mCustomerNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mCustomerDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        mCustomerPages.setTextColor(count == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mCustomerAdd.setEnabled(!(count == 4));
        mCustomerNumber.setText(String.valueOf(count));
    }

    /**
     * Redraws only the row for the given type code; codes outside 1 to 4 do nothing.
     */
    private void refresh(int type) {
        switch (type) {
            case 1:
                refreshBusines();
                break;
            case 2:
                refreshKichen();
                break;
            case 3:
                refreshCustomer();
                break;
            case 4:
                refreshLogistic();
                break;
        }
    }

    /**
     * Maps a type code to its PrinterConfig setter; unknown codes are ignored silently.
     */
    private void setPrintTypeCount(int count, int type) {
        switch (type) {
            case 1:
                PrinterConfig.setBusinessCount(count);
                break;
            case 2:
                PrinterConfig.setCookerCount(count);
                break;
            case 3:
                PrinterConfig.setCustomerCount(count);
                break;
            case 4:
                PrinterConfig.setRiderCount(count);
                break;
        }
    }

    /**
     * If PatchProxy.isSupport reports a redirect, the value comes from PatchProxy.accessDispatch
     * and the switch below is skipped.
     */
    private int getPrintTypeCount(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "60ab19954a127f117a90e87a73c4f75d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "60ab19954a127f117a90e87a73c4f75d");
        }
        switch (type) {
            case 1:
                return PrinterConfig.getBusinessCount();
            case 2:
                return PrinterConfig.getCookerCount();
            case 3:
                return PrinterConfig.getCustomerCount();
            case 4:
                return PrinterConfig.getRiderCount();
        }
        // Reached only for type codes outside 1 to 4, so unknown types read as zero copies.
        return 0;
    }


    /**
     * Ensures that at least one receipt kind keeps a positive count: a positive count always
     * passes, and a zero count passes only if some other kind is still above zero. For example,
     * setting business (type 1) to 0 while cooker is 2 returns true at the cooker check, but with
     * every other count at 0 all four checks fail and the change is refused.
     */
    private boolean checkPrintCount(int count, int type) {
        if (PatchProxy.isSupport(new Object[]{count, type}, this, changeQuickRedirect, false, "81638c576fe699d8ada6d28946e6c43e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{count, type}, this, changeQuickRedirect, false, "81638c576fe699d8ada6d28946e6c43e");
        }
        // 可以设置，则返回true
        if (count > 0) {
            return true;
        }
        // 如果0个打印，有其他一个或多个，则该次打印可以设置0个，返回true
        if (type != 1 && PrinterConfig.getBusinessCount() > 0) {
            return true;
        }
        if (type != 2 && PrinterConfig.getCookerCount() > 0) {
            return true;
        }
        if (type != 3 && PrinterConfig.getCustomerCount() > 0) {
            return true;
        }
        if (type != 4 && PrinterConfig.getRiderCount() > 0) {
            return true;
        }
        // 所有打印数量都设置为0，则不可设置0个打印，返回false
        return false;
    }

    @OnClick(R.id.switch_device)
    public void switchDevice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6683e8fa4d65a19231187162d8bb1e61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6683e8fa4d65a19231187162d8bb1e61");
        } else {
            // With the print SDK enabled, the SDK opens its own Bluetooth device list; otherwise
            // the app's bonding screen is started.
            if (PrintSdkProxy.isPrintEnabled()) {
                PrintSDK.getInstance().openBluetoothList(this);
            } else {
                Intent intent = new Intent(this, BtBondActivity.class);
                // CLEAR_TOP reuses an existing BtBondActivity in the task and closes anything
                // above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs on every start, including a return from the device screens, so a newly chosen printer's
     * name is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        init();
    }

    private void init() {
        String printerName = PrinterNameResolver.getPrinterName(this);
        mPrinterName.setText(printerName);
    }

    private static final class ActivityHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;
        public WeakReference<PrinterSettingActivity> activityRef;

        public ActivityHandler(PrinterSettingActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "be04c2987b3cf62f1a8ea4357634aee2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "be04c2987b3cf62f1a8ea4357634aee2");
                return;
            }
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            // If the activity has been collected, the message is dropped and the countdown chain
            // stops.
            PrinterSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (message.what == MSG_PRINT_TEST) {
                // Trace from recursiveLen 5: the handler shows 4, 3, 2 and 1 on successive seconds
                // and re-posts each time; on the next message the value is 1, so the button is
                // re-enabled and the count reset to 5, about five seconds after the click.
                if (activity.recursiveLen > 1) {
                    activity.recursiveLen--;
                    activity.disableTestPrint(activity.recursiveLen);
                    sendMessageDelayed(obtainMessage(MSG_PRINT_TEST), 1000);
                } else {
                    activity.enableTestPrint();
                    activity.recursiveLen = COUNT_DOWN;
                }
            }
            super.handleMessage(message);
        }
    }

    @OnClick(R.id.test_button)
    public void testPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36f69f2606ba10364496544a860cd170", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36f69f2606ba10364496544a860cd170");
        } else {
            // The test is refused when nothing would print: in QS mode when the eleme count is 0,
            // otherwise when all four type counts are 0.
            if (PrinterConfig.isQsPrinter(this)) {
                if (PrinterConfig.getElemeCount(this) == 0) {
                    ToastUtils2.showToastById(PrinterSettingActivity.this, R.string.should_not_be_zero);
                    return;
                }
            } else {
                if (PrinterConfig.getBusinessCount() == 0
                        && PrinterConfig.getCookerCount() == 0
                        && PrinterConfig.getRiderCount() == 0
                        && PrinterConfig.getCustomerCount() == 0) {
                    ToastUtils2.showToastById(PrinterSettingActivity.this, R.string.should_not_be_zero);
                    return;
                }
            }
            SeedManager.getInstance().seedStore.saveLog("30000010", "print_test");
            // Print service start and countdown are independent; the button is re-enabled by the
            // timer, not by the print finishing.
            PrintTaskUtils.startPrintService(this);
            // Disabling the button stops a second click from starting another countdown chain
            // while recursiveLen is still counting down.
            disableTestPrint(COUNT_DOWN);
            Message message = mHandler.obtainMessage(MSG_PRINT_TEST);
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * The four preview handlers open the same route, passing previewType equal to the row's type
     * code and localTicketPreview set to true.
     */
    @OnClick(R.id.business_preview)
    public void goBusinessReceiptPreview() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview").putIntExtra("previewType", 1).putBooleanExtra("localTicketPreview", true).start(this);
    }

    @OnClick(R.id.kichen_preview)
    public void goCookerReceiptPreview() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview").putIntExtra("previewType", 2).putBooleanExtra("localTicketPreview", true).start(this);
    }

    @OnClick(R.id.logistics_preview)
    public void goRiderReceiptPreview() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview").putIntExtra("previewType", 4).putBooleanExtra("localTicketPreview", true).start(this);
    }

    @OnClick(R.id.customer_preview)
    public void goCustomerReceiptPreview() {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview").putIntExtra("previewType", 3).putBooleanExtra("localTicketPreview", true).start(this);
    }
}
