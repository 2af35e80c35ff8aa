/*
 * Bottom dialog for one-key login through the phone's carrier. It shows the masked number and
 * avatar passed to showMessage, and the login button asks a MobileOperatorLoginPresenter for
 * operator login only once the agreement checkbox is ticked. onCreate reads the page, type and
 * fallback operator type from the arguments. onViewCreated resolves the operator type, which picks
 * the agreement text and the category key used by the analytics reports. An unticked login tap
 * shakes the agreement text, and a tip popup appears when the shake ends. Close, cancel and the
 * back key record exit codes 0, 1 and 2, then call dismissAndExit.
 */
package com.meituan.passport.onekeylogin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.IdentityVerificationFragment;
import com.meituan.passport.LoginActivity;
import com.meituan.passport.PassportConfig;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.dialogs.BottomDialogFragment;
import com.meituan.passport.dialogs.ConfirmDialog;
import com.meituan.passport.dialogs.ProgressDialogFragment;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.exception.skyeyemonitor.module.PopOperatorLoginMonitor;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.login.LoginCache;
import com.meituan.passport.login.fragment.presenter.RecommendOperatorContract;
import com.meituan.passport.onekeylogin.MobileOperatorLoginPresenter;
import com.meituan.passport.onekeylogin.OperatorLoginUtil;
import com.meituan.passport.plugins.ImageHandler;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.sso.SsoAccountHelper;
import com.meituan.passport.utils.Analytics;
import com.meituan.passport.utils.DeviceTypeUtils;
import com.meituan.passport.utils.DisplayUtils;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.OperatorUtil;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.ToastUtils2;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.view.PassportButton;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.ah;

/**
 * The fragment is also the view for the presenter it creates, so presenter callbacks land on its
 * UI methods. Each of those methods checks attachment or input before touching views.
 */
public class OperatorLoginDialogFragment extends BottomDialogFragment implements RecommendOperatorContract.RecommendView {

    private static final String TAG = "OperatorLoginDialogFragment";

    // 卡片宽度
    public static final int POPUP_WIDTH_DP = 93;
    // 卡片高度
    public static final int POPUP_HEIGHT_DP = 28;
    // 调整卡片左右位置
    public static final int ARROW_OFFSET_DP = 21;

    public ImageView closeView;

    public TextView phoneNumberView;

    public PopupWindow tipPopupWindow;

    public OperatorLoginUtil operatorLoginHelper;

    public PassportButton loginButton;

    public ImageView portraitView;

    public View agreementTipsView;

    public CheckBox agreementCheckBox;

    public MobileOperatorLoginPresenter oneKeyLoginPresenter;

    public Activity activity;

    public TextView otherLoginView;

    /**
     * -1 means not computed yet. calcPopupOffset caches its first non-negative result here, so
     * later shakes reuse it; a negative result is not cached and is computed again on the next
     * call.
     */
    public int popupOffset = -1;

    /**
     * Set in onViewCreated; shown when there is no avatar URL for the number or the avatar fails
     * to load.
     */
    public int avatarPlaceholderRes;

    /**
     * Resolved in onViewCreated: the plugin hook's value wins, else operatorTypeBackup; it stays
     * null if neither exists, and then no agreement text is chosen.
     */
    public String operatorType;

    public TextView privacyAgreementView;

    public LinearLayout checkboxArea;

    /**
     * Stays 0 when operatorType is not "0", "1" or "2", so the layout's own agreement text is
     * kept.
     */
    public int privacyAgreementRes;

    /**
     * Read from the "operatorType" argument; used only when no operator hook is installed.
     */
    public String operatorTypeBackup;

    public LinearLayout agreementParent;

    /**
     * Read from the "cate_page" argument; besides analytics, it decides the cid type set in
     * parseArguments.
     */
    public String catePage;

    public String loginType;

    static {
        Paladin.record(572125465670435525L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Arguments are parsed first so recordPopupShow receives catePage and loginType; with no
        // arguments both are null.
        parseArguments(getArguments());
        LoadingHelper.getInstance().recordPopupShow(catePage, loginType);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The back key is routed through DialogKeyListener, so it records an exit and goes through
        // dismissAndExit rather than a plain cancel.
        getDialog().setOnKeyListener(new DialogKeyListener());

        return inflater.inflate(
                Paladin.trace(R.layout.passport_fragment_operator_login_dialog), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The tip popup is anchored to a view inside this dialog, so it is dismissed here to keep
        // it from outliving that view.
        if (tipPopupWindow != null) {
            tipPopupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handlers below call getCateKey on this helper, so it must be set before any of
        // them can run.
        operatorLoginHelper = OperatorLoginUtil.getInstance(ContextHolder.getContext());

        avatarPlaceholderRes = Paladin.trace(R.drawable.pic_avatar);
        closeView = view.findViewById(R.id.operator_login_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Close only acts inside LoginActivity; in any other host a tap does nothing. Exit
                // code 0 marks the close button.
                if (activity instanceof LoginActivity) {
                    LoadingHelper.getInstance().recordExit(activity, 0);
                    LoginAnalyticsReporter.reportDefaultCloseAndBack(Utils.toCateParam(operatorType), catePage);
                    dismissAndExit();
                }
            }
        });

        portraitView = view.findViewById(R.id.operator_login_dialog_portrait);

        agreementTipsView = view.findViewById(R.id.operator_login_dialog_agreement_tips);

        agreementParent = (LinearLayout) view.findViewById(R.id.operator_login_dialog_checkbox_agreement_parent);

        privacyAgreementView = (TextView) view.findViewById(R.id.operator_login_dialog_privacy_agreement);

        loginButton = view.findViewById(R.id.operator_login_dialog_operator_login);
        loginButton.setClickAction(new ClickAction() {
            @Override
            public void onClick(View v) {
                LoginAnalyticsReporter.reportLoginBtn(operatorLoginHelper.getCateKey(operatorType), "\u70b9\u51fb");
                // Login proceeds only when the checkbox exists and is ticked. Otherwise the
                // agreement text shakes, the tip popup follows when the shake ends, and the click
                // is recorded as not passed.
                if (agreementCheckBox == null || !agreementCheckBox.isChecked()) {
                    shakeCheckbox(agreementTipsView, privacyAgreementView);
                    LoadingHelper.getInstance().recordLoginClick(activity, false, Utils.toCateParam(operatorType));
                } else {
                    releaseOneKeyHelper();
                    LoadingHelper.getInstance().recordLoginClick(activity, true, Utils.toCateParam(operatorType));
                }
            }
        });

        otherLoginView = view.findViewById(R.id.operator_login_dialog_other_login);
        otherLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                gotoOtherLogin();
                LoginAnalyticsReporter.reportSwitchLoginTypeBtn(operatorLoginHelper.getCateKey(operatorType),
                        "\u5176\u4ed6\u65b9\u5f0f\u767b\u5f55");
            }
        });
        // Run once per created view, because it adds to the freshly inflated bottom margin.
        adjustOtherLoginMargin();

        phoneNumberView = view.findViewById(R.id.operator_login_dialog_phone_number_content);

        agreementCheckBox = view.findViewById(R.id.operator_login_dialog_checkbox);
        CheckBoxClickListener checkBoxClickListener = new CheckBoxClickListener();
        agreementCheckBox.setOnClickListener(checkBoxClickListener);
        checkboxArea = (LinearLayout) view.findViewById(R.id.operator_login_dialog_checkbox_area);
        // When the area is enabled, taps on the area toggle the box; otherwise taps on the parent
        // row do. The checkbox keeps its own listener in both cases.
        if (PassportConfig.isCheckboxAreaEnabled()) {
            checkboxArea.setOnClickListener(checkBoxClickListener);
        } else {
            agreementParent.setOnClickListener(checkBoxClickListener);
        }

        // An installed hook takes precedence even if it returns null or empty; the argument backup
        // is consulted only when there is no hook.
        if (PluginManager.getInstance().operatorHook != null) {
            operatorType = PluginManager.getInstance().operatorHook.getOperatorType();
        } else if (!TextUtils.isEmpty(operatorTypeBackup)) {
            operatorType = operatorTypeBackup;
        }

        // Each of "0", "1" and "2" reports its module shown and picks the matching carrier's
        // agreement string. Any other value, including null, does neither.
        if (TextUtils.equals(operatorType, "0")) {
            LoginAnalyticsReporter.reportModuleShow("china_tele");
            privacyAgreementRes = R.string.passport_login_privacy_agreement_agreed_telecom;
        } else if (TextUtils.equals(operatorType, "1")) {
            LoginAnalyticsReporter.reportModuleShow("china_mobile");
            privacyAgreementRes = R.string.passport_login_privacy_agreement_agreed_chinamobile;
        } else if (TextUtils.equals(operatorType, "2")) {
            LoginAnalyticsReporter.reportModuleShow("china_unicom");
            privacyAgreementRes = R.string.passport_login_privacy_agreement_agreed_china_unicom;
        }

        if (privacyAgreementRes != 0) {
            privacyAgreementView.setText(privacyAgreementRes);
        }

        // Link taps reach showPrivacyDialog through the linkClickListener set in
        // bindPrivacyAgreement.
        PrivacyLinkMovementMethod privacyLinkMovementMethod = new PrivacyLinkMovementMethod();
        privacyAgreementView.setMovementMethod(privacyLinkMovementMethod);
        SpannableHelper.setupLinks(privacyAgreementView);

        // The key is computed once here and captured by the agreement listeners, so they keep this
        // value even if operatorType changes later.
        String cateKey = operatorLoginHelper.getCateKey(operatorType);
        bindPrivacyAgreement(privacyLinkMovementMethod, cateKey);

        bindAgreementCheckBox(agreementCheckBox, cateKey);

        // showMessage writes to phoneNumberView without a null check, so the presenter is started
        // only after that view has been found.
        oneKeyLoginPresenter = new MobileOperatorLoginPresenter(this, this);
        oneKeyLoginPresenter.start();

        LogUtils3.log(TAG + ".onViewCreated", "", "");

        PopOperatorLoginMonitor.reportPopSuccess(catePage, loginType);

        // Both exposures are judged at this moment: the phone exposure counts only if the number
        // view already holds text.
        reportExposure(loginButton, cateKey);
        reportPhoneExposure(phoneNumberView);
    }

    private void parseArguments(Bundle arguments) {
        // With no arguments, all three fields stay null and the method returns at the empty
        // catePage check.
        if (arguments != null) {
            catePage = arguments.getString("cate_page");
            loginType = arguments.getString("type");
            operatorTypeBackup = arguments.getString("operatorType");
        }
        LogUtils3.log(TAG + ".parseArguments", "cid = " + catePage,
                ",type = " + loginType + ",operatorTypeBackup = " + operatorTypeBackup);
        // An empty page leaves whatever cid type OperatorUtil already holds.
        if (TextUtils.isEmpty(catePage)) {
            return;
        }
        // these three pages use cid type "0", every other page "1"
        if (!TextUtils.equals("c_group_htprgnei", catePage) && !TextUtils.equals("c_group_h8tgwbjm", catePage)
                && !TextUtils.equals("c_ozo3qpt", catePage)) {
            OperatorUtil.setCidType("1");
        } else {
            OperatorUtil.setCidType("0");
        }
        LogUtils3.log(TAG + ".parseArguments", "cidType = " + OperatorUtil.getCidType(), "");
    }

    private void bindPrivacyAgreement(PrivacyLinkMovementMethod privacyLinkMovementMethod, String cateKey) {
        if (privacyLinkMovementMethod != null) {
            // The lambda captures cateKey, so link taps report under the key resolved in
            // onViewCreated.
            privacyLinkMovementMethod.linkClickListener = () -> showPrivacyDialog(cateKey);
        }
    }

    /**
     * Only reports the agreement-link click for the given key; nothing is displayed here.
     */
    private static void showPrivacyDialog(String cateKey) {
        LoginAnalyticsReporter.reportPrivacyCheckboxLinkBtn(cateKey, "\u5f39\u7a97",
                                "\u70b9\u51fb\u534f\u8bae", false);
    }

    private void bindAgreementCheckBox(CheckBox agreementCheckBox, String cateKey) {
        if (agreementCheckBox != null) {
            // setChecked from CheckBoxClickListener also fires this listener when the state
            // changes, so a tap on the row or area is reported here as well.
            agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChecked(cateKey, buttonView, isChecked));
        }
    }

    private void reportExposure(View view, String cateKey) {
        // Counted only if the view is visible when onViewCreated reaches this point.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            LoginAnalyticsReporter.reportLoginBtn(cateKey, "\u66dd\u5149");
        }
    }

    private void reportPhoneExposure(TextView phoneNumberView) {
        if (phoneNumberView != null && phoneNumberView.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(phoneNumberView.getText())) {
            String cateKey = operatorLoginHelper.getCateKey(operatorType);
            LoginAnalyticsReporter.reportUserKeyMsgShow(cateKey, LoadingHelper.getInstance().getDisplayName(cateKey), "\u624b\u673a\u53f7");
        }
    }

    /**
     * Only the new checked state and the key are passed on to reportAgreementClick.
     */
    private void onAgreementChecked(String cateKey, CompoundButton buttonView, boolean isChecked) {
        reportAgreementClick(cateKey, isChecked);
    }

    private void adjustOtherLoginMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) otherLoginView.getLayoutParams();
        int navBarHeight = DisplayUtils.getNavBarHeight(activity);
        // A negative nav-bar height is clamped to 0 so the margin never shrinks. For example, a 16
        // px margin with a 48 px bar becomes 64 px.
        if (navBarHeight < 0) {
            navBarHeight = 0;
        }
        layoutParams.bottomMargin += navBarHeight;
        otherLoginView.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void showToast(int messageResId) {
        // Skipped while detached, since there is no activity to show the toast in.
        if (getActivity() != null) {
            ToastUtils2.makeText(getActivity(), messageResId).show();
        }
    }

    @Override
    public final void showProgress() {
        // The child fragment manager is used only while the fragment is added and has an activity.
        if (isAdded() && getActivity() != null) {
            ProgressDialogFragment.show(getChildFragmentManager(), R.string.passport_login_loading);
        }
    }

    @Override
    public final void hideProgress() {
        if (isAdded() && getActivity() != null) {
            ProgressDialogFragment.dismiss(getChildFragmentManager());
        }
    }

    @Override
    public final void showMessage(String message) {
        // Empty input or input shorter than 11 characters is ignored. A 7-character message leaves
        // the view unchanged, while an 11-character one is masked by formatMaskedPhone.
        if (!(TextUtils.isEmpty(message) || message.length() < 11)) {
            phoneNumberView.setText(OperatorUtil.formatMaskedPhone(message));

            // The avatar is looked up with the full unmasked message. With no URL the placeholder
            // is shown; otherwise AvatarLoadCallback sets either the bitmap or the placeholder.
            String avatarUrl = SsoAccountHelper.getAvatarUrl(getContext(), message);
            if (!TextUtils.isEmpty(avatarUrl)) {
                PluginManager.getInstance().getImageLoader().load(avatarUrl, new AvatarLoadCallback());
            } else if (portraitView != null) {
                portraitView.setImageResource(avatarPlaceholderRes);
            }
        }
    }

    @Override
    public final void showFailDialog(String message, int code) {
        // Messages containing "operator_login_identify" are ignored, as are calls made while
        // detached.
        if (TextUtils.isEmpty(message) || !message.contains("operator_login_identify")) {
            if (isAdded() && getActivity() != null) {
                String defaultMessage = getResources()
                        .getString(R.string.passport_operator_login_dialog_text);

                boolean identifyShowing = false;
                // When a visible "identify" fragment exists in LoginActivity, this dialog is not
                // hidden, and the cancel button below does not back out.
                if (activity instanceof LoginActivity) {
                    IdentityVerificationFragment identifyFragment = (IdentityVerificationFragment) ((LoginActivity) activity).getSupportFragmentManager().findFragmentByTag(
                            "identify");

                    if (identifyFragment != null && identifyFragment.isVisible()) {
                        identifyShowing = true;
                    }
                }

                // An empty message falls back to the default text, which the 101222 dialog then
                // shows.
                if (TextUtils.isEmpty(message)) {
                    message = defaultMessage;
                }
                // Code 101222 gets a retry dialog: confirm calls releaseOneKeyHelper again, and
                // cancel switches to other login methods.
                if (code == 101222) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder();

                    builder.message = message;
                    builder.confirmText = getResources().getString(R.string.passport_operator_login_dialog_retry);
                    builder.cancelText =
                            getResources().getString(R.string.passport_operator_login_dialog_other_login);
                    builder.confirmListener = new View.OnClickListener() {
                        public final void onClick(View view) {
                            releaseOneKeyHelper();
                        }
                    };
                    builder.cancelListener = new View.OnClickListener() {
                        public final void onClick(View view) {
                            gotoOtherLogin();
                        }
                    };

                    builder.build().show(getActivity().getSupportFragmentManager(), TAG + ".fail");

                    // hide() keeps the fragment and its presenter alive behind the confirm dialog,
                    // so a retry can still use them.
                    if (!identifyShowing && getDialog() != null) {
                        getDialog().hide();
                    }
                } else if (code == 101190
                        || code == 101157) {
                    return;
                } else {
                    String dialogMessage;
                    // Only these three codes show the given message. For any other code the
                    // default text is shown even when a message was passed.
                    if (code == 101144
                            || code == 101116
                            || code == 101223) {
                        dialogMessage = message;
                    } else {
                        dialogMessage = defaultMessage;
                    }

                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder();

                    builder.message = dialogMessage;
                    builder.confirmText = getResources().getString(R.string.passport_operator_login_dialog_other_login);
                    builder.cancelText = getResources().getString(R.string.passport_operator_login_dialog_cancel);

                    // A final copy lets the anonymous cancel listener read the identify state
                    // captured at failure time.
                    final boolean identify = identifyShowing;
                    builder.confirmListener = new View.OnClickListener() {
                        public final void onClick(View view) {
                            gotoOtherLogin();
                        }
                    };
                    builder.cancelListener = new View.OnClickListener() {
                        public final void onClick(View view) {
                            // Cancel backs out of LoginActivity only if the identify fragment was
                            // not showing when the failure arrived.
                            if (activity instanceof LoginActivity) {
                                if (!identify) {
                                    ((LoginActivity) activity).onBackPressed();
                                }
                            }
                        }
                    };

                    builder.build().show(getActivity().getSupportFragmentManager(), TAG + ".fail");

                    if (!identifyShowing && getDialog() != null) {
                        getDialog().hide();
                    }
                }
            }
        }
    }

    private void gotoOtherLogin() {
        if (activity instanceof LoginActivity) {
            // The login source is set first so it is already in place when onBackPressed and the
            // other-operator dialog run.
            LoginCache.getInstance().loginSource = "operator_login_dialog_to_other";

            ((LoginActivity) activity).onBackPressed();

            OperatorUtil.showOtherOperatorDialog(activity);

            Analytics.reportEvent(this, "b_group_01zfvewt_mc",
                    "c_edycunb");
            LogUtils3.log(TAG + ".gotoOtherLogin", "", "");
        }
    }

    private void releaseOneKeyHelper() {
        if (oneKeyLoginPresenter != null) {
            oneKeyLoginPresenter.requestOperatorLogin();
        }
    }

    int calcPopupOffset() {
        // A cached non-negative offset is returned without measuring or showing anything.
        if (popupOffset >= 0) {
            return popupOffset;
        }

        int totalWidth = getResources().getDisplayMetrics().widthPixels;
        // getWidth returns 0 before layout; this runs from the shake's end, after the views have
        // been laid out.
        int layoutWidth = agreementParent.getWidth();
        // The agreement row is treated as centred on screen, and the offset is shifted right by
        // half the checkbox width and left by the arrow offset. With width 1080, row 960, checkbox
        // 42 and 21 dp = 63 px: 60 + 21 - 63 = 18.
        int offset = (totalWidth - layoutWidth) / 2 + agreementCheckBox.getWidth() / 2 - Utils.dp2px(
                activity, ARROW_OFFSET_DP);
        // On the first computation the tip popup is also shown here, with the new offset, before
        // the value is cached.
        showTipPopup(agreementTipsView, offset);
        popupOffset = offset;
        return popupOffset;
    }

    @SuppressWarnings({"deprecation", "NewApi"})
    public final void showTipPopup(View anchor, int offset) {
        int layoutId = Paladin.trace(R.layout.passport_operator_login_dialog_popupwindow_bg);
        Context context = getContext();
        // When detached there is no context, so no popup is created.
        if (context == null) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // Below API 23 the inflated background is cleared and the tip drawable is set on the
        // window instead; from API 23 on, the layout's own background is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            contentView.setBackground(null);
        }

        tipPopupWindow = new PopupWindow(contentView, Utils.dp2px(context, POPUP_WIDTH_DP), Utils.dp2px(context, POPUP_HEIGHT_DP));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int bgId = Paladin.trace(R.drawable.passport_operator_login_dialog_tip_bg);
            Drawable drawable = getResources().getDrawable(bgId);
            tipPopupWindow.setBackgroundDrawable(drawable);
        }

        // showAsDropDown puts the popup's top at the anchor's bottom; shifting it up by its own
        // height (28 dp, 84 px at density 3) makes its bottom edge line up with the anchor's
        // bottom edge.
        tipPopupWindow.showAsDropDown(anchor, offset, -Utils.dp2px(context, POPUP_HEIGHT_DP));
        tipPopupWindow.setFocusable(false);
        tipPopupWindow.setOutsideTouchable(true);
        // The focus and outside-touch flags are set after the popup is shown, so update() is
        // needed to apply them to the visible window.
        tipPopupWindow.update();
    }

    private final class AvatarLoadCallback extends ImageHandler {
        @Override
        public final void applyImage(ah callback) {
            // Both arguments are 70 dp converted to pixels for the current context.
            callback.a(Utils.dp2px(getContext(), 70.0F), Utils.dp2px(getContext(), 70.0F));
        }

        @Override
        public final void onLoadFailed() {
            // The portrait view may be missing when the callback arrives, so it is checked on both
            // the failure and the success path.
            if (portraitView != null) {
                portraitView.setImageResource(avatarPlaceholderRes);
            }
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap) {
            if (portraitView != null) {
                portraitView.setImageBitmap(bitmap);
            }
        }
    }

    private void shakeCheckbox(View payAgreementTipsView, View privacyAgreementView) {
        // Without both views there is neither a shake nor a tip popup.
        if (payAgreementTipsView == null || privacyAgreementView == null) {
            return;
        }

        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.passport_translate_checkbox_shake);
        // The shake moves the privacy text, and its listener shows the popup under the tips view
        // when the shake ends.
        shakeAnimation.setAnimationListener(new ShakeAnimationListener(this, payAgreementTipsView));
        privacyAgreementView.startAnimation(shakeAnimation);
    }

    public final void reportAgreementClick(String cateKey, boolean isChecked) {
        // The checked state picks one of two labels, so ticking and unticking are reported as
        // separate actions.
        LoginAnalyticsReporter.reportPrivacyCheckboxLinkBtn(
                cateKey, "\u5f39\u7a97",
                isChecked ? "\u52fe\u9009\u534f\u8bae" : "\u53d6\u6d88\u52fe\u9009\u534f\u8bae",
                false
        );
    }

    private void dismissAndExit() {
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
        FragmentActivity activity = getActivity();
        // The activity is read again here rather than from the field. Only on device type 3 is
        // LoginActivity also backed out of; on other types only the dialog closes.
        if (activity instanceof LoginActivity && DeviceTypeUtils.getDeviceType() == 3) {
            ((LoginActivity)activity).onBackPressed();
        }
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();

        // With no activity, nothing is recorded and the dialog is not dismissed here, though
        // super.onCancelled has already run.
        if (activity == null) {
            return;
        }

        LoadingHelper.getInstance().recordExit(activity, 1);
        dismissAndExit();
    }

    private final class DialogKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only ACTION_UP acts, so one press records a single exit even though both its down
            // and up events arrive.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                LoadingHelper.getInstance().recordExit(activity, 2);
                dismissAndExit();
            }
            LogUtils3.log(TAG + ".OperatorLoginDialogOnKeyListener.onKey", "", "");
            // The back key is consumed so the dialog's own cancel does not also run; other keys
            // are left unconsumed.
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
    }

    /**
     * When the checkbox itself is tapped it has already toggled, so its state is only read. A tap
     * on the row or area toggles it here, and the change listener reports the new state.
     */
    private final class CheckBoxClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            if (agreementCheckBox == null) {
                return;
            }

            boolean isChecked = agreementCheckBox.isChecked();

            if (!(view instanceof CompoundButton)) {
                agreementCheckBox.setChecked(!isChecked);
            }
            // The label reflects the state after any toggle above, so the recorded status matches
            // what the user now sees.
            String checkboxStatus = activity.getResources().getString(R.string.passport_operator_login_dialog_checkbox_uncheck);
            if (agreementCheckBox.isChecked()) {
                checkboxStatus = activity.getResources().getString(
                        R.string.passport_operator_login_dialog_checkbox_check);
            }

            // Recorded on every tap; the checked-change listener separately sends its own
            // analytics for the same toggle.
            LoadingHelper.getInstance().recordCheckboxClick(activity, checkboxStatus, operatorLoginHelper.getCateKey(operatorType));
        }
    }
}
