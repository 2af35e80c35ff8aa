/*
 * Shows the printer settings screen: a list made of the connected Bluetooth printer and the GPRS
 * printers fetched from the server, a template section, and two web links for printer help and
 * purchase. On each start it requests the GPRS list, the template config types and the helper
 * URLs, then rebuilds the list through updatePrinterView; Bluetooth adapter broadcasts and the
 * app's local connect and disconnect broadcasts trigger the same rebuild. mGprsPrinterInfoList is
 * the shared state that fetching, unbinding and the limit check in addMtPrinter read or change. On
 * post-resume the saved printer config is loaded off the main thread, handed to the template
 * controller and may trigger a one-time QR code hint dialog. Both receivers registered in onCreate
 * are unregistered in onDestroy.
 */
package com.sankuai.wme.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.connect.PrintPreferences;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.wme.AppRouter;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.CommonActionBar;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.order.api.OrderGuideApi;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.api.GetTemplateConfigType;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.printer.api.PrinterService;
import com.sankuai.wme.printer.api.data.PrinterHelperData;
import com.sankuai.wme.printer.bt.BtBondActivity;
import com.sankuai.wme.printer.controller.BtPrinterViewItem;
import com.sankuai.wme.printer.controller.MtPrinterViewItem;
import com.sankuai.wme.printer.controller.PrintSettingController;
import com.sankuai.wme.printer.controller.PrinterViewController;
import com.sankuai.wme.printer.controller.TemplateController;
import com.sankuai.wme.printer.data.PrinterConfigData;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ActionBarBackListener;
import com.sankuai.wme.utils.LogUtil2;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the PrinterActionListener for the printer list, so add, unbind and edit actions from the
 * list items come back to the methods here.
 */
public class PrintSettingWaiMaiActivity extends BaseActivity implements PrinterViewController.PrinterActionListener {
    public static final String TAG = "PrintSettingWaiMaiActivity";
    /**
     * Read by every PatchProxy.isSupport check below; when that check succeeds, the call is
     * dispatched through PatchProxy and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public PrinterViewController mPrinterViewController;    // 打印机设置控制类
    public TemplateController mTemplateController;    // 模版控制类
    /**
     * Stays null if Privacy.createBluetoothAdapter throws; addBtPrinter then shows the
     * no-Bluetooth toast, and checkConnect passes the null on to the hasDefaultDevice checks.
     */
    public MtBluetoothAdapter mBtAdapter;
    /**
     * Null until the first successful GPRS list fetch; while null, updatePrinterView adds no GPRS
     * items and addMtPrinter counts zero printers. Unbinding removes entries from this list in
     * place.
     */
    public ArrayList<GPRSPrinterInfo> mGprsPrinterInfoList;
    /**
     * Defaults for the two web links until the printer helper request replaces both; the click
     * listeners read the fields at click time, so a later response takes effect without
     * registering the listeners again.
     */
    public String mPrinterInstallDespUrl = "https://shop.example/v2/feature/NiMXIRy9O7";
    public String mPrinterBuyUrl = "https://shop.example/v2/feature/zX0cLxylyw";
    public static final String KEY_PRINT_HINT_NOT_SHOWED = "key_print_hint_not_showed";    // 二维码打印问题

    /**
     * Passed to Privacy.createBluetoothAdapter when the adapter is created in onCreate.
     */
    public static final String PRIVACY_TOKEN = "YOUR_PRIVACY_TOKEN";

    /**
     * Holds the latest config load started in onPostResume so the next resume or onDestroy can
     * cancel it.
     */
    private Subscription mConfigSubscription;

    static {
        Paladin.trace("6165638b1021d69c1ff4d560e60212e8");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        setContentView(Paladin.trace(R.layout.activity_print_setting_new));
        // The controllers are handed views found in the inflated layout, so they must be created
        // after setContentView.
        mPrinterViewController = new PrinterViewController(this, findViewById(R.id.printer_container), this);
        mTemplateController = new TemplateController(this, findViewById(R.id.ll_print_template));

        // 配置ActionBar
        CommonActionBar mActionBar = (CommonActionBar) findViewById(R.id.common_action_bar);
        mActionBar.setBackBtnOnClickListener(new ActionBarBackListener() {
            @Override
            public final void onBackClick(View v) {
                finish();
            }
        });
        mActionBar.setActionBarTitleToCenter();


        // 已购打印机使用说明
        findViewById(R.id.ll_printer_install_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", mPrinterInstallDespUrl).launch(PrintSettingWaiMaiActivity.this);
            }
        });

        // 购买打印机
        findViewById(R.id.ll_purchase_printer).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", mPrinterBuyUrl).launch(PrintSettingWaiMaiActivity.this);
            }
        });

        // Exceptions and errors from adapter creation are both caught so the screen still opens;
        // mBtAdapter then stays null.
        try {
            mBtAdapter = Privacy.createBluetoothAdapter(PRIVACY_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
        //注册蓝牙系统广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // System broadcast registered for the whole activity lifetime and paired with
        // unregisterReceiver in onDestroy.
        registerReceiver(mBluetoothReceiver, intentFilter);

        //注册本地广播
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        intentFilter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        // In-app broadcasts go through LocalBroadcastManager and must be unregistered on the same
        // manager, as onDestroy does.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter2);
        OrderGuideApi.handleGuideIntent(this.getIntent(), "14", getNetWorkTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The requests run asynchronously, so the updatePrinterView call right after draws the
        // list from the data already held (no GPRS items on the first start) and shows the current
        // Bluetooth state at once; the GPRS callback redraws when the fresh list arrives.
        initData();
        updatePrinterView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBluetoothReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        // Cancels a config load that is still running so its callback does not reach the destroyed
        // activity's views.
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
    }

    private void initData() {
        // Three independent requests are sent, each tagged with getNetWorkTag(); only the GPRS
        // list request drives the progress indicator, and both of its callbacks hide it.
        showProgress(getString(R.string.loading));
        PrinterApi.getGprsPrinterList(new ResponseCallback<BaseResponse<ArrayList<GPRSPrinterInfo>>>() {
            @Override
            public final void onSuccess(BaseResponse<ArrayList<GPRSPrinterInfo>> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "1334b7e2e97f3b496b74f66d7a213882", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "1334b7e2e97f3b496b74f66d7a213882");
                    return;
                }
                hideProgress();
                // A null response or null data leaves the previous list and view unchanged; only a
                // non-null list replaces mGprsPrinterInfoList and redraws.
                if (baseResponse != null && baseResponse.data != null) {
                    ArrayList<GPRSPrinterInfo> printers = baseResponse.data;
                    mGprsPrinterInfoList = printers;
                    updatePrinterView();
                }
            }

            @Override
            public final void onError(@NonNull ErrorResponse<BaseResponse<ArrayList<GPRSPrinterInfo>>> errorBean) {
                if (PatchProxy.isSupport(new Object[]{errorBean}, this, changeQuickRedirect, false, "fd3635126f68175e850447e4d7630643", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorBean}, this, changeQuickRedirect, false, "fd3635126f68175e850447e4d7630643");
                    return;
                }
                // The base callback's error handling runs before the progress indicator is hidden.
                super.onError(errorBean);
                hideProgress();
            }
        }, getNetWorkTag());

        // No error callback is overridden for the template types, so a failed request leaves the
        // template section as it was.
        WMNetwork.request(WMNetwork.getService(GetTemplateConfigType.class).get(), new ResponseCallback<BaseResponse<GetTemplateConfigType.TemplateConfigInfo>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<GetTemplateConfigType.TemplateConfigInfo> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "739399aee8c04eb7cf69afe0de39ea9f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "739399aee8c04eb7cf69afe0de39ea9f");
                    return;
                }
                if (baseResponse != null && baseResponse.data != null) {
                    mTemplateController.showTemplateConfigTypes(baseResponse.data);
                }
            }
        }, getNetWorkTag());

        WMNetwork.request(WMNetwork.getService(PrinterService.class).getPrinterHelper(), new ResponseCallback<BaseResponse<PrinterHelperData>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<PrinterHelperData> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "de632d9d89484a65e8557a6f1a3cbd0c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "de632d9d89484a65e8557a6f1a3cbd0c");
                    return;
                }
                // Both URLs are replaced together whenever data is present.
                if (baseResponse.data != null) {
                    mPrinterInstallDespUrl = baseResponse.data.printerInstallUrl;
                    mPrinterBuyUrl = baseResponse.data.printerBuyUrl;
                }
            }
        }, getNetWorkTag());
    }

    // 更新打印机列表
    private void updatePrinterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8b5c006be41db598fa92fcbc446cba0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8b5c006be41db598fa92fcbc446cba0");
            return;
        }
        // The item list is rebuilt from scratch on every call: the Bluetooth item first when
        // checkConnect holds, then one item per GPRS printer in list order. For example a
        // connected Bluetooth printer plus two GPRS printers gives three items, the GPRS ones
        // built with indexes 0 and 1.
        List<PrintSettingController> printerItems = new ArrayList<>();
        if (checkConnect()) {
            printerItems.add(new BtPrinterViewItem(this));
        }
        if (mGprsPrinterInfoList != null) {
            for (int i = 0; i < mGprsPrinterInfoList.size(); i++) {
                GPRSPrinterInfo gprsPrinterInfo = mGprsPrinterInfoList.get(i);
                // Each item gets its index in mGprsPrinterInfoList and this activity as its
                // listener; disconnectMtPrinter later removes from the same list by position.
                printerItems.add(new MtPrinterViewItem(this, gprsPrinterInfo, i, this));
            }
        }
        mPrinterViewController.setItems(printerItems);
    }

    /**
     * Reports a usable Bluetooth printer only when a default device is saved and the queue's
     * Bluetooth state equals 3; the print SDK switch decides whether the SDK's preferences and
     * queue or this module's PrinterConfig and PrintQueue are asked.
     */
    private boolean checkConnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac187a26ff623b0a9256439537c91b0b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac187a26ff623b0a9256439537c91b0b");
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            // The fully qualified name is needed because the imported PrintQueue refers to this
            // module's own queue class.
            return PrintPreferences.hasDefaultDevice(this, mBtAdapter) && com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().getBtServiceState() == 3;
        } else {
            return PrinterConfig.hasDefaultDevice(this, mBtAdapter) && PrintQueue.getInstance().getState() == 3;
        }
    }

    @Override
    public void addBtPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1dc1d8f4d7ff2ee4d916ed20fb16a529", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dc1d8f4d7ff2ee4d916ed20fb16a529");
            return;
        }
        // Three outcomes: no adapter gives a toast, a disabled adapter asks the system to enable
        // Bluetooth, and an enabled one opens the connect or pairing screen.
        if (mBtAdapter == null) {
            showToast(R.string.error_no_bluetooth);
        } else {
            if (!mBtAdapter.isEnabled()) {
                try {
                    // The enable request is started with request code 100; the toast is shown
                    // right after the system prompt is launched.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
                    showToast(R.string.print_opening);
                } catch (Exception e) {
                    showToast(R.string.print_open_failed);
                    LogUtil2.report(e);
                    // In debug builds the failure is rethrown after reporting so it surfaces as a
                    // crash; other builds only show the toast and report it.
                    if (AppEnv.isDebugMode()) {
                        throw e;
                    }
                }
            } else {
                SeedManager.getInstance().seedStore.saveLog("30000007", "printer_status");
                // The same print SDK switch as in checkConnect picks between the router page and
                // BtBondActivity, so the two checks must stay in step.
                if (PrintSdkProxy.isPrintEnabled()) {
                    AppRouter.getInstance().route("bluetooth_printer_connect").start(this);
                } else {
                    startActivity(new Intent(PrintSettingWaiMaiActivity.this, BtBondActivity.class));
                }
            }
        }
    }

    @Override
    public void addMtPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9d4b18407f130537b38636a205ec126", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9d4b18407f130537b38636a205ec126");
            return;
        }
        // A null list counts as zero printers; with 4 bound the add page opens, with 5 or more the
        // limit toast shows instead.
        if ((mGprsPrinterInfoList == null ? 0 : mGprsPrinterInfoList.size()) < 5) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/printer/gprs/add").launch(this);
        } else {
            ToastUtils.show(this, "示例打印机绑定个数不能超过5");
        }
    }

    /**
     * 解绑打印机
     *
     * @param gprsPrinter GPRS打印机
     */
    @Override
    public void disconnectMtPrinter(GPRSPrinterInfo gprsPrinter, final int position) {
        if (PatchProxy.isSupport(new Object[]{gprsPrinter, new Integer(position)}, this, changeQuickRedirect, false, "63dd1507f97393dfb7205c706b4a9ec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{gprsPrinter, new Integer(position)}, this, changeQuickRedirect, false, "63dd1507f97393dfb7205c706b4a9ec7");
            return;
        }
        // A null printer returns before the progress indicator is shown, so there is nothing to
        // hide.
        if (gprsPrinter == null) {
            return;
        }
        showProgress("请稍后");
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                hideProgress();
                // The position is checked against the current size because onStart may have
                // replaced the list while the delete was in flight; for example position 2 with a
                // two-entry list skips the removal and leaves the view unchanged.
                if (mGprsPrinterInfoList != null && mGprsPrinterInfoList.size() > position) {
                    mGprsPrinterInfoList.remove(position);
                    updatePrinterView();
                }
            }

            @Override
            public void onError(@NonNull ErrorResponse<BaseResponse<JSONObject>> responseErrorBean) {
                super.onError(responseErrorBean);
                hideProgress();
            }
        };
        // The server call is keyed by the device number, while the local removal uses the list
        // position.
        PrinterApi.deleteGprsPrinter(getNetWorkTag(), callback, gprsPrinter.device_number);
    }

    @Override
    public void editPrintContent(PrintSettingController printSettingController) {
        if (PatchProxy.isSupport(new Object[]{printSettingController}, this, changeQuickRedirect, false, "25c87d8b05fc2f390f21001753da8e05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{printSettingController}, this, changeQuickRedirect, false, "25c87d8b05fc2f390f21001753da8e05");
            return;
        }
        // Closing the dialog by any path rebuilds the printer list so the edited settings show on
        // the items.
        SettingPrintContentDialog mPrintContentDialog = new SettingPrintContentDialog(this, printSettingController);
        mPrintContentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updatePrinterView();
            }
        });
        mPrintContentDialog.show();
    }

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the connect and disconnect actions registered in onCreate are handled, and each
            // causes a full rebuild.
            if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected")
                    || action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect")) {
                updatePrinterView();
            }
        }
    };

    public final BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing state extra reads as BluetoothAdapter.ERROR, which shows no toast and
                // only causes a redraw.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // The toast fires on the turning-on transition, before the adapter is fully on;
                // every state change redraws the list whatever the state.
                if (state == BluetoothAdapter.STATE_TURNING_ON) {
                    showToast("已开启蓝牙");
                }
                updatePrinterView();
            }
        }
    };

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Each resume cancels the previous load first so only one subscription is held and a
        // result from an older load is dropped.
        if (mConfigSubscription != null) {
            mConfigSubscription.unsubscribe();
        }
        // The shared-storage read and JSON parse run on the computation scheduler, and the result
        // is delivered on the main thread, where the dialog and template views can be touched.
        mConfigSubscription = Observable.fromCallable(new Callable<PrinterConfigData>() {
            private PrinterConfigData loadConfig() throws Exception {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c94f1740aed15b0f76b607374c3500f", 4611686018427387904L)) {
                    return (PrinterConfigData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c94f1740aed15b0f76b607374c3500f");
                }
                // Reads the JSON saved under the current account's shared key and parses it into
                // PrinterConfigData, so each account id reads its own saved config.
                return JsonUtil.fromJson(StorageUtil.getSharedValue(PrintSettingWaiMaiActivity.this, PrinterApi.getSharedKey(AccountHelper.getAccountId())), PrinterConfigData.class);
            }

            @Override
            public PrinterConfigData call() throws Exception {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c94f1740aed15b0f76b607374c3500f", 4611686018427387904L)
                        ? (PrinterConfigData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c94f1740aed15b0f76b607374c3500f") : loadConfig();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PrinterConfigData>() {
                    private void handleConfig(PrinterConfigData data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3daa0146a67e6a0705f9c3b2967938ea", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3daa0146a67e6a0705f9c3b2967938ea");
                            return;
                        }
                        // The hint dialog is tried first, then the template controller gets the
                        // same config object, null included.
                        showQRCodeHintDialog(data);
                        if (null != mTemplateController) {
                            mTemplateController.setTemplateData(data);
                        }
                    }

                    @Override
                    public void call(PrinterConfigData data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3daa0146a67e6a0705f9c3b2967938ea", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3daa0146a67e6a0705f9c3b2967938ea");
                        } else {
                            handleConfig(data);
                        }
                    }
                });
    }

    private void showQRCodeHintDialog(final PrinterConfigData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "57f2cc39f18a04b2e94263ad002e6e8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "57f2cc39f18a04b2e94263ad002e6e8f");
            return;
        }
        // Shows at most once: the flag defaults to true and is cleared before the dialog is built,
        // so a dialog that fails to appear is not tried again. Nothing shows when the config is
        // null or has no printer of either kind.
        if (data != null && (data.hasMtPrinter() || data.hasBtPrinter()) && SpManager.getInstance().getBoolean(KEY_PRINT_HINT_NOT_SHOWED, true)) {
            SpManager.getInstance().putBoolean(KEY_PRINT_HINT_NOT_SHOWED, false);
            View qrCodeView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.print_qr_code_hint_dialog), null, false);
            // The dialog holds the inflated hint layout as its custom view, with a single positive
            // button that is given no listener.
            WmAlertDialog.Builder builder =
                    new WmAlertDialog
                            .Builder(this)
                            .setCustomView(qrCodeView)
                            .setPositiveButtonRes(R.string.i_know, null);
            builder.create().show();
        }
    }
}
