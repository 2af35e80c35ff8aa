/*
 * Drives one phone-number screen used for SMS login, password recovery, SMS verification, forced
 * password change and device trust, picking the mode from an integer intent extra that handleTo
 * turns into title, focus, visibility and constraint changes. onCreate runs checkLoginSuccess,
 * initIntent, initView and bindEvent in that order, then handleTo, so views exist before listeners
 * are bound and the mode is applied last. Tapping the get-code button sends the phone and country
 * code to LoginPresenter3, which was built with this activity as its AccountSelectView, and the
 * view callbacks below open the SMS code page, a web login, a captcha or an account picker. Login
 * results arriving through onLoginSuccess or a relaunch intent carrying a JSON string converge on
 * processLoginSuccess, which stores the ticket and cookie and hands a Gson-serialized LoginResult
 * back. A global layout listener slides the root layout up while the soft keyboard would cover the
 * get-code button.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.LoginPresenter3;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.TgcStore;
import com.meituan.ssologin.utils.ToastUtils2;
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

public class VerifySMSAndPhoneActivity extends BaseActivity implements AccountSelectView {
    static {
        Paladin.record(8650500452459335896L);
    }

    /**
     * Extra and value used by startSmsLogin2; when checkLoginSuccess finds this pair it reads the
     * JSON in the "login_result" extra and finishes the login instead of waiting for user input.
     */
    public static final String INTENT_KEY_BACK_FROM =  "intent_key_back_from";
    public static final String BACK_FROM_OTHER_LOGIN_SUCCESS = "other_login_success";

    /**
     * 带入登录帐号字段
     */
    public static final String INTENT_KEY_ACCOUNT = "intent_key_account";
    /**
     * 跳转目标字段
     */
    public static final String INTENT_KEY_TO = "intent_key_to";
    /**
     * 跳转来源字段
     */
    public static final String INTENT_KEY_FROM = "intent_key_from";

    public static final String INTENT_KEY_FROM_TITLE = "intent_key_from_title";

    /**
     * 预填手机号字段
     */
    public static final String INTENT_KEY_PHONE = "intent_key_phone";
    /**
     * 预填区号字段
     */
    public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";

    /**
     * Default for INTENT_KEY_FROM when the caller passes none, as startSmsLogin and startSmsLogin2
     * do.
     */
    public static final int FROM_UI = 2;
    /**
     * 返回的requestCode
     */
    public static final int COUNTRY_CODE_REQUEST_CODE = 10;

    public static ChangeQuickRedirect changeQuickRedirect;
    public ConstraintLayout mRootLayout;
    public TextView mTitleText, mBackBtn, mUnableAuthBtn, mFeedbackBtn, mAuthAccountText, mAccountAndPassLoginBtn1;
    public TextView agreementTv;
    public View agreenmentContainer,agreenmentWrap;
    public ImageView mCheckBox;
    public LoginEditText mAccountEdit, mPhoneEdit;
    public Button mGetCodeBtn;

    public String mAccount;
    /**
     * mTo 是0，为登入
     * mTo 是1，为密码找回
     * mTo 是2，短信验证
     * mTo 是3，强制改密码
     * mTo 是4，设备信任
     */
    public int mTo;
    /**
     * Read from INTENT_KEY_FROM in initIntent, falling back to FROM_UI (2) when the extra is
     * absent.
     */
    public int mFrom;
    /**
     * When non-empty, handleTo writes it over whatever title the mode chose.
     */
    public String mFromTitle;
    /**
     * Country code and phone passed in by the caller; only when both are non-empty does bindEvent
     * lock the phone field and enable the get-code button straight away.
     */
    public String mInterCode;
    public String mPhone;

    //登录成功的账号
    public String mLoginSuccessAccount;
    public LoginPresenter3 mPresenter;
    public DialogHelper mDialogManager;
    /**
     * True while the root layout is shifted for the keyboard; it makes the layout listener move
     * once per keyboard show and reset once per hide.
     */
    public boolean isMoved = false;
    /**
     * Set by handleTo in mode 0 when extra agreement links are configured; the get-code click then
     * refuses to continue until mCheckBox is selected.
     */
    public boolean needCheckAgreement;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_verify_sms_and_phone));
        // The presenter must exist before bindEvent, because the focus and click listeners call
        // it.
        mPresenter = new LoginPresenter3(this);
        mDialogManager = new DialogHelper(this);
        // 注意：这里需要解析intent，区分是否是其他账户登录成功跳转过来的
        checkLoginSuccess(getIntent());
        initIntent(getIntent());
        initView();
        bindEvent();
        // Filled before handleTo, because mode 3 chooses focus by whether this account text is
        // empty.
        mAccountEdit.setText(mAccount);
        handleTo();
    }

    private void initIntent(Intent intent) {
        // A missing INTENT_KEY_TO yields 0, the login mode; startSmsLogin2 sets no mode, so a
        // fresh instance it creates lays out as login.
        mTo = intent.getIntExtra(INTENT_KEY_TO , 0);
        mFrom = intent.getIntExtra(INTENT_KEY_FROM, FROM_UI);
        mAccount = intent.getStringExtra(INTENT_KEY_ACCOUNT);
        mFromTitle = intent.getStringExtra(INTENT_KEY_FROM_TITLE);
        mPhone = intent.getStringExtra(INTENT_KEY_PHONE);
        mInterCode = intent.getStringExtra(INTENT_KEY_INTER_CODE);
    }

    private void initView() {
        mRootLayout = (ConstraintLayout) findViewById(R.id.mRootLayout);
        mTitleText = (TextView) findViewById(R.id.mTitleText);
        mAccountEdit = (LoginEditText) findViewById(R.id.mAccountEdit);
        mPhoneEdit = (LoginEditText) findViewById(R.id.mPhoneEdit);
        mGetCodeBtn = (Button) findViewById(R.id.mGetCodeBtn);
        mBackBtn = (TextView) findViewById(R.id.mBackBtn);
        mUnableAuthBtn = (TextView) findViewById(R.id.mUnableAuthBtn);
        mFeedbackBtn = (TextView) findViewById(R.id.mFeedbackBtn);
        // Both visibility rules apply only when a login config exists; otherwise the layout's own
        // visibility for these buttons is kept.
        if (null != SsoLoginManager.getInstance().loginConfig) {
            if (!SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin()) {
                mFeedbackBtn.setVisibility(View.GONE);
            }

            // Back button shows for toast style 1, or for style 2 only when showWelcome is set;
            // any other style hides it.
            if ((2 == SSOConfig.getToastStyle()
                    && SsoLoginManager.getInstance().loginConfig.showWelcome)
                    ||
                    SSOConfig.getToastStyle() == 1){
                mBackBtn.setVisibility(View.VISIBLE);
            }else{
                mBackBtn.setVisibility(View.GONE);
            }
        }
        mAuthAccountText = (TextView) findViewById(R.id.mAuthAccountText);
        agreementTv = (TextView) findViewById(R.id.agreement_tv);
        agreenmentContainer = findViewById(R.id.agreenment_container);
        agreenmentWrap = findViewById(R.id.agreement_wrap);
        mCheckBox = (ImageView) findViewById(R.id.agreement_rb);
        agreenmentWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view's selected state is the agreement checkbox value that the
                // get-code click checks.
                mCheckBox.setSelected(!mCheckBox.isSelected());
            }
        });
        mAccountAndPassLoginBtn1 =  (TextView) findViewById(R.id.mAccountAndPassLoginBtn1);
        mAccountAndPassLoginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever account is currently typed to the password login screen; the
                // constants 1 and "" and 100 are forwarded unchanged.
                String account =  mAccountEdit.getText().toString();
                JTLoginActivity.startLogin(VerifySMSAndPhoneActivity.this, 1, account,"", 100);
            }
        });

    }

    private void handleTo() {
        // Each case matches a value documented on mTo; unknown values change nothing here, leaving
        // only the mFromTitle override below.
        switch (mTo) {
            case 0: {
                /**
                 * 登入界面入口
                 */
                if (1 == SSOConfig.getToastStyle()) {
                    mTitleText.setText(R.string.sms_auth_code_login);
                    mAccountAndPassLoginBtn1.setVisibility(View.INVISIBLE);
                } else if (2 == SSOConfig.getToastStyle()) {
                    if (null != SsoLoginManager.getInstance().loginConfig) {
                        if (!SsoLoginManager.getInstance().loginConfig.allowPasswordLogin) {
                            mTitleText.setCompoundDrawables(null,null,null,null);
                        } else {
                            Drawable drawableLeft =getResources().getDrawable(Paladin.trace(R.drawable.ic_logo));
                            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                            mTitleText.setCompoundDrawables(drawableLeft,null,null,null);
                        }
                        mTitleText.setText(SsoLoginManager.getInstance().loginConfig.clientName);
                        mTitleText.setTextColor(Color.parseColor("#222222"));
                        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    mAccountAndPassLoginBtn1.setVisibility(View.VISIBLE);
                }
                //如果有预输入的手机号码和区号，焦点放到标题上，否则定位到手机号输入框
                if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
                    mTitleText.requestFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }
                // When select-account is available the account field is hidden, and the phone
                // watcher then enables the button on the phone number alone.
                if (SsoLoginManager.getInstance().canUseSelectAccount()) {
                    mAccountEdit.setVisibility(View.GONE);
                }
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //获得焦点时查询账户通道
                        if (hasFocus) {
                            // Queries the account channel only once both a country code and a
                            // phone number are present, so an empty field sends no request.
                            if (!TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                                mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhoneActivity.this));
                            }
                        }
                    }
                });
                // ConstraintSet.TOP is 3 and BOTTOM is 4, so these links stack the phone field
                // under the account label, the account field under the phone field, and the code
                // container under the account field.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(mRootLayout);

                constraintSet.connect(R.id.mPhoneEdit, 3, R.id.mAuthAccountText, 4);
                constraintSet.connect(R.id.mAccountEdit, 3, R.id.mPhoneEdit, 4);
                constraintSet.connect(R.id.get_code_container, 3, R.id.mAccountEdit, 4);
                constraintSet.applyTo(mRootLayout);
                SsoLoginManager.LoginConfigBuilder loginConfig = SsoLoginManager.getInstance().loginConfig;
                Map<String, String> otherParam = null != loginConfig ? loginConfig.extraParams : null;
                // Builds the agreement sentence from extraParams, skipping entries with an empty
                // name or URL; for entries {A: u1, "": u2} the first gets a separator because its
                // count 1 differs from the size 2, the second is skipped, and the trailing
                // separator is then removed, giving the prefix followed by a single link A.
                if (otherParam != null && otherParam.size() > 0) {
                    SpannableStringBuilder spannableStr = new SpannableStringBuilder();
                    int i = 0;
                    for (Map.Entry<String, String> entry : otherParam.entrySet()) {
                        final String name = entry.getKey();
                        final String url = entry.getValue();
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                            continue;
                        }
                        i ++;
                        if (i == 1) {
                            spannableStr.append("我已阅读并同意 ");
                        }
                        int startIndex = spannableStr.length();
                        spannableStr.append(name);
                        // A separator left after the last listed entry is removed after the loop.
                        if (i != otherParam.size()) {
                            spannableStr.append("、");
                        }
                        // Each span opens its own captured URL in the in-app web view when tapped.
                        spannableStr.setSpan(new ClickableLinkSpan(this, Color.parseColor("#0A70F5"), false) {
                            @Override
                            public void onClick(View widget) {
                                CommonWebViewActivity.startWebview(VerifySMSAndPhoneActivity.this, url);
                            }
                        }, startIndex, spannableStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if (spannableStr.length() > 0 && spannableStr.charAt(spannableStr.length() - 1) == '、') {
                        spannableStr.delete(spannableStr.length() - 1, spannableStr.length());
                    }
                    // Turning this on makes the checkbox mandatory, adds a 15-unit top margin to
                    // the get-code button, and LinkMovementMethod is what lets taps reach the link
                    // spans.
                    if (otherParam.toString().length() > 0) {
                        needCheckAgreement = true;
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGetCodeBtn.getLayoutParams();
                        layoutParams.topMargin = (int) CommonUtils.dpToPixel(this, 15.0F);
                        mGetCodeBtn.setLayoutParams(layoutParams);
                        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                        agreementTv.setText(spannableStr);
                        // A white highlight keeps a tapped link from showing a coloured selection
                        // background.
                        agreementTv.setHighlightColor(Color.parseColor("#ffffff"));
                        agreenmentContainer.setVisibility(View.VISIBLE);
                    }

                }

                String redirectParam = null != loginConfig ? loginConfig.redirectParam : null;
                Map<String, View.OnClickListener> clickListeners = null != loginConfig ? loginConfig.clickListeners : null;
                // Extra entrance buttons appear only when the config supplies listeners; the
                // EntranceView is pinned to the bottom of its relative layout and receives the
                // redirect parameter.
                if (null != clickListeners && clickListeners.size() > 0) {
                    RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.entrance_relative_layout1);
                    EntranceView entranceView = new EntranceView(this,clickListeners,redirectParam);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
                    rootLayout.addView(entranceView,params);
                }


                break;
            }

            case 1: {
                /**
                 * 忘记密码入口
                 */
                mTitleText.setText(R.string.forget_password);
                // Same focus rule as the login mode: a prefilled phone and code move focus to the
                // title.
                if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
                    mTitleText.requestFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }
                // As in the login mode, focusing the account field looks up the channel for the
                // typed phone; in this mode onAccountChannelSuccess only fills in the returned
                // account.
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //获得焦点时查询账户通道
                        if (hasFocus) {
                            if (!TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                                mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhoneActivity.this));
                            }
                        }
                    }
                });
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(mRootLayout);

                constraintSet.connect(R.id.mPhoneEdit, 3, R.id.mAuthAccountText, 4);
                constraintSet.connect(R.id.mAccountEdit, 3, R.id.mPhoneEdit, 4);
                constraintSet.connect(R.id.get_code_container, 3, R.id.mAccountEdit, 4);
                constraintSet.applyTo(mRootLayout);
                break;
            }

            case 2: {
                // 发送短信验证码界面入口
                mTitleText.setText(R.string.phone_sms_verify);
                // Verification mode works on the account handed in, so the account field is hidden
                // and the account is shown as fixed text with an escape button for users who
                // cannot verify.
                mAccountEdit.setVisibility(View.GONE);
                mAuthAccountText.setText("认证帐号:" + mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            }

            case 3: {
                //修改密码入口
                mTitleText.setText(R.string.sso_modify_password);
                //账号为空时先定位到账号输入框，否则定位到手机号输入框
                if (TextUtils.isEmpty(mAccountEdit.getText())) {
                    mAccountEdit.requestInputFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }
                break;
            }

            case 4: {
                //设备信任入口
                mTitleText.setText(R.string.phone_device_trust_verify);
                // Device trust mirrors the SMS verification layout, differing only in the title
                // text.
                mAccountEdit.setVisibility(View.GONE);
                mAuthAccountText.setText("认证帐号:" + mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }

        if (!TextUtils.isEmpty(mFromTitle)) {
            mTitleText.setText(mFromTitle);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start; canUseSelectAccount, read by handleTo and the phone watcher,
        // reflects the latest fetch.
        SsoLoginManager.getInstance().fetchSelectAccountConfig();
    }

    private void bindEvent() {

        // With a prefilled phone and code the field is locked and no country-code picker listener
        // is set, so only the picker path can change the code otherwise.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
            mPhoneEdit.setEditEnabled(false);
            mPhoneEdit.setText(mPhone);
            mPhoneEdit.setCountryCode(mInterCode);
            mGetCodeBtn.setEnabled(true);
        } else {
            mPhoneEdit.setOnCountryCodeClickListener(new LoginEditText.CountryCodeClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCountryCodeClick() {
                    Intent intent = new Intent(VerifySMSAndPhoneActivity.this, CountryCodeActivity.class);
                    // Result comes back in onActivityResult under COUNTRY_CODE_REQUEST_CODE.
                    startActivityForResult(intent, COUNTRY_CODE_REQUEST_CODE);
                }
            });
        }
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                finish();
            }

        });
        mAccountEdit.addTextWatcher(new TextWatcher() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Editing the account requires both fields to be non-empty, whether or not
                // select-account is available.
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
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With select-account available the phone number alone enables the button, since
                // the account field is hidden in login mode.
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
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Blocks the request only when an agreement was shown and the checkbox is not
                // selected; otherwise the channel lookup starts and its outcome arrives through
                // the view callbacks.
                if (needCheckAgreement && !mCheckBox.isSelected()) {
                    ToastUtils2.showToast(VerifySMSAndPhoneActivity.this, "请勾选同意后再进行登录", Toast.LENGTH_SHORT);
                    return;
                }
                mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhoneActivity.this));
            }
        });

        // Both buttons open the same choice dialog through the shared DialogHelper.
        mUnableAuthBtn.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                CommonUtils.showChoiceDialog(VerifySMSAndPhoneActivity.this, mDialogManager);
            }
        });

        mFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                CommonUtils.showChoiceDialog(VerifySMSAndPhoneActivity.this, mDialogManager);
            }
        });
        // Called on every layout pass; it infers the keyboard from how much of the root view is
        // hidden below the visible frame.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                mRootLayout.getWindowVisibleDisplayFrame(rect);
                int screenHeight = mRootLayout.getRootView().getHeight();
                int heightDifference = screenHeight  - rect.bottom;
                // 说明对于当前页面来讲键盘可能弹出
                boolean isKeyboardShown = heightDifference > screenHeight / 3;
                int[] btnLocation = new int[2];
                mGetCodeBtn.getLocationOnScreen(btnLocation);
                // Bottom edge the button needs plus a margin from dpToPx(16); a button at 1000
                // with height 120 and a 48 px margin gives 1168.
                int fixScreenHeight = (int) (btnLocation[1] + mGetCodeBtn.getHeight() + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                if (isKeyboardShown) {
                    if (!isMoved) {
                        int dis = 0;
                        // Continuing the example, 1100 < 1168 gives a shift of -(1168 - 1100 + 48)
                        // = -116 px; when the button is already visible the shift stays 0.
                        if (rect.bottom < fixScreenHeight) {
                            dis = (int) -(fixScreenHeight - rect.bottom + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                        }
                        // Marked as moved even when the shift is 0, so later layout passes during
                        // the same keyboard show do nothing.
                        isMoved = true;
                        move2up(dis);
                    }
                }else {
                    if(isMoved){
                        isMoved = false;
                        resetMove();
                    }
                }
            }
        });
    }

    /**
     * Animates back to the original position over 200 ms, undoing any earlier move2up.
     */
    private void resetMove() {
        mRootLayout.animate().translationY(0).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
    }

    private void move2up(int detla) {
        // A zero shift starts no animation, leaving the layout where it is.
        if (detla == 0) {
            return;
        }
        mRootLayout.animate().translationY(detla).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Opens the screen in mode 3 with the account prefilled.
     */
    public static void startForceModifyPassword(Activity activity, String account, int from) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, account);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_TO, 3);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in mode 1, where the channel lookup fills the account rather than
     * navigating on.
     */
    public static void startForgetPassword(Activity activity, String account, int from) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, account);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_TO, 1);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in login mode 0 with the account prefilled and the default origin.
     */
    public static void startSmsLogin(Activity activity, String account) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, account);
        intent.putExtra(INTENT_KEY_TO, 0);
        activity.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP lets an existing instance on the back stack receive this intent in
     * onNewIntent, which completes the login from the attached JSON.
     */
    public static void startSmsLogin2(Activity activity, String loginResultStr) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra("login_result",loginResultStr);
        activity.startActivity(intent);
    }

    public static void startSmsLogin2(Activity activity, String loginResultStr, int requestCode) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra("login_result",loginResultStr);
        // A positive request code makes the caller receive the RESULT_OK set in
        // processLoginSuccess; zero or less starts without a result.
        if (requestCode > 0) {
            activity.startActivityForResult(intent, requestCode);
        }else {
            activity.startActivity(intent);
        }
    }

    /**
     * Mode 2 with a fixed account and optional prefilled phone, code and title override.
     */
    public static void startSmsVerify(Activity activity,String account, int from, String phone, String countryCode, String fromTitle) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, account);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_INTER_CODE, countryCode);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_FROM_TITLE, fromTitle);
        intent.putExtra(INTENT_KEY_TO, 2);
        activity.startActivity(intent);
    }

    /**
     * Same extras as startSmsVerify but mode 4.
     */
    public static void startDeviceTrust(Activity activity,String account, int from, String phone, String countryCode, String fromTitle) {
        Intent intent = new Intent(activity, VerifySMSAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, account);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_INTER_CODE, countryCode);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_FROM_TITLE, fromTitle);
        intent.putExtra(INTENT_KEY_TO, 4);
        activity.startActivity(intent);
    }

    @Override
    public void showProgress() {
        // Loading and dismissal both go through the one DialogHelper, which onDestroy also clears.
        mDialogManager.showLoading("请稍候");
    }

    @Override
    public void hideProgress() {

        mDialogManager.dismissLoading();
    }

    @Override
    public void needDegraded() {
        ToastUtils2.showToastById(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(this);
    }

    @Override
    public void checkedPhoneAndMisSuccess() {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配成功");
        // Forwards the current phone, code and account to the SMS code screen, with mTo passed as
        // its origin so that screen knows the mode.
        Intent intent = new Intent(this, SmsCaptchaCodeActivity.class);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, mPhoneEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mPhoneEdit.getCountryCode());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, mAccountEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, mTo);
        startActivity(intent);
    }

    @Override
    public void checkedPhoneAndMisFailed(String message) {
        CommonUtils.logMessage(this, "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + message);
        ToastUtils2.showToast(this, message, Toast.LENGTH_SHORT);

    }

    @Override
    public void needImgCaptcha() {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配 需要图形验证码");
        // The fragment gets the typed account; once it confirms, the phone-and-account check runs
        // again with the phone formatted as code, dash, number, so "86" and "1234" become
        // "86-1234", and a null final argument.
        ImgAuthCodeFragment fragment = ImgAuthCodeFragment.newInstanceForAccount(mAccountEdit.getText());

        fragment.listener = new DialogHelper.ConfirmListener() {
            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onConfirm() {
                mPresenter.checkPhoneAndMis(
                        mPhoneEdit.getCountryCode() + "-" + mPhoneEdit.getText(),
                        mAccountEdit.getText(), CommonUtils.getRiskRuleLoginContext(VerifySMSAndPhoneActivity.this),null);
            }

            @Override
            public void onCancel() {

            }
        };
        // commitAllowingStateLoss lets the dialog be added even if the activity state was already
        // saved, at the cost of losing it on restore.
        getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    @Override
    public void onWarning(@NonNull String message) {
        CommonUtils.logMessage(this, "检查手机号和mis是否匹配 错误次数过多，得到一个警告" + message);
        SpannableString spString = new SpannableString(message);
        // The whole message is coloured from its first to its last character.
        spString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(spString);
        builder.setPositiveButton(getString(R.string.sso_know), new DialogInterface.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void needSelectAccount() {
        // Opens the account picker with the typed phone and country code and an empty final
        // argument.
        SelectAccountActivity.startSelectAccountActivity(this, mPhoneEdit.getText(), mPhoneEdit.getCountryCode(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and the presenter disposed so neither outlives the activity.
        mDialogManager.dismissDialogs();
        mPresenter.dispose();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == COUNTRY_CODE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String countryCode = data.getStringExtra("country_code");
                mPhoneEdit.setCountryCode(countryCode);
            }
        } else if (requestCode == 102
                && data != null && resultCode == RESULT_OK) {
            String code = data.getStringExtra("token");
            if (!TextUtils.isEmpty(code)) {
                mPresenter.loginByThirdAuth(code, CommonUtils.getRiskRuleLoginContext(this));
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public boolean onAccountChannelSuccess(String channel, String redirect, String extra, String account) {
        // Password recovery only fills in the returned account and stays here; a null or empty
        // account leaves the field unchanged, and both paths return true.
        if (1 == mTo) {
            if (!TextUtils.isEmpty(account)) {
                mAccountEdit.setText(account);
                return true;
            }
            return true;
        } else {
            // Any channel other than "sso" with a redirect opens that redirect as a web login and
            // returns false; "sso", or a missing redirect, falls through to the SMS code screen.
            if (!"sso".equals(channel) && !TextUtils.isEmpty(redirect)) {
                CommonUtils.hideSoftInput(this);
                CommonWebViewActivity.startPassportLogin(this, redirect);
                return false;
            }
        }

        CommonUtils.logMessage(this, "跳转短信验证码页面");
        // An implicit action limited by setPackage to this app's own package, so no other app can
        // answer it.
        Intent intent = new Intent("com.meituan.ssologin.smscheck");
        intent.setPackage(getPackageName());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, mPhoneEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mPhoneEdit.getCountryCode());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM,mTo);
        startActivity(intent);
        return true;
    }

    @Override
    public void onAccountLocked(@NonNull String account) {
        /** 帐号锁定，什么都不做 **/
    }

    @Override
    public boolean onThirdAccountForgetPass(String account) {
        // Only password recovery handles this: it shows a confirm dialog, prefills the account and
        // returns true; every other mode returns false.
        if (1 == mTo) {
            mDialogManager.showConfirmDialog(getString(R.string.sso_forget_password_account_message), new DialogHelper.ConfirmListener() {
                public ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void onConfirm() {
                    String url;

                    SsoEnvironment.ServerConfig config = SsoEnvironment.getEnvironment();
                    // Dev, fallback-test and test environments open the test recovery page; every
                    // other environment opens the production one.
                    if (config instanceof SsoEnvironment.DevEnvConfig || config instanceof SsoEnvironment.FallbackTestEnvConfig || config instanceof SsoEnvironment.TestEnvConfig) {
                        url = "http://account.test.example/nxPwdFind?redirect_url=http%3A%2F%2Faccount.test.example%2FnxLogin%3Fredirect_url%3Dhttp%253A%252F%252Fim.test.example";
                    } else {
                        url = "https://portal.example/home/nxPwdFind?redirect_url=https%3A%2F%2Fportal.example%2Fhome%2FnxLogin%3Fredirect_url%3Dhttps%253A%252F%252Fportal.example";
                    }
                    CommonWebViewActivity.startWebview(VerifySMSAndPhoneActivity.this, url);
                }

                @Override
                public void onCancel() {

                }
            }, getString(R.string.sso_cancel), getString(R.string.sso_next_step));

            mAccountEdit.setText(account);
            return true;
        }

        return false;
    }

    @Override
    public void onLoginSuccess(@NotNull LoginResponse result) {
        // Any exception, including one from reading the data, is only logged, so the screen stays
        // open.
        try {
            // 执行登录成功的流程
            String rawJson = SsoLoginUtils.loginDataToJson(result.getData());

            /**
             * 登入风格
             */
            if (1 == SSOConfig.getToastStyle()) {

                CommonUtils.logMessage(this, "三方passport登录成功");
                JTLoginActivity.startLogin(this, rawJson);
                finish();
            } else if (2 == SSOConfig.getToastStyle() && result != null && result.getData() != null) {
                processLoginSuccess(result.getData().getSsoid(), result.getData().getTgc(),
                        result.getData().getTgcCookieExpireTime(), result.getData().getTgcCookieName(),
                        result.getData().getAccount(), result.getData().getFirstLoginType(),
                        result.getData().getSsoIdExpireTime(), rawJson);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reached when startSmsLogin2 targets an instance already on top of the back stack.
        checkLoginSuccess(intent);
    }

    private void checkLoginSuccess(Intent intent) {
        if (intent != null) {
            String backFrom = intent.getStringExtra(INTENT_KEY_BACK_FROM);
            // An intent without the back-from marker, as from every starter except startSmsLogin2,
            // is ignored.
            if (TextUtils.isEmpty(backFrom)) {
                return;
            }
            if (BACK_FROM_OTHER_LOGIN_SUCCESS.equals(backFrom)) {
                String loginResultStr = intent.getStringExtra("login_result");
                CommonUtils.logMessage(this, "走了new intent中的 登录成功");
                if (TextUtils.isEmpty(loginResultStr)) {
                    return;
                }
                try {
                    // Missing keys fall back to org.json defaults, empty strings for the strings
                    // and 0 for the numbers, so an incomplete object still reaches
                    // processLoginSuccess.
                    JSONObject loginResultObj = new JSONObject(loginResultStr);
                    processLoginSuccess(loginResultObj.optString("ssoid"), loginResultObj.optString("tgc"),
                            loginResultObj.optInt("tgcCookieExpireTime"), loginResultObj.optString("tgcCookieName"),
                            loginResultObj.optString("account"), loginResultObj.optString("firstLoginType"),
                            loginResultObj.optLong("ssoIdExpireTime"), loginResultStr);
                } catch (JSONException e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    /**
     * 保存登录信息并回传登录结果
     */
    private void processLoginSuccess(String ssoid, String tgc, int tgcCookieExpireTime, String tgcCookieName, String account, String firstLoginType, long ssoIdExpireTime, String loginResultStr) {
        CommonUtils.logMessage(this, "VerifyAccountAndPhoneActivity   processLoginSuccess " + "走了processLoginSuccess");
        mLoginSuccessAccount = account;

        // 保存登录信息
        TgcStore.getInstance().saveTgc(tgc);
        // The ticket, its cookie name and the login cookie are stored before the result is built,
        // so they are saved even if building or delivering it fails.
        PreferenceHelper.getInstance().putString("key_tgc_cookie", tgcCookieName);

        CookieHelper cookieHelper = CookieHelper.getInstance();
        // 保存登录Cookie
        cookieHelper.setLoginCookie(tgcCookieExpireTime, tgcCookieName, tgc);
        try {
            Intent intent = new Intent();
            Gson gson = new Gson();

            LoginResult result = null;
            // An empty firstLoginType is passed as null and a null account as an empty string; the
            // raw login JSON is passed along as well.
            result = new LoginResult(ssoid, SsoEnvironment.getEnvironment().getAppId(), mLoginSuccessAccount == null ? "" : mLoginSuccessAccount,
                        TextUtils.isEmpty(firstLoginType) ? null : firstLoginType, ssoIdExpireTime, loginResultStr);

            String json= gson.toJson(result);
            // In the client this check names, delivery goes to onSSOLoginSuccess and the activity
            // stays open; otherwise observers are notified, the JSON is returned as the
            // "login_result" extra with RESULT_OK and the screen finishes.
            if (SsoLoginUtils.isCurrentDxClient()) {
                onSSOLoginSuccess(json);
            } else {
                // 触发观察者的事件，登录成功
                LoginNotifier.getInstance().notifyLoginSuccess(json);
                intent.putExtra("login_result", json);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            // Applies the fade animations on both branches, including the one that does not
            // finish.
            overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Receives the serialized LoginResult in the client branch of processLoginSuccess; it does
     * nothing here, so any handling comes from an override.
     */
    public void onSSOLoginSuccess(String result){

    }


}
