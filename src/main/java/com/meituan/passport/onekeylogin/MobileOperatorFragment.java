/*
 * Shows the one-key carrier login page: the masked phone number, an avatar or carrier icon, an
 * agreement checkbox, a login button and a change-number button. initVariables restores the
 * operator type, image and number from saved state or from the plugin operator hook, then creates
 * the presenter and operatorHelper. initViews uses both of these, so it must run after
 * initVariables. The presenter is started in initViews and reports back through showMessage,
 * showProgress, hideProgress, showFailDialog and showToast, and it is detached in onDestroy. Both
 * the login button and the third-party logins wait for the agreement box: onClick checks the box
 * itself, while third-party logins go through checkAgreed.
 */
package com.meituan.passport.onekeylogin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.ConfirmActionListener;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.OAuthCenter;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.plugins.ImageHandler;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.sso.SsoAccountHelper;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OauthUtil;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.ah;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view and as the privacy checker that OAuthCenter is given in
 * initThirdLogin.
 */
public class MobileOperatorFragment extends BasePassportFragment implements View.OnClickListener, RecommendOperatorContract.RecommendView, OAuthCenter.PrivacyChecker {

    /**
     * Patch hook consulted by PatchProxy.isSupport. When a call is accepted, accessDispatch
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "com.meituan.passport.onekeylogin.MobileOperatorFragment";
    public RecommendOperatorContract.RecommendPresenter presenter;
    /**
     * Icon shown when there is no avatar URL or when the avatar fails to load.
     */
    public int placeholderImageResId;
    public TextView phoneNumberView;
    public TextView loginView, changeNumberView, serviceTipView, termAgreeView;
    public AppCompatCheckBox agreeCheckBox;
    public ImageView operatorImageView;
    public View tipsContainer;
    public View privacyTipsView;
    /**
     * Carrier code compared against "0", "1" and "2". It stays empty when there is neither saved
     * state nor an operator hook.
     */
    public String operatorType = "";
    /**
     * Last non-empty number passed to showMessage. It is saved and restored across recreation.
     */
    public String phoneNumber;
    public OperatorLoginUtil operatorHelper;

    static {
        Paladin.record(-983745821835066420L);
    }

    public MobileOperatorFragment() {
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.passport_fragment_operator);
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Saved state takes priority over the hook. With neither, the image id stays 0 and
        // operatorType keeps its empty default.
        if (savedInstanceState != null) {
            placeholderImageResId = savedInstanceState.getInt("imageDrawableResId");
            operatorType = savedInstanceState.getString("operatorType");
            phoneNumber = savedInstanceState.getString("phoneNumber");
        } else {
            if (PluginManager.getInstance().operatorHook != null) {
                placeholderImageResId = PluginManager.getInstance().operatorHook.getIconResId();
                operatorType = PluginManager.getInstance().operatorHook.getOperatorType();
            }
        }
        LogUtils3.log("MobileOperatorFragment.initVaribles",
                savedInstanceState != null ? "savedInstanceState isn't null" : "savedInstanceState is null",
                "operatorType is : " + operatorType);
        // Both constructor arguments are this fragment.
        presenter = new MobileOperatorLoginPresenter(this, this);
        operatorHelper = OperatorLoginUtil.getInstance(ContextHolder.getContext());
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The same map carries operator_type for all three view reports below.
        Map<String, Object> map = new HashMap<>();
        map.put("operator_type", operatorType);
        Analytics.reportView(this, "b_uqf59186", "c_gdkxlx2v", map);
        initThirdLogin(view);
        // The tips container is looked up under one of two ids, depending on whether the privacy
        // tips are configured as centered.
        tipsContainer = view.findViewById(PassportConfig.isPrivacyTipsCentered() ?
                R.id.passport_operator_center_tips : R.id.passport_operator_tips_container);
        agreeCheckBox = (AppCompatCheckBox) view.findViewById(R.id.passport_mobile_operator_checkbox);
        privacyTipsView = view.findViewById(R.id.passport_account_privacy_tips);
        termAgreeView = (TextView) view.findViewById(R.id.passport_mobile_operator_tip_term_agree);
        serviceTipView = (TextView) view.findViewById(R.id.passport_chinamobile_service);
        // The tips row, the agreement text and the checkbox all share one click listener.
        tipsContainer.setOnClickListener(nativeObserver);
        termAgreeView.setOnClickListener(nativeObserver);
        agreeCheckBox.setOnClickListener(nativeObserver);
        // Overridable hook; the elder subclass installs a different listener here.
        initListeners();
        operatorImageView = (ImageView) view.findViewById(R.id.image);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        loginView = (TextView) view.findViewById(R.id.login);
        loginView.setOnClickListener(this);
        Analytics.reportView(this, "b_kpxy14rd", "c_lfb1eao8", map);
        changeNumberView = (TextView) view.findViewById(R.id.change_number);
        changeNumberView.setOnClickListener(this);
        Analytics.reportView(this, "b_group_nyuhpvw8_mv", "c_lfb1eao8", map);

        // Each known carrier code gets its module report, service tip and agreement text. An
        // unknown code leaves the layout's texts in place.
        if (TextUtils.equals(operatorType, "0")) {
            LoginAnalyticsReporter.reportModuleShow("china_tele");
            serviceTipView.setText(R.string.passport_china_telecom_login_tip);
            termAgreeView.setText(R.string.passport_china_telecom_term_agreed);
        } else if (TextUtils.equals(operatorType, "1")) {
            LoginAnalyticsReporter.reportModuleShow("china_mobile");
            serviceTipView.setText(R.string.passport_china_mobile_login_tip);
            termAgreeView.setText(R.string.passport_china_mobile_term_agreed);
        } else if (TextUtils.equals(operatorType, "2")) {
            LoginAnalyticsReporter.reportModuleShow("china_unicom");
            serviceTipView.setText(R.string.passport_unicom_login_tip);
            termAgreeView.setText(R.string.passport_china_unicom_term_agreed);
        }
        String operatorName = operatorHelper.getOperatorName(operatorType);
        PrivacyLinkMovementMethod movementMethod = new PrivacyLinkMovementMethod();
        termAgreeView.setMovementMethod(movementMethod);
        // Links are set up after the agreement text is assigned above, so they apply to that text.
        SpannableHelper.setupLinks(termAgreeView);
        bindTermLinks(movementMethod, operatorName);
        bindCheckBox(agreeCheckBox, operatorName);

        // The presenter starts only after the views are found, because its callbacks such as
        // showMessage write into phoneNumberView.
        presenter.start();
        bindLoginButtonReport(loginView, operatorName);
        initPhoneView(phoneNumberView, operatorName, LoadingHelper.getInstance().getServiceTip(operatorName));
    }

    @Override
    public final boolean checkAgreed(String token) {
        Object[] args = {token};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a54e9e05c218cd2573bf7366c907e0e5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a54e9e05c218cd2573bf7366c907e0e5");
        }
        // A missing checkbox counts as agreed. When the box is unticked, the token is handed to
        // the privacy prompt and false blocks the caller.
        if (agreeCheckBox != null && !agreeCheckBox.isChecked()) {
            showPrivacyTip(termAgreeView, privacyTipsView, operatorType, operatorHelper.getOperatorName(operatorType), token);
            return false;
        }
        return true;
    }

    public void initListeners() {
        checkListener = new ConfirmActionListener() {
            @Override
            public void onCheckClick(View view) {
                boolean checked = agreeCheckBox != null && agreeCheckBox.isChecked();
                // A tap on the text or the tips row leaves the box unchanged, so it is toggled
                // here and announced to accessibility. A tap on the checkbox has already toggled
                // it, so checked is already the new state.
                if (!(view instanceof CompoundButton)) {
                    MobileOperatorFragment.this.setCheckBoxChecked(agreeCheckBox, !checked);
                    agreeCheckBox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                    checked = !checked;
                }
                LoadingHelper.getInstance().reportCheckClick(getActivity(), checked ? "勾选" : "取消",
                        operatorHelper.getOperatorName(operatorType));
            }

            @Override
            public void onAgreed(@NonNull String response) {
                MobileOperatorFragment.this.setCheckBoxChecked(agreeCheckBox, true);
                // A non-empty response is parsed as an OAuth item and starts that third-party
                // login; an unparseable one does nothing. An empty response falls back to the
                // one-key login.
                if (!TextUtils.isEmpty(response)) {
                    OAuthItem item = OAuthItem.from(response);
                    if (item != null) {
                        OauthUtil.startOauthLogin(MobileOperatorFragment.this, item.type, item.name);
                    }
                } else {
                    MobileOperatorFragment.this.performLogin();
                }
            }
        };
    }

    private void performLogin() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "95bbc3297510ea16c9bb81eb4354026b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "95bbc3297510ea16c9bb81eb4354026b");
            return;
        }
        // The login is started through the presenter first, and the click reports follow.
        OneKeyLoginHelper.invokeCallback(this.presenter);
        String maskedPhone = Utils.getOperatorDesc(this.operatorType);
        LoadingHelper.getInstance().reportLoginClick(getActivity(), true, maskedPhone);
        Analytics.reportClick(this, "b_978tvyjh", "c_gdkxlx2v");
        Map<String, Object> map = new HashMap<>();
        map.put("operator_type", this.operatorType);
        Analytics.reportClick(this, "b_7036d6g6", "c_lfb1eao8", map);
    }

    public void initThirdLogin(View view) {
        // Passes this fragment as the privacy checker, so checkAgreed gates the third-party
        // logins.
        OAuthCenter.INSTANCE.addThirdLogin(this, LoginRecord.LoginType.CHINA_MOBILE.uniqueCode(), this);
    }

    @Override
    public final void showMessage(String number) {
        // An empty number keeps the previously known phoneNumber, so the text is reformatted from
        // the old value.
        if (!TextUtils.isEmpty(number)) {
            this.phoneNumber = number;
        }
        if (phoneNumberView != null) {
            phoneNumberView.setText(OperatorUtil.formatMaskedPhone(this.phoneNumber));
        }

        // The avatar is looked up from the number passed in. With no URL, the placeholder icon is
        // shown directly.
        String imageUrl = SsoAccountHelper.getAvatarUrl(getContext(), number);
        if (!TextUtils.isEmpty(imageUrl)) {
            PluginManager.getInstance().getImageLoader().load(imageUrl, new ImageTarget2());
        } else if (operatorImageView != null) {
            operatorImageView.setImageResource(placeholderImageResId);
        }
    }

    /**
     * Receives the avatar load result and falls back to the placeholder when the load fails.
     */
    private final class ImageTarget2 extends ImageHandler {
        private ImageTarget2() {
        }

        @Override
        public final void onLoadFailed() {
            if (operatorImageView != null) {
                operatorImageView.setImageResource(placeholderImageResId);
            }
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap) {
            if (operatorImageView != null) {
                operatorImageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public final void applyImage(ah request) {
            // Passes 74dp, converted to pixels, as both dimensions of the request.
            request.a(Utils.dp2px(MobileOperatorFragment.this.getContext(), 74.0f), Utils.dp2px(MobileOperatorFragment.this.getContext(), 74.0f));
        }
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> map = new HashMap<>();
        if (view == loginView) {
            LoginAnalyticsReporter.reportLoginBtn(operatorHelper.getOperatorName(operatorType), "点击");
            // With the box unticked, the terms prompt is shown and no login starts. The elder
            // subclass shows its own dialog here instead.
            if (agreeCheckBox != null && !agreeCheckBox.isChecked()) {
                showTermsDialog();
                return;
            }
            performLogin();
        } else if (view == changeNumberView) {
            // Leaves the page for the normal login flow, then reports the change-number click.
            OneKeyLoginHelper.navigateToLogin(getActivity());
            map.put("operator_type", operatorType);
            Analytics.reportClick(this, "b_group_nyuhpvw8_mc", "c_lfb1eao8", map);
            LoginAnalyticsReporter.reportSwitchLoginTypeBtn(operatorHelper.getOperatorName(operatorType), "换号");
        }
    }

    public void showTermsDialog() {
        String maskedPhone = Utils.getOperatorDesc(operatorType);
        LoadingHelper.getInstance().reportLoginClick(getActivity(), false, maskedPhone);
        // The null token, unlike the token in checkAgreed, marks this prompt as coming from the
        // login button.
        showPrivacyTip(termAgreeView, privacyTipsView, operatorType, operatorHelper.getOperatorName(operatorType),
                null);
    }

    @Override
    public final void showFailDialog(String errorCode, int showChangeBtn) {
        OneKeyLoginHelper.handleLoginFailure(errorCode, showChangeBtn, this, presenter);
    }

    @Override
    public final void showProgress() {
        ProgressDialogFragment.show(getChildFragmentManager(), R.string.passport_login_loading);
    }

    @Override
    public final void hideProgress() {
        ProgressDialogFragment.dismiss(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        // This is reported before super.onResume runs.
        LoginAnalyticsReporter.reportPreloginSuccessFinishTime(LoadingHelper.PAGE_ONE_KEY_LOGIN);
        super.onResume();
        int type = 0;
        // An empty or non-numeric operatorType such as "" throws NumberFormatException and is
        // reported as type 0.
        try {
            type = Integer.parseInt(operatorType);
        } catch (Exception e) {
            type = 0;
            LogUtils3.log("MobileOperatorFragment.onResume", "exception", "");
        }
        LoadingHelper.getInstance().reportPageShow(getActivity(), LoadingHelper.PAGE_ONE_KEY_LOGIN, type);

        LogUtils3.log("MobileOperatorFragment.onResume", "operatorType is : ", String.valueOf(type));
        // Rewrites the carrier names inside the current agreement text when needRefreshTerms is
        // set.
        if (needRefreshTerms && termAgreeView != null && termAgreeView.getText() != null) {
            termAgreeView.setText(Utils.replaceOperatorText(getContext(), termAgreeView.getText().toString(), operatorType));
        }
        if (this instanceof MobileOperatorFragment) {
            FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                LoginActivity loginActivity = (LoginActivity) activity;
                LoginAnalyticsReporter.reportLoginPageViewTime(loginActivity.getLoginPageStartTime(), loginActivity.isNeedLoading());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        // Request code 1 is handled with the CHINA_MOBILE login type code; every other code goes
        // to the parent.
        if (requestCode == 1) {
            LoginHelper.handleActivityResult(this, LoginRecord.LoginType.CHINA_MOBILE.uniqueCode(), requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in initVariables, and it is detached here only if that creation
        // happened.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that initVariables reads when savedInstanceState is present.
        outState.putInt("imageDrawableResId", placeholderImageResId);
        outState.putString("operatorType", operatorType);
        outState.putString("phoneNumber", phoneNumber);
    }

    @Override
    public final void showToast(int resId) {
        ToastUtils2.make(getActivity(), resId).show();
    }
}
