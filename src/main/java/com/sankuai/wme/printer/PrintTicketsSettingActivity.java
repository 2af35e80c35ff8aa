/*
 * Shows and edits how many copies a GPRS printer prints of each of four ticket types, and offers
 * unbinding and a test print for that printer. The printer info comes from the launching intent
 * or, if the intent lacks it, from a detail request keyed by the device number. Its four counts
 * drive the rows built in initViews. A plus or minus tap goes setPrintCount, then a handler
 * message, then validation, then setPrinterPage, and the server's reply replaces the shared
 * mGprsPrinterInfo and redraws that one row. The same handler runs a one-second countdown that
 * keeps the test-print button disabled after a test is sent.
 */
package com.sankuai.wme.printer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Ticket types are identified by the integer codes 1 (business, pages), 2 (kitchen, kitchenPages),
 * 3 (customer, userPages) and 4 (rider, logisticsPages). These codes are used throughout, in
 * requests, refreshes and preview routes.
 */
public class PrintTicketsSettingActivity extends BaseTitleBackActivity {
    static {
        // Runs once when the class is loaded, before any instance exists.
        Paladin.record(2521364035469154860L);
    }

    ///----------商家联----------//
    @BindView(R.id.print_business_number)
    public TextView mBusinessNumber;
    /**
     * Each row's add and delete icons get their listeners in initViews. The refresh methods then
     * hide delete at zero copies and disable add at four, which keeps counts chosen in the UI
     * within 0 to 4.
     */
    @BindView(R.id.print_business_add)
    public ImageView mBusinessAdd;
    @BindView(R.id.print_business_delete)
    public ImageView mBusinessDelete;
    @BindView(R.id.fl_business_id)
    public View mFlBusinessView;
    @BindView(R.id.pages_describe1)
    public TextView mBusinessPages;
    //========商家联========//

    ///----------厨房联----------//
    @BindView(R.id.print_kichen_number)
    public TextView mKichenNumber;
    @BindView(R.id.print_kichen_add)
    public ImageView mKichenAdd;
    @BindView(R.id.print_kichen_delete)
    public ImageView mKichenDelete;
    @BindView(R.id.fl_kitchen_id)
    public View mFlCookerView;
    @BindView(R.id.pages_describe)
    public TextView mKichenPages;
    //========厨房联========//

    ///----------骑手联----------//
    @BindView(R.id.print_rider_number)
    public TextView mLogisticsNumber;
    @BindView(R.id.print_rider_add)
    public ImageView mLogisticsAdd;
    @BindView(R.id.print_rider_delete)
    public ImageView mLogisticsDelete;
    @BindView(R.id.fl_rider_id)
    public View mFlRiderView;
    @BindView(R.id.pages_describe_2)
    public TextView mLogisticsPages;
    //========骑手联========//

    ///----------用户联----------//
    @BindView(R.id.print_customer_number)
    public TextView mCustomerNumber;
    @BindView(R.id.print_customer_add)
    public ImageView mCustomerAdd;
    @BindView(R.id.print_customer_delete)
    public ImageView mCustomerDelete;
    @BindView(R.id.fl_customer_id)
    public View mFlCustomerView;
    @BindView(R.id.pages_describe_3)
    public TextView mCustomerPages;
    //========用户联========//

    @BindView(R.id.ll_gprs_num)
    public LinearLayout llGprsNum;
    @BindView(R.id.txt_printer_name)
    public TextView mPrinterName;
    @BindView(R.id.txt_printer_number)
    public TextView mPrinterNumber;

    @BindView(R.id.ll_setting_ticket)
    public LinearLayout llSettingTicket;

    @BindView(R.id.btn_print_test)
    public Button mTestButton;

    @BindView(R.id.txt_gprs_unbind)
    public TextView txtGprsUnbindBtn;

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the thread that
     * constructs the activity. It receives both the countdown ticks and the page-change messages.
     */
    public Handler mHandler = new ActivityHandler(this);
    /**
     * Stays null until set from the intent extra or the detail response. initViews, the click
     * listeners and every refresh method dereference it, so they must only run after it is set.
     */
    public GPRSPrinterInfo mGprsPrinterInfo; // 打印机请求返回的信息

    /**
     * A value of 1 turns on the printer name/number row in initViews and the GPRS title in
     * onCreate. Any other value leaves both off.
     */
    public int isGprsTicketSetting = 0; // 是否打印机小票设置，默认不是

    public String mDeviceName = "";
    /**
     * Sent as the printer key with the detail, unbind, test and set-pages requests. It stays an
     * empty string when the intent carries no deviceNumber.
     */
    public String mDeviceNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_print_ticket_setting));
        // Views must be bound before initViews touches them, and extras must be read before the
        // null check below decides whether to fetch.
        ButterKnife.bind(this);
        processIntentExtra();
        // With info from the intent, the screen is built at once without a network call. Otherwise
        // the views are built only when the detail response arrives.
        if (mGprsPrinterInfo != null) {
            initViews();
        } else {
            // 请求数据
            getGprsPrintInfo();
        }
        if (isGprsTicketSetting == 1) {
            setTitle("GPRS打印机设置");
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending countdown tick so the handler stops rescheduling itself once the
        // screen is gone.
        mHandler.removeMessages(TEST_PRINT);
        super.onDestroy();
    }

    @OnClick(R.id.txt_gprs_unbind)
    public void gprsUnbind() {
        // Only the confirm button starts the delete request. Cancel passes a null listener, so it
        // just closes the dialog.
        DialogUtils.showTextDialog(this, "解绑打印机", "您确定是否要解绑GPRS打印机么?", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgress("请稍后");
                ResponseSubscriber<BaseResponse<JSONObject>> printCallback = new ResponseSubscriber<BaseResponse<JSONObject>>() {
                    @Override
                    public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                        hideProgress();
                        ToastUtils2.showToast((Context) PrintTicketsSettingActivity.this, "GPRS打印机解绑成功");
                        // After a successful unbind, the user leaves this screen through the same
                        // route as the back button.
                        goBackPrintSettingActivity();
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> b) {
                        // Base error handling runs first, then the progress shown before the
                        // request is dismissed.
                        super.handleError(b);
                        hideProgress();
                    }
                };
                PrinterApi.deleteGprsPrinter(getNetWorkTag(), printCallback, mDeviceNumber);
            }
        }, "取消", null);


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is only stored. Extras are read in onCreate alone, so a later intent does
        // not reload the printer fields.
        setIntent(intent);
    }

    ///=========================GPRS打印机相关的方法===========================///
    // 从Intent中读取打印机参数
    private void processIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (null == extras) {
            return;
        }

        // Each key is checked with containsKey so the field defaults (0, null, empty string)
        // survive when an extra is absent.
        if (extras.containsKey("isGprsTicketSetting")) {
            this.isGprsTicketSetting = extras.getInt("isGprsTicketSetting", 0);
        }

        if (extras.containsKey("gprsPrinterInfo")) {
            // A non-null value here lets onCreate skip the detail request entirely.
            this.mGprsPrinterInfo = (GPRSPrinterInfo) extras.getSerializable("gprsPrinterInfo");
        }

        if (extras.containsKey("deviceName")) {
            this.mDeviceName = extras.getString("deviceName");
        }
        if (extras.containsKey("deviceNumber")) {
            this.mDeviceNumber = extras.getString("deviceNumber");
        }
    }

    /**
     * 获取GPRS打印机配置信息
     */
    public void getGprsPrintInfo() {
        // 获取打印机信息
        showProgress(getString(R.string.loading));
        ResponseSubscriber<BaseResponse<GPRSPrinterInfo>> detailCallback = new ResponseSubscriber<BaseResponse<GPRSPrinterInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GPRSPrinterInfo> response) {
                hideProgress();
                // With no data, initViews is never called, so the rows keep their layout defaults
                // and get no click listeners.
                if (response.data == null) {
                    return;
                }

                // The model is stored before initViews because initViews and the refresh methods
                // it calls read it.
                mGprsPrinterInfo = response.data;
                initViews();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<GPRSPrinterInfo>> b) {
                super.handleError(b);
                hideProgress();
            }
        };
        PrinterApi.getGprsPrinterDetail(getNetWorkTag(), detailCallback, mDeviceNumber);
    }

    /**
     * 初始化views
     */
    private void initViews() {
        if (isGprsTicketSetting == 1) {
            llGprsNum.setVisibility(View.VISIBLE);
            // Name and number come from the intent extras, not from the fetched printer info.
            // Empty values leave the layout's text in place.
            if (!TextHighlightUtils.isEmptyOrNullText(mDeviceNumber)) {
                this.mPrinterNumber.setText("编号 " + this.mDeviceNumber);
            }

            if (!TextHighlightUtils.isEmptyOrNullText(mDeviceName)) {
                this.mPrinterName.setText(mDeviceName);
            }
        }

        // 区别于厨联
        if (PoiLicenseHelper.isRetailPoi()) {
            // Only the label of the code-2 row changes between retail and other stores; the count
            // it edits is kitchenPages in both cases.
            mKichenPages.setText(getResources().getString(R.string.picker_receipt));
        } else {
            mKichenPages.setText(getResources().getString(R.string.cooker_receipt));
        }

        //-------------商家联-------------//
        mBusinessNumber.setText(String.valueOf(mGprsPrinterInfo.pages));

        mBusinessAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new count is computed from the model, not the displayed text. The model only
                // changes when the server replies, so two quick taps on pages=2 both request 3.
                int newPages = mGprsPrinterInfo.pages + 1;
                // Code 1 selects the business count in every later step.
                setPrintCount(newPages, 1);
            }
        });

        mBusinessDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.pages - 1;
                setPrintCount(newPages, 1);
            }
        });
        //========商家联========//

        //-------------厨房联-------------//
        mKichenNumber.setText(String.valueOf(mGprsPrinterInfo.kitchenPages));
        mKichenAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.kitchenPages + 1;
                // Code 2 selects kitchenPages.
                setPrintCount(newPages, 2);
            }
        });

        mKichenDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.kitchenPages - 1;
                setPrintCount(newPages, 2);
            }
        });

        //========厨房联========//

        //-------------骑手联-------------//
        mLogisticsNumber.setText(String.valueOf(mGprsPrinterInfo.logisticsPages));
        mLogisticsAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.logisticsPages + 1;
                // The rider row uses code 4 even though it is laid out before the customer row.
                setPrintCount(newPages, 4);
            }
        });

        mLogisticsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.logisticsPages - 1;
                setPrintCount(newPages, 4);
            }
        });
        //========骑手联========//

        //-------------用户联-------------//
        mCustomerNumber.setText(String.valueOf(mGprsPrinterInfo.userPages));
        mCustomerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.userPages + 1;
                // The customer row uses code 3, which maps to userPages.
                setPrintCount(newPages, 3);
            }
        });

        mCustomerDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int newPages = mGprsPrinterInfo.userPages - 1;
                setPrintCount(newPages, 3);
            }
        });
        //========用户联========//

        refreshAll();
    }

    /**
     * 设置打印份数
     *
     * @param pages    份数
     * @param pageType 打印页对应的类型（商家/厨房/用户/骑手）
     */
    private void setPrintCount(int pages, int pageType) {
        getOldPages(pageType, mGprsPrinterInfo);

        // The change goes through the handler instead of straight to setPrinterPage, so the
        // all-zero check in handleMessage runs first. The bundle carries the type code and the
        // requested count.
        Message message = this.mHandler.obtainMessage(MSG_TICKET_PAGE_CHANGED);
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putInt("position", pages);

        message.setData(bundle);
        mHandler.sendMessage(message);
    }



    /**
     * Maps a type code to its count in the given info. An unknown code yields 0.
     */
    private int getOldPages(int pageType, GPRSPrinterInfo printerInfo){
        int pages = 0;
        switch (pageType) {
            case 1:
                pages = printerInfo.pages;
                break;

            case 2:
                pages = printerInfo.kitchenPages;
                break;

            case 3:
                pages = printerInfo.userPages;
                break;

            case 4:
                pages = printerInfo.logisticsPages;
                break;

            default:
                break;
        }
        return pages;
    }

    /**
     * 在用户改变打印份数但点击确定之前，配置的打印数不能为0验证
     */
    private int validatePages(int changedPages, int oldPosition, GPRSPrinterInfo info) {
        // oldPosition holds the type code. OR-ing non-negative counts gives zero only when every
        // operand is zero, so the result works as an "all zero" test. For example, changed 0 with
        // kitchen 0, user 2 and rider 0 gives 2, while all zeros give 0. An unknown code also
        // returns 0.
        int pagesCount = 0;
        switch (oldPosition) {
            case 1:
                pagesCount = changedPages | info.kitchenPages | info.userPages | info.logisticsPages;
                break;

            case 2:
                pagesCount = changedPages | info.pages | info.userPages | info.logisticsPages;
                break;

            case 3:
                pagesCount = changedPages | info.pages | info.kitchenPages | info.logisticsPages;
                break;

            case 4:
                pagesCount = changedPages | info.pages | info.kitchenPages | info.userPages;
                break;

            default:
                break;
        }
        return pagesCount;
    }

    @OnClick(R.id.btn_print_test)
    public void testPrint() {
        //-------------打印测试-------------//
        // 显示progress
        showProgress("请稍后");
        ResponseSubscriber<BaseResponse<JSONObject>> printCallback = new ResponseSubscriber<BaseResponse<JSONObject>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<JSONObject> response) {
                // A successful test only clears the progress; the button stays locked until the
                // countdown ends.
                hideProgress();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> b) {
                super.handleError(b);
                hideProgress();
            }
        };
        PrinterApi.testGprsPrinter(getNetWorkTag(), printCallback, mDeviceNumber);
        // Starts the lock: the button shows 5 now, and the handler shows 4, 3, 2 and 1 a second
        // apart. On the tick after 1 it re-enables the button and resets the counter, so the
        // button is disabled for about five seconds.
        recursiveLen = COUNT_DOWN;
        // Clears any tick still queued so only one countdown chain runs.
        mHandler.removeMessages(TEST_PRINT);
        disableTestPrint(COUNT_DOWN);
        Message msg = mHandler.obtainMessage(TEST_PRINT);
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * 设置打印份数的网络请求
     *
     * @param pageType 打印项目类型（商家/厨房/用户/骑手）
     */
    public void setPrinterPage(int pageType, int pages) {
        ResponseSubscriber<BaseResponse<GPRSPrinterInfo>> printerPagesCallback = new ResponseSubscriber<BaseResponse<GPRSPrinterInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<GPRSPrinterInfo> response) {
                // Called here even though setPrintCount shows no progress of its own.
                hideProgress();
                // A reply without data keeps the old model, so the refresh below redraws the
                // previous count.
                if (response.data != null) {
                    mGprsPrinterInfo = response.data;
                }
                // Only the row for the changed type is redrawn; the other rows already match the
                // model.
                refresh(pageType);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<GPRSPrinterInfo>> b) {
                super.handleError(b);
                hideProgress();
            }
        };

        PrinterApi.setGprsPrinterPages(getNetWorkTag(), printerPagesCallback, mDeviceNumber, pageType, pages);
    }

    ///========================== Handler =========================///
    public final static int TEST_PRINT = 1; // 测试打印
    /**
     * Message codes and countdown length shared by testPrint and ActivityHandler.
     */
    public final static int MSG_TICKET_PAGE_CHANGED = 2; // 份数改变
    public static final int COUNT_DOWN = 5;
    /**
     * Static, so the countdown position is shared by every instance of this screen. It is reset to
     * COUNT_DOWN when a countdown starts and when it reaches its end.
     */
    public static int recursiveLen = COUNT_DOWN;// 测试打印按钮的倒计时

    /**
     * Static, with only a weak reference to the activity, so delayed countdown messages do not
     * keep a finished screen alive.
     */
    private static final class ActivityHandler extends Handler {
        public WeakReference<PrintTicketsSettingActivity> activityRef;

        public ActivityHandler(PrintTicketsSettingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been collected, and then the message is ignored.
            PrintTicketsSettingActivity act = activityRef.get();
            if (act == null) {
                return;
            }

            switch (msg.what) {
                case TEST_PRINT:
                    // Each tick either lowers the counter and queues the next tick one second
                    // later, or, at 1, ends the chain by re-enabling the button.
                    if (recursiveLen > 1) {
                        recursiveLen--;
                        act.disableTestPrint(recursiveLen);
                        sendMessageDelayed(obtainMessage(TEST_PRINT), 1000);
                    } else {
                        act.enableTestPrint();
                        recursiveLen = COUNT_DOWN;
                    }
                    break;

                case MSG_TICKET_PAGE_CHANGED:
                    Bundle data = msg.getData();
                    int pageType = data.getInt("pageType", 0);
                    int position = data.getInt("position", -1);
                    // Setting a type to 0 is refused only when all other types are already 0. For
                    // example, business 1→0 with kitchen at 1 passes, while business 1→0 with the
                    // rest at 0 shows the toast and sends nothing.
                    if (position == 0 && act.validatePages(position, pageType, act.mGprsPrinterInfo) == 0) {
                        act.hideProgress();
                        ToastUtils2.showToast((Context) act, act.getString(R.string.should_not_be_zero));
                    } else { // 份数合法
                        // Non-zero counts are sent without further checks here; the 0 to 4 bounds
                        // come only from the row controls.
                        act.setPrinterPage(pageType, position);
                    }
                break;

                default:
                    break;
            }
        }
    }

    ///========================== menu 返回按钮 =========================///
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item and the hardware back key share one exit path and consume the
        // event.
        if (item.getItemId() == android.R.id.home) {
            goBackPrintSettingActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackPrintSettingActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBackPrintSettingActivity(){
            final Intent intent = new Intent();
            intent.setClass(this, PrintSettingActivity.class);
            // With CLEAR_TOP, if PrintSettingActivity is already in the task, the activities above
            // it, this one included, are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
    }

    // ======================= 刷新数据 =========================//

    private void refreshAll() {
        // Runs once from initViews after the initial counts are written, to apply visibility and
        // enabled state to all four rows.
        refreshBusines();
        refreshKichen(); // 厨房
        refreshLogistic();
        refreshCustomer();
    }

    /**
     * Uses the same type codes as the request, so 3 refreshes the customer row and 4 the rider
     * row.
     */
    private void refresh(int pageType) {
        switch (pageType) {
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

            default:
                break;
        }
    }

    /**
     * The count getters read the shared model directly and need mGprsPrinterInfo to be non-null.
     */
    private int getPrintBusinessCount(){
        return mGprsPrinterInfo.pages;
    }

    private int getPrintCookerCount(){
        return mGprsPrinterInfo.kitchenPages;
    }

    private int getPrintRiderCount(){
        return mGprsPrinterInfo.logisticsPages;
    }

    private int getPrintCustomerCount(){
        return mGprsPrinterInfo.userPages;
    }

    private void refreshBusines() {
        int pages = getPrintBusinessCount();
        // At 0 copies the number and delete icon are hidden and the label is drawn in the invalid
        // colour. This stops the count going below 0 from the UI.
        mBusinessNumber.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mBusinessDelete.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mBusinessPages.setTextColor(pages == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        // At 4 copies the add icon is disabled, which caps the count at 4.
        mBusinessAdd.setEnabled(pages == 4 ? false : true);
        mBusinessNumber.setText(String.valueOf(pages));
    }

    private void refreshKichen() {
        int pages = getPrintCookerCount();
        // Same zero and four rules as the business row, applied to kitchenPages.
        mKichenNumber.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mKichenDelete.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mKichenPages.setTextColor(pages == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mKichenAdd.setEnabled(pages == 4 ? false : true);
        mKichenNumber.setText(String.valueOf(pages));
    }

    private void refreshLogistic() {
        int pages = getPrintRiderCount();
        // Same zero and four rules, applied to logisticsPages.
        mLogisticsNumber.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mLogisticsDelete.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mLogisticsPages.setTextColor(pages == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mLogisticsAdd.setEnabled(pages == 4 ? false : true);
        mLogisticsNumber.setText(String.valueOf(String.valueOf(pages)));
    }

    private void refreshCustomer() {
        int pages = getPrintCustomerCount();
        // Same zero and four rules, applied to userPages.
        mCustomerNumber.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mCustomerDelete.setVisibility(pages == 0 ? View.GONE : View.VISIBLE);
        mCustomerPages.setTextColor(pages == 0 ? getResources().getColor(R.color.order_pages_text_invalide) : getResources().getColor(R.color.pages_text_valide));
        mCustomerAdd.setEnabled(pages == 4 ? false : true);
        mCustomerNumber.setText(String.valueOf(pages));
    }

    private void disableTestPrint(int countDown) {
        mTestButton.setEnabled(false);
        // Shows the remaining seconds on the button while it is locked.
        mTestButton.setText(countDown + " 打印中...");
    }

    private void enableTestPrint() {
        // Restores the idle label once the countdown handler reaches its end.
        mTestButton.setEnabled(true);
        mTestButton.setText("打印测试");
    }


    @OnClick(R.id.print_business_text)
    public void goBusinessReceiptPreview() {
        // Opens the local ticket preview for code 1. The previewType values use the same codes as
        // the page types.
        MemoryGcHook
                .createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview")
                .putIntExtra("previewType", 1)
                .putBooleanExtra("localTicketPreview", true)
                .start(this);
    }

    @OnClick(R.id.print_kichen_text)
    public void goCookerReceiptPreview() {
        // Preview for code 2, the kitchen/picker ticket.
        MemoryGcHook
                .createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview")
                .putIntExtra("previewType", 2)
                .putBooleanExtra("localTicketPreview", true)
                .start(this);
    }

    @OnClick(R.id.print_rider_text)
    public void goRiderReceiptPreview() {
        // Preview for code 4, the rider ticket.
        MemoryGcHook
                .createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview")
                .putIntExtra("previewType", 4)
                .putBooleanExtra("localTicketPreview", true)
                .start(this);
    }

    @OnClick(R.id.print_customer_text)
    public void goCustomerReceiptPreview() {
        // Preview for code 3, the customer ticket.
        MemoryGcHook
                .createRoute(WmRouterHelper.getInstance(), "/order/ticket/preview")
                .putIntExtra("previewType", 3)
                .putBooleanExtra("localTicketPreview", true)
                .start(this);
    }
}
