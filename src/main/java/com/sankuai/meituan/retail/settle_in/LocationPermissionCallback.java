/*
 * Replies to the Flutter location call once a permission request finishes, always with a JSON
 * CurrentLocationBean whose resultCode is set to 0.
 */
package com.sankuai.meituan.retail.settle_in;

import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.settle_in.model.CurrentLocationBean;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.utils.ToastUtils2;

import io.flutter.plugin.common.MethodChannel;

/**
 * 定位权限申请后，下一步的处理逻辑
 */
class LocationPermissionCallback implements PermissionResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MethodChannel.Result result;

    LocationPermissionCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onResult(String scope, int code) {

        // A negative code only adds a toast asking the user to grant location; the reply below is
        // the same for every code.
        if (code < 0) {
            ToastUtils2.showToast("定位权限未开启，请在系统中授权app使用定位权限");
        }
        CurrentLocationBean bean = new CurrentLocationBean();
        bean.resultCode = 0;
        result.success(GsonProvider2.getGson().toJson(bean));
    }
}
