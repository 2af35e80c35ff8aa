package com.sankuai.meituan.meituanwaimaibusiness.modules.web.keep;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;

/**
 * Activity form of BaseWebFragment, base of the promise/licence pages: shows the "url" extra in a
 * web view (JavaScript and DOM storage on, links open in the same view) with a top progress bar.
 * Views are bound by BaseWebViewActivity$$ViewInjector.
 */
public class BaseWebViewActivity extends BaseTitleBackActivity {
    /** Url schemes handed to the system (ACTION_VIEW) instead of the web view. */
    public static final List<String> URI_PREFIX = Arrays.asList("imeituan", "tel", "geo", "mailto");
    public ProgressBar topProgress;
    public WebView webView;
    public FrameLayout mFlRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        ButterKnife.inject(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                topProgress.setProgress(newProgress);
                topProgress.setVisibility(newProgress >= 100 ? ProgressBar.GONE : ProgressBar.VISIBLE);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
