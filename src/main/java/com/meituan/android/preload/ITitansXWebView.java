// Stand-in for the Titans preload SDK's ITitansXWebView (com.meituan.android.preload): written from the app's calls (not the original).
package com.meituan.android.preload;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.SslErrorHandler;
import android.widget.FrameLayout;

import com.dianping.titans.ui.TitansUIManager;
import com.dianping.titans.widget.BaseTitleBar;
import com.sankuai.meituan.android.knb.KNBWebCompactFactory;
import com.sankuai.meituan.android.knb.KNBWebCompat;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;
import com.meituan.android.preload.config.GlobalConfig;
import com.meituan.android.preload.config.PreloadConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * A KNB web container kept in a frame, so that it can be built ahead of the page that shows it
 * and handed over whole. The page takes its KNBWebCompat, and the UI manager and title bar when
 * the container already has them.
 */
public class ITitansXWebView extends FrameLayout {

    private final KNBWebCompat knbWebCompat;
    private String uniqueId;
    private LoadCallback loadCallback;
    private PreloadConfig.TemplateKey templateKey;

    /**
     * Builds the container at once: the web compat is created for a fragment host and its page
     * view becomes the only child of this frame.
     */
    public ITitansXWebView(Context context) {
        super(context);
        knbWebCompat = KNBWebCompactFactory.getKNBCompact(KNBWebCompactFactory.TYPE_FRAGMENT);
        knbWebCompat.onCreate(context, null);
        addView(knbWebCompat.onCreateView(LayoutInflater.from(context), this));
    }

    /**
     * Builds a preload container: uniqueId ties the Enlight steps to it, compatType picks the KNB
     * host type, loadCallback supplies the common params of the pages it loads and arguments are
     * handed to the web compat (null for none).
     */
    public ITitansXWebView(Context context, String uniqueId, int compatType, LoadCallback loadCallback, Bundle arguments) {
        super(context);
        knbWebCompat = KNBWebCompactFactory.getKNBCompact(compatType);
        knbWebCompat.onCreate(context, arguments);
        addView(knbWebCompat.onCreateView(LayoutInflater.from(context), this));
        this.uniqueId = uniqueId;
        this.loadCallback = loadCallback;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setCacheKey(PreloadConfig.TemplateKey templateKey) {
        this.templateKey = templateKey;
    }

    /**
     * The template this container was preloaded for, or null when it was built for no template.
     */
    public PreloadConfig.TemplateKey getTemplateKey() {
        return templateKey;
    }

    /**
     * Loads url, with the common params of the load callback added.
     */
    public void loadUrl(String url) {
        knbWebCompat.loadUrl(loadCallback == null ? url : loadCallback.appendTo(url));
    }

    /**
     * Follows the next loads: a finished page tells callback that its main document and the
     * preload are done, a failed one hands its description to errorHandler.
     */
    public void load(final GlobalConfig callback, final Action1<String> errorHandler) {
        knbWebCompat.setOnWebViewClientListener(new OnWebClientListener() {
            private boolean failed;

            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                return false;
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                failed = false;
            }

            @Override
            public void onPageFinished(String url) {
                if (callback != null && !failed) {
                    callback.onMainDocumentLoad();
                    callback.onLoadSuccess();
                }
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {
                failed = true;
                if (errorHandler != null) {
                    errorHandler.call(errorCode + ":" + description);
                }
            }

            @Override
            public void onReceivedSslError(SslErrorHandler handler, SslError error) {
            }
        });
    }

    public KNBWebCompat getKnbWebCompat() {
        return knbWebCompat;
    }

    /**
     * Ends the page of this container for good: the web compat is destroyed and its view removed.
     */
    public void destroy() {
        knbWebCompat.onDestroy();
        removeAllViews();
    }

    /**
     * Null: this container is built with no UI manager of its own, so the page supplies one.
     */
    public TitansUIManager getUIManager() {
        return null;
    }

    /**
     * Null: this container is built with no title bar of its own, so the page supplies one.
     */
    public BaseTitleBar getTitleBar() {
        return null;
    }

    /**
     * What the host hands to every preload container: the common params added to each page it
     * loads, and the listeners of the host on the preload.
     */
    public static class LoadCallback {
        public final Map<String, String> commonParams = new HashMap<>();
        public final List<GlobalConfig> listeners = new ArrayList<>();

        /**
         * url with each common param that it does not carry yet.
         */
        public String appendTo(String url) {
            if (url == null || commonParams.isEmpty()) {
                return url;
            }
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            for (Map.Entry<String, String> entry : commonParams.entrySet()) {
                if (!uri.isHierarchical() || uri.getQueryParameter(entry.getKey()) == null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return builder.build().toString();
        }
    }
}
