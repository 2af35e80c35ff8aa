/*
 * Builds the account-and-password login form and reports a login request to the listener set
 * through setLoginListener. instance packs three options into the fragment arguments, onCreate
 * reads them back, and onViewCreated calls initView once those fields are set. initView adds a
 * show/hide toggle to the password field and, depending on saved history and the flags, a history
 * drop-down, an international-code selector and a remember-password row. The login button's state
 * follows the privacy view and both edit texts. Throttled clicks run doLogin, which validates the
 * fields and passes the name, password, remember flag and interCode to the listener.
 */
package com.meituan.epassport.base.login;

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
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;
import com.meituan.epassport.base.plugins.EPassportSdkPlugins;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.PrivacyView;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.widgets.BottomDialog;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.BaseDropModel;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 账号登录fragment
 */
public class EPassportAccountLoginFragment extends BaseFragment {

    /**
     * Argument key for whether the international-code selector is shown; onCreate copies it into
     * isShowInterCode.
     */
    public static final String SHOW_INTERCODE = "show_intercode";

    /**
     * Argument key for whether the remember-password row is shown; onCreate copies it into
     * isShowRememberLayout.
     */
    public static final String REMEMBER_PW = "remember_pw";

    /**
     * Passed to every PatchProxy.isSupport check in this class; a guarded method runs its own body
     * only when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EPassportFormEditText nameForm;
    public EPassportFormEditText passwordForm;
    public Button loginBtn;
    public TextView forgetPw;
    public CheckBox pwCheckBox;
    public PrivacyView privacyView;

    public LinearLayout checkBoxLayout;

    /**
     * Set only from the arguments in onCreate; it stays false when the fragment has no arguments.
     */
    public boolean isShowRememberLayout;
    public boolean isShowInterCode;//是否显示国际码
    /**
     * Sent to the listener on every login. It is set from EPassportSdkManager.getInterCode() only
     * when the selector is shown, so it stays 0 otherwise, and each pick in the selector
     * overwrites it.
     */
    public int interCode;//国际码
    public EPassportDropDown interCodedropDown;

    /**
     * doLogin calls this without a null check, so it must be set before the first login click.
     */
    public OnAccountLoginListener loginListener;
    /**
     * Selects the login hook that handles the two forgot-password actions in the bottom dialog.
     */
    public String hookKey;

    static {
        Paladin.record(2776691848452865641L);
    }

    public void setLoginListener(OnAccountLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Stores both flags and the hook key in the arguments so that onCreate can read them. For
     * example, instance(true, false, "x") leads to the selector being shown and the remember row
     * being hidden.
     */
    public static EPassportAccountLoginFragment instance(boolean isShowInterCode, boolean isShowRememberLayout, String hook) {
        Object[] args = {new Byte(isShowInterCode ? (byte) 1 : (byte) 0), new Byte(isShowRememberLayout ? (byte) 1 : (byte) 0), hook};
        // When a redirect is installed, its returned fragment is used in place of the one built
        // below.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3ddd49bca3470840407943b88830fc35", 4611686018427387904L)) {
            return (EPassportAccountLoginFragment) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3ddd49bca3470840407943b88830fc35");
        }
        EPassportAccountLoginFragment accountLoginFragment = new EPassportAccountLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(REMEMBER_PW, isShowRememberLayout);
        bundle.putBoolean(SHOW_INTERCODE, isShowInterCode);
        bundle.putString("epassport_hook", hook);
        accountLoginFragment.setArguments(bundle);
        return accountLoginFragment;
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments both flags stay false and hookKey stays null, so neither the selector
        // nor the remember row appears.
        if (bundle == null) {
            return;
        }
        isShowRememberLayout = bundle.getBoolean(REMEMBER_PW);
        isShowInterCode = bundle.getBoolean(SHOW_INTERCODE);
        hookKey = bundle.getString("epassport_hook");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_account_login), container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View wiring runs here, after onCreate has read the flags it depends on.
        initView(view);
    }

    public void initView(View view) {
        nameForm = (EPassportFormEditText) view.findViewById(R.id.pfet_input_account);
        passwordForm = (EPassportFormEditText) view.findViewById(R.id.pfet_input_password);
        pwCheckBox = (CheckBox) view.findViewById(R.id.remember_pw);
        checkBoxLayout = (LinearLayout) view.findViewById(R.id.remember_pw_layout);
        loginBtn = (Button) view.findViewById(R.id.account_login_btn);
        forgetPw = (TextView) view.findViewById(R.id.forget_act_and_pwd);
        loginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        privacyView = (PrivacyView) view.findViewById(R.id.privacy_view);

        // The toggle is a new unchecked box, so it agrees with the masking applied on the next
        // line and the password starts hidden.
        passwordForm.addRightView(generatePWDDisplaySwitchView());

        passwordForm.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Adds the history drop-down only when saved accounts exist.
        accountRightView();
        // throttleFirst drops any tap within one second of an accepted one, so taps at 0 ms and
        // 400 ms send a single login.
        RxView.clicks(loginBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object[] args = {o};
                if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "eed0365e54581ab5146cf726d24a645d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "eed0365e54581ab5146cf726d24a645d");
                    return;
                }
                doLogin();
            }
        });

        RxView.clicks(forgetPw).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(final Object o) {
                Object[] args = {o};
                if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "4e784ad5ba2ad317acc7c5c8ef64eccb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "4e784ad5ba2ad317acc7c5c8ef64eccb");
                    return;
                }
                toForgotAccountOrPassword();
            }
        });

        // When the flag is off, no selector is added and interCode stays 0 for every login.
        if (isShowInterCode) {
            showAccountLeftView();
        }

        if (isShowRememberLayout) {
            checkBoxLayout.setVisibility(View.VISIBLE);
            pwCheckBox.setBackgroundResource(BizThemeManager.THEME.getCheckBoxDrawableResId());

            // A tap anywhere in the row toggles the box through performClick, so the label text
            // also acts as the control.
            checkBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Object[] args = {v};
                    if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "0736d2fd624211dc115cdd7a4f236500", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "0736d2fd624211dc115cdd7a4f236500");
                        return;
                    }
                    pwCheckBox.performClick();
                }
            });
            TextView keepPwHint = (TextView) view.findViewById(R.id.keep_password_tv);
            keepPwHint.setTextColor(BizThemeManager.THEME.getKeepPwdHintColor());
            keepPwHint.setText(EpassportTextUtils.getI18nText("ep_sdk_remember_password", "记住密码"));
        } else {
            // The row is hidden but pwCheckBox remains. doLogin still reads its state, and
            // displayPassword can still check it.
            checkBoxLayout.setVisibility(View.GONE);
        }

        // StateObservable joins the privacy view and both edit texts and drives loginBtn from
        // them, so the button reacts to input without any code here.
        StateObservable.assemble()
                .appendObservable(privacyView)
                .appendObservable(nameForm.getEditText())
                .appendObservable(passwordForm.getEditText())
                .subscribe(loginBtn);

        // Each text comes from a localisation key, with the literal or string resource passed as
        // the second argument.
        nameForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_rule_characters", "可由数字、字母、下划线组成"));
        nameForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_account_number", "账号"));
        passwordForm.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_password_requirements_login", getString(R.string.epassport_password_requirements_login)));
        passwordForm.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_password", "密码"));
        loginBtn.setText(EpassportTextUtils.getI18nText("ep_sdk_sign_in", "登录"));
        forgetPw.setText(EpassportTextUtils.getI18nText("ep_sdk_forget_account_and_password", "忘记账号和密码"));
    }


    /**
     * 点击账号输入框右侧历史账号提示
     */
    private void accountRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ffb3fa887c4dc6bdde5192013bed514c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ffb3fa887c4dc6bdde5192013bed514c");
            return;
        }
        // With no saved accounts the method returns early and the account field gets no right-side
        // view.
        List<String> historyAccountList = EPassportPersistUtil.getAllHistoryAccounts();
        if (historyAccountList == null || historyAccountList.size() == 0) {
            return;
        }
        // Converts each saved account string into a drop-down entry whose show name is used when
        // it is picked.
        List<BaseDropModel> accountDropData = ViewUtils.createDropViewData(historyAccountList);
        //账密右侧的历史下拉
        View rightDrop = ViewUtils.interCodeDropDown(getActivity(), accountDropData, null, new ViewUtils.OnDropDownItemClickListener() {
            @Override
            public void onItemClick(final Object dropModel) {
                Object[] args = {dropModel};
                if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "f69a6797f94e0f79b3805176aeb88cbd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "f69a6797f94e0f79b3805176aeb88cbd");
                    return;
                }
                // Picking an entry fills the account field and then loads that account's saved
                // password through displayPassword.
                if (dropModel instanceof BaseDropModel) {
                    String inputAccount = ((BaseDropModel) dropModel).getShowName();
                    nameForm.setText(inputAccount);
                    displayPassword(inputAccount);
                }
            }
        });

        nameForm.addRightView(rightDrop);
    }

    /**
     * 显示输入框左侧view
     */
    private void showAccountLeftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b4c33eb9687b443b08752dd2b9ef236", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b4c33eb9687b443b08752dd2b9ef236");
            return;
        }
        // nameForm is assigned in initView, and this method does nothing if that has not happened.
        if (nameForm == null) {
            return;
        }
        // The starting value comes from the SDK, matching the label from getInterCodeShowName
        // shown in the selector.
        interCode = EPassportSdkManager.getInterCode();
        interCodedropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, EPassportSdkManager.getInterCodeShowName(), new ViewUtils.OnDropDownItemClickListener() {
            @Override
            public void onItemClick(final Object dropModel) {
                Object[] args = {dropModel};
                if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "242779250820e7a7e64b83de6fcaaec8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "242779250820e7a7e64b83de6fcaaec8");
                    return;
                }
                // Only MobileDropModel entries are handled: the selector's label becomes the
                // entry's nick name and interCode takes its value.
                if (dropModel instanceof MobileDropModel) {
                    MobileDropModel model = (MobileDropModel) dropModel;
                    interCodedropDown.setText(model.getNickName());
                    interCode = model.getValue();

                }
            }
        });


        if (interCodedropDown != null) {
            nameForm.addLeftView(interCodedropDown);
        }
    }

    /**
     * “显示密码 hideReturnsTransformationMethod”
     */
    private View generatePWDDisplaySwitchView() {
        // Makes a 24dp square checkbox whose background drawable serves as the eye icon; a
        // transparent ColorDrawable replaces the default check mark. At a density of 3 the side is
        // 72 px.
        CheckBox cb = new CheckBox(getContext());
        int size = DensityUtil.dip2px(getContext(), 24);
        cb.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        cb.setButtonDrawable(new ColorDrawable(0));
        cb.setBackgroundResource(Paladin.trace(R.drawable.epassport_login_password_img_bg));
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                Object[] args = {buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)};
                if (PatchProxy.isSupport(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "6eab978a83e44cdfdbdfce665147b489", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, EPassportAccountLoginFragment.this, changeQuickRedirect, false, "6eab978a83e44cdfdbdfce665147b489");
                    return;
                }
                if (passwordForm != null) {
                    EditText editText = passwordForm.getEditText();
                    if (editText != null) {
                        if (isChecked) {
                            // Checked shows the password as plain text, and unchecked masks it
                            // again.
                            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // Puts the caret at the end of the text after the display mode changes.
                        editText.setSelection(editText.length());
                    }
                }
            }
        });
        // The box is new and already unchecked, so this call does not change its state and the
        // listener does not fire.
        cb.setChecked(false);
        return cb;
    }

    /**
     * Reads all three inputs first. When validation fails, a toast is the only effect and the
     * listener is not called.
     */
    public void doLogin() {
        String accountName = nameForm.getText();
        String password = passwordForm.getText();
        boolean isKeepPwChecked = pwCheckBox.isChecked();
        if (checkAccountLoginParams(accountName, password)) {
            loginListener.onLoginClick(accountName, password, isKeepPwChecked,interCode);
        }

    }

    /**
     * 根据选择的用户名，显示密码
     */
    private void displayPassword(String inputName) {
        if (PatchProxy.isSupport(new Object[]{inputName}, this, changeQuickRedirect, false, "4edd44d8089e69b39af722f7f3bfe466", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{inputName}, this, changeQuickRedirect, false, "4edd44d8089e69b39af722f7f3bfe466");
            return;
        }
        // Defaults to empty, so an account with no saved password clears the password field
        // instead of leaving the previous one.
        String password = "";
        HistoryAccountInfo info = EPassportPersistUtil.getHistoryAccount(inputName);
        if (info != null) {
            password = TextUtils.isEmpty(info.getPassword()) ? "" : info.getPassword();
        }
        passwordForm.setText(password);
        // The remember box is checked exactly when a non-empty saved password was loaded.
        pwCheckBox.setChecked(!TextUtils.isEmpty(password));
    }

    /**
     * 检验账号用户输入信息
     *
     * @param accountName 用户名
     * @param password    密码
     */
    private boolean checkAccountLoginParams(String accountName, String password) {
        if (PatchProxy.isSupport(new Object[]{accountName, password}, this, changeQuickRedirect, false, "94336911c62dd894e36fa873e1a0e832", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{accountName, password}, this, changeQuickRedirect, false, "94336911c62dd894e36fa873e1a0e832");
        }
        // The account is checked first, so when both fields are empty only the account toast is
        // shown.
        if (TextUtils.isEmpty(accountName)) {
            String inputHits = EpassportTextUtils.getI18nText("ep_sdk_please_enter_account", getString(R.string.epassport_login_username_hint));
            showToast(inputHits);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            String inputPassword = EpassportTextUtils.getI18nText("ep_sdk_please_enter_password", getString(R.string.epassport_login_password_hint));
            showToast(inputPassword);
            return false;
        }
        return true;
    }


    /**
     * 跳转到忘记账号密码页面
     */
    private void toForgotAccountOrPassword() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3804f7b822762f0e73ea036e16987d18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3804f7b822762f0e73ea036e16987d18");
            return;
        }
        // Each dialog action is delegated to the hook chosen by hookKey, and the hook's boolean
        // result is returned to the dialog.
        BottomDialog bottomDialog = new BottomDialog(getContext(), R.style.BottomDialogs);
        bottomDialog.setOnActionClickListener(new BottomDialog.OnActionClickListener() {
            @Override
            public boolean onForgotPassword() {
                return EPassportSdkPlugins.getEPassportLoginHook(hookKey).onPasswordForgetClick(getActivity());
            }

            @Override
            public boolean onForgotAccountAndPassword() {
                return EPassportSdkPlugins.getEPassportLoginHook(hookKey).onAccountAndPasswordForgetClick(getActivity());
            }
        });
        bottomDialog.showExternal();
    }

    public void setLoginBtnText(String text) {
        // Calls made before initView has found the button are ignored.
        if (loginBtn == null) {
            return;
        }
        loginBtn.setText(text);
    }

}
