/*
 * Adapts engine chrome callbacks to a WebChromeClientHandler, putting the FusionWebView given at
 * construction in place of the MTWebView each callback receives. Most callbacks first offer their
 * arguments to PatchProxy and return or skip when a redirect takes the call; otherwise they
 * forward to chromeHandler and return its answer. getDefaultVideoPoster and onPermissionRequest
 * forward with no patch check, while onJsBeforeUnload and onShowFileChooser answer false without
 * asking the handler. The constructor stores the view and handler once, and every forwarded call
 * reads them.
 */
package com.meituan.mtwebkit.fusion.internal;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTConsoleMessage;
import com.meituan.mtwebkit.MTJsPromptResult;
import com.meituan.mtwebkit.MTJsResult;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.mtwebkit.MTValueCallback;
import com.meituan.mtwebkit.MTWebChromeClient;
import com.meituan.mtwebkit.MTWebView;
import com.meituan.mtwebkit.fusion.FusionWebView;
import com.meituan.mtwebkit.fusion.WebChromeClientHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FusionWebChromeClient extends MTWebChromeClient {
    /**
     * Static, so a redirect stored here is seen by every instance of this client at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view handed to chromeHandler in place of each callback's own view; it is public and
     * mutable, so reassigning it sends later callbacks with a different view.
     */
    public FusionWebView context;
    /**
     * Receiver of every forwarded callback; no method checks it, so a null handler throws
     * NullPointerException at the first forwarded call.
     */
    public WebChromeClientHandler chromeHandler;

    static {
        Paladin.record(-2814265289139403181L);
    }

    public FusionWebChromeClient(FusionWebView context, WebChromeClientHandler chromeHandler){
        Object[] objects = {context, chromeHandler};

        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "6436e38fd63a41cc15998cfb3c9307e9", 6917529027641081856L)){
            // When a redirect handles construction the method returns before the assignments,
            // leaving both fields null unless the patch sets them.
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "6436e38fd63a41cc15998cfb3c9307e9");
            return;
        }
        this.context = context;
        this.chromeHandler = chromeHandler;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // No patch check here, so a redirect cannot intercept this call; the handler's bitmap is
        // returned as is, null included.
        return chromeHandler.getDefaultVideoPoster();
    }

    @Override
    public void onProgressChanged(MTWebView view, int newProgress) {
        // newProgress is autoboxed to Integer so it fits in the Object array given to PatchProxy.
        Object[] objects = {view, newProgress};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "526fb29656f27fe2e2a0240c926e3696", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "526fb29656f27fe2e2a0240c926e3696");
            return;
        }
        // The engine's view argument is dropped; the handler sees context instead.
        chromeHandler.onProgressChanged(context, newProgress);
    }

    @Override
    public void onReceivedTitle(MTWebView view, String title) {
        Object[] objects = {view, title};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "7323ed126951c6d9b6d0932f84fe5c40", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "7323ed126951c6d9b6d0932f84fe5c40");
            return;
        }
        chromeHandler.onReceivedTitle(context, title);
    }

    @Override
    public boolean onJsAlert(MTWebView view, String url, String message, MTJsResult result) {
        Object[] objects = {view, url, message, result};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "236d5df634a2d8068527cda46af24e51", 4611686018427387904L)){
            // The patch result is cast to Boolean and unboxed for the return, so a redirect must
            // yield a non-null Boolean.
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "236d5df634a2d8068527cda46af24e51");
        }
        // Returns the handler's answer directly; url, message and result go through unchanged.
        return chromeHandler.onJsAlert(context, url, message, result);
    }

    @Override
    public boolean onJsConfirm(MTWebView view, String url, String message, MTJsResult result) {
        Object[] objects = {view, url, message, result};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "906ad4a05e5360d440fef2761f010b9d", 4611686018427387904L)){
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "906ad4a05e5360d440fef2761f010b9d");
        }
        return chromeHandler.onJsConfirm(context, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(MTWebView view, String url, String message, MTJsResult result) {
        Object[] objects = {view, url, message, result};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "8d2f7109dfaa7ca7311a8c06df9af225", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "8d2f7109dfaa7ca7311a8c06df9af225");
        }
        // The handler is not consulted: unless a patch answers, this returns false.
        return false;
    }

    @Override
    public boolean onJsPrompt(MTWebView view, String url, String message, String defaultValue, MTJsPromptResult result) {
        Object[] objects = {view, url, message, defaultValue, result};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "d0570766e25a6ed0234aee340b9dd07b", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "d0570766e25a6ed0234aee340b9dd07b");
        }
        // defaultValue and result are passed to the handler unchanged, as the alert and confirm
        // callbacks do with their arguments.
        return chromeHandler.onJsPrompt(context, url, message, defaultValue, result);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Object[] objects = {view, callback};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "7f3b5dc1bed8ac9ba90dceb23929a1d2", 4611686018427387904L)){
            PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "7f3b5dc1bed8ac9ba90dceb23929a1d2");
            return;
        }
    }

    @Override
    public void onHideCustomView() {
    }

    @Override
    public void onPermissionRequest(MTPermissionRequest request) {
        // Forwarded without a view and without a patch check; the handler alone decides what
        // happens to the request.
        chromeHandler.onPermissionRequest(request);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }

    @Override
    public boolean onConsoleMessage(MTConsoleMessage consoleMessage) {
        Object[] objects = {consoleMessage};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "32014f10cfdc8f3d82cb9a01a35f6bcb", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "32014f10cfdc8f3d82cb9a01a35f6bcb");
        }
        // Only this object form of the console callback reaches the handler.
        return chromeHandler.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onShowFileChooser(MTWebView webView, final MTValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Object[] objects = {webView, filePathCallback, fileChooserParams};
        if(PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "f1e87d953a9382a58e64cc897ec38723", 4611686018427387904L)){
            return (Boolean)PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "f1e87d953a9382a58e64cc897ec38723");
        }
        // Unless patched this returns false; the handler is not asked to show a chooser.
        return false;
    }
}
