/*
 * Acts as the one entry point an app uses for account work: a lazily created singleton opens the
 * login, sign-up, password, account, sub-account and phone-binding screens with explicit Intents,
 * and runs the login, logout and token-refresh requests. install must run first, because it stores
 * the application context, the theme object and the required parameters that later requests and
 * screens read. Requests are RxJava chains that fetch on the io scheduler and deliver on the main
 * thread, where results are written through BizPersistUtil and then passed to caller callbacks.
 * Callbacks and hooks are not kept in this class; they go to AccountGlobal.INSTANCE and
 * EpassportPlugins, so every caller shares them. Environment switches rewrite the host and scheme
 * in EPassportEnv and move the Yoda verification environment with them.
 */
package com.meituan.epassport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AsyncFetchParam;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.constants.BizInitParams;
import com.meituan.epassport.core.error.YodaVerificationProvider;
import com.meituan.epassport.libcore.modules.login.EPassportLoginActivity;
import com.meituan.epassport.libcore.modules.loginv2.EPassportLoginActivityV2;
import com.meituan.epassport.libcore.modules.modifyaccount.EPassportModifyAccountActivity;
import com.meituan.epassport.libcore.modules.modifypassword.EPassportModifyPasswordActivity;
import com.meituan.epassport.libcore.modules.modifysubaccount.EPassportModifySubAccountActivity;
import com.meituan.epassport.libcore.modules.register.EPassportRegisterActivity;
import com.meituan.epassport.libcore.modules.registersubaccount.EPassportRegisterSubAccountActivity;
import com.meituan.epassport.libcore.modules.signup.EPassportSignUpActivity;
import com.meituan.epassport.libcore.modules.waimaiverify.EPassportWaiMaiVerifyActivity;
import com.meituan.epassport.libcore.network.ApiHelper;
import com.meituan.epassport.base.network.EPassportEnv;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.addAccount.AddAccountActivity;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.bindphone.view.BindPhoneActivity;
import com.meituan.epassport.modules.bindphone.view.RebindPhoneActivity;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.LogoutResult;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.login.view.LoginActivity;
import com.meituan.epassport.modules.password.view.FindPassWordActivity;
import com.meituan.epassport.modules.password.view.V2FindPasswordActivity;
import com.meituan.epassport.modules.reset.account.ChangeAccountActivity;
import com.meituan.epassport.modules.reset.password.ChangePwdActivity;
import com.meituan.epassport.modules.signup.view.SignUpActivity;
import com.meituan.epassport.network.EnvInfoHelper;
import com.meituan.epassport.network.RxSubscriber;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.network.errorhanding.BizApiException;
import com.meituan.epassport.network.errorhanding.BizErrorHelper;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.plugins.callbacks.EpassportAccountAddHook;
import com.meituan.epassport.plugins.callbacks.EpassportAccountLoginHook;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.plugins.callbacks.EpassportSignUpHook;
import com.meituan.epassport.plugins.callbacks.EpassportVerifyUserHook;
import com.meituan.epassport.plugins.datasource.DataSourcePlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.theme.EPassportTheme;
import com.meituan.epassport.base.track.TrackAdapter;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.utils.EpassportPrint;
import com.meituan.epassport.utils.ObservableUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Most public methods either open one screen or wrap one network request. The instance fields
 * below are the only state this class keeps itself; login state lives in BizPersistUtil, callbacks
 * in AccountGlobal, hooks in EpassportPlugins and display flags in BizThemeManager.THEME.
 */
public class EPassportSDK {
    // written by EPassportSDK_MembersInjector
    EPassportApi mEPassportApi;

    /**
     * Static switch tested at the top of most methods. When it is non-null and
     * PatchProxy.isSupport accepts the call, the arguments are boxed into an Object array and
     * passed to PatchProxy.accessDispatch, and the method returns that result without running its
     * own body. While it stays null, every method runs the code after its guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag used only when asyncRefreshToken reports a failed refresh.
     */
    public static final String TAG = "EPassportSDK";
    /**
     * Created on first use by getInstance. Nothing in this class resets it, so after creation the
     * same object is returned for the rest of the process.
     */
    private static EPassportSDK mInstance;
    /**
     * Application context stored by install, or whatever setContext last wrote. The background
     * account clear in loginInterval and the logout filter use this field rather than the context
     * passed to those methods.
     */
    private Context mContext;
    /**
     * Only stored by setTestTracker and returned by isTestTracker; no other method here reads it.
     */
    private boolean isTestTracker;
    /**
     * Gates history saving in accountLogin: when true, the login name and the entered login info
     * are written to history after a successful account login. showKeepPassword sets it and copies
     * the value into the current theme.
     */
    private boolean isShowKeepPassword;
    /**
     * Kept so other code can fetch it through getTrackAdapter; this class stores it and never
     * calls it.
     */
    private TrackAdapter mTrackAdapter;
    /**
     * Layout resource for the account login page. It stays 0 until setAccountLoginLayout is
     * called, and this class only stores it and returns it.
     */
    @LayoutRes
    private int mAccountLoginLayoutId;

    static {
        b.a("46a9f76c77c7a9a214aa99b0192e7715");
    }

    /**
     * The constructor is public, so a caller can bypass getInstance. An object built that way has
     * its own keep-password flag and layout id, but its callbacks and hooks still end up in the
     * shared AccountGlobal and EpassportPlugins.
     */
    public EPassportSDK() {
        // When a redirect handles the constructor, the two assignments below are skipped. The
        // fields then keep Java's defaults, which are the same false and 0.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90f1ed4f5ae4539184c33484c3a9ab3b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90f1ed4f5ae4539184c33484c3a9ab3b");
            return;
        }
        // Keep-password history stays off until showKeepPassword(true) is called.
        isShowKeepPassword = false;
        mAccountLoginLayoutId = 0;
    }

    /**
     * Lazy singleton. The second null check runs inside the class lock, so two threads that both
     * see null before locking do not each construct an instance; the second one finds the first
     * one's object.
     */
    public static EPassportSDK getInstance() {
        // This is the static form of the guard, so it passes null as the target object and true as
        // the static flag.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5d0c6cda54e7e7493761f5bc75051544", 4611686018427387904L)) {
            return (EPassportSDK) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5d0c6cda54e7e7493761f5bc75051544");
        }
        if (mInstance == null) {
            synchronized (EPassportSDK.class) {
                if (mInstance == null) {
                    mInstance = new EPassportSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null until install or setContext has run.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces the application context that install stored. The logout filter and loginInterval's
     * background clear then use this value, and because the singleton keeps it, an Activity passed
     * here is held as long as the singleton is.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Returns the value last passed to showKeepPassword, false by default. accountLogin reads the
     * field directly and does not call this getter.
     */
    public boolean isShowKeepPassword() {
        return isShowKeepPassword;
    }

    /**
     * Replaces any earlier adapter. Null is accepted and stored as is.
     */
    public void setTrackAdapter(TrackAdapter adapter) {
        mTrackAdapter = adapter;
    }

    public TrackAdapter getTrackAdapter() {
        return mTrackAdapter;
    }

    /**
     * 测试track是否埋点
     * @param testTracker
     */
    public void setTestTracker(boolean testTracker) {
        isTestTracker = testTracker;
    }


    /**
     * Returns false until setTestTracker(true) has been called.
     */
    public boolean isTestTracker() {
        return isTestTracker;
    }


    /**
     * Writes one value to two places: the local field, which accountLogin checks before saving
     * history, and the current BizThemeManager.THEME. install swaps in a new theme object, so if
     * this runs before install, the new theme keeps whatever keep-password value it already had
     * while the local field keeps this one.
     */
    public void showKeepPassword(boolean showKeepPassword) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(showKeepPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0240ec04f01b1a83859a7c3a3e688096", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showKeepPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0240ec04f01b1a83859a7c3a3e688096");
            return;
        }
        isShowKeepPassword = showKeepPassword;
        BizThemeManager.THEME.setShowKeepPwd(isShowKeepPassword);
    }


    /**
     * 初始化.
     *
     * @param context Application上下文
     * @param theme   自定义主题，可定制首页布局、控件等
     * @param params  初始化参数
     */
    public void install(@NonNull Context context, @NonNull EPassportTheme theme, @NonNull IRequiredParams params) {
        // Call install once with any context before any other entry point. It takes the
        // application context from the context passed in, publishes the theme and parameters to
        // the shared holders, and then registers the Yoda plugins.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, theme, params}, this, changeQuickRedirect, false, "598eec5d6cc5074328c50da9d8d6d7c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, theme, params}, this, changeQuickRedirect, false, "598eec5d6cc5074328c50da9d8d6d7c5");
            return;
        }
        // Both the delegate's static field and this instance hold the application context, not the
        // caller's. Passing an Activity to install therefore does not keep that Activity alive.
        V2SdkDelegate.application = context.getApplicationContext();
        // The log-debug flag is read once here. If params.getLogDebug returns something different
        // later, EpassportPrint keeps the value copied now.
        EpassportPrint.LOG_DEBUG = params.getLogDebug();
        mContext = context.getApplicationContext();
        // Replaces the theme object that showKeepPassword, showTenantInput and the logout filter
        // all read. Flags set through those methods on an earlier theme are not copied over.
        BizThemeManager.THEME = theme;
        // getLogDebug is the only getter called in this method; the params object itself is handed
        // to AsyncFetchParam as a whole.
        AsyncFetchParam.getInstance().setParamInterface(params);
        V2SdkDelegate.getInstance().registerYodaPlugins();
    }

    /**
     * 登录入口
     *
     * @param context
     */
    @Deprecated
    public void login(@NonNull Context context) {
        // Deprecated entry point. It forwards to loginInterval with the built-in LoginActivity,
        // NEW_TASK plus CLEAR_TASK, and no callback, so the stored user is cleared before the page
        // opens.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "058574063cf1f9e2b21b74aca60ffa8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "058574063cf1f9e2b21b74aca60ffa8a");
            return;
        }
        // NEW_TASK together with CLEAR_TASK clears the task that receives the login page, so the
        // page becomes its only activity and Back cannot return into the app's earlier screens.
        // NEW_TASK also lets an application context start it.
        loginInterval(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
    }

    /**
     * 登录入口
     *
     * @param context  上下文
     * @param callback 登录成功|失败回调
     */
    @Deprecated
    public void login(@NonNull Context context, @NonNull ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "07824c26be38bb8912f87686b53ff00e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "07824c26be38bb8912f87686b53ff00e");
            return;
        }
        // Same launch as the overload above, but loginInterval also registers this callback in
        // AccountGlobal before the page starts.
        loginInterval(context, LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, callback);
    }

    /**
     * 登录入口
     *
     * @param context 上下文
     * @param flag    Intent flag
     */
    @Deprecated
    public void login(@NonNull Context context, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c51f1dfbab985becd3b14c0c45578820", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c51f1dfbab985becd3b14c0c45578820");
            return;
        }
        // The caller's flag is added as given; -1 adds no flags at all, and the launch then keeps
        // Android's default task behaviour.
        loginInterval(context, LoginActivity.class, flag, null);
    }

    /**
     * 登录入口
     *
     * @param context  上下文
     * @param flag     Intent flag
     * @param callback 登录成功|失败回调
     */
    @Deprecated
    public void login(@NonNull Context context, int flag, @NonNull ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag), callback}, this, changeQuickRedirect, false, "c1da89b2ea972824b6dac2d71b159051", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag), callback}, this, changeQuickRedirect, false, "c1da89b2ea972824b6dac2d71b159051");
            return;
        }
        loginInterval(context, LoginActivity.class, flag, callback);
    }

    /**
     * 登录入口
     *
     * @param context       上下文
     * @param activityClazz 登录页面Activity的class
     * @param flag          Intent flag
     * @param callback      登录成功|失败回调
     */
    @Deprecated
    public void customLogin(@NonNull Context context, @NonNull Class<? extends FragmentActivity> activityClazz,
                            int flag, @NonNull ILoginCallback callback) {
        // Lets any FragmentActivity class stand in for the built-in login page. It still goes
        // through loginInterval, so the stored user is cleared and the Behavior extra is set just
        // as for the other login overloads.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, activityClazz, new Integer(flag), callback}, this, changeQuickRedirect, false, "9c5564c1839f462e345e08346a232cba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activityClazz, new Integer(flag), callback}, this, changeQuickRedirect, false, "9c5564c1839f462e345e08346a232cba");
            return;
        }
        loginInterval(context, activityClazz, flag, callback);
    }

    /**
     * 登录入口
     *
     * @param context       上下文
     * @param activityClazz 登录页面Activity的class
     * @param flag          Intent flag
     */
    @Deprecated
    public void customLogin(@NonNull Context context, @NonNull Class<? extends FragmentActivity> activityClazz, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, activityClazz, new Integer(flag)}, this, changeQuickRedirect, false, "014561a6f17ceac4e7b60a002c3684f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, activityClazz, new Integer(flag)}, this, changeQuickRedirect, false, "014561a6f17ceac4e7b60a002c3684f0");
            return;
        }
        loginInterval(context, activityClazz, flag, null);
    }

    /**
     * Shared body of every deprecated login entry point. In order, it registers the callback if
     * one is given, wipes the persisted user, clears the added-account records on a separate
     * thread, and starts clazz with a Behavior extra of 0 and the flag added unless it is -1. The
     * stored user is gone before the page appears, even if the user then backs out of it.
     */
    @Deprecated
    private void loginInterval(Context context, @NonNull Class<? extends Activity> clazz, int flag, ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, clazz, new Integer(flag), callback}, this, changeQuickRedirect, false, "ee7b08ca60234f5f4bc6575763f506ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, new Integer(flag), callback}, this, changeQuickRedirect, false, "ee7b08ca60234f5f4bc6575763f506ef");
            return;
        }
        // A null callback leaves the login callback already held by AccountGlobal in place instead
        // of clearing it.
        if (callback != null) {
            AccountGlobal.INSTANCE.initLoginCallback(callback);
        }
        // Runs synchronously, so the persisted user is already gone when the login page is started
        // below.
        BizPersistUtil.clearUser(context);
        // clearAddAccount further down is marked @WorkerThread, so the same DataSourcePlugins call
        // runs on a fresh thread here. Nothing waits for it, so the login page can open before the
        // clear finishes. It uses mContext, the context stored by install.
        new Thread(() -> {
            DataSourcePlugins.getInstance().clearAddAccount(mContext);
        }).start();
        Intent intent = new Intent(context, clazz);
        Bundle bundle = new Bundle();
        // The Bundle carries one extra, Behavior set to 0. This class gives that value no other
        // meaning.
        bundle.putInt("Behavior", 0);
        intent.putExtras(bundle);
        // -1 is the no-flag sentinel. addFlags merges the given flag into the flags the Intent
        // already has.
        if (flag != -1) {
            intent.addFlags(flag);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the explicit Intent for the newer start methods. Unlike loginInterval it uses
     * setFlags, which replaces the Intent's flags outright, and it adds no extras. For example,
     * startLoginActivity(context) passes -1 and the Intent keeps its default flags, while passing
     * FLAG_ACTIVITY_NEW_TASK sets exactly that flag.
     */
    @NonNull
    private Intent createIntent(@NonNull Context context, Class<? extends Activity> clazz, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, clazz, new Integer(flag)}, this, changeQuickRedirect, false, "4e2f815a69fdbf921221f53988902571", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, clazz, new Integer(flag)}, this, changeQuickRedirect, false, "4e2f815a69fdbf921221f53988902571");
        }
        Intent intent = new Intent(context, clazz);
        if (flag != -1) {
            intent.setFlags(flag);
        }
        return intent;
    }

    /**
     * Unlike the deprecated login methods, this neither clears the stored user nor registers a
     * callback; it only opens EPassportLoginActivity.
     */
    public void startLoginActivity(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ee0bc1db61a9e01bb5b7cf3ebaebf769", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ee0bc1db61a9e01bb5b7cf3ebaebf769");
            return;
        }
        startLoginActivity(context, -1);
    }

    /**
     * 自定义Intent flag
     * @param context
     * @param flag
     */
    public void startLoginActivity(@NonNull Context context, int flag) {
        // The flag goes through createIntent, so -1 means no flags and any other value becomes the
        // Intent's whole flag set.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c1e178f1fb04b3ec211b3fb915e5fbcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c1e178f1fb04b3ec211b3fb915e5fbcb");
            return;
        }
        context.startActivity(createIntent(context, EPassportLoginActivity.class, flag));
    }

    /**
     * Opens the V2 login page (account and mobile tabs) without extra flags.
     */
    public void startLoginActivityV2(@NonNull Context context) {
        // Has no redirect guard and no flag overload. It always builds the Intent through
        // createIntent with -1 and starts it directly.
        context.startActivity(createIntent(context, EPassportLoginActivityV2.class, -1));
    }

    /**
     * Opens the mobile sign-up page without extra flags.
     */
    public void startNewSignUpActivity(@NonNull Context context) {
        // Opens the newer sign-up page directly. It does not check AccountGlobal's account params
        // the way the signUp methods do, and it registers no callback.
        context.startActivity(createIntent(context, EPassportSignUpActivity.class, -1));
    }

    public void startRegisterActivity(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2d3527880a04a358ed9f9dfdae78d662", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2d3527880a04a358ed9f9dfdae78d662");
            return;
        }
        // Delegates with -1, so the register page opens with default flags and no extras.
        startRegisterActivity(context, -1);
    }

    public void startRegisterActivity(@NonNull Context context, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "fbd1865cad83c82349b6454c0a77c288", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "fbd1865cad83c82349b6454c0a77c288");
            return;
        }
        context.startActivity(createIntent(context, EPassportRegisterActivity.class, flag));
    }

    /**
     * Opens the sub-account registration page with no extras. The overload below takes a flag that
     * follows the same -1 rule as createIntent.
     */
    public void startRegisterSubAccActivity(@NonNull Context context){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a6ebb27335f4506630575faa141bd290", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a6ebb27335f4506630575faa141bd290");
            return;
        }
        startRegisterSubAccActivity(context, -1);
    }
    public void startRegisterSubAccActivity(@NonNull Context context,int flag){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "4778f51964e1bf57b1f6e6746e5e6c72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "4778f51964e1bf57b1f6e6746e5e6c72");
            return;
        }
        context.startActivity(createIntent(context, EPassportRegisterSubAccountActivity.class, flag));
    }

    /**
     * The sub-account id is passed on unchecked, so a null id still becomes an extra and the page
     * still opens.
     */
    public void startModifySubAccActivity(@NonNull Context context,String subAccId){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context,subAccId}, this, changeQuickRedirect, false, "c3f890d697946eb3918240022d23f9e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context,subAccId}, this, changeQuickRedirect, false, "c3f890d697946eb3918240022d23f9e0");
            return;
        }
        startModifySubAccActivity(context, -1,subAccId);
    }
    public void startModifySubAccActivity(@NonNull Context context,int flag,String subAccId){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag),subAccId}, this, changeQuickRedirect, false, "887bcface6cb1e05612bbb615b02b392", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag),subAccId}, this, changeQuickRedirect, false, "887bcface6cb1e05612bbb615b02b392");
            return;
        }
        // createIntent builds the Intent with flags only, and the sub-account id is added
        // afterwards under BizConstants.SUBACC_ID.
        Intent intent = createIntent(context, EPassportModifySubAccountActivity.class, flag);
        intent.putExtra(BizConstants.SUBACC_ID, subAccId);
        context.startActivity(intent);
    }
    public void startModifyPasswordActivity(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b9a6e320d8caa797d43a2f7e5103eccf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b9a6e320d8caa797d43a2f7e5103eccf");
            return;
        }
        startModifyPasswordActivity(context, -1);
    }

    public void startModifyPasswordActivity(@NonNull Context context, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "60f5b0fa236a0c3f69762ebf73d6f008", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "60f5b0fa236a0c3f69762ebf73d6f008");
            return;
        }
        // Opens the newer EPassportModifyPasswordActivity. modifyPassword further down opens the
        // older ChangePwdActivity instead.
        context.startActivity(createIntent(context, EPassportModifyPasswordActivity.class, flag));
    }

    public void startModifyAccountActivity(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "28b898356b8e3b7d6b1a1bc20dda27ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "28b898356b8e3b7d6b1a1bc20dda27ba");
            return;
        }
        startModifyAccountActivity(context, -1);
    }

    public void startModifyAccountActivity(@NonNull Context context, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c75e4ca25e6fc988901401cc22d38b58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c75e4ca25e6fc988901401cc22d38b58");
            return;
        }
        // Opens the newer EPassportModifyAccountActivity. modifyAccount further down opens the
        // older ChangeAccountActivity.
        context.startActivity(createIntent(context, EPassportModifyAccountActivity.class, flag));
    }

    /*
     * 自定义验证方式
     */
    public void startWaiMaiVerifyActivity(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "487209b95f24422093bdd72f742b21ff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "487209b95f24422093bdd72f742b21ff");
            return;
        }
        startWaiMaiVerifyActivity(context, -1);
    }

    public void startWaiMaiVerifyActivity(@NonNull Context context, int flag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c0c856669a92b5d9a8b69ef679972552", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(flag)}, this, changeQuickRedirect, false, "c0c856669a92b5d9a8b69ef679972552");
            return;
        }
        // The verification page gets no extras from this call, only the flags that createIntent
        // sets.
        context.startActivity(createIntent(context, EPassportWaiMaiVerifyActivity.class, flag));
    }

    /**
     * 退出登录.
     *
     * @param context        上下文
     * @param logoutCallback 退出回调
     */
    public void logout(@NonNull Context context, @NonNull ILogoutCallback logoutCallback) {
        // Ends the session on the server first and clears local login data only after the server
        // accepts. The outcome always arrives through logoutCallback: failure is reported directly
        // when no token exists, and otherwise it comes from the request on the main thread.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, logoutCallback}, this, changeQuickRedirect, false, "76c4ed07b5759feb07cac9fd8cbcd368", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, logoutCallback}, this, changeQuickRedirect, false, "76c4ed07b5759feb07cac9fd8cbcd368");
            return;
        }
        // No network call is made when no token is stored. TextUtils.isEmpty treats null and an
        // empty string the same, and in either case the callback gets the fixed 您尚未登录 message at
        // once, on the calling thread.
        if (TextUtils.isEmpty(BizPersistUtil.getToken(context))) {
            logoutCallback.onLogoutFailure("您尚未登录");
            return;
        }
        // The request is subscribed on io and its result is observed on the main thread. Because
        // the persisted user is cleared only in onSuccess, a failed logout leaves the user logged
        // in locally.
        ApiHelper
                .getInstance()
                .logout()
                .compose(RxTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .filter(new Func1<LogoutResult, Boolean>() {
                    // Used only for its side effect. It sits before observeOn, so it does not run
                    // on the main thread, and it clears the added-account records when the theme
                    // reports an open database. It returns true for every result, so no result is
                    // dropped.
                    @Override
                    public Boolean call(LogoutResult logoutResult) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{logoutResult}, this, changeQuickRedirect, false, "40e95ee31ef2853b3baa00ac7af847ce", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{logoutResult}, this, changeQuickRedirect, false, "40e95ee31ef2853b3baa00ac7af847ce");
                        }
                        if (BizThemeManager.THEME.isDatabaseOpened()) {
                            // Uses mContext from install, not the context passed to logout.
                            clearAddAccount(mContext);
                        }
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<LogoutResult>(context) {
                    // Runs on the main thread after the server has accepted the logout.
                    @Override
                    public void onSuccess(LogoutResult logoutResult) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{logoutResult}, this, changeQuickRedirect, false, "2d49d85d47c124e53152acb0fd6130c6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{logoutResult}, this, changeQuickRedirect, false, "2d49d85d47c124e53152acb0fd6130c6");
                            return;
                        }
                        // Local data is cleared before the callback fires, so code inside
                        // onLogoutSuccess already sees the logged-out state.
                        BizPersistUtil.clearUser(context);
                        logoutCallback.onLogoutSuccess();
                    }

                    @Override
                    public void onFailure(BizApiException exception) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "8c2b2b0943f5f1f48b7e33c866445809", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "8c2b2b0943f5f1f48b7e33c866445809");
                            return;
                        }
                        // The callback gets the text from exception.getShowMessage, with 登出失败
                        // passed as the argument. The persisted user is left as it was.
                        logoutCallback.onLogoutFailure(exception.getShowMessage("登出失败"));
                    }
                });
    }

    /**
     * 注册入口
     *
     * @param context
     */
    public void signUp(@NonNull Context context) {
        // Opens the older SignUpActivity. Any callback or hook registered by the overloads below
        // is stored first, so it is in place even when this method then does nothing.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c16ad976b033eea53f119c779ef39db4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c16ad976b033eea53f119c779ef39db4");
            return;
        }
        // When AccountGlobal has no account params, nothing opens and no error is reported. The
        // page starts only after those params exist.
        if (AccountGlobal.INSTANCE.getAccountParams() != null) {
            Intent intent = new Intent(context, SignUpActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 注册入口
     *
     * @param context  上下文
     * @param callback 注册成功|失败回调
     */
    public void signUp(@NonNull Context context, ISignUpCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "1c0dda3c9bcef8efade43c4d72f38473", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "1c0dda3c9bcef8efade43c4d72f38473");
            return;
        }
        // Only the first non-null callback is kept. If AccountGlobal already holds one, this
        // callback is dropped, although the sign-up attempt still goes ahead.
        if (callback != null && AccountGlobal.INSTANCE.getSignUpCallback() == null) {
            AccountGlobal.INSTANCE.initSignUpCallback(callback);
        }
        signUp(context);
    }

    /**
     * 注册入口
     *
     * @param context 上下文
     * @param hook    注册成功|失败回调
     */
    public void signUp(@NonNull Context context, EpassportSignUpHook hook) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, hook}, this, changeQuickRedirect, false, "8ac4ffa5be058f7da714681e5b6b6958", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, hook}, this, changeQuickRedirect, false, "8ac4ffa5be058f7da714681e5b6b6958");
            return;
        }
        // The hook is registered unconditionally, even if signUp(context) then opens nothing
        // because the account params are missing.
        EpassportPlugins.getInstance().registerEpassportSignUpHook(hook);
        signUp(context);
    }

    /**
     * 修改账号
     *
     * @param context
     */
    public void modifyAccount(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4caae20cf778b423eccded7d4e7ad833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4caae20cf778b423eccded7d4e7ad833");
            return;
        }

        // Starts the older ChangeAccountActivity with no extras and no flags.
        Intent intent = new Intent(context, ChangeAccountActivity.class);
        context.startActivity(intent);
    }

    public void modifyPassword(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5d2b9648b2b55ff992739afaeb15b3eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5d2b9648b2b55ff992739afaeb15b3eb");
            return;
        }

        // Starts the older ChangePwdActivity with no extras and no flags.
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }


    /**
     * 忘记账号
     *
     * @param context
     */
    public void forgetAccount(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3ab1dff0d705d110bb636fa9f2d5b2dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3ab1dff0d705d110bb636fa9f2d5b2dd");
            return;
        }

        // All three older recovery entries open the same FindPassWordActivity and differ only in
        // launch_type: this one sends 1, forgetAccAndPwd sends 2 and forgetTenant sends 3.
        Intent intent = new Intent(context, FindPassWordActivity.class);
        intent.putExtra("launch_type", 1);
        context.startActivity(intent);
    }

    /**
     * 忘记账号加回调
     *
     * @param context   上下文
     * @param callback  定义接口回调
     */
    public void forgetAccount(@NonNull Context context, IForgotCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "3256de9fef85f47dfd1cddc7e5516b62", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "3256de9fef85f47dfd1cddc7e5516b62");
            return;
        }
        // The callback is stored in AccountGlobal before the page starts, so it is already in
        // place when the page opens.
        setForgotCallback(callback);
        forgetAccount(context);
    }

    /**
     * 忘记账号和密码
     *
     * @param context
     */
    public void forgetAccAndPwd(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ffaa7016965d1512f7054763ccc59b45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ffaa7016965d1512f7054763ccc59b45");
            return;
        }

        Intent intent = new Intent(context, FindPassWordActivity.class);
        // launch_type 2 is the only difference from forgetAccount's launch.
        intent.putExtra("launch_type", 2);
        context.startActivity(intent);
    }

    /**
     * 忘记账号和密码加回调
     *
     * @param context   上下文
     * @param callback  定义接口回调
     */
    public void forgetAccAndPwd(@NonNull Context context, IForgotCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "eb10405c7bd648a214a99578d250cb36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "eb10405c7bd648a214a99578d250cb36");
            return;
        }
        // Same order as forgetAccount(context, callback): store the callback, then open the page.
        setForgotCallback(callback);
        forgetAccAndPwd(context);
    }

    // 设置回调方法
    public void setForgotCallback(IForgotCallback callback) {
        // A null callback is ignored rather than clearing the stored one, so a callback from an
        // earlier recovery flow stays in place.
        if (callback != null) {
            AccountGlobal.INSTANCE.mIForgotCallback = callback;
        }
    }

    // 忘记商家ID
    public void forgetTenant(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "64ecb02b3a22f7b2643457324178b4e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "64ecb02b3a22f7b2643457324178b4e4");
            return;
        }
        Intent intent = new Intent(context, FindPassWordActivity.class);
        intent.putExtra("launch_type", 3);
        // This is the only older recovery entry launched for a result. From a FragmentActivity it
        // uses request code 1, so that activity's onActivityResult receives the outcome; any other
        // context falls back to a plain start and gets no result.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * 忘记账号密码
     *
     * @param context 上下文
     */
    public void v2ForgetAccountAndPassword(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "041d2f5568c64b6858feca7b9611efa8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "041d2f5568c64b6858feca7b9611efa8");
            return;
        }
        // The v2 variants map onto v2ForgetPassword types: 2 for account and password, 1 for
        // account only, 3 for tenant.
        v2ForgetPassword(context, 2);
    }

    /**
     * 忘记账号密码加回调
     *
     * @param context  上下文
     * @param callback
     */
    public void v2ForgetAccountAndPassword(@NonNull Context context, IForgotCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "10e88f23ee791ef4f18964d16168973f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "10e88f23ee791ef4f18964d16168973f");
            return;
        }
        setForgotCallback(callback);
        // The callback is stored before v2ForgetPassword checks the context type, so it is kept
        // even when no page opens.
        v2ForgetPassword(context, 2);
    }

    /**
     * 忘记账号
     *
     * @param context 上下文
     */
    public void v2ForgetAccount(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bd28d37b30a44a975dc3bda62da196cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bd28d37b30a44a975dc3bda62da196cf");
            return;
        }
        // Type 1 is the account-only recovery, and the same value is sent by the callback overload
        // below.
        v2ForgetPassword(context, 1);
    }

    /**
     * 忘记账号加回调
     *
     * @param context  上下文
     * @param callback
     */
    public void v2ForgetAccount(@NonNull Context context, IForgotCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "8606dca94bec5169aee4f9bae0cd605f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "8606dca94bec5169aee4f9bae0cd605f");
            return;
        }
        setForgotCallback(callback);
        v2ForgetPassword(context, 1);
    }

    /**
     * 忘记商家id
     *
     * @param context 上下文
     */
    public void v2ForgetTenant(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f11fdae7c030af2a41f5fe8e2ab6aebe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f11fdae7c030af2a41f5fe8e2ab6aebe");
            return;
        }
        // Type 3 is the tenant recovery, matching the launch_type that the older forgetTenant
        // sends.
        v2ForgetPassword(context, 3);
    }

    /**
     * 忘记商家id加回调
     *
     * @param context  上下文
     * @param callback
     */
    public void v2ForgetTenant(@NonNull Context context, IForgotCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "6eb406cc3b9d788cb3f8ad29909f0bc9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "6eb406cc3b9d788cb3f8ad29909f0bc9");
            return;
        }
        setForgotCallback(callback);
        v2ForgetPassword(context, 3);
    }

    /**
     * 打开找回页面，仅在 context 为 FragmentActivity 时启动
     *
     * @param context  上下文
     * @param userType 找回类型
     */
    public void v2ForgetPassword(@NonNull Context context, int userType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, new Integer(userType)}, this, changeQuickRedirect, false, "71b9c12b1e0abd609bc6a422651771ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(userType)}, this, changeQuickRedirect, false, "71b9c12b1e0abd609bc6a422651771ef");
            return;
        }
        // Uses the newer V2FindPasswordActivity, with the caller's userType passed unchanged as
        // launch_type.
        Intent intent = new Intent(context, V2FindPasswordActivity.class);
        intent.putExtra("launch_type", userType);
        // Request code 100 keeps this result apart from forgetTenant's request code 1 in the same
        // activity's onActivityResult. For any other context type, the method returns with no page
        // opened and no error reported.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).startActivityForResult(intent, 100);
        }
    }

    /**
     * 添加账号入口
     *
     * @param context
     */
    public void addAccount(@NonNull Context context, EpassportAccountAddHook hook) {
        // Registers the add-account hook and then starts AddAccountActivity with no extras or
        // flags.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, hook}, this, changeQuickRedirect, false, "7038f284457942c2c1e5033781988ca9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, hook}, this, changeQuickRedirect, false, "7038f284457942c2c1e5033781988ca9");
            return;
        }
        // A null hook is swapped for a fresh default EpassportAccountAddHook, so a hook left over
        // from an earlier call is replaced either way.
        if (hook == null) {
            hook = new EpassportAccountAddHook();
        }
        // Registers through getInstance rather than this, but both paths end in the shared
        // EpassportPlugins, so the hook is visible to every instance.
        EPassportSDK.getInstance().registerEpassportAccountaddHook(hook);
        context.startActivity(new Intent(context, AddAccountActivity.class));
    }


    /**
     * 绑定手机号入口
     *
     * @param context
     */
    public Subscription bindPhone(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d5988583254605219d57ec2fdb932a64", 4611686018427387904L)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d5988583254605219d57ec2fdb932a64");
        }
        // Fetches the current account first and opens the rebind or bind screen based on its
        // bindMobile value. Failures go to the registered bind-phone callback, if any. The returned
        // Subscription lets the caller cancel the request.
        return ApiHelper
                .getInstance()
                .getCurrentAccountInfo()
                .compose(RxTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BizInfoResult>(context) {
                    // Runs on the main thread with the current account's bind state.
                    @Override
                    public void onSuccess(BizInfoResult result) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "5a6e9f81a20f14d7fbffa545dbf73ca0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "5a6e9f81a20f14d7fbffa545dbf73ca0");
                            return;
                        }

                        // The fetched info is stored in AccountGlobal before either screen starts,
                        // so it is already there when the screen opens.
                        AccountGlobal.INSTANCE.setBindPhoneData(result);

                        // Only a bindMobile of exactly 1 goes to the rebind screen, which receives
                        // the current intercode and phone as extras. A value of 0, or any other
                        // value, goes to the plain bind screen with no extras.
                        if (result.getBindMobile() == 1) {                                         // 已绑定手机号
                            Intent intent = new Intent(context, RebindPhoneActivity.class);
                            intent.putExtra(BizConstants.INTER_CODE, result.getIntercode());
                            intent.putExtra(BizConstants.PHONE_NUM, result.getPhone());
                            context.startActivity(intent);
                        } else {                                                                    // 未绑定手机号
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            context.startActivity(intent);
                        }
                    }

                    // Failures are passed on only; this handler does not retry and does not open a
                    // screen.
                    @Override
                    public void onFailure(BizApiException exception) {
                        IBindPhoneCallback bindPhoneCallback = AccountGlobal.INSTANCE.getBindPhoneCallback();
                        if (bindPhoneCallback != null) {
                            // When the context is not a FragmentActivity, the callback receives
                            // null in place of the activity.
                            bindPhoneCallback.onBindPhoneFailure(context instanceof FragmentActivity ? (FragmentActivity) context : null, exception);
                        }
                    }
                });
    }


    /**
     * 绑定手机号入口(加回调参数)
     *
     * @param callback
     */
    public Subscription bindPhone(@NonNull Context context, IBindPhoneCallback callback, IBackPressedCallback backPressedCallback) {
        // Registers the bind-phone and back-pressed callbacks in AccountGlobal and then runs the
        // same fetch as bindPhone(context). Its Subscription is returned so the caller can cancel
        // it.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, callback, backPressedCallback}, this, changeQuickRedirect, false, "9ecbebfbdaedf7d4dad77383dbf8d6bf", 4611686018427387904L)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{context, callback, backPressedCallback}, this, changeQuickRedirect, false, "9ecbebfbdaedf7d4dad77383dbf8d6bf");
        }
        // Each callback is stored only while none is registered, so the first caller's callbacks
        // stay in effect and later ones are dropped silently. The request runs either way.
        if (callback != null && AccountGlobal.INSTANCE.getBindPhoneCallback() == null) {
            AccountGlobal.INSTANCE.initBindPhoneCallback(callback);
        }
        if (backPressedCallback != null && AccountGlobal.INSTANCE.getBackPressedCallback() == null) {
            AccountGlobal.INSTANCE.initBackPressedCallback(backPressedCallback);
        }
        return bindPhone(context);
    }


    /**
     * Logs in with account and password. ObservableUtil.appendParams supplies a fingerprint and
     * uuid, these are written into the shared BizInitParams, the form map is filled and the
     * request is sent. Errors go to BizErrorHelper.captchaErrorResume, and if it calls back with a
     * captcha code and token, the same map is resent with those two fields added. On success the
     * user is persisted and the callback is invoked on the main thread.
     */
    public Subscription accountLogin(FragmentActivity activity, AccountLoginInfo loginInfo, ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, loginInfo, callback}, this, changeQuickRedirect, false, "f4c993a43274a6cb1115673ae2d6a168", 4611686018427387904L)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{activity, loginInfo, callback}, this, changeQuickRedirect, false, "f4c993a43274a6cb1115673ae2d6a168");
        }
        // Each call builds its own map, so captcha fields from an earlier attempt stay out of
        // this request.
        final Map<String, String> accountLoginMap = new HashMap<>();
        // The callback is also registered in AccountGlobal, where it stays after this call, so
        // later login flows that pass no callback still reach it.
        if (callback != null) {
            AccountGlobal.INSTANCE.initLoginCallback(callback);
        }
        return ObservableUtil
                .appendParams(new Func2<String, String, Observable<BizApiResponse<User>>>() {
                    // Called with the fingerprint and uuid that appendParams fetched; it builds
                    // and returns the first login request.
                    @Override
                    public Observable<BizApiResponse<User>> call(String fingerPrint, String uuid) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "752b0ebe793a78d251d252b00a28a5f4", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "752b0ebe793a78d251d252b00a28a5f4");
                        }
                        // Assumes AccountGlobal already holds account params; if it returns null,
                        // the next line throws a NullPointerException.
                        BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                        // The fetched fingerprint and uuid are written into the shared params
                        // object, so they remain there after this request.
                        params.setFingerPrint(fingerPrint);
                        params.setUuid(uuid);
                        Observable<BizApiResponse<User>> observable = null;
                        // toString is called on getLogin and getPassword, so both must be
                        // non-null. The other fields are built by string concatenation, which
                        // turns any value into text: a part type of 2 is sent as "2", and a null
                        // reference would be sent as "null".
                        accountLoginMap.put("login", loginInfo.getLogin().toString());
                        accountLoginMap.put("password", loginInfo.getPassword().toString());
                        accountLoginMap.put("part_type", "" + loginInfo.getPartType());
                        accountLoginMap.put("part_key", "" + loginInfo.getPartKey());
                        accountLoginMap.put("remember_password", "" + loginInfo.getRememberPwd());
                        observable = ApiHelper.getInstance().loginWithAccount(accountLoginMap);
                        return observable;
                    }
                })
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                    // This handler sits after the chain has switched to the main thread, so
                    // captchaErrorResume is called on the main thread with the activity. Every
                    // error from the first request reaches it, whether it is a captcha error or
                    // not.
                    @Override
                    public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "1a584020a04d158aad73005146a22600", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "1a584020a04d158aad73005146a22600");
                        }
                        // The value 1 is passed unchanged to captchaErrorResume; mobileLogin
                        // passes the same value.
                        return BizErrorHelper.captchaErrorResume(throwable, activity, 1, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                            @Override
                            public Observable<BizApiResponse<User>> call(String captchaCode, String captchaToken) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{captchaCode, captchaToken}, this, changeQuickRedirect, false, "6f043ac1f07d0b3e0827a73372d64f73", 4611686018427387904L)) {
                                    return (Observable) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaToken}, this, changeQuickRedirect, false, "6f043ac1f07d0b3e0827a73372d64f73");
                                }
                                // The captcha fields are added to the same map filled in above, so
                                // the retry resends login, password and the part fields together
                                // with the captcha. The retry applies handleResumeResult again and
                                // is subscribed on io on its own.
                                accountLoginMap.put("captcha_v_token", captchaToken);
                                accountLoginMap.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance()
                                        .loginWithAccount(accountLoginMap)
                                        .compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io());
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BizApiResponse<User>>(activity) {
                    // Handles both a first-try success and a success after the captcha retry.
                    @Override
                    public void onSuccess(BizApiResponse<User> response) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c078b9cd907385441ba6a607b7af082f", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c078b9cd907385441ba6a607b7af082f");
                            return;
                        }
                        // handleResumeResult keeps the whole BizApiResponse here; the logout chain
                        // instead gets the unwrapped result from handleResult, which is why this
                        // code calls getData. No null check follows, so a success response must
                        // carry a user.
                        User user = response.getData();
                        BizPersistUtil.saveAccountInfo(activity, user);

                        // With keep-password on, both the login name and the entered login info go
                        // to history. With it off, nothing goes to history, unlike mobileLogin,
                        // which always records the login name.
                        if (isShowKeepPassword) {
                            BizPersistUtil.saveAccountToHistory(activity, user.getLogin());
                            BizPersistUtil.saveAccountAndPwdToHistory(activity, loginInfo);
                        }

                        // The callback may be null. The login is still persisted; this method just
                        // has no one to notify.
                        if (callback != null) {
                            callback.onLoginSuccess(activity, user);
                        }
                    }

                    @Override
                    public void onFailure(BizApiException exception) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "79e0f9028560f40ea29edd33a666e3e3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "79e0f9028560f40ea29edd33a666e3e3");
                            return;
                        }
                        // Errors from the first request and from the captcha retry both end here.
                        if (callback != null) {
                            callback.onLoginFailure(activity, exception);
                        }
                    }
                });
    }

    /**
     * Follows the same pipeline as accountLogin, but its form sends mobile, sms_code, intercode
     * and part_type to loginWithMobile. On success it always records the login name in history and
     * never saves a password, whatever isShowKeepPassword is set to.
     */
    public Subscription mobileLogin(final FragmentActivity activity, final MobileLoginInfo mobileLoginInfo, final ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, mobileLoginInfo, callback}, this, changeQuickRedirect, false, "b606c8dc2dfd2a2e9aebc77cfb9e2962", 4611686018427387904L)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{activity, mobileLoginInfo, callback}, this, changeQuickRedirect, false, "b606c8dc2dfd2a2e9aebc77cfb9e2962");
        }
        // Built per call like the account map, so no captcha fields from an earlier attempt are
        // resent.
        final Map<String, String> mobileLoginMap = new HashMap<>();
        // Registered in AccountGlobal as in accountLogin, so the callback stays registered after
        // this call.
        if (callback != null) {
            AccountGlobal.INSTANCE.initLoginCallback(callback);
        }
        return ObservableUtil
                .appendParams(new Func2<String, String, Observable<BizApiResponse<User>>>() {
                    @Override
                    public Observable<BizApiResponse<User>> call(String fingerPrint, String uuid) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "9fc4ea4a0c73369eb4c8912913945ad4", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<User>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "9fc4ea4a0c73369eb4c8912913945ad4");
                        }
                        // Needs AccountGlobal's account params just as accountLogin does; a null
                        // value throws on the next line.
                        BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                        params.setFingerPrint(fingerPrint);
                        params.setUuid(uuid);
                        Observable<BizApiResponse<User>> observable = null;
                        // toString is called on getMobile and getSmsCode, so both must be
                        // non-null. The intercode and part type become text by concatenation, in
                        // the same way as the part fields in accountLogin.
                        mobileLoginMap.put("mobile", mobileLoginInfo.getMobile().toString());
                        mobileLoginMap.put("sms_code", mobileLoginInfo.getSmsCode().toString());
                        mobileLoginMap.put("intercode", "" + mobileLoginInfo.getInterCode());
                        mobileLoginMap.put("part_type", "" + mobileLoginInfo.getPartType());
                        observable = ApiHelper.getInstance().loginWithMobile(mobileLoginMap);
                        return observable;
                    }
                })
                .compose(RxTransformer.handleResumeResult())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends BizApiResponse<User>>>() {
                    @Override
                    public Observable<? extends BizApiResponse<User>> call(Throwable throwable) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f24c8fb96e3323882206af88aa983285", 4611686018427387904L)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f24c8fb96e3323882206af88aa983285");
                        }
                        // Every error from the first request reaches captchaErrorResume on the
                        // main thread, as it does in accountLogin.
                        return BizErrorHelper.captchaErrorResume(throwable, activity, 1, new Func2<String, String, Observable<BizApiResponse<User>>>() {
                            @Override
                            public Observable<BizApiResponse<User>> call(String captchaCode, String captchaToken) {
                                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{captchaCode, captchaToken}, this, changeQuickRedirect, false, "d9de4cf927e515e291d2047f0e2e6ead", 4611686018427387904L)) {
                                    return (Observable) PatchProxy.accessDispatch(new Object[]{captchaCode, captchaToken}, this, changeQuickRedirect, false, "d9de4cf927e515e291d2047f0e2e6ead");
                                }
                                // The captcha fields join the mobile form already in the map, so
                                // the retry resends the same SMS code together with the captcha.
                                mobileLoginMap.put("captcha_v_token", captchaToken);
                                mobileLoginMap.put("captcha_code", captchaCode);
                                return ApiHelper.getInstance()
                                        .loginWithMobile(mobileLoginMap)
                                        .compose(RxTransformer.handleResumeResult()).subscribeOn(Schedulers.io());
                            }
                        });
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BizApiResponse<User>>(activity) {
                    @Override
                    public void onSuccess(BizApiResponse<User> response) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "73e13e228b8292be012cf5780fa0e5c5", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "73e13e228b8292be012cf5780fa0e5c5");
                            return;
                        }
                        // The response is unwrapped with getData and used without a null check,
                        // the same as in accountLogin.
                        User user = response.getData();
                        BizPersistUtil.saveAccountInfo(activity, user);
                        // Runs on every mobile login success, whatever isShowKeepPassword is set
                        // to.
                        BizPersistUtil.saveAccountToHistory(activity, user.getLogin());
                        if (callback != null) {
                            callback.onLoginSuccess(activity, user);
                        }
                    }

                    @Override
                    public void onFailure(BizApiException exception) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "57a0ff5b8645f84553aea386e835d783", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "57a0ff5b8645f84553aea386e835d783");
                            return;
                        }
                        if (callback != null) {
                            callback.onLoginFailure(activity, exception);
                        }
                    }
                });
    }

    /**
     * 获取 user 信息
     *
     * @param context
     */
    public User getUser(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0ebbe3d0b6955022f59d50dd4d2fc998", 4611686018427387904L)) {
            return (User) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0ebbe3d0b6955022f59d50dd4d2fc998");
        }
        // Reads the persisted user only. Unlike getToken, it makes no network call and triggers no
        // refresh.
        return BizPersistUtil.getUser(context);
    }

    /**
     * 获取 token
     *
     * @param context
     */
    public String getToken(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "dda6dfd86a58a14046335322531326ba", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "dda6dfd86a58a14046335322531326ba");
        }
        // The current time is taken in seconds to match the stored refresh and expiry times it is
        // compared with below.
        long now = System.currentTimeMillis() / 1000;

        // A background refresh starts only when now lies strictly between the refresh time and the
        // expiry time. With refreshIn 1000 and expireIn 2000, now 1500 starts one, while now 1000
        // or now 2500 does not. After expiry, nothing refreshes and the stored token is still
        // returned.
        if (now > BizPersistUtil.getRefreshIn(context) && now < BizPersistUtil.getExpireIn(context)) {
            asyncRefreshToken(context);
        }

        // Returns the token stored at this moment. A refresh started above runs asynchronously and
        // saves its new token later, so the new token shows up only on a later call.
        return BizPersistUtil.getToken(context);
    }


    private RefreshToken syncRefreshToken(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cf817a57172ce12b0030a616a5d6d2a0", 4611686018427387904L)) {
            return (RefreshToken) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cf817a57172ce12b0030a616a5d6d2a0");
        }
        final RefreshToken default_errRefreshToken = generateDefaultErrorToken(context);
        return ObservableUtil.appendParams(new Func2<String, String, Observable<BizApiResponse<RefreshToken>>>() {
            @Override
            public Observable<BizApiResponse<RefreshToken>> call(String fingerPrint, String uuid) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "1c15239efdb3c282de1d8ec948a1a322", 4611686018427387904L)) {
                    return (Observable<BizApiResponse<RefreshToken>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "1c15239efdb3c282de1d8ec948a1a322");
                }
                BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                params.setFingerPrint(fingerPrint);
                params.setUuid(uuid);

                Map<String, String> map = new HashMap<>();
                map.put("access_token", BizPersistUtil.getToken(context));
                map.put("refresh_token", BizPersistUtil.getRefreshToken(context));

                return ApiHelper.getInstance().refreshToken(map);
            }
        }).compose(RxTransformer.handleResult()).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.immediate()). //保证挂起，直到请求完毕。
                onErrorReturn(new Func1<Throwable, RefreshToken>() {
                    @Override
                    public RefreshToken call(Throwable throwable) {
                        return default_errRefreshToken;
                    }
                }).
                toBlocking().
                firstOrDefault(default_errRefreshToken);
    }

    private RefreshToken generateDefaultErrorToken(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1cf40ecf2f3d198a8f9c5f76f3909b6b", 4611686018427387904L)) {
            return (RefreshToken) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1cf40ecf2f3d198a8f9c5f76f3909b6b");
        }
        final RefreshToken default_errRefreshToken = new RefreshToken();
        default_errRefreshToken.setErrorReturn(true);
        default_errRefreshToken.setAccessToken(BizPersistUtil.getToken(context));
        return default_errRefreshToken;
    }


    /**
     * Refreshes in the background without blocking: it sends the current access and refresh
     * tokens, saves the new tokens on success and only logs on failure, leaving the stored token
     * unchanged.
     */
    private void asyncRefreshToken(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d5d1e6b173a7a553b95ea2de8655bca2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d5d1e6b173a7a553b95ea2de8655bca2");
            return;
        }
        // If either token is missing or empty, there is nothing to refresh, so no request is made.
        if (TextUtils.isEmpty(BizPersistUtil.getToken(context)) || TextUtils.isEmpty(BizPersistUtil.getRefreshToken(context))) {
            return;
        }

        ObservableUtil
                .appendParams(new Func2<String, String, Observable<BizApiResponse<RefreshToken>>>() {
                    @Override
                    public Observable<BizApiResponse<RefreshToken>> call(String fingerPrint, String uuid) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "d4c548766b15be2e4edd8a990fbb15cf", 4611686018427387904L)) {
                            return (Observable<BizApiResponse<RefreshToken>>) PatchProxy.accessDispatch(new Object[]{fingerPrint, uuid}, this, changeQuickRedirect, false, "d4c548766b15be2e4edd8a990fbb15cf");
                        }
                        // Needs account params just as the login flows do. Both tokens are read
                        // here, at request time, rather than when getToken decided to refresh.
                        BizInitParams params = AccountGlobal.INSTANCE.getAccountParams();
                        params.setFingerPrint(fingerPrint);
                        params.setUuid(uuid);

                        Map<String, String> map = new HashMap<>();
                        map.put("access_token", BizPersistUtil.getToken(context));
                        map.put("refresh_token", BizPersistUtil.getRefreshToken(context));

                        return ApiHelper.getInstance().refreshToken(map);
                    }
                })
                .compose(RxTransformer.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<RefreshToken>(context) {
                    // Runs on the main thread after the refresh succeeds.
                    @Override
                    public void onSuccess(RefreshToken refreshToken) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{refreshToken}, this, changeQuickRedirect, false, "acb6e26eeaba75490b38e78379444f12", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{refreshToken}, this, changeQuickRedirect, false, "acb6e26eeaba75490b38e78379444f12");
                            return;
                        }
                        // The new tokens returned by the server are written through
                        // BizPersistUtil, so later getToken calls return them.
                        BizPersistUtil.refreshToken(context, refreshToken);
                    }

                    @Override
                    public void onFailure(BizApiException exception) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "bf13d3e7d4d8dd83f72c469f4943072a", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "bf13d3e7d4d8dd83f72c469f4943072a");
                            return;
                        }
                        EpassportPrint.e(TAG, "asyncRefreshToken fail,exception=" + exception.getShowMessage());
                    }
                });
    }

    /**
     * Reads the persisted login name only; it makes no network call.
     */
    public String getLogin(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "853e3431f4e4ec2db0bd18702a6315ae", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "853e3431f4e4ec2db0bd18702a6315ae");
        }
        return BizPersistUtil.getLogin(context);
    }


    /**
     * 弱密码
     * @param context
     * @return
     */
    public int isWeakPassword(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5143dba466ee8b48244efe785cfb29fa", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5143dba466ee8b48244efe785cfb29fa");
        }
        // Returns BizPersistUtil's stored int as is; this class gives the values no meaning.
        return BizPersistUtil.isWeakPassword(context);
    }


    /**
     * 清理登陆信息
     *
     * @param context
     */
    public void clearUser(@NonNull Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7c9b8991397a462f06202bde23532160", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7c9b8991397a462f06202bde23532160");
            return;
        }
        // Clears only the persisted login. Unlike logout, it makes no server call and does not
        // touch the added-account records held by DataSourcePlugins.
        BizPersistUtil.clearUser(context);
    }

    /**
     * 测试环境
     *
     * @param isBeta
     */
    public void setBetaEnv(boolean isBeta) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isBeta ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5e0cddffd30b7d70df7deafc4b31fea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isBeta ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b5e0cddffd30b7d70df7deafc4b31fea");
            return;
        }
        // Host and scheme change together, with beta on http and production on https, and the Yoda
        // environment follows. setEnv writes the same two EPassportEnv fields, so whichever of the
        // two methods runs last decides the host and scheme.
        EPassportEnv.INSTANCE.setHost(isBeta ? "epassport.sjst.beta.sankuai.com" : "epassport.meituan.com");
        EPassportEnv.INSTANCE.setScheme(isBeta ? "http" : "https");

        //切换Yoda验证环境
        YodaVerificationProvider.switchBetaEnv(isBeta);
    }

    /**
     * Only stores the id; nothing in this class applies it to a layout.
     */
    public void setAccountLoginLayout(@LayoutRes int layoutId) {
        mAccountLoginLayoutId = layoutId;
    }

    @LayoutRes
    public int getAccountLoginLayoutId() {
        return mAccountLoginLayoutId;
    }

    /**
     * Registers the callback in AccountGlobal, the same place the login flows use.
     */
    public void setLoginCallback(ILoginCallback callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "8db4c3f5e6a20d24e9573d4774133eaa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "8db4c3f5e6a20d24e9573d4774133eaa");
            return;
        }
        // A null callback is ignored, so this method cannot clear a login callback that is already
        // registered.
        if (callback != null) {
            AccountGlobal.INSTANCE.initLoginCallback(callback);
        }
    }

    /**
     * 是否显示"商家ID"输入框
     *
     * @param isShow true为显示"商家ID"输入框
     */
    public void showTenantInput(boolean isShow) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d20b9ed1d30af1cded98a9411aa2c324", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d20b9ed1d30af1cded98a9411aa2c324");
            return;
        }
        // Written straight into the current theme with no local copy. A later install that brings
        // a new theme therefore drops this setting.
        BizThemeManager.THEME.setShowTenant(isShow);
    }

    /**
     * 绑定 tenantId
     *
     * @param context 上下文
     */
    public void bindTenantId(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e3f312d151b36d538cc691e96dbe2a08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e3f312d151b36d538cc691e96dbe2a08");
            return;
        }
        // Binding and unbinding the tenant id both delegate to BizPersistUtil; this class adds no
        // further logic.
        BizPersistUtil.bindTenantId(context);
    }

    /**
     * 解绑定 tenantId
     *
     * @param context 上下文
     */
    public void unbindTenantId(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cfcfe8017c8d8333846262d8e6d9a312", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cfcfe8017c8d8333846262d8e6d9a312");
            return;
        }
        BizPersistUtil.unbindTenantId(context);
    }

    /**
     * 登录处理
     *
     * @param callback 回调通知
     */
    public void registerEpassportAccountLoginHook(EpassportAccountLoginHook callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "112b21902b3c73a5fdffdb7a2d981b6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "112b21902b3c73a5fdffdb7a2d981b6c");
            return;
        }
        // The hook is held by the shared EpassportPlugins. unregisterEpassportAccountLoginHook
        // removes it without the hook being passed back.
        EpassportPlugins.getInstance().registerEpassportLoginHook(callback);
    }

    /**
     * 取消注册登录处理
     */
    public void unregisterEpassportAccountLoginHook() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e11a9349c03ceca39e4ce5e120d7776e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e11a9349c03ceca39e4ce5e120d7776e");
            return;
        }
        EpassportPlugins.getInstance().unregisterEpassportLoginHook();
    }

    /**
     * 注册添加账号处理
     */
    public void registerEpassportAccountaddHook(EpassportAccountAddHook hook) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{hook}, this, changeQuickRedirect, false, "505e554a8b886bcaa605625793b1a7ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{hook}, this, changeQuickRedirect, false, "505e554a8b886bcaa605625793b1a7ac");
            return;
        }
        // addAccount calls this with its own hook, so a hook set here is replaced whenever
        // addAccount runs.
        EpassportPlugins.getInstance().registerEpassportAccountaddHook(hook);
    }


    /**
     * 注册验证处理
     *
     * @param callback 验证回调
     */
    public void registerEpassportVerifyUserHook(EpassportVerifyUserHook callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "019ddd6a74b4dae0ae0311e0e92b9c90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "019ddd6a74b4dae0ae0311e0e92b9c90");
            return;
        }
        // Kept in EpassportPlugins like the other hooks and shared with every instance.
        EpassportPlugins.getInstance().registerEpassportVerifyUserHook(callback);
    }

    public void unregisterEpassportVerifyUserHook(EpassportVerifyUserHook callback) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "f7228e60e621acec95a156c92902877b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "f7228e60e621acec95a156c92902877b");
            return;
        }
        EpassportPlugins.getInstance().unregisterEpassportVerifyUserHook();
    }


    @WorkerThread
    public boolean clearAddAccount(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a7696d30166c9a6f0bf85d6fa7a114c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a7696d30166c9a6f0bf85d6fa7a114c");
        }

        return DataSourcePlugins.getInstance().clearAddAccount(context);
    }


    /**
     * A worker-thread read of all users kept by DataSourcePlugins.
     */
    @WorkerThread
    public List<User> getAllUsers(Context context) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e02977f48b231cb1fe2a44e82f2824af", 4611686018427387904L)) {
            return (List<User>) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e02977f48b231cb1fe2a44e82f2824af");
        }
        return DataSourcePlugins.getInstance().getAllUsers();
    }


    /**
     * Passes the edited user to DataSourcePlugins.changeAddAccountData and returns its boolean
     * result.
     */
    public boolean changeUserName(Context context, User user) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, user}, this, changeQuickRedirect, false, "e00c1099cdff599cbd6888dfd508d4ec", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context, user}, this, changeQuickRedirect, false, "e00c1099cdff599cbd6888dfd508d4ec");
        }
        return DataSourcePlugins.getInstance().changeAddAccountData(user);
    }

    /**
     * 设置环境
     *
     * @param env EnvInfoHelper.hostArr 的下标，越界时使用 0
     */
    public void setEnv(int env) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Integer(env)}, this, changeQuickRedirect, false, "63680c314aeb65bf0a219406dc954ada", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(env)}, this, changeQuickRedirect, false, "63680c314aeb65bf0a219406dc954ada");
            return;
        }
        // Any index outside hostArr falls back to 0, so the array read below stays in bounds. For
        // example, -1 and hostArr.length both become 0.
        if (env < 0 || env >= EnvInfoHelper.hostArr.length) {
            env = 0;
        }
        // Only index 4 uses https; every other index, including the fallback 0, uses http. The
        // clamped index, not the value passed in, is also what goes to Yoda.
        EPassportEnv.INSTANCE.setScheme(env == 4 ? "https" : "http");
        EPassportEnv.INSTANCE.setHost(EnvInfoHelper.hostArr[env]);

        //切换Yoda验证环境
        YodaVerificationProvider.setYodaEnv(env);
    }

    /**
     * Written as if/else rather than an early return, but the effect is the same as the other
     * guards: the ApiHelper call runs only when no redirect takes the call.
     */
    public void disableShark() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc4afb84a13a7441e3a36c77cdfc8d0d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc4afb84a13a7441e3a36c77cdfc8d0d");
        } else {
            ApiHelper.getInstance().disableShark();
        }
    }

    /**
     * Reverses disableShark by calling ApiHelper, with the same if/else guard.
     */
    public void enableShark() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4cd3e07c0b05815ede13416eef3c07e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4cd3e07c0b05815ede13416eef3c07e");
        } else {
            ApiHelper.getInstance().enableShark();
        }
    }


    /**
     * Supplied to install, which reads getLogDebug at once and hands the whole object to
     * AsyncFetchParam.
     */
    public interface IRequiredParams {

        String getAppKey();

        String getAppSecret();

        String getSubBrandWaimaiAppKey();

        String getSubBrandWaimaiAppSecret();

        String getAppVersion();

        /**
         * getUUID and getFingerPrint are declared to throw IOException, so any code that calls
         * them must handle a failed read.
         */
        String getUUID() throws IOException;

        String getFingerPrint() throws IOException;

        String getBizServicePhone();

        boolean getLogDebug();

        int getPartType();

        int getBgSource();
    }


    /**
     * accountLogin and mobileLogin call these methods on the main thread with the activity they
     * were given. The failure exception may come from the first request or from the captcha retry.
     */
    public interface ILoginCallback {
        void onLoginSuccess(FragmentActivity activity, User user);

        void onLoginFailure(FragmentActivity activity, BizApiException exception);
    }

    /**
     * setForgotCallback stores one of these in AccountGlobal.mIForgotCallback. That is a single
     * field, so a new non-null callback replaces the old one.
     */
    public interface IForgotCallback {
        void onResetPasswordSuccess(FragmentActivity activity);
    }

    /**
     * logout calls onLogoutFailure with a fixed message when no token is stored, and with the
     * exception's display message when the request fails. onLogoutSuccess arrives only after the
     * local user has been cleared.
     */
    public interface ILogoutCallback {
        void onLogoutSuccess();

        void onLogoutFailure(String error);
    }

    /**
     * signUp(context, callback) registers one only while none is registered yet.
     */
    public interface ISignUpCallback {
        void onSignUpSuccess(FragmentActivity activity, User user);

        void onSignUpFailure(FragmentActivity activity, Throwable throwable);
    }

    /**
     * bindPhone(context, callback, backPressedCallback) stores one under the same first-one-wins
     * rule that applies to the bind-phone callback.
     */
    public interface IBackPressedCallback {
        void onBackPressed(FragmentActivity activity, BizInfoResult bizInfoResult);
    }

    /**
     * bindPhone(context) calls onBindPhoneFailure with null for the activity when it was started
     * from a context that is not a FragmentActivity.
     */
    public interface IBindPhoneCallback {
        void onBindPhoneSuccess(FragmentActivity activity, BizInfoResult bizInfoResult, String str);

        void onBindPhoneFailure(FragmentActivity activity, Throwable e);
    }

    /**
     * 登录按钮点击事件传递
     */
    public interface LoginBtnClickListener {
        /**
         * Receives the same info types that accountLogin and mobileLogin take as input.
         */
        void onAccountLoginClick(AccountLoginInfo accountLoginInfo);

        void onMobileLoginClick(MobileLoginInfo mobileLoginInfo);
    }
}
