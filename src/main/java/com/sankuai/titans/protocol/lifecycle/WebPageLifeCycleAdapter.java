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
 * Web page observer that handles nothing: events return false, intercepts return null.
 * Subclasses override the events they need.
 */
public class WebPageLifeCycleAdapter implements IWebPageLifeCycle {
    @Override
    public boolean onWebUrlLoad(ITitansWebPageContext context, WebUrlLoadParam loadParam) {
        return false;
    }

    @Override
    public boolean onWebOverrideUrlLoading(ITitansWebPageContext context, WebOverrideUrlLoadingParam param) {
        return false;
    }

    @Override
    public void onWebPageStarted(ITitansWebPageContext context, String url, Bitmap favicon) {
    }

    @Override
    public void onWebPageFinish(ITitansWebPageContext context) {
    }

    @Override
    public boolean onConsoleMessage(ITitansWebPageContext context, ConsoleMessage consoleMessage) {
        return false;
    }

    @Override
    public boolean openFileChooser(ITitansWebPageContext context, ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        return false;
    }

    @Override
    public void onWebReceivedError(ITitansWebPageContext context, String url, int errorCode, String description) {
    }

    @Override
    public void onWebReceivedHttpError(ITitansWebPageContext context, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, WebResourceRequest request) {
        return null;
    }

    @Override
    public WebResourceResponse onWebShouldInterceptRequest(ITitansWebPageContext context, String url) {
        return null;
    }
}
