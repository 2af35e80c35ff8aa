package com.meituan.mtwebkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

/**
 * Receives browser-chrome events of an MTWebView: progress, title, JS dialogs, custom views,
 * permission requests, console messages and file choosers. Each default matches the platform
 * WebChromeClient: dialogs and file choosers are not handled (false) and nothing else happens.
 */
public class MTWebChromeClient {

    /** Told when the page's full-screen custom view is dismissed. */
    public interface CustomViewCallback {
        void onCustomViewHidden();
    }

    /** Describes a file-chooser request from the page. */
    public abstract static class FileChooserParams {
        public static final int MODE_OPEN = 0;
        public static final int MODE_OPEN_MULTIPLE = 1;
        public static final int MODE_SAVE = 3;

        public abstract int getMode();

        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract CharSequence getTitle();

        public abstract String getFilenameHint();

        public abstract Intent createIntent();
    }

    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    public void onProgressChanged(MTWebView view, int newProgress) {
    }

    public void onReceivedTitle(MTWebView view, String title) {
    }

    public boolean onJsAlert(MTWebView view, String url, String message, MTJsResult result) {
        return false;
    }

    public boolean onJsConfirm(MTWebView view, String url, String message, MTJsResult result) {
        return false;
    }

    public boolean onJsBeforeUnload(MTWebView view, String url, String message, MTJsResult result) {
        return false;
    }

    public boolean onJsPrompt(MTWebView view, String url, String message, String defaultValue, MTJsPromptResult result) {
        return false;
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public void onPermissionRequest(MTPermissionRequest request) {
    }

    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }

    public boolean onConsoleMessage(MTConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onShowFileChooser(MTWebView webView, MTValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }
}
