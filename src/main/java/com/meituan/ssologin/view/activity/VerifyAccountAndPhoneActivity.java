/*
 * Collects a phone number with country code and, in some flows, an account name, then drives one
 * of five flows chosen by the INTENT_KEY_TO extra: SMS-code login (0), forgot password (1), phone
 * verification (2), forced password change (3) and device-trust verification (4). onCreate builds
 * the presenter and dialog helper, handles any login result carried in the intent, reads the
 * extras, binds views and listeners, and lets handleTo reshape the layout for the chosen flow.
 * Tapping the get-code button hands the fields to LoginPresenter3, which answers through the
 * AccountSelectView callbacks below. Login success from the presenter or from an intent sent by
 * startSmsLogin2 ends in processLoginSuccess, which stores the ticket, writes the cookie and
 * returns the result.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.SsoEnvironment;
import com.meituan.ssologin.SsoLoginManager;
import com.meituan.ssologin.config.SSOConfig;
import com.meituan.ssologin.entity.LoginResult;
import com.meituan.ssologin.entity.response.LoginResponse;
import com.meituan.ssologin.presenter.LoginPresenter3;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.utils.DialogHelper;
import com.meituan.ssologin.utils.PreferenceHelper;
import com.meituan.ssologin.utils.StatsReporter;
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

/**
 * 获取短信验证码一步页面
 */
public class VerifyAccountAndPhoneActivity extends BaseActivity implements AccountSelectView {
    /**
     * Used by every PatchProxy check below: when PatchProxy reports support for a call through
     * this field, the call is dispatched there and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 短信跳转到哪个界面intent key
     */
    public static final String INTENT_KEY_TO = "intent_key_to";

    /**
     * 从哪个页面进来
     */
    public static final String INTENT_KEY_FROM = "intent_key_from";

    /**
     * When this extra is non-empty, handleTo puts it in the title after the per-flow title is set,
     * so it wins over every case.
     */
    public static final String INTENT_KEY_FROM_TITLE = "intent_key_from_title";

    /**
     * 从哪个账号进来
     */
    public static final String INTENT_KEY_ACCOUNT = "intent_key_account";

    /**
     * Paired with INTENT_KEY_PHONE: only when both are non-empty does bindEvent lock the phone
     * field to the passed number.
     */
    public static final String INTENT_KEY_INTER_CODE = "intent_key_inter_code";
    /**
     * 手机号的
     */
    public static final String INTENT_KEY_PHONE = "intent_key_phone";

    /**
     * 从哪个页面跳转回来
     */
    public static final String INTENT_KEY_BACK_FROM = "intent_key_back_from";

    /**
     * 从其他页面登录成功后跳转回来时的标记，收到后处理登录成功流程。
     */
    public static final String BACK_FROM_OTHER_LOGIN_SUCCESS = "other_login_success";

    /**
     * Default for mFrom when the launching intent carries no INTENT_KEY_FROM extra.
     */
    public static final int FROM_UI = 2;

    /**
     * Request code for CountryCodeActivity; onActivityResult matches it to copy the chosen code
     * into the phone field.
     */
    public static final int COUNTRY_CODE_REQUEST_CODE = 10;

    public ConstraintLayout mRootLayout;
    public LoginEditText mAccountEdit;
    public LoginEditText mPhoneEdit;
    public Button mGetCodeBtn;
    public TextView mUnableAuthBtn;
    public TextView mAccountAndPassLoginBtn1;
    public TextView mFeedbackBtn;
    /**
     * Created in onCreate before any listener can fire and disposed in onDestroy; all network work
     * for this screen goes through it.
     */
    public LoginPresenter3 mPresenter;
    public TextView mTitleText;
    public TextView mAuthAccountText;
    public TextView mBackBtn;
    public DialogHelper mDialogManager;
    public TextView agreementTv;
    public View agreenmentWrap;
    /**
     * Hidden unless case 0 of handleTo finds at least one usable terms link in
     * loginConfig.extraParams.
     */
    public View agreenmentContainer;
    /**
     * Its selected state is the user's consent; the agreement row toggles it and the get-code
     * button reads it.
     */
    public ImageView mCheckBox;

    /**
     * Flow selector from INTENT_KEY_TO: 0 SMS login, 1 forgot password, 2 phone verify, 3 forced
     * password change, 4 device trust; handleTo, the page reports and the account-channel
     * callbacks all branch on it.
     */
    public int mTo; //哪个流程
    public int mFrom; //从哪里进入
    public String mAccount;
    /**
     * Set only in processLoginSuccess; a null value is sent as an empty account in the
     * LoginResult.
     */
    public String mLoginSuccessAccount;
    public String mFromTitle;
    public String mPhone;
    public String mInterCode;

    /**
     * Set to true only in case 0 of handleTo when terms links exist; while true, the get-code
     * button refuses to proceed until mCheckBox is selected.
     */
    public boolean needCheckAgreement;

    /**
     * Keeps the keyboard listener to one upward animation per keyboard show and one reset per
     * hide, even though onGlobalLayout runs on every layout pass.
     */
    public boolean isMoved = false;

    static {
        Paladin.record(-9070428831545467096L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initView, since initView looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_verify_account_and_phone));
        mPresenter = new LoginPresenter3(this);
        mDialogManager = new DialogHelper(this);
        // Runs before initView; processLoginSuccess touches no views, so it is safe here, but
        // finish() does not stop the rest of onCreate, which still binds the views.
        checkLoginSuccess(getIntent());
        initIntent(getIntent());
        initView();
        bindEvent();
        // Set after bindEvent so the account TextWatcher sees this text: with a non-empty account
        // and an already filled phone, the get-code button becomes enabled.
        mAccountEdit.setText(mAccount);
        // Last, because it reorders constraints, hides views and sets focus on views that initView
        // and bindEvent have already prepared.
        handleTo();

    }

    @Override
    public void onResume() {
        // Automatic page-view tracking is turned off so the manual report below is the only one;
        // flows 0 and 1 report, and flows 2, 3 and 4 send no page view at all.
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(this));
        super.onResume();
        if(this.mTo == 0) // 登录第一步
            StatsReporter.reportPageView(this, "", StatsReporter.newParamMap());
        else if(1 == this.mTo){ // 忘记密码第一步
            StatsReporter.reportPageView(this, "", StatsReporter.newParamMap());
        }
        // Called on every resume, so the account-selection config is fetched again each time the
        // screen returns to the foreground.
        SsoLoginManager.getInstance().fetchSelectAccountConfig();
    }

    @Override
    public void onPause() {
        // Mirrors onResume: auto page-disappear is turned off and only flows 0 and 1 report it
        // manually.
        Statistics.disableAutoPD(AppUtil.generatePageInfoKey(this));
        super.onPause();
        if(this.mTo == 0) // 登录第一步
            StatsReporter.reportPageDisappear(this, "", StatsReporter.newParamMap());
        else if(1 == this.mTo){ // 忘记密码第一步
            StatsReporter.reportPageDisappear(this, "", StatsReporter.newParamMap());
        }
    }

    private void initIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "");
            return;
        }
        // Missing extras fall back to flow 0 and FROM_UI; the string fields stay null when their
        // extras are absent.
        mTo = intent.getIntExtra(INTENT_KEY_TO, 0);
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
        // With no loginConfig both the feedback and back buttons keep the visibility set in the
        // layout file.
        if (SsoLoginManager.getInstance().loginConfig != null) {
            if (!SsoLoginManager.getInstance().loginConfig.hasThirdPartyLogin()) {
                mFeedbackBtn.setVisibility(View.GONE);//隐藏更多选项入口
            }

            // && binds tighter than ||, so the back button shows when the toast style is 1, or
            // when it is 2 and showWelcome is set; any other combination hides it.
            if (2 == SSOConfig.getToastStyle() && SsoLoginManager.getInstance().loginConfig.showWelcome || SSOConfig.getToastStyle() == 1) {
                mBackBtn.setVisibility(View.VISIBLE);
            } else {
                mBackBtn.setVisibility(View.GONE);//隐藏返回按钮
            }
        }
        mAuthAccountText = (TextView) findViewById(R.id.mAuthAccountText);
        agreementTv = (TextView) findViewById(R.id.agreement_tv);
        agreenmentContainer = findViewById(R.id.agreenment_container);
        agreenmentWrap = findViewById(R.id.agreement_wrap);
        mCheckBox = (ImageView) findViewById(R.id.agreement_rb);
        // The whole agreement row, not only the small checkbox image, flips the consent state.
        agreenmentWrap.setOnClickListener(v -> mCheckBox.setSelected(!mCheckBox.isSelected()));
        mAccountAndPassLoginBtn1 = (TextView) findViewById(R.id.mAccountAndPassLoginBtn1);
        mAccountAndPassLoginBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountStr = mAccountEdit.getText().toString();
                // The account typed so far is carried over to JTLoginActivity, so switching to
                // password login does not lose it.
                JTLoginActivity.startLogin(VerifyAccountAndPhoneActivity.this, 1, accountStr, "", 100);
            }
        });

    }

    private void handleTo() {
        switch (mTo) {
            case 2: // 手机验证
                mTitleText.setText(R.string.phone_sms_verify);
                mAccountEdit.setVisibility(View.GONE);
                // Concatenation with "" turns a null mAccount into the text "null" instead of
                // throwing.
                mAuthAccountText.setText("" + mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            case 4: // 设备信任验证
                mTitleText.setText(R.string.phone_device_trust_verify);
                mAccountEdit.setVisibility(View.GONE);
                mAuthAccountText.setText("" + mAccount);
                mAuthAccountText.setVisibility(View.VISIBLE);
                mUnableAuthBtn.setVisibility(View.VISIBLE);
                mFeedbackBtn.setVisibility(View.GONE);
                break;
            case 1: // 忘记密码
                mTitleText.setText(R.string.forget_password);
                // Focus goes to the phone field only when no preset phone was passed; with a
                // preset number the locked field is skipped and the title takes focus.
                if (TextUtils.isEmpty(mPhone) || TextUtils.isEmpty(mInterCode)) {
                    mPhoneEdit.requestInputFocus();
                } else {
                    mTitleText.requestFocus();
                }
                // Leaving the phone field for the account field, with both country code and number
                // filled, asks the presenter which account belongs to that phone; for flow 1
                // onAccountChannelSuccess fills the account field with the answer.
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "");
                            return;
                        }
                        if (hasFocus && !TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                            mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                                    CommonUtils.getRiskRuleLoginContext(VerifyAccountAndPhoneActivity.this));
                        }
                    }
                });
                // Sides 3 and 4 are ConstraintSet.TOP and BOTTOM, so this chain puts the phone
                // field under the account text, the account field under the phone field and the
                // code container under the account field, moving the phone input first.
                ConstraintSet constraintSet3 = new ConstraintSet();
                constraintSet3.clone(mRootLayout);
                constraintSet3.connect(R.id.mPhoneEdit, 3, R.id.mAuthAccountText, 4);
                constraintSet3.connect(R.id.mAccountEdit, 3, R.id.mPhoneEdit, 4);
                constraintSet3.connect(R.id.get_code_container, 3, R.id.mAccountEdit, 4);
                constraintSet3.applyTo(mRootLayout);
                break;
            case 0: // 短信验证码登录
                // Style 1 is phone-only login, where there is no password screen to switch to;
                // style 2 offers the switch and shows the client name as title.
                if (1 == SSOConfig.getToastStyle()) {
                    //单手机号登录就是短信验证码登录
                    mTitleText.setText(R.string.sms_auth_code_login);
                    mAccountAndPassLoginBtn1.setVisibility(View.INVISIBLE);
                } else if (2 == SSOConfig.getToastStyle()) {
                    //手机号、账号登录就是从账号密码登录过来的
                    if (SsoLoginManager.getInstance().loginConfig != null) {
                        if (!SsoLoginManager.getInstance().loginConfig.allowPasswordLogin) {
                            mTitleText.setCompoundDrawables(null, null, null, null);
                        } else {
                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so the logo is sized to its minimum width and height first.
                            Drawable logoIcon = getResources().getDrawable(Paladin.trace(R.drawable.ic_logo));
                            logoIcon.setBounds(0, 0, logoIcon.getMinimumWidth(), logoIcon.getMinimumHeight());
                            mTitleText.setCompoundDrawables(logoIcon, null, null, null);
                        }
                        mTitleText.setText(SsoLoginManager.getInstance().loginConfig.clientName);
                        mTitleText.setTextColor(Color.parseColor("#222222"));
                        mTitleText.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    //如果是需要切换到账号密码的，就显示账号密码
                    mAccountAndPassLoginBtn1.setVisibility(View.VISIBLE);
                }

                //如果已经传进来手机号，则采用传进来的手机号作为默认手机号，并且不能更改。
                if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
                    mTitleText.requestFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }
                // Same lookup as in flow 1 but without the PatchProxy check; here a found channel
                // URL in onAccountChannelSuccess opens web login instead of only filling the
                // account.
                mAccountEdit.addOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus && !TextUtils.isEmpty(mPhoneEdit.getCountryCode()) && !TextUtils.isEmpty(mPhoneEdit.getText())) {
                            mPresenter.fetchAccountChannel(mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                                    CommonUtils.getRiskRuleLoginContext(VerifyAccountAndPhoneActivity.this));
                        }
                    }
                });
                // Same phone-first constraint chain as flow 1.
                ConstraintSet constraintSet5 = new ConstraintSet();
                constraintSet5.clone(mRootLayout);
                constraintSet5.connect(R.id.mPhoneEdit, 3, R.id.mAuthAccountText, 4);
                constraintSet5.connect(R.id.mAccountEdit, 3, R.id.mPhoneEdit, 4);
                constraintSet5.connect(R.id.get_code_container, 3, R.id.mAccountEdit, 4);
                constraintSet5.applyTo(mRootLayout);

                SsoLoginManager.LoginConfigBuilder loginConfig = SsoLoginManager.getInstance().loginConfig;
                // A null loginConfig or null map skips the agreement entirely, leaving
                // needCheckAgreement false.
                Map<String, String> extraParam5 = null != loginConfig ? loginConfig.extraParams : null;
                if (extraParam5 != null && extraParam5.size() > 0) {
                    int extraNum5 = 0;
                    SpannableStringBuilder ssb5 = new SpannableStringBuilder();
                    for (Map.Entry<String, String> mapEntry : extraParam5.entrySet()) {
                        String text = mapEntry.getKey();
                        final String url = mapEntry.getValue();
                        // Entries with an empty name or URL are skipped and do not count toward
                        // extraNum5, so the leading phrase is added before the first usable entry
                        // only.
                        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(url)){
                            continue;
                        }
                        extraNum5 += 1;
                        // E.g. entries A and B, both valid, build the phrase "我已阅读并同意 " followed
                        // by A then B, with each name carrying its own link span.
                        if (extraNum5 == 1) {
                            ssb5.append("我已阅读并同意 ");
                        }

                        // Recorded after the phrase is appended, so the clickable span covers only
                        // the link name and not the leading text.
                        int start = ssb5.length();
                        String value = String.format("%s", text);
                        ssb5.append(value);
                        if (extraNum5 != extraParam5.size()) {
                            ssb5.append("");
                        }

                        // Each span captures its own url through the final local, so tapping a
                        // name opens that entry's page in CommonWebViewActivity.
                        ssb5.setSpan(new ClickableLinkSpan(VerifyAccountAndPhoneActivity.this, Color.parseColor("#1565c0"), false) {
                            @Override
                            public void onClick(View widget) {
                                CommonWebViewActivity.startWebview(VerifyAccountAndPhoneActivity.this, url);
                            }
                        }, start, ssb5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    if(extraParam5.toString().length() > 0){
                        needCheckAgreement = true;
                        RelativeLayout.LayoutParams layoutParams =
                                (RelativeLayout.LayoutParams) mGetCodeBtn.getLayoutParams();
                        // Assumes the button sits in a RelativeLayout; the 15dp top margin makes
                        // room for the agreement row shown below.
                        layoutParams.topMargin = (int) CommonUtils.dpToPixel(this, 15.0F);
                        mGetCodeBtn.setLayoutParams(layoutParams);
                        // LinkMovementMethod is what routes taps to the ClickableLinkSpan
                        // instances; without it the names would render as colored text that does
                        // nothing.
                        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
                        agreementTv.setText(ssb5);
                        agreementTv.setHighlightColor(Color.parseColor("#bbdefb"));

                        agreenmentContainer.setVisibility(View.VISIBLE);
                    }

                }

                String redirectParam = null != loginConfig ? loginConfig.redirectParam : null;
                // Extra entrance buttons are added only when loginConfig supplies listeners;
                // EntranceView gets the listeners and redirectParam and is pinned to the bottom of
                // its container.
                final Map<String, View.OnClickListener> clickListeners = null != loginConfig ? loginConfig.clickListeners : null;
                if(clickListeners != null && clickListeners.size() > 0){
                    RelativeLayout entranceLayout = (RelativeLayout) findViewById(R.id.entrance_relative_layout1);
                    EntranceView entranceView = new EntranceView(this, clickListeners, redirectParam);
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    entranceLayout.addView(entranceView, layoutParams);
                }

                break;
            case 3: // 强制修改密码
                mTitleText.setText(R.string.sso_modify_password);
                // The account field is focused when empty, otherwise the phone field is.
                if (TextUtils.isEmpty(mAccountEdit.getText())) {
                    mAccountEdit.requestInputFocus();
                } else {
                    mPhoneEdit.requestInputFocus();
                }
                break;
        }

        // Runs after the switch, so a passed title replaces whatever any case set.
        if (!TextUtils.isEmpty(mFromTitle)) {
            mTitleText.setText(mFromTitle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void bindEvent() {
        // A preset phone and country code lock the field and enable the button at once, since
        // neither TextWatcher may fire for it; without them the country-code label opens
        // CountryCodeActivity for a result.
        if (!TextUtils.isEmpty(mPhone) && !TextUtils.isEmpty(mInterCode)) {
            mPhoneEdit.setEditEnabled(false);
            mPhoneEdit.setText(mPhone);
            mPhoneEdit.setCountryCode(mInterCode);
            mGetCodeBtn.setEnabled(true);
        } else {
            mPhoneEdit.setOnCountryCodeClickListener(new LoginEditText.CountryCodeClickListener() {
                @Override
                public void onCountryCodeClick() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                        return;
                    }
                    Intent intent = new Intent(VerifyAccountAndPhoneActivity.this, CountryCodeActivity.class);
                    startActivityForResult(intent, COUNTRY_CODE_REQUEST_CODE);
                }
            });
        }
        // Back simply finishes the screen; no result is set.
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyAccountAndPhoneActivity.this.finish();
            }
        });
        // Both watchers apply one rule: the get-code button is enabled only while both phone and
        // account are non-empty; e.g. phone filled and account cleared disables it.
        mAccountEdit.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, "");
                    return;
                }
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

        mGetCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With terms shown and the box unticked the tap ends at a toast; nothing is
                // reported or sent.
                if(needCheckAgreement && !mCheckBox.isSelected()){
                    ToastUtils2.showToast(VerifyAccountAndPhoneActivity.this, "请勾选同意后再进行登录", Toast.LENGTH_SHORT);
                    return;
                }
                StatsReporter.reportModelClick(VerifyAccountAndPhoneActivity.this, "", "",  null);
                // The presenter answers asynchronously through the AccountSelectView callbacks,
                // e.g. checkedPhoneAndMisSuccess, needImgCaptcha or onWarning.
                mPresenter.resolveLoginChannel(mAccountEdit.getText(), mPhoneEdit.getCountryCode(), mPhoneEdit.getText(),
                        CommonUtils.getRiskRuleLoginContext(VerifyAccountAndPhoneActivity.this));
            }
        });


        //无法验证
        mUnableAuthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showChoiceDialog(VerifyAccountAndPhoneActivity.this, mDialogManager);
            }
        });
        mFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.showChoiceDialog(VerifyAccountAndPhoneActivity.this, mDialogManager);
            }
        });

        // Keyboard detection by visible frame: if more than a third of the screen is hidden, the
        // keyboard is taken as shown. E.g. root height 2000 and visible bottom 1200 hide 800,
        // above 666. With the button top at 1300, height 120 and 16dp as 48px, heightDiff is 1468;
        // since 1200 < 1468, moveDistance is 1200 - 1468 - 48 = -316, so the layout slides up
        // 316px.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = mRootLayout.getRootView().getHeight();
                int[] btnLocation = new int[2];
                mGetCodeBtn.getLocationOnScreen(btnLocation);
                int heightDiff = (int) (btnLocation[1] + mGetCodeBtn.getHeight() + CommonUtils.dpToPx(16, getResources().getDisplayMetrics()));
                /*
                 * 被遮挡的高度大于屏幕高度的1/3，认为键盘被弹出；否则认为键盘被隐藏。
                 */
                int videoHeight = screenHeight - r.bottom;
                if (videoHeight > screenHeight / 3) {
                    if (!isMoved) {
                        float moveDistance = 0; //不变化的时候偏移量为0，只有需要盖住的时候才偏移
                        //compute the move
                        if (r.bottom < heightDiff){
                            // Negative by construction, since r.bottom is below heightDiff here;
                            // the extra 16dp leaves a gap between the keyboard and the button.
                            moveDistance = r.bottom - heightDiff - CommonUtils.dpToPx(16, getResources().getDisplayMetrics());
                        }
                        //do move
                        isMoved = true;
                        move2up((int)moveDistance);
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
     * Always animates back to translation 0 over 200ms, whatever offset move2up applied.
     */
    private void resetMove() {
        mRootLayout.animate()
                .translationY(0)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void move2up(int moveDistance) {
        // When the button is already visible no animation runs, but isMoved is still true, so the
        // later reset animates from 0 to 0.
        if (moveDistance == 0) return;
        mRootLayout.animate()
                .translationY(moveDistance)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * 强制修改密码
     */
    public static void startForceModifyPassword(Activity context, String userName, int from) {
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, userName);
        intent.putExtra(INTENT_KEY_FROM, from); // 从什么界面进来
        intent.putExtra(INTENT_KEY_TO, 3); //跳转到哪个界面
        context.startActivity(intent);
    }

    /**
     * 忘记密码
     */
    public static void startForgetPassword(Activity context, String userName, int from) {
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, userName);
        intent.putExtra(INTENT_KEY_FROM, from); // 从什么界面进来
        intent.putExtra(INTENT_KEY_TO, 1); //跳转到哪个界面
        context.startActivity(intent);
    }

    /** 短信验证码登录。
     */
    public static void startSmsLogin(Activity context, String loginUrl) {
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, loginUrl);
        intent.putExtra(INTENT_KEY_TO, 0);
        context.startActivity(intent);
    }

    /** 短信验证码登录
     */
    public static void startSmsLogin2(Activity context, String loginResult){
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra("login_result", loginResult); //登录返回结果
        context.startActivity(intent);
    }

    /**
     * A positive requestCode uses startActivityForResult, so the RESULT_OK that
     * processLoginSuccess sets reaches the caller; zero or negative starts without a result.
     */
    public static void startSmsLogin2(Activity context, String loginResult, int requestCode){
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(INTENT_KEY_BACK_FROM, BACK_FROM_OTHER_LOGIN_SUCCESS);
        intent.putExtra("login_result", loginResult); //登录返回结果
        if(requestCode > 0){
            context.startActivityForResult(intent, requestCode);
        }else{
            context.startActivity(intent);
        }
    }

    /**
     * 手机验证
     */
    public static void startSmsVerify(Activity context, String url, int from, String accountName, String phone, String interCode) {
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, url);
        intent.putExtra(INTENT_KEY_PHONE, accountName);
        intent.putExtra(INTENT_KEY_INTER_CODE, phone);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_FROM_TITLE, interCode);
        intent.putExtra(INTENT_KEY_TO, 2);
        context.startActivity(intent);
    }


    /**
     * Opens flow 4 with the same extras as startSmsVerify.
     */
    public static void startDeviceTrust(Activity context, String url, int from, String accountName, String phone, String interCode) {
        Intent intent = new Intent(context, VerifyAccountAndPhoneActivity.class);
        intent.putExtra(INTENT_KEY_ACCOUNT, url);
        intent.putExtra(INTENT_KEY_PHONE, accountName);
        intent.putExtra(INTENT_KEY_INTER_CODE, phone);
        intent.putExtra(INTENT_KEY_FROM, from);
        intent.putExtra(INTENT_KEY_FROM_TITLE, interCode);
        intent.putExtra(INTENT_KEY_TO, 4);
        context.startActivity(intent);
    }

    @Override
    public void showProgress() {
        mDialogManager.showLoading("");
    }

    @Override
    public void hideProgress() {
        mDialogManager.dismissLoading();
    }

    /**
     * Tells the user, then falls back to JTLoginActivity's degraded login; this screen is not
     * finished.
     */
    @Override
    public void needDegraded() {
        ToastUtils2.showToast(this, R.string.degraded_info, Toast.LENGTH_SHORT);
        JTLoginActivity.startLoginForDegraded(VerifyAccountAndPhoneActivity.this);
    }

    /**
     * Passes the current field values and mTo as the next screen's from value, so
     * SmsCaptchaCodeActivity knows which flow asked for the code.
     */
    @Override
    public void checkedPhoneAndMisSuccess() {
        CommonUtils.logMessage(this, "");
        Intent intent = new Intent(this, SmsCaptchaCodeActivity.class);
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_PHONE_NUMBER, mPhoneEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_COUNTRY_CODE, mPhoneEdit.getCountryCode());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_ACCOUNT, mAccountEdit.getText());
        intent.putExtra(SmsCaptchaCodeActivity.INTENT_KEY_FROM, mTo);
        startActivity(intent);
    }

    @Override
    public void checkedPhoneAndMisFailed(String errorMessage) {
        if (PatchProxy.isSupport(new Object[]{errorMessage}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{errorMessage}, this, changeQuickRedirect, false, "");
            return;
        }
        CommonUtils.logMessage(this, "checkedPhoneAndMisFailed 检查手机号和mis是否匹配失败" + errorMessage);
        ToastUtils2.showToast(this, errorMessage, Toast.LENGTH_SHORT);
    }


    /**
     * The fragment is built for the typed account; confirming retries checkPhoneAndMis with the
     * phone as country code, "-", number, e.g. "86" and "12345" give "86-12345"; cancelling does
     * nothing.
     */
    @Override
    public void needImgCaptcha() {
        CommonUtils.logMessage(this, "");
        ImgAuthCodeFragment fragment = ImgAuthCodeFragment.newInstanceForAccount(mAccountEdit.getText());
        fragment.listener = new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                mPresenter.checkPhoneAndMis(mPhoneEdit.getCountryCode() + "-" + mPhoneEdit.getText(), mAccountEdit.getText(),
                        CommonUtils.getRiskRuleLoginContext(VerifyAccountAndPhoneActivity.this), null);
            }

            @Override
            public void onCancel() {
            }
        };
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost that it may not survive a restore.
        getFragmentManager().beginTransaction().add(fragment, "ImgAuthCodeFragment").commitAllowingStateLoss();
    }

    /**
     * The whole message is tinted with one color span; the single button only dismisses the
     * dialog.
     */
    @Override
    public void onWarning(@NonNull String warningMessage) {
        CommonUtils.logMessage(this, "" + warningMessage);
        SpannableString spannableString = new SpannableString(warningMessage);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, warningMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(spannableString);
        builder.setPositiveButton(getString(R.string.sso_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onAccountLocked(@NonNull String warningMessage) {
    }

    /**
     * Dialogs are dismissed and the presenter disposed so no callback reaches this destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDialogManager.dismissDialogs();
        mPresenter.dispose();
    }

    @Override
    public void needSelectAccount() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The before and after calls bracket all result handling, so both run for every request
        // code.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUNTRY_CODE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String countryCode = data.getStringExtra("country_code");
                mPhoneEdit.setCountryCode(countryCode);
            }
        } else if (requestCode == 102) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                String token = data.getStringExtra("token");
                if (!TextUtils.isEmpty(token)) {
                    mPresenter.loginByThirdAuth(token, CommonUtils.getRiskRuleLoginContext(this));
                }
            }
        }
        PrivacyAspect.afterActivityResult();

    }

    @Override
    public boolean onAccountChannelSuccess(String channel, String channelUrl, String message, String account) {
        // Flow 1 only fills the account field; the return is true whether or not an account came
        // back.
        if (1 == mTo) { // 忘记密码
            if (!TextUtils.isEmpty(account)) {
                mAccountEdit.setText(account);
                return true;
            }
        } else {
            // A null channel also passes this check, since "".equals(null) is false; with a URL
            // present the keyboard is hidden, web login opens and false is returned, the only
            // false result.
            if (!"".equals(channel) && !TextUtils.isEmpty(channelUrl)) {
                CommonUtils.hideSoftInput(this);
                CommonWebViewActivity.startPassportLogin(this, channelUrl);
                return false;
            }
            if (!TextUtils.isEmpty(account)) {
                mAccountEdit.setText(account);
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean onThirdAccountForgetPass(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "");
        }
        // Only flow 1 shows the dialog and returns true; every other flow returns false and does
        // nothing.
        if (1 == mTo) { // 重置密码页面
            mDialogManager.showConfirmDialog(getString(R.string.sso_forget_password_account_message), new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
                        return;
                    }
                    // Dev, fallback-test and test environments open the test page; every other
                    // environment opens the production page.
                    SsoEnvironment.ServerConfig env = SsoEnvironment.getEnvironment();
                    String tempUrl;
                    if (env instanceof SsoEnvironment.DevEnvConfig || env instanceof SsoEnvironment.FallbackTestEnvConfig ||
                            env instanceof SsoEnvironment.TestEnvConfig) {
                        tempUrl = "http://account.test.example/pwdFind?redirect_url=http%3A%2F%2Faccount.test.example%2Flogin%3Fredirect_url%3Dhttp%253A%252F%252Fim.test.example";
                    } else {
                        tempUrl = "https://portal.example/home/pwdFind?redirect_url=https%3A%2F%2Fportal.example%2Fhome%2Flogin%3Fredirect_url%3Dhttps%253A%252F%252Fportal.example";
                    }
                    CommonWebViewActivity.startWebview(VerifyAccountAndPhoneActivity.this, tempUrl);
                }

                @Override
                public void onCancel() {

                }
            }, getString(R.string.sso_cancel), getString(R.string.sso_next_step));
            // Filled right after the dialog is shown, before the user answers it.
            mAccountEdit.setText(message);
            return true;
        }
        return false;
    }

    public void onSSOLoginSuccess(String loginResultJson) { }

    @Override
    public void onLoginSuccess(@NotNull LoginResponse loginResponse) {
        // Style 1 hands the serialized login data to JTLoginActivity and finishes; if
        // serialization throws, the exception is logged and this screen stays open.
        if(1 == SSOConfig.getToastStyle()) {
            //单手机号登录就是短信验证码登录
            CommonUtils.logMessage(this, "三方passport登录成功");
            try {
                JTLoginActivity.startLogin(this, SsoLoginUtils.loginDataToJson(loginResponse.getData()));
                finish();
            } catch (Exception ex) {
                CommonUtils.logException(ex);
            }
        } else if (2 == SSOConfig.getToastStyle()) {
            // Style 2 needs non-null data; other styles ignore the success entirely.
            if (loginResponse != null && loginResponse.getData() != null) {
                try {
                    String loginResultJson = SsoLoginUtils.loginDataToJson(loginResponse.getData());
                    processLoginSuccess(loginResponse.getData().getSsoid(),
                            loginResponse.getData().getTgc(),
                            loginResponse.getData().getTgcCookieExpireTime(),
                            loginResponse.getData().getTgcCookieName(),
                            loginResponse.getData().getAccount(),
                            loginResponse.getData().getFirstLoginType(),
                            loginResponse.getData().getSsoIdExpireTime(), loginResultJson);
                } catch (Exception ex){
                    CommonUtils.logException(ex);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // getIntent() is not replaced here, so mTo and the other fields keep the values from the
        // first launch; only the login result in the new intent is handled.
        super.onNewIntent(intent);

        checkLoginSuccess(intent);
    }

    private void checkLoginSuccess(Intent intent){
        if(intent != null){
            String backFrom = intent.getStringExtra(INTENT_KEY_BACK_FROM);
            // Ordinary launches carry no back-from marker and return here without any work.
            if(TextUtils.isEmpty(backFrom)){
                return;
            }
            if(BACK_FROM_OTHER_LOGIN_SUCCESS.equals(backFrom)){
                String loginResultJson = intent.getStringExtra("login_result");
                CommonUtils.logMessage(this, "走了new intent中的 登录成功");
                if(TextUtils.isEmpty(loginResultJson)){
                    return;
                }
                try {
                    JSONObject loginResult = new JSONObject(loginResultJson);
                    // Missing keys become "" for strings and 0 for numbers through the opt
                    // getters; malformed JSON is logged and nothing else happens.
                    processLoginSuccess(loginResult.optString("ssoid"), loginResult.optString(""), loginResult.optInt("tgcCookieExpireTime"),
                            loginResult.optString("tgcCookieName"), loginResult.optString("account"), loginResult.optString("firstLoginType"),
                            loginResult.optLong("ssoIdExpireTime"), loginResult.toString());
                }catch (JSONException ex){
                    CommonUtils.logException(ex);
                }
            }
        }
    }

    /**
     * 处理登录成功逻辑
     */
    private void processLoginSuccess(String ssoid, String tgc, int tgcCookieExpireTime, String tgcCookieName, String account, String firstLoginType, long ssoIdExpireTime, String loginResultJson){
        CommonUtils.logMessage(this, "VerifyAccountAndPhoneActivity   processLoginSuccess tgcCookieName: " + tgcCookieName);

        mLoginSuccessAccount = account;

        // The ticket is stored in TgcStore and its cookie name in preferences before the cookie
        // write, so a failing cookie write still leaves both stored.
        TgcStore.getInstance().setTgc(tgc);
        //写入自身的 tgc cookie key
        PreferenceHelper.getInstance().putString("key_tgc_cookie", tgcCookieName);

        //把tgc写入到cookie中
        try {
            CookieHelper.getInstance().setLoginCookie(tgcCookieExpireTime, tgcCookieName, tgc);
        } catch (Throwable e) {
            CommonUtils.logException(e);
        }
        try {
            String resultJson;
            Intent resultIntent = new Intent();
            LoginResult result;
            // An empty firstLoginType is sent as null and a null account as ""; the app id comes
            // from the current SsoEnvironment.
            resultJson = new Gson().toJson(result = new LoginResult(ssoid, SsoEnvironment.getEnvironment().getAppId(), mLoginSuccessAccount == null ? "" :
                    mLoginSuccessAccount, TextUtils.isEmpty(firstLoginType) ? null : firstLoginType, ssoIdExpireTime, loginResultJson));
            // For the current Dx client the JSON goes to onSSOLoginSuccess and the screen stays
            // open; otherwise listeners are notified, the JSON is returned as a RESULT_OK extra
            // and the screen finishes.
            if (SsoLoginUtils.isCurrentDxClient()) {
                onSSOLoginSuccess(resultJson);
            } else {
                LoginNotifier.getInstance().notifyLoginSuccess(resultJson);
                resultIntent.putExtra("login_result", resultJson);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
            // Runs in both branches, so the fade transition is applied even when the screen does
            // not finish.
            overridePendingTransition(R.anim.open_alpha, R.anim.close_alpha);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

}
