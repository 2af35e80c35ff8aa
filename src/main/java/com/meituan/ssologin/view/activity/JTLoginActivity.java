/*
 * Runs the account-and-password sign-in screen and also routes the related flows picked by the
 * INTENT_KEY_TYPE extra: plain login, account authentication, forget password, forced password
 * change and second-step authentication. onCreate builds the views, handles any success result
 * carried in the launch intent, applies the mode through init and then binds listeners. Several
 * static starters set CLEAR_TOP and SINGLE_TOP, so later requests can reach a running instance
 * through onNewIntent, which dispatches on INTENT_KEY_BACK_FROM. Credentials go to LoginPresenter,
 * which answers through the LoginCallback methods here. Each success ends in processLoginSuccess,
 * which branches on mType, SSOConfig.getToastStyle() and isCurrentDxClient.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.AuthFactor;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.RiskRuleLoginContext;
import com.meituan.ssologin.entity.SSOInfo;
import com.meituan.ssologin.entity.request.AccountChannelLoginRequest;
import com.meituan.ssologin.entity.request.PwdAuthRequest;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.LoginPresenter;
import com.meituan.ssologin.retrofit.RxHelper;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DebouncedClickListener;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatsReporter;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.business.CookieHelper;
import com.meituan.ssologin.utils.business.ForgetPasswordHelper;
import com.meituan.ssologin.utils.business.LoginNotifier;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.utils.ssocat.LoginEventTracker;
import com.meituan.ssologin.view.api.LoginCallback;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.meituan.ssologin.view.widget.ClickableLinkSpan;
import com.meituan.ssologin.view.widget.EntranceView;
import com.meituan.ssologin.view.widget.LoginEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginCallback so that LoginPresenter can drive this screen: progress dialogs, failure
 * dialogs, captcha prompts, authentication hand-offs and the final success path all arrive through
 * the overridden callback methods below.
 */
public class JTLoginActivity extends BaseActivity implements LoginCallback {

    /**
     * Extra keys shared by the static starters and by init and onNewIntent. INTENT_KEY_TYPE
     * carries one of the TYPE_ constants, and a missing value is read as TYPE_LOGIN.
     */
    public static final String INTENT_KEY_TYPE = "intent_key_type";
    public static final String INTENT_KEY_USERNAME = "intent_key_username";
    public static final String INTENT_KEY_PASS = "intent_key_pass";
    public static final String INTENT_KEY_PHONE = "intent_key_phone";
    public static final String INTENT_KEY_BACK_FROM = "intent_key_back_from";

    /**
     * Values for INTENT_KEY_BACK_FROM that onNewIntent switches on. BACK_FROM_OTHER_LOGIN_SUCCESS
     * is also honoured at creation time by checkLoginSuccess, so a success result reaches this
     * screen whether or not an instance already exists.
     */
    public static final String BACK_FROM_PWD_AUTH = "back_from_pwd_auth";
    public static final String BACK_FROM_DEGRADED = "back_from_degraded";//从降级页面返回
    public static final String BACK_FROM_RESET_PASSWORD = "back_from_reset_password";
    public static final String BACK_FROM_OTHER_LOGIN_SUCCESS = "other_login_success";

    public static final String INTENT_KEY_AUTHWAYS = "intent_key_authways";
    public static final String INTENT_KEY_MOBILE = "intent_key_mobile";
    public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";
    public static final String INTENT_KEY_FACTORLIST = "intent_key_factor_list";
    /**
     * Screen modes stored in mType. init has a case for every mode except TYPE_PASS, which only
     * onLoginSuccess sets. login() also has no case for TYPE_PASS, so a password submit after a
     * success sends nothing.
     */
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_AUTH = 2;
    public static final int TYPE_FORGET_PASSWORD = 3;
    public static final int TYPE_NEED_AUTH = 4;
    public static final int TYPE_FORCE_MODIFY_PASSWORD = 5;
    public static final int TYPE_PASS = 6;

    /**
     * Request code for the degraded web login opened in onDegradedNewHtml5; onActivityResult
     * matches it to forward or close.
     */
    public static final int HTML_LOGIN_REQUEST_CODE = 10001;

    public TextView mForgetBtn;
    public Button mActionBtn;
    public TextView mMore;
    public TextView mUnableAuthBtn;
    public TextView mBackBtn;

    /**
     * Runs the factor-based authentication flow when loginConfig.showQrCode is on and a non-empty
     * factor list is present; it is used from both init and onLoginAuth.
     */
    public AuthController mAuthFirstController;
    public RelativeLayout mRootView;

    public LoginEditText mPasswordEdit;

    public TextView mAuthPhoneText;
    public TextView mLoginTitle;
    public View mLoginBtns;
    /**
     * True while mRootView is shifted for the soft keyboard. The global layout listener uses it so
     * that each keyboard open or close starts only one animation, even though layout passes
     * repeat.
     */
    public boolean isMoved;
    public TextView mSmsLoginBtn;

    public LoginPresenter mLoginPresenter;
    public DialogHelper mDialogManager;
    /**
     * Current mode. init, onNewIntent and onLoginSuccess write it; login() and processLoginSuccess
     * read it to pick the request and the exit path.
     */
    public int mType = TYPE_LOGIN;
    /**
     * Account from the latest success. It is copied into LoginResult, with null sent as an empty
     * string.
     */
    public String mLoginSuccessAccount;
    public LoginEditText mUserNameEdit;
    public TextView agreementTv;
    public View agreenmentContainer;
    /**
     * Set to true by init once loginConfig.extraParams has entries. While it is true, the action
     * button refuses to log in until mCheckBox is selected.
     */
    public boolean needCheckAgreement;
    /**
     * An ImageView used as a checkbox: its selected state is the agreement flag, toggled by taps
     * on agreenmentWrap.
     */
    public ImageView mCheckBox;
    public View agreenmentWrap;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_jt_login));
        overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
        mLoginPresenter = new LoginPresenter(this);
        mDialogManager = new DialogHelper(this);
        mAuthFirstController = new AuthController(this);
        initView();
        checkLoginSuccess(getIntent());
        init(getIntent());
        bindEvent();
        // Reports the opening mode as a string value, for example "1" for TYPE_LOGIN.
        Map<String, Object> map = StatsReporter.newParamMap();
        map.put("type", mType + "");
        StatsReporter.reportClick(this, "", map);
    }

    /**
     * Handles a success result already present in the launch intent, when a fresh instance is
     * started with BACK_FROM_OTHER_LOGIN_SUCCESS. The login_result string is parsed with org.json,
     * and the opt getters turn missing keys into empty strings or zero. A malformed payload is
     * logged and otherwise ignored.
     */
    private void checkLoginSuccess(Intent intent) {
        try {
            if (intent != null) {
                String action = intent.getStringExtra(INTENT_KEY_BACK_FROM);
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (BACK_FROM_OTHER_LOGIN_SUCCESS.equals(action)) {
                    String ssoInfo = intent.getStringExtra("login_result");
                    CommonUtils.logMessage(this, "走了new intent中的 登录成功");
                    // An absent or empty payload stops here, so init still runs normally from
                    // onCreate.
                    if (TextUtils.isEmpty(ssoInfo)) return;
                    JSONObject jsonObject = new JSONObject(ssoInfo);
                    processLoginSuccess(jsonObject.optString("ssoid"),
                            jsonObject.optString(""),
                            jsonObject.optInt("tgcCookieExpireTime"),
                            jsonObject.optString("tgcCookieName"),
                            jsonObject.optString("account"),
                            jsonObject.optString("firstLoginType"),
                            jsonObject.optLong("ssoIdExpireTime"));
                }
            }
        } catch (JSONException e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * Binds every listener and must run after initView, since each call dereferences a view field
     * that initView fills.
     */
    private void bindEvent() {

        // The "more" link and the unable-to-authenticate link open the same choice dialog through
        // the shared DialogHelper.
        mMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CommonUtils.showChoiceDialog(JTLoginActivity.this, mDialogManager);
            }
        });
        mSmsLoginBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Picks the SMS screen according to the select-account config fetched in onStart.
                // The typed name is passed on only when it is not all digits. For example,
                // "13800000000" is replaced by "", "alice" is passed through, and "" stays ""
                // because isNum accepts an empty string.
                if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                    VerifySMSAndPhoneActivity.startSmsLogin(JTLoginActivity.this,
                            isNum(mUserNameEdit.getText()) ? "" : mUserNameEdit.getText());
                } else {
                    VerifyAccountAndPhoneActivity.startSmsLogin(JTLoginActivity.this, isNum(mUserNameEdit.getText()) ? "" : mUserNameEdit.getText());
                }
            }
        });

        mForgetBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the forget-password flow in mode 0 with the current name and no response
                // data, the same call that onWarning makes.
                ForgetPasswordHelper.openForgetPassword(JTLoginActivity.this, mUserNameEdit.getText(), 0, null);
            }
        });

        mActionBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Hides the keyboard early only when the focused field's input type equals exactly
                // TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD; a field with any extra input
                // flag fails the equality. The keyboard is hidden again after login() in every
                // case that passes the agreement check.
                View foucsView = getWindow().getDecorView().findFocus();
                if (foucsView instanceof EditText) {
                    if (((EditText) foucsView).getInputType() == (android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD | android.text.InputType.TYPE_CLASS_TEXT)) {
                        CommonUtils.hideSoftInput(JTLoginActivity.this);
                    }
                }
                // The agreement gate applies only when init turned on needCheckAgreement. Without
                // the tick, a toast is shown and no request is sent.
                if (needCheckAgreement && !mCheckBox.isSelected()) {
                    ToastUtils2.show(JTLoginActivity.this, "请勾选同意后再进行登录", Toast.LENGTH_SHORT);
                    return;
                }
                login();
                CommonUtils.hideSoftInput(JTLoginActivity.this);
            }
        });

        mUnableAuthBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                CommonUtils.showChoiceDialog(JTLoginActivity.this, mDialogManager);
            }
        });

        // Both field watchers call updateActionView on every edit, so the action button is enabled
        // only while both fields are non-empty.
        mUserNameEdit.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateActionView();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mPasswordEdit.addTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                updateActionView();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mBackBtn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                JTLoginActivity.this.finish();
            }
        });
        // Detects the soft keyboard by comparing the root view's height with the bottom of the
        // visible frame. A gap larger than a third of the height counts as open. For example, a
        // height of 1920 with r.bottom 1100 gives a gap of 820, which is more than 640, so the
        // keyboard is treated as open.
        mRootView.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        mRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = mRootView.getRootView().getHeight();
                        int keyboardHeight = screenHeight - r.bottom;
                        if (keyboardHeight > screenHeight / 3) {
                            //计算loginbtns需要移动几个像素
                            if (!isMoved) {
                                int moveHeight = 0;
                                // The target is the bottom of the button row plus a 16dp margin.
                                // At a density of 3 (48px), with a row bottom of 1200 the target
                                // is 1248. With r.bottom at 1100, moveHeight = -(1248 - 1100) - 48
                                // = -196, which shifts the root up by 196px. If r.bottom is at or
                                // below the target, the shift stays 0.
                                int loginBtnBottom = (int) (mLoginBtns.getBottom() + CommonUtils.dpToPx(16, JTLoginActivity.this.getResources().getDisplayMetrics()));
                                if (r.bottom < loginBtnBottom) {
                                    moveHeight = -(loginBtnBottom - r.bottom) -
                                            (int) CommonUtils.dpToPx(16, JTLoginActivity.this.getResources().getDisplayMetrics());
                                }
                                // isMoved is set even when moveHeight is 0 and move2up does
                                // nothing. On close, resetMove then animates back to 0, which
                                // leaves the position unchanged.
                                isMoved = true;
                                move2up(moveHeight);
                            }
                        } else {
                            if (isMoved) {
                                isMoved = false;
                                resetMove();
                            }
                        }
                    }
                });
    }

    /**
     * Ignores null or empty names, so existing text is kept. Otherwise it sets the name and puts
     * the cursor after the last character.
     */
    public void updateUserName(String username) {
        if (!TextUtils.isEmpty(username)) {
            mUserNameEdit.setText(username);
            mUserNameEdit.getEditText().setSelection(username.length());
        }
    }

    /**
     * String.matches tests the whole string, so "123" and "" both return true and "a1" returns
     * false.
     */
    private boolean isNum(String str) {
        return str.matches("[0-9]*");
    }

    /**
     * Slides the root view back to its resting position over 200ms. It is called only when the
     * keyboard closes after a shift was recorded.
     */
    private void resetMove() {
        mRootView.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * A zero offset skips the animation. Negative values move the whole root view upward over
     * 200ms.
     */
    private void move2up(int movedHeight) {
        if (movedHeight == 0) {
            return;
        }
        mRootView.animate().translationY(movedHeight).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Dialogs held by mDialogManager are closed on every pause, so a loading or alert dialog does
     * not survive the screen going to the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDialogManager.dismissDialogs();
    }

    @Override
    public void onDestroy() {
        // Dialogs are closed before the presenter is disposed, and both steps happen before the
        // platform tears the activity down in super.onDestroy().
        mDialogManager.dismissDialogs();
        mLoginPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getStringExtra(INTENT_KEY_BACK_FROM);
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // After a password reset, the returned name is filled in, the old password is cleared
            // and focus moves to the password field. updateActionView then disables the button,
            // because the password is now empty.
            if (BACK_FROM_RESET_PASSWORD.equals(action)) {
                String userName = intent.getStringExtra(INTENT_KEY_USERNAME);
                mUserNameEdit.setText(userName);
                mPasswordEdit.setText("");
                mPasswordEdit.requestInputFocus();
                updateActionView();
            } else if (BACK_FROM_PWD_AUTH.equals(action)) {
                // Returning from password authentication shows the back button and re-runs the
                // full init with the new intent. init may therefore auto-login or switch mode
                // exactly as on first launch.
                findViewById(R.id.mBackBtn).setVisibility(View.VISIBLE);
                mType = intent.getIntExtra(INTENT_KEY_TYPE, TYPE_LOGIN);
                init(intent);
            } else if (BACK_FROM_DEGRADED.equals(action)) {
                mLoginPresenter.queryDegradedSwitch();
            } else if (BACK_FROM_OTHER_LOGIN_SUCCESS.equals(action)) {
                String loginResult = intent.getStringExtra("login_result");
                CommonUtils.logMessage(this, "走了new intent中的 登录成功");
                if (TextUtils.isEmpty(loginResult)) return;
                if (intent.hasExtra(INTENT_KEY_TYPE)) {
                    mType = intent.getIntExtra(INTENT_KEY_TYPE, TYPE_LOGIN);
                }
                try {
                    SSOInfo ssoInfo = new Gson().fromJson(loginResult, SSOInfo.class);
                    processLoginSuccess(ssoInfo);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    /**
     * Unpacks SSOInfo into the field-by-field overload so that both success sources share one code
     * path.
     */
    private void processLoginSuccess(SSOInfo ssoInfo) {
        CommonUtils.logMessage(this, "processLoginSuccess 走了processLoginSuccess");
        processLoginSuccess(ssoInfo.getSsoid(),
                ssoInfo.getTgc(),
                ssoInfo.getTgcCookieExpireTime(),
                ssoInfo.getTgcCookieName(),
                ssoInfo.getAccount(),
                ssoInfo.getFirstLoginType(),
                ssoInfo.getSsoIdExpireTime());
    }

    /**
     * Completes a login in two stages. First it stores the ticket in TgcStore, the cookie name
     * under key_tgc_cookie and the cookie through CookieHelper; a cookie failure is logged and
     * does not stop the flow. It then builds the login JSON and a LoginResult and picks an exit
     * path from mType, the toast style and isCurrentDxClient.
     */
    private void processLoginSuccess(String ssoid, String tgc, int tgcCookieExpireTime, String tgcCookieName, String account, String firstLoginType, long ssoIdExpireTime) {
        CommonUtils.logMessage(this, "processLoginSuccess 走了processLoginSuccess");
        this.mLoginSuccessAccount = account;
        TgcStore.getInstance().saveTgc(tgc);
        PreferenceHelper.getInstance().putString("key_tgc_cookie", tgcCookieName);
        try {
            // 存储 tgc 对应的 cookie 信息
            CookieHelper.getInstance().setLoginCookie(tgcCookieExpireTime, tgcCookieName, tgc);
        } catch (Throwable t) {
            CommonUtils.logException(t);
        }
        try {
            Intent data = new Intent();
            String jsonStr = SsoLoginUtils.buildLoginJson(ssoid, tgc, tgcCookieExpireTime, tgcCookieName, account, firstLoginType, ssoIdExpireTime);
            Gson gson = new Gson();
            LoginResult ssoResult;
            // A null account becomes "" and an empty firstLoginType becomes null before
            // serialisation.
            ssoResult = new LoginResult(ssoid, SsoEnvironment.getEnvironment().getAppId(), this.mLoginSuccessAccount == null ? "" : this.mLoginSuccessAccount, TextUtils.isEmpty(firstLoginType) ? null : firstLoginType, ssoIdExpireTime, jsonStr);
            String result = gson.toJson(ssoResult);
            // In auth mode the login JSON goes onward rather than back to the caller. Style 1
            // sends it to a login screen through startLogin(Activity,String), style 2 sends it to
            // the account-and-phone verification screen, and any other style sends it nowhere.
            // This screen closes in every style unless isCurrentDxClient is true.
            if (mType == TYPE_AUTH) {
                if (1 == SSOConfig.getToastStyle()) {
                    startLogin(JTLoginActivity.this, jsonStr);
                } else if (2 == SSOConfig.getToastStyle()) {
                    VerifyAccountAndPhoneActivity.startSmsLogin2(JTLoginActivity.this, jsonStr);
                }
                if (!SsoLoginUtils.isCurrentDxClient()) {
                    finish();
                }
            } else {
                // Outside auth mode, when isCurrentDxClient is true, the LoginResult JSON goes to
                // onSSOLoginSuccess and the screen stays open.
                if (SsoLoginUtils.isCurrentDxClient()) {
                    onSSOLoginSuccess(result);
                } else {
                    // Style 1 broadcasts the result through LoginNotifier, returns it to the
                    // caller under login_result with RESULT_OK, and finishes. Style 2 passes the
                    // raw login JSON to an SMS verification screen chosen by the select-account
                    // config, and this screen stays open.
                    if (1 == SSOConfig.getToastStyle()) {
                        LoginNotifier.getInstance().notifyLoginSuccess(result);
                        data.putExtra("login_result", result);
                        // 回调结果值 setResult
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (2 == SSOConfig.getToastStyle()) {
                        if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                            VerifySMSAndPhoneActivity.startSmsLogin2(JTLoginActivity.this, jsonStr);
                        } else {
                            VerifyAccountAndPhoneActivity.startSmsLogin2(JTLoginActivity.this, jsonStr);
                        }
                    }
                }
                // The transition and the stats report run for every non-auth exit, including the
                // case where onSSOLoginSuccess was called.
                overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
                StatsReporter.reportClick(JTLoginActivity.this, "", StatsReporter.newParamMap());

            }
        } catch (Exception e) {
            // Any exception while building or dispatching the result is logged only. The stored
            // ticket and cookie remain, and the screen is left as it is.
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // For the degraded web login, a non-null result with RESULT_OK is forwarded, either to
        // onSSOLoginSuccess or to the caller, and the screen then finishes. A non-null result with
        // any other code does nothing. A null result closes the screen unless isCurrentDxClient is
        // true.
        if (requestCode == HTML_LOGIN_REQUEST_CODE) {
            if (data != null) {
                if (resultCode == RESULT_OK) {
                    CommonUtils.logMessage(this, "");
                    if (SsoLoginUtils.isCurrentDxClient()) {
                        onSSOLoginSuccess(data.getStringExtra("login_result"));
                    } else {
                        JTLoginActivity.this.setResult(RESULT_OK, data);
                        finish();
                    }
                    Map<String, Object> map = StatsReporter.newParamMap();
                    map.put("type", "");
                    StatsReporter.reportClick(this, "", map);
                }
            } else {
                CommonUtils.logMessage(this, "");
                if (!SsoLoginUtils.isCurrentDxClient()) {
                    finish();
                }
            }
        } else if (requestCode == 102) {
            if (data != null && resultCode == RESULT_OK) {
                String token = data.getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    RiskRuleLoginContext context = CommonUtils.getRiskRuleLoginContext(this);
                    mLoginPresenter.loginByAccountChannel(token, context);
                }
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Looks only at emptiness, so a password of spaces enables the button. login() then trims it
     * and shows the "password cannot be empty" toast.
     */
    private void updateActionView() {
        if (!TextUtils.isEmpty(mUserNameEdit.getText())
                && !TextUtils.isEmpty(mPasswordEdit.getText())) {
            mActionBtn.setEnabled(true);
        } else {
            mActionBtn.setEnabled(false);
        }
    }

    /**
     * Looks up every view and applies the styles that do not depend on mode. In style 1 the title
     * logo depends on loginConfig.allowPasswordLogin, and a null loginConfig leaves the layout's
     * own drawable. Style 2 always removes the logo.
     */
    private void initView() {
        mRootView = (RelativeLayout) findViewById(R.id.mRootView);
        mLoginTitle = (TextView) findViewById(R.id.mLoginTitle);
        if (SSOConfig.getToastStyle() == 1) {
            if (SsoLoginManager.getInstance().loginConfig != null) {
                if (!SsoLoginManager.getInstance().loginConfig.allowPasswordLogin) {
                    mLoginTitle.setCompoundDrawables(null, null, null, null);
                } else {
                    //插入 logo
                    Drawable drawable = getResources().getDrawable(Paladin.trace(R.drawable.ic_logo));
                    // setCompoundDrawables draws using the bounds already set on the drawable, so
                    // the bounds must be given here or the logo has zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                            .getMinimumHeight());
                    mLoginTitle.setCompoundDrawables(drawable, null, null, null);
                }
            }
        } else if (SSOConfig.getToastStyle() == 2) {
            mLoginTitle.setCompoundDrawables(null, null, null, null);
        }

        mUserNameEdit = (LoginEditText) findViewById(R.id.mUserNameEdit);
        mPasswordEdit = (LoginEditText) findViewById(R.id.mPasswordEdit);
        mSmsLoginBtn = (TextView) findViewById(R.id.mSmsLoginBtn);

        // Style 2 uses INVISIBLE rather than GONE, so the SMS button keeps its space in the
        // layout.
        if (SSOConfig.getToastStyle() == 2) {
            mSmsLoginBtn.setVisibility(View.INVISIBLE);
        } else if (SSOConfig.getToastStyle() == 1) {
            mSmsLoginBtn.setVisibility(View.VISIBLE);
        }

        mMore = (TextView) findViewById(R.id.mMore);
        mUnableAuthBtn = (TextView) findViewById(R.id.mUnableAuthBtn);
        mAuthPhoneText = (TextView) findViewById(R.id.mAuthPhoneText);
        agreementTv = (TextView) findViewById(R.id.agreement_tv);
        agreenmentContainer = findViewById(R.id.agreenment_container);
        mCheckBox = (ImageView) findViewById(R.id.agreement_rb);
        agreenmentWrap = findViewById(R.id.agreement_wrap);
        // A tap anywhere in the wrapper flips the checkbox state that the action button's
        // agreement gate reads.
        agreenmentWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setSelected(!mCheckBox.isSelected());
            }
        });
        mForgetBtn = (TextView) findViewById(R.id.mForgetBtn);
        mActionBtn = (Button) findViewById(R.id.mActionBtn);
        mBackBtn = (TextView) findViewById(R.id.mBackBtn);
        mLoginBtns = findViewById(R.id.mLoginBtns);
    }

    /**
     * Applies the mode from an intent. initLogin runs first, so the fields are filled and an
     * auto-login may already have started before the mode-specific switch. The forget-password and
     * forced-change modes do not configure this screen; they open ForgetPasswordHelper at once,
     * with modes 0 and 2.
     */
    private void init(Intent data) {
        mType = data.getIntExtra(INTENT_KEY_TYPE, TYPE_LOGIN);
        initLogin(data);
        String username = data.getStringExtra(INTENT_KEY_USERNAME);
        switch (mType) {
            case TYPE_LOGIN:
                mForgetBtn.setVisibility(View.VISIBLE);
                if (SSOConfig.getToastStyle() == 2) {
                    mSmsLoginBtn.setVisibility(View.INVISIBLE);
                } else if (SSOConfig.getToastStyle() == 1) {
                    mSmsLoginBtn.setVisibility(View.VISIBLE);
                }
                mMore.setVisibility(View.VISIBLE);

                // The "more" link is hidden when the loaded config reports no third-party login.
                // With a null loginConfig it stays visible.
                if (SsoLoginManager.getInstance().loginConfig != null && !SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin()) {
                    mMore.setVisibility(View.GONE);
                }
                mUnableAuthBtn.setVisibility(View.GONE);
                mUserNameEdit.setEditEnabled(true);
                if (SsoLoginManager.getInstance().loginConfig != null) {
                    // showWelcome 为 false 时顶部不显示返回按钮
                    if ((SSOConfig.getToastStyle() == 1 && SsoLoginManager.getInstance().loginConfig.showWelcome) || SSOConfig.getToastStyle() == 2) {
                        mBackBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBackBtn.setVisibility(View.GONE);
                    }
                    //拼接用户服务协议  开始
                    final Map<String, String> extraMap = SsoLoginManager.getInstance().loginConfig.extraParams;
                    if (null != extraMap && extraMap.size() > 0) {
                        SpannableStringBuilder sb = new SpannableStringBuilder();
                        int i = 0;
                        for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                            final String key = entry.getKey();
                            final String value = entry.getValue();
                            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                                continue;
                            }
                            i++;
                            if (i == 1) {
                                sb.append("我已阅读并同意 ");
                            }
                            int start = sb.length();
                            sb.append(key);
                            if (i != extraMap.size()) {
                                sb.append("");
                            }
                            ClickableLinkSpan agreementSpan = new ClickableLinkSpan(this, Color.parseColor("#1565c0"), false) {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    CommonWebViewActivity.startWebview(JTLoginActivity.this, value, key);
                                }
                            };
                            sb.setSpan(agreementSpan, start, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // Once the map has entries, the agreement becomes mandatory. The container
                        // is shown and the action button gets a 15dp top margin below the text.
                        if (extraMap.toString().length() > 0) {
                            needCheckAgreement = true;
                            agreenmentContainer.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mActionBtn.getLayoutParams();
                            params.topMargin = (int) CommonUtils.dpToPixel(this, 15);
                            mActionBtn.setLayoutParams(params);
                            // LinkMovementMethod is needed so that the ClickableLinkSpan regions
                            // receive taps; without it the text would render but the links would
                            // not respond.
                            agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                            agreementTv.setText(sb);
                            agreementTv.setHighlightColor(Color.parseColor("#bbdefb"));
                        }
                    }
                    //拼接用户服务协议 结束
                    String redirectParam = SsoLoginManager.getInstance().loginConfig.redirectParam;
                    Map<String, View.OnClickListener> map = SsoLoginManager.getInstance().loginConfig.clickListeners;
                    //拼接容器
                    if (map != null && map.size() > 0) {
                        RelativeLayout relativeLayout1 = (RelativeLayout) findViewById(R.id.entrance_relative_layout1);
                        EntranceView entranceView1 = new EntranceView(this, map, redirectParam);
                        RelativeLayout.LayoutParams relParams1 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        relParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                        relativeLayout1.addView(entranceView1, relParams1);
                    }

                }
                // When the password field gains focus with a name already typed, the presenter is
                // asked for that account's login channel using the current risk context.
                mPasswordEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus && !TextUtils.isEmpty(mUserNameEdit.getText())) {
                            String account = mUserNameEdit.getText();
                            RiskRuleLoginContext context = CommonUtils.getRiskRuleLoginContext(JTLoginActivity.this);
                            mLoginPresenter.queryAccountChannel(account, context);
                        }
                    }
                });
                break;
            case TYPE_FORGET_PASSWORD:
                ForgetPasswordHelper.openForgetPassword(this, username, 0, null);
                break;
            // Auth mode shows the unable-to-authenticate link instead of the forget, SMS and more
            // links, and locks the name field. The phone label is shown only when the phone extra
            // is non-empty.
            case TYPE_AUTH:
                mForgetBtn.setVisibility(View.GONE);
                mSmsLoginBtn.setVisibility(View.GONE);
                mMore.setVisibility(View.GONE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mUserNameEdit.setEditEnabled(false);
                mAuthPhoneText.setVisibility(View.INVISIBLE);
                String phone = data.getStringExtra(INTENT_KEY_PHONE);
                if (TextUtils.isEmpty(phone)) {
                    mAuthPhoneText.setVisibility(View.INVISIBLE);
                } else {
                    mAuthPhoneText.setVisibility(View.VISIBLE);
                    mAuthPhoneText.setText("认证手机号：" + phone);
                }
                break;
            case TYPE_FORCE_MODIFY_PASSWORD:
                ForgetPasswordHelper.openForgetPassword(this, username, 2, null);
                break;
            // Uses the same rule as onLoginAuth: with showQrCode on and a non-empty factor list,
            // the AuthController flow runs under a progress dialog. Otherwise AuthActivity opens
            // with the raw auth ways, mobile and international code.
            case TYPE_NEED_AUTH:
                ArrayList<String> authways = data.getStringArrayListExtra(INTENT_KEY_AUTHWAYS);
                String mobile = data.getStringExtra(INTENT_KEY_MOBILE);
                String interCode = data.getStringExtra(INTENT_KEY_INTER_CODE);
                ArrayList<AuthFactor> factorList = (ArrayList<AuthFactor>) data.getSerializableExtra(INTENT_KEY_FACTORLIST);
                if (SsoLoginManager.getInstance().loginConfig != null && SsoLoginManager.getInstance().loginConfig.showQrCode && factorList != null && factorList.size() > 0) {
                    showProgress();
                    mAuthFirstController.startAuthFlow(interCode, mobile, username, factorList);
                } else {
                    AuthActivity.start(this, username, authways, mobile, interCode, factorList);
                }
                break;
        }
    }

    /**
     * Sets the title for the mode and style, then copies the name and password extras into the
     * fields, with null read as "". When both are present the login is sent at once. Otherwise
     * focus goes to the first empty field and the degraded switch is queried; that query is
     * skipped on the auto-login path.
     */
    private void initLogin(Intent data) {
        if (mType == TYPE_AUTH) {
            mLoginTitle.setText(R.string.account_auth);
            mLoginTitle.setCompoundDrawables(null, null, null, null);
        } else {
            if (SsoLoginManager.getInstance().loginConfig != null) {
                if (SSOConfig.getToastStyle() == 1) {
                    mLoginTitle.setText(SsoLoginManager.getInstance().loginConfig.clientName);
                    mLoginTitle.setTextColor(Color.parseColor("#222222"));
                    mLoginTitle.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (SSOConfig.getToastStyle() == 2) {
                    mLoginTitle.setText(R.string.login_by_account_pass);
                    mLoginTitle.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
        String username = data.getStringExtra(INTENT_KEY_USERNAME);
        if (username == null) {
            username = "";
        }
        mUserNameEdit.setText(username);
        String password = data.getStringExtra(INTENT_KEY_PASS);
        if (password == null) {
            password = "";
        }
        mPasswordEdit.setText(password);

        if (!TextUtils.isEmpty(mUserNameEdit.getText())
                && !TextUtils.isEmpty(mPasswordEdit.getText())) {
            login();
        } else {
            if (!TextUtils.isEmpty(mUserNameEdit.getText())
                    && TextUtils.isEmpty(mPasswordEdit.getText())) {
                mPasswordEdit.requestInputFocus();
            } else if (TextUtils.isEmpty(mUserNameEdit.getText())) {
                mUserNameEdit.requestInputFocus();
            }
            mLoginPresenter.queryDegradedSwitch();
        }
    }

    /**
     * Checks the name and password, showing a toast for either one if blank. Both values are
     * trimmed before sending, so " abc " is sent as "abc". Auth mode calls loginByPwdAuth without
     * a progress dialog. The other listed modes show progress and call checkChannelThenLogin.
     * TYPE_PASS matches no case, so nothing is sent.
     */
    private void login() {
        String username = mUserNameEdit.getText().trim();
        if (username == null || TextUtils.isEmpty(username.trim())) {
            ToastUtils2.show(this, "用户名不能为空", Toast.LENGTH_SHORT);
            return;
        }
        String password = mPasswordEdit.getText();
        if (password == null || TextUtils.isEmpty(password.trim())) {
            ToastUtils2.show(this, "密码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        switch (mType) {
            case TYPE_LOGIN:
            case TYPE_FORGET_PASSWORD:
            case TYPE_FORCE_MODIFY_PASSWORD:
            case TYPE_NEED_AUTH: {
                showProgress();
                String account = username.trim();
                String pwd = password.trim();
                RiskRuleLoginContext context = CommonUtils.getRiskRuleLoginContext(this);
                mLoginPresenter.checkChannelThenLogin(account, pwd, context);
                break;
            }
            case TYPE_AUTH: {
                String account = username.trim();
                String pwd = password.trim();
                RiskRuleLoginContext context = CommonUtils.getRiskRuleLoginContext(this);
                mLoginPresenter.loginByPwdAuth(account, pwd, context);
                break;
            }
        }
    }

    @Override
    public void onStart() {
        SsoLoginManager.getInstance().fetchSelectAccountConfig();
        super.onStart();
    }

    @Override
    public void onNeedImgCaptcha() {
        CommonUtils.logMessage(this, "");
        String username = mUserNameEdit.getText();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(username.trim())) {
            return;
        }
        ImgAuthCodeFragment imgCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(username);
        imgCodeFragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                login();
            }

            @Override
            public void onCancel() {

            }
        };
        getFragmentManager().beginTransaction().add(imgCodeFragment, "LoginActivity").commitAllowingStateLoss();
    }

    @Override
    public void onNeedCheckTodo(String url) {
        CommonWebViewActivity.startCheckTodoWeb(this, url);
    }

    @Override
    public void onErrorTime(int num, String message) {
        ToastUtils2.show(this, message, Toast.LENGTH_SHORT);
        if (TextUtils.isEmpty(mUserNameEdit.getText())
                || TextUtils.isEmpty(mUserNameEdit.getText().trim())) {
            return;
        }
        ImgAuthCodeFragment imgCodeFragment = ImgAuthCodeFragment.newInstanceForAccount(mUserNameEdit.getText().trim());
        getFragmentManager().beginTransaction().add(imgCodeFragment, "LoginActivity").commitAllowingStateLoss();
    }

    @Override
    public void onLoginFailed(int num, String message, String path) {
        ToastUtils2.show(this, message, Toast.LENGTH_LONG);
        if ("native/login/auth/pwd".equals(path)) {
            LoginEventTracker.reportValue("LoginAuthPwd", 0.0F);
        } else if ("native/third/auth/login".equals(path)) {
            LoginEventTracker.reportValue("LoginAccountPwd", 0.0F);
        } else {
            "native/third/auth/login".equals(path);
        }
        hideProgress();
    }


    @Override
    public void onLoginFailed(final LoginResponse response) {
        String accountName = response.getData().getAccountName();
        final String username = response.getData().getUsername();
        String ownerName = response.getData().getOwnerName();
        String ownerAccount = response.getData().getOwnerAccount();
        String accountStatus = response.getData().getAccountStatus();
        if ("AUTO_DISABLE".equals(accountStatus)
                || "AUTO_EXPIRE".equals(accountStatus)
                || "INTERFACE_DISABLE".equals(accountStatus)) {
            mDialogManager.showAlertDialog(this.getString(R.string.account_stop_need_active),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The activation page address is the configured service base plus the
                            // activate-account path, with the account name, the user name and a
                            // fixed os value appended as query parameters.
                            StringBuffer url = new StringBuffer(SsoEnvironment.getEnvironment().getSsoSvUrl())
                                    .append("ssofe/activate-account?")
                                    .append("accountName=").append(accountName)
                                    .append("&name=").append(username)
                                    .append("&os=").append("nativeOS");
                            CommonWebViewActivity.startWebview(JTLoginActivity.this, url.toString());
                        }

                        @Override
                        public void onCancel() {

                        }
                    },
                    getString(R.string.sso_cancel),
                    getString(R.string.click_control));

        } else if ("OWNER_DISABLE".equals(accountStatus)
                || "TUYA_DISABLE".equals(accountStatus)
                || "FPLATFORM_DISABLE".equals(accountStatus)
                || "USER_DISABLE".equals(accountStatus)
                || "MANAGER_DISABLE".equals(accountStatus)) {
            // The generic text is kept unless both owner name and owner account are non-empty. In
            // that case they fill the two placeholders of the admin message, in that order.
            String msg = getString(R.string.account_stop_disable_to_6000);
            if (!TextUtils.isEmpty(ownerName) && !TextUtils.isEmpty(ownerAccount)) {
                msg = String.format(this.getString(R.string.account_stop_disable_to_admin), ownerName, ownerAccount);
                mDialogManager.showAlertDialog(msg, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        },
                        "",
                        this.getString(R.string.sso_ignore));
            } else {
                mDialogManager.showAlertDialog(msg, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        },
                        "",
                        this.getString(R.string.sso_ignore));
            }
        } else if ("AUTO_DELETE".equals(accountStatus)
                || "MANAGER_DELETE".equals(accountStatus)
                || "OWNER_DELETE".equals(accountStatus)) {
            String msg = getString(R.string.account_stop_delete_to_6000);
            if (!TextUtils.isEmpty(ownerName) && !TextUtils.isEmpty(ownerAccount)) {
                msg = String.format(this.getString(R.string.account_stop_delete_to_admin), ownerName, ownerAccount);
                mDialogManager.showAlertDialog(msg, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        },
                        "",
                        this.getString(R.string.sso_ignore));
            } else {
                mDialogManager.showAlertDialog(msg, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        },
                        "",
                        this.getString(R.string.sso_ignore));
            }
        } else if ("INTERFACE_CLOSE".equals(accountStatus)) {
            mDialogManager.showAlertDialog(this.getString(R.string.account_stop_other),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                        }
                    },
                    "",
                    this.getString(R.string.sso_ignore));
        } else if ("RESIGN".equals(accountStatus)
                || "PASSIVE_LEFT".equals(accountStatus)) {
            mDialogManager.showAlertDialog(this.getString(R.string.account_stop_other),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    },
                    "",
                    this.getString(R.string.sso_ignore));
        } else {
            onLoginFailed(response.getCode(), response.getMsg(), "");
        }
    }

    @Override
    public void onWarning(@NonNull String warning) {
        mDialogManager.showAlertDialog(warning, new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                ForgetPasswordHelper.openForgetPassword(JTLoginActivity.this, mUserNameEdit.getText(), 0, null);
            }

            @Override
            public void onCancel() {

            }
        }, getString(R.string.re_input), getString(R.string.forget_password));
    }

    @Override
    public void onAccountLocked(@NonNull String message) {
        mDialogManager.showCallDialog(message);
    }


    /**
     * Each starter builds its intent the same way. When isCurrentDxClient is true, it is an
     * ACTION_VIEW intent for a fixed custom URI, limited to the caller's own package. Otherwise it
     * names this class directly. This starter sets no back-from extra, so a reused instance
     * ignores its extras. A positive requestCode starts it for a result.
     */
    public static final void startLogin(Activity from, int type, String username, String password, int requestCode) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        intent.putExtra(INTENT_KEY_PASS, password);
        if (requestCode > 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        from.overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
    }

    /**
     * Carries BACK_FROM_PWD_AUTH with the mode, phone and name, and sets no launch flags. A reused
     * instance shows its back button and re-runs init; a new one runs init from onCreate.
     */
    public static void startLogin(Activity from, int type, String username, String phone) {
        Intent intent = null;

        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_PWD_AUTH);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        from.startActivity(intent);
    }

    /**
     * Sends a back-from action with a name. With BACK_FROM_RESET_PASSWORD, onNewIntent fills the
     * name and clears the password.
     */
    public static void startLogin(Activity from, String backFrom, String username) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, backFrom);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        from.startActivity(intent);
    }

    /**
     * Makes a login screen re-query the degraded switch, then closes the caller unless
     * isCurrentDxClient is true.
     */
    public static void startLoginForDegraded(Activity from) {
        Intent intent = null;

        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_DEGRADED);
        from.startActivity(intent);
        if (!SsoLoginUtils.isCurrentDxClient()) {
            from.finish();
        }
    }

    /**
     * Delivers a success JSON without a mode. A reused instance keeps its current mType, while a
     * fresh one handles it in checkLoginSuccess.
     */
    public static void startLogin(Activity from, String result) {
        Intent intent = null;

        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra("login_result", result);
        from.startActivity(intent);
    }

    /**
     * Like the result-only starter, but also sends the mode. onNewIntent applies that mode before
     * processLoginSuccess chooses its branch.
     */
    public static void startLogin(Activity from, int type, String loginResult) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra(INTENT_KEY_TYPE, type);
        intent.putExtra("login_result", loginResult);
        from.startActivity(intent);
    }

    /**
     * Starts in TYPE_FORGET_PASSWORD, so init opens the forget-password flow right away with the
     * given name.
     */
    public static void startForgetPassword(Activity from, String username, int requestCode) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.putExtra(INTENT_KEY_TYPE, TYPE_FORGET_PASSWORD);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts in TYPE_NEED_AUTH. The factor list travels as a Serializable ArrayList and is read
     * back with getSerializableExtra in init.
     */
    public static void startAuth(Activity from, String username, ArrayList<String> authways, int requestCode, String mobile, String interCode, ArrayList<AuthFactor> factorList) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.putExtra(INTENT_KEY_TYPE, TYPE_NEED_AUTH);
        intent.putExtra(INTENT_KEY_AUTHWAYS, authways);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        intent.putExtra(INTENT_KEY_MOBILE, mobile);
        intent.putExtra(INTENT_KEY_INTER_CODE, interCode);
        intent.putExtra(INTENT_KEY_FACTORLIST, factorList);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts in TYPE_FORCE_MODIFY_PASSWORD, which makes init open the forget-password flow in mode
     * 2.
     */
    public static void startForceModifyPassword(Activity from, String username, int requestCode) {
        Intent intent = null;
        if (SsoLoginUtils.isCurrentDxClient()) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("ssoclient://www.sso.example/sso/newlogin");// 打开Activity
            intent.setPackage(from.getPackageName());
            intent.setData(uri);
        } else {
            intent = new Intent(from, JTLoginActivity.class);
        }
        intent.putExtra(INTENT_KEY_TYPE, TYPE_FORCE_MODIFY_PASSWORD);
        intent.putExtra(INTENT_KEY_USERNAME, username);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Receives the serialised LoginResult from processLoginSuccess or the web login result when
     * isCurrentDxClient is true. In this class it takes no action.
     */
    public void onSSOLoginSuccess(String data) {

    }

    @Override
    public void onLoginAuth(int num, String message, List<String> authways) {
        AuthActivity.start(this, TextUtils.isEmpty(mUserNameEdit.getText()) ? "" : mUserNameEdit.getText().trim(), (ArrayList<String>) authways, "", "", null);
    }

    @Override
    public void onLoginAuth(int num, String message, List<String> authways, String mobile, String interCode, List<AuthFactor> factorList) {
        String userNameEdit = TextUtils.isEmpty(mUserNameEdit.getText()) ? "" : mUserNameEdit.getText().trim();
        Map<String, Object> map = StatsReporter.newParamMap();
        map.put("code", num + "");
        StatsReporter.reportClick(this, "", map);
        if (SsoLoginManager.getInstance().loginConfig != null && SsoLoginManager.getInstance().loginConfig.showQrCode && factorList != null && factorList.size() > 0) {
            mAuthFirstController.startAuthFlow(interCode, mobile, userNameEdit, factorList);
        } else {
            hideProgress();
            AuthActivity.start(this, userNameEdit, (ArrayList<String>) authways, mobile, interCode, (ArrayList<AuthFactor>) factorList);
        }
    }

    @Override
    public void onIamApply(int num, @NotNull String title, @NotNull String message) {
        IAMWarningActivity.start(this, num, title, message);
    }

    @Override
    public void onNeedModifyPassword(final LoginResponse response) {
        mDialogManager.showAlertDialog(response.getMsg(), new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (response.getCode() == 20022) {
                    ForgetPasswordHelper.openForgetPassword(JTLoginActivity.this, mUserNameEdit.getText(), 1, response.getData());
                } else if (response.getCode() == 20003) {
                    ForgetPasswordHelper.openForgetPassword(JTLoginActivity.this, mUserNameEdit.getText(), 2, response.getData());
                }
            }

            @Override
            public void onCancel() {
            }
        }, "", "");
    }

    @Override
    public void onIamForbid(int num, String message) {
        IAMWarningActivity.start(this, num, message, "");
    }

    @Override
    public void onDegradedNewHtml5(String url, String domain) {
        CommonUtils.logMessage(this, "降级到新版大象登录流程");
        WebViewActivity.start(this, url, HTML_LOGIN_REQUEST_CODE, "", "");
    }

    @Override
    public void onDegradedOldHtml5() {
        CommonUtils.logMessage(this, "降级到旧版大象登录流程");
        Intent intent = new Intent();
        intent.putExtra("Degraded", true);
        setResult(RESULT_OK, intent);
        if (!SsoLoginUtils.isCurrentDxClient()) {
            finish();
        }
    }

    @Override
    public void showProgress() {
        if (!isFinishing()) {
            mDialogManager.showLoading(getString(R.string.sso_login_loading));
        }
    }

    /**
     * Shows the loading dialog only if the helper is not already showing one, using the helper's
     * own context for the text. Any failure is logged.
     */
    public void showLoginLoading() {
        try {
            if (!mDialogManager.loading) {
                mDialogManager.showLoading(mDialogManager.context.getString(R.string.sso_login_loading));
            }
        } catch (Throwable t) {
            CommonUtils.logException(t);
        }
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void needDegraded() {
        CommonUtils.logMessage(this, "登录被降级了");
        ToastUtils2.show(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        mLoginPresenter.queryDegradedSwitch();
    }

    @Override
    public void onQueryLoginWaysFailed(int code, String message) {

    }

    @Override
    public void onQueryLoginWaysSuccess(List<String> supportedLoginWays) {
    }

    @Override
    public void onLoginSuccess(@NotNull LoginResponse response, String path) {
        mType = TYPE_PASS;
        CommonUtils.logMessage(this, "原生登录页面登录成功");
        if (response != null && response.getData() != null) {
            if ("native/login/auth/pwd".equals(path)) {
                LoginEventTracker.reportValue("LoginAuthPwd", 1.0F);
            } else if ("native/third/auth/login".equals(path)) {
                LoginEventTracker.reportValue("LoginAccountPwd", 1.0F);
            } else {
                "native/third/auth/login".equals(path);
            }
            processLoginSuccess(response.getData().getSsoid(), response.getData().getTgc(), response.getData().getTgcCookieExpireTime(),
                    response.getData().getTgcCookieName(), response.getData().getAccount(), response.getData().getFirstLoginType(),
                    response.getData().getSsoIdExpireTime());
        }
    }

    @Override
    public boolean onAccountChannelSuccess(String account, String url, String channel, String loginId) {
        CommonWebViewActivity.startPassportLogin(this, url);
        return false;
    }

    @Override
    public boolean onThirdAccountForgetPass(String account) {
        return false;
    }
}
