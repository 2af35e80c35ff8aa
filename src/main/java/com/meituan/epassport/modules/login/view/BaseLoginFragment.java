/*
 * Shared base for login screens: it reports login outcomes to the callback registered in
 * AccountGlobal and handles the forced password change after a weak-password login.
 * redirectToChangePwd records which flow triggered the change and starts ChangePwdActivity for a
 * result. onActivityResult later reads that recorded behavior to decide whether to report login
 * success, account verification success or account-add success, each with the user stored by
 * BizPersistUtil. When no global login callback is registered, success and failure both fall back
 * to the same error toast.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;

import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.dialog.FindAccountChoiceDialog;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.reset.password.ChangePwdActivity;
import com.meituan.epassport.network.errorhanding.BizExceptionHandler;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseLoginFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code for the change-password screen; redirectToChangePwd and onActivityResult both
     * use the literal 1000, so all three must change together.
     */
    private static final int REQUEST_WEAK_PASSWORD = 1000;
    protected EPassportSDK.LoginBtnClickListener mLoginBtnClickListener;
    /**
     * Flow that started the password change: 0 is ordinary login and the default, 1 is user
     * verification, 2 is account add; any other value makes a successful change report nothing.
     */
    private int mBehavior;

    static {
        b.a("f01d89e51974df8c5f0b904b43e01529");
    }

    public BaseLoginFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c192694e216e45b7352980c962411f62", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c192694e216e45b7352980c962411f62");
            return;
        }
        this.mBehavior = 0;
    }

    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        this.mLoginBtnClickListener = loginBtnClickListener;
    }

    public void loginSuccess(User user) {
        Object[] args = {user};
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "733780b522e80160b498dfbe061f3828", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "733780b522e80160b498dfbe061f3828");
            return;
        }
        // With no registered callback the user sees the "login failed, please try again later"
        // toast and the User is dropped.
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(getActivity(), user);
        } else {
            ToastUtil.show(getActivity(), "登录失败,请稍后重试");
        }
    }

    public void loginFailure(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "183409a98169f42f78381dcf99d276db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "183409a98169f42f78381dcf99d276db");
            return;
        }
        EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
        if (loginCallback != null) {
            // The raw throwable is first mapped by BizExceptionHandler, so the callback receives
            // the handled form rather than the original exception.
            loginCallback.onLoginFailure(getActivity(), BizExceptionHandler.handleException(throwable));
        } else {
            ToastUtil.show(getActivity(), "登录失败,请稍后重试");
        }
    }

    public void redirectToChangePwd(int behavior) {
        Object[] args = {Integer.valueOf(behavior)};
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cbfa6ad8d7099bb8770522c907c0d22a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cbfa6ad8d7099bb8770522c907c0d22a");
            return;
        }
        // Must be stored before the activity starts, because onActivityResult has no other way to
        // know which flow asked for the change; a second call before the result arrives overwrites
        // it.
        this.mBehavior = behavior;
        Intent intent = new Intent(getContext(), ChangePwdActivity.class);
        // Tells the change-password screen that it was opened because of a weak password.
        intent.putExtra("from_weak_pw", true);
        startActivityForResult(intent, 1000);
    }

    public void forgetAccOrPwd() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d240c9d78949bc1e6694837b8fb68821", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d240c9d78949bc1e6694837b8fb68821");
            return;
        }
        FindAccountChoiceDialog.showDialog(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] args = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent};
        ChangeQuickRedirect changeQuickRedirect = BaseLoginFragment.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d696c81e1fe9759914a906a8cb6478c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d696c81e1fe9759914a906a8cb6478c3");
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with no data Intent is ignored even if it is successful; only request 1000 with
        // resultCode -1, which is Activity.RESULT_OK, continues.
        if (intent != null) {
            if (requestCode == 1000 && resultCode == -1) {
                if (this.mBehavior == 0) {
                    // Resets the stored weak-password marker to 0 before the success callback
                    // reads the persisted user.
                    BizPersistUtil.changeIsWeakPassword(getContext(), 0);
                    EPassportSDK.ILoginCallback loginCallback = AccountGlobal.INSTANCE.getLoginCallback();
                    if (loginCallback != null) {
                        loginCallback.onLoginSuccess(getActivity(), BizPersistUtil.getUser(getContext()));
                    } else {
                        ToastUtil.show(getActivity(), "登录失败,请稍后重试");
                    }
                } else if (this.mBehavior == 1) {
                    // The verify and account-add flows report through plugin hooks instead of the
                    // login callback, and they skip the weak-password reset done for behavior 0.
                    EpassportPlugins.getInstance().getEpassportVerifyUserHook().onAccountVerifySuccess(getActivity(), BizPersistUtil.getUser(getContext()));
                } else if (this.mBehavior == 2) {
                    EpassportPlugins.getInstance().getEpassportAccountaddHook().onSuccess(getActivity(), BizPersistUtil.getUser(getContext()));
                }
            }
        }
    }
}
