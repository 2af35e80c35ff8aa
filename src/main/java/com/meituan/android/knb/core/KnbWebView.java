/*
 * Hosts a web view inside a frame layout and routes the web view's navigation, loading, error and
 * page-script callbacks to a runtime delegate. Setup reads the core config from the remote config
 * manager, builds the web view, installs the two client handlers and the settings, exposes the
 * delegate's script bridge, and only then stores the delegate. Every forwarding callback checks
 * that delegate for null and falls back to the web view's default behaviour. A native error page
 * sits over the web content and is created either during setup or on first use, depending on the
 * config.
 */
package com.meituan.android.knb.core;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.ThreadUtils2;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.core.config.KnbCoreConfig;
import com.meituan.android.knb.core.runtime.KnbJsBridge;
import com.meituan.android.knb.core.runtime.KnbWebViewDelegate;
import com.meituan.android.knb.core.utils.UserAgentUtils;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.viewManager.KnbErrorPage;
import com.meituan.mtwebkit.MTJsPromptResult;
import com.meituan.mtwebkit.MTJsResult;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.mtwebkit.MTRenderProcessGoneDetail;
import com.meituan.mtwebkit.MTSslErrorHandler;
import com.meituan.mtwebkit.MTWebResourceError;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.WebViewClientHandler;
import com.meituan.mtwebkit.fusion.WebViewSettings;
import com.meituan.mtwebkit.fusion.internal.system.SystemWebViewImpl;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The view is only built in code with its delegate, so the inflation constructor that lint expects
 * is not provided.
 */
@SuppressLint("ViewConstructor")
public class KnbWebView extends FrameLayout {
    public final static String TAG = "KnbWebView";

    /**
     * Set at the end of setup. Both client handlers read this field on each callback, so any
     * callback that runs before it is set takes its default path.
     */
    public KnbWebViewDelegate runtime;

    /**
     * Remote core config, or a default instance when none is stored. It decides whether the error
     * page is created eagerly or lazily.
     */
    public KnbCoreConfig config;

    /**
     * Stays null until it is created eagerly in setup or lazily through showError.
     */
    public KnbErrorPage errorPage;

    public KnbWebView(@NonNull Context context, @NonNull KnbWebViewDelegate runtime) {
        super(context);
        setupWebView(context, runtime);
    }

    public static KnbWebViewDelegate getRuntime(KnbWebView knbWebView) {
        return knbWebView.runtime;
    }

    /**
     * The constructor parameter shadows the field here, so the bridge is created from the
     * parameter while the field is still unset.
     */
    private void setupWebView(Context context, KnbWebViewDelegate runtime) {
        this.config = KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class, new KnbCoreConfig());
        FusionWebView view = new SystemWebViewImpl(context);
        view.setWebViewClient(new KnbWebViewClient());
        view.setWebChromeClient(new KnbWebChromeClient());
        configureWebSettings(context, view);
        KnbJsBridge jsBridge = runtime.createBridge();
        // Page scripts reach the bridge under the global name KNBBridge.
        view.addJavascriptInterface(jsBridge, "KNBBridge");
        View contentView = view.getView();
        // In lazy mode only the web content is added. In eager mode the error page is added after
        // the content, so it stacks on top of it and is hidden until needed. In both modes nothing
        // is added when the web view returns no view.
        if (config.lazyLoadNativeErrorPage) {
            if (contentView != null) {
                addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        } else {
            if (contentView != null) {
                addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                errorPage = new KnbErrorPage(getContext());
                errorPage.setVisibility(GONE);
                addView(errorPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        this.runtime = runtime;
        // The delegate gets both this host layout and the inner web view, so it can drive the page
        // and the error page.
        this.runtime.setWebView(this);
        this.runtime.setFusionView(view);
    }

    /**
     * Forwards web view client callbacks to the delegate. With no delegate, false lets the web
     * view load the URL itself and null means the request is not intercepted.
     */
    private final class KnbWebViewClient extends WebViewClientHandler {

        @Override
        public final boolean shouldOverrideUrlLoadingByString(FusionWebView webView, String url) {
            if (runtime == null) {
                // allow to open resources
                return false;
            }
            return runtime.shouldOverrideUrl(webView, url);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(FusionWebView webView, MTWebResourceRequest request) {
            if (runtime == null) {
                return false;
            }
            return runtime.shouldOverrideRequest(webView, request);
        }

        @Override
        public final MTWebResourceResponse shouldInterceptRequestByString(FusionWebView webView, String url) {
            if (runtime == null) {
                return null;
            }
            return runtime.shouldInterceptUrl(webView, url);
        }

        @Override
        public final MTWebResourceResponse shouldInterceptRequest(FusionWebView webView, MTWebResourceRequest request) {
            if (runtime == null) {
                return null;
            }
            return runtime.shouldInterceptRequest(webView, request);
        }

        @Override
        public final void onPageStarted(FusionWebView webView, String pageUrl, Bitmap favicon) {
            if (runtime != null) {
                runtime.onPageStarted(webView, pageUrl, favicon);
            }
        }

        @Override
        public final void onPageFinished(FusionWebView webView, String pageUrl) {
            if (runtime != null) {
                runtime.onPageFinished(webView, pageUrl);
            }
        }

        @Override
        public final void onReceivedErrorCode(FusionWebView webView, int errorCode, String description, String failingUrl) {
            if (runtime != null) {
                runtime.onReceivedError(webView, errorCode, description, failingUrl);
            }
        }

        @Override
        public final void onReceivedError(FusionWebView webView, MTWebResourceRequest request, MTWebResourceError error) {
            if (runtime != null) {
                runtime.onReceivedResourceError(webView, request, error);
            }
        }


        @Override
        public final void onReceivedHttpError(FusionWebView webView, MTWebResourceRequest request, MTWebResourceResponse errorResponse) {
            if (runtime != null) {
                runtime.onReceivedHttpError(webView, request, errorResponse);
            }
        }

        @Override
        public final void onReceivedSslError(FusionWebView webView, MTSslErrorHandler sslErrorHandler, SslError error) {
            if (runtime != null) {
                runtime.onReceivedSslError(webView, sslErrorHandler, error);
            }
        }

        /**
         * Returning false with no delegate leaves the lost render process unhandled.
         */
        @Override
        public final boolean onRenderProcessGone(FusionWebView view, MTRenderProcessGoneDetail detail) {
            if (runtime == null) {
                return false;
            }
            return runtime.onRenderProcessGone(view, detail);
        }
    }

    /**
     * Forwards progress, title and permission callbacks to the delegate. Script alert and confirm
     * are shown as native dialogs, and prompts are always refused.
     */
    private final class KnbWebChromeClient extends WebChromeClientHandler {

        private KnbWebChromeClient() {
        }

        @Override
        public final void onProgressChanged(FusionWebView webView, int progress) {
            if (runtime != null) {
                runtime.onProgressChanged(webView, progress);
            }
        }

        @Override
        public final boolean onJsAlert(FusionWebView view, String url, String message, MTJsResult result) {
            return showDialog(message, result, false);
        }

        @Override
        public final boolean onJsConfirm(FusionWebView view, String url, String message, MTJsResult result) {
            return showDialog(message, result, true);
        }

        @Override
        public final boolean onJsPrompt(FusionWebView view, String url, String message, String defaultValue, MTJsPromptResult result) {
            //暂不处理prompt的情况，直接cancel。
            KnbLog.error("knb_core", TAG, "暂不支持onJsPrompt: " + message);
            // Cancelling settles the prompt so the page script is not left waiting. Returning true
            // stops the web view from showing its own prompt.
            result.cancel();
            return true;
        }

        /**
         * Always returns true, so the web view never shows its own dialog and the result must be
         * settled here or by a button. A null context, or any exception while building the dialog
         * (including a missing delegate), cancels the result. An alert gets only the confirm
         * button, while a confirm also gets a cancel button. Because the dialog cannot be
         * dismissed, the result is settled only by a button tap.
         */
        private boolean showDialog(String message, MTJsResult result, boolean isConfirm) {
            try {
                Context context = getRuntime(KnbWebView.this).getContext();
                if (context == null) {
                    result.cancel();
                    return true;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("")
                        .setMessage(message)
                        .setPositiveButton(R.string.knb_dialog_confirm, (dialog, which) -> onConfirmClicked(result, dialog, which))
                        .setCancelable(false);
                if (isConfirm) {
                    builder.setNegativeButton(R.string.knb_dialog_cancel, (dialog, which) -> onCancelClicked(result, dialog, which));
                }
                builder.show();
            } catch (Exception e) {
                KnbLog.error("knb_core", TAG, "showDialog failed", e);
                result.cancel();
            }
            return true;
        }

        private void onConfirmClicked(MTJsResult result, DialogInterface dialog, int which) {
            result.confirm();
        }

        private void onCancelClicked(MTJsResult result, DialogInterface dialog, int which) {
            result.cancel();
        }

        @Override
        public final void onReceivedTitle(FusionWebView webView, String title) {
            if (runtime != null) {
                runtime.onReceivedTitle(webView, title);
            }
        }

        /**
         * The permission switch is read again from the remote config on each request, not from the
         * cached config. When the switch is on and there is no delegate, the request is dropped.
         * When it is off, the base handler decides.
         */
        @Override
        public final void onPermissionRequest(MTPermissionRequest request) {
            if (KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class, new KnbCoreConfig()).permissionRequestSwitch) {
                if (runtime != null) {
                    runtime.onPermissionRequest(request);
                }
            } else {
                super.onPermissionRequest(request);
            }
        }

        /**
         * When the base class has no poster, a 1x1 ARGB_8888 bitmap whose only pixel is 0, which
         * is fully transparent, is returned instead. If the base call throws, the failure is
         * logged and null is returned.
         */
        @Override
        public final Bitmap getDefaultVideoPoster() {
            try {
                Bitmap bitmap = super.getDefaultVideoPoster();
                if (bitmap == null) {
                    KnbLog.info("knb_core", TAG, "默认的视频封面为空");
                    return Bitmap.createBitmap(new int[]{0}, 1, 1, Bitmap.Config.ARGB_8888);
                } else {
                    return bitmap;
                }
            } catch (Throwable e) {
                KnbLog.error("knb_core", TAG, "获取默认视频封面失败", e);
            }
            return null;
        }
    }

    /**
     * In lazy mode the first call schedules creation of the page on the UI thread. The page is
     * filled and shown only if it exists by the time of the check below.
     */
    public final void showError(KnbError knbError) {
        // the error page is created on demand when the remote config asks for lazy loading
        if (config != null && config.lazyLoadNativeErrorPage && errorPage == null) {
            ThreadUtils2.runOnUiThread(this::createErrorPage);
        }
        // Eager mode also lands here with errorPage still null when setup had no content view to
        // add, and in that case nothing is shown.
        if (errorPage != null) {
            errorPage.showErrorContent(knbError);
            errorPage.setVisibility(VISIBLE);
        }
    }

    /**
     * Adds the page last, so it stacks above the web content, and keeps it hidden until showError
     * makes it visible.
     */
    private void createErrorPage() {
        errorPage = new KnbErrorPage(getContext());
        errorPage.setVisibility(GONE);
        addView(errorPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void configureWebSettings(Context context, FusionWebView fusionWebView) {
        if (context == null) {
            return;
        }
        if (fusionWebView == null) {
            return;
        }
        WebViewSettings settings = fusionWebView.getSettings();
        if (settings == null) return;

        settings.setLoadImages(true);
        settings.setLoadWithOverviewMode(false);
        settings.setJavaScriptCanOpenWindows(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A zoom of 100 keeps the page at its own text size. Together with the minimum font size
        // of 16, this sets the smallest text the page can show.
        settings.setTextZoom(100);
        settings.setMinimumFontSize(16);
        settings.setUserAgent(UserAgentUtils.getUserAgent(context));
        settings.setBuiltInZoomControls(true);

        // When this remote switch is on, pinch zoom support and DOM storage are turned on, and the
        // on-screen zoom buttons are hidden even though built-in zoom controls are enabled above.
        boolean useSystemWebViewSettings = KnbRemoteConfigManager.getInstance().getConfig(KnbCoreConfig.class, new KnbCoreConfig()).titansWebViewSettings;
        if (useSystemWebViewSettings) {
            settings.setSupportZoom(true);
            settings.setDomStorageEnabled(true);
            settings.setDisplayZoomControls(false);
        }
    }

}
