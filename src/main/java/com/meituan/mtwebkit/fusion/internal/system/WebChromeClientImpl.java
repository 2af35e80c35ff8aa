/*
 * Adapts the platform WebChromeClient callbacks to a WebChromeClientHandler. Each forwarded
 * callback drops the platform WebView argument and passes the FusionWebView given at construction
 * instead. Platform result, request and console objects are converted through WebViewWrappers
 * before they reach the handler. For callbacks that return a value, the handler's answer goes
 * straight back to the platform. The before-unload, custom-view, legacy console and file-chooser
 * callbacks are not passed to the handler and leave the platform's own handling in place. The only
 * state is the two final fields set once in the constructor.
 */
package com.meituan.mtwebkit.fusion.internal.system;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebChromeClient;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebChromeClientImpl extends WebChromeClient {
    /**
     * Static redirect slot that PatchProxy checks; each anonymous callback class below declares
     * its own slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6154313420084218807L);
    }

    public final FusionWebView webView;
    public final WebChromeClientHandler handler;

    /**
     * Neither argument is checked: a null handler makes the first forwarded callback throw
     * NullPointerException.
     */
    public WebChromeClientImpl(FusionWebView webView, WebChromeClientHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    /**
     * The platform view argument is ignored here and in every other forwarded callback; the
     * handler only ever sees the FusionWebView field.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        handler.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        handler.onReceivedTitle(webView, title);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // A true return means the handler takes over the dialog and must settle the wrapped
        // result; false lets the platform show its own alert.
        return handler.onJsAlert(
                webView,
                url,
                message,
                WebViewWrappers.wrapJsResult(result)
        );
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Same contract as onJsAlert: returning true obliges the handler to confirm or cancel
        // through the wrapper, or the page waits on the dialog.
        return handler.onJsConfirm(
                webView,
                url,
                message,
                WebViewWrappers.wrapJsResult(result)
        );
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
        // The wrapped result is not handed on; false keeps the default handling.
        WebViewWrappers.wrapJsResult(result);
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // The default value is passed through unchanged so the handler can pre-fill its own
        // prompt; the prompt answer goes back through the wrapped JsPromptResult.
        return handler.onJsPrompt(
                webView,
                url,
                message,
                defaultValue,
                WebViewWrappers.wrapJsPromptResult(result)
        );
    }

    @Override
    public void onShowCustomView(View view, final CustomViewCallback viewCallback) {
        // The callback wrapper is built but not handed on.
        new MTWebChromeClient.CustomViewCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCustomViewHidden() {
                // If PatchProxy reports a redirect for this method, the call is dispatched there
                // and the body below is skipped.
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "c01796deb5870fc6cd700a3a68ab6786",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "c01796deb5870fc6cd700a3a68ab6786");
                    return;
                }
                // The platform may pass no callback; in that case hiding does nothing instead of
                // throwing.
                if (viewCallback == null) return;
                viewCallback.onCustomViewHidden();
            }
        };
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Whatever the handler returns, including null, goes to the platform unchanged.
        return handler.getDefaultVideoPoster();
    }

    @Override
    public void onHideCustomView() {
        // Not forwarded.
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The handler only sees the wrapped request, so any grant or deny has to go through that
        // wrapper.
        handler.onPermissionRequest(
                WebViewWrappers.wrapPermissionRequest(request)
        );
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Not forwarded.
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Returning true tells the platform the message was handled, so it skips its own console
        // logging; false keeps that logging.
        return handler.onConsoleMessage(
                WebViewWrappers.wrapConsoleMessage(consoleMessage)
        );
    }

    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
        // The wrappers are built but not handed on; false leaves the chooser unhandled.
        if (fileChooserParams != null) {
            // Each getter of the anonymous parameters object below reads from this captured
            // platform object, so the values always match what the platform passed.
            final FileChooserParams params = fileChooserParams;
            new MTWebChromeClient.FileChooserParams() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getMode() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    // When PatchProxy redirects, the dispatched Object is cast to the getter's
                    // return type and returned; otherwise the platform value is read.
                    if (PatchProxy.isSupport(args, this, redirect, false, "48879818183f568e2d85e6d67654bfc0",
                            4611686018427387904L)) {
                        return (Integer) PatchProxy.accessDispatch(args, this, redirect, false,
                                "48879818183f568e2d85e6d67654bfc0");
                    }
                    return params.getMode();
                }

                @Override
                public String[] getAcceptTypes() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "634c5b1844419710658e4178f04d2874",
                            4611686018427387904L)) {
                        return (String[]) PatchProxy.accessDispatch(args, this, redirect, false,
                                "634c5b1844419710658e4178f04d2874");
                    }
                    return params.getAcceptTypes();
                }

                @Override
                public boolean isCaptureEnabled() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "008957e926e444368d8747a4148c313e",
                            4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                                "008957e926e444368d8747a4148c313e");
                    }
                    return params.isCaptureEnabled();
                }

                @Nullable
                @Override
                public CharSequence getTitle() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "25d5639c6cb995096d922b082fca9392",
                            4611686018427387904L)) {
                        return (CharSequence) PatchProxy.accessDispatch(args, this, redirect, false,
                                "25d5639c6cb995096d922b082fca9392");
                    }
                    return params.getTitle();
                }

                @Nullable
                @Override
                public String getFilenameHint() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "6a68d46624f88b7ee96c9816a9cf4dca",
                            4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                                "6a68d46624f88b7ee96c9816a9cf4dca");
                    }
                    return params.getFilenameHint();
                }

                @Override
                public Intent createIntent() {
                    Object[] args = new Object[0];
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "40207ad413ce44e53d9c6aca507a143f",
                            4611686018427387904L)) {
                        return (Intent) PatchProxy.accessDispatch(args, this, redirect, false,
                                "40207ad413ce44e53d9c6aca507a143f");
                    }
                    return params.createIntent();
                }
            };
        }
        // The anonymous MTValueCallback relays any picked URIs to the platform callback through
        // receiveValue.
        new MTValueCallback<Uri[]>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void receiveValue(Uri[] value) {
                Object[] args = {value};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // A PatchProxy redirect receives the URI array as its single argument and replaces
                // the relay below.
                if (PatchProxy.isSupport(args, this, redirect, false, "1f7bda3625a6f911e696f72a2bc23b64",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "1f7bda3625a6f911e696f72a2bc23b64");
                    return;
                }
                // Per the platform contract, passing null here reports that the pick was
                // cancelled; the callback must be invoked once for the chooser to finish.
                callback.onReceiveValue(value);
            }

            @Override
            public void onReceiveValue(Uri[] value) {
                receiveValue(value);
            }
        };
        return false;
    }
}
