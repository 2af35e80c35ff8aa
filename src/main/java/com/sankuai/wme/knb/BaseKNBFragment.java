/*
 * Hosts a KNB web container inside a fragment. onCreate builds the KNBWebCompat and
 * TitansUIManager, wires the custom title bar, registers JS handlers and a broadcast receiver, and
 * onViewCreated then attaches the user-agent, URL-parameter and web-client listeners. The start,
 * resume, pause, stop, destroy, activity-result and permission callbacks are forwarded to
 * webCompat. Navigation is intercepted in handleUrlLoading, which routes phone, app-scheme,
 * printer and external URLs out of the WebView and decides title bar visibility for http(s) pages.
 * Back handling tries an optional NavigationActionListener, then web history, then exitFragment,
 * popping titleHistory in step, while page start, finish, error and SSL events are reported to
 * ChainMonitorManager2 keyed on originalUrl until the first page finishes.
 */
package com.sankuai.wme.knb;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dianping.titans.ui.TitansUIManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.EhCoreHelper;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.meituan.android.knb.listener.OnAppendUAListener;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.NetInfo;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.horn.HornCommonConfigUtil;
import com.sankuai.wme.errorcode.ErrorCodeBuilder;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.errorcode.ErrorCodeUtil;
import com.sankuai.wme.errorcode.ErrorInfo;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.knb.listener.NavigationActionListener;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.knb.utils.KnbUtils;
import com.sankuai.wme.knb.utils.SchemeRouter;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.knb.view.TakeoutKNBTitleBar;
import com.sankuai.wme.knb.webprocess.ipc.IPCBridge;
import com.sankuai.wme.knb.webprocess.ipc.SpHelper;
import com.sankuai.wme.ocean.StatisticsHolder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BaseKNBFragment extends BaseFragment {
    /**
     * Argument key; when its string value is "1", hideCloseButtonIfRequested clears the close
     * icon.
     */
    public static final String NO_CLOSE_BTN_KEY = "noclosebtn";
    /**
     * Argument key; when its string value is "1", hideBackButtonIfRequested hides the left button
     * container at creation.
     */
    public static final String NO_BACK_BTN_AT_INIT_KEY = "no_back_btn_at_init";
    /**
     * Query parameter read by isAppbarMode; only the exact value "true" switches on appbar mode.
     */
    public static final String APPBAR_KEY = "appbar";

    public static final String KNB_FRAGMENT_TAG = "KNBFragment";

    /**
     * Request code that, together with RESULT_OK, makes onActivityResult reload the current page.
     */
    public static final int RELOAD_REQUEST_CODE = 2;
    /**
     * Shared-preferences key read by showEhAlertTip; the alert shows only when it holds true.
     */
    public static final String EH_ALERT_TIP_KEY = "knb_eh_alert_tip";

    /**
     * Hook consulted by the PatchProxy checks at the top of several methods; when
     * PatchProxy.isSupport returns true the call goes through accessDispatch and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created and registered once in onCreate and unregistered and nulled in onDestroyView; the
     * null checks keep registration and removal to one each.
     */
    public KeepLiveWebView.WebViewReceiver publishReceiver;

    /**
     * Only ever switched to true in onCreate; onCreateView reads it to choose the wrapped view,
     * and the page callbacks read it through isEhWebView.
     */
    public boolean useEhWebView;

    public KNBWebCompat webCompat;

    public TitansUIManager uiManager;

    public TakeoutKNBTitleBar titleBar;
    public String currentUrl;
    /**
     * Keyed on the full URL string, query included, so "a?x=1" and "a?x=2" are separate entries;
     * written by showProgressDialog.
     */
    public HashMap<String, Boolean> urlHideNavCache = new HashMap<>();
    public String webTitle;
    public String originalUrl;
    /**
     * One entry per page, pushed on load and popped on each back step, so the list tracks the web
     * history depth.
     */
    public List<String> titleHistory = new ArrayList<>();

    /**
     * Set by hideTitleBar and cleared by the next updateTitleBarVisibility, so it forces at most
     * one hide.
     */
    public boolean titleBarHidden = false;

    public NavigationActionListener backListener;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment;
     * goBackWebHistory posts to it.
     */
    public Handler handler = new Handler();
    /**
     * Set to true by setBackListener with a non-null listener and never set back to false in this
     * class, so listener-mode behaviour persists after the listener is cleared.
     */
    public boolean hasBackListener = false;
    /**
     * False until the first onPageFinished; before that, chain reports are keyed on originalUrl,
     * afterwards on each page's own URL.
     */
    public boolean hasPageFinished;

    /**
     * Makes getFragmentArguments rewrite the "url" argument only once, so getRealUrl is not
     * applied again to its own output.
     */
    public boolean needsUrlResolve = true;

    public WebViewMonitor webDataHelper;

    /**
     * Compared against the lowercased scheme in handleUrlLoading, so "MAILTO:" matches; a
     * lowercase "tel:" URL is consumed earlier by the dialer branch, so "tel" here only catches
     * variants such as "TEL:".
     */
    public static final ArrayList<String> EXTERNAL_SCHEMES = new ArrayList<>(Arrays.asList(
            "imeituan",
            "tel",
            "geo",
            "mailto",
            "weixin",
            "bizmeituan"
    ));

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stored under "url" so onViewCreated restores the page the user was on instead of the
        // argument URL.
        bundle.putString("url", currentUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initWebView must run first, because disableFileAccess and configureTitleBar dereference
        // webCompat and uiManager.
        super.onCreate(savedInstanceState);
        initWebView();
        disableFileAccess();
        initWebDataHelper();
        configureTitleBar(webCompat);
        initKnbUtils();
        registerPublishReceiver();
        // Decided here so onCreateView, which runs after onCreate, can return the wrapped view.
        if (HornCommonConfigUtil.isWebEnabled("ehWebView")) {
            useEhWebView = true;
        }

        // Remote switch; the call exists only from Lollipop on, and any Throwable is logged so
        // fragment creation still completes.
        if (HornCommonConfigUtil.isWebEnabled("webSlowWholeDocumentDraw")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    WebView.enableSlowWholeDocumentDraw();
                } catch (Throwable throwable) {
                    AppLogger.logThrowableWithTag(throwable);
                }
            }
        }
    }

    /**
     * webCompat.onCreate receives the arguments through getFragmentArguments, so it already sees
     * the host-resolved URL. The title bar becomes uiManager's default title bar, and uiManager is
     * then attached to the web settings; the titleBar and uiManager fields are used throughout the
     * class afterwards.
     */
    public void initWebView() {
        // 1. 初始化KNB组件
        webCompat = KNBWebCompactFactory.getKNBCompact(1);
        webCompat.onCreate(getActivity(), getFragmentArguments());

        // 2. 配置TitansUI
        uiManager = new TitansUIManager();
        uiManager.setBackIconId(Paladin.trace(R.drawable.ic_action_back_padding));
        uiManager.setProgressDrawableResId(Paladin.trace(R.drawable.horizontal_progress));

        // 3. 标题栏初始化
        titleBar = new TakeoutKNBTitleBar(getActivity());
        uiManager.setDefaultTitleBar(titleBar);

        // 4. 应用TitansUI配置
        webCompat.getWebSettings().setUIManager(uiManager);
    }

    private Bundle getFragmentArguments() {
        Bundle bundle = getArguments();
        // getArguments hands back the same Bundle each time, so the resolved URL replaces the
        // original in place; a bundle without "url" leaves the flag set, so every call checks
        // again.
        if (needsUrlResolve && bundle.containsKey("url")) {
            bundle.putString("url", HostHelper.getRealUrl(bundle.getString("url")));
            needsUrlResolve = false;
        }
        return bundle;
    }

    private void disableFileAccess() {
        webCompat.setAllowUniversalAccessFromFileURLs(false);
        webCompat.setAllowFileAccessFromFileURLs(false);
    }

    /**
     * The close icon is set before hideCloseButtonIfRequested runs; reversing the order would let
     * this call restore the icon after it was cleared.
     */
    private void configureTitleBar(KNBWebCompat knb) {
        uiManager.setCloseIconId(Paladin.trace(R.drawable.titans_web_title_close));
        // 设置返回键的icon
        uiManager.setCustomBackIconId(Paladin.trace(R.drawable.ic_action_back_padding));
        // 设置搜索框的icon
        uiManager.setSearchIconId(Paladin.trace(R.drawable.ic_action_search));

        hideCloseButtonIfRequested();
        hideBackButtonIfRequested();
    }

    private void hideBackButtonIfRequested() {
        Bundle bundle = getFragmentArguments();
        if (bundle == null) {
            return;
        }
        // Only the string "1" matches; a value stored under another type reads back as null from
        // getString and leaves the buttons visible.
        if (TextUtils.equals("1", bundle.getString(NO_BACK_BTN_AT_INIT_KEY))) {
            if (titleBar != null && titleBar.mButtonLL != null) {
                titleBar.mButtonLL.setVisibility(View.GONE);
            }
        }
    }

    private void hideCloseButtonIfRequested() {
        Bundle bundle = getFragmentArguments();
        if (bundle == null) {
            return;
        }
        if (TextUtils.equals("1", bundle.getString(NO_CLOSE_BTN_KEY))) {
            // Runs after configureTitleBar's own setCloseIconId, so the 0 here is the value that
            // stays.
            uiManager.setCloseIconId(0);
        }
    }

    private void setupTitleBar(String url) {
        // getTitleArg returns null when the "title" argument is absent, and in that case the URL
        // is recorded in titleHistory instead; "" is recorded as is.
        webTitle = getTitleArg();
        titleBar.setWebTitle(webTitle);
        if (titleHistory != null) {
            titleHistory.add(webTitle == null ? url : webTitle);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleBar.setBackgroundColor(AppEnv.getApplication().getColor(R.color.white));
        } else {
            titleBar.setBackgroundColor(AppEnv.getApplication().getResources().getColor(R.color.white));
        }
        titleBar.mButtonRR.setTextColor(AppEnv.getApplication().getResources().getColor(R.color.knb_black_text));
        // Close action: a registered back listener receives "close"; otherwise getContext4
        // finishes the host activity.
        titleBar.mButtonLR.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getBackListener(BaseKNBFragment.this) != null) {
                    getBackListener(BaseKNBFragment.this).onNavigationAction("close");
                } else {
                    getContext4();
                }
            }
        });
        updateTitleBarVisibility(url);
    }

    /**
     * Hides when the URL or arguments ask for it, or once after hideTitleBar. Example:
     * hideTitleBar(), then a.html hides the bar and clears the flag, and a later b.html without
     * the parameter shows it again. Only the URL-driven decision is returned, so handleUrlLoading
     * hides the activity's action bar only in that case.
     */
    private boolean updateTitleBarVisibility(String url) {
        boolean shouldHide = shouldHideNavBar(url);
        if (shouldHide || titleBarHidden) {
            webCompat.getWebSettings().invisibleTitleBar();
            titleBarHidden = false;
        } else {
            webCompat.getWebSettings().visibleTitleBar();
        }
        return shouldHide;
    }

    /**
     * Public so subclasses can override it; KNB reaches it through AnalyzeParamsListener whenever
     * it asks for extra URL parameters.
     */
    public String analyzeParams(String url) {
        return UrlUtils2.addKnbParams(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listeners drops webCompat's references to the anonymous classes that
        // capture this fragment; the receiver registered in onCreate is removed here as well.
        clearWebListeners();
        unregisterPublishReceiver();
    }

    private void clearWebListeners() {
        webCompat.setOnAppendUAListener(null);
        webCompat.setOnWebViewClientListener(null);
        webCompat.setLLButtonClickListener(null);
        webCompat.setOnAnalyzeParamsListener(null);
        if (titleBar != null && titleBar.mButtonLR != null) {
            titleBar.mButtonLR.setOnClickListener(null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Saved state wins over the arguments; both sources pass through getRealUrl below.
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("url");
        } else {
            currentUrl = getFragmentArguments().getString("url");
        }
        // 替换为实际host的url
        currentUrl = HostHelper.getRealUrl(currentUrl);
        // Fixed here and used as the chain key for every report until hasPageFinished becomes
        // true.
        originalUrl = currentUrl;
        // No chain is opened for an empty URL.
        if (!TextUtils.isEmpty(originalUrl)) {
            ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_wme_knb",
                                                                     "module_knb_not_finish",
                                                                     "onViewCreated",
                                                                     "url:" + originalUrl,
                                                                     originalUrl));
        }
        setupTitleBar(currentUrl);
        webCompat.setOnAppendUAListener(new OnAppendUAListener() {
            @Override
            public final String onAppendUA() {
                return "meituanwaimaibusiness/" + DeviceInfo2.appVersion;
            }
        });
        webCompat.setOnAnalyzeParamsListener(new AnalyzeParamsListener());
        webCompat.setOnWebViewClientListener(new OnWebClientListener() {
            // Set in onPageStarted and zeroed after each onPageFinished, pairing one start with
            // the next finish.
            private long startTime;

            @Override
            public final boolean shouldOverrideUrlLoading(String url) {
                // A true result means the app consumed the URL and the WebView does not load it.
                return handleUrlOverride(BaseKNBFragment.this, url);
            }

            @Override
            public final void onPageStarted(String url, Bitmap favicon) {
                startTime = System.currentTimeMillis();
                AppLogger.logInfo("OnWebClientListener", "startTime: " + startTime);
                // Each navigation drops the back listener that the previous page installed,
                // although hasBackListener stays true.
                clearBackListenerStatic(BaseKNBFragment.this);
                currentUrl = url;
                onPageStartedHook(url);

                // Before the first finish, onViewCreated already opened the chain, so only an
                // event is added; afterwards every navigation opens a new chain. Inside this
                // branch the ternary always picks url.
                if (hasPageFinished) {
                    ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_wme_knb",
                                                                             "module_knb_not_finish",
                                                                             "onPageStarted",
                                                                             "url:" + url,
                                                                             hasPageFinished ? url : originalUrl));
                } else {
                    ChainEventReportInfo eventReportInfo = new ChainEventReportInfo("business_wme_knb",
                                                                                   "module_knb_not_finish",
                                                                                   "onPageStarted",
                                                                                   "url:" + url,
                                                                                   hasPageFinished ? url : originalUrl);
                    ChainMonitorManager2.reportEvent(eventReportInfo);
                }

                //eh 内核
                if (isEhWebView(BaseKNBFragment.this)) {
                    EhCoreHelper.onPageStarted(getActivity(), webCompat);
                }
            }

            @Override
            public final void onPageFinished(String url) {
                // If no start was recorded, startTime is 0 and costTime equals the current clock
                // value; the guard below keeps that out of the report, but the log line still
                // shows it.
                long costTime = System.currentTimeMillis() - startTime;

                String reportUrl = SchemeRouter.toBaseUrl(url);
                // Load time is sent only when a start was recorded and the statistics config
                // exists. The log line below is always written.
                if(startTime > 0 && StatisticsHolder.getConfig() != null){
                    IPCBridge.reportKnbPageLoadTime(getContext(), costTime + "", reportUrl);
                }
                AppLogger.logInfo("OnWebClientListener", "costTime: " + costTime + " ; reporturl: " + reportUrl);
                startTime = 0;

                // Updated before onConfirm2 because onConfirm2 reads currentUrl through
                // isAppbarMode.
                currentUrl = url;
                onConfirm2();

                onPageFinishedHook(url);

                // The first finish is keyed on originalUrl so it closes the chain opened in
                // onViewCreated.
                ChainCompleteReportInfo completeReportInfoSuccess = new ChainCompleteReportInfo("business_wme_knb",
                                                                                              "module_knb_not_finish",
                                                                                              "onPageFinished",
                                                                                              "url:" + url,
                                                                                              hasPageFinished ? url : originalUrl);
                ChainMonitorManager2.reportCompleteNormal(completeReportInfoSuccess);
                // Set only after the report, so that report still uses originalUrl.
                hasPageFinished = true;

                //eh 内核
                if (isEhWebView(BaseKNBFragment.this)) {
                    EhCoreHelper.onPageFinished(getActivity());
                }

            }

            @Override
            public final void onReceivedError(int errorCode, String description, String failingUrl) {
                // The chain is closed as an exception before the error-code switch is read, so it
                // is reported even when error codes are off.
                ChainCompleteReportInfo completeReportInfoError = new ChainCompleteReportInfo("business_wme_knb",
                                                                                              "module_knb_not_finish",
                                                                                              "onReceivedError",
                                                                                              "errorCode:" + errorCode + ",description:" + description + ",url:" + failingUrl,
                                                                                              hasPageFinished ? failingUrl : originalUrl);
                ChainMonitorManager2.reportCompleteException(completeReportInfoError);

                if (!ErrorCodeConfig.isErrorCodeEnabled()) {
                    return;
                }
                // The same pageId goes into the warning code and the error report, linking the
                // toast text to the report. The report is sent only for a non-empty code, but the
                // toast shows whenever the switch is on.
                String pageId = ErrorCodeUtil.generateRandomCode();
                String errorMsg = ErrorCodeBuilder.buildWarningCode(errorCode, pageId);
                if (!TextHighlightUtils.isEmptyOrNullText(errorMsg)) {
                    ErrorInfo info = new ErrorInfo();
                    info.pageId = pageId;
                    info.netLog = new NetInfo(failingUrl, "", description);
                    info.extra = "isConnected: " + NetworkUtil2.isNetworkConnected(AppEnv.getAppContext());
                    ErrorCodeUtil.reportError(BaseKNBFragment.class, info);
                }
                ToastUtils2.showToast(ErrorCodeUtil.getNetworkErrorToast() + "(" + errorMsg + ")");
            }

            @Override
            public final void onReceivedSslError(SslErrorHandler handler, SslError error) {
                // Only an event is reported, and only for a non-null error.
                if (error != null) {
                    ChainEventReportInfo eventReportInfo = new ChainEventReportInfo("business_wme_knb",
                                                                                   "module_knb_not_finish",
                                                                                   "onReceivedSslError",
                                                                                   "error:" + error,
                                                                                   hasPageFinished ? error.getUrl() : originalUrl);
                    ChainMonitorManager2.reportEvent(eventReportInfo);
                }
            }
        });
        CommonParams.bind(webCompat);
    }

    private void clearBackListener() {
        setBackListener(null);
    }

    /**
     * Returns true when the URL is consumed and false to let the WebView load it. Checks run in a
     * fixed order: dialer, app scheme, printer page, external schemes, pay interception, then
     * http(s); the first match wins.
     */
    private boolean handleUrlLoading(String url) {
        boolean handled = false;
        String titleArg = titleBar.getWebTitle();
        // Records the title shown before navigating. isInTitleHistory returns false for null or
        // empty titles, so those are always appended, duplicates included.
        if (!isInTitleHistory(titleArg) && titleHistory != null) {
            titleHistory.add(titleArg);
        }

        // Any URL with "video" anywhere, query included, turns on hardware acceleration for the
        // window; nothing here turns it off.
        if (url.contains("video") && getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // 电话链接跳转系统拨号键盘
        if (url.startsWith("tel:")) {
            // replace strips every "tel:", so "tel:12345" dials "12345". The prefix check is
            // case-sensitive.
            String phoneNumber = url.replace("tel:", "");
            PhoneNumberUtil.makeCall(getActivity(), phoneNumber);
            return true;
        }

        // Case-sensitive prefix match; the URL is routed natively and never loaded.
        if (url.startsWith("itakeawaybiz")) {
            SchemeRouter.routeUrl(getActivity(), url);
            return true;
        }

        // GPRS打印机购买页交由系统打开
        if (url.contains("printer/purchase#GPRS-printer") && getActivity() != null) {
            // The launched URI is rebuilt from HostHelper.getWebHost rather than taken from the
            // clicked URL; launch failures are logged and the URL still counts as consumed.
            Uri purchaseUri = Uri.parse(HostHelper.getWebHost("printer/purchase#GPRS-printer"));
            Intent purchaseIntent = new Intent(Intent.ACTION_VIEW, purchaseUri);
            try {
                getActivity().startActivity(purchaseIntent);
            } catch (Exception exception) {
                AppLogger.logThrowableWithTag(exception);
            }
            return true;
        }
        // Only URLs that reach this point update currentUrl; the three branches above return
        // without changing it.
        currentUrl = url;
        try {
            Uri uri = Uri.parse(url);
            // 外部协议交给系统处理
            if (!TextUtils.isEmpty(uri.getScheme()) && EXTERNAL_SCHEMES.contains(uri.getScheme().toLowerCase())) {
                // Set before startActivity, so a failed launch, caught below, still returns true
                // and the WebView does not try to load the scheme.
                handled = true;
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            }
            // 交由SchemeRouter拦截处理
            if (getActivity() != null && SchemeRouter.interceptPayUrl(getActivity(), url, webCompat)) {
                return true;
            }
            // 如果是http或者https 则处理是否需要随着某一个url动态隐藏ActionBar
            if (!TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().toLowerCase().contains("http")) {
                boolean shouldHide = updateTitleBarVisibility(url);
                if (shouldHide && getActivity() != null && getActivity() instanceof KNBWebViewActivity) {
                    ((KNBWebViewActivity) getActivity()).hideActionBar();

                }
                return false;
            }

        } catch (Exception e) {
            // Parse or launch failures are logged, and handled decides the result.
            AppLogger.logThrowableWithTag(e);
        }
        // Any other scheme reaches here with false, so the WebView loads it.
        return handled;
    }

    /**
     * 获取传入参数中的title
     */
    private String getTitleArg() {
        // Returns "" when there are no arguments and null when the "title" key is absent.
        String title = "";
        Bundle bundle = getFragmentArguments();
        if (bundle != null) {
            title = bundle.getString("title");
        }
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // In the EH path, debug builds may show an alert first, and the KNB view is wrapped
        // together with the argument URL, or "" without arguments.
        if (useEhWebView) {
            if (AppEnv.isDebugMode()) {
                showEhAlertTip();
            }
            View view = webCompat.onCreateView(inflater, container);
            return EhCoreHelper.wrapWebView(getActivity(), view, webCompat,
                       getFragmentArguments() != null ? getFragmentArguments().getString("url") : "");
        } else {
            return webCompat.onCreateView(inflater, container);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WebView webView = webCompat.getWebView();

        // WebView.getWebViewClient exists from API 26 on. The current client is kept as the
        // delegate of the wrapper, and runs after onCreateView so the WebView already exists.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WebViewClient client = webView.getWebViewClient();
            if (client != null) {
                webView.setWebViewClient(new DelegatingWebViewClient(client, getActivity()));
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        webCompat.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        webCompat.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webCompat.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        webCompat.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webCompat.onDestroy();
        // History is cleared after webCompat is destroyed.
        if (titleHistory != null) {
            titleHistory.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect calls bracket the whole result dispatch.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        webCompat.onActivityResult(requestCode, resultCode, data);
        // Reloads only after KNB has handled the same result.
        if (requestCode == RELOAD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            webCompat.getWebHandler().reload();
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        webCompat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void goBackClearHistory() {
        webCompat.getWebHandler().clearHistory();
        onConfirm2();
    }

    /**
     * In appbar mode the left-right button is hidden altogether. Otherwise, once web history
     * exists, it becomes a text button with the close label; when history is empty it is left
     * unchanged. Runs after every page finish.
     */
    public void onConfirm2() {
        if (isAppbarMode()) {
            if (titleBar != null && titleBar.mButtonLR != null) {
                titleBar.mButtonLR.setVisibility(View.GONE);
            }
            return;
        }
        if (titleBar == null) {
            return;
        }
        if (webCompat.getWebHandler().canGoBack()) {
            titleBar.mButtonLR.setTextSize(18);
            titleBar.mButtonLR.setTextColor(AppEnv.getApplication().getResources().getColor(R.color.knb_black_text));
            titleBar.setLRButton(AppEnv.getApplication().getResources().getString(R.string.knb_title_close_modiy),
                                 null, false, null);
        }
    }

    /**
     * True only when the "appbar" query value is exactly "true", case-sensitive: "?appbar=true"
     * gives true, "?appbar=1" false. Opaque URIs such as "mailto:x" make getQueryParameterNames
     * throw UnsupportedOperationException, which is caught and gives false.
     */
    private boolean isAppbarMode() {
        if (!TextUtils.isEmpty(currentUrl)) {
            try {
                Uri uri = Uri.parse(currentUrl);
                Set<String> names = uri.getQueryParameterNames();
                for (String name : names) {
                    if (name.equals(APPBAR_KEY) && "true".equals(uri.getQueryParameter(APPBAR_KEY))) {
                        return true;
                    }
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        return false;
    }

    /**
     * Finishes the host activity; does nothing when the fragment is detached.
     */
    public final void getContext4() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Registered on the activity, not the fragment, so it must be unregistered from the same
     * activity; debug builds also listen for "test_action".
     */
    private void registerPublishReceiver() {
        if (publishReceiver == null) {
            publishReceiver = new KeepLiveWebView.WebViewReceiver();
            IntentFilter intentFilter = new IntentFilter();
            if (AppEnv.isDebugMode()) {
                intentFilter.addAction("test_action");
            }
            intentFilter.addAction("wmb_poi_weight_alert");
            intentFilter.addAction("wmb_notify_unread_msg_change");
            intentFilter.addAction("wmb_notify_service_fragment_ll_gone");
            intentFilter.addAction("show_bd_contact_page");
            getActivity().registerReceiver(publishReceiver, intentFilter);
        }
    }

    private void unregisterPublishReceiver() {
        if (publishReceiver != null) {
            // Nulled so a second call does not unregister again, which would throw
            // IllegalArgumentException.
            getActivity().unregisterReceiver(publishReceiver);
            publishReceiver = null;
        }
    }

    private void showTitleBarWithTitle(final String title) {
        if (titleBar == null || title == null) {
            return;
        }
        titleBar.showTitleBar(true);
        titleBar.setWebTitle(title);
    }

    /**
     * Pops the last title and steps back through web history when possible, otherwise exits;
     * unlike handleBackKey it ignores backListener.
     */
    public final void hideLoading() {
        if (webCompat.getWebHandler().canGoBack()) {
            if (titleHistory.size() >= 1) {
                titleHistory.remove(titleHistory.size() - 1);
            }
            goBackWebHistory();
        } else {
            exitFragment();
        }
    }

    /**
     * A non-null listener installs a left-button handler that tries the listener with "back", then
     * web history, then exitFragment, reading backListener again at click time. A null listener
     * removes that handler from KNB's LL button, but hasBackListener stays true.
     */
    public final void setBackListener(NavigationActionListener backListener) {
        if (PatchProxy.isSupport(new Object[]{backListener}, this, changeQuickRedirect, false, "3ac0b1170bebd03b3c02983ada0f8de6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{backListener}, this, changeQuickRedirect, false, "3ac0b1170bebd03b3c02983ada0f8de6");
            return;
        }
        this.backListener = backListener;
        View.OnClickListener onClickListener = null;
        if (backListener != null) {
            hasBackListener = true;
            onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (getBackListener(BaseKNBFragment.this) != null) {
                        getBackListener(BaseKNBFragment.this).onNavigationAction("back");
                    } else if (webCompat.getWebHandler().canGoBack()) {
                        if (getTitleHistory(BaseKNBFragment.this).size() >= 1) {
                            getTitleHistory(BaseKNBFragment.this).remove(getTitleHistory(BaseKNBFragment.this).size() - 1);
                        }
                        goBackInWeb(BaseKNBFragment.this);
                    } else {
                        exitFragment();
                    }
                }
            };
        }
        webCompat.setLLButtonClickListener(onClickListener);
    }

    /**
     * Every back key is consumed, since each branch returns true; other keys return false so the
     * caller can handle them. The title pop keeps titleHistory in step with the web history.
     */
    public final boolean handleBackKey(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (backListener != null) {
                backListener.onNavigationAction("back");
                return true;
            } else if (webCompat.getWebHandler().canGoBack()) {
                if (titleHistory.size() >= 1) {
                    titleHistory.remove(titleHistory.size() - 1);
                }
                goBackWebHistory();
                return true;
            } else {
                exitFragment();
                return true;
            }
        }
        return false;
    }

    /**
     * Without a listener, back is delegated to KNB's own onBackPressed. In listener mode, goBack
     * is queued on handler rather than run inline, and handler is recreated if it was nulled.
     */
    private void goBackWebHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21518e1e144195fdf65cd2485af3a966", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21518e1e144195fdf65cd2485af3a966");
            return;
        }
        if (!hasBackListener) {
            webCompat.onBackPressed();
        } else {
            if (handler == null) {
                handler = new Handler();
            }
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    webCompat.getWebHandler().goBack();
                }
            });
        }
    }

    /**
     * Trace by exit_type: 1 opens the main page, then finishes the activity; 2 logs out and
     * returns; any other value uses KNB back without a listener, or finishes the activity in
     * listener mode.
     */
    public final void exitFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96311c7d1f58432397a008b34271420f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96311c7d1f58432397a008b34271420f");
            return;
        }
        int type = getExitType();
        if (1 == type) {
            KnbUtils.openMainPage(getActivity());
        } else if (2 == type) {
            UserCenter2.logoutCurrentAccount(getActivity(), 3);
            return;
        } else if (!hasBackListener) {
            webCompat.onBackPressed();
            return;
        }
        getContext4();
    }

    private int getExitType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f362febd52ad1efe4ce88f92d5456570", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f362febd52ad1efe4ce88f92d5456570");
        }
        // Read from the arguments each call; an absent key gives 0.
        return getFragmentArguments().getInt("exit_type", 0);
    }

    private boolean isSingleHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0f873c603ddce452ff1f980ac634a60", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0f873c603ddce452ff1f980ac634a60");
        }
        return titleHistory.size() == 1;
    }

    /**
     * Hides at once, and the flag makes the next updateTitleBarVisibility hide again before it
     * clears.
     */
    public final void hideTitleBar() {
        webCompat.getWebSettings().invisibleTitleBar();
        titleBarHidden = true;
    }

    private void showTitleBar() {
        webCompat.getWebSettings().visibleTitleBar();
        titleBarHidden = false;
    }

    /**
     * Linear equality scan; null or empty titles always count as absent.
     */
    private boolean isInTitleHistory(String currentTitle) {
        if (PatchProxy.isSupport(new Object[]{currentTitle}, this, changeQuickRedirect, false, "e3210667e85567848530e42425b4d14f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{currentTitle}, this, changeQuickRedirect, false, "e3210667e85567848530e42425b4d14f");
        }
        if (titleHistory == null || TextUtils.isEmpty(currentTitle)) {
            return false;
        }
        for (String title : titleHistory) {
            if (title != null && title.equals(currentTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Precedence: the "hide_nav_bar" argument returns true without caching; then the URL's
     * "hideNativeNavBar" decides, where only "1" hides; then a cached value; otherwise false.
     * Example: "?hideNativeNavBar=1" gives true and caches it, while "?hideNativeNavBar=0" gives
     * false. Every path past the empty check records its result.
     */
    private boolean shouldHideNavBar(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "ece49b0ce72565f43efeab6b561d7005", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "ece49b0ce72565f43efeab6b561d7005");
        }
        Bundle bundle = getFragmentArguments();
        if (bundle == null) {
            return false;
        }
        if (bundle.getBoolean("hide_nav_bar", false)) {
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        boolean hide = false;
        try {
            Uri uri = Uri.parse(url);
            boolean found = false;
            for (String name : uri.getQueryParameterNames()) {
                if (name.equals("hideNativeNavBar")) {
                    // from url
                    hide = "1".equals(uri.getQueryParameter("hideNativeNavBar"));
                    found = true;
                    break;
                }
            }
            if (!found) {
                // from cache.
                if (hasCachedHideNavBar(url)) {
                    hide = getCachedHideNavBar(url);
                }
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        showProgressDialog(url, hide);
        return hide;
    }

    private boolean getCachedHideNavBar(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "f4c0766540e0054e5316f6acf59d5125", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "f4c0766540e0054e5316f6acf59d5125");
        }
        // The map value is unboxed, so hasCachedHideNavBar must be checked first.
        return urlHideNavCache.get(url);
    }

    private boolean hasCachedHideNavBar(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "1ed0ad94996b90f6cce2ac428be25d34", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "1ed0ad94996b90f6cce2ac428be25d34");
        }
        return urlHideNavCache.containsKey(url);
    }

    private void showProgressDialog(String url, boolean hide) {
        if (PatchProxy.isSupport(new Object[]{url, hide ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8b0cd27a69e7c45c69438c38dcd7650c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, hide ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, "8b0cd27a69e7c45c69438c38dcd7650c");
            return;
        }
        // Overwrites any earlier decision for the exact same URL string.
        urlHideNavCache.put(url, hide);
    }

    private void reloadWebView() {
        if (null == webCompat.getWebHandler()) {
            return;
        }
        webCompat.getWebHandler().reload();
    }

    private Bitmap captureWebView() {
        if (null == webCompat) {
            return null;
        }
        return webCompat.getWebHandler().getCaptureWebView();
    }

    /**
     * These static accessors let the anonymous listeners reach instance state; each simply
     * forwards to the named field or method.
     */
    public static NavigationActionListener getBackListener(BaseKNBFragment baseKNBFragment) {
        return baseKNBFragment.backListener;
    }

    public static void clearBackListenerStatic(BaseKNBFragment baseKNBFragment) {
        baseKNBFragment.setBackListener(null);
    }

    /**
     * Empty hook for subclasses, called after currentUrl is set and onConfirm2 has run.
     */
    public void onPageFinishedHook(String url) {
    }

    /**
     * Empty hook for subclasses, called after currentUrl is set and before the chain report.
     */
    public void onPageStartedHook(String url) {
    }

    public static boolean handleUrlOverride(BaseKNBFragment baseKNBFragment, String s) {
        return baseKNBFragment.handleUrlLoading(s);
    }

    public static boolean isEhWebView(BaseKNBFragment baseKNBFragment) {
        return baseKNBFragment.useEhWebView;
    }

    public static List getTitleHistory(BaseKNBFragment baseKNBFragment) {
        return baseKNBFragment.titleHistory;
    }

    public static void goBackInWeb(BaseKNBFragment baseKNBFragment) {
        baseKNBFragment.goBackWebHistory();
    }

    /******************************
     * KnbUtils methods
     **************************/
    public void initKnbUtils() {
        // Called from onCreate, before the page listeners are attached in onViewCreated.
        JsHandlerRegistry.registerJsHandlers();
    }

    public void initWebDataHelper() {
        webDataHelper = new WebViewMonitor();
    }

    public void showLoginPage() {
        // Uses the same logout call and mode value as exit type 2 in exitFragment.
        UserCenter2.logoutCurrentAccount(getActivity(), 3);
    }

    private void showEhAlertTip() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9ea63d86edb9c8fdd9ae38df9a01d3bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9ea63d86edb9c8fdd9ae38df9a01d3bb");
            return;
        }
        if (!AppEnv.isDebugMode()) {
            return;
        }
        // The preference defaults to false, so without an explicit true no dialog appears even in
        // debug builds.
        boolean showAlert = SpHelper.getSp().getBoolean(EH_ALERT_TIP_KEY, false);
        if (AppEnv.isDebugMode()
                && showAlert) {
            new WmAlertDialog.Builder(getActivity())
                    .setMessageRes(R.string.test_eh_webview_desc)
                    .setPositiveButtonRes(R.string.knb_alert_i_know, null)
                    .create()
                    .show();
        }
    }

    private KNBWebCompat getWebCompat() {
        return webCompat;
    }

    private void setTitleIfPresent(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "ef8b8106a10a6133a0a0c33cac6c3841", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "ef8b8106a10a6133a0a0c33cac6c3841");
            return;
        }
        if (titleBar != null && title != null) {
            titleBar.showTitleBar(true);
            titleBar.setWebTitle(title);
        }
    }

    /**
     * Forwards to analyzeParams so that subclass overrides apply to the URLs KNB builds.
     */
    private final class AnalyzeParamsListener implements OnAnalyzeParamsListener {
        @Override
        public final String appendAnalyzeParams(String url) {
            return analyzeParams(url);
        }
    }

}
