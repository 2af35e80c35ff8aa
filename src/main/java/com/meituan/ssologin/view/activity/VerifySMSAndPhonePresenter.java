/*
 * Android screen that collects a phone number with country code and an account, checks the
 * agreement box, and hands them to LoginPresenter3 to start SMS verification. It runs in one of
 * five modes that the static start methods choose through the INTENT_KEY_TO extra. onCreate reads
 * the extras, binds the views and listeners, then lets handleTo reshape the layout for the mode.
 * The presenter is built with this activity as its AccountSelectView. Its outcomes arrive through
 * the overridden callbacks, which open captcha, account selection, web login or the next SMS
 * screen. Login results arriving by onLoginSuccess, the start intent or onNewIntent all end in
 * processLoginSuccess, which stores the ticket and cookie and reports the result.
 */
package com.meituan.ssologin.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.LoginPresenter3;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.ToastUtils2;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.business.CookieHelper;
import com.meituan.ssologin.utils.business.LoginNotifier;
import com.meituan.ssologin.utils.business.SsoLoginUtils;
import com.meituan.ssologin.view.api.AccountSelectView;
import com.meituan.ssologin.view.fragment.ImgAuthCodeFragment;
import com.meituan.ssologin.view.widget.ClickableLinkSpan;
import com.meituan.ssologin.view.widget.EntranceView;
import com.meituan.ssologin.view.widget.LoginEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the screen and as the view given to LoginPresenter3, so presenter outcomes land in
 * the callback methods further down. Its public fields hold the bound views and the values read
 * from the start intent, shared by those callbacks and the listeners.
 */
public class VerifySMSAndPhonePresenter extends BaseActivity implements AccountSelectView {
    /**
     * Selects the mode read by handleTo: 0 from startSmsLogin, 1 from startForgetPassword, 2 from
     * startSmsVerify, 3 from startForceModifyPassword and 4 from startDeviceTrust. An intent
     * without it, such as one from startSmsLogin2, falls back to 0.
     */
    public static final String INTENT_KEY_TO = "intent_key_to";

    public static final String INTENT_KEY_FROM = "intent_key_from";
    public static final String INTENT_KEY_ACCOUNT = "intent_key_account";
    public static final String INTENT_KEY_PHONE = "intent_key_phone";
    public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";
    public static final String INTENT_KEY_FROM_TITLE = "intent_key_from_title";

    /**
     * Set only by the startSmsLogin2 methods. checkLoginSuccess acts only when this extra equals
     * BACK_FROM_OTHER_LOGIN_SUCCESS and a non-empty login_result extra is present.
     */
    public static final String INTENT_KEY_BACK_FROM = "intent_key_back_from";
    public static final String BACK_FROM_OTHER_LOGIN_SUCCESS = "other_login_success";

    /**
     * Request code for CountryCodeActivity. onActivityResult matches it to read the chosen
     * country_code extra back into the phone field.
     */
    public static final int COUNTRY_CODE_REQUEST_CODE = 10;
    /**
     * Default for mFrom when the INTENT_KEY_FROM extra is absent, as with startSmsLogin.
     */
    public static final int FROM_UI = 2;

    public ConstraintLayout mRootLayout;
    public TextView mTitleText;
    public LoginEditText mAccountEdit;
    public Button mGetCodeBtn;

    public LoginEditText mPhoneEdit;
    /**
     * An ImageView used as the agreement checkbox. Its selected state is the checked state,
     * toggled by taps on the agreement wrapper and read by the get-code click.
     */
    public ImageView mCheckBox;
    public LoginPresenter3 mPresenter;
    public DialogHelper   mDialogManager;
    public TextView       mUnableAuthBtn;//无法认证，申请人工复核按钮
    public TextView       mFeedbackBtn;//意见反馈点击跳转事件
    public TextView       mAuthAccountText;
    public TextView mBackBtn;
    public TextView mAccountAndPassLoginBtn1;
    /**
     * Account from the latest successful login, copied into the LoginResult built by
     * processLoginSuccess.
     */
    public String mLoginSuccessAccount;
    public View agreenmentContainer;
    public TextView agreementTv;
    public View agreenmentWrap;
    /**
     * Becomes true only when mode 0 shows agreement links. While it is true, the get-code click
     * stops with a toast until mCheckBox is selected.
     */
    public boolean needCheckAgreement;
    /**
     * Whether the root layout is currently treated as shifted for the soft keyboard. It keeps the
     * layout listener from restarting the same animation on every layout pass.
     */
    public boolean isMoved = false;


    /**
     * Filled by initIntent. mTo drives handleTo and the account-channel callbacks, and mPhone
     * together with mInterCode decides whether bindEvent locks the phone field.
     */
    public int mTo;
    public int mFrom;
    public String mAccount;
    public String mFromTitle;
    public String mPhone;
    public String mInterCode;


    /**
     * Completes a login handed over by another screen. It returns silently on a null intent, a
     * missing or empty back-from marker, or an empty login_result. Otherwise it parses the JSON
     * and forwards its fields to processLoginSuccess. Any other marker value does nothing.
     */
    private void checkLoginSuccess(Intent iIntent) {
        if (iIntent != null && iIntent.getStringExtra(INTENT_KEY_BACK_FROM) != null) {
            if (TextUtils.isEmpty(iIntent.getStringExtra(INTENT_KEY_BACK_FROM))) {
                return;
            }

            if (BACK_FROM_OTHER_LOGIN_SUCCESS.equals(iIntent.getStringExtra(INTENT_KEY_BACK_FROM))) {
                String loginResultC = iIntent.getStringExtra("login_result");
                CommonUtils.logMessage(this, "走了new intent中的 登录成功");
                if(TextUtils.isEmpty(loginResultC)){
                    return;
                }
                JSONObject loginResult = null;
                try {
                    // The opt getters give an empty string, 0 or 0L for absent keys instead of
                    // throwing, so only malformed JSON reaches the catch. The raw string is also
                    // passed on whole as the login data.
                    loginResult = new JSONObject(loginResultC);
                    processLoginSuccess(loginResult.optString("ssoid"),
                            loginResult.optString("tgc"),
                            loginResult.optInt("tgcCookieExpireTime"),
                            loginResult.optString("tgcCookieName"),
                            loginResult.optString("account"),
                            loginResult.optString("firstLoginType"),
                            loginResult.optLong("ssoIdExpireTime"),
                            loginResultC);
                } catch (JSONException e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    /**
     * Persists the login in three steps: it saves the tgc in TgcStore, stores the cookie name
     * under key_tgc_cookie, and installs the login cookie with its expiry. It then wraps the ids,
     * app id, account and raw data in a LoginResult and reports it as JSON. Any exception in the
     * reporting part is only logged, so the stored ticket and cookie remain even if reporting
     * fails.
     */
    private void processLoginSuccess(String ssoId, String tgc, int tgcCookieExpireTime, String tgcCookieName, String account, String firstLoginType, long ssoIdExpireTime, String loginDataC) {
        CommonUtils.logMessage(this, "VerifyAccountAndPhoneActivity   processLoginSuccess 走了processLoginSuccess");
        mLoginSuccessAccount = account;
        TgcStore.getInstance().save(tgc);
        PreferenceHelper.getInstance().put("key_tgc_cookie", tgcCookieName);
        CookieHelper.getInstance().setLoginCookie(tgcCookieExpireTime, tgcCookieName, tgc);

        try {
            Intent intent = new Intent();
            // A null account becomes an empty string and an empty firstLoginType becomes null.
            // Gson leaves null fields out by default, so that key is dropped from the JSON while
            // account is always present.
            LoginResult loginResult = new LoginResult(ssoId,
                    SsoEnvironment.getEnvironment().getAppId(),
                    mLoginSuccessAccount == null ? "" : mLoginSuccessAccount,
                    TextUtils.isEmpty(firstLoginType) ? null : firstLoginType,
                    ssoIdExpireTime,
                    loginDataC
            );

            Gson gson = new Gson();
            String loginResultJsonString = gson.toJson(loginResult);


            // When the current-client check holds, the JSON goes only to onSSOLoginSuccess and the
            // screen stays open. Otherwise listeners registered with LoginNotifier get it, and the
            // screen finishes with RESULT_OK.
            if (SsoLoginUtils.isCurrentDxClient()) {
                onSSOLoginSuccess(loginResultJsonString);
            } else {

                LoginNotifier.getInstance().notifyLoginSuccess(loginResultJsonString);
                intent.putExtra("login_result", loginResultJsonString);

                // The result with the login_result extra reaches a caller that started this screen
                // for a result, for example startSmsLogin2 with a positive request code.
                setResult(RESULT_OK, intent);
                finish();
            }

            // Runs on both branches, replacing the default window transition with the fade pair.
            overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_sms_and_phone);
        mPresenter = new LoginPresenter3(this);
        mDialogManager = new DialogHelper(this);
        //登录成功掉起来的验证页面
        checkLoginSuccess(getIntent());

        // checkLoginSuccess above may already have called finish(), which only schedules closing,
        // so the setup below still runs. initIntent must come before initView, which writes mPhone
        // into the phone field, and before bindEvent, which reads mPhone and mInterCode.
        initIntent(getIntent());
        initView();
        bindEvent();
        // Filled before handleTo, so mode 3 can choose focus by whether an account was passed in.
        mAccountEdit.setText(mAccount);
        handleTo();
    }

    /**
     * Absent extras give mTo 0, mFrom FROM_UI and null for the strings.
     */
    private void initIntent(Intent iIntent) {
        mTo = iIntent.getIntExtra(INTENT_KEY_TO, 0);
        mFrom = iIntent.getIntExtra(INTENT_KEY_FROM, FROM_UI);
        mAccount = iIntent.getStringExtra(INTENT_KEY_ACCOUNT);
        mFromTitle = iIntent.getStringExtra(INTENT_KEY_FROM_TITLE);
        mPhone = iIntent.getStringExtra(INTENT_KEY_PHONE);
        mInterCode = iIntent.getStringExtra(INTENT_KEY_INTER_CODE);
    }

    /**
     * Binds the views and sets visibility that depends on the global login config rather than on
     * the mode. It also wires the agreement toggle and the switch to account-and-password login.
     */
    private void initView() {
        mRootLayout = (ConstraintLayout) findViewById(R.id.mRootLayout);
        mTitleText = (TextView) findViewById(R.id.mTitleText);
        mAccountEdit = (LoginEditText) findViewById(R.id.mAccountEdit);
        mPhoneEdit = (LoginEditText) findViewById(R.id.mPhoneEdit);
        mPhoneEdit.setText(mPhone);
        mGetCodeBtn = (Button) findViewById(R.id.mGetCodeBtn);
        mBackBtn = (TextView) findViewById(R.id.mBackBtn);
        mUnableAuthBtn = (TextView) findViewById(R.id.mUnableAuthBtn);
        mFeedbackBtn = (TextView) findViewById(R.id.mFeedbackBtn);
        // Feedback and back-button visibility are only changed when a login config exists;
        // otherwise the layout's own defaults stay.
        if (SsoLoginManager.getInstance().loginConfig != null) {
            if(!SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin()){
                mFeedbackBtn.setVisibility(View.GONE);
            }
            // The back button shows for toast style 1, or for style 2 when showWelcome is set. For
            // example, style 2 without showWelcome hides it, and so does any other style.
            if ((SSOConfig.getToastStyle() == 2 && SsoLoginManager.getInstance().loginConfig.showWelcome) || SSOConfig.getToastStyle() == 1) {
                mBackBtn.setVisibility(View.VISIBLE);
            } else {
                mBackBtn.setVisibility(View.GONE);
            }
        }
        mAuthAccountText = (TextView) findViewById(R.id.mAuthAccountText);

        agreementTv = findViewById(R.id.agreement_tv);
        agreenmentContainer = findViewById(R.id.agreenment_container);
        agreenmentWrap = findViewById(R.id.agreement_wrap);
        mCheckBox = findViewById(R.id.agreement_rb);
        // A tap anywhere on the wrapper flips the selected state, so the small image does not have
        // to be hit exactly.
        agreenmentWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBox.setSelected(!mCheckBox.isSelected());
            }
        });

        mAccountAndPassLoginBtn1 = (TextView) findViewById(R.id.mAccountAndPassLoginBtn1);
        mAccountAndPassLoginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes whatever is typed in the account field to JTLoginActivity, so the account
                // carries over to the password login screen.
                String account = mAccountEdit.getText().toString();
                JTLoginActivity.startLogin(VerifySMSAndPhonePresenter.this, 1, account, "", 100);

            }
        });

    }

    /**
     * Adapts title, focus, field order and extra widgets to mTo. Modes 0 and 1 put the phone field
     * above the account field and look up the account when that field gains focus. Modes 2 and 4
     * hide the account input and show it as a fixed label. Mode 3 only sets title and focus. A
     * non-empty mFromTitle replaces any title chosen here.
     */
    private void handleTo() {
        switch (mTo) {
            case 0:
                // Style 1 uses the SMS login title and hides the password-login link while keeping
                // its space. Style 2 uses the config's client name as the title and shows the
                // link. Other styles leave both as laid out.
                if (1 == SSOConfig.getToastStyle()) {
                    mTitleText.setText(R.string.sms_auth_code_login);
                    mAccountAndPassLoginBtn1.setVisibility(View.INVISIBLE);
                } else if (2 == SSOConfig.getToastStyle()) {
                    if (SsoLoginManager.getInstance().loginConfig != null) {
                        // Without password login the title loses its drawable. With it, the logo
                        // gets bounds from its minimum size first, because setCompoundDrawables
                        // draws nothing for a drawable without bounds.
                        if (!SsoLoginManager.getInstance().loginConfig.allowPasswordLogin) {
                            mTitleText.setCompoundDrawables(null, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_logo);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            mTitleText.setCompoundDrawables(drawable, null, null, null);
                        }
                        mTitleText.setText(SsoLoginManager.getInstance().loginConfig.clientName);
                        mTitleText.setTextColor(Color.parseColor("#222222"));
                        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    mAccountAndPassLoginBtn1.setVisibility(View.VISIBLE);
                }
                // With both phone and country code supplied, bindEvent locks the phone field, so
                // focus goes to the title instead of the input.
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mInterCode)) {
                    mPhoneEdit.requestInputFocus();
                } else {
                    mTitleText.requestFocus();
                }
                // When account selection is available, the account input is hidden here. The phone
                // watcher then enables the button on the phone number alone.
                if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                    mAccountEdit.setVisibility(View.GONE);
                }
                // On gaining focus, and only if country code and phone are both filled, asks the
                // presenter to look up the account channel for that number.
                // onAccountChannelSuccess can then fill the account field.
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (!TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                                mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                                        CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhonePresenter.this));
                            }
                        }
                    }
                });

                // Reorders the stack from top to bottom as auth label, phone, account, then the
                // get-code container. Each connect overrides the layout's top constraint for that
                // view.
                ConstraintSet set = new ConstraintSet();
                set.clone(mRootLayout);
                set.connect(R.id.mPhoneEdit, ConstraintSet.TOP, R.id.mAuthAccountText, ConstraintSet.BOTTOM);
                set.connect(R.id.mAccountEdit, ConstraintSet.TOP, R.id.mPhoneEdit, ConstraintSet.BOTTOM);
                set.connect(R.id.get_code_container, ConstraintSet.TOP, R.id.mAccountEdit, ConstraintSet.BOTTOM);
                set.applyTo(mRootLayout);


                // Builds the agreement line from extraParams, mapping each display name to a URL.
                // Entries with an empty key or value are skipped.
                SsoLoginManager.LoginConfigBuilder loginConfig = SsoLoginManager.getInstance().loginConfig;
                Map<String, String> extraParams = loginConfig != null ? loginConfig.extraParams : null;
                if (extraParams != null && extraParams.size() > 0) {

                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    int index = 0;
                    // index counts only the entries shown; a separator left after the last one is
                    // removed after the loop. Example: {A=u1, B=u2} gives "我已阅读并同意 A、B", with
                    // one span over "A、" and one over "B".
                    for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                        String key = entry.getKey();
                        final String value = entry.getValue();

                        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)){
                            continue;
                        }
                        index++;
                        if(index == 1){
                            ssb.append("我已阅读并同意 ");
                        }
                        int length = ssb.length();
                        ssb.append(key);
                        if(index != extraParams.size()){
                            ssb.append("、");
                        }
                        // Each span covers the key plus its trailing separator. The value is
                        // captured as a final local, so each link opens its own URL in
                        // CommonWebViewActivity.
                        ssb.setSpan(new ClickableLinkSpan(this, Color.parseColor("#0A70F5"), false) {
                            @Override
                            public void onClick(View widget) {
                                CommonWebViewActivity.startWebview(VerifySMSAndPhonePresenter.this, value);
                            }
                        }, length, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    }
                    if (ssb.length() > 0 && ssb.charAt(ssb.length() - 1) == '、') {
                        ssb.delete(ssb.length() - 1, ssb.length());
                    }
                    if (extraParams.toString().length() > 0) {
                        // Arms the agreement gate and shows the row. The get-code button gets a
                        // 15dp top margin; its cast assumes the button sits in a RelativeLayout.
                        // LinkMovementMethod is what lets the spans receive taps, and the white
                        // highlight colour sets the tint shown while a link is pressed.
                        needCheckAgreement = true;
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGetCodeBtn.getLayoutParams();
                        params.topMargin = (int) CommonUtils.dpToPixel(VerifySMSAndPhonePresenter.this, 15.0F);
                        mGetCodeBtn.setLayoutParams(params);

                        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                        agreementTv.setText(ssb);
                        agreementTv.setHighlightColor(Color.parseColor("#ffffff"));
                        agreenmentContainer.setVisibility(View.VISIBLE);
                    }


                }

                // Adds an EntranceView built from the config's click listeners and redirect
                // parameter, aligned to the bottom of the entrance layout. Nothing is added when
                // there are no listeners or no config.
                final String redirectParam = loginConfig != null ? loginConfig.redirectParam : null;
                Map<String, View.OnClickListener> clickListeners = loginConfig != null ? loginConfig.clickListeners : null;
                if (clickListeners != null && clickListeners.size() > 0) {
                    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.entrance_relative_layout1);
                    EntranceView entranceView = new EntranceView(VerifySMSAndPhonePresenter.this, clickListeners, redirectParam);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    relativeLayout.addView(entranceView, params);
                }


                break;
            case 1:
                // Forgot-password mode uses the same focus rule, focus lookup and field order as
                // mode 0, but has no agreement or entrance widgets.
                mTitleText.setText(R.string.forget_password);
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mInterCode)) {
                    mPhoneEdit.requestInputFocus();
                } else {
                    mTitleText.requestFocus();
                }
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            if (!TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                                mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                                        CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhonePresenter.this));
                            }
                        }
                    }
                });
                // Reuses the ConstraintSet variable declared in case 0, since both cases share the
                // switch scope.
                set = new ConstraintSet();
                set.clone(mRootLayout);
                set.connect(R.id.mPhoneEdit, ConstraintSet.TOP, R.id.mAuthAccountText, ConstraintSet.BOTTOM);
                set.connect(R.id.mAccountEdit, ConstraintSet.TOP, R.id.mPhoneEdit, ConstraintSet.BOTTOM);
                set.connect(R.id.get_code_container, ConstraintSet.TOP, R.id.mAccountEdit, ConstraintSet.BOTTOM);
                set.applyTo(mRootLayout);
                break;
            case 2:
                //机器登录跳转界面
                mTitleText.setText(R.string.phone_sms_verify);
                // The account is fixed by the caller, so its input is hidden and shown as a label
                // instead. The unable-to-verify button replaces the feedback button.
                mAccountEdit.setVisibility(View.GONE);

                mAuthAccountText.setText("认证帐号:"+mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            case 3:
                mTitleText.setText(R.string.sso_modify_password);
                // Goes to the account input when no account was passed in, otherwise straight to
                // the phone input. This works because onCreate set the account text before calling
                // handleTo.
                if (TextUtils.isEmpty(mAccountEdit.getText())) {
                    mAccountEdit.requestInputFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }

                break;
            case 4:
                //设备信任跳转界面
                mTitleText.setText(R.string.phone_device_trust_verify);
                // Device-trust mode uses the same layout as mode 2 and differs only in its title
                // resource.
                mAccountEdit.setVisibility(View.GONE);

                mAuthAccountText.setText("认证帐号:"+mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Runs after every case, so a title passed by startSmsVerify or startDeviceTrust wins over
        // the mode's default.
        if (!TextUtils.isEmpty(mFromTitle)) {
            mTitleText.setText(mFromTitle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Wires the input rules and buttons. With a supplied phone and country code, the phone field
     * is locked and the button enabled at once; otherwise the country code can be picked. The
     * watchers keep the get-code button enabled only while the required fields are filled. The
     * layout listener shifts the form above the soft keyboard.
     */
    private void bindEvent() {
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
            mPhoneEdit.setEditEnabled(false);
            mPhoneEdit.setText(mPhone);
            mPhoneEdit.setCountryCode(mInterCode);
            mGetCodeBtn.setEnabled(true);
        } else {
            // Picking a country code opens CountryCodeActivity. The choice comes back in
            // onActivityResult under COUNTRY_CODE_REQUEST_CODE.
            mPhoneEdit.setOnCountryCodeClickListener(new LoginEditText.CountryCodeClickListener() {
                @Override
                public void onCountryCodeClick() {
                    Intent lIntent = new Intent(VerifySMSAndPhonePresenter.this, CountryCodeActivity.class);
                    startActivityForResult(lIntent, COUNTRY_CODE_REQUEST_CODE);
                }
            });
        }

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAccountEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits to the account require both fields to be non-empty, whether or not account
                // selection is available.
                if (!TextUtils.isEmpty(mPhoneEdit.getText()) && !TextUtils.isEmpty(mAccountEdit.getText())) {
                    mGetCodeBtn.setEnabled(true);
                } else {
                    mGetCodeBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPhoneEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With account selection available, the phone number alone enables the button,
                // matching the hidden account field. Otherwise both phone and account are needed.
                if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                    if (!TextUtils.isEmpty(mPhoneEdit.getText())) {
                        mGetCodeBtn.setEnabled(true);
                    } else {
                        mGetCodeBtn.setEnabled(false);
                    }
                } else {


                    if (!TextUtils.isEmpty(mPhoneEdit.getText()) && !TextUtils.isEmpty(mAccountEdit.getText())) {
                        mGetCodeBtn.setEnabled(true);
                    } else {
                        mGetCodeBtn.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement check applies only when needCheckAgreement was set in mode 0. The
                // presenter then gets the account, country code, phone and the risk-rule context.
                if(needCheckAgreement){
                    if(!mCheckBox.isSelected()){
                        ToastUtils2.show(VerifySMSAndPhonePresenter.this, "请勾选同意后再进行登录",Toast.LENGTH_SHORT);
                        return;
                    }
                }
                mPresenter.resolveLoginChannel(mAccountEdit.getText(), mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                        CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhonePresenter.this));
            }
        });


        mUnableAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this button and the feedback button open the same choice dialog through
                // mDialogManager.
                CommonUtils.showChoiceDialog(VerifySMSAndPhonePresenter.this, mDialogManager);
            }
        });

        mFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showChoiceDialog(VerifySMSAndPhonePresenter.this, mDialogManager);
            }
        });

        // Treats the keyboard as open when more than a third of the root view's height lies below
        // the visible frame. For example, a 2400px root gives an offset of 800, so a visible
        // bottom of 1400 (1000px hidden) counts as open. The button's target bottom is its screen
        // top plus its height plus 16dp.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前可见区域
                mRootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRootLayout.getRootView().getHeight();
                int offset = screenHeight / 3;
                //btn 相对于底部 boffset
                int[] btnLocation = new int[2];
                mGetCodeBtn.getLocationOnScreen(btnLocation);
                int boffet = (int) (btnLocation[1] + mGetCodeBtn.getHeight() + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                if (screenHeight - r.bottom > offset) {//软键盘弹起
                    if (!isMoved) {
                        int movetoOffset = 0;
                        //如果屏幕可见高度小于btn 相对于底部距离，需要位移
                        if (r.bottom < boffet) {
                            // Shifts up just enough to clear the button plus another 16dp. For
                            // example, a button top of 1500 with height 120 and 16dp = 48px gives
                            // 1668; with the visible bottom at 1400 the shift is -(1668 - 1400 +
                            // 48) = -316.
                            movetoOffset = (int) -(boffet - r.bottom + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                        }
                        // Set even when no shift is needed, so closing the keyboard still calls
                        // resetMove, which then animates 0 to 0.
                        isMoved = true;
                        move2up(movetoOffset);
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
     * Animates the root back to no vertical translation over 200ms with deceleration.
     */
    private void resetMove() {
        mRootLayout.animate()
                .translationY(0)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void move2up(int movetoOffset) {
        // Zero means the button already sits above the visible bottom, so no animation starts.
        // Values from the layout listener are negative, moving the root up.
        if (movetoOffset == 0) {
            return;
        }
        mRootLayout.animate()
                .translationY(movetoOffset)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }


    /**
     * Opens mode 3 with the given account and origin, with no phone, so the phone field stays
     * editable.
     */
    public static void startForceModifyPassword(Activity context, String account, int from) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.putExtra(INTENT_KEY_ACCOUNT, account);
        i.putExtra(INTENT_KEY_FROM, from);
        i.putExtra(INTENT_KEY_TO, 3);
        context.startActivity(i);
    }

    /**
     * Opens mode 1 with the account and origin. The phone is entered by the user.
     */
    public static void startForgetPassword(Activity context, String account, int from) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.putExtra(INTENT_KEY_ACCOUNT, account);
        i.putExtra(INTENT_KEY_FROM, from);
        i.putExtra(INTENT_KEY_TO, 1);
        context.startActivity(i);
    }

    /**
     * Opens mode 0 with only an account, so mFrom falls back to FROM_UI.
     */
    public static void startSmsLogin(Activity context, String account) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.putExtra(INTENT_KEY_ACCOUNT, account);
        i.putExtra(INTENT_KEY_TO, 0);
        context.startActivity(i);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP means an existing instance in the task is brought to the front and
     * gets onNewIntent. Without one, a new instance handles the login result in onCreate.
     */
    public static void startSmsLogin2(Activity context, String loginResult) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        i.putExtra("login_result", loginResult);
        context.startActivity(i);
    }

    public static void startSmsLogin2(Activity context, String loginResult, int reqCode) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        i.putExtra("login_result", loginResult);
        // A positive request code starts for a result, so the RESULT_OK set in processLoginSuccess
        // reaches the caller. Zero or below starts without a result.
        if (reqCode > 0) {
            context.startActivityForResult(i, reqCode);
        } else {
            context.startActivity(i);
        }
    }


    /**
     * Opens mode 2 with a fixed account and phone. When both phone and interCode are non-empty,
     * bindEvent locks the phone field.
     */
    public static void startSmsVerify(Activity context, String account, int from, String phone, String interCode, String title) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.putExtra(INTENT_KEY_ACCOUNT, account);
        i.putExtra(INTENT_KEY_PHONE, phone);
        i.putExtra(INTENT_KEY_INTER_CODE, interCode);
        i.putExtra(INTENT_KEY_FROM, from);
        i.putExtra(INTENT_KEY_FROM_TITLE, title);
        i.putExtra(INTENT_KEY_TO, 2);
        context.startActivity(i);
    }

    /**
     * Same extras as startSmsVerify but mode 4.
     */
    public static void startDeviceTrust(Activity context, String account, int from, String phone, String interCode, String title) {
        Intent i = new Intent(context, VerifySMSAndPhonePresenter.class);
        i.putExtra(INTENT_KEY_ACCOUNT, account);
        i.putExtra(INTENT_KEY_PHONE, phone);
        i.putExtra(INTENT_KEY_INTER_CODE, interCode);
        i.putExtra(INTENT_KEY_FROM, from);
        i.putExtra(INTENT_KEY_FROM_TITLE, title);
        i.putExtra(INTENT_KEY_TO, 4);
        context.startActivity(i);
    }

    @Override
    public void needSelectAccount() {
        // Opens account selection with the typed phone and country code and an empty third
        // argument.
        SelectAccountActivity.startSelectAccountActivity(this, mPhoneEdit.getText(), mPhoneEdit.getCountryCode(), "");
    }

    @Override
    public void showProgress() {
        mDialogManager.showLoading("请稍候");
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    @Override
    public void needDegraded() {
        // Shows the degraded notice, then opens the fallback login screen; this screen stays open.
        ToastUtils2.show(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(this);
    }

    @Override
    public void checkedPhoneAndMisSuccess() {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配成功");
        // Moves on to SMS code entry with the phone, country code and account as typed.
        // INTENT_KEY_FROM receives mTo, so the next screen gets this screen's mode rather than
        // mFrom.
        Intent intent = new Intent(this, SmsCaptchaCodeActivity.class);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, mPhoneEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mPhoneEdit.getCountryCode());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, mAccountEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, mTo);
        startActivity(intent);
    }

    @Override
    public void checkedPhoneAndMisFailed(String toast) {
        CommonUtils.logMessage(this, "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + toast);
        // The failure text from the presenter is shown as is in a short toast.
        ToastUtils2.show(this, toast, Toast.LENGTH_SHORT);
    }

    @Override
    public void needImgCaptcha() {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配 需要图形验证码");
        // Shows the image-captcha fragment for the typed account. After the captcha is confirmed,
        // the phone-and-account check runs again.
        ImgAuthCodeFragment fragment = ImgAuthCodeFragment.newInstanceForAccount(mAccountEdit.getText());
        fragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Joins country code and number with a dash. For example, "86" and "1234" become
                // "86-1234". The last argument is passed as null.
                mPresenter.checkPhoneAndMis(mPhoneEdit.getCountryCode() + "-" + mPhoneEdit.getText()
                        , mAccountEdit.getText(),
                        CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhonePresenter.this), null);
            }

            @Override
            public void onCancel() {

            }
        };
        // Added without a container, so the fragment adds no view here. commitAllowingStateLoss
        // avoids the exception a plain commit throws after state has been saved.
        getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    @Override
    public void onWarning(@NonNull String toast) {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配 错误次数过多，得到一个警告" + toast);
        // Colours the whole warning text with color_333333 and shows it in a dialog whose only
        // button dismisses it.
        SpannableString valueSpannable = new SpannableString(toast);
        valueSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, toast.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(valueSpannable);
        builder.setPositiveButton(getString(R.string.sso_know),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialogs still showing and disposes the presenter after the base teardown.
        mDialogManager.dismissDialogs();
        mPresenter.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PrivacyAspect hooks bracket the whole handler, including the base call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK with data updates the country code; a cancelled picker keeps the
        // previous one.
        if (requestCode == COUNTRY_CODE_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                String countryCode = data.getStringExtra("country_code");
                mPhoneEdit.setCountryCode(countryCode);
            }
        } else if (requestCode == 102) {
            // For request code 102, a non-empty token from a RESULT_OK result goes to
            // loginByThirdAuth with the risk context. Empty tokens and other results are ignored.
            if (data != null && resultCode == RESULT_OK) {
                String ssoToken = data.getStringExtra("token");
                if (!TextUtils.isEmpty(ssoToken)) {
                    mPresenter.loginByThirdAuth(ssoToken,
                            CommonUtils.getRiskRuleLoginContext(this)
                    );
                }
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * processLoginSuccess calls this instead of notifying and finishing when the current-client
     * check holds. It receives the Gson JSON of the LoginResult.
     */
    public void onSSOLoginSuccess(String loginResultJsonString) {

    }

    @Override
    public void onAccountLocked(@NonNull String iSsoToken) {

    }

    /**
     * Return values: mode 1 fills a non-empty account and returns true. In other modes an sso
     * channel or an empty loginUrl fills a non-empty account and returns true. Any other channel
     * with a URL hides the keyboard, opens the passport login page and returns false. For example,
     * channel "x" with a URL returns false, while "sso" with an empty account returns true and
     * leaves the field unchanged.
     */
    @Override
    public boolean onAccountChannelSuccess(String channelId, String loginUrl, String alias, String account) {
        if (1 == mTo) {
            if (!TextUtils.isEmpty(account)) {
                mAccountEdit.setText(account);
                return true;
            }
        } else {
            if ("sso".equals(channelId) || TextUtils.isEmpty(loginUrl)) {
                if (!TextUtils.isEmpty(account)) {
                    mAccountEdit.setText(account);
                    return true;
                }
            } else {
                CommonUtils.hideSoftInput(this);
                CommonWebViewActivity.startPassportLogin(VerifySMSAndPhonePresenter.this, loginUrl);
                return false;
            }
        }

        return  true;
    }

    @Override
    public boolean onThirdAccountForgetPass(String channelId) {
        // Handled only in forgot-password mode. It shows a confirm dialog whose next step opens a
        // password-recovery page and returns true; other modes return false. The account field is
        // set to channelId immediately, before the user answers.
        if (1 == mTo) {
            mDialogManager.showConfirmDialog(getString(R.string.sso_forget_password_account_message),
                    new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            String loginUrl;
                            SsoEnvironment.ServerConfig environment = SsoEnvironment.getEnvironment();
                            // Dev, fallback-test and test environments get one recovery URL; every
                            // other environment gets the other.
                            if(environment instanceof SsoEnvironment.DevEnvConfig ||
                                    environment instanceof SsoEnvironment.FallbackTestEnvConfig ||
                                    environment instanceof SsoEnvironment.TestEnvConfig){
                                loginUrl = "http://account.test.example/pwdFind?redirect_url=http%3A%2F%2Faccount.test.example%2Flogin%3Fredirect_url%3Dhttp%253A%252F%252Fim.test.example";

                            } else {
                                loginUrl = "https://portal.example/home/pwdFind?redirect_url=https%3A%2F%2Fportal.example%2Fhome%2Flogin%3Fredirect_url%3Dhttps%253A%252F%252Fportal.example";

                            }
                            CommonWebViewActivity.startWebview(VerifySMSAndPhonePresenter.this, loginUrl);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, getString(R.string.sso_cancel), getString(R.string.sso_next_step));
            mAccountEdit.setText(channelId);
            return true;
        }
        return false;
    }

    @Override
    public void onLoginSuccess(@NotNull LoginResponse mLoginResponse) {
        try {
            // Toast style 1 passes the serialized data to JTLoginActivity and finishes. Style 2
            // stores and reports the login through processLoginSuccess when data is present. Other
            // styles do nothing further. Exceptions from either path are only logged.
            final String loginDataC = SsoLoginUtils.loginDataToJson(mLoginResponse.getData());

            if (1 == SSOConfig.getToastStyle()) {
                CommonUtils.logMessage(this, "三方passport登录成功");
                try {
                    JTLoginActivity.startLogin(this, loginDataC);
                    finish();
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            } else {
                if (2 == SSOConfig.getToastStyle()) {

                    if (mLoginResponse != null && mLoginResponse.getData() != null) {
                        processLoginSuccess(mLoginResponse.getData().getSsoid(),
                                mLoginResponse.getData().getTgc(),
                                mLoginResponse.getData().getTgcCookieExpireTime(),
                                mLoginResponse.getData().getTgcCookieName(),
                                mLoginResponse.getData().getAccount(),
                                mLoginResponse.getData().getFirstLoginType(),
                                mLoginResponse.getData().getSsoIdExpireTime(),
                                loginDataC);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Handles relaunch by startSmsLogin2. The new intent is checked directly, because
        // getIntent() keeps returning the creation intent unless setIntent is called.
        super.onNewIntent(intent);
        checkLoginSuccess(intent);
    }
}
