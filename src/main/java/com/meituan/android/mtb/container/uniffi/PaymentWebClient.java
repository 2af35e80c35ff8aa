/*
 * Web client listener for a KNBWebCompat page that routes payment and app-scheme URLs out of the
 * web view. Each URL the page tries to load, and each URL that fails to load, goes through
 * handleUrl: the Alipay SDK interceptor first, then alipay and weixin schemes opened as external
 * activities, then the two payment result URLs, which are claimed without loading. Payment results
 * come back through PayResultCallback and onAlipayResult, which loads any follow-up URL via
 * LoadUrlTask. On API 24 and 25, onPageStarted also swaps the web view's client for a short time,
 * and RestoreWebClientTask puts it back. The dialog helpers are reached from DismissDialogListener
 * and InstallAppClickListener.
 */
package com.meituan.android.mtb.container.uniffi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBReflect;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnWebClientListenerV2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import uniffi.mtb_container_recce_core.WebViewRenderEventHandler;
import uniffi.mtb_container_recce_core.WebviewConfig;

public final class PaymentWebClient implements OnWebClientListenerV2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8965716831052173092L);
    }

    /**
     * App name placed in the install prompt text when an alipay scheme URL cannot be opened.
     */
    public static final String PAY_APP_NAME = "支付宝";

    public static final String ALIPAY_DOWNLOAD_URL = "https://d.alipay.com";
    /**
     * openAlipayUrl treats both prefixes as the same app, so a URL starting with either one
     * triggers the external launch.
     */
    public static final String ALIPAY_SCHEME = "alipay://";
    public static final String ALIPAYS_SCHEME = "alipays://";
    public static final String WECHAT_APP_NAME = "微信";

    public static final String WEIXIN_DOWNLOAD_URL = "http://weixin.qq.com";

    public static final String WEIXIN_SCHEME = "weixin://";

    /**
     * Prefix of the page reached after a successful payment; isPayResultUrl claims it so the web
     * view does not load it, and onAlipayResult does not load it either.
     */
    public static final String PAY_SUCCESS_URL = "http://bizpay.example/__payresult.success__";

    public static final String PAY_FAILURE_URL = "http://bizpay.example/__payresult.failure__";

    public KNBWebCompat webCompat;
    public Activity activity;
    /**
     * Source of the render handler and of the URL reported in onPageFinished; when null, no render
     * event is sent.
     */
    public WebviewConfig callbackHolder;
    /**
     * Bound to the main looper, so the delayed client restore runs on the main thread no matter
     * which thread builds this object.
     */
    public Handler handler;
    /**
     * Set only on the first swap and never cleared, so later swaps still restore the client that
     * was in place before the first one.
     */
    public WebViewClient originalWebViewClient;

    public PaymentWebClient(final Activity activity, KNBWebCompat webCompat, WebviewConfig callbackHolder) {
        // When PatchProxy reports support, construction goes to accessDispatch and none of the
        // fields below is set.
        if (PatchProxy.isSupport(new Object[]{activity, webCompat, callbackHolder}, this, changeQuickRedirect, false, "70822f43c6f910a804d18ba6c1545a06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, webCompat, callbackHolder}, this, changeQuickRedirect, false, "70822f43c6f910a804d18ba6c1545a06");
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.webCompat = webCompat;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(String s) {
        // By the WebViewClient contract, true means the URL was dealt with here and the page
        // should not navigate to it.
        return handleUrl(activity, webCompat, s);
    }

    public static boolean handleUrl(Activity activity, final KNBWebCompat webCompat, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, webCompat, url}, null, changeQuickRedirect, true, "1d4121c08beb9f52012f4fa8fbd97fd9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, webCompat, url}, null, changeQuickRedirect, true, "1d4121c08beb9f52012f4fa8fbd97fd9");
        }
        if (payInterceptUrl(activity, webCompat, url)) {
            return true;
        }
        if (openWeixinUrl(activity, url)) {
            return true;
        }
        if (openAlipayUrl(activity, url)) {
            return true;
        }
        if (isPayResultUrl(url)) {
            return true;
        }
        // A URL that none of the four checks claims returns false and loads in the web view as
        // usual.
        return false;
    }

    @Override
    public final void onPageStarted(String url, Bitmap bitmap) {
        // On API 24-25, swap in a temporary WebViewClient to catch the redirect to the Alipay client page,
        // and put the original client back after a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O && url.startsWith("https://mapi.alipay.com")) {
            WebViewClient wv = KNBReflect.getWebViewClient(webCompat);
            // KNBReflect can return null, and then no swap and no delayed restore happen.
            if (wv != null) {
                if (originalWebViewClient == null) {
                    originalWebViewClient = wv;
                }
                webCompat.getWebView().setWebViewClient(new WebViewClient() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
                        super.onPageStarted(view, url, bitmap);
                        // The temporary client acts only on this prefix: it passes the URL to
                        // handleUrl, ignores the result, and restores the original client at once
                        // instead of waiting for the timer.
                        if (url.startsWith("https://mclient.alipay.com")) {
                            handleUrl(activity, webCompat, url);
                            webCompat.getWebView().setWebViewClient(originalWebViewClient);
                        }
                    }
                });
                // If the client-page redirect never comes, this restore runs after 1000 ms; if it
                // did come, the restore sets the same client again.
                handler.postDelayed(RestoreWebClientTask.create(this), 1000);
            }
        }
    }

    /**
     * Static entry point for RestoreWebClientTask; it reads originalWebViewClient when it runs, so
     * it restores whatever client the field holds at that moment.
     */
    public static void restoreWebViewClient(PaymentWebClient web) {
        if (PatchProxy.isSupport(new Object[]{web}, null, changeQuickRedirect, true, "2a1bd99c4f8150b6b5242cd5218ba4af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{web}, null, changeQuickRedirect, true, "2a1bd99c4f8150b6b5242cd5218ba4af");
            return;
        }
        web.webCompat.getWebView().setWebViewClient(web.originalWebViewClient);
    }

    @Override
    public final void onPageFinished(String url) {
        // Reports the URL stored in callbackHolder, not the url argument, so every finished load,
        // redirects included, sends the same configured URL; both the holder and its handler may
        // be null.
        if (callbackHolder != null) {
            WebViewRenderEventHandler uniFFIRenderEventCallack = callbackHolder.getRenderEventHandler();
            if (uniFFIRenderEventCallack != null) {
                uniFFIRenderEventCallack.onRenderFinished(callbackHolder.getUrl());
            }
        }
    }

    @Override
    public final void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {

    }

    /**
     * Uses a prefix match, so a result URL followed by a query string still counts; null or empty
     * input returns false before startsWith runs.
     */
    private static boolean isPayResultUrl(@NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(PAY_SUCCESS_URL) || url.startsWith(PAY_FAILURE_URL);
    }

    @Override
    public final void onReceivedError(int errorCode, String description, String failingUrl) {
        // Routes a URL the web view could not load through handleUrl, so an app scheme that fails
        // to load can still reach its external app; the boolean result is dropped.
        handleUrl(activity, webCompat, failingUrl);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {

    }

    private static boolean openAlipayUrl(Activity activity, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "a924ae6c844eda27425518b12887b288", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "a924ae6c844eda27425518b12887b288");
        }
        // Either alipay prefix leads to the same launch; the order of the schemes only decides
        // which match ends the loop first.
        return openAppOrPrompt(activity, url, PAY_APP_NAME, ALIPAY_DOWNLOAD_URL, ALIPAYS_SCHEME, ALIPAY_SCHEME);
    }

    // Opens the url in an external app when it starts with one of the schemes; on failure offers the download page.
    private static boolean openAppOrPrompt(Activity activity, @NonNull String url,
                                           @NonNull String appName,
                                           @NonNull String downloadUrl,
                                           @NonNull String... appSchemes) {
        if (PatchProxy.isSupport(new Object[]{activity, url, appName, downloadUrl, appSchemes}, null, changeQuickRedirect, true, "d5bdf3a73da07c004515eabdc1125cb1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, url, appName, downloadUrl, appSchemes}, null, changeQuickRedirect, true, "d5bdf3a73da07c004515eabdc1125cb1");
        }
        // Stays false when no prefix matches, and then the method returns false before any intent
        // is built.
        boolean scheme = false;
        try {
            for (String appScheme : appSchemes) {
                if (url.startsWith(appScheme)) {
                    scheme = true;
                    break;
                }
            }
            if (scheme) {
                // If no activity can handle the scheme, startActivity throws
                // ActivityNotFoundException, which the catch below handles like any other
                // throwable.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                return false;
            }
            return true;
        } catch (final Throwable e) {
            Log.e("MTBContainer", e.getMessage(), e);
            promptInstallApp(activity, appName, downloadUrl);
        }
        return scheme;
    }

    private static void promptInstallApp(final Activity activity, @NonNull final String appName,
                                         @NonNull String downloadUrl) {
        if (PatchProxy.isSupport(new Object[]{activity, appName, downloadUrl}, null, changeQuickRedirect, true, "bdfbf043c5c5842d9ad954b31bbdd722", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, appName, downloadUrl}, null, changeQuickRedirect, true, "bdfbf043c5c5842d9ad954b31bbdd722");
            return;
        }
        // The message comes from a format resource, with appName filled into its placeholder.
        String tip = String.format(activity.getString(R.string.mtb_container_tip_msg_title_install_app), appName);
        if (activity != null) {
            // The cancel button only dismisses the dialog; the install button dismisses it and
            // opens downloadUrl through InstallAppClickListener.
            new com.rentenia.android.ui.kldialog.SafeShowDialog.Builder(activity)
                    .setMessage(tip)
                    .setNegativeButton(activity.getString(R.string.mtb_container_install_app_button_cancel_text),
                            DismissDialogListener.getInstance())
                    .setPositiveButton(activity.getString(R.string.mtb_container_install_app_button_install_text),
                            InstallAppClickListener.create(downloadUrl, activity))
                    .create()
                    .show2();
        } else {
            com.rentenia.android.toast.KLToast.create(activity.getApplicationContext(), tip, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * The button index is not used; every call just dismisses the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "f3d681c21e567970e850b5f689c18edd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, "f3d681c21e567970e850b5f689c18edd");
            return;
        }
        dialog.dismiss();
    }

    /**
     * Dismisses first, then opens downloadUrl with a view intent; the index x is not used, and a
     * failure to start the activity is not caught here.
     */
    public static void openUrlAndDismiss(String downloadUrl, Activity activity, DialogInterface dialog,
                                         int x) {
        if (PatchProxy.isSupport(new Object[]{downloadUrl, activity, dialog, new Integer(x)}, null, changeQuickRedirect, true, "bf18c206050dbdf66f2dad276865274b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{downloadUrl, activity, dialog, new Integer(x)}, null, changeQuickRedirect, true, "bf18c206050dbdf66f2dad276865274b");
            return;
        }
        dialog.dismiss();
        Uri uri = Uri.parse(downloadUrl);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static boolean payInterceptUrl(Activity activity, KNBWebCompat webCompat, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, webCompat, url}, null, changeQuickRedirect, true, "e085dd12a82c3492b94777ea6d4891e9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, webCompat, url}, null, changeQuickRedirect, true, "e085dd12a82c3492b94777ea6d4891e9");
        }
        // A new PayTask is made for each URL; the SDK's boolean answer decides whether handleUrl
        // stops here, and any payment result arrives later through a PayResultCallback tied to
        // this webCompat.
        return new PayTask(activity).payInterceptorWithUrl(url, true, PayResultCallback.create(webCompat));
    }

    public static void onAlipayResult(KNBWebCompat webCompat, com.alipay.sdk.util.a alipayResult) {
        if (PatchProxy.isSupport(new Object[]{webCompat, alipayResult}, null, changeQuickRedirect, true, "eb47731f12934932792baeb8fadd037c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{webCompat, alipayResult}, null, changeQuickRedirect, true, "eb47731f12934932792baeb8fadd037c");
            return;
        }
        // A null result does nothing. Result-page URLs are not reloaded. Any other non-empty URL
        // is run on the UI thread wrapped in a LoadUrlTask.
        if (alipayResult == null) {
            return;
        }
        String resultUrl = alipayResult.a;
        if (resultUrl != null && (resultUrl.startsWith(PAY_SUCCESS_URL) || resultUrl.startsWith(PAY_FAILURE_URL))) {
            return;
        }

        if (!TextUtils.isEmpty(resultUrl)) {
            com.meituan.android.recce.utils.ThreadUtils2.runOnUiThread(LoadUrlTask.create(webCompat, resultUrl));
        }
    }

    /**
     * Static so LoadUrlTask can load the URL without holding a PaymentWebClient; it loads whatever
     * URL it is given, with no empty check.
     */
    public static void loadUrl(KNBWebCompat webCompat, String url) {
        if (PatchProxy.isSupport(new Object[]{webCompat, url}, null, changeQuickRedirect, true, "daa57d77731ad12d667baa81589dfb30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{webCompat, url}, null, changeQuickRedirect, true, "daa57d77731ad12d667baa81589dfb30");
            return;
        }
        webCompat.loadUrl(url);
    }

    private static boolean openWeixinUrl(Activity activity, String url) {
        if (PatchProxy.isSupport(new Object[]{activity, url}, null, changeQuickRedirect, true, "770bca66eade0350e666da8ce030c807", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, url}, null, changeQuickRedirect, true, "770bca66eade0350e666da8ce030c807");
        }
        return openAppOrPrompt(activity, url, WECHAT_APP_NAME, WEIXIN_DOWNLOAD_URL, WEIXIN_SCHEME);
    }

    private void loadUrlIfNotEmpty(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webCompat.loadUrl(url);
    }
}
