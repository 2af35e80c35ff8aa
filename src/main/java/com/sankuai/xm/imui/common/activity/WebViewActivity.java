/*
 * Shows a web page in an activity: onCreate reads a title and a link from the intent, builds a
 * title bar whose more-button opens a slide-up menu (copy link, open in browser, refresh), sets up
 * the WebView, and hands the link to PCMSHelper. PCMSHelper chooses how each URL is opened: custom
 * schemes go to other apps, pages under PUB_URL get account cookies written first, and
 * auth-flagged links on that host are wrapped in an auth entry URL before loading. XMWebViewClient
 * sends link navigations back through handleUrl and PCMSHelper, and toggles the bottom buttons
 * between page start and finish. XMWebChromeClient feeds the page title and load progress to the
 * title bar and progress bar.
 */
package com.sankuai.xm.imui.common.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.meituan.SafeWebView;
import com.sankuai.titans.protocol.utils.UrlUtils;
import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.base.util.DialogUtils;
import com.sankuai.xm.ui.imagepick.HashUtils;
import com.sankuai.xm.base.util.ReflectUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.base.BaseActivity;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.common.util.UiUtils;
import com.sankuai.xm.imui.common.view.DownToUpSlideDialog;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.theme.Theme;
import com.sankuai.xm.imui.theme.ThemeManager;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;

public class WebViewActivity extends BaseActivity implements View.OnClickListener, DownloadListener {
    /**
     * Of these intent keys, onCreate reads only KEY_TITLE and KEY_LINK.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_LINK = "link_url";
    public static final String KEY_ID = "message_id";
    public static final String KEY_BODY_TYPE = "body_type";
    public static final String HEADER_KEY_CLIENT_AGENT = "Client-Agent";
    public static final String HEADER_CLIENT_AGENT_PREFIX = "XM/";

    public static final String HOST_URL = "www.host.example";

    private static final String ERROR_URL = "about:blank";

    /**
     * Menu actions are matched against the position of the tapped dialog entry, so these values
     * must follow the order of the string array given to the dialog in onCreate.
     */
    private static final int COPY_LINK = 0;
    private static final int OPEN_IN_BROWSER = 1;
    private static final int REFRESH = 2;

    /**
     * Created in onCreate from the WebView set up by initView; every URL this activity loads goes
     * through its checkUrl.
     */
    private PCMSHelper mPCMSHelper;
    private ProgressBar progressBar;
    private SafeWebView webView;
    private DownToUpSlideDialog downToUpSlideDialog;
    private String title;
    /**
     * Set to the last finished page URL in onPageFinished; the menu actions read the WebView's own
     * URL through getCurrentUrl instead.
     */
    public String currentUrl;
    protected DefaultTitleBarAdapter titleBar;
    private View titleBarRootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra(KEY_TITLE);
        String link = intent.getStringExtra(KEY_LINK);
        setContentView(R.layout.xm_sdk_webview_activity);

        // The same toolbar view is both the container the title bar is built into and the view
        // whose visibility showTitleBarAndToolBar switches per page.
        ViewGroup root = (ViewGroup) findViewById(R.id.fragment_toolbar);
        titleBarRootView = findViewById(R.id.fragment_toolbar);
        titleBar = new DefaultTitleBarAdapter();
        titleBar.onAttach(this);
        titleBar.createView(this, root);
        titleBar.setTitle(title);
        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        titleBar.setOnLeftTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        titleBar.showRightImageButton();
        titleBar.setRightImageButtonResource(R.drawable.xm_sdk_ic_title_more);
        // The listener uses downToUpSlideDialog, which is assigned just below; this works because
        // a tap can only arrive after onCreate has finished.
        titleBar.setRightImageButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downToUpSlideDialog.show();
            }
        });

        downToUpSlideDialog = new DownToUpSlideDialog(this);
        DialogUtils.bindContext(downToUpSlideDialog, this);
        downToUpSlideDialog.initItem(getResources().getStringArray(R.array.xm_sdk_imui_webpage_dialog_items_with_transmit));
        downToUpSlideDialog.setOnMenuDialogItemlickListener(new DownToUpSlideDialog.OnMenuDialogItemClickListener() {
            @Override
            public void onMenuDialogItemClickListener(int index) {
                // The menu is dismissed before the action runs, so an opened browser or toast is
                // not covered by it.
                DialogUtils.dismissDialog(downToUpSlideDialog);
                switch (index) {
                    case COPY_LINK:
                        UiUtils.copyText(WebViewActivity.this, getCurrentUrl());
                        ToastUtils.showToast(WebViewActivity.this, R.string.xm_sdk_web_view_copy_link_prompt);
                        break;
                    case OPEN_IN_BROWSER:
                        // getUrl gives null before any page has loaded; this check shows the
                        // failure toast instead of parsing a null URL.
                        if (TextUtils.isEmpty(getCurrentUrl())) {
                            ToastUtils.showToast(getBaseContext(), R.string.xm_sdk_open_app_fail);
                            break;
                        }
                        Uri uri = Uri.parse(getCurrentUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // startActivity throws when no app handles the intent, so resolution is
                        // checked first and a toast is shown instead.
                        if (!ActivityUtils.isResolvable(getApplicationContext(), intent)) {
                            ToastUtils.showToast(getBaseContext(), R.string.xm_sdk_open_app_fail);
                        } else {
                            startActivity(intent);
                        }
                        break;
                    case REFRESH:
                        webView.reload();
                        break;
                    default:
                        break;
                }
            }
        });
        // The bar starts hidden; onProgressChanged shows it while a page is below 100 percent.
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // initView must run before PCMSHelper is built, since it sets the webView field; built
        // earlier, the helper would hold null and its openUrl would fail on post.
        initView();

        mPCMSHelper = new PCMSHelper(this, webView);
        // Loads the intent's link through the same rules as later navigations; an empty link loads
        // nothing.
        mPCMSHelper.checkUrl(link);
        initTheme();
    }

    /**
     * Configures the WebView and the bottom refresh, back and forward buttons, which all report to
     * this activity's onClick.
     */
    private void initView() {
        ImageView imageviewRefresh = (ImageView) findViewById(R.id.refresh);
        ImageView imageviewGoBack = (ImageView) findViewById(R.id.go_back);
        ImageView imageviewGoForward = (ImageView) findViewById(R.id.go_forward);
        webView = (SafeWebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled so script-driven pages work; wide viewport with
        // overview mode starts pages zoomed out to fit the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webView.setDownloadListener(this);
        webView.setWebViewClient(new XMWebViewClient());
        webView.setWebChromeClient(new XMWebChromeClient());

        imageviewRefresh.setOnClickListener(this);
        imageviewGoBack.setOnClickListener(this);
        imageviewGoForward.setOnClickListener(this);

        // Back and forward start disabled; enableOperations sets them from the WebView's history
        // after each page finishes.
        imageviewGoBack.setEnabled(false);
        imageviewGoForward.setEnabled(false);
    }

    /**
     * Reads the titlebarVisible query parameter of the page URL to show or hide the title bar;
     * parse errors, such as query lookup on an opaque URI like a mailto link, are reported and the
     * views keep their state.
     */
    private void showTitleBarAndToolBar(String url) {
        try {
            Uri uri = Uri.parse(url);
            String titlebar = uri.getQueryParameter("titlebarVisible");
            uri.getQueryParameter("toolbarVisible");
            if (getTitleBarVisible(titlebar)) {
                titleBarRootView.setVisibility(View.VISIBLE);
            } else {
                titleBarRootView.setVisibility(View.GONE);
            }
            // The bottom tab bar is hidden on every successful call.
            setToolBarShowing(false);
        } catch (Exception e) {
            ExceptionStatisticsContext.reportDaily("imui", "WebViewActivity::showTitleBarAndToolBar", e);
            IMUILog.e(e);
        }
    }

    /**
     * Maps screen dpi to a WebView zoom density: low gives CLOSE, medium MEDIUM, high FAR, and any
     * other value, for example 480 dpi, falls back to MEDIUM.
     */
    @SuppressWarnings("deprecation")
    private WebSettings.ZoomDensity getZoomDensity() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
            default:
                break;
        }
        return zoomDensity;
    }

    @Override
    public void onResume() {
        super.onResume();
        SafeWebView webView = (SafeWebView) findViewById(R.id.webview);
        if (webView != null) {
            // Calls WebView.onResume reflectively so the view resumes work it suspended in
            // onPause.
            ReflectUtils.reflectInvokeNoException(webView, "onResume", null, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SafeWebView webView = (SafeWebView) findViewById(R.id.webview);
        if (webView != null) {
            // Calls WebView.onPause reflectively so the view can pause extra processing such as
            // animations while the activity is not in front.
            ReflectUtils.reflectInvokeNoException(webView, "onPause", null, null);
        }
    }

    @Override
    public void onDestroy() {
        SafeWebView webView = (SafeWebView) findViewById(R.id.webview);
        if (webView != null) {
            // The WebView is detached from its parent and its children removed before destroy(),
            // so it is no longer attached to the window when destroyed; super.onDestroy runs last.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        SafeWebView webView = (SafeWebView) findViewById(R.id.webview);
        int i = view.getId();
        if (R.id.go_back == i) {
            webView.goBack();
        } else if (R.id.go_forward == i) {
            webView.goForward();
        } else if (R.id.refresh == i) {
            webView.reload();
        }
    }

    /**
     * Called when a page starts loading: hides refresh and blocks navigation and the title bar's
     * right text button until enableOperations runs.
     */
    private void disableOperations() {
        findViewById(R.id.refresh).setVisibility(View.INVISIBLE);
        findViewById(R.id.go_back).setEnabled(false);
        findViewById(R.id.go_forward).setEnabled(false);
        titleBar.setRightTextButtonEnable(false);
    }

    private void setToolBarShowing(boolean isShown) {
        if (isShown) {
            findViewById(R.id.bottom_tab).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bottom_tab).setVisibility(View.GONE);
        }
    }

    /**
     * Missing parameter or "1" means visible; any other value, for example "0", "true" or an empty
     * string, hides the title bar.
     */
    private boolean getTitleBarVisible(String visible) {
        boolean isVisible = false;
        isVisible = visible == null || visible.equals("1");

        return isVisible;
    }

    /**
     * Same rule as getTitleBarVisible: null or "1" gives true, anything else false.
     */
    private boolean getToolbarVisible(String visible) {
        boolean isVisible = false;
        isVisible = visible == null || visible.equals("1");
        return isVisible;
    }

    /**
     * Called when a page finishes: refresh reappears and back and forward follow the WebView's
     * history at that moment.
     */
    private void enableOperations() {
        findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        SafeWebView webView = (SafeWebView) findViewById(R.id.webview);
        if (webView.canGoBack()) {
            findViewById(R.id.go_back).setEnabled(true);
        } else {
            findViewById(R.id.go_back).setEnabled(false);
        }
        if (webView.canGoForward()) {
            findViewById(R.id.go_forward).setEnabled(true);
        } else {
            findViewById(R.id.go_forward).setEnabled(false);
        }
        titleBar.setRightTextButtonEnable(true);
    }

    /**
     * 利用系统能力，唤起对应的Activity
     *
     * @param url                下载地址 或 其他链接
     * @param userAgent          UserAgent
     * @param contentDisposition Content-disposition http from header
     * @param mimetype           真正的MimeType
     * @param contentLength      下载文件的总长度
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Nothing happens for an empty URL.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith("m3u8") && url.startsWith("http")) {
            return;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        if (!ActivityUtils.isResolvable(getBaseContext(), intent)) {
            ToastUtils.showToast(getBaseContext(), R.string.xm_sdk_open_download_fail);
        } else {
            startActivity(intent);
        }
    }

    /**
     * tel:, mailto: and "geo:0,0?q=" links go to an external app and return true only if one
     * started; otherwise false lets the WebView handle the URL. All other URLs go to
     * PCMSHelper.checkUrl, which returns true on every path, so the WebView drops its own
     * navigation and the helper loads the page.
     */
    private boolean handleUrl(String url) {
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!ActivityUtils.isResolvable(getBaseContext(), intent)) {
                    ToastUtils.showToast(getBaseContext(), R.string.xm_sdk_open_app_fail);
                } else {
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                ExceptionStatisticsContext.reportDaily("imui", "WebViewActivity::handleUrl", e);
                IMUILog.e(e);
            }
            return false;
        } else {
            return mPCMSHelper.checkUrl(url);
        }
    }

    /**
     * Reads the WebView's current URL, which is null until a page has loaded.
     */
    private String getCurrentUrl() {
        return webView.getUrl();
    }

    private class XMWebViewClient extends WebViewClient {

        /**
         * True from onPageStarted until onPageFinished; while set, m3u8 requests are not sent to
         * an external player.
         */
        private boolean isLoading = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The flag is raised before anything else so requests during the new page load see it.
            isLoading = true;
            super.onPageStarted(view, url, favicon);
            disableOperations();
            // Applies the title bar rule of the new URL as soon as loading starts.
            showTitleBarAndToolBar(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            enableOperations();
            currentUrl = url;
            isLoading = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Returning true cancels the WebView's own load of this URL.
            return handleUrl(url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Only when no page is loading, an http(s) URL ending in "m3u8" is offered to an app
            // as an "audio/x-mpegurl" playlist; errors are reported, not thrown.
            if (!isLoading && !TextUtils.isEmpty(url) && url.endsWith("m3u8") && url.startsWith("http")) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setDataAndType(uri, "audio/x-mpegurl");
                    if (ActivityUtils.isResolvable(getBaseContext(), intent)) {
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getBaseContext(), R.string.xm_sdk_open_download_fail);
                    }
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "WebViewActivity::XMWebViewClient::shouldInterceptRequest", e);
                    IMUILog.e(e);
                }
            }

            // The request is always passed on, so the WebView still fetches it itself.
            return super.shouldInterceptRequest(view, url);
        }
    }

    private class XMWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // An empty page title falls back to the title from the intent.
            if (TextUtils.isEmpty(title)) {
                titleBar.setTitle(WebViewActivity.this.title);
            } else {
                titleBar.setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; below that it is shown if hidden and set to the new value, so
            // 40 then 100 shows 40 and then hides.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
        }
    }

    /**
     * Decides how a URL is opened and writes account cookies for pages served under PUB_URL; all
     * loads go through openUrl.
     */
    static class PCMSHelper {

        /**
         * Marker a URL must contain, together with a host matching PUB_URL's host, for the auth
         * path in checkUrl.
         */
        private static final String AUTH_FLAG = "&__SAit=1";

        private static final String PUB_URL = "https://mp.platform.example/cms";

        /**
         * Filled with PUB_URL and the encoded target URL to build the auth entry URL.
         */
        private static final String PPSC_URL_TEMPLATE = "%s/content/auth?url=%s";

        private SafeWebView mWebView;
        private WebViewActivity mWebViewActivity;

        public PCMSHelper(WebViewActivity webViewActivity, SafeWebView webView) {
            mWebViewActivity = webViewActivity;
            mWebView = webView;
        }

        /**
         * Returns true on every path; the order of checks decides the route. Empty URLs do
         * nothing, URLs under PUB_URL get cookies for PUB_URL and load directly, and non-http and
         * non-ftp schemes try an external app first.
         */
        private boolean checkUrl(String url) {
            IMUILog.d("WebViewActivity.checkUrl, " + url);
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            if (url.startsWith(PUB_URL)) {
                IMUILog.d("WebViewActivity.checkUrl,pub platform's page, open directly");
                writeCookie(PUB_URL);
                openUrl(url);
                return true;
            }

            if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                // 处理自定义Scheme的链接，例如xxxx://yyyy/zzzz，未安装对应应用时会抛出异常
                try {

                    // Intent.parseUri turns the custom scheme link into an intent; marking it
                    // BROWSABLE and clearing component and selector limits it to apps that accept
                    // browser links.
                    Intent intent = Intent.parseUri(url, 0);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    mWebViewActivity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    ExceptionStatisticsContext.reportDaily("imui", "WebViewActivity::PCMSHelper::checkUrl", e);
                    IMUILog.e(e);
                }
            }
            // Without AUTH_FLAG, or when UrlUtils.hostEndWith does not match the URL's host to
            // PUB_URL's host, the page loads as is without new cookies.
            if (!url.contains(AUTH_FLAG) || !UrlUtils.hostEndWith(url, Collections.singleton(Uri.parse(PUB_URL).getHost()))) {
                IMUILog.d("WebViewActivity.checkUrl,do not need auth, open page directly");
                openUrl(url);
                return true;
            }
            String urlForCallBack = String.format(PPSC_URL_TEMPLATE, PUB_URL, URLEncoder.encode(url));
            // Cookies go to the original page's host and port, not to the auth entry URL that is
            // loaded next.
            writeCookie(getHostAndPort(url));
            openUrl(urlForCallBack);
            return true;
        }

        private void openUrl(final String url) {
            IMUILog.d("WebViewActivity.openUr,url= " + url);
            // The load is posted to the WebView's queue, so it runs on the UI thread after the
            // current callback, such as shouldOverrideUrlLoading, has returned; empty URLs are
            // skipped there.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null && !TextUtils.isEmpty(url)) {
                        mWebViewActivity.showTitleBarAndToolBar(url);
                        mWebView.loadUrl(url);
                    }
                }
            });
        }

        /**
         * Skips empty domains, including the null getHostAndPort returns for a malformed URL;
         * enables cookie acceptance before setting the values, logging whether any cookie existed
         * before and after.
         */
        private void writeCookie(String domain) {
            if (!TextUtils.isEmpty(domain)) {
                CookieManager manager = CookieManager.getInstance();
                IMUILog.d("WebViewActivity.writeCookie before,hasCookie: " + !TextUtils.isEmpty(manager.getCookie(domain)));
                // 支持cookie
                manager.setAcceptCookie(true);
                setCookie(manager, domain);
                IMUILog.d("WebViewActivity.writeCookie after,hasCookie: " + !TextUtils.isEmpty(manager.getCookie(domain)));
            }
        }

        private void setCookie(CookieManager manager, String domain) {
            if (manager != null && !TextUtils.isEmpty(domain)) {
                AccountManager instance = AccountManager.getInstance();
                long uid = instance.getUid();
                short appId = instance.getAppId();
                String cookie = instance.getCookie();
                long date = System.currentTimeMillis();
                // The token is the MD5 of uid, account cookie and time joined as text: uid 42,
                // cookie "c" and time 1000 hash "42c1000"; a null cookie is joined as "null".
                String sceth = HashUtils.MD5(uid + cookie + date);
                // Five separate cookies are set for the domain: uid, appId, deviceType (fixed at
                // 1), date in milliseconds and the token from the line above.
                manager.setCookie(domain,String.format("uid=%d", uid));
                manager.setCookie(domain,String.format("appId=%d", Short.valueOf(appId)));
                byte imDeviceType = (byte) 1;
                manager.setCookie(domain, String.format("deviceType=%d", imDeviceType));
                manager.setCookie(domain, String.format("date=%d", date));
                manager.setCookie(domain, String.format("token=%s", sceth));
            }
        }

        private String getHostAndPort(String url) {
            URL domain;
            String hostAndPort = null;
            try {
                domain = new URL(url);
            } catch (MalformedURLException e) {
                domain = null;
                ExceptionStatisticsContext.reportDaily("imui", "WebViewActivity::PCMSHelper::getHostAndPort", e);
                IMUILog.e(e);
            }

            if (domain != null) {
                hostAndPort = domain.getHost() + ":" + (domain.getPort() == -1 ? domain.getDefaultPort() : domain.getPort());
            }
            return hostAndPort;
        }
    }

    @Override
    public void onThemeChanged(Theme newTheme) {
        // Applies a new theme to the title bar and status bar, then sets the page and content-area
        // background resource and color on the activity's content view.
        titleBar.onThemeChanged(newTheme);
        ThemeManager.setStatusBarColor(newTheme.getStatusBarColor(), this);
        ThemeManager.setBackColor(newTheme.getPageBackgroundResource(),
            newTheme.getPageBackgroundColor(), getActivityContentView());
        ThemeManager.setBackColor(newTheme.getPageContentAreaBackgroundResource(),
            newTheme.getPageContentAreaBackgroundColor(), getActivityContentView());
    }
}
