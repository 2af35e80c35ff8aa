/*
 * Casts the config's payload to a webview handle and binds the core Webview it holds to a new
 * MTBContainerWebView on the host's activity, which loads the page.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.ObjectHandle;
import uniffi.mtb_container_recce_core.Webview;

public class WebViewFactory implements ViewFactory {
    static {
        Paladin.record(5800280732177084915L);
    }

    @Override
    public final View createView(ActivityHost host, ConfigHolder config) {
        Webview raw = ((ObjectHandle.WebviewHandle) config.config).handle;
        MTBContainerWebView webView = new MTBContainerWebView(host.getActivity());
        webView.bindComponent(host, raw);
        return webView;
    }
}
