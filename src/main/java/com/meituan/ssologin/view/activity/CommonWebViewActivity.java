/*
 * Hosts a WebView page for the SSO login flow. It reads the URL, title, account and avatar from
 * the launching intent, sets up the WebView and its clients, writes login-context cookies and
 * loads the URL once the window is attached. Page navigations go to mail or phone handlers, a
 * close shortcut for one fixed mtsso URL, or the JsBridgeHandler; windows the page opens become a
 * new assist-mode instance of this activity. When started from a URI with type=assist, an
 * AssistedLoginPresenter is created with this activity as its AssistCodeView, and its callbacks
 * load links, show errors or pass login data on to SsoLoginUtils.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.response.AssociateAssistedRequestCodeResponseVO;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.AssistedLoginPresenter;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.JsBridgeHandler;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.view.api.AssistCodeView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import org.json.JSONObject;

public class CommonWebViewActivity extends BaseActivity implements AssistCodeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intent extra keys that the static start helpers write and onCreate reads back.
     */
    public static final String LINK_URL = "link_url";
    public static final String ACCOUNT = "account";
    public static final String AVATAR = "avatar";
    /**
     * Request codes that startAssist and startPassportLogin pass to startActivityForResult, so the
     * calling activity can tell the two flows apart in its result callback.
     */
    public static final int ASSIST_REQUESET_CODE = 101;
    public static final int PASSPORT_LOGIN_REQUESET_CODE = 102;
    public static final String TITLE = "title";
    public SwipeRefreshLayout mRefreshLayout;
    public WebView mWebView;
    public View mBackBtn;
    public View mCloseBtn;
    public JsBridgeHandler mJsBridge;
    /**
     * Loaded in onAttachedToWindow, not onCreate; when it is null or empty, nothing is loaded.
     */
    public String mUrl;
    public String mTitleContent;
    public TextView mTitle;
    public View mErrorLayout;
    public DialogHelper mDialogManager;
    public ProgressBar progressBar;
    /**
     * Set only when the activity is opened with a type=assist data URI; getAsistInfo and
     * startAsistLogin check it for null.
     */
    public AssistedLoginPresenter mCommonWebPresenter;
    /**
     * Starts from the ACCOUNT extra, but the assist URI's account query parameter replaces it.
     */
    public String mAccount;
    public String mAvatar;

    static {
        Paladin.record(583519201258065034L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_web_view));

        // Null when the activity is started only through a data URI; the assist presenter can
        // still load a page later through getAssistCode.
        mUrl = getIntent().getStringExtra(LINK_URL);

        mTitleContent=getIntent().getStringExtra(TITLE);
        mAccount = getIntent().getStringExtra(ACCOUNT);
        mAvatar = getIntent().getStringExtra(AVATAR);

        mDialogManager = new DialogHelper(this);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mRefreshLayout);
        mWebView = (WebView) findViewById(R.id.mWebView);
        mBackBtn = findViewById(R.id.mBackBtn);
        mCloseBtn = findViewById(R.id.close_btn);
        mTitle = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitleContent)){
            mTitle.setText(mTitleContent);
        }
        mErrorLayout = findViewById(R.id.mErrorLayout);
        progressBar = findViewById(R.id.progress_bar);
        // Same rule as the hardware back key in onKeyDown: step back through WebView history
        // first, and finish only when there is none.
        mBackBtn.setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        mCloseBtn.setOnClickListener(v-> finish());
        // Swipe is turned off, so the reload listener set in initWebView is not fired by the
        // gesture.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setEnabled(false);

        // initWebView runs first so JsBridgeHandler gets the configured WebView. mJsBridge is
        // assigned after the WebViewClient is installed, but it is set before any URL loads,
        // because loading starts in onAttachedToWindow or in presenter callbacks.
        initWebView();
        mJsBridge = new JsBridgeHandler(this, mWebView);

        // 带有 type=assist 参数打开时，查询辅助登录状态
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            // For example, a data URI with ?type=assist&account=x sets mAccount to "x" and asks
            // the presenter to check the assisted state for that account.
            if (uri != null && "assist".equals(uri.getQueryParameter("type"))) {
                mAccount = uri.getQueryParameter("account");
                mCommonWebPresenter = new AssistedLoginPresenter(this);
                mCommonWebPresenter.checkAssisted(mAccount);
            }
        }


    }

    /**
     * Configures the refresh layout, WebView settings, the navigation, error and SSL handling, the
     * title and progress updates, new-window handling and the tap-to-retry error layout.
     */
    private void initWebView() {
        mRefreshLayout.setColorSchemeResources(R.color.dx_sso_colorAccent);
        mRefreshLayout.setOnRefreshListener(() -> mWebView.reload());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Returning true consumes every long press, so the WebView's default long-press
            // handling does not run on N and above.
            mWebView.setOnLongClickListener(v -> true);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Clearing the cache and history means canGoBack reflects only pages visited in this
        // activity, and doUpdateVisitedHistory uses canGoBack to decide whether to show the close
        // button.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings setting = mWebView.getSettings();
        // Together with setSupportMultipleWindows(true), this lets window.open and new-window
        // links reach onCreateWindow below.
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //缓存
        setting.setAppCacheEnabled(true);
        //支持缩放
        setting.setSupportZoom(true);
        //支持多窗口
        setting.setSupportMultipleWindows(true);
        //自适应手机屏幕分辨率
        setting.setUseWideViewPort(true);
        //自适应内容大小
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否出现缩放工具
        setting.setDisplayZoomControls(true);
        //启用DOM存储
        setting.setDomStorageEnabled(true);
        //手机屏自适应
        setting.setLoadWithOverviewMode(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.requestFocusFromTouch();

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The close button appears only when back would step through history, because with
                // no history the back button already finishes the activity.
                if(mWebView!=null) {
                    if (mWebView.canGoBack()) {
                        mCloseBtn.setVisibility(View.VISIBLE);
                    } else {
                        mCloseBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                CommonUtils.logMessage(this, "shouldOverrideUrlLoading url : " + url);
                if (url.startsWith("mailto:")) {
                    CommonUtils.sendEmail(CommonWebViewActivity.this, url);
                    return true;
                }

                if (url.startsWith("tel:")) {
                    CommonUtils.openUri(CommonWebViewActivity.this, url);
                    return true;
                }

                if (url.startsWith("mtsso")) {
                    // Only this exact URL closes the page, and only while the activity is not
                    // already finishing; any other mtsso URL falls through to the bridge.
                    if ("mtsso://www.meituan.com/ssologin/account".equals(url) && !isFinishing()) {
                        finish();
                        return true;
                    }
                }

                boolean result = mJsBridge.handleUrl(url);
                if (!result) {
                    // The base implementation returns false here, so the WebView loads URLs that
                    // the bridge did not handle.
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                CommonUtils.logMessage(this, "加载出错");
                // Only a failure for the page's own URL shows the error page; failures of
                // sub-resources such as images or scripts are ignored.
                if (request != null && request.getUrl() != null && request.getUrl().toString().equals(mWebView.getUrl())) {
                    showErrorPage();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On M and above, a failed host lookup shows the error page even when it comes
                    // from a sub-resource.
                    if (error != null && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        showErrorPage();
                    }
                }
            }
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // The dialog is built with this activity as context, so it is shown only while the
                // activity is not finishing.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebViewActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);

                    builder.setMessage("安全警告");
                    builder.setTitle("该网站的安全证书有问题。");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.show();
                }
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    mTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value shows it if hidden and sets it, so 40
                // shows the bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // The child WebView is never added to the layout and only catches the new window's
                // first navigation. It hands that URL to startAssist, which opens another instance
                // of this activity with request code 101, then destroys itself on a later
                // message-loop turn through post.
                WebView childView = new WebView(CommonWebViewActivity.this);
                childView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        startAssist(CommonWebViewActivity.this,url);
                        view.post(view::destroy);
                        return true;
                    }
                });
                // Putting the child into the transport and sending resultMsg completes the
                // handshake the WebView expects when onCreateWindow returns true.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childView);
                resultMsg.sendToTarget();
                return true;
            }
        });
        // Tapping the error layout undoes showErrorPage and reloads the current page.
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();
            }
        });
    }

    public static void startWebview(Activity context, String url,String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    public static void startWebview(Activity context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        context.startActivity(intent);
    }

    /**
     * The account and avatar extras are later written into cookies by writeCookie before the page
     * loads.
     */
    public static void start(Activity context, String url, int code, String account, String avatar) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(AVATAR, avatar);
        context.startActivityForResult(intent, code);
    }

    public static void startAssist(Activity context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        context.startActivityForResult(intent, ASSIST_REQUESET_CODE);
    }

    public static void startPassportLogin(Activity context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(LINK_URL, url);
        context.startActivityForResult(intent, PASSPORT_LOGIN_REQUESET_CODE);
    }

    /**
     * 验证页面待办
     */
    public static void startCheckTodoWeb(Activity context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // The argument is appended to the SSO base URL of the current environment, so a relative
        // path is expected.
        intent.putExtra(LINK_URL, SsoEnvironment.getEnvironment().getSsoBaseUrl() + url);
        context.startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cookies are written before loadUrl so that the first request already carries them.
        if (!TextUtils.isEmpty(mUrl)) {
            writeCookie(mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Does nothing when both account and avatar are empty. Otherwise it sets native_sso_context to
     * {"context":…} with the risk-rule login context serialized by Gson, and native_sso_params to
     * a JSON object holding only the non-empty fields; with account "a" and no avatar that is
     * {"account":"a"}. It then flushes the cookies.
     */
    private void writeCookie(String url) {
        try {
            if (TextUtils.isEmpty(mAvatar) && TextUtils.isEmpty(mAccount)) {
                return;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(mAvatar)) {
                jsonObject.put("avatar", mAvatar);
            }

            if (!TextUtils.isEmpty(mAccount)) {
                jsonObject.put("account", mAccount);
            }

            cookieManager.setCookie(url, "native_sso_context=" + "{" + "\"context\":" + new Gson().toJson(CommonUtils.getRiskRuleLoginContext(this)) + "};");

            cookieManager.setCookie(url, "native_sso_params=" + jsonObject.toString() + ";");


            // flush persists cookies on Lollipop and above; older versions use CookieSyncManager
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }

            SsoLoginManager.getInstance().writeCookieToLog("writeCookie");
        } catch (Throwable throwable) {
            CommonUtils.logException(throwable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the default back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showErrorPage() {
        mErrorLayout.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Dismisses any open dialogs, destroys the WebView and disposes the bridge's subscriptions
        // when the activity is torn down.
        super.onDestroy();
        mDialogManager.dismissDialogs();
        mWebView.destroy();
        if (mJsBridge.disposables != null) {
            mJsBridge.disposables.dispose();
        }
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            // A loading dialog is not shown on an activity that is already finishing.
            mDialogManager.showLoading(getString(R.string.pls_wait));
        }
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void getAssistCode(String linkUrl) {
        CommonUtils.logMessage("CommonWebViewActivity", "getAssistCode=" + linkUrl);
        // Loads the link the presenter returns into the same WebView; an empty link is ignored.
        if (!TextUtils.isEmpty(linkUrl)) {
            mWebView.loadUrl(linkUrl);
        }
    }

    @Override
    public void onError(int errCode, String error) {
        ToastUtils2.show(this, error, Toast.LENGTH_LONG);
    }

    public AssociateAssistedRequestCodeResponseVO getAsistInfo() {
        // Returns null when the activity was not opened in assist mode.
        if (mCommonWebPresenter == null) {
            return null;
        }
        return mCommonWebPresenter.getAssociateResponse();
    }

    @Override
    public void onAssistError(int errCode, String error) {
        ToastUtils2.show(CommonWebViewActivity.this, error, Toast.LENGTH_LONG);
        // An assist error shows the message and then closes the page.
        finish();
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        CommonUtils.hideSoftInput(CommonWebViewActivity.this);
        // The login data is turned into JSON and passed to SsoLoginUtils.startLogin; any exception
        // is logged and the activity stays open.
        try {
            String json = SsoLoginUtils.loginDataToJson(loginResponse.getData());
            SsoLoginUtils.startLogin(CommonWebViewActivity.this, json);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void needDegraded() {

    }

    @Override
    public void onNeedCheckTodo(String limitUrl) {
        //显示验证页面待办
        startCheckTodoWeb(this, limitUrl);
        this.finish();
    }

    public void onCheckTodoLoginResult(String result) {

    }

    public void startAsistLogin() {
        // Outside assist mode there is no presenter, so the page simply closes.
        if (mCommonWebPresenter == null) {
            finish();
            return;
        }
        // Starts assisted login for the current account with the risk-rule login context, through
        // the presenter that holds this activity as its view.
        mCommonWebPresenter.loginAssisted(mAccount, CommonUtils.getRiskRuleLoginContext(this));
    }
}
