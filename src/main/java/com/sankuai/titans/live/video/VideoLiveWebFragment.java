/*
 * Loads a URL handed over at creation and reports later page starts to an optional reload
 * listener. newInstance puts the URL into the argument bundle, and onViewCreated reads it back,
 * loads it and installs a web client listener. That listener keeps the first started page's URL in
 * mLoadUrl and calls mReloadListener on every later page start.
 */
package com.sankuai.titans.live.video;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.knb.KNBWebFragment;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class VideoLiveWebFragment extends KNBWebFragment {
    static {
        Paladin.record(8950036625689259823L);
    }

    public static final String KEY_URL = "KEY_URL";

    /**
     * Stays empty until the first page start, which is what marks the initial load as seen.
     */
    public String mLoadUrl = "";

    public ReloadListener mReloadListener = null;

    public static VideoLiveWebFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        VideoLiveWebFragment fragment = new VideoLiveWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment built without newInstance has no arguments and loads nothing, but the
        // listener below is still installed.
        if (getArguments() != null) {
            String url = getArguments().getString(KEY_URL);
            getWebHandler().loadUrl(url);
        }
        knbWebCompat.setOnWebViewClientListener(new OnWebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                // Returns false for every URL, so this listener intercepts none of them.
                return false;
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                // The first page start is the initial load; any later one is a reload
                if (TextUtils.isEmpty(mLoadUrl)) {
                    mLoadUrl = url;
                } else {
                    // Any later page start counts, including navigation to a different URL, not
                    // only a reload of the same one.
                    if (mReloadListener != null) {
                        mReloadListener.onReload();
                    }
                }
            }

            @Override
            public void onPageFinished(String url) {

            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(SslErrorHandler handler, SslError error) {

            }
        });
    }

    /**
     * Returns this so it can be chained, as in newInstance(url).setReloadListener(listener).
     */
    public VideoLiveWebFragment setReloadListener(ReloadListener reloadListener) {
        mReloadListener = reloadListener;
        return this;
    }

    public interface ReloadListener {
        void onReload();
    }
}
