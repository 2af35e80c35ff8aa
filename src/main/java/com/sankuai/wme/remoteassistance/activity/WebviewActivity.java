/*
 * Shows a fixed help page in a WebView under a fixed title, with JavaScript enabled, and keeps
 * every link the page follows inside that same WebView.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

@Keep
public class WebviewActivity extends BaseActivity {
    static {
        Paladin.record(-1917443493818341389L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public WebView mWebview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("远程协助使用方法");
        setContentView(Paladin.trace(R.layout.activity_webview));
        initView();
    }

    private void initView() {
        mWebview = (WebView) findViewById(R.id.webview);
        mWebview.loadUrl("https://help.example/post/detail/2873");
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

}
