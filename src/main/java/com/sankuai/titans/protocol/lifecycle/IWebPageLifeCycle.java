// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.lifecycle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.sankuai.titans.protocol.context.ITitansWebPageContext;

/**
 * Observer of a web page's events. The boolean events return true when the observer has handled
 * the event; the intercept events return a response to serve instead of loading, or null.
 */
public interface IWebPageLifeCycle {
    boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam loadParam);

    boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param);

    void onWebPageStarted(ITitansWebPageContext context, String url, Bitmap favicon);

    void onWebPageFinish(ITitansWebPageContext context);

    boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage consoleMessage);

    boolean openFileChooser(ITitansWebPageContext context, ValueCallback<Uri> valueCallback, String acceptType, String capture);

    void onWebReceivedError(ITitansWebPageContext context, String url, int errorCode, String description);

    void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse errorResponse);

    WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request);

    WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url);

    /** A resource of the page failed to load; observers that need it override this. */
    default void onWebReceivedError(ITitansWebPageContext context, WebResourceRequest request,
                                    com.sankuai.titans.protocol.utils.WebResourceError error) {
    }
}
