/*
 * Implements the wmScanCode mini-program API. It checks that the host activity is usable, asks for
 * camera permission with the caller's sceneToken, and on grant launches a scanner through the
 * implicit action mmp.scan.code. The scan result arrives later in onActivityResult, which wraps
 * the qrCode extra in a WMMScanCodeResult. The IApiCallback given to onInvoke is carried through
 * the permission callback and the activity request until it is answered. Each failure answers with
 * code -1: a missing or finishing activity, a denied permission, a result code other than
 * RESULT_OK, or a null intent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.customapi;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.ApiFunction;
import com.meituan.mmp.main.ApiData;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.mmp.main.annotation.Required;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.ToastUtils2;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

@Keep
public class ScanCodeApi extends ApiFunction<ScanCodeApi.WMScanCodeParams, ScanCodeApi.WMMScanCodeResult> {
    /**
     * Handed to PatchProxy at the start of each method. When PatchProxy.isSupport accepts a call,
     * accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5314528425080370137L);
    }

    @Override
    public void onInvoke(String str, WMScanCodeParams wMScanCodeParams, IApiCallback iApiCallback) {
        Object[] objArr = {str, wMScanCodeParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6acb6d4d1beff0ea73446ac980341fe7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6acb6d4d1beff0ea73446ac980341fe7");
            return;
        }
        // Records the call under the name wmScanCode before any work, so even calls that later
        // fail are counted.
        PerfReportBridgeUtil.reportApiCall(PerfReportBridgeUtil.ContainerType.MMP_TYPE, "wmScanCode");
        // getActivity may return null here. startScanCodeActivity checks for that and fails the
        // callback instead of throwing.
        startScanCodeActivity(getActivity(), wMScanCodeParams, iApiCallback);
    }

    @Override // com.meituan.mmp.lib.api.ApiFunction
    public void onActivityResult(int i, Intent intent, IApiCallback iApiCallback) {
        Object[] objArr = {new Integer(i), intent, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "576d4804e405e7970b5e3f52871f25c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "576d4804e405e7970b5e3f52871f25c5");
            return;
        }
        super.onActivityResult(i, intent, iApiCallback);
        // -1 is Activity.RESULT_OK. A cancel (0), any other code, or a missing intent fails with
        // the message "null".
        if (i != -1 || intent == null) {
            returnFail(-1, "null", iApiCallback);
            return;
        }
        // getStringExtra returns null when the scanner set no qrCode extra, so a success can carry
        // a null value.
        returnSuccess(new WMMScanCodeResult(intent.getStringExtra("qrCode")), iApiCallback);
    }

    private void startScanCodeActivity(final Activity activity, final WMScanCodeParams wMScanCodeParams, final IApiCallback iApiCallback) {
        Object[] objArr = {activity, wMScanCodeParams, iApiCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e287c7ba8bca0774e4b4614f63aae715", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e287c7ba8bca0774e4b4614f63aae715");
        } else if (activity == null || activity.isFinishing()) {
            returnFail(-1, "activity is null or finishing", iApiCallback);
        } else {
            // wMScanCodeParams is dereferenced here and in the callback below. Its sceneToken is
            // passed both to the permission check and to the scanner intent.
            PermissionChecker2.requestPermission(activity, "Camera", wMScanCodeParams.sceneToken, new PermissionCallback() {

                @Override // meituan.permission.PermissionCallback
                public final void onResult(boolean granted, int i) {
                    if (granted) {
                        Intent intent = new Intent();
                        // Implicit action, so whichever activity is registered for mmp.scan.code
                        // receives the request along with the sceneToken extra.
                        intent.setAction("mmp.scan.code");
                        intent.putExtra("sceneToken", wMScanCodeParams.sceneToken);
                        // The scanner's reply comes back through onActivityResult with this same
                        // callback.
                        ScanCodeApi.this.startActivityForResult(intent, iApiCallback);
                        return;
                    }
                    // Tells the user that camera permission must be turned on before the call
                    // fails.
                    ToastUtils2.showToast("相机权限必须开通，才可以正常使用相机");
                    ScanCodeApi.this.returnFail(-1, "permission denied", iApiCallback);
                }
            });
        }
    }

    protected static class WMScanCodeParams implements ApiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Required
        public String sceneToken;

        public WMScanCodeParams() {
        }
    }

    /**
     * Reply of wmScanCode. value holds the scanned text and may be null.
     */
    protected static class WMMScanCodeResult implements ApiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String value;

        public WMMScanCodeResult(String str) {
            this.value = str;
        }
    }
}
