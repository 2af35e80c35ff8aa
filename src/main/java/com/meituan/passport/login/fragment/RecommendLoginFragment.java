/*
 * Runs a one-tap login page for a remembered account and sends the login down the path that the
 * account's type code selects. initVariables takes the account bean from the arguments, or else
 * from the last logged-in user, and shares it through RecommendHelper. It then reads the type code
 * and builds the presenter. initViews finds the views, and refreshUi fills them and sets margins
 * per type. A button tap runs submitLogin, which starts an OAuth login for types 600 and 700 and
 * otherwise hands a request from buildLoginRequest to the presenter. The presenter answers through
 * showResult, which opens SMS dynamic verification, or through showError, which shows an inline
 * hint or a password-retrieve dialog.
 */
package com.meituan.passport.login.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.RecommendHelper;
import com.meituan.passport.RecommendUserManager;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.dialogs.LoginPasswordRetrieve;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.RecommendLoginMonitor;
import com.meituan.passport.login.AvatarImageCallback;
import com.meituan.passport.login.LoginNavigateType;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.fragment.presenter.AccountLoginPresenter;
import com.meituan.passport.login.fragment.presenter.LoginContract;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorPresenter;
import com.meituan.passport.login.fragment.presenter.SmsCodePresenter;
import com.meituan.passport.module.Listener;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.RecommendBean;
import com.meituan.passport.pojo.RecommendOauthItem;
import com.meituan.passport.pojo.request.LoginBaseRequest;
import com.meituan.passport.pojo.request.RecommendMobileParams;
import com.meituan.passport.pojo.request.ValidatedRequest;
import com.meituan.passport.pojo.response.SmsRequestCode;
import com.meituan.passport.retrieve.RetrievePassportActivity;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.CommonHornUtils;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.DynamicVerifyArgs;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.meituan.passport.view.PassportRoundImageView;
import com.meituan.passport.view.PwdInputView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;

/**
 * Recommend-login screen for one remembered account. The login type picks the visible input, the
 * button text and the presenter, so initVariables must run before initViews.
 */
public class RecommendLoginFragment extends BasePassportFragment implements LoginContract.LoginView {

    /**
     * Every method below first asks PatchProxy whether a replacement is registered here for its
     * hash. If one is, the call is dispatched to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_BUNDLE_BEAN = "key.bundle.bean";
    /**
     * Boolean argument key; initVariables reads it only when the bean key is also present and the
     * bean read does not throw.
     */
    public static final String KEY_BUNDLE_FROM_MULTI = "key.bundle.from.multi";
    /**
     * Holds the same text as the literal key that showResult writes into the dynamic-verification
     * bundle.
     */
    public static final String KEY_LOGIN_AUTH_CONFIRM = "loginAuthConfirm";

    static {
        Paladin.record(4113473374438804656L);
    }

    public PassportRoundImageView avatarImage;
    public TextView avatarTitle;
    public TextView maskPhoneNumText;
    public PwdInputView passwordInputArea;
    public TextView inputErrorHint;
    public PassportButton loginButton;
    public TextView otherLoginTypeView;
    public String pendingText;
    /**
     * Latest password text, copied by onPasswordChanged and sent by buildLoginRequest for type 100
     * only; it stays null until the user types.
     */
    public String password;
    /**
     * Loaded only by loadOauthItem for types 600 and 700, and read by adjustButtonIcon for the
     * icon and text and by submitLogin for the OAuth type and name.
     */
    public RecommendOauthItem oauthItem;
    public TextView privacyAgreementText;
    public int requestCode = 86;
    /**
     * True when opened from the multi-account list. It hides the other-account link, skips the
     * privacy text and module-show report, and switches the page-view and click analytics to the
     * group ids.
     */
    public boolean fromMulti;
    /**
     * Account on show: the parcelable argument if it could be read, otherwise
     * RecommendUserManager's last login user, which may still be null.
     */
    public RecommendBean recommendBean;
    /**
     * Type code from RecommendHelper: 100 is password, 300/400/500 are the carrier types that use
     * RecommendOperatorPresenter, 600/700 are OAuth, and any other value falls through to SMS code
     * login.
     */
    public int loginType;
    /**
     * Stays null for types 600 and 700, because createPresenter sets none for them.
     */
    public LoginContract.LoginPresenter presenter;

    /**
     * Passed to passwordInputArea.bindModule for type 100, so the input view can turn the login
     * button on or off through setButtonEnabled.
     */
    public Listener inputListener = this::setButtonEnabled;

    private void setButtonEnabled(boolean enable) {
        // The boolean is boxed as a Byte, 1 or 0, for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "c147d50cec7ebdf5e0a29ae553c8a40d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "c147d50cec7ebdf5e0a29ae553c8a40d");
            return;
        }
        loginButton.setEnabled(enable);
    }

    @Override
    public final void initVariables(Bundle savedInstanceState) {
        RecommendBean recommendBean = null;
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_BUNDLE_BEAN)) {
            try {
                recommendBean = arguments.getParcelable(KEY_BUNDLE_BEAN);
                fromMulti = arguments.getBoolean(KEY_BUNDLE_FROM_MULTI);
            } catch (Exception e) {
                //ignore;
            }
        }
        if (recommendBean == null) {
            recommendBean = RecommendUserManager.getInstance().getLastLoginUser();
        }

        // The bean is stored before the type and presenter are chosen, so RecommendHelper already
        // holds this account when they are read.
        setRecommendBean(recommendBean);
        loginType = RecommendHelper.getInstance().getRecommendShowType();
        // Must follow the type assignment, since createPresenter switches on loginType.
        createPresenter();
    }

    /**
     * Keeps the bean both in this fragment and on the RecommendHelper singleton, so later reads
     * through the helper see the same account as the views.
     */
    public final void setRecommendBean(RecommendBean recommendBean) {
        if (PatchProxy.isSupport(new Object[]{recommendBean}, this, changeQuickRedirect, false, "4fc9c597a1bf32464d2a943e1bbb48bb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{recommendBean}, this, changeQuickRedirect,
                    false, "4fc9c597a1bf32464d2a943e1bbb48bb");
            return;
        }

        this.recommendBean = recommendBean;
        RecommendHelper.getInstance().setRecommendBean(recommendBean);
    }

    private void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * With a null bean it returns at once. The switch, the margin set-up and the password listener
     * below are then all skipped, so views keep their layout defaults.
     */
    private void refreshUi() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "91824d1fdfdc2ac4814e17b7b3bd3df0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "91824d1fdfdc2ac4814e17b7b3bd3df0");
            return;
        }
        if (recommendBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(recommendBean.avatarUrl)) {
            PluginManager.getInstance().getImageLoader().load(recommendBean.avatarUrl, new AvatarImageCallback(avatarImage));
        }
        // A hidden title matters later: adjustLayout reads this visibility to pick the phone-text
        // margin for type 100.
        if (TextUtils.isEmpty(recommendBean.userName) || recommendBean.isSystemUsername == 1) {
            avatarTitle.setVisibility(View.GONE);
        } else {
            avatarTitle.setText(recommendBean.userName);
        }
        if (!TextUtils.isEmpty(recommendBean.phoneNum)) {
            maskPhoneNumText.setText(OperatorUtil.formatMaskedPhone(recommendBean.phoneNum));
        }

        switch (loginType) {
            case 100:
                passwordInputArea.requestFocus();
                passwordInputArea.setVisibility(View.VISIBLE);
                loginButton.setText(R.string.passport_password_login);
                // Only type 100 binds the input module, so only then does typing drive the
                // button's enabled state.
                passwordInputArea.bindModule(inputListener);
                break;
            case 600:
            case 700:
                // The item must be loaded before adjustButtonIcon, whose posted runnable reads
                // oauthItem.imageRes and desc.
                loadOauthItem(loginType);
                passwordInputArea.setVisibility(View.GONE);
                adjustButtonIcon();
                break;
            case 300:
            case 400:
            case 500:
                passwordInputArea.setVisibility(View.GONE);
                loginButton.setText(R.string.passport_recommend_mobile_login);
                break;
            default:
                passwordInputArea.setVisibility(View.GONE);
                loginButton.setText(R.string.passport_sms_login);
                break;
        }
        // Runs after the switch and the title logic, because it depends on the title visibility
        // set above.
        adjustLayout(loginType);
        // Runs after the switch, because bindPasswordInput attaches its listener only when the
        // input ended up visible.
        bindPasswordInput();
    }

    public final void loadOauthItem(int loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, this, changeQuickRedirect, false, "9d452f96fd0d709ce1068709259ba468",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, this, changeQuickRedirect,
                    false, "9d452f96fd0d709ce1068709259ba468");
            return;
        }
        // Looks up the type's name from RecommendUserManager and maps it to an OAuth item through
        // RecommendOauthItem.from.
        oauthItem = RecommendOauthItem.from(RecommendUserManager.getInstance().getLoginTypeName(loginType));
    }

    /**
     * Sets top margins from the real screen height. At height 2000, type 100 gives the phone text
     * 400 with a title and 300 without one. Other types give the phone text 2000/3 = 666 and the
     * button 2000*7/50 = 280. Fixed dp values are used when the height is not positive.
     */
    private void adjustLayout(int loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, this, changeQuickRedirect, false, "e5ab72a42b448eccd7b41f7977c6d357",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, this,
                    changeQuickRedirect, false, "e5ab72a42b448eccd7b41f7977c6d357");
            return;
        }
        boolean hasAvatar = avatarTitle.getVisibility() == View.VISIBLE;
        int screenHeight = DisplayUtils.getRealScreenHeight(getContext());
        LogUtils3.log("adJustUI", "screenHeight = " + screenHeight, "");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) maskPhoneNumText.getLayoutParams();
        ViewGroup.MarginLayoutParams loginButtonLayoutParams = (ViewGroup.MarginLayoutParams) loginButton.getLayoutParams();
        if (loginType == 100) {
            if (screenHeight <= 0) {
                //兼容获取不到屏幕高度情况下，按照之前样式展示布局
                params.topMargin = Utils.dp2px(getContext(), 129.0F);
            } else {
                if (hasAvatar) {
                    params.topMargin = screenHeight / 5;
                } else {
                    // Multiplying before dividing keeps the ratio: 3/20 alone is 0 in integer
                    // maths, while 2000*3/20 is 300.
                    params.topMargin = screenHeight * 3 / 20;
                }
            }
        } else {
            if (screenHeight <= 0) {
                // Fallback margins in dp for non-password types when the screen height is unknown,
                // 245 for the phone text and 114 for the button.
                params.topMargin = Utils.dp2px(getContext(), 245.0F);
                loginButtonLayoutParams.topMargin = Utils.dp2px(getContext(), 114.0F);
            } else {
                params.topMargin = screenHeight / 3;
                loginButtonLayoutParams.topMargin = screenHeight * 7 / 50;
            }
        }
    }

    private void adjustButtonIcon() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d261b7ce8dc64550bd5731c9b799fe95",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d261b7ce8dc64550bd5731c9b799fe95");
            return;
        }
        // 按钮布局完成后，将三方登录图标放在按钮文字左侧
        loginButton.post(new Runnable() {
            @Override
            public void run() {
                // The text size is a font size in pixels, not a text width. With width 900px, size
                // 48px and 46dp equal to 138px, left = (900-48)/2 - 138 = 288.
                int left = (loginButton.getWidth() - (int) loginButton.getTextSize()) / 2
                        - Utils.dp2px(getContext(), 46.0F);
                Drawable drawable = getContext().getDrawable(oauthItem.imageRes);
                int size = Utils.dp2px(getContext(), 28.0F);
                // The icon is a 28dp square whose bounds start at that left offset, so it is drawn
                // shifted right inside the button's left compound slot.
                drawable.setBounds(left, 0, Utils.dp2px(getContext(), 28.0F) + left, size);
                loginButton.setCompoundDrawables(drawable, null, null, null);
                // The text is set after the icon, so the OAuth item's desc replaces whatever text
                // the button had for this type.
                loginButton.setText(oauthItem.desc);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.passport_fragment_recommend);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        avatarImage = (PassportRoundImageView) view.findViewById(R.id.avatar_image);
        avatarTitle = (TextView) view.findViewById(R.id.avatar_title);
        maskPhoneNumText = (TextView) view.findViewById(R.id.mask_phone_num_text);

        passwordInputArea = (PwdInputView) view.findViewById(R.id.password_input_area);
        // This type name is reused for the input label, the view reports and the button report
        // below.
        String loginTypeName = RecommendUserManager.getInstance().getLoginTypeName(this.loginType);
        passwordInputArea.setLoginType(loginTypeName, "密码", "账号密码登录");

        // When shown from the multi-account list with the password type, the password field takes
        // focus and the keyboard opens at once.
        if (fromMulti && loginType == 100) {
            passwordInputArea.focusAndShowKeyboard();
        }

        loginButton = (PassportButton) view.findViewById(R.id.login_button_area);
        inputErrorHint = (TextView) view.findViewById(R.id.input_error_hint);

        otherLoginTypeView = (TextView) view.findViewById(R.id.layout_other_login_type);
        privacyAgreementText = (TextView) view.findViewById(R.id.privacy_agreement_message);
        refreshUi();
        // Binds the button and the other-account link only after refreshUi, so it sees the final
        // type and the fromMulti state.
        bindOtherLoginClick();
        setPrivacyTerm(loginType);
        logLoginView();
        bindReportInfo(maskPhoneNumText, loginTypeName, LoadingHelper.getInstance().getReportTag(loginTypeName));
        bindLoginButtonReport(loginButton, loginTypeName);
    }

    @Override
    public void onResume() {
        LoginAnalyticsReporter.reportPreloginSuccessFinishTime(LoadingHelper.RECOMMEND_PAGE);
        super.onResume();
        if (fromMulti) {
            Analytics.reportPageView(this, "c_group_e84oft53", (Map) null);
            return;
        } else if (this instanceof MultipleRecommendFragment) {
            return;
        }
        // Stays empty when there is no source provider; parseInt is then given -999 as its
        // fallback.
        String logSource = "";
        if (null != PluginManager.getInstance().sourceProvider) {
            logSource = PluginManager.getInstance().sourceProvider.getSource();
        }

        // Only the carrier types pass the provider's source as a number. Every other type reports
        // -999.
        switch (loginType) {
            case 300:
            case 400:
            case 500:
                LoadingHelper.getInstance().reportPageView(getActivity(), LoadingHelper.RECOMMEND_PAGE,
                        NumberUtils.parseInt(logSource, -999));//cmcc ctcc cucc
                break;
            default:
                LoadingHelper.getInstance().reportPageView(getActivity(), LoadingHelper.RECOMMEND_PAGE, -999);
                break;
        }
    }

    /**
     * Sends the module-show event under the type name, but not when opened from the multi-account
     * list.
     */
    private void logLoginView() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "da123d6760f18231e3747937b824d162",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "da123d6760f18231e3747937b824d162");
            return;
        }
        if (fromMulti) {
            return;
        }
        LoginAnalyticsReporter.reportModuleShow(RecommendUserManager.getInstance().getLoginTypeName(loginType));
    }

    /**
     * Types 600 and 700 get no presenter, because submitLogin sends them straight to OauthUtil.
     * Every other value, including unknown ones, gets SmsCodePresenter.
     */
    public final void createPresenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "5fae116e901229d9bd71ea913059fdb1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5fae116e901229d9bd71ea913059fdb1");
            return;
        }

        switch (loginType) {
            case 100:
                setPresenter(new AccountLoginPresenter(this, this));
                break;
            case 600:
            case 700:
                break;
            case 300:
            case 400:
            case 500:
                setPresenter(new RecommendOperatorPresenter(this, this));
                break;
            default:
                setPresenter(new SmsCodePresenter(this, this));
                break;
        }
    }

    private void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The listener is attached only when the input is visible, which after refreshUi means type
     * 100.
     */
    private void bindPasswordInput() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3c7fe2a635a02eaa72c99a99a72f9814",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3c7fe2a635a02eaa72c99a99a72f9814");
            return;
        }
        if (passwordInputArea.getVisibility() == View.VISIBLE) {
            passwordInputArea.setEditTextListener(this::onPasswordChanged);
        }
    }

    /**
     * Copies the text for buildLoginRequest and clears any server error hint, so an old message
     * disappears as soon as the user edits.
     */
    private void onPasswordChanged(Editable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "b731072a1efc33d26c184c82a055d27b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "b731072a1efc33d26c184c82a055d27b");
            return;
        }
        password = e.toString();
        if (inputErrorHint != null) {
            inputErrorHint.setText("");
            inputErrorHint.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the login button to submitLogin, then sets up the other-account link.
     */
    private void bindOtherLoginClick() {
        loginButton.setClickAction(view -> submitLogin());
        bindOtherLogin();
    }

    public final void submitLogin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "126b6b9dfde7804e2c7dd4b646ef048a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "126b6b9dfde7804e2c7dd4b646ef048a");
            return;
        }
        // The click is reported, the recommend-skip flag is cleared and RecommendLoginMonitor is
        // notified before the login path is chosen, whatever the type.
        LoginAnalyticsReporter.reportLoginBtn(RecommendUserManager.getInstance().getLoginTypeName(loginType), "点击");
        RecommendHelper.getInstance().setRecommendSkip(false);
        RecommendLoginMonitor.reportFailure();
        switch (loginType) {
            case 600:
            case 700:
                OauthUtil.startOauthLogin(this, oauthItem.type, oauthItem.name);
                break;
            default:
                // Without a presenter the tap does nothing more. For 300 to 500 buildLoginRequest
                // returns null, so the operator presenter gets null params.
                if (presenter != null) {
                    presenter.setParams(buildLoginRequest());
                    presenter.start();
                    if (fromMulti) {
                        Analytics.reportClick(this, "b_group_p299y58u_mc", "c_group_e84oft53", null);
                    } else {
                        LoadingHelper.getInstance().reportLoginClick(getActivity(), true, "-999");
                        LoadingHelper.getInstance().reportLoginAction(getActivity(), "-999", "login");
                    }
                }
                break;
        }
    }

    /**
     * From the list the link is set INVISIBLE, so it keeps its space and the layout does not
     * shift. Otherwise a tap reports, notifies the monitor, goes to normal login and reports the
     * switch.
     */
    private void bindOtherLogin() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "54ee35e474d8e4bbfdaa56fb8f458822",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "54ee35e474d8e4bbfdaa56fb8f458822");
            return;
        }
        if (fromMulti) {
            otherLoginTypeView.setVisibility(View.INVISIBLE);
        } else {
            otherLoginTypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadingHelper.getInstance().reportSwitchAccount(getActivity(), false);
                    RecommendLoginMonitor.reportFailure();
                    RecommendHelper.getInstance().jumpToNormalLogin(getActivity());
                    LoginAnalyticsReporter.reportSwitchLoginTypeBtn(RecommendUserManager.getInstance().getLoginTypeName(loginType), "登录其他账号");
                }
            });
        }
    }

    /**
     * Returns early when the Horn switch is off, the text view is missing or the page came from
     * the list. Types 300, 400 and 500 get their own carrier term string, and the rest share the
     * generic one.
     */
    public final void setPrivacyTerm(int loginType) {
        if (PatchProxy.isSupport(new Object[]{loginType}, this, changeQuickRedirect, false, "760597c81fd88a199e45cb735f033290",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{loginType}, this, changeQuickRedirect,
                    false, "760597c81fd88a199e45cb735f033290");
            return;
        }

        if (!CommonHornUtils.isRecommendShowAgreement() || privacyAgreementText == null || fromMulti) {
            return;
        }
        privacyAgreementText.setVisibility(View.VISIBLE);
        int termRes;
        switch (loginType) {
            case 300:
                termRes = R.string.passport_recommend_mobile_term;
                break;
            case 400:
                termRes = R.string.passport_recommend_telecom_term;
                break;
            case 500:
                termRes = R.string.passport_recommend_unicom_term;
                break;
            default:
                termRes = R.string.passport_recommend_login_term;
                break;
        }

        if (termRes != 0) {
            privacyAgreementText.setText(termRes);
        }
        // The movement method makes the term links respond to taps, and setLinkColor gives them
        // the secondary text colour.
        privacyAgreementText.setMovementMethod(PrivacyLinkMovementMethod.getInstance());
        SpannableHelper.setLinkColor(privacyAgreementText, getResources().getColor(R.color.textColorSecondary));
    }

    @Override
    public final void showResult(final Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "aa5c9b3fb411bd6b73fcc0f7320d3804",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "aa5c9b3fb411bd6b73fcc0f7320d3804");
            return;
        }
        if (data instanceof SmsRequestCode) {
            SmsRequestCode smsData = (SmsRequestCode) data;
            if (isAdded()) {
                String mobile = "";
                String countryCode = "";
                boolean loginAuthConfirm = false;
                LoginContract.LoginPresenter presenter = this.presenter;
                if (presenter instanceof SmsCodePresenter) {
                    SmsCodePresenter smsCodePresenter = (SmsCodePresenter) presenter;
                    if (smsCodePresenter.mobileParams instanceof RecommendMobileParams) {
                        loginAuthConfirm = ((RecommendMobileParams) smsCodePresenter.mobileParams).loginAuthConfirm;
                    }
                    mobile = smsCodePresenter.mobileParams.mobile.getValue().number;
                    countryCode = smsCodePresenter.mobileParams.mobile.getValue().countryCode;
                }

                LogUtils3.log("RecommendLoginFragment.handleLoginSuccess", "mobile = " + mobile, "countryCode = " + countryCode);
                DynamicVerifyArgs.Builder builder = new DynamicVerifyArgs.Builder();
                builder.mobile = mobile;
                builder.countryCode = countryCode;
                builder.action = smsData.action;
                builder.value = smsData.value;
                // specialType is true only when the response type is exactly 1.
                builder.specialType = (smsData.type == 1);

                Bundle bundle = builder.build();
                bundle.putBoolean("loginAuthConfirm", loginAuthConfirm);

                // Opens dynamic verification with the built bundle, which now also carries the
                // loginAuthConfirm flag.
                Utils.navigate(getActivity(), LoginNavigateType.DynamicVerify.navigationId(), bundle);
            }
        }
    }

    @Override
    public final void showError(@NonNull final ApiException exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "7d4be20011c21f7c4fbdd371904f87cf",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "7d4be20011c21f7c4fbdd371904f87cf");
            return;
        }
        if (exception.code == 101005) {
            if (TextUtils.isEmpty(exception.getExtraMessage())) {
                if (inputErrorHint != null && !TextUtils.isEmpty(exception.getMessage())) {
                    inputErrorHint.setText(exception.getMessage());
                    inputErrorHint.setVisibility(View.VISIBLE);
                }
            } else {
                showPasswordRetrieve();
            }
        }
    }

    /**
     * Both dialog callbacks check that the fragment is still attached before navigating. One goes
     * to dynamic account login with an empty Bundle, and the other opens RetrievePassportActivity
     * with empty strings.
     */
    private void showPasswordRetrieve() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ec4e1a4ba1c13059cece2cdaeac3a7a9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ec4e1a4ba1c13059cece2cdaeac3a7a9");
            return;
        }
        LoginPasswordRetrieve passwordRetrieve = new LoginPasswordRetrieve();
        passwordRetrieve.callback = new LoginPasswordRetrieve.RetrieveCallback() {
            @Override
            public void onDynamicLogin() {
                if (isAdded() && getActivity() != null) {
                    RecommendHelper.getInstance().jumpToTargetByNavigation(getActivity(),
                            LoginNavigateType.DynamicAccount.navigationId(), new Bundle());
                }
            }

            @Override
            public void onRetrievePassword() {
                if (isAdded()) {
                    RetrievePassportActivity.start(getActivity(), "", "");
                }
            }
        };
        // Shown through the fragment manager under the tag "errorMessageTv".
        passwordRetrieve.show(getFragmentManager(), "errorMessageTv");
    }

    /**
     * Type 100 sends the typed password with RecommendHelper's ticket. Types 300 to 700 get null.
     * Any other type splits the bean's phone number into a number and a country code and sends the
     * ticket as loginOauthTicket.
     */
    private ValidatedRequest buildLoginRequest() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "bdb0302d8b04cd9f2de2ca11cbd3dca2",
                4611686018427387904L)) {
            return (ValidatedRequest) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, false, "bdb0302d8b04cd9f2de2ca11cbd3dca2");
        }
        String ticket = RecommendHelper.getInstance().getTicket();
        ValidatedRequest params = null;
        switch (loginType) {
            case 100:
                LoginBaseRequest loginBaseRequest = new LoginBaseRequest();
                loginBaseRequest.password = ClickAction.of(password);
                loginBaseRequest.ticket = ClickAction.of(ticket);
                params = loginBaseRequest;
                break;
            case 300:
            case 400:
            case 500:
            case 600:
            case 700:
                break;
            default:
                RecommendMobileParams recommendMobileParams = new RecommendMobileParams();
                // Needs a non-null recommendBean, since phoneNum is read without a check.
                recommendMobileParams.mobile = ClickAction.of(new Mobile(Utils.getMobileNumber(recommendBean.phoneNum),
                        Utils.getCountryCode(recommendBean.phoneNum)));
                recommendMobileParams.loginOauthTicket = ClickAction.of(ticket);
                params = recommendMobileParams;
                break;
        }
        return params;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        if (requestCode == 1) {
            LoginHelper.handleActivityResult(this, LoginRecord.LoginType.RECOMMEND.uniqueCode(), requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers types 600 and 700, which never get a presenter.
        if (presenter != null) {
            presenter.detach();
        }
        // Hides the keyboard, which focusAndShowKeyboard may have opened for a password login from
        // the list.
        Utils.hideSoftInput(getActivity());
    }

}
