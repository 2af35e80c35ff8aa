/*
 * Runs a business login for a switched account, then closes; if the login did not succeed, the
 * user is sent to the custom login page. onCreate builds a LoginPresenter with this activity as
 * its view and requests a captcha with the persisted token. The callback's onConfirm records
 * success and onCancel finishes. The overridden finish() runs its logic at most once; without
 * success it clears the MSI state and the stored account and opens the login page before really
 * finishing. mLoginSuccess must be set before finish() is called for the plain exit to be taken,
 * and intents started from here that target a MainActivity get their flags replaced.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.bizaccount.BizAccountImpl;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

public class SwitchAccountTransitActivity extends AppCompatActivity implements LoginContract.LoginPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "SwitchAccountTransit";
    public LoginPresenter mLoginPresenter;
    public ProgressDialog mProgressDialog;
    /**
     * Set by onConfirm or by an OK result for request 1018. finish() reads it to choose between
     * closing directly and redirecting to the login page.
     */
    public boolean mLoginSuccess = false;
    /**
     * Makes finish() act only once, even when callbacks, onResume, onActivityResult and the error
     * paths all call it.
     */
    public boolean mFinishCalled = false;

    @Override
    public void showCaptcha() {
    }

    static {
        Paladin.record(-3811345957253774901L);
    }

    public static void start(Context context) {
        AppLogger.logInfo(TAG, "[AccountFlow][Switch] SwitchAccountTransitActivity.start()");
        Intent intent = new Intent(context, SwitchAccountTransitActivity.class);
        // NEW_TASK is needed because the given context may not be an activity, and starting an
        // activity from a non-activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The theme is set before super.onCreate so that it applies to the window being created.
        setTheme(R.style.AppTheme_Translucent_NoTitle);
        super.onCreate(bundle);
        AppLogger.logInfo(TAG, "[AccountFlow][Switch] onCreate");
        // The identity passed here is released in onDestroy.
        this.mLoginPresenter = new LoginPresenter(this, this, ObjectIdentity.identityOf(this));
        String token = EPassportPersistUtil.getToken();
        AppLogger.logInfo(TAG, "[AccountFlow][Switch] starting eLogin with new bsid");
        this.mLoginPresenter.requestCaptcha(token, 0, new LoginCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onConfirm() {
                AppLogger.logInfo(SwitchAccountTransitActivity.TAG, "[AccountFlow][Switch] business login success");
                // Success is recorded before the deferred finish, so finish() takes the plain path
                // instead of redirecting to login.
                SwitchAccountTransitActivity.this.mLoginSuccess = true;
                // Posting to the main looper defers the finish until the callback has returned.
                // The check skips it if the activity is already finishing or destroyed.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public final void run() {
                        if (!SwitchAccountTransitActivity.this.isFinishing() && !SwitchAccountTransitActivity.this.isDestroyed()) {
                            AppLogger.logInfo(SwitchAccountTransitActivity.TAG, "[AccountFlow][Switch] delayed finish after success");
                            SwitchAccountTransitActivity.this.finish();
                        }
                    }
                });
            }

            @Override
            public final void onCancel() {
                AppLogger.logInfo(SwitchAccountTransitActivity.TAG, "[AccountFlow][Switch] business login failed, finish");
                // mLoginSuccess is still false here, so this finish() clears the state and opens
                // the login page.
                SwitchAccountTransitActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        AppLogger.logInfo(TAG, "[AccountFlow][Switch] finish() called, mLoginSuccess=" + this.mLoginSuccess + ", mFinishCalled=" + this.mFinishCalled);
        if (this.mFinishCalled) {
            return;
        }
        this.mFinishCalled = true;
        if (!this.mLoginSuccess) {
            AppLogger.logInfo(TAG, "[AccountFlow][Switch] finish: login not success, redirect to login");
            BizAccountImpl.MsiCallbackHolder.clearMsiState();
            navigateToLogin();
            // Finish only after the login page has been started
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    // super.finish() is called directly, because this.finish() would return early
                    // now that mFinishCalled is set.
                    if (!SwitchAccountTransitActivity.this.isDestroyed()) {
                        SwitchAccountTransitActivity.super.finish();
                    }
                }
            });
            return;
        }
        super.finish();
    }

    private void navigateToLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "719d139b3704ef116ad546cd52905e2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "719d139b3704ef116ad546cd52905e2c");
            return;
        }
        AppLogger.logInfo(TAG, "[AccountFlow][Switch] navigateToLogin: clearAccount + jump to login page");
        // The stored account is cleared before the login page starts. The login page's intent also
        // passes through the startActivity override below.
        EPassportPersistUtil.clearAccount();
        WMECustomLoginActivity.startActivity(this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the presenter's verifying flag is still set when the screen resumes, no callback
        // closed it, so it closes here; without success that means the login-page redirect.
        if (this.mLoginPresenter != null && this.mLoginPresenter.verifying) {
            AppLogger.logInfo(TAG, "onResume: returned from bind phone without callback, finish");
            finish();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // The PrivacyAspect calls bracket all result handling. An early return added between them
        // would skip afterActivityResult.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(i, i2, intent);
        // Only request code 1018 is handled. RESULT_OK (-1) counts as a successful login, and any
        // other result finishes through the redirect path.
        if (i == 1018) {
            if (i2 == -1) {
                this.mLoginSuccess = true;
                finish();
            } else {
                AppLogger.logInfo(TAG, "onActivityResult: POI choose cancelled, finish");
                finish();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the identity registered with the presenter in onCreate.
        ObjectIdentity.release(ObjectIdentity.identityOf(this));
    }

    @Override
    public void startActivity(Intent intent) {
        // Every single-intent start from this activity passes through the MainActivity check
        // first.
        forceNewMainActivityIfNeeded(intent);
        super.startActivity(intent);
    }

    @Override
    public void startActivities(Intent[] intentArr) {
        if (PatchProxy.isSupport(new Object[]{intentArr}, this, changeQuickRedirect, false, "bfb10cd55fef5b3dfe748241f396d7d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intentArr}, this, changeQuickRedirect, false, "bfb10cd55fef5b3dfe748241f396d7d3");
            return;
        }
        if (intentArr != null && intentArr.length > 0) {
            // Only the first intent of the array is checked; later intents keep their flags.
            forceNewMainActivityIfNeeded(intentArr[0]);
        }
        super.startActivities(intentArr);
    }

    private void forceNewMainActivityIfNeeded(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "0a1c0f83085fbf6537200ab60ba65171", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "0a1c0f83085fbf6537200ab60ba65171");
        } else if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().contains("MainActivity")) {
            AppLogger.logInfo(TAG, "[AccountFlow][Switch] forceNewMainActivity: adding CLEAR_TASK flag");
            // setFlags replaces every flag already on the intent with this value, which the log
            // describes as adding the clear-task flag. The caller's intent object is modified in
            // place.
            intent.setFlags(268468224);
        }
    }

    /**
     * Nothing is shown while the activity is finishing. The dialog is created on the first call
     * and reused after that, with the new message applied each time.
     */
    @Override
    public void showProgressBar(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9b1a70069052a1dbe2e595ab5ea5c44a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9b1a70069052a1dbe2e595ab5ea5c44a");
        } else if (isFinishing()) {
        } else {
            // The dialog is created once; the message is applied on every call.
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                this.mProgressDialog.setCanceledOnTouchOutside(false);
                this.mProgressDialog.setCancelable(true);
            }
            this.mProgressDialog.setMessage(str);
            this.mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        // Dismiss errors are caught and logged, so hiding the dialog does not throw to the
        // presenter.
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
            }
        } catch (Exception unused) {
            AppLogger.logInfo(TAG, "hide progressbar exception!");
        }
    }

    @Override
    public void goCheckDevices(LoginInfo loginInfo) {
        if (PatchProxy.isSupport(new Object[]{loginInfo}, this, changeQuickRedirect, false, "1d62239d8b420e16abf78ff5ebbd498a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginInfo}, this, changeQuickRedirect, false, "1d62239d8b420e16abf78ff5ebbd498a");
            return;
        }
        // Device checks are not offered here. The screen finishes, which leads to the login-page
        // redirect unless success was already recorded.
        AppLogger.logInfo(TAG, "goCheckDevices: not supported in switch account, finish");
        finish();
    }

    @Override
    public void showSinglePoiError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07728f507dac2d40408d06870118d8ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07728f507dac2d40408d06870118d8ad");
            return;
        }
        // As with device checks, a single-POI error only closes the screen, and without recorded
        // success that redirects to the login page.
        AppLogger.logInfo(TAG, "showSinglePoiError: finish");
        finish();
    }
}
