/*
 * Lets the user set how many copies of each receipt kind the Bluetooth printer prints, and run a
 * test print. onCreate requires a Bluetooth adapter and prepares and connects the printer through
 * OrderApi. initViews then wires plus and minus icons for four label types coded 1 business, 2
 * cooker, 3 customer and 4 rider, the same codes the preview screens receive. Each click reads the
 * stored count from PrinterConfig, stores the changed value if allowed and redraws that row from
 * storage. On a printer that PrinterConfig.isQsPrinter reports, only the customer row shows and it
 * edits the getElemeCount value instead. testPrinter starts the print service and a button
 * countdown that PrintTestHandler advances once a second through the shared recursiveLen counter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt.BtBondActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;

import java.lang.ref.WeakReference;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.printer.PrinterNameResolver;

/**
 * Every method, constructor and listener here opens with the same PatchProxy guard. When isSupport
 * answers true, the arguments go to accessDispatch and the local body is skipped. For methods with
 * a result, the dispatched value is unboxed and returned instead.
 */
public class PrinterSettingActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @InjectView(R.id.txt_printer_name)
    public TextView mPrinterName;

    /**
     * The four Fl views are whole receipt rows; initViews hides three of them on a Qs printer and
     * shows all four otherwise.
     */
    @InjectView(R.id.fl_bussiness_view)
    public View mFlBusinessView;

    @InjectView(R.id.fl_cooker_view)
    public View mFlCookerView;

    @InjectView(R.id.fl_rider_view)
    public View mFlRiderView;

    @InjectView(R.id.fl_customer_view)
    public View mFlCustomerView;

    /**
     * mTxtCooker and mKichenPages are the same kichen_pages view: initViews sets its caption
     * through mTxtCooker, and refreshKichen sets its colour through mKichenPages.
     */
    @InjectView(R.id.kichen_pages)
    public TextView mTxtCooker;

    @InjectView(R.id.kichen_pages)
    public TextView mKichenPages;
    /**
     * Each label type has the same four views: a Pages caption whose colour marks whether the
     * count is zero, Add and Delete icons that change the count by one, and a Number text showing
     * the stored count. The refresh methods keep all four in step with PrinterConfig.
     */
    @InjectView(R.id.business_pages)
    public TextView mBusinessPages;
    @InjectView(R.id.business_add)
    public ImageView mBusinessAdd;
    @InjectView(R.id.business_delete)
    public ImageView mBusinessDelete;
    @InjectView(R.id.business_number)
    public TextView mBusinessNumber;
    @InjectView(R.id.kichen_add)
    public ImageView mKichenAdd;

    @InjectView(R.id.kichen_delete)
    public ImageView mKichenDelete;
    @InjectView(R.id.kichen_number)
    public TextView mKichenNumber;

    @InjectView(R.id.logistics_pages)
    public TextView mLogisticsPages;
    @InjectView(R.id.logistics_add)
    public ImageView mLogisticsAdd;

    @InjectView(R.id.logistics_delete)
    public ImageView mLogisticsDelete;
    @InjectView(R.id.logistics_number)
    public TextView mLogisticsNumber;

    @InjectView(R.id.customer_pages)
    public TextView mCustomerPages;
    @InjectView(R.id.customer_add)
    public ImageView mCustomerAdd;

    @InjectView(R.id.customer_delete)
    public ImageView mCustomerDelete;
    @InjectView(R.id.customer_number)
    public TextView mCustomerNumber;

    /**
     * While a test print runs, the button is disabled and its text counts down from COUNT_DOWN;
     * enableTestPrint restores it.
     */
    @InjectView(R.id.btn_printer_setting_test)
    public Button mTestButton;

    /**
     * The only what value PrintTestHandler acts on; each such message is a one-second tick.
     */
    private static final int MSG_PRINT_TEST = 0x01;
    /**
     * The number shown first on the test button and the value recursiveLen is reset to after every
     * countdown, so a countdown lasts about this many seconds.
     */
    private static final int COUNT_DOWN = 5;

    /**
     * Advances the test-print countdown one tick per message. It holds the activity only through a
     * WeakReference, so a pending delayed message does not keep a closed activity reachable. Once
     * the activity is collected, the tick is dropped and no further message is posted.
     */
    private static final class PrintTestHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        private WeakReference<PrinterSettingActivity> activityRef;

        public PrintTestHandler(PrinterSettingActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "2e1e07691e6706c48e837cde31c33ade", 4611686018427387904L, new Class[]{PrinterSettingActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "2e1e07691e6706c48e837cde31c33ade", new Class[]{PrinterSettingActivity.class}, Void.TYPE);
            } else {
                activityRef = new WeakReference<PrinterSettingActivity>(activity);
            }
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "b28c8fe004069a14cc4c5bb4c61e93e3", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "b28c8fe004069a14cc4c5bb4c61e93e3", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            PrinterSettingActivity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_PRINT_TEST: {
                    // Trace after a test starts: recursiveLen is 5 and the button shows 5. The
                    // first tick lowers it to 4, shows 4 and posts the next tick 1000 ms later;
                    // later ticks show 3, 2 and 1. The tick that finds 1 takes the else branch and
                    // re-enables the button about 5 s after the click. Each tick posts at most one
                    // successor, so one chain runs at a time.
                    if (activity.recursiveLen > 1) {
                        activity.recursiveLen--;
                        activity.disableTestPrint(activity.recursiveLen);
                        Message message = obtainMessage(MSG_PRINT_TEST);
                        sendMessageDelayed(message, 1000);
                    } else {
                        activity.enableTestPrint();
                        // Resetting here lets the next test start from COUNT_DOWN again; the
                        // constructor sets the same starting value for the first test.
                        activity.recursiveLen = COUNT_DOWN;
                    }
                    break;
                }
            }
            // Messages with any other what value skip the switch and only reach this base call.
            super.handleMessage(msg);
        }
    }

    /**
     * Created in the constructor with the no-argument Handler constructor, so it binds to the
     * looper of the thread that constructs the activity, where its ticks then run.
     */
    private Handler mHandler;

    /**
     * Set in onCreate from BluetoothAdapter.getDefaultAdapter; null means the device reports no
     * adapter.
     */
    public BluetoothAdapter mBtAdapter;

    /**
     * Gives recursiveLen its starting value and creates the handler before any click can start a
     * countdown; neither step depends on the layout.
     */
    public PrinterSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b1ed5e53f7ba3d641821d32d36a009", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b1ed5e53f7ba3d641821d32d36a009", new Class[0], Void.TYPE);
        } else {
            recursiveLen = COUNT_DOWN;
            mHandler = new PrintTestHandler(this);
        }
    }

    /**
     * Countdown state shared with PrintTestHandler, which reads and decrements this field directly
     * and resets it to COUNT_DOWN when the countdown ends. Values run from COUNT_DOWN down to 1.
     */
    private int recursiveLen;

    // 显示打印测试状态
    private void disableTestPrint(int countdown) {
        // Receives 5 from testPrinter, then 4 down to 1 from the handler. Disabling the button
        // also means its click cannot start a second countdown while one is running.
        if (PatchProxy.isSupport(new Object[]{new Integer(countdown)}, this, changeQuickRedirect, false, "3ee8bb521320e65d5baedfc3e6b2c0d6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(countdown)}, this, changeQuickRedirect, false, "3ee8bb521320e65d5baedfc3e6b2c0d6", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mTestButton.setEnabled(false);
            mTestButton.setText(countdown + " 打印中...");
        }
    }

    // 打印测试结束恢复状态
    private void enableTestPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "077e08d8fb8b43532bfd8ff3c6b92bc5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "077e08d8fb8b43532bfd8ff3c6b92bc5", new Class[0], Void.TYPE);
        } else {
            // Called by the handler on the tick that finds recursiveLen at 1; restores the default
            // label and clickability.
            mTestButton.setEnabled(true);
            mTestButton.setText("打印测试");
        }
    }

    /**
     * Order matters: setContentView must precede ButterKnife.inject so the views exist to be
     * found, and initViews runs last because it uses the injected fields. savedInstanceState goes
     * only to the superclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a2b4ce430670b8103e9eaf8705702677", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a2b4ce430670b8103e9eaf8705702677", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_setting);

        ButterKnife.inject(this);

        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter a toast is shown and finish is called; finish only asks the activity
        // to close, so the printer setup and initViews below still run in this call.
        if (mBtAdapter == null) {
            showToast("蓝牙不可用");
            finish();
        }

        // The printer is first initialised with this activity. connectPrinter is called only when
        // OrderApi reports no connection, so an already connected printer is left as it is.
        OrderApi.getPrint().initPrinter(this);
        if (!OrderApi.getPrint().isPrinterConnected()) {
            OrderApi.getPrint().connectPrinter();
        }
        initViews();
    }

    /*
     * 变更设置界面显示
     * */
    private void initViews() {
        // Runs once from onCreate. It sets row visibility by printer kind, the cooker caption by
        // pickup mode, each row's starting number and the eight add and delete listeners.
        // refreshAll then redraws all four rows from stored counts, replacing the numbers set
        // here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c17ad6c301f8b1bc3408b29e8da74a48", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c17ad6c301f8b1bc3408b29e8da74a48", new Class[0], Void.TYPE);
        } else {
            // On a Qs printer only the customer row remains; the other rows use GONE rather than
            // INVISIBLE, so they take no space.
            if (PrinterConfig.isQsPrinter(this)) {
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

            // Pickup mode changes only the caption of the cooker row; its counts, listeners and
            // type code 2 stay the same.
            if (RestaurantConfig.isPickupMode()) {
                mTxtCooker.setText(getResources().getString(R.string.picker_receipt));
            } else {
                mTxtCooker.setText(getResources().getString(R.string.cooker_receipt));
            }

            mBusinessNumber.setText(String.valueOf(getPrintTypeCount(1)));
            mBusinessAdd.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f30589b4c8c6bfbece2c997954a8d77b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f30589b4c8c6bfbece2c997954a8d77b", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Adding always passes checkPrintCount because the new count is positive;
                        // the upper limit of 4 comes only from refreshBusines disabling the add
                        // icon. Example: a stored 2 becomes 3, refresh(1) redraws and the icon
                        // stays enabled; at 4 the icon is disabled.
                        int newCount = getPrintTypeCount(1) + 1;
                        setPrintCount(newCount, 1);
                        refresh(1);
                    }
                }
            });
            mBusinessDelete.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f1cb109f9cb20628590e2df5ecd6e8e8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f1cb109f9cb20628590e2df5ecd6e8e8", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Example: with business at 1 and every other type at 0, newCount is 0.
                        // checkPrintCount rejects it, so a toast shows and 1 is kept. refresh(1)
                        // still runs and redraws the unchanged value.
                        int newCount = getPrintTypeCount(1) - 1;
                        setPrintCount(newCount, 1);
                        refresh(1);
                    }
                }
            });

            mKichenNumber.setText(String.valueOf(getPrintTypeCount(2)));
            mKichenAdd.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f9176654951d8c8bc71507dd269dd27d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f9176654951d8c8bc71507dd269dd27d", new Class[]{View.class}, Void.TYPE);
                    } else {
                        int newCount = getPrintTypeCount(2) + 1;
                        setPrintCount(newCount, 2);
                        refresh(2);
                    }
                }
            });
            mKichenDelete.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b38c2327aca5a1894d0dfe1f41026278", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b38c2327aca5a1894d0dfe1f41026278", new Class[]{View.class}, Void.TYPE);
                    } else {
                        int newCount = getPrintTypeCount(2) - 1;
                        setPrintCount(newCount, 2);
                        refresh(2);
                    }
                }
            });

            // Rider and logistics use type code 4, not 3.
            mLogisticsNumber.setText(String.valueOf(getPrintTypeCount(4)));
            mLogisticsAdd.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "54d90b7d0ea178887c7dc1c787c3dcc6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "54d90b7d0ea178887c7dc1c787c3dcc6", new Class[]{View.class}, Void.TYPE);
                    } else {
                        int newCount = getPrintTypeCount(4) + 1;
                        setPrintCount(newCount, 4);
                        refresh(4);
                    }
                }
            });
            mLogisticsDelete.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "43a559bfedf6a2318e553fa762ed8bc1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "43a559bfedf6a2318e553fa762ed8bc1", new Class[]{View.class}, Void.TYPE);
                    } else {
                        int newCount = getPrintTypeCount(4) - 1;
                        setPrintCount(newCount, 4);
                        refresh(4);
                    }
                }
            });

            // Shows the plain customer count even on a Qs printer; refreshAll at the end replaces
            // this text with the count refreshCustomer chooses.
            mCustomerNumber.setText(String.valueOf(getPrintTypeCount(3)));
            mCustomerAdd.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a78e4e8d49eb456c28017c22848574d1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a78e4e8d49eb456c28017c22848574d1", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // On a Qs printer the customer row edits the getElemeCount value directly
                        // through PrinterConfig and skips checkPrintCount. On other printers it
                        // goes through setPrintCount with code 3, like the other rows. refresh(3)
                        // redraws from whichever value was changed.
                        int newCount = (PrinterConfig.isQsPrinter(PrinterSettingActivity.this) ? PrinterConfig.getElemeCount(PrinterSettingActivity.this) : getPrintTypeCount(3)) + 1;
                        if (PrinterConfig.isQsPrinter(PrinterSettingActivity.this)) {
                            PrinterConfig.setElemeCount(PrinterSettingActivity.this, newCount);
                        } else {
                            setPrintCount(newCount, 3);
                        }
                        refresh(3);
                    }
                }
            });
            mCustomerDelete.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "c608404577e2d9b7d86a33b91efad954", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "c608404577e2d9b7d86a33b91efad954", new Class[]{View.class}, Void.TYPE);
                    } else {
                        int newCount = (PrinterConfig.isQsPrinter(PrinterSettingActivity.this) ? PrinterConfig.getElemeCount(PrinterSettingActivity.this) : getPrintTypeCount(3)) - 1;
                        if (PrinterConfig.isQsPrinter(PrinterSettingActivity.this)) {
                            // A Qs count may not reach 0: with getElemeCount at 1, newCount 0 is
                            // refused with the same toast and 1 is kept. This matches testPrinter,
                            // which refuses a Qs test when that count is 0.
                            if (newCount > 0) {
                                PrinterConfig.setElemeCount(PrinterSettingActivity.this, newCount);
                            } else {
                                Toast.makeText(PrinterSettingActivity.this, R.string.should_not_be_zero, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            setPrintCount(newCount, 3);
                        }
                        refresh(3);
                    }
                }
            });

            refreshAll();
        }
    }

    /**
     * Redraws every row from PrinterConfig, including the rows that initViews has hidden on a Qs
     * printer.
     */
    private void refreshAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1382b02005bfdce479c9c6549aa8f1a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1382b02005bfdce479c9c6549aa8f1a9", new Class[0], Void.TYPE);
        } else {
            refreshBusines();
            refreshKichen();
            refreshLogistic();
            refreshCustomer();
        }
    }

    /**
     * Stores newCount for the type only when checkPrintCount accepts it; otherwise the old value
     * stays and the should_not_be_zero toast appears. Callers refresh the row either way.
     */
    private void setPrintCount(int newCount, int labelType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newCount), new Integer(labelType)}, this, changeQuickRedirect, false, "ba88ae3ac2d30056352b7f5ad25649aa", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newCount), new Integer(labelType)}, this, changeQuickRedirect, false, "ba88ae3ac2d30056352b7f5ad25649aa", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            if (checkPrintCount(newCount, labelType)) {
                setPrintTypeCount(newCount, labelType);
            } else {
                Toast.makeText(PrinterSettingActivity.this, R.string.should_not_be_zero, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A count of 0 hides the number and delete icon and colours the caption with
     * pages_text_invalide; any other count shows both, with pages_text_valide. The add icon is
     * disabled exactly at 4. Example: 4 shows the number with delete visible and add disabled; 0
     * leaves only the greyed caption and add.
     */
    private void refreshBusines() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5154a95a227d8e5e6852c57131e1ea73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5154a95a227d8e5e6852c57131e1ea73", new Class[0], Void.TYPE);
        } else {
            int count = PrinterConfig.getBusinessCount();
            mBusinessNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mBusinessDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            int textColorId = count == 0 ? R.color.pages_text_invalide : R.color.pages_text_valide;
            mBusinessPages.setTextColor(getResources().getColor(textColorId));
            mBusinessAdd.setEnabled(!(count == 4));
            mBusinessNumber.setText(String.valueOf(count));
        }
    }

    /**
     * Same rules as refreshBusines, for the cooker count; the caption colour is set through
     * mKichenPages.
     */
    private void refreshKichen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "681284b63063ca9c83f24f7a19703d19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "681284b63063ca9c83f24f7a19703d19", new Class[0], Void.TYPE);
        } else {
            int count = PrinterConfig.getCookerCount();
            mKichenNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mKichenDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            int textColorId = count == 0 ? R.color.pages_text_invalide : R.color.pages_text_valide;
            mKichenPages.setTextColor(getResources().getColor(textColorId));
            mKichenAdd.setEnabled(!(count == 4));
            mKichenNumber.setText(String.valueOf(count));
        }
    }

    /**
     * Same rules, for the rider count, type code 4.
     */
    private void refreshLogistic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "823af99ed39e074ef0c6573c0278c7d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "823af99ed39e074ef0c6573c0278c7d5", new Class[0], Void.TYPE);
        } else {
            int count = PrinterConfig.getRiderCount();
            mLogisticsNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mLogisticsDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            int textColorId = count == 0 ? R.color.pages_text_invalide : R.color.pages_text_valide;
            mLogisticsPages.setTextColor(getResources().getColor(textColorId));
            mLogisticsAdd.setEnabled(!(count == 4));
            mLogisticsNumber.setText(String.valueOf(String.valueOf(count)));
        }
    }

    /**
     * Same rules, except that on a Qs printer the count is getElemeCount, the value the customer
     * buttons write there, instead of the customer count.
     */
    private void refreshCustomer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec0b76ddb9144aade1e58c48830cf8b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec0b76ddb9144aade1e58c48830cf8b0", new Class[0], Void.TYPE);
        } else {
            int count;
            if (PrinterConfig.isQsPrinter(this)) {
                count = PrinterConfig.getElemeCount(PrinterSettingActivity.this);
            } else {
                count = PrinterConfig.getCustomerCount();
            }
            mCustomerNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mCustomerDelete.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            int textColorId = count == 0 ? R.color.pages_text_invalide : R.color.pages_text_valide;
            mCustomerPages.setTextColor(getResources().getColor(textColorId));
            mCustomerAdd.setEnabled(!(count == 4));
            mCustomerNumber.setText(String.valueOf(count));
        }
    }

    /**
     * Redraws one row by type code: 1 business, 2 kitchen, 3 customer, 4 logistics; any other code
     * redraws nothing.
     */
    private void refresh(int labelType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(labelType)}, this, changeQuickRedirect, false, "e4d79e3920f12012b6c66a3a0dec7b22", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(labelType)}, this, changeQuickRedirect, false, "e4d79e3920f12012b6c66a3a0dec7b22", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (labelType) {
            case 1: {
                refreshBusines();
                break;
            }
            case 2: {
                refreshKichen();
                break;
            }
            case 3: {
                refreshCustomer();
                break;
            }
            case 4: {
                refreshLogistic();
                break;
            }
        }
    }

    /**
     * Writes the count for codes 1 to 4 into PrinterConfig with the same mapping; other codes are
     * ignored. The caller setPrintCount checks the value through checkPrintCount before it reaches
     * here.
     */
    private void setPrintTypeCount(int newCount, int labelType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(newCount), new Integer(labelType)}, this, changeQuickRedirect, false, "d5c9eb8b73123315f517e7198fa8ab48", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(newCount), new Integer(labelType)}, this, changeQuickRedirect, false, "d5c9eb8b73123315f517e7198fa8ab48", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (labelType) {
            case 1: {
                PrinterConfig.setBusinessCount(newCount);
                break;
            }
            case 2: {
                PrinterConfig.setCookerCount(newCount);
                break;
            }
            case 3: {
                PrinterConfig.setCustomerCount(newCount);
                break;
            }
            case 4: {
                PrinterConfig.setRiderCount(newCount);
                break;
            }
        }
    }

    /**
     * Reads the stored count for codes 1 to 4 and returns 0 for any other code; code 3 is always
     * the plain customer count, never getElemeCount.
     */
    private int getPrintTypeCount(int labelType) {
        int count = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(labelType)}, this, changeQuickRedirect, false, "06e747138d28e076e01335b9f7fc11da", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            count = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(labelType)}, this, changeQuickRedirect, false, "06e747138d28e076e01335b9f7fc11da", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else {
            switch (labelType) {
                case 1: {
                    count = PrinterConfig.getBusinessCount();
                    break;
                }
                case 2: {
                    count = PrinterConfig.getCookerCount();
                    break;
                }
                case 3: {
                    count = PrinterConfig.getCustomerCount();
                    break;
                }
                case 4: {
                    count = PrinterConfig.getRiderCount();
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Keeps at least one receipt kind printing: a change is accepted when newCount is positive or
     * when another type still has a count above 0. Each labelType != test skips the row being
     * changed. Example: lowering business to 0 with cooker at 2 passes at the cooker test; with
     * cooker and the others at 0, every branch fails and false is returned. The getElemeCount
     * value is not consulted.
     */
    private boolean checkPrintCount(int newCount, int labelType) {
        boolean canChangeCount = false;
        if (PatchProxy.isSupport(new Object[]{newCount, labelType}, this, changeQuickRedirect, false, "c518029719d83130805b432b8c2640f0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            canChangeCount = ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(newCount), new Integer(labelType)}, this, changeQuickRedirect, false, "c518029719d83130805b432b8c2640f0", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else {
            if (newCount > 0) {
                canChangeCount = true;
            } else if (labelType != 1 && PrinterConfig.getBusinessCount() > 0) {
                canChangeCount = true;
            } else if (labelType != 2 && PrinterConfig.getCookerCount() > 0) {
                canChangeCount = true;
            } else if (labelType != 3 && PrinterConfig.getCustomerCount() > 0) {
                canChangeCount = true;
            } else if (labelType != 4 && PrinterConfig.getRiderCount() > 0) {
                canChangeCount = true;
            }
        }
        return canChangeCount;
    }

    /**
     * Opens BtBondActivity to pick another printer. With FLAG_ACTIVITY_CLEAR_TOP, if an instance
     * is already in this task, the activities above it are closed instead of another copy being
     * stacked.
     */
    @OnClick(R.id.txt_switch_device)
    public void switchDevice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f8a4bc45473aa3d6adf912232016c7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f8a4bc45473aa3d6adf912232016c7a", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, BtBondActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Runs on every start, not only after creation, so the printer name is read again when the
     * user comes back, for instance from BtBondActivity after switching device.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "487c1b7a5f17ff9635fb173804c0e36b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "487c1b7a5f17ff9635fb173804c0e36b", new Class[0], Void.TYPE);
        } else {
            super.onStart();

            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f09b81f752d45c2a550256bfaa0844a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f09b81f752d45c2a550256bfaa0844a", new Class[0], Void.TYPE);
        } else {
            mPrinterName.setText(PrinterNameResolver.getPrinterName(this));
        }
    }

    /**
     * Refuses to print when nothing would come out. A Qs printer needs a nonzero getElemeCount,
     * and any other printer needs at least one of the four counts above 0; otherwise a toast shows
     * and nothing starts. After that check it records the event, starts the print service and
     * begins the countdown, showing 5 at once with the first tick 1000 ms later.
     */
    @OnClick(R.id.btn_printer_setting_test)
    public void testPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7a00db467c4f273dfc0cfad5c483251", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7a00db467c4f273dfc0cfad5c483251", new Class[0], Void.TYPE);
        } else {
            if (PrinterConfig.isQsPrinter(this)) {
                if (PrinterConfig.getElemeCount(this) == 0) {
                    Toast.makeText(PrinterSettingActivity.this, R.string.should_not_be_zero, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (PrinterConfig.getBusinessCount() == 0 && PrinterConfig.getCookerCount() == 0 && PrinterConfig.getRiderCount() == 0 && PrinterConfig.getCustomerCount() == 0) {
                    Toast.makeText(PrinterSettingActivity.this, R.string.should_not_be_zero, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            EventTracker.trackEvent("30000010", "print_test");

            PrintTaskUtils.startPrintService(this);

            disableTestPrint(COUNT_DOWN);
            Message message = mHandler.obtainMessage(MSG_PRINT_TEST);
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Opens PreViewActivity with previewType 1, the business code used by the count methods.
     */
    @OnClick(R.id.business_labels)
    public void goBusinessReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9854bb7954fe4a23407c30e8a3bb7b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9854bb7954fe4a23407c30e8a3bb7b1", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, PreViewActivity.class);
            intent.putExtra("previewType", 1);
            startActivity(intent);
        }
    }

    /**
     * Cooker preview, type code 2.
     */
    @OnClick(R.id.kichen_labels)
    public void goCookerReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cefe2594a1b9fd38f130afade79d9ea6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cefe2594a1b9fd38f130afade79d9ea6", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, PreViewActivity.class);
            intent.putExtra("previewType", 2);
            startActivity(intent);
        }
    }

    /**
     * The rider preview uses code 4, matching refresh and the count setters.
     */
    @OnClick(R.id.logistics_labels)
    public void goRiderReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c87d45ef28e66c487f1422dcaf07f91d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c87d45ef28e66c487f1422dcaf07f91d", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, PreViewActivity.class);
            intent.putExtra("previewType", 4);
            startActivity(intent);
        }
    }

    /**
     * Customer preview, type code 3.
     */
    @OnClick(R.id.customer_labels)
    public void goCustomerReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b5be114b16024d3a4ec4bedc4d7f36a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b5be114b16024d3a4ec4bedc4d7f36a", new Class[0], Void.TYPE);
        } else {
            Intent intent = new Intent(this, PreViewActivity.class);
            intent.putExtra("previewType", 3);
            startActivity(intent);
        }
    }
}
