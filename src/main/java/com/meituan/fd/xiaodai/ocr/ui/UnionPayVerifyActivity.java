/*
 * An Activity that opens the page named by the "url" query parameter of its launch Uri in a
 * WebView and watches every request that page makes. When a request URL contains a match for the
 * "rules" regex, it appends that URL as originUrl to the "redirect" URL, posts the result as a
 * ResultEvent on EventBus, and closes itself 300 ms later. onCreate reads the parameters, styles
 * the title bar, configures the WebView and its clients, then starts the load. The error callbacks
 * and onPageFinished share isError, so that exactly one report per load of the starting URL goes
 * to ErrorReporter. Back navigation walks the WebView history before finishing, and onDestroy
 * cancels the pending close and tears the WebView down.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.SafeWebView;
import com.meituan.fd.xiaodai.adapter.ThemeConfig;
import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.event.ResultEvent;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so that the close text and the back image in the title bar share one
 * onClick.
 */
public class UnionPayVerifyActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * webview
     */
    private SafeWebView mWebView;
    /**
     * Set by the error callbacks when the starting URL fails, and read and cleared in
     * onPageFinished so that a failed load is not also reported as a success.
     */
    private boolean isError;
    /**
     * Created with the Activity on the main thread, so jumpTask runs there even though it is
     * posted from the WebView's request thread.
     */
    private Handler handler = new Handler();
    private String loadUrl;
    private String rules;
    private String redirect;
    /**
     * Stays null when rules is empty; shouldInterceptRequest checks rules before using it.
     */
    private Pattern pattern;
    private TextView txt_close;
    private ImageView img_back;

    public UnionPayVerifyActivity() {
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs in place of the body
        // and the method returns. The methods that open with this check all follow the same
        // pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42fd8fdd73777f45607f52b6cb767e4c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42fd8fdd73777f45607f52b6cb767e4c", new Class[0], Void.TYPE);
            return;
        }
        isError = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_union_pay_verify;
    }

    /**
     * Holds the last request URL that matched the pattern, and is encoded into the redirect as
     * originUrl.
     */
    private String unionPayUrl;

    /**
     * Closes the Activity. It is posted with a delay after a match so that the event is out before
     * the page goes away.
     */
    private Runnable jumpTask = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "33b5653376ca8294fbf4c547cb7b9d47", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "33b5653376ca8294fbf4c547cb7b9d47", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without launch data there is nothing to load, so the Activity closes at once.
        Uri data = getIntent().getData();
        if(data == null){
            finish();
            return;
        }
        loadUrl = data.getQueryParameter("url");
        rules = data.getQueryParameter("rules");
        redirect = data.getQueryParameter("redirect");
        // url and redirect are required, but rules is not. Without rules the page loads, but no
        // request is ever matched.
        if(TextUtils.isEmpty(loadUrl) || TextUtils.isEmpty(redirect)){
            finish();
            return;
        }


        //top title bar style init
        txt_close = findViewById(R.id.txt_close);
        img_back = findViewById(R.id.img_back);
        ThemeConfig theme = AppThemeManager.getInstance().getThemeConfig();
        txt_close.setTextColor(theme.getTitleTextColor());
        img_back.setImageResource(theme.getImgBack());
        findViewById(R.id.title_layout).setBackgroundColor(theme.getTitleBackgroundColor());
        txt_close.setOnClickListener(this);
        img_back.setOnClickListener(this);

        // rules is optional; the matcher is only used when it is present
        if (!TextUtils.isEmpty(rules)) {
            // An invalid regex makes Pattern.compile throw PatternSyntaxException here, which
            // aborts onCreate.
            pattern = Pattern.compile(rules);
        }


        mWebView = findViewById(R.id.web_view);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条在WebView内侧显示
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // Removes any bridge object registered under that name, so that page scripts cannot
            // call into it.
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        setupWebSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if(!TextUtils.isEmpty(rules)){
                    // find() rather than matches(), so the regex only has to hit some part of the
                    // request URL.
                    if(pattern.matcher(url).find()){
                        unionPayUrl = url;
                        Log.d(TAG, "正则匹配:" + url);
                        String redirectUrl;
                        // A redirect with no query gets "?originUrl=", and one that already has a
                        // "?" gets "&originUrl=". For example, redirect "r" and a matched URL
                        // "a?b=1" give "r?originUrl=a%3Fb%3D1".
                        if(redirect.contains("?")) redirectUrl = redirect + "&originUrl=" + URLEncoder.encode(unionPayUrl);
                        else redirectUrl = redirect + "?originUrl=" + URLEncoder.encode(unionPayUrl);
                        Log.d(TAG, "url:" + redirectUrl);
                        ResultEvent event = new ResultEvent();
                        event.url = redirectUrl;
                        EventBus.getDefault().post(event);
                        // Removing before posting means several matches within 300 ms lead to a
                        // single finish. Each match still posts its own event.
                        handler.removeCallbacks(jumpTask);
                        handler.postDelayed(jumpTask, 300);
                    }
                }
                // The request is only observed, never replaced, so the page keeps loading
                // normally.
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Only the starting URL counts, compared by exact string equality. A success is
                // reported only if no error was flagged during this load.
                if(loadUrl.equals(url)){
                    if (!isError) {
                        reportCat(url, 200, "成功");
                    }
                    isError = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if(loadUrl.equals(failingUrl)){
                    isError = true;
                    // WebView error constants are negative, so for example -2 is reported as -602.
                    reportCat(failingUrl, errorCode - 600, description);
                }
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error stops the load. Only an error on the starting URL is reported,
                // with its primary error code.
                handler.cancel();
                if(loadUrl.equals(error.getUrl())){
                    isError = true;
                    reportCat(error.getUrl(), error.getPrimaryError(), "ssl安全认证");
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (txtTitle != null) {
                    txtTitle.setText(title);
                }
            }
        });

        mWebView.loadUrl(loadUrl);

    }




    private void reportCat(String url, int code, String description) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(code), description}, this, changeQuickRedirect, false, "00e473cf3184820d90511413f8584c83", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(code), description}, this, changeQuickRedirect, false, "00e473cf3184820d90511413f8584c83", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        StringBuilder msg = new StringBuilder();
        // Builds three lines, "url:", "code:" and "description:", each ending in a newline.
        msg.append("url:").append(url).append("\n").append("code:").append(code).append("\n").append("description:").append(description).append("\n");
        ErrorReporter.reportMessage(getClass(), msg.toString());
    }

    public static int getTunnel(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "a12abd930ec2d9b95f22062cb65fa721", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "a12abd930ec2d9b95f22062cb65fa721", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Returns 8 for an https URL and 0 for http or any other input.
        if (URLUtil.isHttpUrl(url)) {
            return 0;
        }
        if (URLUtil.isHttpsUrl(url)) {
            return 8;
        }
        return 0;
    }

    /**
     * 格式化，支持 http(s):// 转 titansx://
     *
     * @param url 输入
     * @return 输出 titansx:// url
     */
    public static String formatTitansXCommand(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "e9312f757465494b696e39fe07a7ba13", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "e9312f757465494b696e39fe07a7ba13", new Class[]{String.class}, String.class);
        }
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isHttpUrl(url)) {
                return "titansx" + url.substring(4);
            } else if (URLUtil.isHttpsUrl(url)) {
                return "titansx" + url.substring(5);
            } else {
                return url;
            }
        } else {
            return url;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd605ac9e4c5fc8ad42cf355ee9eef34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd605ac9e4c5fc8ad42cf355ee9eef34", new Class[0], Void.TYPE);
            return;
        }

        // Drops a pending jumpTask so that finish is not called again after destruction.
        handler.removeCallbacksAndMessages(null);
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy, and the field is then nulled
            // so later callers see no view.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView.removeAllViews();
            mWebView = null;
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "82bc5fce4a6ea7e0ef4b6ac2ef40fadc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "82bc5fce4a6ea7e0ef4b6ac2ef40fadc", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The close text leaves the Activity outright, while the back image first walks the page
        // history.
        if(view.getId() == R.id.txt_close){
            finish();
        }else if(view.getId() == R.id.img_back){
            h5GoBack();
        }
    }

    /**
     * 安卓返回键
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "588b271def46330886fe1561bd598196", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "588b271def46330886fe1561bd598196", new Class[0], Void.TYPE);
            return;
        }

        // goBackStat runs first, before any navigation or finish.
        goBackStat();

        h5GoBack();
    }

    /**
     * 退出H5 页面
     */
    private void h5GoBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57dd96f6283a9092a2aa71853efe701a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57dd96f6283a9092a2aa71853efe701a", new Class[0], Void.TYPE);
            return;
        }
        // The Activity finishes only once the WebView has no history left to go back through.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void setupWebSettings(WebSettings settings) {
        if (PatchProxy.isSupport(new Object[]{settings}, this, changeQuickRedirect, false, "b24732191d003e684e7ffc25538b9432", 4611686018427387904L, new Class[]{WebSettings.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{settings}, this, changeQuickRedirect, false, "b24732191d003e684e7ffc25538b9432", new Class[]{WebSettings.class}, Void.TYPE);
            return;
        }
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // Form data and password saving are both turned off, so entries typed into the page are
        // not stored.
        settings.setSaveFormData(false);// 关闭密码保存提醒功能
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);// 扩大比例的缩放
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Database and app cache storage live under the application's own database and cache
        // directories, each in an entry named "webview".
        settings.setDatabasePath(getApplicationContext().getDatabasePath("webview").getAbsolutePath());
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath() + File.separator + "webview");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Class<?> wsClass = settings.getClass();
            try {
                // Called by reflection on API 16 and up. Any failure is reported to ErrorReporter
                // instead of being thrown, so setup continues.
                Method method = wsClass.getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE);
                if (method != null) {
                    method.invoke(settings, Boolean.valueOf(false));
                }
            } catch (Exception e) {
                ErrorReporter.reportException(getClass(), e);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, http subresources are never loaded into an https page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // Guarded to API 17 and up; a failure is reported and ignored.
                settings.setMediaPlaybackRequiresUserGesture(false);
            } catch (Exception e2) {
                ErrorReporter.reportException(getClass(), e2);
            }
        }
    }

    public Bitmap getCaptureWebview() {
        Bitmap bitmap;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8dfd82473fe463f195cceda59018ae71", 4611686018427387904L, new Class[0], Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8dfd82473fe463f195cceda59018ae71", new Class[0], Bitmap.class);
        }
        // The height is the content height times the current scale, so a content height of 1000 at
        // scale 2.0 gives a bitmap 2000 px tall. A zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int height = (int) (mWebView.getScale() * ((float) mWebView.getContentHeight()));
        // RGB_565 keeps no alpha channel, using 2 bytes per pixel.
        bitmap = Bitmap.createBitmap(mWebView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }
}
