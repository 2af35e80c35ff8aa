/*
 * Starts a third-party login flow from a fragment, broadcasts a phone-binding outcome, and matches
 * provider ids against two fixed names. The methods are static and independent and share only the
 * patch hook, which each one consults before its own body. startOauthLogin gets the provider's
 * intent from LoginHelper and its answer comes back to the fragment's onActivityResult under
 * request code 1, while setOauthResult answers through a broadcast carrying request code 11.
 */
package com.meituan.passport.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class OauthUtil {
    /**
     * Patch hook read by each method: when PatchProxy.isSupport reports a replacement for the
     * call, PatchProxy.accessDispatch runs it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4844018520548905795L);
    }

    public static void setOauthResult(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "08fe233207f7635faf6c675693d113fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "08fe233207f7635faf6c675693d113fe");
            return;
        }
        Intent intent = new Intent();
        intent.setAction("com.meituan.passport.action.oauth.msg.callback");
        // Receivers of this action get request code 11 and a result code of -1 on success or 0 on
        // cancel, the values of Activity.RESULT_OK and RESULT_CANCELED.
        intent.putExtra("key_result_request_code", 11);
        if (z) {
            intent.putExtra("key_result_code", -1);
            LogUtils3.log("OauthUtil.setOauthResult", "bind phone ok", "");
        } else {
            intent.putExtra("key_result_code", 0);
            LogUtils3.log("OauthUtil.setOauthResult", "bind phone cancel", "");
        }
        // The log line is written first, so without an application context the outcome is logged
        // but no broadcast is sent.
        Context context = ContextHolder.getContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    public static void startOauthLogin(Fragment fragment, String str, String str2) {
        Object[] objArr = {fragment, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2b313b786d422e0f0f7577692b4057e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2b313b786d422e0f0f7577692b4057e2");
        } else if (fragment != null && !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            Intent a = LoginHelper.getOauthIntent(str);
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                // A null intent from LoginHelper shows the error string formatted with the display
                // name instead of launching.
                if (a == null) {
                    ToastUtils2.make(activity, activity.getResources().getString(R.string.passport_index_wechat_error, str2)).show();
                } else {
                    // The host activity's mmpMultiTaskLogin extra is copied onto the launch intent
                    // only when present and non-empty.
                    if (!(activity.getIntent() == null || TextUtils.isEmpty(activity.getIntent().getStringExtra("mmpMultiTaskLogin")))) {
                        a.putExtra("mmpMultiTaskLogin", activity.getIntent().getStringExtra("mmpMultiTaskLogin"));
                    }
                    fragment.startActivityForResult(a, 1);
                }
                // Runs after either branch, so the loading indicator also appears after the error
                // toast; its text is the display name plus a fixed suffix.
                LoadingHelper.getInstance().show(activity, true, str2 + "登录");
            }
        }
    }

    public static boolean isWeixin(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e7a5a5412e2a5486410641f336891920", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e7a5a5412e2a5486410641f336891920")).booleanValue();
        }
        // The literal is the receiver, so a null id gives false instead of throwing.
        return "weixin".equals(str);
    }

    public static boolean isTencent(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1df3ac95f5cc7504c9808c3e848aaa54", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1df3ac95f5cc7504c9808c3e848aaa54")).booleanValue();
        }
        return "tencent".equals(str);
    }
}
