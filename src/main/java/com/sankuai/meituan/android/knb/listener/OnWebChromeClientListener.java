package com.sankuai.meituan.android.knb.listener;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * Told of the chrome client calls of a KNBWebCompat's web view; each returns true when it handled
 * the call.
 */
public interface OnWebChromeClientListener {

    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    boolean onFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);
}
