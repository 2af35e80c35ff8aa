/*
 * Shows a one-tap carrier login page: the masked phone number, an operator animation, a terms
 * checkbox, and buttons to log in, switch to SMS-code login or open other login ways.
 * initVariables resolves operatorType, taking restored state first and the plugin hook second, and
 * must run before initViews, which uses it to pick term text, analytics names and term links.
 * Login and OAuth clicks are gated by the checkbox: when it is unchecked, showPrivacyTip is shown;
 * checkListener.onAgreed checks the box and resumes either the operator login through the
 * presenter or an OAuth login. The checkbox state persists in CIP storage, while operatorType and
 * phoneNumber persist through the saved-instance bundle.
 */
package com.meituan.passport.onekeylogin.outer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.BasePassportFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.ConfirmActionListener;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.dialogs.BottomListDialogFragment;
import com.meituan.passport.dialogs.OuterOtherLoginDialogFragment;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.OAuthCenter;
import com.meituan.passport.login.OuterLoginNavigateType;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter;
import com.meituan.passport.onekeylogin.OneKeyLoginHelper;
import com.meituan.passport.onekeylogin.OperatorLoginUtil;
import com.meituan.passport.outer.OuterMobileIndexFragment;
import com.meituan.passport.plugins.ImageDownloadPlugin;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.pojo.KeyValue;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.ABTestUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.OuterMopImageView;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.v;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's RecommendView, the click listener for its own buttons, and the item
 * source for the bottom-list dialog of other login ways.
 */
public class OuterMobileOperatorFragment extends BasePassportFragment
        implements RecommendOperatorContract.RecommendView, View.OnClickListener, BottomListDialogFragment.ItemProvider {

    /**
     * Request code for OAuth activities started here; onActivityResult hands it with the result to
     * LoginHelper.
     */
    public static final int REQUEST_CODE_LOGIN = 1;
    public RecommendOperatorContract.RecommendPresenter presenter;
    public OuterMopImageView operatorImage;
    public AppCompatTextView loginButton;
    public TextView phoneNumberView;
    public TextView changeNumberView;
    public AppCompatCheckBox termCheckBox;
    /**
     * Last non-empty number passed to showMessage, kept across recreation through the
     * saved-instance bundle.
     */
    public String phoneNumber;
    public TextView termAgreeView;
    /**
     * Stays empty when neither a saved state nor the plugin hook supplies a value, so no operator
     * branch in initViews matches; a restored bundle lacking the key sets it to null.
     */
    public String operatorType = "";
    /**
     * Holds the persisted checkbox state under "passport_operator_checkbox".
     */
    public CIPStorageCenter storage;
    public AppCompatTextView serviceView;

    public OperatorLoginUtil operatorManager;
    public AppCompatImageView guideGifView;

    static {
        Paladin.record(-3257617082562136532L);
    }

    @Override
    public final void initVariables(Bundle savedInstanceState) {
        // The fragment is passed in both roles the presenter constructor takes; onDestroy detaches
        // it.
        presenter = new MobileOperatorLoginPresenter(this, this);
        // Restored values win over the plugin hook, so a recreated page keeps the operator it
        // first showed.
        if (savedInstanceState != null) {
            operatorType = savedInstanceState.getString("operatorType");
            phoneNumber = savedInstanceState.getString("phoneNumber");
        } else {
            // Without a hook, operatorType keeps its empty default.
            if (PluginManager.getInstance().operatorHook != null) {
                operatorType = PluginManager.getInstance().operatorHook.getOperatorType();
            }
        }
        LogUtils3.log("OuterMobileOperatorFragment.initVaribles", savedInstanceState == null ? "savedInstanceState is null" : "savedInstanceState isn't null",
                "operatorType is : " + operatorType);
        storage = CIPStorageCenter.instance(getContext(), "homepage_passport", 2);
        // Looked up with the application context rather than this fragment's context.
        operatorManager = OperatorLoginUtil.getInstance(ContextHolder.getContext());
    }

    @Override
    public final int getLayoutId() {
        return Paladin.trace(R.layout.passport_fragment_operator_outer);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        operatorImage = (OuterMopImageView) view.findViewById(R.id.image);
        loginButton = view.findViewById(R.id.login);
        termCheckBox = (AppCompatCheckBox) view.findViewById(R.id.passport_mobile_operator_checkbox);
        // The view that toggles the box on tap is either the tip view or its container, depending
        // on PassportConfig.
        View termLabel = view.findViewById(PassportConfig.useTermTipView() ?
                R.id.passport_mobile_operator_tip_view : R.id.passport_mobile_operator_tip_container);
        termAgreeView = (TextView) view.findViewById(R.id.passport_mobile_operator_tip_term_agree);
        phoneNumberView = (TextView) view.findViewById(R.id.phone_number);
        loginButton.setOnClickListener(this);
        changeNumberView = (TextView) view.findViewById(R.id.change_number);
        changeNumberView.setOnClickListener(this);
        serviceView = view.findViewById(R.id.passport_chinamobile_service);
        serviceView.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!OAuthCenter.INSTANCE.isNeedShowThirdLogin(LoginRecord.LoginType.CHINA_MOBILE)) {
            serviceView.setVisibility(View.INVISIBLE);
        }

        guideGifView = view.findViewById(R.id.guide_gif);

        // operator type: "0" telecom, "1" mobile, "2" unicom
        if (TextUtils.equals(operatorType, "0")) {
            LoginAnalyticsReporter.reportModuleShow("china_tele");
            termAgreeView.setText(R.string.passport_china_telecom_term_agreed);
        } else if (TextUtils.equals(operatorType, "1")) {
            LoginAnalyticsReporter.reportModuleShow("china_mobile");
            termAgreeView.setText(R.string.passport_china_mobile_term_agreed);
        } else if (TextUtils.equals(operatorType, "2")) {
            LoginAnalyticsReporter.reportModuleShow("china_unicom");
            termAgreeView.setText(R.string.passport_china_unicom_term_agreed);
        }

        // Captured once here; the check-change lambda, the link binding and the login-button
        // report reuse this value.
        String chinaName = operatorManager.getChinaOperatorName(operatorType);
        termAgreeView.setOnClickListener(nativeObserver);
        termLabel.setOnClickListener(this::onTermClick);
        // The saved state is applied before the change listener is attached, so restoring it
        // neither rewrites storage nor sends a term-check report.
        boolean checked = storage.getBoolean("passport_operator_checkbox", false);
        setCheckBoxChecked(termCheckBox, checked);
        termCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTermCheckChanged(chinaName, buttonView, isChecked));
        // onCheckClick toggles the box for taps on the surrounding area, and onAgreed runs once
        // the user accepts the terms.
        checkListener = new ConfirmActionListener() {
            @Override
            public final void onCheckClick(View v) {
                // The state is read before the toggle. Clicks that land on the checkbox itself
                // return early because the box toggles on its own, so the area click never toggles
                // it a second time. The change listener reports the new state.
                boolean isChecked = termCheckBox != null && termCheckBox.isChecked();
                if (v instanceof CompoundButton || termCheckBox == null) {
                    return;
                }
                termCheckBox.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
                setCheckBoxChecked(termCheckBox, !isChecked);
            }

            @Override
            public final void onAgreed(@NonNull String value) {
                // Checking the box here fires onTermCheckChanged, so accepting also persists the
                // checked state.
                setCheckBoxChecked(termCheckBox, true);
                // A non-empty value is parsed as an OAuth item, and an unknown value stops here
                // silently; an empty value runs the operator login and reports it.
                if (!TextUtils.isEmpty(value)) {
                    OAuthItem oAuthItem = OAuthItem.from(value);
                    if (oAuthItem == null) {
                        return;
                    }
                    startOAuthLogin(oAuthItem.type, oAuthItem.name);
                } else {
                    triggerLogin();
                    LoadingHelper.getInstance().reportLoginClick(getActivity(), termCheckBox.isChecked(), Utils.getOperatorLoginName(operatorType));
                }
            }
        };
        // The term text gets this movement method, links are bound against it and the operator
        // name, and then SpannableHelper adds its own links.
        PrivacyLinkMovementMethod method = new PrivacyLinkMovementMethod();
        termAgreeView.setMovementMethod(method);
        bindTermLinks(method, chinaName);
        SpannableHelper.setupLinks(termAgreeView);
        // Started only after every view is bound, since its callbacks such as showMessage write
        // into these views.
        presenter.start();
        operatorImage.startAnim();

        loadGuideGif(view);

        // smaller operator image on this device
        if (Build.MODEL.equals("Pixel 2")) {
            ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) operatorImage.getLayoutParams();
            para.height = Utils.dp2px(getContext(), 170.0F);
            operatorImage.setLayoutParams(para);
        }

        bindLoginButtonReport(loginButton, chinaName);
    }

    /**
     * Toggling fires the change listener, which persists and reports the new state.
     */
    private void onTermClick(View v) {
        termCheckBox.toggle();
    }

    /**
     * Persists the new state, reports it with a label chosen by isChecked and the operator name
     * looked up now, then refreshes the term UI with the name captured in initViews.
     */
    private void onTermCheckChanged(String chinaName, CompoundButton buttonView, boolean isChecked) {
        storage.setBoolean("passport_operator_checkbox", isChecked);
        LoadingHelper.getInstance().reportTermCheck(
                getActivity(),
                isChecked ? "勾选" : "取消",
                operatorManager.getChinaOperatorName(operatorType));
        updateTermState(chinaName, isChecked);
    }

    @Override
    public void onResume() {
        LoginAnalyticsReporter.updateLoginPageType(LoadingHelper.OUTER_OPERATOR_PAGE);
        super.onResume();

        // Example: operatorType "1" parses to 1, while "" or null throws, is caught and leaves
        // type at 0, so the page-show report is still sent.
        int type = 0;
        try {
            type = Integer.parseInt(operatorType);
            LogUtils3.log("OuterMobileOperatorFragment.onResume", "type is : ", String.valueOf(type));
        } catch (Exception e) {
            LogUtils3.log("OuterMobileOperatorFragment.onResume", "exception", "");
        }
        LoadingHelper.getInstance().reportPageShow(getActivity(), LoadingHelper.OUTER_OPERATOR_PAGE, type);
        LogUtils3.log("OuterMobileOperatorFragment.onResume", "operatorType is : ", String.valueOf(type));

        // Rebuilds the term text for the current operatorType only when needRefreshTerms is
        // set.
        if (needRefreshTerms && termAgreeView != null && termAgreeView.getText() != null) {
            termAgreeView.setText(Utils.replaceOperatorText(getContext(), termAgreeView.getText().toString(), operatorType));
        }

        FragmentActivity activity = getActivity();
        // Only a LoginActivity host supplies the page start time and loading flag for the
        // view-time report.
        if (activity instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) activity;
            LoginAnalyticsReporter.reportLoginPageViewTime(loginActivity.getLoginPageStartTime(), loginActivity.isNeedLoading());
        }

    }

    @Override
    public void onClick(View v) {
        // Any click handled here hides the guide gif first.
        guideGifView.setVisibility(View.GONE);

        if (v == loginButton) {
            LoginAnalyticsReporter.reportLoginBtn(
                    operatorManager.getChinaOperatorName(operatorType),
                    "点击");
            LoadingHelper.getInstance().reportLoginClick(getActivity(), termCheckBox.isChecked(), Utils.getOperatorLoginName(operatorType));
            // The click is reported with the current checkbox state before this branch, so
            // unconsented taps are counted too.
            if (!termCheckBox.isChecked()) {
                showPrivacyTip(termAgreeView, null, operatorType, operatorManager.getChinaOperatorName(operatorType), null);
            } else {
                triggerLogin();
            }
        } else if (v == changeNumberView) {
            Utils.navigate(getActivity(), OuterLoginNavigateType.OuterDynamicAccount.navigationId(), null);
            LoginAnalyticsReporter.reportSwitchLoginTypeBtn(
                    operatorManager.getChinaOperatorName(operatorType),
                    "换号");
        } else if (v == serviceView) {
            showOtherLoginDialog();
            LoginAnalyticsReporter.reportSwitchLoginTypeBtn(
                    operatorManager.getChinaOperatorName(operatorType),
                    "使用其他方式登录");
        }
    }

    /**
     * The SMS-code entry is always first. WeChat and QQ are each added only when OAuth is enabled,
     * the app is available and its A/B flag is on, so the list holds one to three items.
     */
    @Override
    public final List<KeyValue> getItems() {
        List<KeyValue> keyValues = new ArrayList<>();
        keyValues.add(new KeyValue(OuterLoginNavigateType.OuterDynamicAccount.navigationLabel(), ClickAction.create("手机验证码登录")));
        if (LoginHelper.isOAuthEnabled() && Utils.isWeChatAvailable() && ABTestUtils.getInstance().isEnabled("wechat_login")) {
            keyValues.add(new KeyValue(OAuthItem.WEIXIN.type, ClickAction.create("微信登录")));
        }
        if (LoginHelper.isOAuthEnabled() && Utils.isQQAvailable() && ABTestUtils.getInstance().isEnabled("qq_login")) {
            keyValues.add(new KeyValue(OAuthItem.QQ.type, ClickAction.create("QQ登录")));
        }
        return keyValues;
    }

    @Override
    public final View.OnClickListener getItemClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tags equal to the WeChat or QQ type go to OAuth; any other tag is cast to String
                // and resolved through OuterLoginNavigateType.
                if (view.getTag() != null && (view.getTag().equals(OAuthItem.WEIXIN.type)
                        || view.getTag().equals(OAuthItem.QQ.type))) {
                    OAuthItem oAuthItem = OAuthItem.from(view.getTag().toString());
                    if (oAuthItem == null) {
                        return;
                    }
                    LoginAnalyticsReporter.reportLoginBtn(oAuthItem.type, "点击");
                    // With unchecked terms, the tip receives the OAuth type as its last argument
                    // and the click is reported as unconsented.
                    if (!termCheckBox.isChecked()) {
                        showPrivacyTip(termAgreeView, null, operatorType, view.getTag() + "", oAuthItem.type);
                        LoadingHelper.getInstance().reportLoginClick(getActivity(), false, oAuthItem.name + "登录");
                    } else {
                        startOAuthLogin(oAuthItem.type, oAuthItem.name);
                    }
                } else {
                    Utils.navigate(getActivity(), OuterLoginNavigateType.from((String) view.getTag()).navigationId(), null);
                    LoginAnalyticsReporter.reportPasswordFreeSwitch(OAuthItem.VERIFICATION_PASSWORD.type);
                }
            }
        };
    }

    /**
     * A null intent means the OAuth login cannot be launched, so a toast naming the item is shown
     * instead.
     */
    private void startOAuthLogin(final String type, final String name) {
        Intent intent = LoginHelper.getOauthIntent(type);
        if (intent == null) {
            ToastUtils2.make(
                    getView(),
                    getResources().getString(R.string.passport_index_wechat_error, name)
            ).show();
        } else {
            // Copies the host's non-empty "mmpMultiTaskLogin" extra onto the OAuth intent.
            if (getActivity() != null && getActivity().getIntent() != null &&
                    !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("mmpMultiTaskLogin"))) {

                intent.putExtra("mmpMultiTaskLogin", getActivity().getIntent().getStringExtra("mmpMultiTaskLogin"));
            }
            startActivityForResult(intent, REQUEST_CODE_LOGIN);
        }
        // Reported with consent true on both branches, whether the toast was shown or the activity
        // was launched.
        LoadingHelper.getInstance().reportLoginClick(getActivity(), true, name + "登录");
    }

    private void triggerLogin() {
        presenter.requestOperatorLogin();
    }

    private void showOtherLoginDialog() {
        new OuterOtherLoginDialogFragment().show(getChildFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against destroy running before initVariables created the presenter.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public final void showMessage(final String phoneNumber) {
        // Empty input keeps the previous number, such as one restored from the bundle, so the view
        // is refilled rather than cleared.
        if (!TextUtils.isEmpty(phoneNumber)) {
            this.phoneNumber = phoneNumber;
        }
        if (this.phoneNumberView != null) {
            this.phoneNumberView.setText(OperatorUtil.formatMaskedPhone(this.phoneNumber));
        }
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
    public final void showFailDialog(String errorMsg, int errorCode) {
        // Failure handling is delegated with both this view and the presenter.
        OneKeyLoginHelper.handleLoginFailure(errorMsg, errorCode, this, this.presenter);
    }

    @Override
    public final void showToast(int messageId) {
        ToastUtils2.make(getActivity(), messageId).show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Keys match the ones read back in initVariables.
        savedInstanceState.putString("operatorType", operatorType);
        savedInstanceState.putString("phoneNumber", phoneNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Base handling and LoginHelper run between PrivacyAspect's before and after hooks.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        LoginHelper.handleActivityResult(this, OuterMobileIndexFragment.class.getSimpleName(), requestCode, resultCode, data);
        PrivacyAspect.afterActivityResult();
    }

    /**
     * On failure nothing happens and the gif view keeps whatever state it had.
     */
    private void loadGuideGif(View v) {
        PluginManager.getInstance().getImageLoader().loadGif(
                "http://cdn.example/scarlett/db4091b029f993acf834a8717e110332421410.gif",
                new ImageDownloadPlugin.GifCallback() {
                    @Override
                    public void onFailure() {
                    }


                    @Override
                    public void onSuccess(v resource) {
                        guideGifView.setImageDrawable(resource);
                        resource.a(1);
                        resource.start();

                        // Each successful load posts one hide message 4000 ms later; a click or
                        // onStop may hide the view sooner.
                        new OperatorHandler(OuterMobileOperatorFragment.this).sendEmptyMessageDelayed(OperatorHandler.HIDE_GIF_ANIM, OperatorHandler.DELAYED_MILLS);
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing in this class makes the view visible again, so once hidden by a click, onStop or
        // the timer it stays gone.
        guideGifView.setVisibility(View.GONE);
    }

    // hides the guide gif after a delay without holding the fragment
    static final class OperatorHandler extends Handler {
        private static final int HIDE_GIF_ANIM = 1;
        private static final long DELAYED_MILLS = 4000;

        /**
         * The weak reference lets the fragment be collected while the delayed message is still
         * pending.
         */
        public WeakReference<OuterMobileOperatorFragment> fragmentRef;

        public OperatorHandler(@NonNull OuterMobileOperatorFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HIDE_GIF_ANIM) {
                OuterMobileOperatorFragment fragment = fragmentRef.get();
                // The fragment may have been collected, or its view field left unset, by the time
                // the message runs.
                if (fragment == null || fragment.guideGifView == null) return;
                fragment.guideGifView.setVisibility(View.GONE);
            }
        }
    }
}
