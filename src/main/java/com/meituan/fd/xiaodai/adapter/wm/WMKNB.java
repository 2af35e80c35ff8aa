package com.meituan.fd.xiaodai.adapter.wm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.meituan.fd.xiaodai.adapter.IKNB;
import com.meituan.fd.xiaodai.adapter.wm.ui.KNBFragment;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

/**
 * IKNB over the app's KNB web container: one KNBFragment at a time, created for the screen that
 * shows it and dropped when that screen is destroyed.
 */
public class WMKNB implements IKNB {

    private KNBFragment fragment;
    private Activity activity;

    @Override
    public Fragment createFragment(FragmentActivity activity, Bundle params) {
        this.activity = activity;
        fragment = new KNBFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    public void setCallBack(final CallBack callBack) {
        if (fragment == null) {
            return;
        }
        fragment.setOnWebViewClientListener(callBack == null ? null : new OnWebClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(String url) {
                return callBack.shouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                callBack.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(String url) {
                callBack.onPageFinished(url);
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
     * The KNB container does not expose its web view's id here, so no view is found by it.
     */
    @Override
    public int webviewId() {
        return View.NO_ID;
    }

    @Override
    public void loadUrl(String url) {
        if (fragment != null) {
            fragment.loadUrl(url);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            fragment = null;
        }
    }

    /**
     * The page goes back first; when it cannot, the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Results go on to the fragment through the screen, so none is consumed here.
     */
    @Override
    public boolean onInterceptActivityResutl(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
