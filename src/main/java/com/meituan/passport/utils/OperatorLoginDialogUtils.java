package com.meituan.passport.utils;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.meituan.passport.api.OperatorLoginDialogProvider;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;
import java.util.Map;

/**
 * Shows the one-key operator login dialog through the registered dialog provider (service
 * "passport.operatorlogin.dialog"). params are the dialog's arguments: cate_page, type and,
 * where known, phone_no and operatorType.
 */
public final class OperatorLoginDialogUtils {

    private OperatorLoginDialogUtils() {
    }

    public static void showDialog(Activity activity, Map<String, String> params) {
        if (!(activity instanceof FragmentActivity)) {
            LogUtils3.log("OperatorLoginDialogUtils.showDialog", "not a FragmentActivity", String.valueOf(activity));
            return;
        }
        List services;
        try {
            services = ServiceLoader.getServices(OperatorLoginDialogProvider.class, "passport.operatorlogin.dialog");
        } catch (Exception e) {
            services = null;
        }
        if (CollectionUtils2.isEmpty(services) || services.get(0) == null) {
            LogUtils3.log("OperatorLoginDialogUtils.showDialog", "no dialog provider", "");
            return;
        }
        ((OperatorLoginDialogProvider) services.get(0)).showOperatorLoginDialog((FragmentActivity) activity, params);
    }
}
