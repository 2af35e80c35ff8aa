package com.meituan.fd.xiaodai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * The host app's web container as the loan SDK uses it (implemented by WMKNB): the web fragment a
 * screen shows, page callbacks, loading a URL and forwarding back presses and results.
 */
public interface IKNB {

    Fragment createFragment(FragmentActivity activity, Bundle params);

    void setCallBack(CallBack callBack);

    /**
     * Id of the web view inside the fragment's layout.
     */
    int webviewId();

    void loadUrl(String url);

    void onDestroy(Activity activity);

    void onBackPressed();

    /**
     * True when the web container consumed the result itself.
     */
    boolean onInterceptActivityResutl(int requestCode, int resultCode, Intent data);

    /**
     * Page events of the web container.
     */
    interface CallBack {

        boolean shouldOverrideUrlLoading(String url);

        void onPageFinished(String url);

        void onPageStarted(String url, Bitmap bitmap);
    }
}
