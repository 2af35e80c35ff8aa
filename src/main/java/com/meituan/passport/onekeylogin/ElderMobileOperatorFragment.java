/*
 * Runs the one-key carrier login page with the elder layout and elder agreement strings. It reuses
 * the parent's setup, then replaces the parent's agreement texts, agreement listener, terms prompt
 * and third-party login button. checkboxChecked holds the agreement state across the page's life:
 * initVariables seeds it from the arguments and then from saved state, initViews applies it to the
 * checkbox, onPause reads it back, and onSaveInstanceState stores it. Tapping login while the box
 * is unticked reaches showTermsDialog through the parent's onClick. That dialog's confirm button
 * ticks the box and starts the login through the presenter.
 */
package com.meituan.passport.onekeylogin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.passport.PrivacyLinkMovementMethod;
import com.meituan.passport.ConfirmActionListener;
import com.meituan.passport.exception.babel.LoginAnalyticsReporter;
import com.meituan.passport.login.LoginRecord;
import com.meituan.passport.login.OAuthCenter;
import com.meituan.passport.utils.LoadingHelper;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.LoginHelper;
import com.meituan.passport.utils.SpannableHelper;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.bundle.BundleBuilder;
import com.meituan.passport.utils.bundle.BundleParams;
import com.meituan.passport.view.TextButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ElderMobileOperatorFragment extends MobileOperatorFragment {
    /**
     * Patch hook checked by PatchProxy.isSupport at the top of several methods. When a call is
     * accepted, accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elder agreement string chosen from operatorType in initViews. It stays 0 when operatorType
     * is none of "0", "1" or "2".
     */
    public int termAgreedRes;
    /** The agreement checkbox state: from the arguments, saved state, and the user's last choice. */
    public boolean checkboxChecked;

    static {
        Paladin.record(6719970923887580615L);
    }

    public ElderMobileOperatorFragment() {
    }

    @Override
    public final int getLayoutId() {
        // The parent's initViews still looks up its own view ids in this layout, so the layout
        // must contain all of them.
        return Paladin.trace(R.layout.passport_fragment_elder_operator);
    }

    @Override
    public final void initVariables(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e88198799167125b6654d60798d2305d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e88198799167125b6654d60798d2305d");
            return;
        }
        // The parent restores operatorType and creates presenter and operatorHelper, and initViews
        // below depends on all three.
        super.initVariables(savedInstanceState);
        if (getArguments() != null) {
            checkboxChecked = new BundleParams(getArguments()).isCheckboxChecked();
        }
        // This runs after the arguments are read, so a saved value wins when the page is
        // recreated. The containsKey check keeps the argument value when the saved bundle has no
        // entry.
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_key_checkbox_is_checked")) {
            checkboxChecked = savedInstanceState.getBoolean("extra_key_checkbox_is_checked");
        }
        LogUtils3.log("ElderMobileOperatorFragment.initVaribles",
                savedInstanceState != null ? "savedInstanceState isn't null" : "savedInstanceState is null",
                "operatorType is : " + operatorType);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // super.initViews finds the views, calls this class's initListeners and initThirdLogin
        // overrides through dynamic dispatch, sets the standard texts and starts the presenter.
        // The lines below then overwrite those texts.
        super.initViews(view, savedInstanceState);
        int type = 0;
        try {
            // The parsed value is used only for logging. An empty or non-numeric operatorType such
            // as "" throws NumberFormatException and logs as 0.
            type = Integer.parseInt(operatorType);
            LogUtils3.log("ElderMobileOperatorFragment.initViews", "type is : ", String.valueOf(type));
        } catch (Exception e) {
            type = 0;
            LogUtils3.log("ElderMobileOperatorFragment.initViews", "exception", "");
        }

        LogUtils3.log("ElderMobileOperatorFragment.initViews", "operatorType is : ", String.valueOf(type));

        // Copies the restored state into the checkbox that the parent looked up.
        setCheckBoxChecked(agreeCheckBox, checkboxChecked);
        // Maps "0", "1" and "2" to the telecom, mobile and unicom tips and to their elder
        // agreement strings, replacing what the parent set.
        if (TextUtils.equals(operatorType, "0")) {
            serviceTipView.setText(R.string.passport_china_telecom_login_tip);
            termAgreedRes = R.string.passport_elder_telecom_term_agreed;
        } else if (TextUtils.equals(operatorType, "1")) {
            serviceTipView.setText(R.string.passport_china_mobile_login_tip);
            termAgreedRes = R.string.passport_elder_mobile_term_agreed;
        } else if (TextUtils.equals(operatorType, "2")) {
            serviceTipView.setText(R.string.passport_unicom_login_tip);
            termAgreedRes = R.string.passport_elder_unicom_term_agreed;
        }
        termAgreeView.setText(termAgreedRes);
        initThirdLogin(view);
        // The link setup is repeated because setText above replaced the agreement text that the
        // parent had already linked.
        PrivacyLinkMovementMethod movementMethod = new PrivacyLinkMovementMethod();
        termAgreeView.setMovementMethod(movementMethod);
        SpannableHelper.setupLinks(termAgreeView);
        String operatorName = operatorHelper.getOperatorName(operatorType);
        bindTermLinks(movementMethod, operatorName);
        bindCheckBox(agreeCheckBox, operatorName);
    }

    @Override
    public final void initListeners() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "545922a2aba84713440993d48cc26166",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "545922a2aba84713440993d48cc26166");
            return;
        }
        // Replaces the parent's listener. onAgreed here only ticks the box and starts no login,
        // and onCheckClick only reports the tap without toggling the box.
        checkListener = new ConfirmActionListener() {
            @Override
            public void onAgreed(@NonNull String token) {
                ElderMobileOperatorFragment.this.setCheckBoxChecked(agreeCheckBox, true);
            }

            @Override
            public void onCheckClick(View view) {
                // Reports one of two labels depending on whether the box is ticked now. A missing
                // checkbox reports as unticked.
                LoadingHelper.getInstance().reportCheckClick(getActivity(),
                        agreeCheckBox != null && agreeCheckBox.isChecked() ? "勾选" : "取消",
                        operatorHelper.getOperatorName(operatorType));
            }
        };
    }

    @Override
    public final void initThirdLogin(View view) {
        final TextButton button = (TextButton) view.findViewById(R.id.passport_index_other_login_service);
        button.setClickAction(v -> onOtherLoginClick(button, v));
        if (!OAuthCenter.INSTANCE.isNeedShowThirdLogin(LoginRecord.LoginType.CHINA_MOBILE)) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            button.setVisibility(View.INVISIBLE);
        }
    }

    private void onOtherLoginClick(TextButton button, View view) {
        Object[] args = {button, view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0070f70485921eda7242aba31da3ea66",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0070f70485921eda7242aba31da3ea66");
            return;
        }
        // Passes the checkbox state to the next login page so the agreement choice carries over.
        switchLoginType(button, performLogin(), LoginRecord.LoginType.CHINA_MOBILE, "password_free");
        LoginAnalyticsReporter.reportSwitchLoginTypeBtn(Utils.getOperatorDesc(operatorType), "使用其他方式登录");
    }

    private Bundle performLogin() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "094dc581fb792480ddc9b0dcd73f3b84",
                4611686018427387904L)) {
            return (Bundle) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "094dc581fb792480ddc9b0dcd73f3b84");
        }
        // Builds only the bundle for the switch and sends no login request.
        BundleBuilder arguments = new BundleBuilder();
        arguments.checkboxChecked = agreeCheckBox.isChecked();
        Bundle bundle = arguments.build();
        return bundle;
    }

    @Override
    public final void showTermsDialog() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d2dec479bc244a4febbe25b7a96e53c1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d2dec479bc244a4febbe25b7a96e53c1");
            return;
        }
        // Computed once and captured by the listener, so both reports carry the same value. The
        // first report marks the click as made before agreeing.
        final String maskedPhone = Utils.getOperatorDesc(operatorType);
        LoadingHelper.getInstance().reportLoginClick(getActivity(), false, maskedPhone);
        showAgreementDialog(operatorType, operatorHelper.getOperatorName(operatorType),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box is ticked before the presenter is invoked, so the checkbox
                        // matches the agreement just given.
                        ElderMobileOperatorFragment.this.setCheckBoxChecked(agreeCheckBox, true);
                        LoadingHelper.getInstance().reportLoginClick(getActivity(), true, maskedPhone);
                        OneKeyLoginHelper.invokeCallback(presenter);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh the agreement text for the current operator
        if (needRefreshTerms && termAgreeView != null && termAgreeView.getText() != null) {
            termAgreeView.setText(Utils.replaceOperatorText(getContext(), termAgreeView.getText().toString(), operatorType));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onSaveInstanceState writes this field rather than reading the checkbox, so this read
        // keeps the saved value current.
        checkboxChecked = agreeCheckBox.isChecked();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initVariables reads back.
        outState.putBoolean("extra_key_checkbox_is_checked", checkboxChecked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        // Request code 1 is handled with the DYNAMIC login type code here, where the parent uses
        // CHINA_MOBILE. Every other code goes to the parent.
        if (requestCode == 1) {
            LoginHelper.handleActivityResult(this, LoginRecord.LoginType.DYNAMIC.uniqueCode(),
                    requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
        PrivacyAspect.afterActivityResult();
    }
}
