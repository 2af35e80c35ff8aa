package com.meituan.android.yoda.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;

/**
 * Starts the further verification that the service asks for before it does what a page asked
 * (e.g. before it sends a code); its result goes to the listener.
 */
public final class YodaVerifyHelper {

    private final FragmentActivity activity;
    private final YodaResponseListener listener;

    public YodaVerifyHelper(FragmentActivity activity, YodaResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void start(String requestCode) {
        YodaConfirm.getInstance(activity, listener).startConfirm(requestCode);
    }

    public void startVerify(String requestCode) {
        start(requestCode);
    }
}
