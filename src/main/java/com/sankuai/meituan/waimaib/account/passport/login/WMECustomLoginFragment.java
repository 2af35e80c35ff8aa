/*
 * Runs the login screen: an account-password tab and a mobile-code tab in a pager, plus nation and
 * WX third-party entry points, all gated on the privacy checkbox. A login click caches its input
 * in accountInfo or mobileInfo, optionally runs a BD check request first, then calls
 * loginPresenter, whose callbacks land in handleLoginSuccess or handleLoginFailure. Success either
 * parks the token while a bind-phone screen is open, switches the EP account for a multi-system
 * login, or passes the token to loginHandler.requestCaptcha for business login. thirdPartyType,
 * set by the need-bind callbacks, decides whether later logins also bind a third-party code.
 * onCreate must build the presenters and read the host intent before initView uses them.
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
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dianping.monitor.impl.MetricMonitorService;
import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.User;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.error.PassportErrorHandler;
import com.meituan.epassport.base.login.EPassportAccountLoginFragment;
import com.meituan.epassport.base.login.EPassportChoseAccountLoginCallBack;
import com.meituan.epassport.base.login.EPassportLoginFragment;
import com.meituan.epassport.base.login.EPassportLoginPresenter;
import com.meituan.epassport.base.login.EPassportMobileLoginFragment;
import com.meituan.epassport.base.login.IEPassportLoginView;
import com.meituan.epassport.base.login.OnAccountLoginListener;
import com.meituan.epassport.base.login.OnMobileLoginListener;
import com.meituan.epassport.base.login.chooseaccount.EPassportChoseAccountFragment;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.login.model.MobileInfoNew;
import com.meituan.epassport.base.manage.ManagerHelper;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.MobileSwitchResponse;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.thirdparty.nationcertificate.EPassportNationLoginPresentDelegate;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginPresenter;
import com.meituan.epassport.base.thirdparty.nationcertificate.IEPassportNationLoginView;
import com.meituan.epassport.base.ui.TabIndicator;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.thirdparty.loginbywx.EPassportWXLoginPresenter;
import com.meituan.msi.api.bizaccount.model.BizLoginResp;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.waimaib.account.passport.login.bizaccount.BizAccountImpl;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELogonVerifyBDResponse;
import com.sankuai.meituan.waimaib.account.passport.login.request.ELogonVerifyRequestService;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.constant.Constants;
import com.sankuai.wme.env.ViewStubEnvChooser;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.router.RouterConstants;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ActivityUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.SoftKeyboardUtil;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.login.manager.heartbeat.HeartBeatUtil;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Acts as the view for several presenters: the EPassport presenters report login, SMS and bind
 * events through the overridden callbacks, and loginHandler is given this fragment as its view for
 * device checks, single-POI errors and progress. Most callbacks first return early when the host
 * activity is finishing. Where a login hook from EPassportSdkPlugins returns true, the default
 * toast or finish is skipped.
 */
public class WMECustomLoginFragment extends EPassportLoginFragment implements LoginContract.View, IEPassportNationLoginView {
    /**
     * Request code for the bind-phone screen started in onNeedBindPhone; onActivityResult matches
     * on it to finish the parked login.
     */
    public static final int LOGIN_REQUEST_CODE = 100;

    /**
     * Argument keys read in onCreate and written by the factory methods at the end of the class;
     * Bundle.getBoolean gives false for any key that is absent.
     */
    public static final String REMEMBER_PW_KEY = "remember_pw";
    public static final String SHOW_INTERCODE_KEY = "show_intercode";
    public static final String SHOW_OTHER_LOGIN_KEY = "show_other_login";
    public static final String HIDE_CLOSE_KEY = "hide_close";
    /**
     * Key for EPassportSdkPlugins.getEPassportLoginHook. Every hook call in this class passes it,
     * so a single hook decides whether the default behaviour runs.
     */
    public static final String LOGIN_HOOK_KEY = "wme_login_hook_key";

    public boolean hideClose;
    /**
     * mobile and interCode are written only by mobileLogin. A non-empty mobile makes the retry
     * button take the mobile path and makes the success paths consult the four-argument
     * onLoginSuccess hook.
     */
    public String mobile;
    public int interCode;
    /**
     * Cached on each login click so the BD check callbacks, the BD dialog, the retry button and
     * the report parameters can reuse the last input.
     */
    public AccountInfoNew accountInfo;
    public MobileInfoNew mobileInfo;
    public FragmentActivity hostActivity;
    /**
     * Created once on first use in showProgressBar and then reused; only its message changes
     * between shows.
     */
    public ProgressDialog progressDialog;
    /**
     * Stored by goCheckDevices and handed back to loginHandler.onLoginSuccess when a result with
     * code 1002 arrives.
     */
    public LoginInfo loginInfo;
    public TextView registerWarningView;
    public TextView changeEnvView;
    public TextView openRestaurantView;
    public TextView privacyExplanationView;
    public CheckBox privacyCheckBox;
    public ConstraintLayout singlePoiErrorLayout;
    public LinearLayout backLoginLayout;
    public Button retryButton;

    public WMECustomLoginTitlePagerAdapter loginPagerAdapter;
    public ViewPager viewPager;
    public TabIndicator titleIndicator;
    public ImageView closeButton;
    public LinearLayout thirdPlatformLayout;
    public LinearLayout nationLoginLayout;
    public ConstraintLayout wxInfoLayout;
    public TextView wxNameView;
    /**
     * One of "THIRDPARTY_DEFAULT", "THIRDPARTY_WX" or "THIRDPARTY_NATION". Only onWXLoginNeedBind
     * and onNationLoginNeedBind change it, and nothing here sets it back, so after a need-bind
     * callback every later login also binds that platform.
     */
    public String thirdPartyType = "THIRDPARTY_DEFAULT";
    /**
     * Takes the EP access token into business login through requestCaptcha and reports back
     * through the LoginContract.View methods of this fragment.
     */
    public LoginPresenter loginHandler;
    /**
     * Reports to this fragment, so its results go through handleLoginSuccess, onNeedBindPhone,
     * onNeedChooseAccount and the SMS callbacks.
     */
    public EPassportLoginPresenter loginPresenter;
    public EPassportWXLoginPresenter wxLoginPresenter;
    public IEPassportNationLoginPresenter nationLoginPresenter;
    /**
     * Reports to the anonymous view built in onCreate rather than to this fragment. It is used
     * only by the test login in handleMonkeyTest, so its results bypass the bind-phone,
     * multi-system and hook handling.
     */
    public EPassportLoginPresenter epassportPresenter;

    // 是否是语音验证码登录
    public boolean isVoiceCode = false;
    @Nullable
    public Uri mainDataUri = null;

    /**
     * waitingBindPhone is raised by onNeedBindPhone. The next handleLoginSuccess stores its token
     * in pendingToken and lowers the flag instead of continuing, and onActivityResult then
     * completes the login with pendingToken.
     */
    public TokenBaseModel pendingToken;
    public boolean waitingBindPhone;

    public View nationLoginTips;
    public LinearLayout privacyLayout;

    // 新零售接口相关
    public View retailLoadingBlock;
    /**
     * Fills the retail loading bar over fifteen seconds; it keeps only a weak reference to the
     * bar.
     */
    public BarCountdownTimer retailCountdownTimer;

    public boolean rememberPassword;
    public boolean showInterCode;
    public boolean showOtherLogin = false;

    /**
     * Set in onCreate from the intent's "source" extra. When true the retail loading block is
     * shown, the progress dialog is suppressed, and a failure hides the block again.
     */
    public boolean isRetailAutoLogin = false;

    static {
        Paladin.record(-40192657474456486L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments can be absent; the flags then keep their field defaults (all false).
        Bundle hide = getArguments();
        if (hide != null) {
            rememberPassword = hide.getBoolean(REMEMBER_PW_KEY);
            showInterCode = hide.getBoolean(SHOW_INTERCODE_KEY);
            showOtherLogin = hide.getBoolean(SHOW_OTHER_LOGIN_KEY);
            hideClose = hide.getBoolean(HIDE_CLOSE_KEY);
        }

        // Passes this fragment as the view, so normal logins report to the overrides below.
        this.loginPresenter = new EPassportLoginPresenter(this);
        // A view that only logs, except on success, where it goes straight to requestCaptcha with
        // a no-op callback.
        this.epassportPresenter = new EPassportLoginPresenter(new IEPassportLoginView() {
            @Override
            public void onLoginSuccess(TokenBaseModel model) {
                AppLogger.logDebug("WMECustomLoginFragment", "ELogin epassport callback success!");
                // Falls back to 0 when the token carries no biz account.
                int meicanId = 0;
                if (model.getBizAcct() != null) {
                    meicanId = model.getBizAcct().getId();
                }
                // NO_OP_LISTENER means the captcha result is not relayed anywhere from this path.
                loginHandler.requestCaptcha(model.getAccessToken().getAccessToken(), meicanId, LoginCallback.NO_OP_LISTENER);
            }

            @Override
            public void onLoginFailed(Throwable error) {
                AppLogger.logDebug("WMECustomLoginFragment", "ELogin epassport callback failure : " + (error != null ? error.toString() : ""));
            }

            @Override
            public void accountNotExisted(String error) {
                AppLogger.logDebug("WMECustomLoginFragment", "accountNotExisted： " + error);

            }

            @Override
            public void onWxBindSuccess() {

            }

            @Override
            public void onWxBindFail(Throwable throwable) {

            }

            @Override
            public void onNeedBindPhone(AccountInfoNew accountInfoNew, String s) {

            }

            @Override
            public void onSendSmsSuccess() {

            }

            @Override
            public void onSendSmsFailed(Throwable throwable) {

            }

            @Override
            public void onNeedChooseAccount(MobileInfoNew mobileInfoNew, MobileSwitchResponse mobileSwitchResponse, String s, String s1) {

            }

            @Override
            public void onNationBindSuccess() {
                AppLogger.logDebug("WMECustomLoginFragment", "onNationBindSuccess!");
            }

            @Override
            public void onNationBindFail(Throwable throwable) {
                AppLogger.logDebug("WMECustomLoginFragment", "onNationBindFail! " + throwable);
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                // getActivity() returns null once the fragment is detached.
                return getActivity();
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        });
        // The WX and nation presenters both report back to this fragment through the IEPassport
        // view callbacks.
        this.wxLoginPresenter = new EPassportWXLoginPresenter(this);
        this.nationLoginPresenter = new EPassportNationLoginPresentDelegate(this);
        // Any exception in the steps below is logged and skips the remaining steps instead of
        // failing onCreate.
        try {
            hostActivity = getActivity();
            AppLogger.logInfo(TAG, "perform onCreate");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // 6.0 以下通过 SystemBarTint 设置状态栏颜色
                SystemBarTintManager tintManager = new SystemBarTintManager(hostActivity);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintDrawable(
                        getResources().getDrawable(R.color.wm_status_bar_color));
            } else {
                // API level 23 and above are handled by StatusBarUtils2.
                StatusBarUtils2.applyStatusBar(hostActivity);
            }

            Intent intent = hostActivity.getIntent();
            if (intent != null) {
                if (intent.getExtras() != null) {
                    // Null when the extra is missing; mainDataUri then stays null.
                    mainDataUri = intent.getExtras().getParcelable("main_data_uri_key");
                }
                // 登录成功后去的页面
                String jumpParam = intent.getStringExtra("login_jump_param");
                if (!TextUtils.isEmpty(jumpParam)) {
                    // The route is opened right away during onCreate, before any login in this
                    // fragment has finished.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), jumpParam).open(getActivity());
                }
                // 通过 source 类型启动
                String retailLoginTag = intent.getStringExtra("source");
                // Only the exact value "retail_auto_login" turns on the retail mode; any other or
                // empty source leaves it off.
                if (!TextUtils.isEmpty(retailLoginTag) && retailLoginTag.equals("retail_auto_login")) {
                    isRetailAutoLogin = true;
                }
            }
            // False when there is no intent or the extra is missing.
            boolean isFromBizMultiLogin = (intent != null) && intent.getBooleanExtra("isFromBizMultiLogin", false);
            // 用户已登录并且不是从多体系登录过来
            if (!isFromBizMultiLogin && UserCenter2.isLogin()) {
                AppLogger.logInfo(TAG, "User logined,finish WMECustomLoginActivity and goto MainActivity");
                // finish() does not return from onCreate, so the steps below still run for an
                // activity that is closing.
                RouterHelper.openMainPage(hostActivity, mainDataUri);
                SeedManager.getInstance().getSeedStore().saveLog("70000010", "go_login_as_launcher", "", "", "");
                hostActivity.finish();
            }
            // Registers the default H5 login receiver on the host activity.
            H5LoginManager.getInstance().registerDefaultReceiver(hostActivity);

            // A static flag set elsewhere; this code only shows the notice and does not clear it.
            if (PoiInfoRequestBuilder.poiChanged == true) {
                WmAlertDialog.Builder categaryDialog = new WmAlertDialog.Builder(hostActivity);
                categaryDialog.setMessageRes(R.string.account_category_change);
                categaryDialog.setNegativeButtonRes(R.string.yes_i_know, null);
                categaryDialog.create().show();
            }
            // Must exist before the H5 token branch below, which calls it at once.
            loginHandler = new LoginPresenter(hostActivity, this, HeartBeatUtil.getNetworkTag());
            loginHandler.mainDataUri = mainDataUri;
            // 登录完成检测，H5登录
            String[] tokens = H5LoginManager.getInstance().getTokensFromIntent(hostActivity.getIntent());
            // A non-null array is indexed at 0 and 1, so it must hold at least two entries; both
            // are handed to loginHandler.
            if (tokens != null) {
                AppLogger.logInfo(TAG, "login with h5 token");
                loginHandler.onLoginFailed(tokens[0], tokens[1]);
            } else {
                //monkey test
                handleMonkeyTest(intent);
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    /**
     * Not a Fragment lifecycle callback: it runs only when the host activity passes its new intent
     * here.
     */
    public final void onNewIntent(Intent intent) {
        handleMonkeyTest(intent);
        AppLogger.logInfo(TAG, "WMECustomLoginFragment onNewIntent, fragment: " + this);
    }

    /**
     * Starts a test login only when all three extras "WMBTest", "testAccount" and "testPassport"
     * are present; a null intent or any missing extra does nothing.
     */
    private void handleMonkeyTest(Intent intent) {
        if (intent == null) {
            return;
        }

        if (intent.getStringExtra("WMBTest") != null && intent.getStringExtra("testAccount") != null && intent.getStringExtra("testPassport") != null) {
            AppLogger.logInfo("ELogin epassport monkey test!");
            // Logs in through epassportPresenter with remember-password off, so the result goes to
            // the anonymous view from onCreate.
            epassportPresenter.accountLogin(intent.getStringExtra("testAccount"), intent.getStringExtra("testPassport"), false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = layoutInflater.inflate(
                Paladin.trace(com.sankuai.meituan.meituanwaimaibusiness.R.layout.wme_epassport_fragment_login), viewGroup, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the base class has set up before the views are bound.
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the shared views, wires the retry, back, privacy and environment controls, then
     * starts the retail loading UI.
     */
    private void bindViews(View view) {
        changeEnvView = (TextView) view.findViewById(com.sankuai.meituan.meituanwaimaibusiness.R.id.change_env);
        openRestaurantView = (TextView) view.findViewById(R.id.open_restraurant);
        privacyExplanationView = (TextView) view.findViewById(R.id.wme_privacy_explanation);
        privacyCheckBox = (CheckBox) view.findViewById(R.id.wme_privacy_checkbox);
        singlePoiErrorLayout = (ConstraintLayout) view.findViewById(R.id.single_poi_error);
        backLoginLayout = (LinearLayout) view.findViewById(R.id.ll_back_login);
        retryButton = (Button) view.findViewById(R.id.btn_retry);
        nationLoginTips = view.findViewById(R.id.nation_login_tips);
        privacyLayout = (LinearLayout) view.findViewById(R.id.ll_privacy);

        backLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the single-POI error layer without retrying.
                singlePoiErrorLayout.setVisibility(View.GONE);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mobile is written only by mobileLogin, so once a mobile login has run the retry
                // uses the cached mobile input; otherwise it replays the cached account input.
                if (!TextUtils.isEmpty(mobile)) {
                    mobileLoginFromCache();
                } else {
                    accountLoginFromCache();
                }
                singlePoiErrorLayout.setVisibility(View.GONE);
            }
        });
        String agree = getString(R.string.epassport_privacy_agree);
        String policy = getString(R.string.epassport_privacy_policy);
        String and = getString(R.string.epassport_privacy_and);
        String agreement = getString(R.string.epassport_privacy_user_agreement);
        // The four strings are joined into one text, and the span ranges below are computed from
        // their lengths.
        String content = agree + policy + and + agreement;
        Spannable spannable = new SpannableString(content);
        // Example: with lengths 4, 6, 1 and 6, the policy span is 4 to 10, the agreement span 11
        // to 17, and 17 is the full content length.
        int startPolicy = agree.length();
        int endPolicy = startPolicy + policy.length();
        int startAgreement = endPolicy + and.length();
        int endAgreement = startAgreement + agreement.length();
        // SPAN_EXCLUSIVE_INCLUSIVE would stretch the span over text inserted at its end; the
        // content is fixed here, so only the start and end indexes matter.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterHelper.openUrl(hostActivity, RouterConstants.PRIVACY_POLICY, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default drawing without calling super, so the link only gets the
                // blue colour and the default underline is not applied.
                ds.setColor(ContextCompat.getColor(hostActivity, R.color.wme_product_blue));
            }
        }, startPolicy, endPolicy, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterHelper.openUrl(hostActivity, RouterConstants.USER_AGREEMENT, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(hostActivity, R.color.wme_product_blue));
            }
        }, startAgreement, endAgreement, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        privacyExplanationView.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        privacyExplanationView.setMovementMethod(LinkMovementMethod.getInstance());

        // The environment chooser appears only in debug mode; otherwise the entry stays hidden.
        if (AppEnv.isDebugMode()) {
            changeEnvView.setVisibility(View.VISIBLE);
            changeEnvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ViewStubEnvChooser(hostActivity, WMECustomLoginFragment.class).showEnvChooser();
                }
            });
        } else {
            changeEnvView.setVisibility(View.GONE);
        }

        openRestaurantView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.goShopOpen(Constants.Config.LOGIN_PAGE);
            }
        });

        // Reads isRetailAutoLogin, so it relies on onCreate having set the flag before the view is
        // created.
        setupRetailLoading(view);
    }

    private void setupRetailLoading(View view) {
        retailLoadingBlock = view.findViewById(R.id.retail_settle_in_loading_block);
        // The block is always given an explicit visibility, so it is hidden whenever retail mode
        // is off.
        retailLoadingBlock.setVisibility(isRetailAutoLogin ? View.VISIBLE : View.GONE);
        if (isRetailAutoLogin) {
            ProgressBar retailProgressBar = retailLoadingBlock.findViewById(R.id.retail_loading_progress);
            // An existing timer is cancelled and restarted rather than replaced, so a recreated
            // view starts the bar from zero again.
            if (retailCountdownTimer == null) {
                // 15000 ms in 1000 ms ticks; onTick maps the seconds left onto a progress value
                // from 0 to 15.
                retailCountdownTimer = new BarCountdownTimer(15000, 1000, retailProgressBar);
            } else {
                retailCountdownTimer.cancel();
            }
            retailCountdownTimer.start();
            TextView shopNameView = retailLoadingBlock.findViewById(R.id.retail_shop_name);
            // Guards against a detached fragment before reading the host intent; without a name
            // the view keeps its layout text.
            if (null != getActivity() && isAdded()) {
                Intent intent = getActivity().getIntent();
                if (null != intent) {
                    String name = intent.getStringExtra("retail_shop_name");
                    if (!TextUtils.isEmpty(name)) {
                        shopNameView.setText(name);
                    }
                }
            }
        }
    }


    @Override
    public void initView(View contentView) {

        bindViews(contentView);


        // showInterCode and rememberPassword come from the arguments read in onCreate, so onCreate
        // must run before this.
        loginPagerAdapter = new WMECustomLoginTitlePagerAdapter(getChildFragmentManager(), showInterCode, rememberPassword);
        loginPagerAdapter.accountLoginListener = new OnAccountLoginListener() {
            @Override
            public void onLoginClick(String login, String password, boolean rememberPw, int meicanId) {//点选账号密码页面登录按钮

                // Every login action is gated on the privacy checkbox; unchecked, only the privacy
                // dialog is shown and nothing is sent.
                if (privacyCheckBox.isChecked()) {
                    // Cached before the BD check because its asynchronous callbacks and the BD
                    // dialog read accountInfo to continue the login.
                    accountInfo = new AccountInfoNew(login, password, rememberPw, meicanId);
                    // The "bd_check_enable" preference defaults to false, so without it the login
                    // goes straight to accountLogin.
                    if (SpManager.getInstance().getBoolean("bd_check_enable", false)) {
                        requestBdCheck(true);
                    } else {
                        accountLogin(login, password, rememberPw, meicanId);
                    }
                } else {
                    showPrivacyDialog();
                }
            }

        };
        loginPagerAdapter.mobileLoginListener = new OnMobileLoginListener() {
            @Override
            public void onLoginClick(int meicanId, String phone, String code, String verifyType) {
                if (privacyCheckBox.isChecked()) {
                    // Cached for the same reason as accountInfo: the BD check and the retry button
                    // replay the mobile login from mobileInfo.
                    mobileInfo = new MobileInfoNew(meicanId, phone, code, verifyType, false);

                    if (SpManager.getInstance().getBoolean("bd_check_enable", false)) {
                        requestBdCheck(false);
                    } else {
                        mobileLogin(meicanId, phone, code, verifyType);
                    }
                } else {
                    showPrivacyDialog();
                }
            }

            @Override
            public void onSendSmsClick(int meicanId, String phone) {
                // 此处点击发送验证码
                if (privacyCheckBox.isChecked()) {
                    // Cleared before the request so the SMS success callback starts the resend
                    // countdown.
                    isVoiceCode = false;
                    loginPresenter.sendSmsCode(meicanId, phone);
                } else {
                    showPrivacyDialog();
                }
            }

            @Override
            public void onSendVoiceClick(int meicanId, String phone) {
                // 发送语音验证码
                if (privacyCheckBox.isChecked()) {
                    // Set before the request so onSendSmsSuccess skips the SMS countdown for a
                    // voice code.
                    isVoiceCode = true;
                    loginPresenter.sendVoiceCode(meicanId, phone);
                } else {
                    showPrivacyDialog();
                }
            }
        };

        viewPager = (ViewPager) contentView.findViewById(R.id.login_view_pager);
        viewPager.setAdapter(loginPagerAdapter);
        titleIndicator = (TabIndicator) contentView.findViewById(R.id.title_ti);
        titleIndicator.setViewPager(viewPager);
        closeButton = (ImageView) contentView.findViewById(R.id.close_btn);
        // The close button is shown unless the hide_close argument was true.
        if (hideClose) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // cannot finish the activity twice.
        RxView.clicks(closeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishActivityIfAlive(WMECustomLoginFragment.this);
            }
        });

        registerWarningView = (TextView) contentView.findViewById(R.id.register_warning_tv);
        // The initial layout hides the register warning and the third-party block and shows the
        // nation entry; the need-bind callbacks change this later.
        registerWarningView.setVisibility(View.GONE);
        thirdPlatformLayout = (LinearLayout) contentView.findViewById(R.id.third_platform_layout);
        thirdPlatformLayout.setVisibility(View.GONE);
        nationLoginLayout = (LinearLayout) contentView.findViewById(R.id.nation_login_layout);
        nationLoginLayout.setVisibility(View.VISIBLE);
        RxView.clicks(contentView.findViewById(R.id.other_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks the WX presenter for a third-party token; unlike the nation entry, this
                // click is not gated on the privacy checkbox.
                wxLoginPresenter.requestThirdPlatformToken(); //点击了微信登录
            }
        });

        RxView.clicks(contentView.findViewById(R.id.nation_login_icon)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The nation flow continues in onNationCodeSuccess once the authorisation codes
                // come back.
                if (privacyCheckBox.isChecked()) {
                    nationLoginPresenter.requestThirdPlatformCode();//点击了国网登录
                } else {
                    showPrivacyDialog();
                }
            }
        });
        // 隐藏微信登录入口
        contentView.findViewById(R.id.other_login_icon).setVisibility(View.GONE);
        // The WX account info row and name start hidden; nothing in this class shows them again.
        wxInfoLayout = (ConstraintLayout) contentView.findViewById(R.id.wx_info_layout);
        wxNameView = (TextView) contentView.findViewById(R.id.wx_name);
        wxInfoLayout.setVisibility(View.GONE);
        wxNameView.setVisibility(View.GONE);
    }

    /**
     * Not cancelable, so one of the two buttons must be tapped. The button labelled "同意" only
     * ticks the checkbox; the user still has to tap login or send again.
     */
    public final void showPrivacyDialog() {
        new WmAlertDialog.Builder(hostActivity).setTitle("温馨提示").setCancelable(false)
                .setMessage("请阅读并同意勾选《美团外卖商家隐私政策》及《用户服务协议》")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        privacyCheckBox.setChecked(true);
                    }
                }).create().show();
    }

    @Override
    public void showToast(@StringRes int resId) {
        // Wraps ToastUtil with the string resource; the callers make sure the activity is alive
        // first.
        ToastUtil.show(getContext(), getString(resId));
    }

    /**
     * 注册的时候，外部可能使用自己的注册入口
     */
    private void startRegister() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // 启动外部注册页面
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onRegisterClick(getActivity())) {
            //登录页面跳转注册页面
            EPassportSdkManager.startSignUpActivity(getContext());
        }
    }

    /**
     * 密码登录-登录
     */
    private void accountLoginFromCache() {
        // Replays the last account input cached on login click. If nothing was cached, a non-fatal
        // exception is reported and no login is attempted.
        if (accountInfo != null) {
            accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
        } else {
            AppLogger.logInfo("ELogin mAccountInfo is null!");
            CrashReporter.reportException(new Exception("ELogin mAccountInfo is null!"), 1, "WMECustomLoginActivity", false);
        }
    }

    @Override
    public void accountLogin(String login, String password, boolean rememberPw, int meicanId) {
        // 微信
        if (thirdPartyType.equals("THIRDPARTY_WX") && wxLoginPresenter != null) {
            loginPresenter.accountLoginAndBindWX(login, password, rememberPw, meicanId, wxLoginPresenter.getWXCode());
            return;
        }

        // 国网
        if (thirdPartyType.equals("THIRDPARTY_NATION") && nationLoginPresenter != null) {
            // Sends the ticket code the nation presenter obtained during its own flow together
            // with the credentials.
            loginPresenter.accountLoginAndBindNation(login, password, rememberPw, meicanId, nationLoginPresenter.getTicketCode());
            return;
        }
        //点选账号密码页面登录按钮
        loginPresenter.accountLogin(login, password, rememberPw, meicanId);
    }

    /**
     * 手机号登录-验证码登录-登录
     */
    private void mobileLoginFromCache() {
        if (mobileInfo != null) {
            mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
        } else {
            AppLogger.logInfo("ELogin mMobileInfo is null!");
            CrashReporter.reportException(new Exception("ELogin mMobileInfo is null!"), 1, "WMECustomLoginActivity", false);
        }
    }

    @Override
    public void mobileLogin(int meiCan, String phone, String smsCode, String verifyType) {
        //点选手机验证码页面
        interCode = meiCan;
        mobile = phone;

        if (thirdPartyType.equals("THIRDPARTY_WX") && wxLoginPresenter != null) {
            loginPresenter.mobileLoginAndBindWX(meiCan, phone, smsCode, verifyType, wxLoginPresenter.getWXCode());
            return;
        }
        // 国网
        if (thirdPartyType.equals("THIRDPARTY_NATION") && nationLoginPresenter != null) {
            loginPresenter.mobileLoginAndBindNation(meiCan, phone, smsCode, verifyType, nationLoginPresenter.getTicketCode());
            return;
        }
        loginPresenter.mobileLogin(meiCan, phone, smsCode, verifyType);
    }

    @Override
    public void onSendSmsSuccess() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onSendSmsSuccess(getActivity())) {
            showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.epassport_login_send_sms_success);
        }
        if (!isVoiceCode) {
            startSmsCountdown();
        }
    }

    /**
     * Starts the resend countdown on every mobile login page the adapter currently holds; a
     * missing adapter or fragment list does nothing.
     */
    private void startSmsCountdown() {
        if (loginPagerAdapter != null && loginPagerAdapter.fragments != null) {
            for (Fragment fragment : loginPagerAdapter.fragments) {
                if (fragment instanceof EPassportMobileLoginFragment) {
                    EPassportMobileLoginFragment mobileLoginFragment = (EPassportMobileLoginFragment) fragment;
                    mobileLoginFragment.startCount();
                }
            }
        }
    }

    @Override
    public void onSendSmsFailed(Throwable error) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // caughtException may give null; then no toast is shown, and the hook still receives the
        // null value.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(error);
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onSendSmsFailure(getActivity(), epassportException)) {
            if (epassportException != null && epassportException.isShow()) {
                showToast(epassportException.getShowMessage());
            }
        }
    }

    @Override
    public void onLoginSuccess(TokenBaseModel model) {
        handleLoginSuccess(model);
    }

    @Override
    public void onLoginFailed(Throwable error) {
        handleLoginFailure(error);
    }

    /**
     * Handles a successful EP login in one of three ways: it parks the token while the bind-phone
     * screen is open, switches accounts for a multi-system login, or runs the single-account
     * business login.
     */
    private void handleLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // A success that arrives while the bind-phone screen is open is kept for onActivityResult,
        // and the flag is lowered so the next success runs normally.
        if (waitingBindPhone) {
            pendingToken = model;
            waitingBindPhone = false;
            return;
        }

        // Reads the host intent again here rather than using the value computed in onCreate;
        // getActivity() is not null because of the finishing check above.
        boolean isFromBizMultiLogin = getActivity().getIntent().getBooleanExtra("isFromBizMultiLogin", false);
        AppLogger.logInfo(TAG, "isFromBizMultiLogin : " + isFromBizMultiLogin);

        if (isFromBizMultiLogin) {
            // 多体系登录 — 只处理 EP 账号切换成功的情况，结果通知由 onConfirm() 完成。
            AppLogger.logInfo(TAG, "[AccountFlow][BizLogin] epLoginSuccess: isFromBizMultiLogin=true");
            // Both the biz account and the stored related user are required; if either is missing
            // the flow stops with only an error log and no reply is sent.
            AccountInfo bizAcctInfo = model.getBizAcct();
            if (bizAcctInfo == null) {
                AppLogger.logError(TAG, "[AccountFlow][BizLogin] bizAcct is null, abort");
                return;
            }
            String loginName = bizAcctInfo.getLogin();
            AppLogger.logInfo(TAG, "[AccountFlow][BizLogin] loginName=" + loginName);

            User user = EPassportPersistUtil.getRelatedAccount(loginName);
            if (user == null) {
                AppLogger.logError(TAG, "[AccountFlow][BizLogin] relatedAccount not found, abort");
                return;
            }

            // 切换 EP 账号前先清理 WM 旧 session 与账号数据
            AppLogger.logInfo(TAG, "[AccountFlow][BizLogin] mandatoryCleanup + clearUserData before EP switch");
            // Cleanup and clearing of the old user data run before switchUser, so the old session
            // is gone by the time EP changes to the new account.
            UserCenter2.runAccountSwitchCleanup();
            UserCenter2.clearUserData();

            // EP 切到新账号
            EPassportSdkManager.switchUser(user);
            AppLogger.logInfo(TAG, "[AccountFlow][BizLogin] EP switchUser success");

            // 结果通知由 onConfirm() 完成
            BizAccountImpl.MsiCallbackHolder.savePendingResp(buildBizLoginResp(model, bizAcctInfo));
            AppLogger.logInfo(TAG, "[AccountFlow][BizLogin] starting handleBusinessLoginLogic with BizMultiLoginCallback");
            handleBusinessLogin(model, new BizMultiLoginCallback(model, bizAcctInfo));
        } else {
            AppLogger.logInfo(TAG, "[AccountFlow][Login] epLoginSuccess: single-account login");
            // 小程序单账号 bizLogin 在等结果时，业务登录成功后由 callbackPendingSuccess() 回调
            AccountInfo bizAcctInfo = model.getBizAcct();
            // The reply is saved only while a mini-program context is waiting and the token has a
            // biz account; otherwise the single-account path sends no reply.
            if (BizAccountImpl.MsiCallbackHolder.msiContextRef != null && bizAcctInfo != null) {
                BizAccountImpl.MsiCallbackHolder.savePendingResp(buildBizLoginResp(model, bizAcctInfo));
            }
            // The no-op callback means nothing is reported back from this path when business login
            // finishes.
            handleBusinessLogin(model, LoginCallback.NO_OP_LISTENER);
        }
    }

    /**
     * The reply for a mini-program bizLogin: the EP access token with the account's login name and
     * masked mobile.
     */
    private static BizLoginResp buildBizLoginResp(TokenBaseModel model, AccountInfo accountInfo) {
        BizLoginResp bizLoginResp = new BizLoginResp();
        bizLoginResp.bizLoginToken = model.getAccessToken().getAccessToken();
        bizLoginResp.userName = accountInfo.getLogin();
        bizLoginResp.maskMobile = accountInfo.getMaskMobile();
        return bizLoginResp;
    }

    /**
     * 业务登录逻辑处理 — 请求 captcha，进具体业务层的登录态处理。
     */
    private void handleBusinessLogin(TokenBaseModel model, LoginCallback callback) {
        AppLogger.logInfo(TAG, "handleBusinessLoginLogic: start");
        if (!TextUtils.isEmpty(mobile) && EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginSuccess(getFragmentActivity(), model, interCode, mobile)) {
            AppLogger.logInfo(TAG, "handleBusinessLoginLogic: handled by WME hook");
            callback.onConfirm();
            return;
        }
        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_basic_function2", "module_elogin", "login_success", null));
        SoftKeyboardUtil.hideSoftInput(hostActivity);
        // Falls back to 0 when the token has no biz account, the same as the anonymous view in
        // onCreate.
        int meiCanId = 0;
        if (model.getBizAcct() != null) {
            meiCanId = model.getBizAcct().getId();
        }
        // Passes the callback on, so for a multi-system login BizMultiLoginCallback.onConfirm runs
        // when this business login completes.
        loginHandler.requestCaptcha(model.getAccessToken().getAccessToken(), meiCanId, callback);

        AppLogger.logInfo("ELogin epassport callback success!");
        // Records 1.0 under "login_ep_handler" for a success; handleLoginFailure records 0.0 under
        // the same key.
        MetricMonitorService metricMonitor = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        metricMonitor.addValues("login_ep_handler", Arrays.asList(1.0f));
        metricMonitor.send();
    }

    /**
     * 多体系登录 EP 切号成功后的回调处理器，业务登录成功后通知 msiContext。
     */
    private static final class BizMultiLoginCallback implements LoginCallback {

        public TokenBaseModel tokenModel;
        public AccountInfo accountInfo;

        public BizMultiLoginCallback(TokenBaseModel tokenModel,
                                     AccountInfo accountInfo) {
            this.tokenModel = tokenModel;
            this.accountInfo = accountInfo;
        }

        @Override
        public void onConfirm() {
            AppLogger.logInfo("BizMultiLoginCallback", "onSuccess: business login success, notify msiContext");
            // Clears the account's stored POI before sending the success reply.
            BizAccountImpl.clearAccountPoi(accountInfo.getLogin());
            BizAccountImpl.MsiCallbackHolder.callbackSuccess(buildBizLoginResp(tokenModel, accountInfo));
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 账号选择弹窗，点击[选择]后的回调处理
     */
    @Override
    public void onNeedChooseAccount(MobileInfoNew info, MobileSwitchResponse mobileSwitchResponse, String ticket, String deviceId) {
        EPassportChoseAccountLoginCallBack epassportChoseAccountLoginCallBack = new EPassportChoseAccountLoginCallBack() {
            @Override
            public boolean onLoginSuccess(TokenBaseModel tokenBaseModel) {
                // instanceof is also false when getActivity() returns null, so a detached fragment
                // does nothing.
                if (getActivity() instanceof FragmentActivity) {
                    if (TextUtils.isEmpty(mobile) || !EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginSuccess(getFragmentActivity(), tokenBaseModel, interCode, mobile)) {
                        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginSuccess(getFragmentActivity(), tokenBaseModel)) {
                            showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.epassport_login_success);
                            getActivity().finish();
                        }
                    }
                }
                // Returns true on every path, including when nothing was done because the fragment
                // was detached.
                return true;
            }

            @Override
            public boolean onLoginFailure(Throwable throwable) {
                EpassportException e = PassportErrorHandler.singleInstance().caughtException(throwable);
                if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginFailure(getFragmentActivity(), e)) {
                    if (e != null && e.isShow()) {
                        showToast(e.getShowMessage());
                    }
                }
                return true;
            }
        };

        // Uses the child fragment manager, so the chooser lives and ends with this fragment.
        EPassportChoseAccountFragment.of(getChildFragmentManager(), null, info, mobileSwitchResponse, ticket, deviceId, epassportChoseAccountLoginCallBack);
    }

    @Override
    public void onNeedBindPhone(AccountInfoNew accountInfoNew, String s) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        waitingBindPhone = true;
        Intent intent = new Intent(getContext(), ManagerHelper.getManagerInterface().getBindPhoneActivityClass());
        intent.putExtra("INTENT_KEY_ACCOUNT_INFO", accountInfoNew);
        intent.putExtra("INTENT_KEY_ACCOUNT_TOKEN", s);
        // The host activity starts the screen, so the result reaches this fragment's
        // onActivityResult only if the activity passes it on.
        getFragmentActivity().startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    private void finishActivity() {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            getActivity().finish();
        }
    }

    /**
     * Static so the close-button subscriber can finish the activity through a fragment reference;
     * it does nothing if the activity is already finishing.
     */
    static public void finishActivityIfAlive(WMECustomLoginFragment wmeCustomLoginFragment) {
        if (!LifecycleUtils.isActivityFinish(wmeCustomLoginFragment.getActivity())) {
            wmeCustomLoginFragment.getActivity().finish();
        }
    }

    /**
     * Handles a failed EP login: it hides the retail loading block, lets the hook replace the
     * toast, and reports the failure to chain monitoring and metrics.
     */
    private void handleLoginFailure(Throwable errorMsg) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // In retail mode the loading block would otherwise stay over the form after a failure.
        if (isRetailAutoLogin && retailLoadingBlock != null) {
            retailLoadingBlock.setVisibility(View.GONE);
        }
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(errorMsg);
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginFailure(getActivity(), epassportException)) {
            if (epassportException != null && epassportException.isShow()) {
                showToast(epassportException.getShowMessage());
            }
        }
        // Used as the report message when no exception or shown message is available.
        String mmpErrMsg = "login_fail_no_exception";
        if (epassportException != null && epassportException.getShowMessage() != null) {
            mmpErrMsg = epassportException.getShowMessage();
        }

        String debugMessage = null == errorMsg ? "" : epassportException.getPrintMessage();
        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function2", "module_elogin", mmpErrMsg, debugMessage));
        AppLogger.logInfo("ELogin epassport callback failure ：" + mmpErrMsg);

        // Records 0.0 under "login_ep_handler", the failure counterpart of the 1.0 sent by
        // handleBusinessLogin.
        MetricMonitorService metricMonitor = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        metricMonitor.addValues("login_ep_handler", Arrays.asList(0.0f));
        metricMonitor.send();
    }

    /**
     * 未找到绑定账号时的处理
     *
     * @param erroMsg
     */
    @Override
    public void accountNotExisted(String erroMsg) {
        // Returns early while the activity is finishing; a hook that returns true replaces the
        // centred toast.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onAccountNotExisted(getActivity(), erroMsg)) {
            ToastUtil.showCenterToast(getFragmentActivity(), "未找到绑定的账号，请检查输入是否有误");
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading both skip the call while the activity is finishing; the
        // requestBdCheck paths also call them.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        showProgress(false);
    }

    @Override
    public void showCaptcha() {
    }

    @Override
    public void onPause() {
        loginPresenter.onPause();
        wxLoginPresenter.onPause();
        nationLoginPresenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Forwards the destroy to all three presenters, which onCreate created, before the base
        // class is destroyed.
        loginPresenter.onDestroy();
        wxLoginPresenter.onDestroy();
        nationLoginPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state on so each presenter can react when the fragment is hidden or
        // shown.
        loginPresenter.onHiddenChanged(hidden);
        wxLoginPresenter.onHiddenChanged(hidden);
        nationLoginPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onWxBindSuccess() {
    }

    @Override
    public void onWxBindFail(Throwable throwable) {

    }

    @Override
    public void onNationBindSuccess() {
        AppLogger.logInfo(TAG, "onNationBindSuccess() called");
    }

    @Override
    public void onNationBindFail(Throwable throwable) {
        AppLogger.logInfo(TAG, "onNationBindFail() throwable = [" + throwable + "]");
    }

    @Override
    public void onNationLoginFail(Throwable throwable) {
        AppLogger.logInfo(TAG, "onNationLoginFail() throwable = [" + throwable + "]");

        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            if (TextUtils.isEmpty(e.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "国家网证登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), e.getErrorMsg());
            }
        } else {
            ToastUtil.showCenterToast(getFragmentActivity(), "国家网证登录失败");
        }
    }

    @Override
    public void onNationLoginSuccess(TokenBaseModel tokenBaseModel) {
        AppLogger.logInfo(TAG, "onNationLoginSuccess() model = [" + tokenBaseModel + "]");
        handleLoginSuccess(tokenBaseModel);
    }

    @Override
    public void onNationCodeSuccess(String s, String s1) {
        // 授权码不写入日志，只记录是否为空
        AppLogger.logInfo(TAG, "onNationCodeSuccess(): requestCode empty = [" + TextUtils.isEmpty(s) + "], responseCode empty = [" + TextUtils.isEmpty(s1) + "]");
        // Both codes are required; if either is empty the flow stops without a message.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return;
        }
        // "CT_DID_APP" is passed as given, together with the request code and response code from
        // the authorisation.
        nationLoginPresenter.nationLogin("CT_DID_APP", s, s1);
    }

    @Override
    public void onNationCodeFail() {
        AppLogger.logInfo(TAG, "onNationCodeFail");
        showToast("获取网络数字身份信息失败，请重新授权");
    }

    @Override
    public void onNationLoginNeedBind(String ticket, boolean needBind) {
        // ticket 不写入日志
        AppLogger.logInfo(TAG, "onNationLoginNeedBind()  isNeedBind = [" + needBind + "]");
        showOtherLogin = !needBind;
        if (thirdPlatformLayout == null) {
            return;
        }
        if (needBind) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) privacyLayout.getLayoutParams();
            // A bound account pushes the privacy row up by 218 dp to make room for the nation tips
            // shown below.
            layoutParams.setMargins(0, 0, 0, DisplayUtil2.dpToPx(218.0F));
            privacyLayout.setLayoutParams(layoutParams);
            nationLoginTips.setVisibility(View.VISIBLE);
            thirdPlatformLayout.setVisibility(View.GONE);
        } else {
            nationLoginTips.setVisibility(View.GONE);
            thirdPlatformLayout.setVisibility(View.VISIBLE);
        }
        // From now on accountLogin and mobileLogin send the nation ticket code with the
        // credentials.
        thirdPartyType = "THIRDPARTY_NATION";
        // Hides the nation entry once its bind flow has started.
        nationLoginLayout.setVisibility(View.GONE);
    }


    @Override
    public void onWXLoginFail(Throwable throwable) {
        if (throwable instanceof ServerException) {
            ServerException e = (ServerException) throwable;
            if (TextUtils.isEmpty(e.getErrorMsg())) {
                ToastUtil.showCenterToast(getFragmentActivity(), "微信登录失败");
            } else {
                ToastUtil.showCenterToast(getFragmentActivity(), e.getErrorMsg());
            }
        }
    }

    @Override
    public void onWXLoginSuccess(TokenBaseModel model) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onWXLoginSuccess(getActivity(), model)) {
            showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.epassport_login_success);
            getActivity().finish();
        }
    }

    @Override
    public void onWXLoginNeedBind(String token, boolean showThirdParty) {
        showOtherLogin = !showThirdParty;
        if (thirdPlatformLayout == null) {
            return;
        }
        if (showThirdParty) {
            thirdPlatformLayout.setVisibility(View.GONE);
        } else {
            thirdPlatformLayout.setVisibility(View.VISIBLE);
        }
        thirdPartyType = "THIRDPARTY_WX";
        wxInfoLayout.setVisibility(View.GONE);
    }

    /**
     * 设置登录按钮文字
     */
    private void setLoginButtonText(String text) {
        if (loginPagerAdapter != null && loginPagerAdapter.fragments != null) {
            for (Fragment fragment : loginPagerAdapter.fragments) {
                if (fragment instanceof EPassportMobileLoginFragment) {
                    ((EPassportMobileLoginFragment) fragment).setLoginBtnText(text);
                } else if (fragment instanceof EPassportAccountLoginFragment) {
                    ((EPassportAccountLoginFragment) fragment).setLoginBtnText(text);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1002 is matched on the result code alone, whatever the request code, and replays
        // the loginInfo saved by goCheckDevices.
        if (resultCode == 1002) {
            // 设备校验返回后继续处理登录信息
            loginHandler.onLoginSuccess(loginInfo);
        }

        // Request 1018 returning RESULT_OK closes the host activity.
        if (requestCode == 1018 && resultCode == Activity.RESULT_OK) {
            hostActivity.finish();
        }
        if (requestCode == LOGIN_REQUEST_CODE) {
            // 绑定手机号返回
            if (getFragmentActivity() instanceof FragmentActivity && pendingToken != null) {
                if (TextUtils.isEmpty(mobile) || !EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginSuccess(getFragmentActivity(), pendingToken, interCode, mobile)) {
                    if (!EPassportSdkPlugins.getEPassportLoginHook(LOGIN_HOOK_KEY).onLoginSuccess(getFragmentActivity(), pendingToken)) {
                        showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.epassport_login_success);
                        getActivity().finish();
                    }
                }
            }
        }

    }

    @Override
    public void goCheckDevices(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        if (TextHighlightUtils.isEmptyOrNullText(loginInfo.bindPhone)) {
            ToastUtils2.showToast((Context) getActivity(), "手机号为空");
            return;
        }
        this.loginInfo = loginInfo;
        Bundle bundle = new Bundle();
        bundle.putString("bindPhone", loginInfo.bindPhone);
        AccountManager2.getInstance().startDeviceCheck(hostActivity, bundle);
    }

    @Override
    public void showSinglePoiError() {
        if (singlePoiErrorLayout != null) {
            singlePoiErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressBar(String text) {
        if (isRetailAutoLogin) {
            return;
        }
        if (hostActivity != null && hostActivity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(text);
        progressDialog.show();
        // Hides any earlier single-POI error while a new request runs.
        if (singlePoiErrorLayout != null) {
            singlePoiErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (isRetailAutoLogin) {
            return;
        }
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "hide progressbar exception!");
        }
    }

    // ========================= BD登录异常检测 START =========================//

    public static final String TAG = "WMECustomLoginFragment";

    /**
     * BD登录异常拦截 共用AlertDialog
     */
    private void requestBdCheck(final boolean isLoginByAccount) {
        showLoading();
        ELogonVerifyRequestService accountService = WMNetwork.getService(ELogonVerifyRequestService.class);
        ResponseSubscriber<ELogonVerifyBDResponse> bdCheckCallback = new ResponseSubscriber<ELogonVerifyBDResponse>() {
            @Override
            public boolean isValidResponse(@NonNull ELogonVerifyBDResponse response) {
                // Accepts every response, so each reply reaches onSuccess and is sorted by its
                // code.
                return true;
            }

            @Override
            public void onSuccess(@NonNull ELogonVerifyBDResponse response) {
                hideLoading();
                // A null response continues the login just as a success code does.
                if (response == null) {
                    if (isLoginByAccount) {
                        accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
                    } else {
                        mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
                    }
                    return;
                }

                // Only CODE_SHOW_EXCEPTION_NOTICE stops for the dialog; success and unknown codes
                // both continue the cached login.
                switch (response.code) {
                    case BdCheckConstants.CODE_LOGIN_SUCCESS:
                        AppLogger.logInfo(TAG,
                                "本机没有发现BD登录残留信息，" + response.msg);
                        if (isLoginByAccount) {
                            accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
                        } else {
                            mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
                        }
                        break;
                    case BdCheckConstants.CODE_SHOW_EXCEPTION_NOTICE:
                        AppLogger.logInfo(TAG,
                                "本机检测到BD登录残留信息，进行异常提醒，" + response.msg);
                        showBdCheckDialog(isLoginByAccount, response.msg);
                        break;
                    default:
                        AppLogger.logInfo(TAG,
                                "本机检测时发生未知错误，" + response.msg);
                        if (isLoginByAccount) {
                            accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
                        } else {
                            mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
                        }
                        break;
                }

            }

            @Override
            public void handleError(@NonNull ResponseWrapper<ELogonVerifyBDResponse> wrapper) {
                AppLogger.logInfo(TAG,
                        "调用检测接口失败，异常还原并提示，" + wrapper);
                hideLoading();
                if (isLoginByAccount) {
                    accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
                } else {
                    mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
                }
            }
        };

        // The request is tagged "bdCheck"; its result arrives asynchronously in the subscriber
        // above.
        WMNetwork.sendRequest(accountService.requestBDCheck(), bdCheckCallback, "bdCheck");
    }

    /**
     * BD登录异常拦截 弹窗提示
     */
    private void showBdCheckDialog(final boolean isLoginByAccount, String alertMessage) {

        AppLogger.logInfo(TAG,
                "检测到当前设备为BD登录，进行异常提醒");

        hideLoading();

        // Loading is hidden before this check, so an early return still clears the indicator.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // An empty server message falls back to the local string resource.
        if (TextHighlightUtils.isEmptyOrNullText(alertMessage)) {
            alertMessage = getActivity().getString(R.string.bd_login_alert_dialog_message);
        }
        // The wrapper applies the RooDesign theme to the dialog without changing the activity's
        // theme.
        DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign));
        builder.setTitle(R.string.login_alert_dialog_title);
        builder.setMessage(alertMessage);
        builder.setCancelable(false);

        builder.setNegativeButton(getActivity().getString(R.string.bd_login_alert_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppLogger.logInfo(TAG,
                        "拦截了BD登录，直接干掉登录页");
                if (!LifecycleUtils.isActivityFinish(getActivity())) {
                    getActivity().finish();
                }
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.bd_login_alert_dialog_authorized), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isLoginByAccount) {
                    AppLogger.logInfo(TAG,
                            "检测到BD登录，不拦截继续账号密码登录逻辑");
                    accountLogin(accountInfo.getLogin(), accountInfo.getPassword(), accountInfo.isRememberPassword(), accountInfo.getInterCode());
                } else {
                    AppLogger.logInfo(TAG,
                            "检测到BD登录，不拦截继续手机号短信登录逻辑");
                    mobileLogin(mobileInfo.getInterCode(), mobileInfo.getMobile(), mobileInfo.getSmsCode(), mobileInfo.getVerifyType());
                }
            }
        });

        // Reports the dialog view event with the account or mobile before the dialog is shown.
        OceanBuilder.with(this, "c_waimai_e_0kvisxp4", "b_waimai_e_pjvp4mhf_mv")
                .params(buildReportParams(isLoginByAccount))
                .asView()
                .send();

        builder.show();
    }

    /**
     * Reports the account login name for account login, or the mobile number for mobile login. If
     * the cached object is null the key is left out, and an account login without accountInfo
     * falls through to the mobile number.
     */
    private Map<String, Object> buildReportParams(boolean isLoginByAccount) {
        // 上报账号或手机号
        Map<String, Object> params = new HashMap<>();
        if (isLoginByAccount && accountInfo != null) {
            params.put("account", accountInfo.getLogin());
        } else {
            if (mobileInfo != null) {
                params.put("account", mobileInfo.getMobile());
            }

        }
        return params;
    }

    // ========================= BD登录异常检测 END =========================//
    private static final class BarCountdownTimer extends CountDownTimer {

        public WeakReference<ProgressBar> progressBarRef;

        public BarCountdownTimer(long millisInFuture, long countDownInterval, ProgressBar progressBar) {
            super(millisInFuture, countDownInterval);
            this.progressBarRef = new WeakReference<>(progressBar);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast is applied before the division; with the 15000 ms timer the value fits in
            // an int. For example, 14998 ms gives left 14 and progress 1, and 2000 ms gives
            // progress 13.
            int left = (int) millisUntilFinished / 1000;
            if (progressBarRef == null) {
                return;
            }
            ProgressBar progressBar = progressBarRef.get();
            if (progressBar == null) {
                return;
            }
            int progress = 15 - left;
            // Clamps negative values to 0 for any reading above fifteen seconds.
            progressBar.setProgress(progress <= 0 ? 0 : progress);
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * Builds the same argument bundle that onCreate reads, with the close button always shown.
     */
    private static EPassportLoginFragment createLoginFragment(boolean showInterCode, boolean rememberPassword, boolean showOtherLogin) {
        EPassportLoginFragment fragment = new EPassportLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(REMEMBER_PW_KEY, rememberPassword);
        args.putBoolean(SHOW_INTERCODE_KEY, showInterCode);
        args.putBoolean(SHOW_OTHER_LOGIN_KEY, showOtherLogin);
        args.putBoolean(HIDE_CLOSE_KEY, false);
        fragment.setArguments(args);
        return fragment;
    }

    private static EPassportLoginFragment createDefaultLoginFragment() {
        // Defaults: no international code, no remembered password, and the other-login option on.
        return createLoginFragment(false, false, true);
    }

    /**
     * Same as createLoginFragment but lets the caller hide the close button.
     */
    private static EPassportLoginFragment createLoginFragmentWithHide(boolean showInterCode, boolean rememberPassword, boolean showOtherLogin, boolean hideClose) {
        EPassportLoginFragment fragment = new EPassportLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(REMEMBER_PW_KEY, rememberPassword);
        args.putBoolean(SHOW_INTERCODE_KEY, showInterCode);
        args.putBoolean(SHOW_OTHER_LOGIN_KEY, showOtherLogin);
        args.putBoolean(HIDE_CLOSE_KEY, hideClose);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Accessors the fragment's listener classes (WMECustomLoginFragment$8..$12) call: continue the
     * cached account or mobile login after the BD check, show the BD check dialog, build the report
     * params, and the tips view they hide.
     */
    public static void continueAccountLogin(WMECustomLoginFragment fragment) {
        fragment.accountLoginFromCache();
    }

    public static void continueOtherLogin(WMECustomLoginFragment fragment) {
        fragment.mobileLoginFromCache();
    }

    public static void showBdLoginTipDialog(WMECustomLoginFragment fragment, boolean isLoginByAccount, String alertMessage) {
        fragment.showBdCheckDialog(isLoginByAccount, alertMessage);
    }

    public static Map<String, Object> buildReportParams(WMECustomLoginFragment fragment, boolean isLoginByAccount) {
        return fragment.buildReportParams(isLoginByAccount);
    }

    /**
     * Returns the nation tips view, which is null until bindViews has run.
     */
    public static View getTipsView(WMECustomLoginFragment fragment) {
        return fragment.nationLoginTips;
    }
}
