package com.meituan.passport.utils;

import android.app.Activity;

import com.meituan.passport.bindphone.NavagateNode;

/**
 * Help of the phone binding pages. The help page itself is the host's
 * (PassportUIConfig.helpClickListener); without it the tap on the help menu is only reported.
 */
public final class BindPhoneNavigator {

    private BindPhoneNavigator() {
    }

    public static void openHelp(Activity activity, NavagateNode node, String loginTypeName) {
        LoadingHelper.getInstance().reportButtonClick(activity, loginTypeName,
                "帮助" + (node != null ? "-" + node.navigationLabel() : ""));
    }
}
