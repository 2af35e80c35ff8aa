/*
 * Shows the printer settings screen: an auto-print switch, the state of one Bluetooth printer, and
 * a list of GPRS printers fetched from the server. onCreate inflates the layout, injects the
 * views, takes the default Bluetooth adapter and registers mReceiver. onStart and Bluetooth state
 * broadcasts call initData, while connect and disconnect broadcasts call initBluetoothPrinter.
 * initData sets the switch from the stored preference, refreshes the Bluetooth row, then fetches
 * GPRS printers; on success it stores them in mGprsPrinterInfoList and rebuilds the list rows in
 * initGprsPrinters. Click handlers open Bluetooth pairing or settings, web pages, the add-GPRS
 * screen or a per-printer ticket screen, and onDestroy unregisters the receiver.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.wme.printer.task.PrintQueue;
import com.sankuai.wme.printer.PrinterSettingActivity;
import com.sankuai.wme.printer.PrinterNameResolver;
import com.sankuai.wme.knb.printer.AddGprsPrinterActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrinterUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.bt.BtBondActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;

import java.util.ArrayList;

import com.sankuai.wme.printer.GPRSPrinterInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.text.StringUtils;

public class PrintSettingActivity extends BaseTitleBackActivity {
    /**
     * Hook checked by PatchProxy.isSupport at the top of each method; when that returns true, the
     * method hands its arguments to accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final int MAX_BIND_GPRS_PRINT_NUM = 5;

    /**
     * Filled by the generated injector when ButterKnife.inject runs in onCreate; the same switch
     * is also the click target wired to setAutoPrint.
     */
    @InjectView(R.id.switch_setting_print_auto_print)
    public MTSwitch mSwitchAutoPrint;
    @InjectView(R.id.txt_setting_print_printer_action)
    public TextView mPrinterAction;
    @InjectView(R.id.txt_setting_print_printer_name)
    public TextView mPrinterName;
    @InjectView(R.id.gprs_divider)
    public View gprsDivider;
    @InjectView(R.id.ll_gprs_container)
    public LinearLayout llGprsContainer;
    /**
     * Stays null when the default adapter lookup returns null or throws; each method below that
     * uses it checks for null first and treats that as Bluetooth being unavailable.
     */
    private android.bluetooth.BluetoothAdapter mBtAdapter;
    /**
     * The last list parsed from the fetch in initData. It is null until the first successful
     * response and is read by addGprsPrinters to enforce the limit of five printers.
     */
    public ArrayList<GPRSPrinterInfo> mGprsPrinterInfoList;

    /**
     * Builds mReceiver here, so it already exists when onCreate registers it; when PatchProxy
     * takes the constructor call, this branch does not run.
     */
    public PrintSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3897c7d5128fd96a7f9151cdcfdfec5d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3897c7d5128fd96a7f9151cdcfdfec5d", new Class[0], Void.TYPE);
        } else {
            this.mReceiver = new BroadcastReceiver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "ba0cdcffec3386cdd7ab18eb27223145", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "ba0cdcffec3386cdd7ab18eb27223145", new Class[]{Context.class, Intent.class}, Void.TYPE);
                        return;
                    }
                    // A STATE_CHANGED broadcast reloads the whole screen through initData, adding
                    // a toast only when EXTRA_STATE is 11. An intent without EXTRA_STATE yields
                    // Integer.MIN_VALUE and takes the plain reload. The two connection actions
                    // refresh only the Bluetooth row.
                    String action = intent.getAction();
                    if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE) == 11) {
                            PrintSettingActivity.this.showToast("已开启蓝牙");
                            PrintSettingActivity.this.initData();
                        } else {
                            PrintSettingActivity.this.initData();
                        }
                    } else if (action.equals("action_bluetooth_status_connected") || action.equals("action_bluetooth_status_disconnect")) {
                        PrintSettingActivity.this.initBluetoothPrinter();
                    }
                }
            };
        }
    }

    /**
     * Created in the constructor, registered in onCreate and unregistered in onDestroy, so
     * registration follows the created lifetime of the activity.
     */
    private BroadcastReceiver mReceiver;

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7461625fc7acf55931de91345d8e4be0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7461625fc7acf55931de91345d8e4be0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        // Must follow setContentView, because the injector looks up the view ids in the layout
        // that was just set.
        ButterKnife.inject(this);
        // Both exceptions and errors from the adapter lookup are caught; on failure mBtAdapter
        // keeps its null value and the screen reports Bluetooth as unavailable.
        try {
            this.mBtAdapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error error) {
            error.printStackTrace();
        }
        // The first action string has the same value as BluetoothAdapter.ACTION_STATE_CHANGED, so
        // the receiver's equals check matches it; the other two are custom action strings matched
        // literally in onReceive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        filter.addAction("action_bluetooth_status_connected");
        filter.addAction("action_bluetooth_status_disconnect");
        registerReceiver(this.mReceiver, filter);
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a725797f4cf6c1eae9a9dffe6c1c704", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a725797f4cf6c1eae9a9dffe6c1c704", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
    }

    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a8cbecdc127d3bfc83a89808cdb4a8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a8cbecdc127d3bfc83a89808cdb4a8e", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Refreshing in onStart rather than onCreate reloads the switch, the Bluetooth row and the
        // GPRS list each time the screen becomes visible again, for example after returning from
        // adding a printer or pairing a device.
        initData();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dfd40ae780961580a4c2fdb57daa3f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dfd40ae780961580a4c2fdb57daa3f2", new Class[0], Void.TYPE);
            return;
        }
        // The switch is reset from the stored preference on every refresh, so it always shows the
        // saved value rather than the last tap.
        this.mSwitchAutoPrint.setChecked(PrinterUtils.isAutoPrintEnabled(this));
        initBluetoothPrinter();
        // The loading indicator shown here is hidden in both onError and onSuccess, so whichever
        // callback runs closes it.
        showProgress(getString(R.string.loading));
        GprsPrinterApi.fetchGprsPrinters(new BaseListener(this) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3fad4e163bfef091318ff22c0168fbb1", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3fad4e163bfef091318ff22c0168fbb1", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(error);
                PrintSettingActivity.this.hideProgress();
            }

            // A null response leaves mGprsPrinterInfoList and the rows as they were. Otherwise the
            // response data is turned back into JSON text and parsed by Gson as a list of
            // GPRSPrinterInfo before the rows are rebuilt.
            public void onSuccess(JsonResponse response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "9d6bfe044571c7231aa51319edafe00b", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "9d6bfe044571c7231aa51319edafe00b", new Class[]{JsonResponse.class}, Void.TYPE);
                    return;
                }
                PrintSettingActivity.this.hideProgress();
                super.onSuccess(response);
                if (response != null) {
                    PrintSettingActivity.this.mGprsPrinterInfoList = (ArrayList) new Gson().fromJson(response.data.toString(), new TypeToken<ArrayList<GPRSPrinterInfo>>() {
                    }.getType());
                    PrintSettingActivity.this.initGprsPrinters(PrintSettingActivity.this.mGprsPrinterInfoList);
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Sets the Bluetooth row. It shows "不可用" when there is no adapter, and "未连接" unless a printer
     * is bonded and PrintQueue reports state 3; otherwise it shows the resolved printer name. The
     * action label is "蓝牙打印机" in all three cases. setPrinter uses the same bonded-and-state test,
     * so the label and the tap target agree.
     */
    private void initBluetoothPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd0803816a6134bd867a79568cd0682d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd0803816a6134bd867a79568cd0682d", new Class[0], Void.TYPE);
        } else if (this.mBtAdapter == null) {
            this.mPrinterName.setText("不可用");
            this.mPrinterAction.setText("蓝牙打印机");
        } else if (!PrinterUtils.isPrinterBonded(this, this.mBtAdapter) || PrintQueue.getInstance().getState() != 3) {
            this.mPrinterName.setText("未连接");
            this.mPrinterAction.setText("蓝牙打印机");
        } else {
            this.mPrinterName.setText(PrinterNameResolver.getPrinterName(this));
            this.mPrinterAction.setText("蓝牙打印机");
        }
    }

    /**
     * Rebuilds the GPRS list from scratch each call. removeAllViews runs before adding, so
     * repeated refreshes never stack old rows. The divider above the list is visible only when
     * there is at least one printer.
     */
    private void initGprsPrinters(ArrayList<GPRSPrinterInfo> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c471139c3ac8b15cc79f13e22c6df89c", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c471139c3ac8b15cc79f13e22c6df89c", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        if (response.size() > 0) {
            this.gprsDivider.setVisibility(View.VISIBLE);
        } else {
            this.gprsDivider.setVisibility(View.GONE);
        }
        this.llGprsContainer.removeAllViews();
        for (int i = 0; i < response.size(); i++) {
            final GPRSPrinterInfo printerInfo = response.get(i);
            // Inflating with a null parent means each row gets the container's default layout
            // params when it is added to llGprsContainer.
            LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
            LinearLayout contentLayout = (LinearLayout) inflater.inflate(R.layout.view_gprs_printer_layout, null);
            TextView txtGprsPrinterName = (TextView) contentLayout.findViewById(R.id.txt_gprs_printer_name);
            TextView txtGprsNum = (TextView) contentLayout.findViewById(R.id.txt_gprs_num);
            // Rows are numbered by list position from 1: the first printer shows "打印机_1" and is
            // passed on to the ticket screen as "GPRS打印机_1".
            txtGprsPrinterName.setText("打印机_" + (i + 1));
            final String deviceName = "GPRS打印机_" + (i + 1);
            // setCompoundDrawables draws using the bounds already set on the drawable, so the
            // bounds are taken from its minimum width and height.
            Drawable drawable = getResources().getDrawable(R.drawable.grey_dot_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            txtGprsPrinterName.setCompoundDrawables(drawable, null, null, null);
            // The row text is "打印 " followed by the usage names joined with "/".
            final String deviceUsage = generateDeviceUsage(printerInfo);
            txtGprsNum.setText("打印 " + deviceUsage);

            int color1 = getResources().getColor(R.color.text_gray_slim);
            int color2 = getResources().getColor(R.color.text_list_item_right);

            // Colours the "打印" prefix and the usage text after it differently
            if (!PatchProxy.isSupport(new Object[]{txtGprsNum, "打印", Integer.valueOf(color1), Integer.valueOf(color2), (byte) 0}, null, StringUtils.changeQuickRedirect, true, "df5631371a8f9c9cb416f9521f8aa2ff", 4611686018427387904L, new Class[]{TextView.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                // In the inline path, the match goes through toLowerCase, which leaves these
                // Chinese characters unchanged. For text "打印 A/B", startIndex is 0 and lastIndex
                // is 2, so color1 covers the prefix and color2 runs from index 3, past the space,
                // to the end.
                String text = txtGprsNum.getText().toString();
                String query = "打印".toLowerCase();
                if (text.toLowerCase().contains(query)) {
                    int startIndex = text.toLowerCase().indexOf(query);
                    if (startIndex >= 0) {
                        int lastIndex = query.length() + startIndex;
                        int len = text.length();
                        SpannableString spanStr = new SpannableString(text);
                        spanStr.setSpan(new ForegroundColorSpan(color1), startIndex, lastIndex, 34);
                        spanStr.setSpan(new ForegroundColorSpan(color2), lastIndex + 1, len, 34);
                        txtGprsNum.setText(spanStr);
                    }
                }
            } else {
                // When StringUtils' hook is set, the same view, prefix and colours, plus a zero
                // byte for the boolean parameter, go to accessDispatch instead of the inline
                // colouring.
                PatchProxy.accessDispatch(new Object[]{txtGprsNum, "打印", Integer.valueOf(color1), Integer.valueOf(color2), (byte) 0}, null, StringUtils.changeQuickRedirect, true, "df5631371a8f9c9cb416f9521f8aa2ff", new Class[]{TextView.class, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            }

            this.llGprsContainer.addView(contentLayout);
            // A divider follows every row except the last, so n printers give n rows and n − 1
            // dividers; for example, 3 printers give 3 rows and 2 dividers.
            if (i < response.size() - 1) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The divider spans the full width with wrap-content height, indented on the left
                // by 15 converted through the screen's display metrics.
                layoutParams.setMargins((int) TypedValue.applyDimension(1, 15.0f, displayMetrics), 0, 0, 0);
                View view = inflater.inflate(R.layout.view_divider_horizontal, null);
                this.llGprsContainer.addView(view, layoutParams);
            }
            // The listener captures this row's printerInfo, deviceName and deviceUsage, so each
            // row opens the ticket settings for its own printer.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "02804ca6ebcbb634ed7baeab6ce151cb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "02804ca6ebcbb634ed7baeab6ce151cb", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(PrintSettingActivity.this, PrintTicketsSettingActivity.class);
                    intent.setFlags(67108864);
                    Bundle bundle = new Bundle();
                    // The extras mark this as a GPRS ticket setting for
                    // PrintTicketsSettingActivity and carry the printer object, its display name,
                    // its usage text and its device number.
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
     * Builds the usage text by appending, in a fixed order, the string for each page count above
     * zero followed by "/", then dropping the trailing slash. For pages 1, kitchenPages 0,
     * logisticsPages 2 and userPages 0, it yields the normal and logistics names joined by one
     * "/". When every count is zero, it returns the empty string as it is.
     */
    private String generateDeviceUsage(GPRSPrinterInfo printerInfo) {
        if (PatchProxy.isSupport(new Object[]{printerInfo}, this, changeQuickRedirect, false, "cb53bb50de87963ccb74d041eedc25b5", 4611686018427387904L, new Class[]{GPRSPrinterInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{printerInfo}, this, changeQuickRedirect, false, "cb53bb50de87963ccb74d041eedc25b5", new Class[]{GPRSPrinterInfo.class}, String.class);
        }
        String deviceUsage = "";
        int count = 0;
        if (printerInfo.pages > 0) {
            deviceUsage = deviceUsage + getString(R.string.normal_pages) + "/";
            count = 0 + 1;
        }
        if (printerInfo.kitchenPages > 0) {
            deviceUsage = deviceUsage + getString(R.string.kitchen_pages) + "/";
            count++;
        }
        if (printerInfo.logisticsPages > 0) {
            deviceUsage = deviceUsage + getString(R.string.logistics_pages) + "/";
            count++;
        }
        if (printerInfo.userPages > 0) {
            deviceUsage = deviceUsage + getString(R.string.user_pages) + "/";
            count++;
        }
        // With no counts above zero, the string is empty and cutting its last character would give
        // an end index of -1, so it is returned unchanged here.
        if (count <= 0) {
            return deviceUsage;
        }
        return deviceUsage.substring(0, deviceUsage.length() - 1);
    }

    /**
     * Handles a tap on the Bluetooth printer row. With no adapter it only shows a toast. With
     * Bluetooth off, it asks the system to enable it using request code 100. Otherwise it logs the
     * click and opens BtBondActivity for pairing, unless a bonded printer and PrintQueue state 3
     * are both present, in which case it opens PrinterSettingActivity.
     */
    @OnClick({R.id.ll_setting_print})
    public void setPrinter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d037dc37f3e63d84d06bb2cc93c24d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d037dc37f3e63d84d06bb2cc93c24d4", new Class[0], Void.TYPE);
        } else if (this.mBtAdapter == null) {
            showToast(R.string.error_no_bluetooth);
        } else if (!this.mBtAdapter.isEnabled()) {
            try {
                startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 100);
                showToast(R.string.print_opening);
            } catch (Exception e) {
                showToast(R.string.print_open_failed);
                AppLogger.logError(e);
                if (AppContext.isDebug()) {
                    throw e;
                }
            }
        } else {
            EventTracker.logClick("30000007", "printer_status");
            if (!PrinterUtils.isPrinterBonded(this, this.mBtAdapter) || PrintQueue.getInstance().getState() != 3) {
                startActivity(new Intent(this, BtBondActivity.class));
                return;
            }
            Intent intent = new Intent(this, PrinterSettingActivity.class);
            intent.setFlags(67108864);
            startActivity(intent);
        }
    }

    /**
     * Opens the page built from the relative path "printer/qa" through KnbNavigator, titled with
     * the install help string.
     */
    @OnClick({R.id.ll_setting_print_help})
    public void showPrintInstall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5746423ed01806089405eb57a2aad75e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5746423ed01806089405eb57a2aad75e", new Class[0], Void.TYPE);
        } else {
            KnbNavigator.openPage(this, ApiUrls.buildUrl("printer/qa"), AppContext.getContext().getString(R.string.setting_print_install));
        }
    }

    /**
     * Opens the page built from the relative path "printer/purchase" through KnbNavigator, titled
     * with the purchase string.
     */
    @OnClick({R.id.ll_setting_print_purchase})
    public void showPrintPurchase() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f791a137df8ef5186774f2c623098740", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f791a137df8ef5186774f2c623098740", new Class[0], Void.TYPE);
        } else {
            KnbNavigator.openPage(this, ApiUrls.buildUrl("printer/purchase"), AppContext.getContext().getString(R.string.setting_print_purchase));
        }
    }

    /**
     * Opens AddGprsPrinterActivity when the list has not loaded yet (null) or holds fewer than
     * five printers; at exactly five it shows the limit toast instead.
     */
    @OnClick({R.id.ll_add_gprs_printers})
    public void addGprsPrinters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54331dec17187df5245dc6e6d81c5ffb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54331dec17187df5245dc6e6d81c5ffb", new Class[0], Void.TYPE);
        } else if ((this.mGprsPrinterInfoList != null && this.mGprsPrinterInfoList.size() < 5) || this.mGprsPrinterInfoList == null) {
            Intent intent = new Intent();
            intent.setClass(this, AddGprsPrinterActivity.class);
            startActivity(intent);
        } else if (this.mGprsPrinterInfoList != null && this.mGprsPrinterInfoList.size() == 5) {
            Toast.makeText(this, "GPRS打印机绑定个数不能超过5", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after the switch has already toggled itself. Without a Bluetooth adapter it shows a
     * toast and puts the switch back to the stored setting. Otherwise it saves the new checked
     * state and logs the event with "0" when turned on and "1" when turned off.
     */
    @OnClick({R.id.switch_setting_print_auto_print})
    public void setAutoPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d98ca770a2930b7307882a8a8c2f0392", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d98ca770a2930b7307882a8a8c2f0392", new Class[0], Void.TYPE);
            return;
        }
        boolean checked = this.mSwitchAutoPrint != null;
        if (this.mBtAdapter == null) {
            showToast(R.string.error_no_bluetooth);
            checked = false;
        }
        if (!checked) {
            this.mSwitchAutoPrint.setChecked(PrinterUtils.isAutoPrintEnabled(this));
            return;
        }
        boolean checked2 = this.mSwitchAutoPrint.isChecked();
        PrinterUtils.setAutoPrintEnabled(this, checked2);
        if (checked2) {
            EventTracker.logEvent("30000008", "auto_print", "click", "", "0");
        } else {
            EventTracker.logEvent("30000008", "auto_print", "click", "", "1");
        }
    }

    /**
     * Pairs with onCreate: the receiver registered there is removed here, so broadcasts stop
     * reaching this activity once it is destroyed.
     */
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d15f3026fc49e1813453b9110105a925", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d15f3026fc49e1813453b9110105a925", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        unregisterReceiver(this.mReceiver);
        NetRequestManager.getInstance().cancelRequests("api/poi/changeAutoAccept");
    }
}
