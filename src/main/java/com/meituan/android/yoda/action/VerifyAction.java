/*
 * Contract for one verification action: it builds a Fragment for a token, or for a token plus
 * subToken, or starts the flow itself inside a given activity container, and reports its name and
 * numeric verify type.
 */
package com.meituan.android.yoda.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.yoda.IYodaVerifyListener;
import com.meituan.android.yoda.config.verify.BusinessVerifyTimeoutHandler;
import com.meituan.android.yoda.interfaces.ValueCallback2;

/**
 * The sub variants take a subToken beside the token and, unlike the top-level variants, accept no
 * BusinessVerifyTimeoutHandler.
 */
public interface VerifyAction {

    Fragment createFragment(String token, IYodaVerifyListener yodaResultListener, ValueCallback2<Integer> dangerousFinishCallback, BusinessVerifyTimeoutHandler timeoutHandler, int requestCode);

    Fragment createSubFragment(String token, String subToken, IYodaVerifyListener yodaResultListener, ValueCallback2<Integer> dangerousFinishCallback, int requestCode);

    String getActionName();

    /**
     * Takes the host FragmentActivity and a containerId on top of the arguments createFragment
     * receives.
     */
    void startVerify(int requestCode, String token, FragmentActivity activity, int containerId, IYodaVerifyListener yodaResultListener, ValueCallback2<Integer> dangerousFinishCallback, BusinessVerifyTimeoutHandler timeoutHandler);

    void startSubVerify(int requestCode, String token, String subToken, FragmentActivity activity, int containerId, IYodaVerifyListener yodaResultListener, ValueCallback2<Integer> dangerousFinishCallback);

    int getVerifyType();
}
