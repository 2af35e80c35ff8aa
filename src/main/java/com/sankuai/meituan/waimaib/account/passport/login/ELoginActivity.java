/*
 * Provides the login screen, built on the epassport V2 login activity; it implements
 * LoginContract.LoginPresenter and holds a LoginPresenter built with itself. onCreate either sends
 * an already logged-in user straight to the main page, or sets up the screen and tries one of two
 * automatic logins: tokens handed over by the H5 login page, or an account and password from test
 * extras. Epassport results arrive in onSuccess and onFailure, which report to ChainMonitor; on
 * success the presenter is asked for a captcha with the user's token. A device check started by
 * goCheckDevices comes back through onActivityResult, which resumes login with the LoginInfo saved
 * beforehand. Each method except the empty showCaptcha first lets a supported PatchProxy patch run
 * in place of its body.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.EpassportSDKV2;
import com.meituan.epassport.component.V2LoginActivity;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ActivityStackUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.StatusBarUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

public class ELoginActivity extends V2LoginActivity implements LoginContract.LoginPresenter {
    public static final String TAG = "ELoginActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and set to null in onDestroy. onActivityResult, onSuccess and the
     * test-login callback all call it, so they rely on onCreate having reached the step that
     * builds it.
     */
    public LoginPresenter mLoginPresenter;
    /**
     * URI from the main_data_uri_key extra: forwarded to the main page when the user is already
     * logged in, otherwise passed to the presenter as mainDataUri.
     */
    private Uri mDataUri;
    /**
     * Saved by goCheckDevices and read back in onActivityResult when the device check returns
     * result code 1002.
     */
    private LoginInfo mLoginInfo;
    /**
     * Created lazily on the first showProgressBar call and reused for every later message.
     */
    private ProgressDialog mProgressDialog;

    static {
        PaladinResolver.register("0fb017c21d001ba80d17d969e3808b02");
    }

    public ELoginActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "015beba2a5494c65f8597cf8a298c3b8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "015beba2a5494c65f8597cf8a298c3b8");
            return;
        }
        // No data URI yet; onCreate fills it from the launching intent's extras when they exist.
        this.mDataUri = null;
    }

    public static void startActivity(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7f96d2a50f8a1264f886018713516d21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7f96d2a50f8a1264f886018713516d21");
            return;
        }
        // Login is launched through EpassportSDKV2.execLogin, with this class as the screen to
        // open, instead of the explicit intent that the Bundle overload builds.
        EpassportSDKV2.execLogin(context, ELoginActivity.class);
    }

    @Override
    public void showCaptcha() {
    }

    public static void startActivity(Context context, Bundle bundle) {
        Object[] objArr = {context, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "227d7a9a3f64ce1de9f80f6cc5b1ab10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "227d7a9a3f64ce1de9f80f6cc5b1ab10");
            return;
        }
        Intent intent = new Intent(context, ELoginActivity.class);
        // A null bundle still starts the activity, just without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // setFlags replaces any flags already on the intent rather than adding to them; the value
        // is used exactly as given.
        intent.setFlags(268468224);
        context.startActivity(intent);
    }

    public static void testStartActivity(Activity activity, String testAccount, String testPassport) {
        Object[] objArr = {activity, testAccount, testPassport};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3e8e80dba7ae506316b0151a3cfc7e38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3e8e80dba7ae506316b0151a3cfc7e38");
            return;
        }
        Intent intent = new Intent(activity, ELoginActivity.class);
        // These are exactly the three extras that testLogin requires to be non-null; WMBTest only
        // has to be present, and its value is never read.
        intent.putExtra("testAccount", testAccount);
        intent.putExtra("testPassport", testPassport);
        intent.putExtra("WMBTest", "test");
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "efe08259c351acd5d0ab8e735ecc3cc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "efe08259c351acd5d0ab8e735ecc3cc9");
            return;
        }
        // The whole setup runs inside one try: an exception is logged, the remaining steps are
        // skipped and the activity stays open.
        try {
            super.onCreate(savedInstanceState);
            LogUtils.info("ELoginActivity", "perform onCreate");
            // From API 23 the shared status bar style is applied; on older versions
            // SystemBarTintManager tints the bar with the wm_status_bar_color resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.applyStatusBarStyle(this);
            } else {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintDrawable(getResources().getDrawable(R.color.wm_status_bar_color));
            }
            Intent intent = getIntent();
            // The extras are read only when both the intent and its extras exist; otherwise
            // mDataUri stays null.
            if (!(intent == null || intent.getExtras() == null)) {
                this.mDataUri = (Uri) intent.getExtras().getParcelable("main_data_uri_key");
            }
            // An already logged-in user skips the login screen. The URI goes to the main page, a
            // seed log entry is saved, and the return means the receiver, presenter and automatic
            // login steps below never run.
            if (UserCenter2.isLogin()) {
                LogUtils.info("ELoginActivity", "User logined,finish ELoginActivity and goto MainActivity");
                RouterHelper.openMainPage(this, this.mDataUri);
                SeedManager.getInstance().getSeedStore().saveLog("70000010", "go_login_as_launcher", "", "", "");
                finish();
                return;
            }
            H5LoginManager.getInstance().registerDefaultReceiver(this);
            findViewById(R.id.container_logo).setVisibility(View.GONE);
            // Debug builds only: the action bar's left item opens a dialog whose positive button
            // starts host switching through HostHelper and whose negative button switches
            // environment by scanning a code.
            if (AppContext.isDebug()) {
                SimpleActionBar simpleActionBar = (SimpleActionBar) findViewById(R.id.action_bar);
                simpleActionBar.setLeftViewText(R.string.account_change_env);
                simpleActionBar.setLeftImage(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "673f33e6b441166391a03332c2f2bfa3", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "673f33e6b441166391a03332c2f2bfa3");
                            return;
                        }
                        new CommonDialog.Builder(ELoginActivity.this).setTitle("切换环境").setPositiveButton("一键切换", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                Object[] objArr = {dialog, Integer.valueOf(which)};
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35729ba874755c6b55527c0d8fe507bb", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35729ba874755c6b55527c0d8fe507bb");
                                    return;
                                }
                                HostHelper.getInstance().startSetHost(ELoginActivity.this);
                            }
                        }).setNegativeButton("扫码切换", new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                Object[] objArr = {dialog, Integer.valueOf(which)};
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca723e20d4a23666229a5b044b17ca53", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca723e20d4a23666229a5b044b17ca53");
                                    return;
                                }
                                HostHelper.startSwitchEnvByScanCode(ELoginActivity.this);
                            }
                        }).create().show();
                    }
                });
            }
            // poiChanged is a static flag that is read here but not reset, so the notice appears
            // on each creation that gets this far while the flag is true.
            if (PoiInfoRequestBuilder.poiChanged) {
                CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(this);
                dialogBuilder.setMessage(R.string.account_category_change);
                dialogBuilder.setNegativeButton(R.string.yes_i_know, null);
                dialogBuilder.create().show();
            }
            // The presenter gets its request tag from getNetworkTag; onDestroy calls the same
            // method again to cancel requests.
            this.mLoginPresenter = new LoginPresenter(this, this, getNetworkTag());
            this.mLoginPresenter.mainDataUri = this.mDataUri;
            // Passport and API tokens handed over by the H5 login page, if any
            H5LoginManager h5LoginManager = H5LoginManager.getInstance();
            Object[] objArr2 = {intent};
            ChangeQuickRedirect changeQuickRedirect3 = H5LoginManager.changeQuickRedirect;
            String[] h5Token = null;
            // A patch for the H5LoginManager method can supply the array itself. Otherwise both
            // extras must be non-empty: for example, an ePassPortToken with an empty eApiToken
            // leaves h5Token null, and control falls through to testLogin.
            if (PatchProxy.isSupport(objArr2, h5LoginManager, changeQuickRedirect3, false, "651807f4dde4fcee24d9deccccc1cadc", 4611686018427387904L)) {
                h5Token = (String[]) PatchProxy.accessDispatch(objArr2, h5LoginManager, changeQuickRedirect3, false, "651807f4dde4fcee24d9deccccc1cadc");
            } else if (intent != null) {
                String ePassPortToken = intent.getStringExtra("ePassPortToken");
                if (!TextUtils.isEmpty(ePassPortToken)) {
                    String eApiToken = intent.getStringExtra("eApiToken");
                    if (!TextUtils.isEmpty(eApiToken)) {
                        h5Token = new String[]{ePassPortToken, eApiToken};
                    }
                }
            }
            // With H5 tokens, index 0 (passport token) and index 1 (API token) go to the
            // presenter's onLoginFailed, and the return skips the test login.
            if (h5Token != null) {
                LogUtils.info("ELoginActivity", "login with h5 token");
                this.mLoginPresenter.onLoginFailed(h5Token[0], h5Token[1]);
                return;
            }
            // Without H5 tokens this is the last step, and it does nothing unless all three test
            // extras are present.
            testLogin(intent);
        } catch (Exception e) {
            LogUtils.info("ELoginActivity", e);
        }
    }

    private void testLogin(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c316396571d4f5ccc77ca3457c6113bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c316396571d4f5ccc77ca3457c6113bd");
        } else if (intent != null && intent.getStringExtra("WMBTest") != null && intent.getStringExtra("testAccount") != null && intent.getStringExtra("testPassport") != null) {
            LogUtils.info("ELogin epassport monkey test!");
            AccountLoginInfo accountLoginInfo = new AccountLoginInfo();
            // testAccount becomes the login name and testPassport the password for the epassport
            // account login.
            accountLoginInfo.setLogin(intent.getStringExtra("testAccount"));
            accountLoginInfo.setPassword(intent.getStringExtra("testPassport"));
            EPassportSDK.getInstance().accountLogin(this, accountLoginInfo, new EPassportSDK.ILoginCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoginSuccess(FragmentActivity fragmentActivity, User user) {
                    Object[] objArr = {fragmentActivity, user};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d06c7354e8300fcb6d88882c3ee0f3e6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d06c7354e8300fcb6d88882c3ee0f3e6");
                        return;
                    }
                    LogUtils.debug("ELogin epassport callback success!");
                    // Same captcha request as onSuccess, but without the ChainMonitor report and
                    // the ActivityStackUtils call.
                    ELoginActivity.this.mLoginPresenter.requestCaptcha(user.getAccessToken(), user.getBizAcctId(), LoginCallback.NO_OP_LISTENER);
                }

                @Override
                public final void onLoginFailure(FragmentActivity fragmentActivity, BizApiException apiException) {
                    Object[] objArr = {fragmentActivity, apiException};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "642b03830300d482e24b0c393958176e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "642b03830300d482e24b0c393958176e");
                        return;
                    }
                    // A failed test login is only logged, at debug level; the screen shows nothing
                    // for it.
                    LogUtils.debug("ELogin epassport callback failure!  " + apiException.toString());
                }
            });
        }
    }

    @Override
    public void onSuccess(User user) {
        Object[] objArr = {user};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7be35954909a8f70d8172030f02c16f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7be35954909a8f70d8172030f02c16f2");
            return;
        }
        // The success is reported to ChainMonitor and passed to ActivityStackUtils before the
        // presenter requests a captcha with the user's access token and business account id.
        ChainMonitor.reportSuccess(new ChainCompleteReportInfo("business_basic_function2", "module_elogin", "login_success", null));
        ActivityStackUtils.onLoginSuccess(this);
        this.mLoginPresenter.requestCaptcha(user.getAccessToken(), user.getBizAcctId(), LoginCallback.NO_OP_LISTENER);
        LogUtils.info("ELogin epassport callback success!");
    }

    @Override
    public void onFailure(EpassportException e) {
        Object[] objArr = {e};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a238072de86b95220caf8af7f216816f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a238072de86b95220caf8af7f216816f");
            return;
        }
        // Falls back to login_fail_no_exception when e or its show message is null. For example, e
        // == null gives errorKey login_fail_no_exception and desc "", while an exception with a
        // null show message still supplies its print message as desc.
        String errorKey = (e == null || e.getShowMessage() == null) ? "login_fail_no_exception" : e.getShowMessage();
        String desc = e == null ? "" : e.getPrintMessage();
        ChainMonitor.reportFailure(new ChainCompleteReportInfo("business_basic_function2", "module_elogin", errorKey, desc));
        LogUtils.info("ELogin epassport callback failure ：" + errorKey);
    }

    private String getNetworkTag() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns the patched value when a patch is supported; otherwise returns the tag that
        // RequestTagUtils builds for this activity.
        return (String) (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6966715e508aea272014d9414e7a7a42", 4611686018427387904L) ? PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6966715e508aea272014d9414e7a7a42") : RequestTagUtils.createTag(this));
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "71f0bf04f935333df1bb10d9773cf727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "71f0bf04f935333df1bb10d9773cf727");
            return;
        }
        super.onStart();
    }

    @Override
    public void goCheckDevices(LoginInfo loginInfo) {
        Object[] objArr = {loginInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b685cc463061d38ec55c97943088ff0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b685cc463061d38ec55c97943088ff0c");
        } else if (loginInfo == null) {
        } else {
            // A null loginInfo is ignored. An empty bindPhone only shows a toast, so loginInfo is
            // not stored and no device check starts.
            if (StringUtils2.isEmpty(loginInfo.bindPhone)) {
                ToastUtils2.showToast((Context) this, "手机号为空");
                return;
            }
            // Stored before the check starts, so onActivityResult can hand it back to the
            // presenter once the check reports success.
            this.mLoginInfo = loginInfo;
            Bundle bundle = new Bundle();
            // bindPhone is the only value passed to the device check.
            bundle.putString("bindPhone", loginInfo.bindPhone);
            AccountManager2.getInstance().startDeviceCheck(this, bundle);
        }
    }

    @Override
    public void showProgressBar(String progressMessage) {
        Object[] objArr = {progressMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b4deaa2135c0cd1b3faddcc84b64f23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b4deaa2135c0cd1b3faddcc84b64f23");
        } else if (!isFinishing()) {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                // A touch outside does not dismiss the dialog, but because it is cancelable, Back
                // still closes it.
                this.mProgressDialog.setCanceledOnTouchOutside(false);
                this.mProgressDialog.setCancelable(true);
            }
            // The same dialog instance is reused, so a second call while it is showing only
            // replaces the message.
            this.mProgressDialog.setMessage(progressMessage);
            this.mProgressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afd22ee53eccba1e0fdf4c220bf8907b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afd22ee53eccba1e0fdf4c220bf8907b");
            return;
        }
        // Any exception from dismiss is caught and logged, so a failed hide does not reach the
        // caller.
        try {
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.info("ELoginActivity", "hide progressbar exception!");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Object[] objArr = {intent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23e597bf99e098683d1f6a0efb95d9b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23e597bf99e098683d1f6a0efb95d9b6");
            return;
        }
        super.onNewIntent(intent);
        // Only the test-login path runs again for a new intent; the data URI and the H5 tokens are
        // not read again here.
        testLogin(intent);
        StringBuilder sb = new StringBuilder();
        sb.append("Activity onNewIntent, activity: ");
        sb.append(this);
        LogUtils.info(sb.toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] objArr = {outState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "93f96df35dc58f7a00f5fb1c50c61348", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "93f96df35dc58f7a00f5fb1c50c61348");
            return;
        }
        super.onSaveInstanceState(outState);
        StringBuilder sb = new StringBuilder();
        sb.append("Activity onSaveInstanceState, activity: ");
        sb.append(this);
        LogUtils.info(sb.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b68b90b03d83842ed05c419f2c84271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b68b90b03d83842ed05c419f2c84271");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Device check finished: continue logging in with the stored info
        if (resultCode == 1002) {
            this.mLoginPresenter.onLoginSuccess(this.mLoginInfo);
        }
        // Request 1018 returning -1 closes the login screen; a result of 1002 for any request is
        // handled above, independently of this check.
        if (resultCode == -1 && requestCode == 1018) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8476155ea4d002e2c67ebc3647a7ed7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8476155ea4d002e2c67ebc3647a7ed7d");
            return;
        }
        super.onDestroy();
        // The presenter reference is dropped here, and requests are cancelled under the tag that
        // getNetworkTag builds for this activity.
        this.mLoginPresenter = null;
        RequestTagUtils.cancel(getNetworkTag());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object[] objArr = {ev};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6a21ae80d5a53c25c66361f073a4936", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6a21ae80d5a53c25c66361f073a4936")).booleanValue();
        }
        // In release builds, an exception from touch dispatch is swallowed and the event is
        // reported as unhandled (false); debug builds rethrow it. The rethrow needs no throws
        // clause because the try body can throw only unchecked exceptions.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            if (!AppContext.isDebug()) {
                return false;
            }
            throw e;
        }
    }
}
