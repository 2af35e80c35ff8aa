// Stand-in for com.meituan.android.interfaces.JsBridge of the MTNB bridge library: the page host a command runs against (not the original).
package com.meituan.android.interfaces;

import android.app.Activity;
import android.webkit.WebView;

public interface JsBridge {
    Activity getActivity();

    WebView getWebView();
}
