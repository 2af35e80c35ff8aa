package com.meituan.passport.api;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

/**
 * Service (key "passport.operatorlogin.dialog") for the one-key operator login dialog.
 */
public interface OperatorLoginDialogProvider {
    String getChinaMobileSecurityPhone();

    void showOperatorLoginDialog(FragmentActivity activity, Map<String, String> map);

    void hideOperatorLoginDialog(FragmentActivity activity);
}
