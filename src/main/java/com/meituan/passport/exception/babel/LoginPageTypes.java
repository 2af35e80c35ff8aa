/*
 * Maps a login type string to a page-type label for reporting. convertPageType tries
 * getTypeByScene, then getAccountRecommendType, then the device type, and falls back to "-999".
 * getPageTypeName tries only the scene check and the "login.type.not.sure" marker. Every lookup
 * reads RecommendHelper, DynamicLoginFragment or DeviceTypeUtils at call time.
 */
package com.meituan.passport.exception.babel;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.DynamicLoginFragment;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginPageTypes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8067224220521449945L);
    }

    public static String convertPageType(String loginType) {
        if(PatchProxy.isSupport(new Object[]{loginType},null,changeQuickRedirect,true,"6f69c187cf36c1951088cc8427565e5a", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{loginType},null,changeQuickRedirect,true,"6f69c187cf36c1951088cc8427565e5a");
        }
        // A lookup that throws is logged through LogUtils3 and produces the "-999" result.
        try {
            String loginTypeName = getTypeByScene(loginType);
            if (!TextUtils.isEmpty(loginTypeName)) {
                return loginTypeName;
            }
            loginTypeName = getAccountRecommendType();
            if (!TextUtils.isEmpty(loginTypeName)) {
                return loginTypeName;
            }
            // Device type 3 was already handled by getTypeByScene, and unlisted values reach
            // "-999". For example, "dynamic" with quick login off, no recommendation and device
            // type 1 gives "适老".
            int deviceType = DeviceTypeUtils.getDeviceType();
            if (deviceType == 0) {
                return "普通";
            }
            if(deviceType == 2) {
                return "外投";
            }
            if(deviceType == 1) {
                return "适老";
            }
        } catch (Exception e) {
            LogUtils3.log("convertLoginPageType", e.getMessage(), "");
        }
        return "-999";
    }

    private static String getTypeByScene(String loginType) {
        if(PatchProxy.isSupport(new Object[]{loginType},null,changeQuickRedirect,true,"d9a4461b47c35dc55b900b8e3d7b2ada", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{loginType},null,changeQuickRedirect,true,"d9a4461b47c35dc55b900b8e3d7b2ada");
        }
        // Order matters. Bridge types win even on device type 3, and the quick-login label needs
        // both the flag and the exact type "dynamic". An empty result tells callers to keep
        // looking.
        if (TextUtils.equals("wx_bridge", loginType) || TextUtils.equals("qq_bridge", loginType)) {
            return "三方登录桥";
        }
        if(TextUtils.equals("exchange_login", loginType)) {
            return "换登桥";
        }

        if(DeviceTypeUtils.getDeviceType() == 3) {
            return "弹窗";
        }

        if(DynamicLoginFragment.isQuickLogin() && TextUtils.equals("dynamic", loginType)) {
            return "快捷短信登录";
        }

        return "";
    }

    private static String getAccountRecommendType() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"81638f2482d94f11c35000259a7b1b77", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"81638f2482d94f11c35000259a7b1b77");
        }
        // canRecommend is checked first, so "多账号推荐" wins when both conditions hold.
        if (RecommendHelper.getInstance().canRecommend()) {
            return "多账号推荐";
        }
        if (RecommendHelper.getInstance().isRecommendMode()) {
            return "单账号推荐";
        }
        return "";
    }


    public static String getPageTypeName(String loginType) {
        if(PatchProxy.isSupport(new Object[]{loginType},null,changeQuickRedirect,true,"887462f8cbc639d233bf1df1415dcad4", 4611686018427387904L)){
            return (String)PatchProxy.accessDispatch(new Object[]{loginType},null,changeQuickRedirect,true,"887462f8cbc639d233bf1df1415dcad4");
        }
        // No try block and no recommendation or device fallback. For example, "password" on device
        // type 0 with no recommendation gives "-999" here but "普通" from convertPageType.
        String loginTypeName = getTypeByScene(loginType);
        if (!TextUtils.isEmpty(loginTypeName)) {
            return loginTypeName;
        }

        if(TextUtils.equals("login.type.not.sure", loginType)) {
            return "登录页面";
        }

        return "-999";
    }


}
