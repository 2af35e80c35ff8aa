/*
 * Hosts a web sign-in flow in a WebView and hands its outcome back to the calling activity.
 * start() launches it for a result, onCreate reads the extras and configures the WebView, and
 * onAttachedToWindow loads the start URL. As each page starts, writeCookie puts account, avatar
 * and a context cookie into the WebView's cookie store, but only for the start URL's host or the
 * SSO host. Page script talks back through the JsToNative bridge; loginSuccess stores the returned
 * ticket cookie, sets a RESULT_OK intent and finishes. mPageUrl is shared state: page callbacks
 * write it and the bridge reads it.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.ToastUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys. start() writes them and onCreate reads them back.
     */
    public static final String ACCOUNT = "account";
    public static final String LINK_URL = "link_url";
    public static final String AVATAR = "avatar";

    public WebView mWebView;
    public View mBackBtn;
    public View mErrorLayout;
    /**
     * Start URL from the intent. isTrustedUrl also uses its host as one of the two accepted hosts.
     */
    public String mUrl;
    public String mAccount;
    public String mAvatar;
    /**
     * URL of the page most recently started. It is volatile because onPageStarted writes it on the
     * UI thread, while the JavascriptInterface methods that read it run on a WebView background
     * thread.
     */
    private volatile String mPageUrl;

    public DialogHelper mDialogManager;
    public SwipeRefreshLayout mRefreshLayout;

    static {
        Paladin.record(-3619308045873489985L);
    }

    /**
     * The caller gets the "login_result" extra back in onActivityResult under requestCode once
     * loginSuccess finishes this activity.
     */
    public static void start(Activity activity, String linkUrl, int requestCode, String account, String avatar) {

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(LINK_URL, linkUrl);
        intent.putExtra(ACCOUNT, account);
        intent.putExtra(AVATAR, avatar);
        activity.startActivityForResult(intent, requestCode);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_web_view));

        mUrl = getIntent().getStringExtra(LINK_URL);
        // Seeds mPageUrl so the bridge has a URL to check even before the first onPageStarted
        // fires.
        mPageUrl = mUrl;
        mAccount = getIntent().getStringExtra(ACCOUNT);
        mAvatar = getIntent().getStringExtra(AVATAR);

        mDialogManager = new DialogHelper(this);

        mRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.mRefreshLayout);
        mWebView = (WebView)findViewById(R.id.mWebView);
        mBackBtn = findViewById(R.id.mBackBtn);
        mErrorLayout = findViewById(R.id.mErrorLayout);

        mBackBtn.setOnClickListener(new View.OnClickListener() {

            // Steps back through WebView history first and closes the screen only when no history
            // is left. onKeyDown does the same for the hardware back key.
            public final void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Shows the spinner before anything loads. The WebChromeClient clears it when progress
        // reaches 100.
        mRefreshLayout.setRefreshing(true);
        initWebView();
    }

    private void initWebView() {

        mRefreshLayout.setColorSchemeResources(R.color.dx_sso_colorAccent);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the current page, and progress reaching 100 ends the
                // spinner.
                mWebView.reload();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                // Returning true consumes long presses, so the WebView's default long-press
                // handling does not run on N and later.
                public final boolean onLongClick(View v) {
                    return true;
                }
            });
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Starts each session with an empty cache and history. That way the back button cannot
        // return to pages from an earlier run.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page will not load any HTTP subresources.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.requestFocusFromTouch();

        // Exposes JsBridge to page script as the global object JsToNative. onDestroy removes it
        // under the same name.
        mWebView.addJavascriptInterface(new JsBridge(), "JsToNative");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // 向webView的cookie中写入用户信息
                    mPageUrl = url;
                    // Runs before the page's request goes out. writeCookie drops any URL whose
                    // host does not match, so other sites never get these cookies.
                    writeCookie(url);
                    String strMake = CommonUtils.getBrand();
                    // For three spellings of one device brand, mailto: and tel: links are also
                    // handed off when a page starts, not only in shouldOverrideUrlLoading.
                    if ("Meizu".equals(strMake) || "meizu".equals(strMake) || "MeiZu".equals(strMake)) {
                        if (url.startsWith("mailto:")) {
                            CommonUtils.sendEmail(WebViewActivity.this, url);
                        } else if (url.startsWith("tel:")) {
                            CommonUtils.openUri(WebViewActivity.this, url);
                        }
                    }

                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Every navigation with a URL is taken over here. mailto: goes to the email
                    // helper, tel: goes to the URI opener, and anything else is loaded into this
                    // same WebView. Returning true stops WebView's default handling.
                    if (request != null && request.getUrl() != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            String url = request.getUrl().toString();
                            if (url.startsWith("mailto:")) {
                                CommonUtils.sendEmail(WebViewActivity.this, request.getUrl().toString());
                            } else if (url.startsWith("tel:")) {
                                CommonUtils.openUri(WebViewActivity.this, url);
                            } else {
                                view.loadUrl(url);
                            }
                        }
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                }

                @Override
                public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    CommonUtils.logMessage(this, "加载出错");
                    // Swaps in the error layout only when the failing request is the page now
                    // shown. Subresource failures such as an image leave the page visible.
                    if (request != null && request.getUrl() != null
                            && TextUtils.equals(request.getUrl().toString(), mWebView.getUrl())) {
                        showErrorPage();
                    }

                    // A DNS failure shows the error page whatever the request was. This error
                    // overload is only called on API 23 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && error != null
                            && error.getErrorCode() == ERROR_HOST_LOOKUP) {
                        showErrorPage();
                    }
                }
            });
        } else {
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public final void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // 向webView的cookie中写入用户信息
                    mPageUrl = url;
                    // Unlike the N-and-later client, this one skips writeCookie for an empty URL.
                    if (!TextUtils.isEmpty(url)) {
                        writeCookie(url);
                    }
                    String strMake = CommonUtils.getBrand();
                    if ("Meizu".equals(strMake) || "meizu".equals(strMake) || "MeiZu".equals(strMake)) {
                        if (url.startsWith("mailto:")) {
                            CommonUtils.sendEmail(WebViewActivity.this, url);
                        } else if (url.startsWith("tel:")) {
                            CommonUtils.openUri(WebViewActivity.this, url);
                        }
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("mailto:")) {
                        CommonUtils.sendEmail(WebViewActivity.this, url);
                    } else if (url.startsWith("tel:")) {
                        CommonUtils.openUri(WebViewActivity.this, url);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                }

                @Override
                public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);

                    CommonUtils.logMessage(this, "加载出错");
                    // The older callback gives only the failing URL. It is compared with the
                    // current URL, and a host lookup failure also counts.
                    if (TextUtils.equals(failingUrl, mWebView.getUrl()) || errorCode == ERROR_HOST_LOOKUP) {
                        showErrorPage();
                    }
                }
            });
        }
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                CommonUtils.logMessage(this, "加载进度" + newProgress);
                // Progress runs from 0 to 100. Only the final value stops the refresh spinner,
                // whether the page loaded or failed.
                if (newProgress == 100) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

        });

        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout hides it and retries the current page.
                mErrorLayout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.reload();
            }
        });
    }

    /**
     * Returns true only when the URL has a host and that host equals, ignoring case, either the
     * start URL's host or the SSO host. For example, the start URL's host written in different
     * letter case still matches. Empty input, or a URL such as mailto: with no host, returns
     * false.
     */
    private boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return (!TextUtils.isEmpty(mUrl) && host.equalsIgnoreCase(Uri.parse(mUrl).getHost()))
                || host.equalsIgnoreCase(Uri.parse("https://" + SsoEnvironment.getEnvironment().getSsoHost()).getHost());
    }

    private void writeCookie(String url) {
        if (!isTrustedUrl(url)) {
            return;
        }
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            // Holds only the non-empty values. With no avatar and no account it serialises to
            // "{}", and that is still written.
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(mAvatar)) {
                jsonObject.put("avatar", mAvatar);
            }
            if (!TextUtils.isEmpty(mAccount)) {
                jsonObject.put("account", mAccount);
            }

            // The cookie value is the risk-rule login context serialised by Gson inside a
            // {"context": ...} wrapper.
            cookieManager.setCookie(url,
                    "native_sso_context=" + "{\"context\":" + new Gson().toJson(CommonUtils.getRiskRuleLoginContext(this)) + "}" + ";");
            cookieManager.setCookie(url, "native_sso_params=" + jsonObject.toString() + ";");

            // flush persists cookies on Lollipop and later. Older releases need
            // CookieSyncManager.sync instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (Throwable e) {
            CommonUtils.logException(e);
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The load happens here rather than in onCreate, so the start URL is requested once the
        // view is attached to a window.
        mWebView.loadUrl(mUrl);
    }

    /**
     * 监听返回键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the activity's default back handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showErrorPage() {
        // The WebView is hidden while the error layout is shown. The error layout's click listener
        // reverses both.
        mErrorLayout.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mDialogManager.dismissDialogs();
        // The bridge is detached before destroy so no late script call reaches this finished
        // activity.
        mWebView.removeJavascriptInterface("JsToNative");
        mWebView.destroy();
    }

    final class JsBridge {

        public JsBridge() {
        }

        @JavascriptInterface
        public final void loginSuccess(String result) {
            // The bridge ignores the call unless the last started page was on the start URL's host
            // or the SSO host.
            if (!isTrustedUrl(mPageUrl)) {
                return;
            }
            CommonUtils.logMessage(this, "登录成功");

            try {
                Gson gson = new Gson();
                LoginResponse loginResponse = gson.fromJson(result, LoginResponse.class);
                // The ticket cookie's name is saved in preferences. The same name is used for the
                // cookies written below.
                PreferenceHelper.getInstance().putString("key_tgc_cookie", loginResponse.getData().getTgcCookieName());

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                try {
                    // Cookie Expires dates need English day and month names in GMT. The US locale
                    // and GMT zone keep the format the same on any device. For example, an expire
                    // time of 3600 becomes 3,600,000 ms, so the cookie expires one hour from now.
                    SimpleDateFormat expiresFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                    expiresFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String expireTime = expiresFormat.format(new Date(System.currentTimeMillis() + loginResponse.getData().getTgcCookieExpireTime() * 1000));
                    // The ticket is set for both the http and https origins of the SSO host. Its
                    // value is URL-encoded as UTF-8.
                    cookieManager.setCookie("http://" + SsoEnvironment.getEnvironment().getSsoHost(),
                            loginResponse.getData().getTgcCookieName() + "=" + URLEncoder.encode(loginResponse.getData().getTgc(), "UTF-8") + ";Expires=" + expireTime);
                    cookieManager.setCookie("https://" + SsoEnvironment.getEnvironment().getSsoHost(),
                            loginResponse.getData().getTgcCookieName() + "=" + URLEncoder.encode(loginResponse.getData().getTgc(), "UTF-8") + ";Expires=" + expireTime);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }

                SsoLoginManager.getInstance().writeCookieToLog("JsToNative-loginSuccess");

                Intent intent = new Intent();
                // The caller receives ssoid, the environment's app id as ba_client_id, and the
                // account, as one JSON string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ssoid", loginResponse.getData().getSsoid());
                jsonObject.put("ba_client_id", SsoEnvironment.getEnvironment().getAppId());
                jsonObject.put("account", loginResponse.getData().getAccount());
                intent.putExtra("login_result", jsonObject.toString());
                setResult(RESULT_OK, intent);

                finish();
            } catch (Throwable e) {
                // Gson and org.json parse errors show a data-parsing failure toast, and any other
                // error shows a plain login-failed toast. A null result or missing data ends up in
                // the generic branch as a NullPointerException. The activity stays open in both
                // cases.
                if (e instanceof JSONException
                        || e instanceof JsonIOException
                        || e instanceof JsonParseException || e instanceof JsonSyntaxException) {
                    ToastUtils2.showToast(WebViewActivity.this, "登录失败，数据解析异常", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils2.showToast(WebViewActivity.this, "登录失败", Toast.LENGTH_SHORT);
                }
                CommonUtils.logException(e);
            }
        }

        @JavascriptInterface
        public final void showProgress(String message) {
            // A null or empty message falls back to a default waiting text.
            if (TextUtils.isEmpty(message)) {
                mDialogManager.showLoading("请稍候");
            } else {
                mDialogManager.showLoading(message);
            }
        }

        @JavascriptInterface
        public final void hideProgress() {
            // Pairs with showProgress. Any dialogs still open are also dismissed in onDestroy.
            mDialogManager.dismissLoading();
        }
    }
}
