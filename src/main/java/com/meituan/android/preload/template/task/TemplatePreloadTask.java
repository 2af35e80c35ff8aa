/*
 * Builds a background task that creates a web view through PreloadManager, tags it with a template
 * key, and loads the template URL with the view's unique id added as the enlightWebviewId query
 * parameter. The load callbacks feed onPreloadResult, which reports the outcome to EnlightManager
 * and passes the view to WebViewPreloader: recycleView on success, returnView on failure.
 * Main-document and success events also go to WebViewPreloader's params when that field is set.
 */
package com.meituan.android.preload.template.task;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.ITitansXWebView;
import com.meituan.android.preload.PreloadManager;
import com.meituan.android.preload.config.GlobalConfig;
import com.meituan.android.preload.config.PreloadConfig;
import com.meituan.android.preload.template.EnlightManager;
import com.meituan.android.preload.template.WebViewPreloader;
import com.meituan.android.preload.util.PerformanceReporter;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.util.thread.SafeRunnable;

import rx.functions.Action1;

public final class TemplatePreloadTask {

    static {
        Paladin.record(2313196698091672789L);
    }

    @NonNull
    public Runnable createInitTask(final PreloadConfig.TemplateKey templateKey) {
        // Nothing is created here; the returned task does the work only when something runs it.
        return new AsyncWebViewInitTask(templateKey);
    }

    /**
     * 初始化WebView
     */
    private void initWebView(Context context, PreloadConfig.TemplateKey templateKey) {
        Log.i("lt-log","开始新框架的WebView的创建");
        ITitansXWebView view = PreloadManager.getInstance(context).createWebView(context);

        view.setCacheKey(templateKey);

        WebViewLoadCallback callback = new WebViewLoadCallback(view);
        WebViewLoadErrorHandler errorHandler = new WebViewLoadErrorHandler(view);
        // 注册加载成功与失败的回调
        view.load(callback, errorHandler);

        PerformanceReporter.getInstance().log("Enlight容器(" + view.getUniqueId() + ")开始预加载:" + templateKey.url);
        // For a template URL ending in ?a=1 and a view id of 7, the loaded URL ends in
        // ?a=1&enlightWebviewId=7; appendQueryParameter encodes the id.
        view.loadUrl(Uri.parse(templateKey.url).buildUpon().appendQueryParameter("enlightWebviewId", view.getUniqueId()).build().toString());
        EnlightManager.getInstance().recordStep(view.getUniqueId(), "DidFinishInitWebview");
    }

    /**
     * 预加载结果响应
     */
    private void onPreloadResult(ITitansXWebView view, boolean status, String message) {
        // A null view is ignored, so nothing is reported or handed back.
        if (view != null) {
            EnlightManager.getInstance().finishMainLoad(view.getUniqueId(), status, message);
            // On success the view goes through recycleView; on failure it goes through returnView.
            if (status) {
                WebViewPreloader.getInstance().recycleView(view);
            } else {
                WebViewPreloader.getInstance().returnView(view);
            }
            PerformanceReporter.getInstance().log("容器(" + view.getUniqueId() + ")预加载状态:" + status + "," + message);
        }
    }

    /**
     * Reads the context from ContextHolder only inside execute, so the context is looked up when
     * the task runs, not when it is built.
     */
    private final class AsyncWebViewInitTask extends SafeRunnable {
        private final PreloadConfig.TemplateKey templateKey;

        public AsyncWebViewInitTask(PreloadConfig.TemplateKey templateKey) {
            this.templateKey = templateKey;
        }

        @Override
        public final void execute() {
            initWebView(ContextHolder.getContext(), templateKey);
        }
    }

    private final class WebViewLoadCallback implements GlobalConfig {
        private final ITitansXWebView view;

        public WebViewLoadCallback(ITitansXWebView view) {
            this.view = view;
        }

        @Override
        public void onMainDocumentLoad() {
            EnlightManager.getInstance().recordStep(view.getUniqueId(), "EnlightLoadMainDocument");
            // The params field is read again on the next line, and the null check covers that
            // call.
            if (WebViewPreloader.getInstance().params != null) {
                WebViewPreloader.getInstance().params.onMainDocumentLoad();
            }
        }

        @Override
        public void onLoadSuccess() {
            Log.i("lt-log","新框架的WebView的创建成功了");
            onPreloadResult(view, true, "");
            if (WebViewPreloader.getInstance().params != null) {
                WebViewPreloader.getInstance().params.onLoadSuccess();
            }
        }
    }

    private final class WebViewLoadErrorHandler implements Action1<String> {
        private final ITitansXWebView view;

        public WebViewLoadErrorHandler(ITitansXWebView view) {
            this.view = view;
        }

        @Override
        public void call(String s) {
            Log.e("lt-log","新框架的WebView的创建失败了");
            onPreloadResult(view, false, s);
        }
    }
}
