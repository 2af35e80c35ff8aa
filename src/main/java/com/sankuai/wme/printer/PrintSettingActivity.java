/*
 * Runs the printer settings screen. It shows whether a Bluetooth printer is connected, builds a
 * list of network (GPRS) printers fetched from the server, and holds the auto-print switch, the
 * template download and, for retail stores, a print-mode choice. onCreate binds the views, creates
 * the Bluetooth adapter and registers two receivers. onStart calls initData, so the status row and
 * the printer list reload each time the screen becomes visible, and Bluetooth broadcasts trigger
 * the same refresh. The last loaded printer list is kept in mGprsPrinterInfoList, which
 * addGprsPrinters reads to enforce the binding limit and onDestroy reads to decide whether to
 * report task completion.
 */
package com.sankuai.wme.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.MtBluetoothAdapter;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.PrintSDK;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.horn.PrinterSettingDegrade;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.printer.api.PrintTypeManager;
import com.sankuai.wme.printer.bt.BtBondActivity;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.printer.template.util.TemplateUtil;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.meituan.print.connect.PrintPreferences;

import meituan.permission.PermissionHandler;

import java.util.ArrayList;

public class PrintSettingActivity extends BaseTitleBackActivity {
    //打印机绑定最大个数
    public static final int MAX_BIND_GPRS_PRINT_NUM = 5;
    /**
     * Every method that begins with a PatchProxy.isSupport check passes this field along; when the
     * check returns true, accessDispatch handles the call and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6252606783988426079L);
    }

    /**
     * Views like this one are filled in by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.ll_gprs_container)
    public LinearLayout llGprsContainer;

    @BindView(R.id.mSwitchAutoPrint)
    public MTSwitch mSwitchAutoPrint;

    @BindView(R.id.tv_printer_action)
    public TextView mPrinterAction;

    @BindView(R.id.tv_printer_name)
    public TextView mPrinterName;

    @BindView(R.id.ll_add_printers)
    public LinearLayout mLlAddPrinters;

    @BindView(R.id.ll_get_template)
    public LinearLayout mLlGetTemplate;

    @BindView(R.id.gprs_divider)
    public View gprsDivider;

    @BindView(R.id.ll_print_type)
    public LinearLayout mPrintTypeLL;
    @BindView(R.id.tv_print_type)
    public TextView mPrintTypeTV;

    /**
     * Stays null when Privacy.createBluetoothAdapter throws; initBluetoothPrinter, setPrinter and
     * setAutoPrint all treat null as "no Bluetooth on this device".
     */
    public MtBluetoothAdapter mBtAdapter;
    public static final String MRN_URI_SCHEME = "mrn://merchantapi.example";
    /**
     * Parsed from the string extra "isFramTask" with Boolean.parseBoolean, which gives true only
     * for "true" in any letter case; a missing extra leaves it false.
     */
    public boolean isFromTask = false;
    /**
     * Null until the first successful list response, then replaced by each later response that
     * carries data.
     */
    public ArrayList<GPRSPrinterInfo> mGprsPrinterInfoList;
    /**
     * Created with this screen's network tag; it gets its listener only in initPrintType, which
     * runs for retail stores.
     */
    public PrintTypeManager mPrintTypePresenter = new PrintTypeManager(getNetWorkTag());

    /**
     * Registered through LocalBroadcastManager for the app's own connected and disconnect actions;
     * it refreshes only the Bluetooth row, not the GPRS list.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected")
                    || action.equals("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect")) {
                initBluetoothPrinter();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task flag is read before the dessert-store check so that it can be forwarded to the
        // other settings page.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String fromTaskValue = bundle.getString("isFramTask");
                isFromTask = Boolean.parseBoolean(fromTaskValue);
            }
        }

        // Dessert stores are routed to a separate settings page unless the degrade switch is on,
        // and the isFramTask and fromPage extras are carried over. finish() only marks this
        // activity to close, so the rest of onCreate still runs and the receivers below are
        // registered; onDestroy unregisters them.
        if (PoiLicenseHelper.isDessertPoi() && !PrinterSettingDegrade.isDegrade()) {
            RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/printer/setting/waimai");
            if (isFromTask) {
                routeBuilder.putBoolean("isFramTask", true);
            }
            if (getIntent() != null) {
                routeBuilder.putString("fromPage", getIntent().getStringExtra("fromPage"));
            }
            routeBuilder.launch(this);
            finish();
        }
        setContentView(Paladin.trace(R.layout.activity_print_setting));

        // Must follow setContentView, because binding looks up the view ids in the inflated
        // layout.
        ButterKnife.bind(this);

        // Both Exception and Error are caught, so a failure here only leaves mBtAdapter null and
        // the screen still opens.
        try {
            mBtAdapter = Privacy.createBluetoothAdapter("dj-ff7d64aff527a11b");
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }

        // System Bluetooth on/off changes arrive through a global registerReceiver, while the
        // app's connection actions use LocalBroadcastManager; onDestroy unregisters each one
        // through the matching API.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBluetoothReceiver, filter);

        IntentFilter filter2 = new IntentFilter();
        filter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
        filter2.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter2);

        // Only retail stores get the print-type listener and the template row; the type row's
        // visibility is decided later by the fetch result.
        if (PoiLicenseHelper.isRetailPoi()) {
            initPrintType();
            mLlGetTemplate.setVisibility(View.VISIBLE);
        } else {
            mLlGetTemplate.setVisibility(View.GONE);
        }
        mLlAddPrinters.setOnClickListener(v -> addGprsPrinters(PrintSettingActivity.this));
    }

    @Override
    public void onResume() {
        // The page view is reported on every resume, before the base class handles onResume.
        OceanTracker.pageView(this, "c_u7n67il0");
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart means that returning from the add, ticket or bond pages shows fresh
        // status and a fresh list.
        initData();
    }

    public final BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // If the extra is missing, the default Integer.MIN_VALUE matches no adapter state,
                // so no toast is shown, but initData still runs.
                int bluestate = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                if (bluestate == BluetoothAdapter.STATE_TURNING_ON) {
                    // The toast is shown only while Bluetooth is turning on; every other state
                    // change, including turning off, just refreshes the screen.
                    showToast("已开启蓝牙");
                }
                initData();
            }
        }
    };

    /**
     * Refreshes the screen in order: the switch from the stored config, the Bluetooth row
     * synchronously, then a progress dialog and an async request for the GPRS list. Success and
     * error both hide the progress.
     */
    private void initData() {
        mSwitchAutoPrint.setChecked(PrinterConfig.isAutoPrint(this));
        initBluetoothPrinter();
        showProgress(getString(R.string.loading));
        PrinterApi.getGprsPrinterList(new ResponseSubscriber<BaseResponse<ArrayList<GPRSPrinterInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<GPRSPrinterInfo>> data) {
                hideProgress();
                // When the body or its list is null, the progress is hidden but the earlier list
                // and views are kept.
                if (data != null && data.data != null) {
                    ArrayList<GPRSPrinterInfo> printerInfoList = data.data;
                    mGprsPrinterInfoList = printerInfoList;
                    initGprsPrinters(mGprsPrinterInfoList);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<GPRSPrinterInfo>>> error) {
                // The base handler runs first so its default error handling still applies before
                // the progress dialog is dismissed.
                super.handleError(error);
                hideProgress();
            }
        }, getNetWorkTag());

        if (PoiLicenseHelper.isRetailPoi()) {
            // Retail stores refetch the print type on every refresh; the result reaches the UI
            // through the listener set in initPrintType.
            loadPrintType();
        }
    }

    private void initBluetoothPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c725641c96a488c252f7911cd99d239", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c725641c96a488c252f7911cd99d239");
            return;
        }
        // There are three outcomes: no adapter shows "unavailable", a live connection shows the
        // stored printer name, and anything else shows "not connected". The action label is the
        // same in all three.
        if (mBtAdapter == null) {
            mPrinterName.setText("不可用");
            mPrinterAction.setText("蓝牙打印机");
        } else {
            if (checkConnect()) {
                mPrinterName.setText(PrinterNameResolver.getPrinterName(this));
                mPrinterAction.setText("蓝牙打印机");
            } else {
                mPrinterName.setText("未连接");
                mPrinterAction.setText("蓝牙打印机");
            }
        }
    }

    /**
     * Asks the new print SDK or the older config and queue, depending on
     * PrintSdkProxy.isPrintEnabled. It returns true only when a default device is saved and that
     * queue's state equals 3.
     */
    private boolean checkConnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9976a1be66463d910db7e20d07c041e", RobustBitConfig.DEFAULT_VALUE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9976a1be66463d910db7e20d07c041e");
        }
        if (PrintSdkProxy.isPrintEnabled()) {
            return PrintPreferences.hasDefaultDevice(this, mBtAdapter) && com.sankuai.meituan.print.service.queue.PrintQueue.getInstance().getBtServiceState() == 3;
        } else {
            return PrinterConfig.hasDefaultDevice(this, mBtAdapter) && PrintQueue.getInstance().getState() == 3;
        }
    }

    private void initGprsPrinters(ArrayList<GPRSPrinterInfo> gprsPrinterInfos) {
        if (PatchProxy.isSupport(new Object[]{gprsPrinterInfos}, this, changeQuickRedirect, false, "8b7f28f5214e7022419a5896443a1d9b", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{gprsPrinterInfos}, this, changeQuickRedirect, false, "8b7f28f5214e7022419a5896443a1d9b");
            return;
        }
        // 如果gprs打印机数量大于0，展示分割线
        if (gprsPrinterInfos.size() > 0) {
            gprsDivider.setVisibility(View.VISIBLE);
        } else {
            gprsDivider.setVisibility(View.GONE);
        }
        // 移除所有view,防止界面重复show造成数量错乱
        llGprsContainer.removeAllViews();
        for (int i = 0; i < gprsPrinterInfos.size(); i++) {
            final GPRSPrinterInfo printerInfo = gprsPrinterInfos.get(i);
            // Rows are inflated with a null parent, so layout_ attributes on the row's root are
            // ignored and addView applies default parameters.
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout printerInfoView = (LinearLayout) layoutInflater.inflate(Paladin.trace(R.layout.view_gprs_printer_layout), null);
            TextView gprsPrinterName = (TextView) printerInfoView.findViewById(R.id.txt_gprs_printer_name);
            TextView gprsUsage = (TextView) printerInfoView.findViewById(R.id.txt_gprs_num);
            // Names come from the position in the server list, so the same device can get a
            // different number if the server order changes; the row shows the short name and the
            // ticket page receives the longer deviceName.
            gprsPrinterName.setText("打印机_" + (i + 1));
            final String deviceName = "GPRS打印机_" + (i + 1);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first; otherwise the dot would have no size.
            Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.grey_dot_icon));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            gprsPrinterName.setCompoundDrawables(drawable, null, null, null);
            // For example, a printer with only normal and kitchen pages shows "打印 " followed by
            // those two labels joined with "/".
            final String deviceUsage = generateDeviceUsage(printerInfo);
            gprsUsage.setText("打印 " + deviceUsage);
            TextHighlightUtils.highlightMatchWithRest(gprsUsage, "打印",
                    getResources().getColor(R.color.text_gray_slim),
                    getResources().getColor(R.color.text_list_item_right), false);
            llGprsContainer.addView(printerInfoView);

            // Dividers go only between rows, so n printers produce n-1 dividers. The 15dp left
            // inset is converted to pixels for the current screen, for example 30px at density
            // 2.0.
            if (i < gprsPrinterInfos.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int leftMarginInPixel=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        15,getResources().getDisplayMetrics());
                layoutParams.setMargins(leftMarginInPixel, 0, 0, 0);
                View dividerView = layoutInflater.inflate(Paladin.trace(R.layout.view_divider_horizontal), null);
                llGprsContainer.addView(dividerView, layoutParams);
            }

            // The listener captures this iteration's final printerInfo, deviceName and
            // deviceUsage, so each row opens the ticket settings for its own printer.
            printerInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(PrintSettingActivity.this, PrintTicketsSettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    // The value 1 under this key is what this screen passes to
                    // PrintTicketsSettingActivity for GPRS printers, along with the serialized
                    // printer info and its device number.
                    bundle.putInt("isGprsTicketSetting", 1);
                    bundle.putString("deviceName", deviceName);
                    bundle.putSerializable("gprsPrinterInfo", printerInfo);
                    bundle.putString("deviceUsage", deviceUsage);
                    bundle.putString("deviceNumber", printerInfo.device_number);
                    intent.putExtras(bundle);
                    PrintSettingActivity.this.startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds a "/"-separated list of ticket-type labels in a fixed order (normal, kitchen,
     * logistics, user), including only types whose page count is above zero. For example, pages=2,
     * kitchenPages=0, logisticsPages=1, userPages=0 gives "normal/logistics", using each label's
     * string resource.
     */
    private String generateDeviceUsage(GPRSPrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, this, changeQuickRedirect, false, "413e54c89c549b3cc840ffaf4e76a05f", RobustBitConfig.DEFAULT_VALUE)) {
            return (String) PatchProxy.accessDispatch(new Object[]{printerInfo}, this, changeQuickRedirect, false, "413e54c89c549b3cc840ffaf4e76a05f");
        }
        String deviceUsage = "";
        int index = 0;
        if (printerInfo.pages > 0) {
            deviceUsage += getString(R.string.normal_pages) + "/";
            index++;
        }
        if (printerInfo.kitchenPages > 0) {
            deviceUsage += getString(R.string.kitchen_pages) + "/";
            index++;
        }
        if (printerInfo.logisticsPages > 0) {
            deviceUsage += getString(R.string.logistics_pages) + "/";
            index++;
        }
        if (printerInfo.userPages > 0) {
            deviceUsage += getString(R.string.user_pages) + "/";
            index++;
        }
        // index counts the labels appended; only when at least one was added is there a trailing
        // "/" to cut. With all counts at zero the result is the empty string.
        if (index > 0) {
            deviceUsage = deviceUsage.substring(0, deviceUsage.length() - 1);
        }
        return deviceUsage;
    }

    /**
     * The checks run in order: no adapter, then Bluetooth off, then connected or not. Only the
     * last step writes the status log.
     */
    @OnClick(R.id.ll_set_printer)
    public void setPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c9594bac279b29aa2da4f995826965d", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c9594bac279b29aa2da4f995826965d");
            return;
        }
        //本地没蓝牙
        if (mBtAdapter == null) {
            showToast(R.string.error_no_bluetooth);
            return;
        }
        //蓝牙未开启时请求开启
        if (!mBtAdapter.isEnabled()) {
            try {
                // Request code 100 asks the system to turn Bluetooth on; the ACTION_STATE_CHANGED
                // receiver then refreshes the screen when the state changes.
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
                showToast(R.string.print_opening);
            } catch (Exception e) {
                showToast(R.string.print_open_failed);
                AppLogger.logThrowableWithTag(e);
                // Debug builds rethrow so the failure is visible; other builds only show the
                // failure toast and log the exception.
                if (AppEnv.isDebugMode()) {
                    throw e;
                }
            }
            return;
        }
        SeedManager.getInstance().seedStore.saveLog("30000007", "printer_status");
        // A connected printer opens its settings page; otherwise the user is sent to pair or
        // connect through either the SDK list or BtBondActivity.
        if (checkConnect()) {
            Intent intent = new Intent(this, PrinterSettingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            //新打印SDK开启时，通过SDK连接打印机
            if (PrintSdkProxy.isPrintEnabled()) {
                openBtConnectActivity(this);
                return;
            }
            startActivity(new Intent(this, BtBondActivity.class));
        }
    }

    private void openBtConnectActivity(final Activity activity) {
        // The SDK device list opens only from onGranted, after the one-time location permission is
        // granted; the dialog text tells the user where to enable it.
        PermissionChecker2.checkWithAction(activity,
            new String[] {"Locate.once"},
            "打开定位权限，才能连接蓝牙打印机，请开启权限后再使用\n\n设置路径：系统设置—>示例店铺—>权限",
            "dj-74f62965a4c13b84", false,
            new PermissionHandler.SimpleCallback() {
                @Override
                public void onGranted() {
                    PrintSDK.getInstance().openBluetoothList(activity);
                }
            }, null);

    }

    @OnClick(R.id.ll_show_print_install)
    public void showPrintInstall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "234828fb31939509d9d1ede9743d6a58", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "234828fb31939509d9d1ede9743d6a58");
            return;
        }
        String mrnUrl = "https://market.merchant.example/gd/wm/3N2AWp?el_biz=waimai&el_page=gundam.loader&gundam_id=3N2AWp&tenant=gundam";
        // Opens a fixed web page through the "/web" route, passing the address as the "url" extra.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", mrnUrl).launch(this);
    }

    @OnClick(R.id.ll_show_print_purs)
    public void showPrintPurchase() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3201c3536a6ae65247e69d50e6033b33", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3201c3536a6ae65247e69d50e6033b33");
            return;
        }
        String mrnUrl = "https://market.merchant.example/gd/wm/vZ6s6O?el_biz=waimai&el_page=gundam.loader&gundam_id=vZ6s6O&tenant=gundam";
        // Same route as showPrintInstall, with a different fixed page address.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/web").putString("url", mrnUrl).launch(this);
    }

    public void addGprsPrinters(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "f8f3913b180f274a2a0131bd588c0832", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "f8f3913b180f274a2a0131bd588c0832");
            return;
        }
        // 列表未加载或数量未达上限时进入添加页，达到上限时提示
        if (mGprsPrinterInfoList != null && mGprsPrinterInfoList.size() < MAX_BIND_GPRS_PRINT_NUM) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/printer/gprs/add").launch(this);
        } else if(mGprsPrinterInfoList == null){
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/printer/gprs/add").launch(this);
        }else if (mGprsPrinterInfoList != null && mGprsPrinterInfoList.size() == MAX_BIND_GPRS_PRINT_NUM) {
            ToastUtils2.showToast(this, "GPRS打印机绑定个数不能超过" + MAX_BIND_GPRS_PRINT_NUM);
        }
    }

    /**
     * The click arrives after the switch has already toggled itself. On failure the switch is
     * reset from the stored value; on success the new state is persisted and logged, with "0" for
     * on and "1" for off.
     */
    @OnClick(R.id.mSwitchAutoPrint)
    public void setAutoPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01679e01d8f7c931f379fc5d8952871f", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01679e01d8f7c931f379fc5d8952871f");
            return;
        }
        boolean valid = true;
        if (mSwitchAutoPrint == null) {
            valid = false;
        }
        if (mBtAdapter == null) {
            valid = false;
            showToast(R.string.error_no_bluetooth);
        }
        if (!valid) {
            // Resets the toggle to the stored auto-print value so the UI does not show a state
            // that was never saved.
            mSwitchAutoPrint.setChecked(PrinterConfig.isAutoPrint(this));
            return;
        }
        boolean isOn = mSwitchAutoPrint.isChecked();
        PrinterConfig.setAutoPrint(this, isOn);
        if (isOn) {
            SeedManager.getInstance().seedStore.saveLog("30000008", "auto_print", "click", "", "0");
        } else {
            SeedManager.getInstance().seedStore.saveLog("30000008", "auto_print", "click", "", "1");
        }
    }

    @OnClick(R.id.ll_get_template)
    public void getTemplate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fa1a4768223220d4bae8f1220f9e450", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fa1a4768223220d4bae8f1220f9e450");
            return;
        }
        // Retail stores delegate to the order module's template loader and do nothing when none is
        // provided. Other stores use the new SDK's initTemplates or the older TemplateUtil
        // download, matching the flag checkConnect also uses.
        if (PoiLicenseHelper.isRetailPoi()) {
            IRetailPrintGetTemplate retailPrintGetTemplate = OrderApi.getRetailPrintGetTemplate();
            if (retailPrintGetTemplate != null) {
                retailPrintGetTemplate.getPrintTemplate(new PrintTemplateCallback() {
                    @Override
                    public void onTemplateLoaded() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a281c339bf1fd73049bd0bf3bedb714e", RobustBitConfig.DEFAULT_VALUE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a281c339bf1fd73049bd0bf3bedb714e");
                            return;
                        }
                        if (PrintSettingActivity.this != null) {
                            PrintSettingActivity.this.showProgress("请稍后");
                        }
                    }

                    @Override
                    public void onTemplateFailed() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ff43d0139909f5df7cd2cae5a63826f", RobustBitConfig.DEFAULT_VALUE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ff43d0139909f5df7cd2cae5a63826f");
                            return;
                        }
                        if (PrintSettingActivity.this != null) {
                            PrintSettingActivity.this.hideProgress();
                        }
                    }
                }, getNetWorkTag());
            }
        } else {
            if (PrintSdkProxy.isPrintEnabled()) {
                PrintSdkProxy.initTemplates();
            } else {
                TemplateUtil.downloadTemplate(getNetWorkTag());
            }

        }

    }

    /**
     * When opened from a task, the completion broadcast is sent unless the queue state is not 3
     * and no GPRS printer is loaded. For example, state 3 with an empty list sends it, another
     * state with two printers sends it, and another state with a null or empty list does not. Both
     * receivers are unregistered on every path.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isFromTask) {
            if (PrintQueue.getInstance().getState() != 3 && (mGprsPrinterInfoList == null || (mGprsPrinterInfoList != null && mGprsPrinterInfoList.size() <= 0))) {
                unregisterReceiver(mBluetoothReceiver);
                LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        unregisterReceiver(mBluetoothReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * The listener must be attached before fetchPrintType runs. onPrintTypeResult shows or hides
     * the print-type row, and onPrintTypeChanged copies the manager's current mode name into its
     * text.
     */
    private void initPrintType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1d7b4dbe8fd6a576c7f758da794416a", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1d7b4dbe8fd6a576c7f758da794416a");
            return;
        }
        mPrintTypePresenter.listener = new PrintTypeManager.PrintTypeListener() {
            @Override
            public void onPrintTypeResult(boolean isVisable) {
                mPrintTypeLL.setVisibility(isVisable ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPrintTypeChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97b3bc079c45cab132abb9215ee86bfe", RobustBitConfig.DEFAULT_VALUE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97b3bc079c45cab132abb9215ee86bfe");
                    return;
                }
                mPrintTypeTV.setText(mPrintTypePresenter.getPrintModeName());
            }
        };
        loadPrintType();
    }

    /**
     * Only starts the fetch; any result reaches the UI through the listener attached in
     * initPrintType.
     */
    private void loadPrintType() {
        mPrintTypePresenter.fetchPrintType();
    }

    /**
     * Non-retail stores ignore the click. The dialog's positive button sets mode 1 (the serial
     * label) and its negative button sets mode 2 (the parallel label). The row text changes only
     * when the manager calls onPrintTypeChanged.
     */
    @OnClick(R.id.ll_print_type)
    public void onClickPrintType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48fb23ee5fb7f9ab8d2f7e87c4dec790", RobustBitConfig.DEFAULT_VALUE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48fb23ee5fb7f9ab8d2f7e87c4dec790");
            return;
        }
        if (!PoiLicenseHelper.isRetailPoi()) {
            return;
        }
        WmAlertDialog alertDialog = new WmAlertDialog.Builder(this)
            .setTitleRes(R.string.print_type_title)
            .setMessageRes(R.string.print_type_message)
            .setPositiveButtonRes(R.string.print_type_serial, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mPrintTypePresenter.setPrintMode(1);
                }
            })
            .setNegativeButtonRes(R.string.print_type_parallel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mPrintTypePresenter.setPrintMode(2);
                }
            })
            .create();
        alertDialog.show();
    }
}
