/*
 * Base class for page-level browser callbacks, with default answers for each one a subclass does
 * not override. Permission requests are denied, no video poster is supplied, and the JavaScript
 * alert, confirm and prompt hooks return false. onConsoleMessage is final, so subclasses cannot
 * take over console output through it.
 */
package com.meituan.mtwebkit.fusion;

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
import com.meituan.robust.ChangeQuickRedirect;

public class WebChromeClientHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6818495288807999711L);
    }

    /**
     * Denies every permission request unless a subclass overrides this, so pages get no camera,
     * microphone or similar access by default.
     */
    public void onPermissionRequest(MTPermissionRequest request) {
        request.deny();
    }

    private void onShowCustomView(View view, MTWebChromeClient.CustomViewCallback callback) {

    }

    private void hideCustomView() {

    }

    public Bitmap getDefaultVideoPoster() {
        // Null means this handler supplies no poster bitmap for video elements.
        return null;
    }

    private boolean onShowFileChooser(FusionWebView webView, MTValueCallback<Uri[]> filePathCallback,
                                      MTWebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    private boolean onJsBeforeUnload(FusionWebView webView, String url, String message,
                                     MTJsResult result) {
        return false;
    }

    /**
     * Empty by default; a subclass overrides it to follow load progress, and the view is passed so
     * one handler can serve several views.
     */
    public void onProgressChanged(FusionWebView view, int newProgress) {

    }

    public void onReceivedTitle(FusionWebView view, String title) {

    }

    /**
     * Returns false by default, so this handler does not claim the alert; a subclass that shows
     * its own dialog overrides it and must then complete the MTJsResult itself.
     */
    public boolean onJsAlert(FusionWebView view, String url, String message, MTJsResult result) {
        return false;
    }

    /**
     * Same default as onJsAlert; a prompt override answers through MTJsPromptResult, which also
     * carries the entered text.
     */
    public boolean onJsPrompt(FusionWebView view, String url, String message, String defaultValue, MTJsPromptResult result) {
        return false;
    }

    public boolean onJsConfirm(FusionWebView view, String url, String message, MTJsResult result) {
        return false;
    }

    private void logMessage(String message, int lineNumber, String sourceID) {

    }

    /**
     * Declared final, so subclasses cannot change it. It reads the message, line number and source
     * ID, then returns false for every message.
     */
    public final boolean onConsoleMessage(MTConsoleMessage consoleMessage) {
        consoleMessage.message();
        consoleMessage.lineNumber();
        consoleMessage.sourceId();
        return false;
    }
}
