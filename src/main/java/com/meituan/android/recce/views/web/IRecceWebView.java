package com.meituan.android.recce.views.web;

/**
 * The web view a Recce page embeds: the url to load, scrolling, and the load-end and error
 * callbacks.
 */
public interface IRecceWebView {
    void setUrl(String url);

    void setScrollEnabled(boolean scrollEnabled);

    void setOnError(OnErrorCallback onErrorCallback);

    void setOnLoadEnd(OnLoadEndCallback onLoadEndCallback);

    interface OnErrorCallback {
        void onError(String errorMessage);
    }

    interface OnLoadEndCallback {
        void onLoadEnd();
    }
}
