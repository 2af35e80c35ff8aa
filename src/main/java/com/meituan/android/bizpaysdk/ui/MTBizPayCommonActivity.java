/*
 * Runs a web cashier page in the base activity's web view and turns its outcome into an activity
 * result. onCreate reads the trade number, pay token and session from the launch URI, registers a
 * network interceptor and an H5 event callback under a per-instance key, then requests cashier
 * info. If the interceptor's Set-Cookie scan finds no bcashier_token cookie, or the request
 * throws, the request is retried once over plain HTTP instead of shark. A successful response
 * gives a cashier URL that requestPay loads; page callbacks send payment-app schemes to external
 * apps and result URLs to payResult, and load failures can reload the page from offline resources.
 * Static fields hold the network mode, the resource load mode and the current activity key, so
 * every instance shares them.
 */
package com.meituan.android.bizpaysdk.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.meituan.android.bizpaysdk.config.PayConfig;
import com.meituan.android.bizpaysdk.delegate.ArbiterErrorDelegate;
import com.meituan.android.bizpaysdk.delegate.CashierRequestDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayConfigDelegate;
import com.meituan.android.bizpaysdk.delegate.MTBizPayResourceLoadFailedDelegate;
import com.meituan.android.bizpaysdk.delegate.PayEventDelegate;
import com.meituan.android.bizpaysdk.interfaceimpl.interceptor.ProceedListener;
import com.meituan.android.bizpaysdk.manager.export.MTBizPayManager;
import com.meituan.android.bizpaysdk.manager.inner.MTBizPayManagerInnerProxy;
import com.meituan.android.bizpaysdk.model.BizPayEventNotify;
import com.meituan.android.bizpaysdk.model.CashierInfo;
import com.meituan.android.bizpaysdk.model.CashierResult;
import com.meituan.android.bizpaysdk.model.CashierResultValue;
import com.meituan.android.bizpaysdk.model.MTBizPayFromContainerType;
import com.meituan.android.bizpaysdk.model.MTBizPayInfo;
import com.meituan.android.bizpaysdk.model.MTBizPayStepInfo;
import com.meituan.android.bizpaysdk.monitor.CashierErrorReporter;
import com.meituan.android.bizpaysdk.monitor.CashierMonitor;
import com.meituan.android.bizpaysdk.monitor.PayResultMonitor;
import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.bizpaysdk.platform.knb.MTBizPayKnbBaseActivity;
import com.meituan.android.bizpaysdk.platform.shark.MTBizPaySharkManager;
import com.meituan.android.bizpaysdk.receiver.MTBizPayKNBReceiver;
import com.meituan.android.bizpaysdk.report.PayReporter;
import com.meituan.android.bizpaysdk.tools.cert.MTBizPayCertChecker;
import com.meituan.android.bizpaysdk.utils.BizPayFormatUtils;
import com.meituan.android.bizpaysdk.utils.BizPayGrayUtils;
import com.meituan.android.bizpaysdk.utils.BizPayHandleUtils;
import com.meituan.android.bizpaysdk.utils.CommonUtils;
import com.meituan.android.bizpaysdk.utils.MTBizPayCashierUtils;
import com.meituan.android.bizpaysdk.utils.MTBizPayDataUtils;
import com.meituan.android.bizpaysdk.utils.MonitorUtils;
import com.meituan.android.bizpaysdk.utils.PayLinkInfoUtils;
import com.meituan.android.bizpaysdk.utils.PayLogHelper;
import com.meituan.android.bizpaysdk.utils.ResourceLoadFailedHandler;
import com.meituan.android.bizpaysdk.utils.PageContext;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.listener.OnWebClientListenerV2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retrofit2.q;
import com.sankuai.meituan.retrofit2.w;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as its own callback for web view page events, the open-cashier request result, resource and
 * main-frame load failures, arbiter errors and the interceptor's response hand-off. onCreate
 * installs it into shared delegate slots and under the activity key, so the most recently created
 * instance receives these calls.
 */
public class MTBizPayCommonActivity extends MTBizPayKnbBaseActivity
        implements OnWebClientListenerV2, PayEventDelegate, CashierRequestDelegate, MTBizPayResourceLoadFailedDelegate,
        ArbiterErrorDelegate, ProceedListener {
    /**
     * Passed to each PatchProxy.isSupport check in this class; when a check reports support, the
     * call goes to PatchProxy.accessDispatch and the method body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4373556685528216861L);
    }

    public static final String TAG = "MTBizPayCommonActivity";
    /**
     * Bundle key under which onSaveInstanceState stores mtBizPayInfo as a string and
     * parseInstanceState reads it back.
     */
    public static final String BUNDLE_KEY_PAY_INFO = "bundle_key_mt_biz_pay_info";

    /**
     * Query parameter names added to cashier URLs: shark gets 1 or 0 in requestPay, and offline
     * gets 0 in onRequestFinish or 1 when setOfflineFlagForReloadWebView reloads from offline
     * resources.
     */
    public static final String TITANS_SHARE_FLAG = "shark";
    public static final String TITANS_OFFLINE_PACKAGE_FLAG = "offline";
    /**
     * Cookie name that isBCashierToken matches case-insensitively; whether it was seen decides if
     * onRequestFinish retries over HTTP.
     */
    public static final String B_CASHIER_TOKEN = "bcashier_token";
    public static final String B_PLATFORM = "sdk_platform";
    public static final String B_PLATFORM_NAME = "android";
    public static final String B_CASHIER_SESSION_ID = "b_cashier_session_id";
    public static final int B_OPEN_CASHIER_NET_SHARK = 0x01;            //网络请求 mt bizpay 表示 网络抽象（shark)
    public static final int B_OPEN_CASHIER_NET_HTTP = 0x10;           //网络请求标志为 普通http网络请求
    /**
     * Static, so all instances share the network mode. It starts at 0x01 (shark), gains the 0x10
     * bit when a request falls back to plain HTTP (0x01 | 0x10 = 0x11), and
     * resetRequestCashierNetTypeIfNeed sets it back to 0x01.
     */
    public static int B_OPEN_CASHIER_NET_TYPE = B_OPEN_CASHIER_NET_SHARK;
    public static final String WEI_XIN_APP_NAME = "微信";
    public static final String WEI_XIN_APP_DOWN_URL = "http://weixin.qq.com";
    public static final String WEI_XIN_SCHEME_1 = "weixin://";
    public static final String ALI_PAY_APP_NAME = "支付宝";
    public static final String ALI_PAY_APP_DOWN_URL = "https://d.alipay.com";
    public static final String ALI_PAY_SCHEME_1 = "alipays://";
    public static final String ALI_PAY_SCHEME_2 = "alipay://";
    public static final int B_CASHIER_USE_ONLINE_PACKAGE = 0x01;               //使用在线包
    public static final int B_CASHIER_USE_OFFLINE_PACKAGE = 0x10;              //使用离线包
    /**
     * Delay before the pending MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT message fires. If
     * onPageFinished has not cancelled it for the main frame by then, the handler logs the page as
     * loading too slowly.
     */
    public static final long TIME_OUT_MAIN_FRAME_LOAD_DURATION = 5000L;
    public static final int MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT = 0x1000;
    /**
     * Bit set for how the current page loads its resources. isOfflineMode tests only the 0x10 bit,
     * so both 0x10 and 0x11 count as offline. onCreate picks the starting value and
     * setOfflineFlagForReloadWebView ORs in 0x10, e.g. 0x01 becomes 0x11.
     */
    public static int currentCashierResourceLoadType = B_CASHIER_USE_OFFLINE_PACKAGE;
    /**
     * Configured load mode, read from PageContext in onCreate and compared by exact value: 0x01 is
     * online only, 0x10 offline only, and 0x11 (0x01 + 0x10) both. Several reload paths act only
     * for 0x01.
     */
    public static int B_CASHIER_RESOURCE_LOAD_CONFIG = B_CASHIER_USE_OFFLINE_PACKAGE;
    /**
     * Static key that each onCreate replaces with the class name plus an SNTP millisecond time.
     * interceptProceed and onReceive compare against this static value, so callbacks carrying an
     * older instance's key are ignored once a newer instance has been created.
     */
    public static String BAY_ACTIVITY_KEY = MTBizPayCommonActivity.class.getSimpleName();
    /**
     * This instance's own copy of the key. onDestroy unregisters with it, so the right entries are
     * removed even if BAY_ACTIVITY_KEY has since been replaced.
     */
    private String mActivityKey;
    public MTBizPayFromContainerType containerType = MTBizPayFromContainerType.MT_BIZ_PAY_FROM_SOURCE_NATIVE;
    /**
     * Read from the manager proxy when the activity is constructed; the toast helpers show nothing
     * when it is null.
     */
    public Application mApplication = MTBizPayManagerInnerProxy.INSTANCE.getApplication();
    public MTBizPayInfo mtBizPayInfo;
    /**
     * URLs whose page has started but not finished: onPageStarted adds them and onPageFinished
     * removes them. A non-empty set means a load is still running, which
     * setOfflineFlagForReloadWebView uses before stopping it; onDestroy logs whatever is left.
     */
    public Set<String> stringHashSetForUrl = new HashSet<>();
    /**
     * Full URL last passed to requestPay, with its query parameters; the SSL error path retries
     * with it.
     */
    public String mainFrameWebUrl;
    /**
     * Cashier URL after BizPayFormatUtils.stripQuery, set in onRequestFinish. Until the cashier
     * info arrives it is empty, and every isCashierMainFrameUrl check returns false.
     */
    public String strCashierUrl;
    /**
     * Becomes true once setCookies sees a bcashier_token cookie and never goes back to false.
     * onRequestFinish treats false as a failed fetch and retries over HTTP.
     */
    public boolean bHasWrittenBCashierToken = false;
    /**
     * Handed to PageContext.injectJavaObject on every requestPay.
     */
    public ResourceLoadFailedHandler payResourceLoadEvent = new ResourceLoadFailedHandler();
    /**
     * True from onPageStarted until onPageFinished or a load error for the cashier main frame.
     * reportPayResultToMonitorV2 passes its negation with cancel reports.
     */
    public boolean isCashierMainFrameLoading = false;
    /**
     * elapsedRealtime at main-frame start, paired with the end time in reportCashierPageLoadTime2.
     */
    public long cashierMainFrameLoadStartTime;
    /**
     * Main-looper handler created in onCreate that handles only the slow-load check. It is null
     * until onCreate creates it, and the timer methods check for that.
     */
    public Handler mainHandler = null;
    public Dialog progressDialog;
    /**
     * Reset by every requestCashierInfo call, so after an HTTP retry the elapsed time covers only
     * the retry.
     */
    public long timeStartRequestCashier;
    /**
     * Set when H5 reports FMP_LOADED. volatile makes the write in onReceive visible to onDestroy,
     * which reports page close as 1 when true and 0 otherwise.
     */
    public volatile boolean loadFinish = false;
    /**
     * Static wall-clock time of the latest onCreate; onReceive measures the FMP_LOADED delay from
     * it.
     */
    public static long startTime = 0L;

    /**
     * parseIntent fills these from the pay_token, trade_no and pay_session_id query parameters.
     * initMTBizPayInfoObj later overwrites sessionId from the restored or newly created
     * MTBizPayInfo.
     */
    public String payToken;
    public String tradeNo;
    public String sessionId;

    /**
     * Sets up state in a fixed order: the activity key and load mode, then the handler and
     * delegates, cookies and listeners, and only then initAndOpenCashier. That order registers the
     * interceptor and receiver under the key before the open-cashier request is sent. Any
     * exception is logged and swallowed, and the activity stays open.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static so onReceive can measure load time when H5 reports FMP_LOADED.
        startTime = System.currentTimeMillis();
        fixTranslucentStatusFlag();
        //record open cashier
        CashierMonitor.reportOpenCashier(parseIntentValue("trade_no"), parseIntentValue("pay_session_id"));
        // Shark use follows PayConfig.ENABLE_RECCE_REPORT; resetRequestCashierNetTypeIfNeed
        // restores the same value after an HTTP fallback.
        super.enableShark(PayConfig.ENABLE_RECCE_REPORT);
        Intent intent = getIntent();
        MTBizPayLogger.a("{0}, onCreate", TAG);
        try {
            // The timestamp gives each instance its own key. Incoming callbacks are matched
            // against the static copy; the field copy is what this instance later unregisters.
            BAY_ACTIVITY_KEY = String.format("%s_%d", MTBizPayCommonActivity.class.getSimpleName(), SntpClock.currentTimeMillis());
            mActivityKey = BAY_ACTIVITY_KEY;
            B_CASHIER_RESOURCE_LOAD_CONFIG = PageContext.getResourceLoadConfig();
            // 0x10 starts offline; both 0x01 and 0x11 start as 0x01 online.
            currentCashierResourceLoadType = getDefaultPayResourceLoadType(B_CASHIER_RESOURCE_LOAD_CONFIG);
            //create the handler obj
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public final void handleMessage(Message message) {
                    // Handles only the slow-load check. The message obj is the URL given to
                    // startRecordMainFrameLoad, logged as "null" when empty.
                    if (message.what == MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT) {
                        String cashierUrl = (String) message.obj;
                        String reportMessage = TextUtils.isEmpty(cashierUrl) ? "null" : cashierUrl;
                        logToCat("CashierPageLoadTooSlow:{0}", reportMessage);
                    }
                }
            };
            // Both are shared slots, so this instance replaces whichever activity set them before.
            BizPayHandleUtils.getInstance().resourceLoadFailedDelegate = this;
            BizPayHandleUtils.delegate = this;
            // Cookies are pushed to the container and the page listener attached before any page
            // can load.
            initKNBParams();

            // Registered before the request starts so that interceptProceed sees the response's
            // Set-Cookie headers under this key.
            registerListener(BAY_ACTIVITY_KEY);

            // On failure, initAndOpenCashier has already reported a failed result and called
            // finish. PV reporting, the progress dialog and enterPayActivity are then skipped.
            if (!initAndOpenCashier(intent, savedInstanceState)) {
                return;
            }
            PayReporter.reportPv(this, mtBizPayInfo);
            // The dialog is created after the request has been sent. onPageStarted hides it at the
            // first page event; a final request failure ends the activity, and onDestroy dismisses
            // it then.
            progressDialog = createProgressDialog();
            showProgressDialog(true);
            MTBizPayManagerInnerProxy.INSTANCE.enterPayActivity(mtBizPayInfo);
            MonitorUtils.reportEventWithDefaults(this, "bizpay.page.start",
                    new MonitorUtils.ParamsBuilder()
                            .put("cashier_type", "TRADITION_CASHIER")
                            .putAll(MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId))
                            .put("TimeToSDK", BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime))
                            .params);
        } catch (Exception ex) {
            logToCat("{0}, invalid data: {1}", TAG, ex);
        }
    }

    /**
     * When the window is translucent or fullscreen, the status bar height is added to the content
     * view's top margin, e.g. a 72 px bar turns a 0 margin into 72. The layout params are cast to
     * LinearLayout.LayoutParams; any other type throws, and the error is only logged.
     */
    private void fixTranslucentStatusFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2657d12b4276ce81d35583c7a8d44055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2657d12b4276ce81d35583c7a8d44055");
            return;
        }
        try {
            int statusBarFlog = getWindow().getAttributes().flags;
            if ((statusBarFlog & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    || ((statusBarFlog & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    || ((statusBarFlog & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ) {
                int statusHeight = getStatusBarHeight();
                // A zero height means the dimen was not found, and no margin is added.
                if (statusHeight > 0) {
                    View content = findViewById(android.R.id.content);
                    LinearLayout.LayoutParams contentParam = (LinearLayout.LayoutParams) content.getLayoutParams();
                    if (contentParam != null) {
                        contentParam.setMargins(contentParam.leftMargin, contentParam.topMargin + statusHeight, contentParam.rightMargin, contentParam.bottomMargin);
                        content.setLayoutParams(contentParam);
                    }
                }
            }
        } catch (Throwable t) {
            logToCat("fixTranslucentStatusFlag ex:{0}", t.getMessage());
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name; returns 0 when the id is missing or
     * the lookup throws.
     */
    private int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable t) {
            logToCat("getStatusBarHeight ex:{0}", t.getMessage());
        }
        return result;
    }

    /**
     * Reads one query parameter from the launch URI. Returns "" when there is no intent, no data
     * or an exception, and the query lookup's own value, null, when the key is absent. onCreate
     * uses it before parseIntent has run.
     */
    private String parseIntentValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "517d038c8ce8956fb2334b6d246515d4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "517d038c8ce8956fb2334b6d246515d4");
        }
        try {
            Intent intent = getIntent();
            if (intent != null && intent.getData() != null) {
                Uri uri = intent.getData();
                return uri.getQueryParameter(key);
            }
        } catch (Throwable t) {
            MTBizPayLogger.b("parseIntentValue() error, {0}", t);
        }
        return "";
    }

    //report when the cashier main frame loads too slowly
    private void startRecordMainFrameLoad(final String webUrl) {
        if (PatchProxy.isSupport(new Object[]{webUrl}, this, changeQuickRedirect, false, "3466d5914888581a1224ad88967f2369", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{webUrl}, this, changeQuickRedirect, false, "3466d5914888581a1224ad88967f2369");
            return;
        }
        // With an empty URL, or no handler yet, no timer is started.
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        if (mainHandler == null) {
            return;
        }
        // Any pending check is removed first, so at most one timer is outstanding, and each
        // requestPay, including an offline reload, restarts the 5000 ms window.
        if (mainHandler.hasMessages(MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT)) {
            mainHandler.removeMessages(MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT);
        }
        Message message = Message.obtain();
        message.what = MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT;
        message.obj = webUrl;
        mainHandler.sendMessageDelayed(message, TIME_OUT_MAIN_FRAME_LOAD_DURATION);
    }

    /**
     * Cancels the pending slow-load message. onPageFinished calls it for the cashier main frame,
     * so the log fires only for loads slower than the window.
     */
    private void clearRecordMainFrameLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "040ab50adb6040b4e4e3b50fae3fc6e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "040ab50adb6040b4e4e3b50fae3fc6e2");
            return;
        }
        if (mainHandler == null) {
            return;
        }
        if (mainHandler.hasMessages(MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT)) {
            mainHandler.removeMessages(MESSAGE_CHECK_MAIN_FRAME_LOAD_TIME_OUT);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MTBizPayLogger.b("{0}, onSaveInstanceState:{1}", mtBizPayInfo);
        //save key field
        if (outState != null && mtBizPayInfo != null) {
            // Saved as a string that parseInstanceState rebuilds with MTBizPayInfo.toObject;
            // toString and toObject must stay inverse for restore to work.
            outState.putString(BUNDLE_KEY_PAY_INFO, mtBizPayInfo.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        MTBizPayLogger.a("{0}, onRestoreInstanceState", TAG);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so later getIntent calls see the new URI; then the whole parse and
        // request sequence runs again without saved state.
        setIntent(intent);
        logToCat("{0}, onNewIntent", TAG);
        if (!initAndOpenCashier(intent, null)) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MTBizPayLogger.a("{0}, onResume", TAG);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MTBizPayLogger.a("{0}, onRestart", TAG);
    }

    /**
     * Undoes registerListener for one key: it clears the interceptor and H5 callback slots, then
     * unregisters the shared receiver. All instances share the receiver's registered flag, so
     * getAndSet(false) lets only the first caller after a registration unregister it; a later
     * registerListener registers it again.
     */
    private void unRegisterListener(String activityKey) {
        if (PatchProxy.isSupport(new Object[]{activityKey}, this, changeQuickRedirect, false, "b1af92bc67746e2b0ef5c889369c18a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activityKey}, this, changeQuickRedirect, false, "b1af92bc67746e2b0ef5c889369c18a5");
            return;
        }
        if (TextUtils.isEmpty(activityKey)) {
            return;
        }
        MTBizPayLogger.a("{0},unRegisterListener with:{1}", TAG, BAY_ACTIVITY_KEY);
        //清除拦截
        MTBizPayDataUtils.INSTANCE.registerInterceptorListener(activityKey, null);
        //取消jsb 监听
        MTBizPayKNBReceiver.getInstance().putCallback(activityKey, null);
        //取消广播注册
        MTBizPayKNBReceiver receiver = MTBizPayKNBReceiver.getInstance();
        if (receiver.registered.getAndSet(false)) {
            Application application = MTBizPayManagerInnerProxy.INSTANCE.getApplication();
            if (application == null) {
                MTBizPayLogger.a("{0} unregisterReceiver, app = null", "MTBizPayKNBReceiver");
            } else {
                LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
                MTBizPayLogger.a("{0} unregisterReceiver()", "MTBizPayKNBReceiver");
            }
        }
    }

    /**
     * Tears down roughly in reverse of onCreate: dialog, leave notice, listener cleanup,
     * leftover-URL log and net-type reset, then the close report. super.onDestroy sits in finally,
     * so it runs even when a step throws.
     */
    @Override
    public void onDestroy() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            logToCat("{0}, onDestroy:", TAG);
            MTBizPayManagerInnerProxy.INSTANCE.leavePayActivity(mtBizPayInfo);
            //取消监听
            unRegisterListener(mActivityKey);
            reportLastUrls();
            // Restores the shared network mode so an HTTP fallback left by this instance does not
            // carry over to the next one.
            resetRequestCashierNetTypeIfNeed();
            // Close is reported with value 1 if FMP_LOADED arrived and 0 otherwise.
            MonitorUtils.reportMonitor(this, "bizpay.page.close", new MonitorUtils.ParamsBuilder()
                    .put("cashier_type", "TRADITION_CASHIER")
                    .put("TimeToSDK", BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime))
                    .putAll(MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId))
                    .params, loadFinish ? 1L : 0L);
        } catch (Exception ex) {
            MTBizPayLogger.a("{0}, onDestroy ex:{1}", TAG, ex);
        } finally {
            super.onDestroy();
        }
    }

    /**
     * Logs URLs that started but never finished. Up to 10 go into one line; above that, each is
     * logged on its own line with its position, stopping at 100, e.g. 150 leftovers give 100
     * lines.
     */
    private void reportLastUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c48af6382885ddd181dca326fefb651c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c48af6382885ddd181dca326fefb651c");
            return;
        }
        if (stringHashSetForUrl == null || stringHashSetForUrl.size() == 0) {
            return;
        }
        if (stringHashSetForUrl.size() <= 10) {
            logToCat("{0},lastUrls:{1}", TAG, stringHashSetForUrl.toString());
        } else if (stringHashSetForUrl.size() > 10) {
            int index = 0;
            for (String url : stringHashSetForUrl) {
                index++;
                logToCat("{0},too much lastUrl:{1}-{2}", TAG, index, url);
                if (index >= 100) {
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            logToCat("{0} onBackPressed()", TAG);
            // While the web view can go back, back moves within the page; otherwise the cashier
            // closes with a result.
            if (canGoBack()) {
                super.onBackPressed();
            } else {
                MTBizPayManagerInnerProxy.INSTANCE.leavePayActivity(mtBizPayInfo);
                // Step key 108 is queried with "None" as default. Only a stored "1" closes as
                // success; anything else, including no record, closes as canceled with code 800.
                String payResult = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 108, "None");
                if (TextUtils.equals(payResult, "1")) {
                    payResult(CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS, "支付成功", 0);
                } else {
                    payResult(CashierResultValue.CASHIER_RESULT_VALUE_CANCELED,
                            getString(R.string.bizpay_error_close_cashier), 800L);
                }
            }
        } catch (Exception ex) {
            logToCat("{0} onBackPressed(), ex:{1}", TAG, ex);
        }
    }

    /**
     * Reads trade_no, pay_token and pay_session_id from the launch URI and succeeds only when the
     * first two are non-empty. When the intent has no data the fields are not overwritten, so the
     * final check sees whatever values they already held.
     */
    private boolean parseIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4aa754682888b3ad752901df58efa79b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4aa754682888b3ad752901df58efa79b");
        }
        if (intent == null) {
            return false;
        }
        try {
            if (intent != null && intent.getData() != null) {
                Uri uri = intent.getData();
                tradeNo = uri.getQueryParameter("trade_no");
                payToken = uri.getQueryParameter("pay_token");
                sessionId = uri.getQueryParameter("pay_session_id");
                // Request parameters are cached once per session: if the cache already has an
                // entry for this session, the URI's biz values are ignored.
                if (MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId) == null) {
                    String bizToken = uri.getQueryParameter("biz_token");
                    String paySource = uri.getQueryParameter("pay_cashier_sdk_source");
                    String bizName = uri.getQueryParameter("biz_name");
                    String bizVersion = uri.getQueryParameter("biz_version");
                    String loginType = uri.getQueryParameter("login_type");
                    String clientId = uri.getQueryParameter("client_id");
                    String nbShowNavBar = uri.getQueryParameter("nb_show_nav");
                    // biz_token, biz_name, biz_version and the SDK source must all be present.
                    // login_type, client_id and nb_show_nav may be null and are stored as null.
                    if (!TextUtils.isEmpty(bizToken) && !TextUtils.isEmpty(bizName) && !TextUtils.isEmpty(bizVersion) && !TextUtils.isEmpty(paySource)) {
                        HashMap<String, Object> params = new HashMap<String, Object>() {
                            {
                                put("biz_token", bizToken);
                                put("biz_name", bizName);
                                put("biz_version", bizVersion);
                                put("login_type", loginType);
                                put("client_id", clientId);
                                put("nb_show_nav", nbShowNavBar);
                                put("pay_cashier_sdk_source", paySource);
                            }
                        };
                        MTBizPayDataUtils.INSTANCE.cacheRequestParams(sessionId, params);
                    }
                }
                //收银台来源
                String strPayFromSource = uri.getQueryParameter("pay_from_source");
                // The container type comes from pay_from_source and is later passed by name to
                // createMTBizPayInfo.
                containerType = MTBizPayFromContainerType.str2FromContainerType(strPayFromSource);
            }
            if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(payToken)) {
                MTBizPayLogger.b("{0} parseIntent, {1},:{2}", TAG, tradeNo, sessionId);
                return true;
            }
            return false;
        } catch (Exception ex) {
            logToCat("{0},parseIntent ex:{1}", TAG, ex);
            return false;
        }
    }

    /**
     * Restores MTBizPayInfo from the saved bundle only when none is held yet. It rebuilds the
     * session's cached request params from that info if the cache lost them. Returns whether an
     * info object is now present, so an info already held also counts as success.
     */
    private boolean parseInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f42ee98c60d9fc883a68564de0623753", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "f42ee98c60d9fc883a68564de0623753");
        }
        if (savedInstanceState == null) {
            return false;
        }
        try {
            String strMTBizPayInfo = savedInstanceState.getString(BUNDLE_KEY_PAY_INFO);
            if (!TextUtils.isEmpty(strMTBizPayInfo) && mtBizPayInfo == null) {
                this.mtBizPayInfo = MTBizPayInfo.toObject(strMTBizPayInfo);
                //缓存中没有请求参数时重新生成
                if (MTBizPayDataUtils.INSTANCE.getRequestParams(mtBizPayInfo.getSessionId()) == null) {
                    MTBizPayDataUtils.INSTANCE.cacheRequestParams(mtBizPayInfo.getSessionId(), MTBizPayDataUtils.INSTANCE.createRequestParams(mtBizPayInfo));
                }
                MTBizPayLogger.b("{0}, restore info ok:{1}", strMTBizPayInfo);
            }
            return mtBizPayInfo != null;
        } catch (Exception ex) {
            logToCat("{0},initBizPayInfo ex:{1}", TAG, ex);
            return false;
        }
    }

    private Dialog createProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c9872bf6bd673c5d987b60e4a60c095", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c9872bf6bd673c5d987b60e4a60c095");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(Paladin.trace(R.layout.bizpay_loading_dialog));
        Dialog dlg = builder.create();
        // Back presses and outside touches cannot cancel the loading dialog; only code hides it.
        dlg.setCancelable(false);
        return dlg;
    }

    private void showProgressDialog(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea94b0e36cb9edd6f169b329c09cef3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ea94b0e36cb9edd6f169b329c09cef3f");
            return;
        }
        try {
            // Skipped once the activity is finishing or destroyed. After payResult calls finish,
            // the dismiss here is skipped and onDestroy dismisses the dialog.
            if (!isDestroyed() && !isFinishing() && progressDialog != null) {
                if (visible) {
                    progressDialog.show();
                } else {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            MTBizPayLogger.b("{0}, dismiss dialog ex:{1}", TAG, ex);
        }
    }

    /**
     * Same close logic as onBackPressed, but cancel uses code 700 and leavePayActivity is not
     * called here. When the page can go back, this only logs.
     */
    @Override
    public void onButtonPerformClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a4d171e515f4954bd4a904da325317b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a4d171e515f4954bd4a904da325317b4");
            return;
        }
        logToCat("{0}, click back", TAG);
        if (!canGoBack()) {
            String payResult = (String) PayLinkInfoUtils.getInstance().queryStepInfo(sessionId, tradeNo, 108, "None");
            if (TextUtils.equals(payResult, "1")) {
                payResult(CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS, "支付成功", 0);
            } else {
                payResult(CashierResultValue.CASHIER_RESULT_VALUE_CANCELED,
                        getString(R.string.bizpay_error_close_cashier), 700L);
            }
        }
    }

    private void initKNBParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99af84f784479102161de6db7c1a44f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99af84f784479102161de6db7c1a44f0");
            return;
        }
        //初始化cookie
        initKNBCookie();
        setTitansWebViewListener(this);
    }

    /**
     * Prefers the saved bundle and otherwise builds MTBizPayInfo from the parsed trade number, pay
     * token, container name and session. sessionId is then taken from the info, so a restored
     * info's session wins over the URI's; it becomes "" when no info exists.
     */
    private boolean initMTBizPayInfoObj(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cae779001a7c81517a96686e8abd459a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cae779001a7c81517a96686e8abd459a");
        }
        if (!parseInstanceState(savedInstanceState)) {
            if (!TextUtils.isEmpty(tradeNo) && !TextUtils.isEmpty(payToken)) {
                //从 intent 复原信息
                this.mtBizPayInfo = MTBizPayDataUtils.INSTANCE.createMTBizPayInfo(tradeNo, payToken, containerType.getContainerName(), sessionId);
            } else {
                logToCat("{0}, invalid param: ", TAG);
            }
        }
        this.sessionId = mtBizPayInfo == null ? "" : mtBizPayInfo.getSessionId();
        return this.mtBizPayInfo != null;
    }

    /**
     * initMTBizPayInfoObj runs only if parseIntent succeeds, so a saved bundle cannot restore the
     * page without a valid launch URI. On success the open-cashier request is sent. On failure a
     * check-param step gets code -100 and payResult reports failure with code 600, which sets the
     * result and finishes.
     */
    private boolean initAndOpenCashier(Intent activityIntent, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{activityIntent, savedInstanceState}, this, changeQuickRedirect, false, "7edac060216b674577e42df435623b6c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activityIntent, savedInstanceState}, this, changeQuickRedirect, false, "7edac060216b674577e42df435623b6c");
        }
        //activity 内部必须要有这两个参数,否则走不通
        boolean bSuccess = parseIntent(activityIntent) && initMTBizPayInfoObj(savedInstanceState);

        if (bSuccess) {
            requestCashierInfo(this.tradeNo, this.payToken);
            return true;
        } else {
            MTBizPayLogger.b("{0}, intent invalid: {1}, {2},{3}", TAG, tradeNo, sessionId, maskSecret(payToken));
            MTBizPayStepInfo stepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_check_param", sessionId);
            stepInfo.setErrorCode(-100);
            payResult(CashierResultValue.CASHIER_RESULT_VALUE_FAILED, "无效参数", 600L);
            return false;
        }
    }

    private void registerListener(String activityKey) {
        if (PatchProxy.isSupport(new Object[]{activityKey}, this, changeQuickRedirect, false, "12702835b71f3d54eb732b8599c2a3d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activityKey}, this, changeQuickRedirect, false, "12702835b71f3d54eb732b8599c2a3d0");
            return;
        }
        if (TextUtils.isEmpty(activityKey)) {
            return;
        }
        MTBizPayLogger.a("{0},registerListener with:{1}", TAG, activityKey);
        //判断是否需要注册广播
        MTBizPayKNBReceiver receiver = MTBizPayKNBReceiver.getInstance();
        // All instances share one receiver; getAndSet(true) lets only the first caller since the
        // last unregister build the filter and register it.
        if (!receiver.registered.getAndSet(true)) {
            IntentFilter filter = new IntentFilter();
            Application application = MTBizPayManagerInnerProxy.INSTANCE.getApplication();
            if (application == null) {
                MTBizPayLogger.a("{0} registerReceiver, app = null", "MTBizPayKNBReceiver");
            } else {
                // Empty action names are skipped, so only non-empty actions go into the filter.
                for (String action : PayConfig.EVENT_NOTIFY_ACTIONS) {
                    if (!TextUtils.isEmpty(action)) {
                        filter.addAction(action);
                    }
                }
                LocalBroadcastManager.getInstance(application).registerReceiver(receiver, filter);
                MTBizPayLogger.a("{0} registerReceiver()", "MTBizPayKNBReceiver");
            }
        }
        //注册请求拦截回调
        MTBizPayDataUtils.INSTANCE.registerInterceptorListener(activityKey, this);
        //jsb 监听
        MTBizPayKNBReceiver.getInstance().putCallback(activityKey, this);
    }

    /**
     * Copies every cookie from the config delegate into the web container before pages load,
     * masking values in logs. A null delegate or cookie throws, and the error is only logged.
     */
    private void initKNBCookie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3292a9ed8eb73bb1013038a9d737af4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3292a9ed8eb73bb1013038a9d737af4e");
            return;
        }
        try {
            List<HttpCookie> listOfHttpCookie = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getHttpCookies();
            if (listOfHttpCookie != null) {
                for (HttpCookie httpCookie : listOfHttpCookie) {
                    logToCat("{0}, init Cookie {1}:{2},{3}", TAG, httpCookie.getName(), maskSecret(httpCookie.getValue()), maskSecret(httpCookie.toString()));
                    //set knb's cookie
                    super.setCookieWithKNB(httpCookie);
                }
            }
        } catch (Exception ex) {
            MTBizPayLogger.b("{0}, initKNBCookie ex: {1}", TAG, ex);
        }
    }

    /**
     * Starts one open-cashier request with this activity as callback; the outcome arrives through
     * onRequestFinish or onRequestFailed, which may call this once more for the HTTP fallback.
     * Empty arguments are only logged. A NullPointerException, e.g. from a null mtBizPayInfo,
     * marks the step with -202.
     */
    private void requestCashierInfo(String tradeNo, String payToken) {
        if (PatchProxy.isSupport(new Object[]{tradeNo, payToken}, this, changeQuickRedirect, false, "6bc9d60525779a3074110f0257e22fe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tradeNo, payToken}, this, changeQuickRedirect, false, "6bc9d60525779a3074110f0257e22fe7");
            return;
        }
        if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(payToken)) {
            MTBizPayLogger.b("{0} requestCashierInfo :{1}, {2}", TAG, tradeNo, maskSecret(payToken));
            return;
        }
        MTBizPayStepInfo stepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_request_cashier", sessionId);
        try {
            timeStartRequestCashier = SntpClock.currentTimeMillis();
            PayReporter.reportMv(this, mtBizPayInfo);
            MTBizPayCashierUtils.INSTANCE.openCashier(tradeNo, payToken, sessionId, mtBizPayInfo.getCashierRequestParams(), this);
        } catch (NullPointerException ex) {
            stepInfo.setErrorCode(-202);
            MTBizPayLogger.b("{0} requestCashierInfo ex {1},{2},{3},{4}", TAG, tradeNo, maskSecret(payToken), sessionId, ex);
        }
    }

    /**
     * Returns null or empty input unchanged and "***" otherwise, so logs show only whether a
     * secret was present.
     */
    private static String maskSecret(String value) {
        return TextUtils.isEmpty(value) ? value : "***";
    }

    private long calcRequestCashierElapsedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e19b31d17d5c139769bab2c409fcfd7", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e19b31d17d5c139769bab2c409fcfd7");
        }
        // Measured from the latest requestCashierInfo start, so a retried request reports only the
        // retry's duration.
        return SntpClock.currentTimeMillis() - this.timeStartRequestCashier;
    }

    //true when the url is handled by a payment app or as a pay result
    private boolean interceptUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "1d3849e9ce7f40347cb3d6870d87a983", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "1d3849e9ce7f40347cb3d6870d87a983");
        }
        MTBizPayLogger.a("{0} interceptUrl(): {1}", TAG, url);
        // Checks in order and stops at the first match: the PayTask interceptor, the WEI_XIN
        // scheme, the ALI_PAY schemes, then the success and redirect result URLs.
        return interceptAlipaySDK(url) || interceptWeiXinPay(url) || interceptAlipay(url) || interceptPayResult(url);
    }

    /**
     * Matches by prefix against the request params' paySuccessUrl first and redirectUrl second, so
     * a URL matching both counts as success. Success records step result "1" and reports code 0;
     * the redirect prefix records "0" and a failure with code 400. Either match finishes the
     * activity through payResult.
     */
    private boolean interceptPayResult(@NonNull String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "aaf60a34630b75103c3692b0ab0b0fee", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "aaf60a34630b75103c3692b0ab0b0fee");
        }
        if (TextUtils.isEmpty(url) || mtBizPayInfo == null) {
            return false;
        }
        if (url.startsWith(mtBizPayInfo.getCashierRequestParams().paySuccessUrl)) {
            PayLinkInfoUtils.getInstance().createStep("step_pay_result", sessionId).setPayResult("1");
            logToCat("{0} onCashierPaySuccess url:{1}", TAG, url);
            payResult(CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS, "支付成功", 0);
            return true;
        }
        if (url.startsWith(mtBizPayInfo.getCashierRequestParams().redirectUrl)) {
            PayLinkInfoUtils.getInstance().createStep("step_pay_result", sessionId).setPayResult("0");
            logToCat("{0} onCashierPayFailed url:{1}", TAG, url);
            payResult(CashierResultValue.CASHIER_RESULT_VALUE_FAILED, "支付失败", 400L);
            return true;
        }
        return false;
    }

    /**
     * Each finish() call in this class is here. It reports to monitors, shows a toast for a
     * non-empty message, and stores a CashierResult on mtBizPayInfo. That result is returned
     * serialized under mt_biz_pay_activity_result with resultValue's result code. Then it notifies
     * the manager, reports bizpay.sdk.finish and finishes. With a null mtBizPayInfo, the result
     * intent carries no extra.
     */
    private void payResult(CashierResultValue resultValue, String message, long errorCode) {
        if (PatchProxy.isSupport(new Object[]{resultValue, message, new Long(errorCode)}, this, changeQuickRedirect, false, "f58be36ccf55f770de907ae1461dda1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultValue, message, new Long(errorCode)}, this, changeQuickRedirect, false, "f58be36ccf55f770de907ae1461dda1c");
            return;
        }
        reportPayResultToMonitorV2(resultValue, message, errorCode);
        logToCat("{0}, payResult【" + message + "】,{1}", TAG, resultValue, errorCode);
        //此处用来弹出错误信息
        if (!TextUtils.isEmpty(message)) {
            // Failures use the error toast; success and cancel use the info toast.
            if (resultValue == CashierResultValue.CASHIER_RESULT_VALUE_FAILED) {
                onErrorToast(message);
            } else {
                onInfoToast(message);
            }
        }
        try {
            Intent intentResult = new Intent();
            if (mtBizPayInfo == null) {
                logToCat("{0}, payResult param null", TAG);
            } else {
                mtBizPayInfo.setCashierResult(
                        new CashierResult(tradeNo, sessionId, payToken, message, "TRADITION_CASHIER", resultValue, errorCode));
                //此处的数据将被回调出去，需要进行序列化处理
                intentResult.putExtra("mt_biz_pay_activity_result", mtBizPayInfo.getCashierResult().toString());
            }
            HashMap<String, Object> params = MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId);
            // setResult must run before finish for the caller to receive this code and intent.
            setResult(resultValue.getResultCode(), intentResult);
            MTBizPayManagerInnerProxy.INSTANCE.payResult(mtBizPayInfo);

            //offline success
            boolean isResourceUseOfflineMode = (currentCashierResourceLoadType & B_CASHIER_USE_OFFLINE_PACKAGE) == B_CASHIER_USE_OFFLINE_PACKAGE;
            // Logs a success while the offline bit is set, e.g. load type 0x10 or 0x11.
            if (resultValue == CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS && isResourceUseOfflineMode) {
                logToCat("CashierPaySuccessInOffline");
            }
            // Status is success only when the result name equals "success"; the same test sets the
            // reported value to 1 or 0.
            MonitorUtils.reportMonitorWithHornVersion(this, "bizpay.sdk.finish", new MonitorUtils.ParamsBuilder()
                    .put("status", TextUtils.equals(resultValue.getResultName(), "success") ? "success" : "fail")
                    .put("cashier_type", "TRADITION_CASHIER")
                    .put("payResult", resultValue.getResultName())
                    .put("errorCode", errorCode)
                    .put("errorMsg", message)
                    .putAll(params)
                    .params, TextUtils.equals(resultValue.getResultName(), "success") ? 1L : 0L);
            finish();
        } catch (Exception ex) {
            logToCat("{0}, payResult ex,{1}", TAG, ex);
        }
    }

    /**
     * Sends the outcome to both CashierMonitor and PayResultMonitor with the current offline
     * state; cancels also pass the negation of isCashierMainFrameLoading. Other result values are
     * only logged. Any throwable is swallowed, so a reporting failure never stops payResult.
     */
    private void reportPayResultToMonitorV2(CashierResultValue resultValue, String message, long errorCode) {
        if (PatchProxy.isSupport(new Object[]{resultValue, message, new Long(errorCode)}, this, changeQuickRedirect, false, "5d7eec901c1e412569828b57e18da2f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resultValue, message, new Long(errorCode)}, this, changeQuickRedirect, false, "5d7eec901c1e412569828b57e18da2f5");
            return;
        }
        try {
            boolean bStatusOffline = isOfflineMode();
            if (resultValue == CashierResultValue.CASHIER_RESULT_VALUE_SUCCESS) {
                CashierMonitor.reportCashierPaySuccess(bStatusOffline);
                PayResultMonitor.reportPaySuccess(bStatusOffline);
            } else if (resultValue == CashierResultValue.CASHIER_RESULT_VALUE_FAILED) {
                CashierMonitor.reportCashierPayFailed(bStatusOffline);
                PayResultMonitor.reportPayFailed(bStatusOffline);
            } else if (resultValue == CashierResultValue.CASHIER_RESULT_VALUE_CANCELED) {
                CashierMonitor.reportCashierPayCanceled(bStatusOffline, !isCashierMainFrameLoading);
                PayResultMonitor.reportPayCanceled(bStatusOffline, !isCashierMainFrameLoading);
            } else {
                logToCat("{0}, payResult unknown :{1},{2},{3}", TAG, message, resultValue, errorCode);
            }
        } catch (Throwable t) {
        }
    }

    /**
     * PayTask.payInterceptorWithUrl decides whether the URL is intercepted, and its return value
     * is passed back. The callback logs whether result.b equals "9000". When result.a is
     * non-empty, it loads that URL through runOnUiThread, because web view loads belong on the
     * main thread.
     */
    private boolean interceptAlipaySDK(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "e65a59bd43021b23974aa8811f6f4fee", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "e65a59bd43021b23974aa8811f6f4fee");
        }
        return new PayTask(this).payInterceptorWithUrl(url, true, (result) -> {
            if (PatchProxy.isSupport(new Object[]{result}, MTBizPayCommonActivity.this, changeQuickRedirect, false,
                    "34de42bc431dcc39ad3a593c84323ee3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{result}, MTBizPayCommonActivity.this, changeQuickRedirect, false,
                        "34de42bc431dcc39ad3a593c84323ee3");
                return;
            }
            if (result == null) {
                logToCat("{0} interceptAlipaySDK(), null result", TAG);
                return;
            }
            if (TextUtils.equals(result.b, "9000")) {
                logToCat("{0} interceptAlipaySDK(), success", TAG);
            } else {
                logToCat("{0} interceptAlipaySDK(), failed, code: {1}", TAG, result.b);
            }
            String loadUrl = result.a;
            if (!TextUtils.isEmpty(loadUrl)) {
                logToCat("{0} interceptAlipaySDK(), loadUrl: {1}", TAG, loadUrl);
                runOnUiThread(() -> {
                    if (PatchProxy.isSupport(new Object[]{loadUrl}, MTBizPayCommonActivity.this, changeQuickRedirect, false,
                            "b3961da9b22a65c54c8711fbdebca2e7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{loadUrl}, MTBizPayCommonActivity.this, changeQuickRedirect, false,
                                "b3961da9b22a65c54c8711fbdebca2e7");
                        return;
                    }
                    loadUrl(loadUrl);
                });
            }
        });
    }

    /**
     * Two scheme prefixes are tried here, while interceptWeiXinPay passes one.
     */
    private boolean interceptAlipay(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "b911d11fb36cbcbcf8cfc7070bf42589", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "b911d11fb36cbcbcf8cfc7070bf42589");
        }
        return interceptScheme(url, ALI_PAY_APP_NAME, ALI_PAY_APP_DOWN_URL, ALI_PAY_SCHEME_1, ALI_PAY_SCHEME_2);
    }

    private boolean interceptWeiXinPay(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "782bc250fa42272f401875fe46617539", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "782bc250fa42272f401875fe46617539");
        }
        return interceptScheme(url, WEI_XIN_APP_NAME, WEI_XIN_APP_DOWN_URL, WEI_XIN_SCHEME_1);
    }

    private boolean interceptScheme(@NonNull String url, @NonNull String appName, @NonNull String appDownloadUrl, @NonNull String... scheme) {
        if (PatchProxy.isSupport(new Object[]{url, appName, appDownloadUrl, scheme}, this, changeQuickRedirect, false, "f2e4803b6ce4ae7c9a145eedc2b7f526", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url, appName, appDownloadUrl, scheme}, this, changeQuickRedirect, false, "f2e4803b6ce4ae7c9a145eedc2b7f526");
        }
        boolean bRet = false;
        try {
            for (String sc : scheme) {
                if (url.startsWith(sc)) {
                    bRet = true;
                    logToCat("{0}, interceptScheme, {1}, {2}, {3}", TAG, url, appName, appDownloadUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            }
            return bRet;
        } catch (Throwable t) {
            logToCat("{0}, interceptScheme,ex, {1}, {2}, {3}", TAG, url, appName, appDownloadUrl);
            alertInstallApp(appName, appDownloadUrl);
        }
        return bRet;
    }

    private void alertInstallApp(@NonNull final String appName, @NonNull final String appDownloadUrl) {
        if (PatchProxy.isSupport(new Object[]{appName, appDownloadUrl}, this, changeQuickRedirect, false, "48c63fa29410e7ad7f541f86c7741eea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{appName, appDownloadUrl}, this, changeQuickRedirect, false, "48c63fa29410e7ad7f541f86c7741eea");
            return;
        }
        // The title is the string resource formatted with the app name. With an application
        // present, a two-button dialog appears whose install button opens appDownloadUrl;
        // otherwise a long toast shows the title.
        String title = String.format(getString(R.string.bizpay_tip_msg_title_install_app), appName);
        logToCat("{0}, alertInstallApp,{1},{2},{3}", appName, title, appName, appDownloadUrl);
        if (getApplication() != null) {
            new com.rentenia.android.ui.kldialog.SafeShowDialog.Builder(MTBizPayCommonActivity.this).setMessage(title).
                    setNegativeButton(getString(R.string.bizpay_install_app_button_cancel_text), (DialogInterface dialog, int which) -> {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "3b25bf9690cf5dfea49f355378f86292", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "3b25bf9690cf5dfea49f355378f86292");
                        } else {
                            dialog.dismiss();
                        }
                    }).
                    setPositiveButton(getString(R.string.bizpay_install_app_button_install_text), (DialogInterface dialog, int which) -> {
                        if (PatchProxy.isSupport(new Object[]{appDownloadUrl, dialog, new Integer(which)}, MTBizPayCommonActivity.this, changeQuickRedirect, false, "c2c218c8b54a51893de0e9f8a2d105b0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{appDownloadUrl, dialog, new Integer(which)}, MTBizPayCommonActivity.this, changeQuickRedirect, false, "c2c218c8b54a51893de0e9f8a2d105b0");
                        } else {
                            dialog.dismiss();
                            Uri uri = Uri.parse(appDownloadUrl);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }).
                    create().show2();

        } else {
            com.rentenia.android.toast.KLToast.create(getApplication(), title, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returning true keeps the web view from loading URLs that interceptUrl handled, such as
     * payment-app schemes and result URLs.
     */
    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        logToCat("{0},shouldOverrideUrlLoading,{1}", TAG, url);
        return interceptUrl(url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (PatchProxy.isSupport(new Object[]{url, favicon}, this, changeQuickRedirect, false, "f92974d63d7eb8468b376189e3127444", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, favicon}, this, changeQuickRedirect, false, "f92974d63d7eb8468b376189e3127444");
            return;
        }
        logToCat("{0},onPageStarted,{1}", TAG, url);
        // Tracked until onPageFinished removes it.
        if (!TextUtils.isEmpty(url)) {
            stringHashSetForUrl.add(url);
        }
        // Only the cashier main frame, matched without its query, records the start time and
        // counts as a page load.
        if (isCashierMainFrameUrl(url)) {
            isCashierMainFrameLoading = true;
            cashierMainFrameLoadStartTime = SystemClock.elapsedRealtime();
            CashierMonitor.reportCashierPageLoad(isOfflineMode());
        }
        // Any page start hides the loading dialog shown in onCreate.
        showProgressDialog(false);
        MTBizPayConfigDelegate mtBizPayConfigDelegate = MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate();
        // Both scripts are injected on every page start while a config delegate exists: the shared
        // error script first, then the delegate's script for this URL.
        if (mtBizPayConfigDelegate != null) {
            PageContext.evalJavaScript(getWebView(), PageContext.getErrorScript());
            PageContext.evalJavaScriptByParam(getWebView(), mtBizPayConfigDelegate.getJavaScriptString(url));
        }
    }

    @Override
    public void onPageFinished(String url) {
        logToCat("{0},onPageFinished,{1}", TAG, url);
        // A finished main frame ends the loading state, reports the duration since
        // cashierMainFrameLoadStartTime and cancels the slow-load timer.
        if (isCashierMainFrameUrl(url)) {
            isCashierMainFrameLoading = false;
            PayReporter.reportPage(this, mtBizPayInfo);
            logToCat("{0},onPageFinished, time:{1}", TAG, SntpClock.currentTimeMillis());
            CashierMonitor.reportCashierPageLoadTime2(isOfflineMode(), cashierMainFrameLoadStartTime, SystemClock.elapsedRealtime());
            clearRecordMainFrameLoad();
        }
        if (!TextUtils.isEmpty(url)) {
            stringHashSetForUrl.remove(url);
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        logToCat("{0} onReceivedError(),{1},{2},{3}", TAG, errorCode, failingUrl, description);
        // The result is ignored; a failing URL that matches a payment scheme or result URL is
        // still opened or turned into a pay result.
        interceptUrl(failingUrl);

        if (isCashierMainFrameUrl(failingUrl)) {
            isCashierMainFrameLoading = false;
            CashierMonitor.reportCashierPageLoadTime2(isOfflineMode(), cashierMainFrameLoadStartTime, SystemClock.elapsedRealtime());
            CashierMonitor.reportCashierPageLoadFailed(isOfflineMode());
        }

        boolean resourceUseOfflineMode = (currentCashierResourceLoadType & B_CASHIER_USE_OFFLINE_PACKAGE) == B_CASHIER_USE_OFFLINE_PACKAGE;
        // Passes the failing URL, where the SSL path passes mainFrameWebUrl.
        tryReloadMainFrame(failingUrl, errorCode, description, resourceUseOfflineMode);
        PayLinkInfoUtils.getInstance().markMainFrameError(errorCode, sessionId, description);
    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
        // errCode stays -999 and the message stays fixed when no SslError is given; otherwise they
        // take the primary error and formatted text, e.g. primary error 3 gives the tag
        // onReceivedSslError-3. The main frame is then handled like onReceivedError, except the
        // reload uses mainFrameWebUrl and the failing URL goes to the certificate checker.
        String url = error == null ? null : error.getUrl();
        int errCode = -999;
        String message = "onReceivedSslError";
        if (error == null) {
            logToCat("{0} onReceivedSslError(), null", TAG);
            onErrorToast(getString(R.string.bizpay_tip_error_cer));
        } else {
            errCode = error.getPrimaryError();
            message = BizPayFormatUtils.formatSslError(error);
            logToCat("{0} onReceivedSslError(),{1},{2},{3}", TAG, error.getPrimaryError(), error.getUrl(),
                    message);
            onErrorToast(BizPayFormatUtils.formatSslError(error));
        }
        String logTag = String.format("onReceivedSslError-%d", errCode);
        CashierErrorReporter.reportCashierSslError(logTag, logTag, message);

        if (isCashierMainFrameUrl(url)) {
            isCashierMainFrameLoading = false;
            CashierMonitor.reportCashierPageLoadTime2(isOfflineMode(), cashierMainFrameLoadStartTime, SystemClock.elapsedRealtime());
            CashierMonitor.reportCashierPageLoadFailed(isOfflineMode());
        }
        boolean resourceUseOfflineMode = (currentCashierResourceLoadType & B_CASHIER_USE_OFFLINE_PACKAGE) == B_CASHIER_USE_OFFLINE_PACKAGE;
        //尝试重新加载
        tryReloadMainFrame(mainFrameWebUrl, errCode, message, resourceUseOfflineMode);
        if (error != null) {
            MTBizPayCertChecker.INSTANCE.postUrlForCheck(error.getUrl());
        }
        PayLinkInfoUtils.getInstance().markMainFrameError(errCode, sessionId, message);
    }

    /**
     * Logs the failure with the current offline bit. Only when the configuration is online-only
     * (0x01) does it ask PageContext for an offline reload of the stored main-frame URL; with 0x10
     * or 0x11 the failure is only logged.
     */
    private void tryReloadMainFrame(String mainFrameUrl, int errorCode, String errorMessage, boolean useOffline) {
        if (PatchProxy.isSupport(new Object[]{mainFrameUrl, new Integer(errorCode), errorMessage, new Byte(useOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aaf67094e0968e5bb0fe4c980d2b29a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mainFrameUrl, new Integer(errorCode), errorMessage, new Byte(useOffline ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "aaf67094e0968e5bb0fe4c980d2b29a3");
            return;
        }
        boolean isUseOfflineReasourceForCurrentMainFrame = (currentCashierResourceLoadType & B_CASHIER_USE_OFFLINE_PACKAGE) == B_CASHIER_USE_OFFLINE_PACKAGE;
        PageContext.logPageLoadFailure(mainFrameUrl, mtBizPayInfo, errorCode, errorMessage, isUseOfflineReasourceForCurrentMainFrame);
        if (B_CASHIER_RESOURCE_LOAD_CONFIG == B_CASHIER_USE_ONLINE_PACKAGE) {
            PageContext.useOfflineReloadUrl(mainFrameWebUrl, mainFrameUrl, mtBizPayInfo);
        }
    }

    /**
     * Scans the response headers. Elements whose a field, lowercased, equals set-cookie have their
     * b field parsed with HttpCookie.parse, and each cookie with a non-empty value goes to the
     * Android cookie store. The first bcashier_token cookie sets bHasWrittenBCashierToken, and no
     * later cookie resets it. While no token has been seen, header names and masked set-cookie
     * values are logged.
     */
    private void setCookies(List<q> headers) {
        if (PatchProxy.isSupport(new Object[]{headers}, this, changeQuickRedirect, false, "f57033ddb429017031a8a12660fb1a88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headers}, this, changeQuickRedirect, false, "f57033ddb429017031a8a12660fb1a88");
            return;
        }
        if (headers == null) {
            logToCat("{0}, setCookies: null", TAG);
            return;
        }
        //set-cookie
        String strLowSetCookie = "Set-Cookie".toLowerCase();
        StringBuilder sbMsg = new StringBuilder();
        for (q h : headers) {
            String name = TextUtils.isEmpty(h.a) ? "" : h.a;
            String value = (TextUtils.isEmpty(h.b) ? "" : h.b);
            sbMsg.append(String.format("%s,", name));
            if (strLowSetCookie.equals(name.toLowerCase())) {
                // HttpCookie.parse throws IllegalArgumentException on a malformed header; the
                // exception leaves this method and interceptProceed catches it.
                List<HttpCookie> listCookies = HttpCookie.parse(h.b);
                sbMsg.append(String.format("%s=%s,", name, maskSecret(value)));
                if (listCookies != null && listCookies.size() > 0) {
                    for (HttpCookie httpCookie : listCookies) {
                        if (TextUtils.isEmpty(httpCookie.getValue())) {
                            MTBizPayLogger.b("{0}, cookie is null {1},{2},{3}", TAG, maskSecret(value), tradeNo, sessionId);
                        }
                        if (httpCookie != null && !TextUtils.isEmpty(httpCookie.getValue())) {
                            if (!bHasWrittenBCashierToken) {
                                bHasWrittenBCashierToken = isBCashierToken(httpCookie);
                                logToCat("{0},set-cookie:{1},{2},{3}", TAG, bHasWrittenBCashierToken, httpCookie.getName(), maskSecret(httpCookie.getValue()));
                            }
                            super.setCookieWithAndroid(httpCookie);
                        }
                    }
                }
            }
        }
        if (!bHasWrittenBCashierToken) {
            MTBizPayLogger.b("{0}, getCookies:{1},{2},{3}", TAG, sbMsg.toString(), tradeNo, sessionId);
        }
    }

    /**
     * Compares the cookie name, lowercased, with B_CASHIER_TOKEN, e.g. BCashier_Token matches. A
     * null cookie, an empty name or an exception gives false.
     */
    private boolean isBCashierToken(HttpCookie httpCookie) {
        if (PatchProxy.isSupport(new Object[]{httpCookie}, this, changeQuickRedirect, false, "6d8b5f4a07574b516a48083f76ea4089", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{httpCookie}, this, changeQuickRedirect, false, "6d8b5f4a07574b516a48083f76ea4089");
        }
        if (httpCookie != null) {
            try {
                String name = httpCookie.getName();
                if (!TextUtils.isEmpty(name) && B_CASHIER_TOKEN.contentEquals(name.toLowerCase())) {
                    return true;
                }
            } catch (Exception ex) {
                MTBizPayLogger.a("isBCashierToken failed: {0}", ex);
            }
        }
        return false;
    }

    /**
     * Handles the open-cashier response in two stages. If no bcashier_token was written and the
     * shared type lacks the HTTP bit, the bit is set (0x01 becomes 0x11), shark is turned off, and
     * the request is resent before returning. A second miss is reported and processing continues.
     * After the type is reset, a success status with a non-empty data URL leads to requestPay;
     * anything else calls onRequestFailed(null), which skips the retry and reports failure.
     */
    @Override
    public void onRequestFinish(@NonNull CashierInfo cashierInfo) {
        if (PatchProxy.isSupport(new Object[]{cashierInfo}, this, changeQuickRedirect, false, "e2d3c8b220d0863b034206e643d3f9dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cashierInfo}, this, changeQuickRedirect, false, "e2d3c8b220d0863b034206e643d3f9dc");
            return;
        }
        try {
            //no token write to cookie
            if (!bHasWrittenBCashierToken) {
                logToCat("{0},onRequestFinish, token: not found,[" + String.valueOf(B_OPEN_CASHIER_NET_TYPE) + "],{1}", TAG, BAY_ACTIVITY_KEY);
                if ((B_OPEN_CASHIER_NET_TYPE & B_OPEN_CASHIER_NET_HTTP) != B_OPEN_CASHIER_NET_HTTP) {
                    B_OPEN_CASHIER_NET_TYPE |= B_OPEN_CASHIER_NET_HTTP;
                    CashierMonitor.reportFetchCashierUrlBizFailed(true);
                    //切换为 okhttp
                    MTBizPaySharkManager.INSTANCE.setUseSharkNetwork(false);
                    //重新尝试请求收银台
                    requestCashierInfo(tradeNo, payToken);
                    return;
                }
                CashierMonitor.reportFetchCashierUrlBizFailed(false);
            }
            resetRequestCashierNetTypeIfNeed();
            logToCat("{0},onRequestFinish, Info:{1}, time:{2}", TAG, cashierInfo == null ? "null" : cashierInfo.toString(), calcRequestCashierElapsedTime());
            PayReporter.reportWithMessage(this, mtBizPayInfo, cashierInfo != null ? cashierInfo.toString() : "");
            PayReporter.reportWithDuration(this, mtBizPayInfo, calcRequestCashierElapsedTime());
            if (cashierInfo != null && "success".equals(cashierInfo.status) && cashierInfo.data != null && !TextUtils.isEmpty(cashierInfo.data.url)) {
                // Adds session id, platform, source and extra_data to the URL returned by the
                // server.
                String cashierUrl = appendCashierQueryParams(cashierInfo.data.url, sessionId);
                // Online-only (0x01) and both (0x11) add offline=0, and offline-only keeps the URL
                // unchanged; setOfflineFlagForReloadWebView later adds offline=1 when it switches
                // the page to offline.
                if (B_CASHIER_RESOURCE_LOAD_CONFIG == B_CASHIER_USE_ONLINE_PACKAGE
                        || B_CASHIER_RESOURCE_LOAD_CONFIG == B_CASHIER_USE_ONLINE_PACKAGE + B_CASHIER_USE_OFFLINE_PACKAGE) {
                    //加上了一个标志
                    cashierUrl = PageContext.appendQueryParameter(cashierUrl, TITANS_OFFLINE_PACKAGE_FLAG, "0");
                }
                //保留原始url，并处理完整的url
                strCashierUrl = BizPayFormatUtils.stripQuery(cashierUrl);
                PayReporter.reportModule(this, mtBizPayInfo);
                logToCat("{0}, cashier Url = {1}", TAG, cashierUrl);
                requestPay(cashierUrl);
            } else {
                if (cashierInfo != null && cashierInfo.error != null) {
                    logToCat("{0}, onRequestFinish  error:{1}", TAG, cashierInfo.error.message);
                }
                onRequestFailed(null);
            }
        } catch (Exception ex) {
            MTBizPayLogger.b("{0}, onRequestFinish ex {1}", TAG, ex);
            onRequestFailed(null);
        }
    }

    /**
     * Clears the HTTP fallback by setting the shared type back to 0x01 (0x11 becomes 0x01) and
     * restores shark use from PayConfig.ENABLE_RECCE_REPORT. Does nothing when the HTTP bit is not
     * set.
     */
    private void resetRequestCashierNetTypeIfNeed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46a765be95cd7dc2545bacc5ac80ea5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46a765be95cd7dc2545bacc5ac80ea5f");
            return;
        }
        //重置状态位
        if ((B_OPEN_CASHIER_NET_TYPE & B_OPEN_CASHIER_NET_HTTP) == B_OPEN_CASHIER_NET_HTTP) {
            logToCat("{0},resetNetType, token:{1},{2}", TAG, bHasWrittenBCashierToken, B_OPEN_CASHIER_NET_TYPE);
            //BIZ 继续切回 SHARK
            B_OPEN_CASHIER_NET_TYPE = B_OPEN_CASHIER_NET_SHARK;
            MTBizPaySharkManager.INSTANCE.setUseSharkNetwork(PayConfig.ENABLE_RECCE_REPORT);
        }
    }

    /**
     * A throwable on a request that has not yet fallen back triggers one HTTP retry. A null
     * throwable, or any failure after the fallback, resets the type and ends the activity with
     * failure code 500. Since payResult has already called finish, showProgressDialog then skips
     * the dismiss and onDestroy does it.
     */
    @Override
    public void onRequestFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "a91f3e2e36beae30c78ddfea010436f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "a91f3e2e36beae30c78ddfea010436f1");
            return;
        }
        //集成shark 之后的操作  带有异常的，如果继续不是 HTTP 则再次尝试
        if (throwable != null && (B_OPEN_CASHIER_NET_TYPE & B_OPEN_CASHIER_NET_HTTP) != B_OPEN_CASHIER_NET_HTTP) {
            MTBizPayLogger.b("{0}, onRequestFailed: {1},{2},{3},{4}", TAG, throwable, tradeNo, sessionId, "shark failed to okhttp");
            B_OPEN_CASHIER_NET_TYPE |= B_OPEN_CASHIER_NET_HTTP;
            //切换为 okhttp
            MTBizPaySharkManager.INSTANCE.setUseSharkNetwork(false);
            //重新尝试请求收银台
            requestCashierInfo(tradeNo, payToken);
            return;
        }
        resetRequestCashierNetTypeIfNeed();
        MTBizPayLogger.b("{0}, onRequestFailed: {1},{2},{3},{4}", TAG, throwable, tradeNo, sessionId, B_OPEN_CASHIER_NET_TYPE);
        payResult(CashierResultValue.CASHIER_RESULT_VALUE_FAILED, getString(R.string.bizpay_error_request_cashier), 500L);
        showProgressDialog(false);
    }

    public void onErrorToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "80f2658c07365b89d56613786e111044", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "80f2658c07365b89d56613786e111044");
            return;
        }
        // Uses the application context in mApplication; nothing is shown when it is null.
        if (mApplication != null) {
            com.rentenia.android.toast.KLToast.create(mApplication, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void onInfoToast(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "3bea3b34c7ee090ce38f026396c5a747", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "3bea3b34c7ee090ce38f026396c5a747");
            return;
        }
        // Shows the message the same way as onErrorToast, through the application context.
        if (mApplication != null) {
            com.rentenia.android.toast.KLToast.create(mApplication, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The network interceptor calls this with the key the request was registered under, and only
     * the current BAY_ACTIVITY_KEY is processed. It proceeds the chain itself and gives the
     * response headers to setCookies, which is how bHasWrittenBCashierToken gets set. Exceptions,
     * including request failures, are printed and logged, not rethrown.
     */
    @Override
    public void interceptProceed(String key, com.sankuai.meituan.retrofit2.Interceptor2.Chain chain) {
        if (PatchProxy.isSupport(new Object[]{key, chain}, this, changeQuickRedirect, false, "a8026b3ae20f94b789e76f20c080bdee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, chain}, this, changeQuickRedirect, false, "a8026b3ae20f94b789e76f20c080bdee");
            return;
        }
        try {
            //empty+key mismatch=skip
            if (TextUtils.isEmpty(key) || !BAY_ACTIVITY_KEY.equals(key)) {
                return;
            }
            com.sankuai.meituan.retrofit2.raw.d response = com.sankuai.meituan.retrofit2.raw.d.from(chain.proceed(chain.request()));
            if (response != null) {
                setCookies(response.headers());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MTBizPayLogger.b("setCookies, ex:{0}", ex);
        }
    }

    /**
     * Handles H5 event broadcasts relayed under this key. The data is JSON parsed with Gson; a
     * non-empty errorMsg is itself JSON and is parsed into an ErrorType. FMP_LOADED sets
     * loadFinish and reports the delay since onCreate, and every parsed event is recorded as a pay
     * step. A mismatched key, empty data or a parse error is only logged.
     */
    @Override
    public void onReceive(String activityKey, String action, String data) {
        if (PatchProxy.isSupport(new Object[]{activityKey, action, data}, this, changeQuickRedirect, false, "079fea76058adc7e856fdde33af5797e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activityKey, action, data}, this, changeQuickRedirect, false, "079fea76058adc7e856fdde33af5797e");
            return;
        }
        if (!BAY_ACTIVITY_KEY.equals(activityKey)) {
            logToCat("{0}, invalid key, onReceive from H5,{1}, {2}, {3}", TAG, activityKey, action, data);
            return;
        }
        if (TextUtils.isEmpty(data)) {
            logToCat("{0}, invalid data, onReceive from H5,{1}, {2}, {3}", TAG, activityKey, action, data);
            return;
        }
        try {
            //data 解析
            Gson gson = new Gson();
            BizPayEventNotify payEventNotify = gson.fromJson(data, BizPayEventNotify.class);
            if (payEventNotify != null) {
                if (!TextUtils.isEmpty(payEventNotify.getErrorMsg())) {
                    payEventNotify.setErrorType(gson.fromJson(payEventNotify.getErrorMsg(), BizPayEventNotify.ErrorType.class));
                }
            }
            if (payEventNotify != null && TextUtils.equals(payEventNotify.getEvent(), "FMP_LOADED")) {
                loadFinish = true;
                MonitorUtils.reportMonitor(this, "bizpay.page.load", new MonitorUtils.ParamsBuilder()
                        .put("cashier_type", "TRADITION_CASHIER")
                        .put("TimeToSDK", BizPayGrayUtils.elapsedMillis(MTBizPayManager.startTime))
                        .putAll(MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId))
                        .params, BizPayGrayUtils.elapsedMillis(startTime));
            }
            PayLinkInfoUtils.getInstance().createPayStep(payEventNotify);
        } catch (Throwable t) {
            logToCat("{0}, exception, onReceive from H5,{1}, action:{2}, data:{3}", TAG, t, action, data);
        }
    }

    /**
     * Every page load goes through here, including offline reloads. It adds shark=1 or 0 from
     * isEnableShark and injects the Java objects for the page. It keeps the full URL for the SSL
     * retry, loads it through the base class and restarts the 5000 ms slow-load timer.
     */
    @Override
    public void requestPay(String cashierUrl) {
        if (PatchProxy.isSupport(new Object[]{cashierUrl}, this, changeQuickRedirect, false, "592671c2b6cd20871fbfec124f86be14", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cashierUrl}, this, changeQuickRedirect, false, "592671c2b6cd20871fbfec124f86be14");
            return;
        }
        //标记是否使用 shark 网络
        cashierUrl = PageContext.appendQueryParameter(cashierUrl, TITANS_SHARE_FLAG, isEnableShark() ? "1" : "0");
        //将一些android 平台需要的jsb address 加入到cashier 的jsb 中
        PageContext.injectJavaObject(getWebView(), cashierUrl, MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate(), payResourceLoadEvent);
        mainFrameWebUrl = cashierUrl;
        super.requestPay(cashierUrl);
        //检查
        startRecordMainFrameLoad(cashierUrl);
    }

    /**
     * Both online and offline (0x11) maps to online (0x01); only an exact 0x10 starts offline.
     */
    private int getDefaultPayResourceLoadType(int checkedPayResoureLoad) {
        if (PatchProxy.isSupport(new Object[]{new Integer(checkedPayResoureLoad)}, this, changeQuickRedirect, false, "1f2ad8f07c4858b97d4d58eae366b92f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(checkedPayResoureLoad)}, this, changeQuickRedirect, false, "1f2ad8f07c4858b97d4d58eae366b92f");
        }
        return checkedPayResoureLoad == B_CASHIER_USE_OFFLINE_PACKAGE ? B_CASHIER_USE_OFFLINE_PACKAGE : B_CASHIER_USE_ONLINE_PACKAGE;
    }

    /**
     * Records a core resource failure as a bug-type step with code -400 and reports it with the
     * web view's offline state. Only the online-only configuration (0x01) switches to offline and
     * reloads; other configurations only report.
     */
    @Override
    public void coreResourceLoadFailed(ArrayList<String> failedUrlList, String message) {
        if (PatchProxy.isSupport(new Object[]{failedUrlList, message}, this, changeQuickRedirect, false, "ece40399c3ffe9ae1f55bd3d98e8e806", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{failedUrlList, message}, this, changeQuickRedirect, false, "ece40399c3ffe9ae1f55bd3d98e8e806");
            return;
        }
        //核心资源加载失败
        MTBizPayStepInfo payStepInfo = PayLinkInfoUtils.getInstance().createStep("step_pay_resource_load", sessionId);
        payStepInfo.setErrorCode(-400);
        payStepInfo.setExceptionType("bug");
        payStepInfo.setErrMessage(message);
        CashierMonitor.reportCashierResourceLoadFailed2(true, failedUrlList, checkWebViewHasOfflineFlag());
        if (B_CASHIER_RESOURCE_LOAD_CONFIG == B_CASHIER_USE_ONLINE_PACKAGE) {
            setOfflineFlagForReloadWebView(true);
        }
        //添加日志
        logToCat("CashierPageLoadInOffline,core {0},{1}", "核心资源加载失败", message);
    }

    /**
     * Non-core failures are only reported and logged and never trigger a reload.
     */
    @Override
    public void normalResourceLoadFailed(ArrayList<String> failedUrlList, String message) {
        if (PatchProxy.isSupport(new Object[]{failedUrlList, message}, this, changeQuickRedirect, false, "c4bcf814d911d4bd9b3dc65468cb51cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{failedUrlList, message}, this, changeQuickRedirect, false, "c4bcf814d911d4bd9b3dc65468cb51cc");
            return;
        }
        //普通资源加载失败
        CashierMonitor.reportCashierResourceLoadFailed2(false, failedUrlList, checkWebViewHasOfflineFlag());
        //添加日志
        logToCat("normalResourceLoadFailed,{0},{1}", "普通资源加载失败", message);
    }

    /**
     * ORs 0x10 into the shared load type (0x01 becomes 0x11). If the page already uses offline
     * resources, the failure is only logged, so a failing offline page does not keep reloading.
     * Otherwise the current URL gets offline=1, a running load is stopped when on the main thread,
     * and requestPay loads it again. Without a web view or a valid main frame, nothing changes.
     */
    private void setOfflineFlagForReloadWebView(boolean needReload) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e0a9fe0d905a44dcfea1b63e07921296", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needReload ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e0a9fe0d905a44dcfea1b63e07921296");
            return;
        }
        try {
            WebView webView = getWebView();
            if (webView != null) {
                //加载主链接无效
                if (!PageContext.isWebViewMainFrameValid(webView)) {
                    MTBizPayLogger.a("not fond mainFrameUrl");
                    return;
                }
                String url = webView.getUrl();
                boolean resourceLoadForPrevPage = PageContext.canUseOffline(webView);
                if (resourceLoadForPrevPage) {
                    currentCashierResourceLoadType |= B_CASHIER_USE_OFFLINE_PACKAGE;
                    logToCat("load offline failed:{0}", "加载离线包内容又出现资源错误");
                } else {
                    currentCashierResourceLoadType |= B_CASHIER_USE_OFFLINE_PACKAGE;
                    String cashierUrl = PageContext.appendQueryParameter(url, TITANS_OFFLINE_PACKAGE_FLAG, "1");
                    if (!TextUtils.isEmpty(cashierUrl)) {
                        //如果设置了在线包，则在核心资源加载失败的时候，直接将原先的设置给掐掉
                        if (Looper.getMainLooper() == Looper.myLooper() && webView != null
                                && stringHashSetForUrl != null && !stringHashSetForUrl.isEmpty()) {
                            //停止当前加载
                            webView.stopLoading();
                        }
                        logToCat("{0}, offline-cashier Url = {1}", TAG, cashierUrl);
                        requestPay(cashierUrl);
                    }
                }
            }
        } catch (Throwable t) {
            logToCat("reload CoreResource ex:{0}", t);
        }
    }


    /**
     * Ignored when both online and offline are configured (0x11). Otherwise the page switches to
     * offline and reloads, unless it already uses offline resources.
     */
    @Override
    public void mainFrameLoadFailed(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "0175bcc2866e7a88ca1d1a8da4a673b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "0175bcc2866e7a88ca1d1a8da4a673b7");
            return;
        }
        if (B_CASHIER_RESOURCE_LOAD_CONFIG == B_CASHIER_USE_OFFLINE_PACKAGE + B_CASHIER_USE_ONLINE_PACKAGE) {
            return;
        }
        //添加日志
        logToCat("CashierPageLoadInOffline,mainframe {0}", "主文档加载失败");
        setOfflineFlagForReloadWebView(false);
    }

    /**
     * True whenever the 0x10 bit is set: 0x10 and 0x11 are offline, 0x01 is not.
     */
    public static boolean isOfflineMode() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c3fe937d07d6973f467ce067b70f8c84", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c3fe937d07d6973f467ce067b70f8c84");
        }
        return (currentCashierResourceLoadType & B_CASHIER_USE_OFFLINE_PACKAGE) == B_CASHIER_USE_OFFLINE_PACKAGE;
    }

    /**
     * Gives the offline state for resource-failure reports. It is false with no web view, falls
     * back to isOfflineMode when the main frame is invalid, and otherwise PageContext decides from
     * the web view.
     */
    private boolean checkWebViewHasOfflineFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76c7085ee30351a2164dd25e40e8ffcc", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76c7085ee30351a2164dd25e40e8ffcc");
        }
        try {
            WebView webView = getWebView();
            if (webView != null) {
                boolean isMainFrameValid = PageContext.isWebViewMainFrameValid(webView);
                //如果MainFrame无效，则根据cashierType进行判断
                if (!isMainFrameValid) {
                    return isOfflineMode();
                }
                //以离线是否可用为标准
                return PageContext.canUseOffline(webView);
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Both sides go through stripQuery before the comparison, so the main frame is still
     * recognised after requestPay adds shark, offline or other parameters. Until onRequestFinish
     * stores strCashierUrl, every URL returns false.
     */
    private boolean isCashierMainFrameUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "6368c05563cdd21d7f91c635f329c76b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "6368c05563cdd21d7f91c635f329c76b");
        }
        if (TextUtils.isEmpty(strCashierUrl)) {
            logToCat("isCashierMainFrameUrl() error, strCashierUrl not setup");
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            logToCat("isCashierMainFrameUrl() error, url invalid");
            return false;
        }
        return TextUtils.equals(strCashierUrl, BizPayFormatUtils.stripQuery(url));
    }

    @Override
    public void arbiterOnErrorListener(Context context, String url, Throwable throwable, Bundle transportParams) {
        if (PatchProxy.isSupport(new Object[]{context, url, throwable, transportParams}, this, changeQuickRedirect, false, "88849439f936e07e15bfacf424616a82", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, url, throwable, transportParams}, this, changeQuickRedirect, false, "88849439f936e07e15bfacf424616a82");
            return;
        }
        if (transportParams == null) {
            return;
        }
        Parcelable parcelable = transportParams.getParcelable("err_info_intent");
        if (parcelable == null) {
            return;
        }
        Intent intent = (Intent) parcelable;
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return;
        }
        try {
            //解决unknownSchemeException 的问题
            if (WEI_XIN_SCHEME_1.startsWith(scheme)) {
                //直接提示弹窗
                alertInstallApp(WEI_XIN_APP_NAME, WEI_XIN_APP_DOWN_URL);
            } else if (ALI_PAY_SCHEME_1.startsWith(scheme) || ALI_PAY_SCHEME_2.startsWith(scheme)) {
                //直接提示弹窗
                alertInstallApp(ALI_PAY_APP_NAME, ALI_PAY_APP_DOWN_URL);
            }
        } catch (Throwable t) {
            //不回吐异常
        }
    }

    /**
     * Every log line is tagged with the current sessionId, which is null until parseIntent sets
     * it.
     */
    private void logToCat(@NonNull String format, @Nullable Object... objects) {
        PayLogHelper.logToCat(sessionId, format, objects);
    }

    //url 拼接 cashier 相关参数
    private String appendCashierQueryParams(@NonNull String url, @NonNull String sessionId) {
        if (PatchProxy.isSupport(new Object[]{url, sessionId}, this, changeQuickRedirect, false, "47bbde9ffd69347768ab1115e25115e2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, sessionId}, this, changeQuickRedirect, false, "47bbde9ffd69347768ab1115e25115e2");
        }
        // Appends b_cashier_session_id, sdk_platform=android, the cached SDK source when present,
        // and extra_data as JSON from the cached extParams, adding session_id and app_name when
        // absent. For session S the URL gains b_cashier_session_id=S&sdk_platform=android and an
        // extra_data object containing session_id S. url is reassigned after each append, so an
        // exception returns the parameters added so far.
        try {
            HashMap<String, Object> requestParams = MTBizPayDataUtils.INSTANCE.getRequestParams(sessionId);
            String source = "";
            Map<String, Object> extParams = null;
            if (requestParams != null) {
                source = (String) CommonUtils.safeGet(requestParams, "pay_cashier_sdk_source", "");
                extParams = (Map<String, Object>) CommonUtils.safeGet(requestParams, "extParams", null);
            }
            // Uses the field sessionId while extParams uses the parameter; onRequestFinish passes
            // the field, so both hold the same value.
            url = PageContext.appendQueryParameter(url, B_CASHIER_SESSION_ID, this.sessionId);
            url = PageContext.appendQueryParameter(url, B_PLATFORM, B_PLATFORM_NAME);
            if (!TextUtils.isEmpty(source)) {
                url = PageContext.appendQueryParameter(url, "pay_cashier_sdk_source", source);
            }
            if (extParams == null) {
                extParams = new HashMap<>();
            }
            if (!extParams.containsKey("session_id")) {
                extParams.put("session_id", sessionId);
            }
            if (!extParams.containsKey("app_name")) {
                extParams.put("app_name", MTBizPayManagerInnerProxy.INSTANCE.getMtBizPayConfigDelegate().getNBApp());
            }
            // After the two checks above, extParams holds at least session_id, so extra_data is
            // appended whenever this point is reached.
            if (extParams.size() > 0) {
                url = PageContext.appendQueryParameter(url, "extra_data", new JSONObject(extParams).toString());
            }
        } catch (Throwable ex) {
            logToCat("appendCashierQueryParams, ex:{0}", ex);
        }
        return url;
    }
}
