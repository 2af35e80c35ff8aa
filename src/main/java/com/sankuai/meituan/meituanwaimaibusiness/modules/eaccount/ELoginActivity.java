/*
 * Shows the account login screen on top of the SDK's login activity and hands users from
 * successful logins and sign-ups to a shared LoginPresenter2. On each start it creates that
 * presenter and sends a verify request; a response flag can send the user to the other login
 * screen and close this one. A device check leaves the screen with the bound phone number and
 * returns through onActivityResult, which passes the LoginInfo stored earlier to the presenter, so
 * goCheckDevices must run first. The presenter sits in a static field so the static callback
 * classes can reach it; onDestroy clears it and cancels requests under this activity's network
 * tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.view.LoginActivity;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.ELogonVerifyRequestBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.ELogonVerifyResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.mtnetwork.MTNetwork;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

/**
 * E账户登录主界面
 */
public class ELoginActivity extends LoginActivity implements LoginContract2.LoginView {

    /**
     * Log tag, public so the anonymous verify callback can log under the same name.
     */
    public static final String TAG = "ELoginActivity";
    /**
     * Read by PatchProxy.isSupport at the top of each method; when that reports a replacement, the
     * arguments go to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until goCheckDevices accepts a LoginInfo with a non-empty bindPhone; read back in
     * onActivityResult for result code 1002.
     */
    private LoginInfo mLoginInfo;
    /**
     * Created lazily by showProgressBar and reused on later calls.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Static so LoginCallback and SignUpCallback, which hold no activity reference, can reach it;
     * replaced on every onStart and set to null in onDestroy.
     */
    public static LoginPresenter2 mLoginPresenter;
    /**
     * Installed as the right-hand click listener in onCreate; a click records an event and starts
     * the SDK sign-up flow.
     */
    public View.OnClickListener listener;

    /**
     * The click listener is built only on the non-forwarded path.
     */
    public ELoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "471f996122ad72b1e675dca68cbe72ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "471f996122ad72b1e675dca68cbe72ae", new Class[0], Void.TYPE);
        } else {
            this.listener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0568e7e2562e9d2612d400f6b7d227d4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0568e7e2562e9d2612d400f6b7d227d4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The click is recorded before the sign-up flow starts, so it is counted even
                    // if sign-up never completes.
                    EventTracker.trackEvent("30000270", "click_register_openpoi_button", "click", new String[0]);
                    // SignUpCallback is static, so it reaches the presenter through the static
                    // field rather than through this activity.
                    EPassportSDK.getInstance().signUp(ELoginActivity.this, new SignUpCallback());
                }
            };
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "686c91bbed63140f82df499f973597e1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "686c91bbed63140f82df499f973597e1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // super.onCreate sits inside the try as well, so any exception from it or from the steps
        // below is only logged and the activity keeps whatever state it had reached.
        try {
            super.onCreate(savedInstanceState);
            // For an already logged-in user the main screen opens and this one finishes; with no
            // return here, the click listener is still installed afterwards.
            if (UserCenter.checkLogin()) {
                AppLogger.log(TAG, "User logined,finish ELoginActivity and goto MainActivity");
                PageController.gotoMainActivity(this);
                EventTracker.trackEvent("70000010", "go_login_as_launcher", "", "", "");
                finish();
            }
            setRightClickListener(this.listener);
        } catch (Exception e) {
            AppLogger.log(TAG, e);
        }
    }

    /**
     * The tag comes from ObjectIdentity for this activity; it labels the verify request and the
     * presenter's work, and onDestroy cancels by it.
     */
    private String getNetworkTag() {
        Exist.b(Exist.a() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6a8f620fb5b23cc485fe7309ae15426", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6a8f620fb5b23cc485fe7309ae15426", new Class[0], String.class) : ObjectIdentity.getNetworkTag(this);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89e61f06870a486646af2e98254765d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89e61f06870a486646af2e98254765d6", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // A fresh presenter on every start means a screen that is stopped and started again
        // replaces the one callbacks were using.
        mLoginPresenter = new LoginPresenter2(this, this, getNetworkTag());
        // Only onSuccess is overridden, so whatever arrives through other callback paths does
        // nothing on this screen.
        new ELogonVerifyRequestBuilder(getNetworkTag()).setDataCallBack(new DataCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(Object o) {
                Exist.b(Exist.a() ? 1 : 0);
                ELogonVerifyResponse response = (ELogonVerifyResponse) o;
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "acd03b544742053a463c8bfd0ac9bdfa", 4611686018427387904L, new Class[]{ELogonVerifyResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "acd03b544742053a463c8bfd0ac9bdfa", new Class[]{ELogonVerifyResponse.class}, Void.TYPE);
                    return;
                }
                AppLogger.warn(ELoginActivity.TAG, "Login downDegree logon verify response!!");
                // Only epassDown equal to 1 triggers the switch; a null response, null data or any
                // other value, for example 0, keeps this screen.
                if (response == null || response.data == null || response.data.epassDown != 1) {
                    return;
                }
                AppLogger.warn(ELoginActivity.TAG, "Login downDegree goto origin loginActivity!");
                Intent intent = new Intent();
                // The fully qualified name picks the login screen in the main module, not the SDK
                // LoginActivity this class extends.
                intent.setClass(ELoginActivity.this, com.sankuai.meituan.meituanwaimaibusiness.modules.main.LoginActivity.class);
                ELoginActivity.this.startActivity(intent);
                // Finishing here removes this screen from the back stack, so back does not return
                // to it.
                ELoginActivity.this.finish();
            }
        }).build().submit();
    }

    @Override
    public void showCaptcha() {
    }

    /**
     * A null loginInfo is ignored without feedback; an empty bindPhone shows a toast and leaves
     * mLoginInfo unchanged.
     */
    @Override
    public void goCheckDevices(LoginInfo loginInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{loginInfo}, this, changeQuickRedirect, false, "e9d14819391159d46a5e2b3409261c3c", 4611686018427387904L, new Class[]{LoginInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loginInfo}, this, changeQuickRedirect, false, "e9d14819391159d46a5e2b3409261c3c", new Class[]{LoginInfo.class}, Void.TYPE);
        } else if (loginInfo != null) {
            if (StringUtils.isEmpty(loginInfo.bindPhone)) {
                ToastUtils.showToast(this, "手机号为空");
                return;
            }
            // Stored before leaving so onActivityResult can give the same object to the presenter
            // when the check returns.
            this.mLoginInfo = loginInfo;
            PageController.gotoCheckDevicesActivity(this, loginInfo.bindPhone);
        }
    }

    @Override
    public void showProgressBar(String hintMsg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hintMsg}, this, changeQuickRedirect, false, "7239dad49a29c952e5efb40374956099", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hintMsg}, this, changeQuickRedirect, false, "7239dad49a29c952e5efb40374956099", new Class[]{String.class}, Void.TYPE);
        } else if (isFinishing()) {
        } else {
            // The dialog is built once; the message is set on every call.
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                // Touches outside the dialog do not close it, but the back key still can because
                // it stays cancelable.
                this.mProgressDialog.setCanceledOnTouchOutside(false);
                this.mProgressDialog.setCancelable(true);
            }
            this.mProgressDialog.setMessage(hintMsg);
            this.mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7593e69220e616bc9c9420ecc01b3bc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7593e69220e616bc9c9420ecc01b3bc7", new Class[0], Void.TYPE);
            return;
        }
        // With no dialog yet built, nothing happens; any exception from dismiss is logged and not
        // rethrown, so onDestroy can call this unconditionally.
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            AppLogger.log(TAG, "hide progressbar exception!");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "0656ce5cba2af969c10da0bac8b99842", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "0656ce5cba2af969c10da0bac8b99842", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // Only logs after the superclass handles the intent; the new intent is not read here.
        super.onNewIntent(intent);
        AppLogger.log("Activity onNewIntent, activity: " + this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "b22e207c1cd3f6202be2c19d30182957", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "b22e207c1cd3f6202be2c19d30182957", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The superclass saves its state first; this method adds nothing to the bundle.
        super.onSaveInstanceState(outState);
        AppLogger.log("Activity onSaveInstanceState, activity: " + this);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "cfa1ff5d67dd3a9fb2ed780818407060", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), intent}, this, changeQuickRedirect, false, "cfa1ff5d67dd3a9fb2ed780818407060", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Only the result code (second argument) is checked; the request code and returned intent
        // are ignored, so any screen returning 1002 triggers the presenter, while other codes such
        // as a cancel do nothing.
        switch (i2) {
            case 1002:
                mLoginPresenter.onLoginInfoResult(this.mLoginInfo);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed610dd7b7a9075531a259cd4fa79578", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed610dd7b7a9075531a259cd4fa79578", new Class[0], Void.TYPE);
            return;
        }
        // The dialog is dismissed before the superclass tears the activity down.
        hideProgressBar();
        super.onDestroy();
        // Cleared so the static field stops pointing at this activity's presenter once the screen
        // is gone.
        mLoginPresenter = null;
        // Outstanding requests under this activity's tag, including the verify request from
        // onStart, are cancelled so their callbacks do not run against a destroyed screen.
        MTNetwork.getInstance().cancelAll(getNetworkTag());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, "1e5bdc7a82dbbed3af1799445051b239", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, "1e5bdc7a82dbbed3af1799445051b239", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Any exception raised while dispatching a touch is caught here.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // Only rethrow in debug builds; otherwise swallow the touch failure
            if (AppContext.isDebug()) {
                throw e;
            }
            // Returning false reports the event as not consumed.
            return false;
        }
    }

    /**
     * Gives a logged-in user from the SDK to the presenter; needs onStart to have set
     * mLoginPresenter, and a login failure is only logged.
     */
    public static final class LoginCallback implements EPassportSDK.ILoginCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoginCallback() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "14a63868dedda2c19edcb0ac32b8c8d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "14a63868dedda2c19edcb0ac32b8c8d1", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final void onLoginSuccess(FragmentActivity fragmentActivity, User user) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{fragmentActivity, user}, this, changeQuickRedirect, false, "75db10ff47c8a6310e5bc18fa9a12071", 4611686018427387904L, new Class[]{FragmentActivity.class, User.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentActivity, user}, this, changeQuickRedirect, false, "75db10ff47c8a6310e5bc18fa9a12071", new Class[]{FragmentActivity.class, User.class}, Void.TYPE);
                return;
            }
            AppLogger.log("ELogin epassport callback success!");
            // Goes through the static presenter field, so whichever presenter the most recent
            // onStart created receives the user.
            ELoginActivity.mLoginPresenter.onUserLoggedIn(user);
        }

        @Override
        public final void onLoginFailure(FragmentActivity fragmentActivity, BizApiException bizApiException) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{fragmentActivity, bizApiException}, this, changeQuickRedirect, false, "8f95c2b8a141b6fd9eefbd79af9d9e43", 4611686018427387904L, new Class[]{FragmentActivity.class, BizApiException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentActivity, bizApiException}, this, changeQuickRedirect, false, "8f95c2b8a141b6fd9eefbd79af9d9e43", new Class[]{FragmentActivity.class, BizApiException.class}, Void.TYPE);
            } else {
                AppLogger.log("ELogin epassport callback failure!");
            }
        }
    }

    /**
     * Records a sign-up, gives the new user to the presenter like a login, and closes the activity
     * the SDK passes to the callback.
     */
    public static final class SignUpCallback implements EPassportSDK.ISignUpCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SignUpCallback() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72261764ad193b4b489db06c0819e30c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72261764ad193b4b489db06c0819e30c", new Class[0], Void.TYPE);
            }
        }

        @Override
        public final void onSignUpSuccess(FragmentActivity fragmentActivity, User user) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{fragmentActivity, user}, this, changeQuickRedirect, false, "5cbe191d061fc1bc29c6a209021a1ff0", 4611686018427387904L, new Class[]{FragmentActivity.class, User.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragmentActivity, user}, this, changeQuickRedirect, false, "5cbe191d061fc1bc29c6a209021a1ff0", new Class[]{FragmentActivity.class, User.class}, Void.TYPE);
                return;
            }
            // The success event is recorded before the presenter runs, so it is logged even if the
            // presenter then throws.
            EventTracker.trackEvent("30000271", "register_openpoi_succuss", "submit", new String[0]);
            ELoginActivity.mLoginPresenter.onUserLoggedIn(user);
            // Finishes the activity supplied by the SDK, not this login screen.
            fragmentActivity.finish();
        }

        @Override
        public final void onSignUpFailure(FragmentActivity fragmentActivity, Throwable th) {
        }
    }
}
