/*
 * Shows an account-and-password login form whose optional parts are chosen by the flags that
 * instance stores as arguments: a country-code dropdown to the left of the account field and a
 * remember-password row. onViewCreated binds the views, adds a show/hide toggle to the password
 * field and a saved-account dropdown to the account field, and subscribes throttled click streams.
 * A login click reads both fields, validates them, and hands the account, password, remember flag
 * and selected interCode to the OnAccountLoginListener. Picking a saved account fills in its
 * stored password when one was remembered, and the forgot link opens a bottom dialog that forwards
 * to the plugin login hook.
 */
package com.meituan.epassport.libcore.modules.loginv2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.libcore.ui.ViewUtils;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.modules.login.model.AccountSavingInfo;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.epassport.widgets.BottomDialog;
import com.meituan.epassport.widgets.dropdown.BaseDropModel;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EPassportAccountLoginFragmentV2 extends BaseFragment {
    /**
     * Each method below first asks PatchProxy.isSupport with this field; when it answers true, the
     * call goes through PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("96097065cedafcab2654d636cfb3d80d");
    }

    private EPassportFormEditText nameForm;
    private EPassportFormEditText passwordForm;
    private CheckBox pwCheckBox;
    private LinearLayout checkBoxLayout;
    private Button loginBtn;
    private TextView forgetPw;
    private EPassportDropDown interCodedropDown;

    /**
     * Must be set before the user can press login with both fields filled, because doLogin calls
     * it directly.
     */
    private OnAccountLoginListener loginListener;
    /**
     * Stays 0 unless showAccountLeftView runs, which sets it to
     * EPassportConstants.DEFAULT_INTER_CODE and later to the value of the picked dropdown item;
     * doLogin sends it with every login.
     */
    private int interCode;
    /**
     * Read from the arguments in onCreate; both stay false when no arguments were set.
     */
    private boolean isShowInterCode, isShowRememberLayout;

    /**
     * Argument keys written by instance and read back in onCreate, so the two must stay the same.
     */
    private static final String REMEMBER_PW = "remember_pw";
    private static final String SHOW_INTERCODE = "show_intercode";

    public void setLoginListener(OnAccountLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * The parameter order is showInterCode then rememberPw, the reverse of the order the keys are
     * written; the flags travel as fragment arguments rather than fields, so they are read again
     * if the system recreates the fragment.
     */
    public static EPassportAccountLoginFragmentV2 instance(boolean showInterCode, boolean rememberPw) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showInterCode ? (byte) 1 : (byte) 0), new Byte(rememberPw ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "522efd0bda92a7b9e4ed2ced9cbf51d6", 4611686018427387904L)) {
            return (EPassportAccountLoginFragmentV2) PatchProxy.accessDispatch(new Object[]{new Byte(showInterCode ? (byte) 1 : (byte) 0), new Byte(rememberPw ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "522efd0bda92a7b9e4ed2ced9cbf51d6");
        }
        EPassportAccountLoginFragmentV2 fragment = new EPassportAccountLoginFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putBoolean(REMEMBER_PW, rememberPw);
        bundle.putBoolean(SHOW_INTERCODE, showInterCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9d875471b14c61a5937b5519b0820422", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "9d875471b14c61a5937b5519b0820422");
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments both flags keep their false defaults, so neither the country-code
        // dropdown nor the remember row is shown.
        if (arguments == null) {
            return;
        }
        isShowRememberLayout = arguments.getBoolean(REMEMBER_PW);
        isShowInterCode = arguments.getBoolean(SHOW_INTERCODE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "06782e03a0002f51c03a7673554ffed2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "06782e03a0002f51c03a7673554ffed2");
        }
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_account_login_v2), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3e48dc8dc016d8cd9455b96e0ebcea6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "3e48dc8dc016d8cd9455b96e0ebcea6a");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        nameForm = view.findViewById(R.id.pfet_input_account);
        passwordForm = view.findViewById(R.id.pfet_input_password);
        pwCheckBox = view.findViewById(R.id.remember_pw);
        checkBoxLayout = view.findViewById(R.id.remember_pw_layout);
        loginBtn = view.findViewById(R.id.account_login_btn);
        forgetPw = view.findViewById(R.id.forget_act_and_pwd);
        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        passwordForm.addRightView(generatePWDDisplaySwitchView());
        // The password starts masked, which matches the unchecked state the toggle from
        // generatePWDDisplaySwitchView is given.
        passwordForm.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Adds the saved-account dropdown only when the stored history list has entries.
        accountRightView();
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a double tap 300 ms apart starts only one login attempt.
        RxView.clicks(loginBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "dcc1596a81dc301a0c3ce5d327ee23c8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "dcc1596a81dc301a0c3ce5d327ee23c8");
                        return;
                    }
                    doLogin();
                });
        RxView.clicks(forgetPw).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "324de51b477029b676db3afc322bf35e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "324de51b477029b676db3afc322bf35e");
                        return;
                    }
                    toForgotAccountOrPassword();
                });
        // Runs after nameForm is bound above, since showAccountLeftView returns without doing
        // anything while nameForm is null.
        if (isShowInterCode) showAccountLeftView();
        // GONE hides the remember row without keeping its space, but pwCheckBox is still read by
        // doLogin.
        if (isShowRememberLayout)
            checkBoxLayout.setVisibility(View.VISIBLE);
        else
            checkBoxLayout.setVisibility(View.GONE);
    }

    private void accountRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2631e571c7292c2843ecb793c9b2523", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2631e571c7292c2843ecb793c9b2523");
            return;
        }
        // Saved account names; a null or empty list leaves the account field without a right-hand
        // dropdown.
        List<String> historyList = BizPersistUtil.getHistoryList(getContext());
        if (historyList == null || historyList.size() == 0) return;
        List list = ViewUtils.createDropViewData(historyList);
        // No label is passed here, unlike the country-code dropdown, which passes a default label
        // string.
        View rightDropDownView = ViewUtils.interCodeDropDown(getActivity(), list, null, new ViewUtils.OnDropDownItemClickListener() {
            @Override
            public void OnItemClick(Object t) {
                if (PatchProxy.isSupport(new Object[]{t}, EPassportAccountLoginFragmentV2.this, changeQuickRedirect, false, "ead155413725188f8114bc807d43fb21", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, EPassportAccountLoginFragmentV2.this, changeQuickRedirect, false, "ead155413725188f8114bc807d43fb21");
                    return;
                }
                // Only BaseDropModel items are handled: the shown name goes into the account field
                // and displayPassword then fills or clears the password for that name.
                if (t instanceof BaseDropModel) {
                    BaseDropModel tx = (BaseDropModel) t;
                    String name = tx.getShowName();
                    nameForm.setText(name);
                    displayPassword(name);
                }
            }
        });
        nameForm.addRightView(rightDropDownView);
    }

    private void showAccountLeftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8246b3db7d6e46ec7b1d7f4cd93a0224", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8246b3db7d6e46ec7b1d7f4cd93a0224");
            return;
        }
        if (nameForm == null) return;
        // Reset to the default code each time this runs, before the user has picked anything from
        // the dropdown.
        interCode = EPassportConstants.DEFAULT_INTER_CODE;
        interCodedropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), new ViewUtils.OnDropDownItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void OnItemClick(Object t) {
                if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "e641a5f8227c41d0e2b46dd4a5bb8937", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "e641a5f8227c41d0e2b46dd4a5bb8937");
                    return;
                }
                // The picked item's nick name becomes the dropdown label and its value becomes the
                // interCode sent on login; items of other types are ignored.
                if (t instanceof MobileDropModel) {
                    MobileDropModel model = (MobileDropModel) t;
                    interCodedropDown.setText(model.getNickName());
                    interCode = model.getValue();
                }
            }
        });
        // The dropdown is attached to the left of the account field only when ViewUtils returned
        // one.
        if (interCodedropDown != null) {
            nameForm.addLeftView(interCodedropDown);
        }
    }

    private View generatePWDDisplaySwitchView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9f5e095fe5fbeca7977c50b94bc7faf", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9f5e095fe5fbeca7977c50b94bc7faf");
        }
        CheckBox checkBox = new CheckBox(getContext());
        // 24 dp converted to pixels for the current screen density; the toggle is a square of that
        // size.
        int radiusWH = DensityUtil.dip2px(getContext(), 24);
        checkBox.setLayoutParams(new ViewGroup.LayoutParams(radiusWH, radiusWH));
        // A transparent button drawable hides the stock check mark, so only the background
        // drawable shows the checked state.
        checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        checkBox.setBackgroundResource(Paladin.trace(R.drawable.epassport_login_password_img_bg));
        checkBox.setOnCheckedChangeListener((compoundButton, check) -> {
            if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f0b1fd6e1ec70d9adf4124f2b719ef5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3f0b1fd6e1ec70d9adf4124f2b719ef5");
                return;
            }
            // Checked shows the password as plain text and unchecked masks it again; nothing
            // happens when the password form or its EditText is missing.
            if (passwordForm != null) {
                EditText editText = passwordForm.getEditText();
                if (editText == null) {
                    return;
                }
                if (check) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode switches.
                editText.setSelection(editText.length());
            }
        });
        // Starts unchecked so the toggle agrees with the masked password set in onViewCreated.
        checkBox.setChecked(false);
        return checkBox;
    }

    private void doLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "548a9a8fa5a9a1a825e73d27fac243c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "548a9a8fa5a9a1a825e73d27fac243c3");
            return;
        }
        String name = nameForm.getText();
        String pw = passwordForm.getText();
        // The remember flag comes from the check box even when its row is hidden, so it is
        // whatever state the box holds, for example the state set by displayPassword.
        boolean remember = pwCheckBox.isChecked();
        // The listener is called only when both fields are non-empty; otherwise
        // checkAccountLoginParams has already shown a toast.
        if (checkAccountLoginParams(name, pw)) {
            loginListener.onLoginClick(name, pw, remember, interCode);
        }
    }

    private void displayPassword(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "f83a0ecc096c439ac91436f958b66ff9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "f83a0ecc096c439ac91436f958b66ff9");
            return;
        }
        // Looks up what was stored for this account name.
        AccountSavingInfo accountSavingInfo = BizPersistUtil.getPasswordOfUser(getContext(), name);
        String pw = "";
        // A stored password is used only when rememberPwd is non-zero; a missing record, a zero
        // flag or an empty stored password all leave pw as "".
        if (accountSavingInfo != null && accountSavingInfo.getRememberPwd() != 0) {
            pw = TextUtils.isEmpty(accountSavingInfo.getPassword()) ? "" : accountSavingInfo.getPassword();
        }
        // The password field is always overwritten, so picking an account with nothing remembered
        // clears any password typed before. For example, rememberPwd 1 with a stored password
        // fills the field and checks the box, while rememberPwd 0 empties the field and unchecks
        // it.
        passwordForm.setText(pw);
        pwCheckBox.setChecked(!TextUtils.isEmpty(pw));
    }

    private boolean checkAccountLoginParams(String account, String password) {
        if (PatchProxy.isSupport(new Object[]{account, password}, this, changeQuickRedirect, false, "cd84f2accdf30d48507989f315fb213d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{account, password}, this, changeQuickRedirect, false, "cd84f2accdf30d48507989f315fb213d");
        }
        // The account is checked first, so when both fields are empty only the account hint toast
        // appears.
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.epassport_login_username_hint);
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            showToast(R.string.epassport_login_password_hint);
            return false;
        }
        return true;
    }

    private void toForgotAccountOrPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcc5d569423d8999ebbdabf9c3233fdc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcc5d569423d8999ebbdabf9c3233fdc");
            return;
        }
        // The bottom dialog's two actions are passed on to the plugin login hook with the current
        // activity, and the hook's boolean answer is returned to the dialog.
        BottomDialog dialog = new BottomDialog(getContext(), R.style.BottomDialogs);
        dialog.setOnActionClickListener(new BottomDialog.OnActionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onForgotPassword() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa9e38e1522d77f46bc6a9411a7a9521", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa9e38e1522d77f46bc6a9411a7a9521");
                }
                return EpassportPlugins.getInstance().getEPassportLoginHookV2().onPasswordForgetClick(getActivity());
            }

            @Override
            public boolean onForgotAccountAndPassword() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ec00d7fd2bce9c078a647770ee89ed7", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ec00d7fd2bce9c078a647770ee89ed7");
                }
                return EpassportPlugins.getInstance().getEPassportLoginHookV2().onAccountAndPasswordForgetClick(getActivity());
            }
        });
        dialog.showExternal();
    }

    public void setLoginBtnText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "3c75da1c0669ed0eaac17d98a38455c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "3c75da1c0669ed0eaac17d98a38455c1");
            return;
        }
        // Calls made before onViewCreated has bound loginBtn are ignored, so text set that early
        // is not kept.
        if (loginBtn == null) return;
        loginBtn.setText(text);
    }
}
