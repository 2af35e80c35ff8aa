/*
 * Default verification callbacks report account and mobile-number checks. On success or failure,
 * each toasts a fixed Chinese message on the given activity, without finishing it or reading the
 * User or Throwable passed in. onSetBehaviorMark stores an integer behaviour code in an Intent's
 * extras, so the activity that the intent starts can read it back. Every method first asks
 * PatchProxy, through the static changeQuickRedirect, whether a patch takes over the call; only
 * when none does is the local body run. Unlike the sign-up hook, nothing here closes the activity.
 */
package com.meituan.epassport.plugins.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.b;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EpassportVerifyUserHook {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c350e61cb833e8366097a8010761a3e5");
    }

    public void onAccountVerifySuccess(FragmentActivity mActivity, User user) {
        ChangeQuickRedirect changeQuickRedirect = EpassportVerifyUserHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {mActivity, user}, this, changeQuickRedirect, false,
                "a5f647a46c5e8406f7c4be87589bb5da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {mActivity, user}, this, changeQuickRedirect, false,
                    "a5f647a46c5e8406f7c4be87589bb5da");
        } else {
            // The message says the account check passed; it is a literal rather than a string
            // resource, so it is not localized like the sign-up messages.
            ToastUtil.show(mActivity, "账号验证成功");
        }
    }

    public void onAccountVerifyFailure(FragmentActivity mActivity, Throwable e) {
        ChangeQuickRedirect changeQuickRedirect = EpassportVerifyUserHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {mActivity, e}, this, changeQuickRedirect, false,
                "c0bae51fc26aca4d3c50bf11c505f150", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {mActivity, e}, this, changeQuickRedirect, false,
                    "c0bae51fc26aca4d3c50bf11c505f150");
        } else {
            // Failure only informs the user; the Throwable's details are neither shown nor logged.
            ToastUtil.show(mActivity, "账号验证失败");
        }
    }

    public void onMobileVerifySuccess(FragmentActivity mActivity, User user) {
        ChangeQuickRedirect changeQuickRedirect = EpassportVerifyUserHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {mActivity, user}, this, changeQuickRedirect, false,
                "c6b8f5d2753b3e608bea0f2b06bfd0d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {mActivity, user}, this, changeQuickRedirect, false,
                    "c6b8f5d2753b3e608bea0f2b06bfd0d5");
        } else {
            // Mobile-number counterpart of the account success case, with its own literal message.
            ToastUtil.show(mActivity, "手机号验证成功");
        }
    }

    public void onMobileVerifyFailure(FragmentActivity mActivity, Throwable e) {
        ChangeQuickRedirect changeQuickRedirect = EpassportVerifyUserHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {mActivity, e}, this, changeQuickRedirect, false,
                "54e1407e18019a33d67286314f3cf023", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {mActivity, e}, this, changeQuickRedirect, false, "54e1407e18019a33d67286314f3cf023");
        } else {
            // As with account failure, the activity stays open and the error is discarded.
            ToastUtil.show(mActivity, "手机号验证失败");
        }
    }


    /**
     * The int behaviorMark is boxed into the Object array given to PatchProxy, so a patch receives
     * it as an Integer.
     */
    public void onSetBehaviorMark(Intent intent, int behaviorMark) {
        ChangeQuickRedirect changeQuickRedirect = EpassportVerifyUserHook.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[] {intent, behaviorMark}, this, changeQuickRedirect, false,
                "a291ba9b6ca1a3a69062979c87c27dba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] {intent, behaviorMark}, this, changeQuickRedirect, false,
                    "a291ba9b6ca1a3a69062979c87c27dba");
        } else {
            // 通过intent传递行为
            Bundle bundle = new Bundle();
            // Stored under the key "Behavior"; the receiving side must read the same key, e.g.
            // with getIntExtra("Behavior", default).
            bundle.putInt("Behavior", behaviorMark);
            // putExtras adds the bundle's entries to any extras already on the intent, so other
            // extras survive and an earlier "Behavior" value is replaced.
            intent.putExtras(bundle);
        }
    }
}
