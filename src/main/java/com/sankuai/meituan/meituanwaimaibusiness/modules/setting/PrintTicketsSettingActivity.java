/*
 * Shows and edits how many copies of each of four ticket kinds a GPRS printer prints, and lets the
 * user test-print or unbind that printer. onCreate reads the intent extras, then either uses a
 * passed-in GPRSPrinterInfo or posts api/printer/detail to fetch one. initViews then fills the
 * four counters and wires their plus and minus buttons. A tap runs setPrintCount, which posts
 * message 2 to TicketHandler, then an all-zero check, then setPrinterPage. setPrinterPage posts
 * api/printer/pages/set and, on a reply, replaces mGprsPrinterInfo and redraws only that kind's
 * row. Ticket kinds are coded 1 business, 2 kitchen, 3 customer and 4 logistics throughout. A test
 * print locks its button through a five-step countdown driven by delayed message 1 and the static
 * recursiveLen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PreViewActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi$1;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.GprsPrinterApi$3;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.wme.printer.GPRSPrinterInfo;
import com.sankuai.wme.utils.text.StringUtils;

public class PrintTicketsSettingActivity extends BaseTitleBackActivity {
    /**
     * Redirect slot checked by this class's own methods. When PatchProxy.isSupport reports a
     * redirect for a method, accessDispatch runs in its place and the body below the check is
     * skipped. onDestroy has no such check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These public fields are filled by PrintTicketsSettingActivity$$ViewInjector.inject during
     * ButterKnife.inject(this) in onCreate, and that class's reset sets them back to null. Code
     * that touches them before onCreate reaches the inject call sees null.
     */
    @InjectView(R.id.txt_gprs_unbind_btn)
    public TextView txtGprsUnbindBtn;
    @InjectView(R.id.ll_setting_ticket)
    public LinearLayout llSettingTicket;
    @InjectView(R.id.device_name)
    public TextView mPrinterName;
    @InjectView(R.id.device_number)
    public TextView mPrinterNumber;

    /**
     * This device row is made visible only when isGprsTicketSetting is 1.
     */
    @InjectView(R.id.ll_gprs_num)
    public LinearLayout llGprsNum;

    @InjectView(R.id.fl_bussiness_view)
    public View mFlBusinessView;
    @InjectView(R.id.fl_cooker_view)
    public View mFlCookerView;
    @InjectView(R.id.fl_rider_view)
    public View mFlRiderView;
    @InjectView(R.id.fl_customer_view)
    public View mFlCustomerView;

    /**
     * mTxtCooker and the later mKichenPages are bound to the same id. initViews sets this widget's
     * text through mTxtCooker, and refreshKichen sets its colour through mKichenPages.
     */
    @InjectView(R.id.kichen_pages)
    public TextView mTxtCooker;
    @InjectView(R.id.business_pages)
    public TextView mBusinessPages;
    @InjectView(R.id.kichen_pages)
    public TextView mKichenPages;
    @InjectView(R.id.logistics_pages)
    public TextView mLogisticsPages;
    @InjectView(R.id.customer_pages)
    public TextView mCustomerPages;
    /**
     * Each ticket kind has a plus button, a minus button and a number view. The refresh methods
     * disable plus at a count of 4 and hide minus and the number at 0.
     */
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

    @InjectView(R.id.logistics_add)
    public ImageView mLogisticsAdd;
    @InjectView(R.id.logistics_delete)
    public ImageView mLogisticsDelete;
    @InjectView(R.id.logistics_number)
    public TextView mLogisticsNumber;
    @InjectView(R.id.customer_add)
    public ImageView mCustomerAdd;
    @InjectView(R.id.customer_delete)
    public ImageView mCustomerDelete;
    @InjectView(R.id.customer_number)
    public TextView mCustomerNumber;

    /**
     * Disabled and relabelled with the seconds left while a test print counts down.
     */
    @InjectView(R.id.btn_printer_setting_test)
    public Button mTestButton;

    /**
     * The number of one-second steps the test button stays locked after testPrint.
     */
    private static final int COUNT_DOWN = 5;
    /**
     * Message what code for countdown ticks. It is the only code onDestroy removes from the queue.
     */
    public static final int TEST_PRINT = 1;
    /**
     * Message what code for a requested page change. setPrintCount and TicketHandler use the
     * literal 2 rather than this name, so the three must stay equal.
     */
    public static final int MSG_TICKET_PAGE_CHANGED = 2;

    /**
     * Seconds left on the test-print countdown. It is static, so every instance of this activity
     * shares one counter, and testPrint in any instance resets it to COUNT_DOWN.
     */
    private static int recursiveLen;

    /**
     * Created in the constructor, before any view exists. The no-argument Handler constructor
     * binds it to the Looper of the thread that builds the activity.
     */
    private Handler mHandler;

    /**
     * Current page counts. initViews, each count getter and each plus or minus click dereference
     * this field, so it must be non-null before initViews runs. It is replaced wholesale by server
     * replies rather than edited in place.
     */
    public GPRSPrinterInfo mGprsPrinterInfo;
    /**
     * Set to 1 through the intent to enable the GPRS title and the device row; any other value
     * leaves both off.
     */
    public int isGprsTicketSetting;
    public String mDeviceName;
    /**
     * The only printer identifier sent in every request this screen makes: detail, delete, test
     * and pages/set.
     */
    public String mDeviceNumber;

    public PrintTicketsSettingActivity() {
        // If this redirect dispatches, the early return skips the assignments below. mHandler and
        // both strings then stay null, and later calls such as onDestroy's removeMessages depend
        // on them.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e2581dcba7503d81a3df8677d6a0a08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e2581dcba7503d81a3df8677d6a0a08", new Class[0], Void.TYPE);
            return;
        }
        this.isGprsTicketSetting = 0;
        this.mDeviceName = "";
        this.mDeviceNumber = "";
        // The handler holds the activity only weakly, so delayed countdown messages do not keep a
        // finished activity reachable.
        this.mHandler = new TicketHandler(this);
    }

    static {
        // Same check for class initialisation. If it dispatches, recursiveLen stays 0 until a test
        // print sets it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6ecefc5036354d9cec204d2baeabf429", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6ecefc5036354d9cec204d2baeabf429", new Class[0], Void.TYPE);
        } else {
            recursiveLen = 5;
        }
    }

    /**
     * The order matters. Views must be inflated before inject binds them, and processIntentExtra
     * must run before the branch because it may supply mGprsPrinterInfo. initViews dereferences
     * both.
     */
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f25eb555a2922fcd5fcdc550aa0623fa", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f25eb555a2922fcd5fcdc550aa0623fa", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_print_ticket_setting);
        // ButterKnife.inject(this) delegates to PrintTicketsSettingActivity$$ViewInjector.inject,
        // which fills the @InjectView fields and attaches the @OnClick listeners.
        ButterKnife.inject(this);
        processIntentExtra();
        // When the info came in the intent, no network call is made. Otherwise initViews runs only
        // later, from the fetch's success callback.
        if (this.mGprsPrinterInfo != null) {
            initViews();
        } else {
            // If this fetch fails or returns null, initViews never runs. The counters keep their
            // layout defaults and the plus and minus buttons have no listeners.
            getGprsPrintInfo();
        }
        // The title depends only on the extra, not on whether the printer info has loaded.
        if (this.isGprsTicketSetting == 1) {
            setTitle("GPRS打印机设置");
        }
    }

    /**
     * Removing pending what-1 messages stops the countdown from rescheduling itself after destroy.
     * Page-change messages (what 2) are left in the queue.
     */
    public void onDestroy() {
        this.mHandler.removeMessages(TEST_PRINT);
        super.onDestroy();
    }

    @OnClick({R.id.txt_gprs_unbind_btn})
    public void gprsUnbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12429f0b681744ab38a9b21dc33a587d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12429f0b681744ab38a9b21dc33a587d", new Class[0], Void.TYPE);
        } else {
            DialogHelper.showConfirmDialog(this, "解绑打印机", "您确定是否要解绑GPRS打印机么?", "确定", new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "fa8ae7123796c284461f122477b91a1e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "fa8ae7123796c284461f122477b91a1e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Progress is shown before the request, and both listener callbacks hide it,
                    // so a reply of either kind clears it.
                    PrintTicketsSettingActivity.this.showProgress("请稍后");
                    String netWorkTag = PrintTicketsSettingActivity.this.getNetWorkTag();
                    CommonNetListener listener = new CommonNetListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void onSuccess(Object obj) {
                            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "62064185a91a8a884b994569410ca424", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "62064185a91a8a884b994569410ca424", new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            // The base listener's onSuccess runs first, before this screen hides
                            // progress, shows the toast and navigates.
                            super.onSuccess(obj);
                            PrintTicketsSettingActivity.this.hideProgress();
                            Toast.makeText(PrintTicketsSettingActivity.this, "GPRS打印机解绑成功", Toast.LENGTH_SHORT).show();
                            // After a successful unbind the screen returns to PrintSettingActivity
                            // through goBackPrintSettingActivity and its CLEAR_TOP flag.
                            PrintTicketsSettingActivity.this.goBackPrintSettingActivity();
                        }

                        public void onError(VolleyError volleyError) {
                            if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "a9d3a228a1555f9e7e9c70f9686b2dbe", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "a9d3a228a1555f9e7e9c70f9686b2dbe", new Class[]{VolleyError.class}, Void.TYPE);
                                return;
                            }
                            // On failure the screen only hides progress beyond what the base
                            // onError does; the user stays here and can try again.
                            super.onError(volleyError);
                            PrintTicketsSettingActivity.this.hideProgress();
                        }
                    };
                    String deviceNumber = PrintTicketsSettingActivity.this.mDeviceNumber;
                    // This request is guarded by GprsPrinterApi's redirect slot rather than this
                    // class's. If that slot dispatches, the map and request below are not built.
                    if (PatchProxy.isSupport(new Object[]{netWorkTag, listener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "72c5cf0ae8695ff878d3ad94a7884f4d", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{netWorkTag, listener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "72c5cf0ae8695ff878d3ad94a7884f4d", new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE);
                    } else {
                        Map map = new HashMap<>();
                        // The delete endpoint takes a single form field, deviceNumber, taken from
                        // mDeviceNumber when the dialog is confirmed.
                        String url = ApiUrls.getBaseUrl() + "api/printer/delete";
                        map.put("deviceNumber", deviceNumber);
                        UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, listener);
                        // The request is tagged with this screen's network tag and handed to the
                        // shared NetRequestManager queue, so the dialog callback returns at once.
                        NetRequestManager.getInstance().addRequest(request);
                    }
                }
            }, "取消", null);
        }
    }

    /**
     * setIntent only replaces what getIntent returns. Extras are read only by processIntentExtra,
     * which in this class runs only from onCreate, so new extras do not change the fields until
     * onCreate runs again.
     */
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4ff95cea0c8f735f31fb30f20a1630c3", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4ff95cea0c8f735f31fb30f20a1630c3", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Each value is read only when its key is present, so missing keys keep the constructor
     * defaults. For example, a bundle holding only deviceNumber leaves isGprsTicketSetting at 0
     * and mGprsPrinterInfo null, which makes onCreate fetch the details.
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3e78c97ecb2354e5bf135b36ae46850", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3e78c97ecb2354e5bf135b36ae46850", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("isGprsTicketSetting")) {
                    this.isGprsTicketSetting = extras.getInt("isGprsTicketSetting", 0);
                }
                if (extras.containsKey("gprsPrinterInfo")) {
                    // The extra must hold a GPRSPrinterInfo; any other Serializable fails this
                    // cast with ClassCastException. A present key with a null value leaves the
                    // field null, which also leads to the fetch in onCreate.
                    this.mGprsPrinterInfo = (GPRSPrinterInfo) extras.getSerializable("gprsPrinterInfo");
                }
                if (extras.containsKey("deviceName")) {
                    this.mDeviceName = extras.getString("deviceName");
                }
                if (extras.containsKey("deviceNumber")) {
                    this.mDeviceNumber = extras.getString("deviceNumber");
                }
            }
        }
    }

    /**
     * Loads the printer's details for mDeviceNumber. Only a non-null success result is stored and
     * followed by initViews; a null result or an error just hides the progress.
     */
    public void getGprsPrintInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f39195711c58a878bbb1a058ef5505ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f39195711c58a878bbb1a058ef5505ca", new Class[0], Void.TYPE);
            return;
        }
        showProgress(getString(R.string.loading));
        String netWorkTag = getNetWorkTag();
        ResponseCallback callback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onSuccess(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "2de4972dbb27e32e32d8523ec20962b6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "2de4972dbb27e32e32d8523ec20962b6", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.hideProgress();
                if (obj != null) {
                    PrintTicketsSettingActivity.this.mGprsPrinterInfo = (GPRSPrinterInfo) obj;
                    // initViews runs here on the callback, with mGprsPrinterInfo already set,
                    // because initViews dereferences it right away.
                    PrintTicketsSettingActivity.this.initViews();
                }
            }

            public final void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "6786759ee4bf2f376fa919f3192ad03e", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "6786759ee4bf2f376fa919f3192ad03e", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.hideProgress();
            }
        };
        String deviceNumber = this.mDeviceNumber;
        // Guarded by GprsPrinterApi's redirect slot. On dispatch no detail request is built here,
        // and the progress shown above is not hidden by this code.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, callback, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "76777fbe813c57643646f589b88ced54", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, callback, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "76777fbe813c57643646f589b88ced54", new Class[]{String.class, ResponseCallback.class, String.class}, Void.TYPE);
        } else {
            Map map = new HashMap<>();
            map.put("deviceNumber", deviceNumber);
            String url = ApiUrls.getBaseUrl() + "api/printer/detail";
            // The callback is wrapped in GprsPrinterApi$1 before it reaches the request. What
            // arrives in onSuccess is whatever that wrapper passes on, and this screen casts it to
            // GPRSPrinterInfo.
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, new GprsPrinterApi$1(callback));
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * Requires bound views and a non-null mGprsPrinterInfo. It fills the labels and initial
     * counts, attaches a plus and a minus listener for each of the four kinds, and ends with
     * refreshAll to apply the per-count visibility rules.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fb964eeec28c1ddd9ece0628070ad9d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fb964eeec28c1ddd9ece0628070ad9d", new Class[0], Void.TYPE);
            return;
        }
        if (this.isGprsTicketSetting == 1) {
            this.llGprsNum.setVisibility(View.VISIBLE);
            // The number and name are written only when non-empty, so with empty extras the
            // layout's own text stays.
            if (!StringUtils.isEmpty(this.mDeviceNumber)) {
                // For example, device number 8 shows as "编号 8".
                this.mPrinterNumber.setText("编号 " + this.mDeviceNumber);
            }
            if (!StringUtils.isEmpty(this.mDeviceName)) {
                this.mPrinterName.setText(this.mDeviceName);
            }
        }
        // The kitchen label reads from the pickup-mode resource or the cooker resource, based on
        // RestaurantConfig at the time initViews runs; it is not rechecked later.
        if (RestaurantConfig.isPickupMode()) {
            this.mTxtCooker.setText(getResources().getString(R.string.picker_receipt));
        } else {
            this.mTxtCooker.setText(getResources().getString(R.string.cooker_receipt));
        }
        this.mBusinessNumber.setText(String.valueOf(this.mGprsPrinterInfo.pages));
        // Each plus or minus listener passes the current count ±1 together with the kind's code.
        // The local count does not change until the server replies, so the shown number updates
        // only through setPrinterPage's callback.
        this.mBusinessAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "af6cae8e9acfa198adf2ddd0ea90cdfc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "af6cae8e9acfa198adf2ddd0ea90cdfc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // For example, with pages at 2 this requests setPrintCount(3, 1). refreshBusines
                // disables this button once the count reaches 4.
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.pages + 1, 1);
            }
        });
        this.mBusinessDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e61143d07449041d7b776269de2f2c32", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e61143d07449041d7b776269de2f2c32", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // No lower bound is applied here. refreshBusines hides this button at 0, and the
                // handler checks a new value of 0 against the other kinds.
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.pages - 1, 1);
            }
        });
        this.mKichenNumber.setText(String.valueOf(this.mGprsPrinterInfo.kitchenPages));
        this.mKichenAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f83c9162cd940cd3b028865804a86095", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f83c9162cd940cd3b028865804a86095", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Kitchen uses code 2 in both directions, matching getOldPages, validatePages and
                // refresh.
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.kitchenPages + 1, 2);
            }
        });
        this.mKichenDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26793f4ebb2c75862613d0eee3bf6194", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26793f4ebb2c75862613d0eee3bf6194", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.kitchenPages - 1, 2);
            }
        });
        this.mLogisticsNumber.setText(String.valueOf(this.mGprsPrinterInfo.logisticsPages));
        this.mLogisticsAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "102c1eeced23ed9f7d29b2a84470e895", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "102c1eeced23ed9f7d29b2a84470e895", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Logistics uses code 4 even though it is wired before customer, whose code is 3.
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.logisticsPages + 1, 4);
            }
        });
        this.mLogisticsDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "fdc2bdb783042cafcaf1405151e0b654", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "fdc2bdb783042cafcaf1405151e0b654", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.logisticsPages - 1, 4);
            }
        });
        this.mCustomerNumber.setText(String.valueOf(this.mGprsPrinterInfo.userPages));
        this.mCustomerAdd.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8bb196db5f5c405322845d5b5644b2d8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8bb196db5f5c405322845d5b5644b2d8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Customer counts live in userPages and use code 3.
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.userPages + 1, 3);
            }
        });
        this.mCustomerDelete.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5f845080a0e94a0d3e252385b3cc2de3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5f845080a0e94a0d3e252385b3cc2de3", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.setPrintCount(PrintTicketsSettingActivity.this.mGprsPrinterInfo.userPages - 1, 3);
            }
        });
        // Visibility, colour and enabled state come only from refreshAll, so the counts written
        // above are set again there.
        refreshAll();
    }

    /**
     * i is the requested new count and i2 the kind code. The change is queued as message 2, so the
     * zero check and the network call run later on the handler's thread rather than inside the
     * click.
     */
    private void setPrintCount(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "44681a41094853cae25b8edbc9b2b98d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "44681a41094853cae25b8edbc9b2b98d", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The value returned here is not used; the call only reads the current info.
        getOldPages(i2, this.mGprsPrinterInfo);
        Message obtainMessage = this.mHandler.obtainMessage(2);
        Bundle bundle = new Bundle();
        // The keys "pageType" and "position" must match the keys TicketHandler reads; a missing
        // position is read back as -1.
        bundle.putInt("pageType", i2);
        bundle.putInt("position", i);
        obtainMessage.setData(bundle);
        this.mHandler.sendMessage(obtainMessage);
    }

    /**
     * Returns the stored count for a kind code: 1 pages, 2 kitchenPages, 3 userPages, 4
     * logisticsPages. Any other code yields 0.
     */
    private int getOldPages(int i, GPRSPrinterInfo gPRSPrinterInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), gPRSPrinterInfo}, this, changeQuickRedirect, false, "284c96ba09219d0746dcbcdd48f1480c", 4611686018427387904L, new Class[]{Integer.TYPE, GPRSPrinterInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), gPRSPrinterInfo}, this, changeQuickRedirect, false, "284c96ba09219d0746dcbcdd48f1480c", new Class[]{Integer.TYPE, GPRSPrinterInfo.class}, Integer.TYPE)).intValue();
        }
        switch (i) {
            case 1:
                return gPRSPrinterInfo.pages;
            case 2:
                return gPRSPrinterInfo.kitchenPages;
            case 3:
                return gPRSPrinterInfo.userPages;
            case 4:
                return gPRSPrinterInfo.logisticsPages;
            default:
                return 0;
        }
    }

    // Bitwise OR of all ticket page counts with the given value in place of the changed type; zero means no ticket would print.
    private int validatePages(int i, int i2, GPRSPrinterInfo gPRSPrinterInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), gPRSPrinterInfo}, this, changeQuickRedirect, false, "c022edaf214d44ecdc1be888b4e41d4a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, GPRSPrinterInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), gPRSPrinterInfo}, this, changeQuickRedirect, false, "c022edaf214d44ecdc1be888b4e41d4a", new Class[]{Integer.TYPE, Integer.TYPE, GPRSPrinterInfo.class}, Integer.TYPE)).intValue();
        }
        // Stays 0 for an unknown kind code. The handler would then treat that change as leaving
        // every count at zero and block it.
        int i3 = 0;
        switch (i2) {
            case 1:
                // For example, setting business to 0 while kitchen is 0, customer is 0 and
                // logistics is 2 gives 0|0|0|2 = 2, so the change goes ahead. With logistics also
                // at 0 the result is 0 and the change is refused.
                i3 = i | gPRSPrinterInfo.kitchenPages | gPRSPrinterInfo.userPages | gPRSPrinterInfo.logisticsPages;
                break;
            case 2:
                i3 = i | gPRSPrinterInfo.pages | gPRSPrinterInfo.userPages | gPRSPrinterInfo.logisticsPages;
                break;
            case 3:
                i3 = i | gPRSPrinterInfo.pages | gPRSPrinterInfo.kitchenPages | gPRSPrinterInfo.logisticsPages;
                break;
            case 4:
                i3 = i | gPRSPrinterInfo.pages | gPRSPrinterInfo.kitchenPages | gPRSPrinterInfo.userPages;
                break;
        }
        return i3;
    }

    @OnClick({R.id.btn_printer_setting_test})
    public void testPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac80b0709ea2a9c6760dc0a6dfc78e8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac80b0709ea2a9c6760dc0a6dfc78e8d", new Class[0], Void.TYPE);
            return;
        }
        showProgress("请稍后");
        String netWorkTag = getNetWorkTag();
        CommonNetListener listener = new CommonNetListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6bf37494088d51af412b6cabf81a059f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6bf37494088d51af412b6cabf81a059f", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Success only hides progress; this listener does not call the base onSuccess.
                PrintTicketsSettingActivity.this.hideProgress();
            }

            public void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "cb8f959b0c8b307681c685b5e44239ad", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "cb8f959b0c8b307681c685b5e44239ad", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(volleyError);
                PrintTicketsSettingActivity.this.hideProgress();
            }
        };
        String deviceNumber = this.mDeviceNumber;
        // Guarded by GprsPrinterApi's redirect slot. On dispatch no test request is sent, but the
        // countdown below still starts.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, listener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "3a8a4d50ed5dc8695cb1dbe6d60427d6", 4611686018427387904L, new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, listener, deviceNumber}, null, GprsPrinterApi.changeQuickRedirect, true, "3a8a4d50ed5dc8695cb1dbe6d60427d6", new Class[]{String.class, CommonNetListener.class, String.class}, Void.TYPE);
        } else {
            Map map = new HashMap<>();
            map.put("deviceNumber", deviceNumber);
            String url = ApiUrls.getBaseUrl() + "api/printer/test";
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
        // The shared counter is reset, and leftover ticks are removed, so exactly one chain of
        // what-1 messages runs. Its labels go 5, 4, 3, 2, 1, and the button comes back after about
        // five seconds.
        recursiveLen = COUNT_DOWN;
        this.mHandler.removeMessages(TEST_PRINT);
        // The literal 5 equals COUNT_DOWN, so the first label shows the same value recursiveLen
        // now holds.
        disableTestPrint(5);
        // The first tick arrives after 1000 ms; TicketHandler reschedules each following one.
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(1), 1000);
    }

    /**
     * i is the kind code and i2 the new page count. The reply replaces the whole mGprsPrinterInfo,
     * but only kind i's row is redrawn.
     */
    public void setPrinterPage(final int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "65c7193831612a76a55acb5b57276bd0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "65c7193831612a76a55acb5b57276bd0", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        String netWorkTag = getNetWorkTag();
        // The callbacks call hideProgress although this method shows none; the progress they clear
        // is whatever is showing at that point.
        ResponseCallback callback = new ResponseCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onSuccess(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "1783684680f21d2e1ec7f38af63e9fd9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "1783684680f21d2e1ec7f38af63e9fd9", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.hideProgress();
                if (obj != null) {
                    PrintTicketsSettingActivity.this.mGprsPrinterInfo = (GPRSPrinterInfo) obj;
                    // i is captured through the final parameter, so the row redrawn is the one for
                    // the kind that was sent, whatever the reply contains.
                    PrintTicketsSettingActivity.this.refresh(i);
                }
            }

            public final void onError(VolleyError volleyError) {
                if (PatchProxy.isSupport(new Object[]{volleyError}, this, changeQuickRedirect, false, "a2f6e3f02285a8e761298485bf109147", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{volleyError}, this, changeQuickRedirect, false, "a2f6e3f02285a8e761298485bf109147", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                PrintTicketsSettingActivity.this.hideProgress();
            }
        };
        String deviceNumber = this.mDeviceNumber;
        // Guarded by GprsPrinterApi's redirect slot. On dispatch no pages/set request is built
        // here.
        if (PatchProxy.isSupport(new Object[]{netWorkTag, callback, deviceNumber, new Integer(i), new Integer(i2)}, null, GprsPrinterApi.changeQuickRedirect, true, "ab91ac7453507bdaa019027a52c60b71", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, callback, deviceNumber, new Integer(i), new Integer(i2)}, null, GprsPrinterApi.changeQuickRedirect, true, "ab91ac7453507bdaa019027a52c60b71", new Class[]{String.class, ResponseCallback.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            Map map = new HashMap<>();
            String url = ApiUrls.getBaseUrl() + "api/printer/pages/set";
            map.put("deviceNumber", deviceNumber);
            // Both numbers are sent as decimal strings; for example, setting kitchen to 0 sends
            // pageType "2" and pages "0".
            map.put("pageType", String.valueOf(i));
            map.put("pages", String.valueOf(i2));
            // The callback reaches the request wrapped in GprsPrinterApi$3, in the same way the
            // detail request uses GprsPrinterApi$1.
            UserStatsPostRequest request = new UserStatsPostRequest<>(netWorkTag, url, map, new GprsPrinterApi$3(callback));
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * The home item is handled here and returns true; all other items go to the base class.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "ec6e8487292970e5d62d8ffdcd483bdf", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "ec6e8487292970e5d62d8ffdcd483bdf", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (menuItem.getItemId()) {
            // 16908332 is android.R.id.home, the action bar's up button.
            case 16908332:
                goBackPrintSettingActivity();
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    /**
     * Key code 4 is KEYCODE_BACK. Back is consumed and sends the user to PrintSettingActivity
     * instead of the default back behaviour; other keys go to the base class.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "595693ced55c9771a8cd3f200991ff49", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "595693ced55c9771a8cd3f200991ff49", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (i == 4) {
            goBackPrintSettingActivity();
            return true;
        } else {
            return super.onKeyDown(i, keyEvent);
        }
    }

    /**
     * This does not call finish() on this activity itself.
     */
    private void goBackPrintSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f33636a5e5f177ecbc10493b19a49339", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f33636a5e5f177ecbc10493b19a49339", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PrintSettingActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. When a PrintSettingActivity already sits
        // below in the task, the activities above it, this one included, are finished.
        intent.setFlags(67108864);
        startActivity(intent);
    }

    /**
     * Redraws all four rows from mGprsPrinterInfo; it is called once, at the end of initViews.
     */
    private void refreshAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dfefe12578345e7d53f3ec351691d39b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dfefe12578345e7d53f3ec351691d39b", new Class[0], Void.TYPE);
            return;
        }
        refreshBusines();
        refreshKichen();
        refreshLogistic();
        refreshCustomer();
    }

    /**
     * Maps a kind code to its row, using the same codes as getOldPages. An unknown code redraws
     * nothing.
     */
    private void refresh(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dc82a525240ed1e35d2a0f351051ad6e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dc82a525240ed1e35d2a0f351051ad6e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (i) {
            case 1:
                refreshBusines();
                return;
            case 2:
                refreshKichen();
                return;
            case 3:
                refreshCustomer();
                return;
            case 4:
                refreshLogistic();
                return;
            default:
                return;
        }
    }

    private int getPrintBusinessCount() {
        // Each of the four getters reads one field of mGprsPrinterInfo and throws if that field is
        // still null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e9964c1aedfa71205278d677de216bc", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e9964c1aedfa71205278d677de216bc", new Class[0], Integer.TYPE)).intValue() : this.mGprsPrinterInfo.pages;
    }

    private int getPrintCookerCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8ac4f9d60b98c8909838fc3e0911e7a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8ac4f9d60b98c8909838fc3e0911e7a", new Class[0], Integer.TYPE)).intValue() : this.mGprsPrinterInfo.kitchenPages;
    }

    private int getPrintRiderCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "908741c75368488a4da2e35977a81a2e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "908741c75368488a4da2e35977a81a2e", new Class[0], Integer.TYPE)).intValue() : this.mGprsPrinterInfo.logisticsPages;
    }

    private int getPrintCustomerCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6174ccf8b18162b6794472979e06029", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6174ccf8b18162b6794472979e06029", new Class[0], Integer.TYPE)).intValue() : this.mGprsPrinterInfo.userPages;
    }

    /**
     * Applies the per-row rules. At 0 the number and minus button are hidden and the label uses
     * the invalid colour. At 4 the plus button is disabled. For example, a count of 4 shows "4"
     * with minus visible and plus greyed out, and a count of 0 leaves only plus active.
     */
    private void refreshBusines() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5981e1d43d66c79894f51ae9216721ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5981e1d43d66c79894f51ae9216721ec", new Class[0], Void.TYPE);
            return;
        }
        int printBusinessCount = getPrintBusinessCount();
        this.mBusinessNumber.setVisibility(printBusinessCount == 0 ? View.GONE : View.VISIBLE);
        this.mBusinessDelete.setVisibility(printBusinessCount == 0 ? View.GONE : View.VISIBLE);
        this.mBusinessPages.setTextColor(printBusinessCount == 0 ? getResources().getColor(R.color.pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        ImageView imageView = this.mBusinessAdd;
        // This is the upper bound of 4 for counts set through plus; a value of 4 or more from the
        // server shows as is.
        imageView.setEnabled(printBusinessCount != 4);
        this.mBusinessNumber.setText(String.valueOf(printBusinessCount));
    }

    private void refreshKichen() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ffce71a2da7e7674ffb9db22fb7dd56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ffce71a2da7e7674ffb9db22fb7dd56", new Class[0], Void.TYPE);
            return;
        }
        int printCookerCount = getPrintCookerCount();
        this.mKichenNumber.setVisibility(printCookerCount == 0 ? View.GONE : View.VISIBLE);
        this.mKichenDelete.setVisibility(printCookerCount == 0 ? View.GONE : View.VISIBLE);
        // mKichenPages is the same widget as mTxtCooker, so this colours the label whose text
        // initViews set.
        this.mKichenPages.setTextColor(printCookerCount == 0 ? getResources().getColor(R.color.pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        ImageView imageView = this.mKichenAdd;
        imageView.setEnabled(printCookerCount != 4);
        this.mKichenNumber.setText(String.valueOf(printCookerCount));
    }

    private void refreshLogistic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f57147bbcf9f8655dd221e55729cd50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f57147bbcf9f8655dd221e55729cd50", new Class[0], Void.TYPE);
            return;
        }
        int printRiderCount = getPrintRiderCount();
        this.mLogisticsNumber.setVisibility(printRiderCount == 0 ? View.GONE : View.VISIBLE);
        this.mLogisticsDelete.setVisibility(printRiderCount == 0 ? View.GONE : View.VISIBLE);
        this.mLogisticsPages.setTextColor(printRiderCount == 0 ? getResources().getColor(R.color.pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        ImageView imageView = this.mLogisticsAdd;
        imageView.setEnabled(printRiderCount != 4);
        // The doubled String.valueOf yields the same text as the single call in the other rows.
        this.mLogisticsNumber.setText(String.valueOf(String.valueOf(printRiderCount)));
    }

    private void refreshCustomer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "add5f73f5ae79a8363d63b52b6f4ec4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "add5f73f5ae79a8363d63b52b6f4ec4e", new Class[0], Void.TYPE);
            return;
        }
        int printCustomerCount = getPrintCustomerCount();
        this.mCustomerNumber.setVisibility(printCustomerCount == 0 ? View.GONE : View.VISIBLE);
        this.mCustomerDelete.setVisibility(printCustomerCount == 0 ? View.GONE : View.VISIBLE);
        this.mCustomerPages.setTextColor(printCustomerCount == 0 ? getResources().getColor(R.color.pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        ImageView imageView = this.mCustomerAdd;
        imageView.setEnabled(printCustomerCount != 4);
        this.mCustomerNumber.setText(String.valueOf(printCustomerCount));
    }

    /**
     * i is the number of seconds shown before the label text; for example, 3 gives "3 打印中...". The
     * button is disabled so testPrint cannot run again while the countdown is going.
     */
    private void disableTestPrint(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ccaa876f5aae56096e0c1f135ad87fde", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ccaa876f5aae56096e0c1f135ad87fde", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mTestButton.setEnabled(false);
        this.mTestButton.setText(i + " 打印中...");
    }

    private void enableTestPrint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dac1c68d417df83978c3a6f25fd8c35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dac1c68d417df83978c3a6f25fd8c35", new Class[0], Void.TYPE);
            return;
        }
        // Unlocks the button and restores its idle label; the handler calls this on the
        // countdown's last tick.
        this.mTestButton.setEnabled(true);
        this.mTestButton.setText("打印测试");
    }

    @OnClick({R.id.business_labels})
    public void goBusinessReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "544c8a392ae9a4aaea6b7422b4593ab6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "544c8a392ae9a4aaea6b7422b4593ab6", new Class[0], Void.TYPE);
            return;
        }
        // Preview codes match the kind codes: 1 business, 2 kitchen, 4 rider (logistics), 3
        // customer.
        Intent intent = new Intent(this, PreViewActivity.class);
        intent.putExtra("previewType", 1);
        startActivity(intent);
    }

    @OnClick({R.id.kichen_labels})
    public void goCookerReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ef66a9932ee967baeac79e92edada5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ef66a9932ee967baeac79e92edada5b", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, PreViewActivity.class);
        intent.putExtra("previewType", 2);
        startActivity(intent);
    }

    @OnClick({R.id.logistics_labels})
    public void goRiderReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9fdc8bfee778c7f31c91004acbcd85b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9fdc8bfee778c7f31c91004acbcd85b", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, PreViewActivity.class);
        // The rider preview uses 4, the same code as logistics page counts.
        intent.putExtra("previewType", 4);
        startActivity(intent);
    }

    @OnClick({R.id.customer_labels})
    public void goCustomerReceiptPreview() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e0d0ed94961637b17d1425f014c8e6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e0d0ed94961637b17d1425f014c8e6e", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, PreViewActivity.class);
        // The customer preview uses 3, the same code as userPages.
        intent.putExtra("previewType", 3);
        startActivity(intent);
    }

    // Runs the test-print countdown and applies page count changes.
    private static final class TicketHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A weak reference lets the activity be collected while delayed messages are still queued;
         * once it is gone, those messages do nothing.
         */
        private WeakReference<PrintTicketsSettingActivity> activityRef;

        public TicketHandler(PrintTicketsSettingActivity printTicketsSettingActivity) {
            if (PatchProxy.isSupport(new Object[]{printTicketsSettingActivity}, this, changeQuickRedirect, false, "9bf62e46feaa18ff6ca22c76de9bd2f1", 4611686018427387904L, new Class[]{PrintTicketsSettingActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{printTicketsSettingActivity}, this, changeQuickRedirect, false, "9bf62e46feaa18ff6ca22c76de9bd2f1", new Class[]{PrintTicketsSettingActivity.class}, Void.TYPE);
                return;
            }
            this.activityRef = new WeakReference<>(printTicketsSettingActivity);
        }

        public final void handleMessage(Message message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "098cfb8a66e9086ce9bc512862c7e522", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "098cfb8a66e9086ce9bc512862c7e522", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            // A null referent means the activity has been collected, so the message is dropped and
            // the countdown chain stops.
            PrintTicketsSettingActivity printTicketsSettingActivity = this.activityRef.get();
            if (printTicketsSettingActivity != null) {
                switch (message.what) {
                    case 1:
                        // Trace from 5: the ticks go 4, 3, 2 and then 1, each rescheduled 1000 ms
                        // later. At the tick that finds 1, the button is re-enabled instead.
                        if (PrintTicketsSettingActivity.recursiveLen > 1) {
                            PrintTicketsSettingActivity.recursiveLen--;
                            printTicketsSettingActivity.disableTestPrint(PrintTicketsSettingActivity.recursiveLen);
                            sendMessageDelayed(obtainMessage(1), 1000);
                            return;
                        }
                        printTicketsSettingActivity.enableTestPrint();
                        // The counter goes back to 5 so the next testPrint starts from the full
                        // count, although testPrint also sets it.
                        PrintTicketsSettingActivity.recursiveLen = 5;
                        return;
                    case 2:
                        Bundle data = message.getData();
                        // pageType defaults to 0 and position to -1 if the keys are missing.
                        int i = data.getInt("pageType", 0);
                        int i2 = data.getInt("position", -1);
                        // Only a new count of exactly 0 is checked. Increases, and decreases that
                        // leave a count above zero, go straight to the server.
                        if (i2 == 0) {
                            // The arguments are new value first, then kind code, matching
                            // validatePages' parameter order. A result of 0 means no kind of
                            // ticket would print.
                            if (printTicketsSettingActivity.validatePages(i2, i, printTicketsSettingActivity.mGprsPrinterInfo) == 0) {
                                printTicketsSettingActivity.hideProgress();
                                // The refused change sends no request, and the displayed count
                                // stays at its old value.
                                Toast.makeText(printTicketsSettingActivity, printTicketsSettingActivity.getString(R.string.should_not_be_zero), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // i is the kind code and i2 the new count, in setPrinterPage's parameter
                        // order.
                        printTicketsSettingActivity.setPrinterPage(i, i2);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
