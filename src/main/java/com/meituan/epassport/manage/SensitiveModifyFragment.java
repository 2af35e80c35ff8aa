/*
 * Shows a dialog that makes the user edit whichever of login name, merchant name and contact
 * person the NeedChangeModel of a TokenBaseModel flags, taken from the "user" fragment argument.
 * onCreate reads the model and records hash baselines of the stored values. onViewCreated binds
 * the views, shows only the flagged rows and wires three buttons. afterTextChanged compares hashes
 * of the trimmed input with those baselines to enable the modify button and restyle each row. On
 * submit the flagged inputs are validated and sent through SensitiveModifyPresenter, whose
 * onSuccess callback clears the flags, persists the model, notifies dialogListener and closes the
 * dialog.
 */
package com.meituan.epassport.manage;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.SimpleDialogFragment;
import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.meituan.epassport.base.error.EpassportException;
import com.meituan.epassport.base.extra.Utils;
import com.meituan.epassport.base.network.ILogoutCallback;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EncodingUtil;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Serves as the presenter's view and as the single TextWatcher shared by all three edit fields.
 */
public class SensitiveModifyFragment extends SimpleDialogFragment implements SensitiveModifyConcat.View, TextWatcher {
    /**
     * Set from the "user" argument in onCreate; onSuccess mutates its flags and account fields
     * before saving it.
     */
    public TokenBaseModel model;
    public SimpleActionBar mToolbar;

    public EditText etShopName;
    public EditText etContactName;
    public EditText etAccount;
    public TextView tvHintShopname;
    public TextView tvHintContact;
    public TextView tvHintLogin;
    public Button btnModify;

    public LinearLayout lvAccountWrapper;
    public LinearLayout lvShopWrapper;
    public LinearLayout lvContactWrapper;
    public TextView skipBtn;

    public SensitiveModifyPresenter presenter;

    /**
     * Baselines for the login, name and contact hashes, set in onCreate from the stored account
     * values, or 0 when a value is empty or null; checkHashChanged treats a field as edited once
     * its current hash differs from these.
     */
    public int preAccountHash = 0;
    public int preShopNameHash = 0;
    public int preContactNameHash = 0;

    static {
        Paladin.record(1537983921221020902L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // ADJUST_RESIZE lets the dialog window shrink when the keyboard opens, so the fields
            // and the modify button stay reachable.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no model, flags or account there is nothing to edit, so the dialog closes before
        // any view is looked up or any listener is attached.
        if (model == null || model.getNeedChange() == null || model.getBizAcct() == null) {
            dismiss();
            return;
        }
        mToolbar = view.findViewById(R.id.weak_action_bar);
        mToolbar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_modifying_sensitive_information", StringUtils.getString(R.string.epassport_title_sensetive_modify)));

        lvAccountWrapper = view.findViewById(R.id.lv_account_wrapper);
        tvHintLogin = view.findViewById(R.id.tv_hint_login);
        tvHintLogin.setText(EpassportTextUtils.getI18nText("ep_sdk_login_name_contains_sensitive_information", StringUtils.getString(R.string.epassport_sensetive_account)));

        lvShopWrapper = view.findViewById(R.id.lv_shop_wrapper);
        tvHintShopname = view.findViewById(R.id.tv_hint_shopname);
        tvHintShopname.setText(EpassportTextUtils.getI18nText("ep_sdk_the_merchant_name_contains_sensitive_information_please_modify_it", StringUtils.getString(R.string.epassport_sensetive_shopname)));

        lvContactWrapper = view.findViewById(R.id.lv_contact_wrapper);
        tvHintContact = view.findViewById(R.id.tv_hint_contact);
        tvHintContact.setText(EpassportTextUtils.getI18nText("ep_sdk_the_contact_person_has_sensitive_information_please_modify_it", StringUtils.getString(R.string.epassport_sensetive_contact)));

        TextView tvAcccount = view.findViewById(R.id.tv_account);
        tvAcccount.setText(EpassportTextUtils.getI18nText("ep_sdk_login_name", StringUtils.getString(R.string.epassport_str_loginname)));
        TextView tvShopname = view.findViewById(R.id.tv_shopname);
        tvShopname.setText(EpassportTextUtils.getI18nText("ep_sdk_merchant_namej23", StringUtils.getString(R.string.epassport_str_shopname)));
        TextView tvContact = view.findViewById(R.id.tv_contact);
        tvContact.setText(EpassportTextUtils.getI18nText("ep_sdk_contact_person", StringUtils.getString(R.string.epassport_str_contcat)));

        etAccount = view.findViewById(R.id.et_account);
        etContactName = view.findViewById(R.id.et_contact);
        etShopName = view.findViewById(R.id.et_shopname);

        NeedChangeModel config = model.getNeedChange();
        // One login row serves two flags, login and repetition; every row is hidden unless one of
        // its flags is set.
        lvAccountWrapper.setVisibility(config.isNeedChangeLogin() || config.isNeedChangeRepetition() ? View.VISIBLE : View.GONE);
        lvShopWrapper.setVisibility(config.isNeedChangeName() ? View.VISIBLE : View.GONE);
        lvContactWrapper.setVisibility(config.isNeedChangeContact() ? View.VISIBLE : View.GONE);
        AccountInfo accountInfo = model.getBizAcct();
        // Null account values become empty text, and each cursor is placed at the end of its
        // prefilled value.
        etShopName.setText(accountInfo.getName() == null ? "" : accountInfo.getName());
        etAccount.setText(accountInfo.getLogin() == null ? "" : accountInfo.getLogin());
        etContactName.setText(accountInfo.getContact() == null ? "" : accountInfo.getContact());
        etShopName.setSelection(accountInfo.getName() == null ? 0 : accountInfo.getName().length());
        etAccount.setSelection(accountInfo.getLogin() == null ? 0 : accountInfo.getLogin().length());
        etContactName.setSelection(accountInfo.getContact() == null ? 0 : accountInfo.getContact().length());

        btnModify = view.findViewById(R.id.btn_modify);
        btnModify.setText(EpassportTextUtils.getI18nText("ep_sdk_confirm_modifications", StringUtils.getString(R.string.epassport_sensetive_btn_modify)));

        // Validation runs first; if it passes, one presenter request is sent per flagged field,
        // using the same flag tests as preCheckModify and checkHashChanged, so values in hidden
        // rows are never submitted.
        btnModify.setOnClickListener(v -> {
            // When a redirect is installed in changeQuickRedirect and accepts this call,
            // PatchProxy runs it and the body below is skipped; the same guard opens several
            // methods in this class.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "10f0b9d58501e1fad245fa15073bdee6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "10f0b9d58501e1fad245fa15073bdee6");
                return;
            }
            if (preCheckModify()) {
                if (model.getNeedChange() != null && (model.getNeedChange().isNeedChangeLogin() || model.getNeedChange().isNeedChangeRepetition())) {
                    presenter.modifyLogin(etAccount.getText().toString().trim());
                }
                if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeName()) {
                    presenter.modifyName(etShopName.getText().toString().trim());
                }
                if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeContact()) {
                    presenter.modifyContact(etContactName.getText().toString().trim());
                }
            }
        });

        skipBtn = view.findViewById(R.id.skipBtn);
        skipBtn.setText(EpassportTextUtils.getI18nText("ep_sdk_not_modify_temporarily", "暂不修改"));

        skipBtn.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6afe5765d33f85e840ec1cafa3f4926c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6afe5765d33f85e840ec1cafa3f4926c");
                return;
            }
            // Skipping saves and reports the model unchanged, with its flags still set, then
            // closes the dialog only if the fragment is still alive.
            EPassportPersistUtil.setAccount(model);
            if (dialogListener != null) {
                dialogListener.onChanged(model);
            }
            if (isAlive()) {
                dismissAllowingStateLoss();
            }
        });
        // Skip is offered only for the repetition case alone: login false with repetition true
        // shows it, while a set login flag hides it whatever the repetition flag is.
        skipBtn.setVisibility(!config.isNeedChangeLogin() && config.isNeedChangeRepetition() ? View.VISIBLE : View.GONE);

        mToolbar.showLeftImage();
        // The back arrow logs the user out rather than only closing; the dialog closes on both
        // logout outcomes, with a toast only on success.
        mToolbar.setLeftClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "238ff7ab16d8f82191e6df530b36303e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "238ff7ab16d8f82191e6df530b36303e");
                return;
            }
            if (!isAlive()) {
                return;
            }
            EPassportSdkManager.logout(getActivity(), new ILogoutCallback() {
                @Override
                public void onLogoutSuccess() {
                    ToastUtil.show(getContext(), EpassportTextUtils.getI18nText("ep_sdk_this_account_has_been_forced_to_log_out", StringUtils.getString(R.string.epassport_error_force_logout)));
                    dismissAllowingStateLoss();
                }

                @Override
                public void onLogoutFailure(String s) {
                    dismissAllowingStateLoss();
                }
            });
        });

        // The listeners are attached after the texts were prefilled above, so those setText calls
        // do not reach afterTextChanged and the button state is first set on the user's first
        // edit.
        etShopName.addTextChangedListener(this);
        etContactName.addTextChangedListener(this);
        etAccount.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any field rechecks every flagged field, because one watcher serves all
        // three.
        if (checkHashChanged()) {
            btnModify.setEnabled(true);
        } else {
            btnModify.setEnabled(false);
        }
    }

    /**
     * Returns true only when every flagged field differs from its baseline. For example, with the
     * login and name flags set and only the login edited, the login test is true but the name test
     * is false, so the result is false and the button stays disabled; the login row gets the
     * success background and loses its hint, while the name row keeps its hint and normal
     * background.
     */
    private boolean checkHashChanged() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b08cbcc7de2a0be9f1bac3f247f55dc7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b08cbcc7de2a0be9f1bac3f247f55dc7");
        }
        // Current text is trimmed before hashing; a null Editable counts as 0.
        int accountHash = etAccount.getText() != null ? etAccount.getText().toString().trim().hashCode() : 0;
        int shopNameHash = etShopName.getText() != null ? etShopName.getText().toString().trim().hashCode() : 0;
        int contactNameHash = etContactName.getText() != null ? etContactName.getText().toString().trim().hashCode() : 0;
        // Starts true and is ANDed with each flagged field's test, so with no flags set the result
        // stays true.
        boolean hasChanged = true;
        // Both backgrounds are loaded on every call, that is on every keystroke.
        Drawable normalBg = ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_sensetive_modify_item_bg));
        Drawable successBg = ContextCompat.getDrawable(getContext(), Paladin.trace(R.drawable.epassport_sensetive_modify_item_bg_success));
        if (model.getNeedChange() != null && (model.getNeedChange().isNeedChangeLogin() || model.getNeedChange().isNeedChangeRepetition())) {
            hasChanged = hasChanged & (accountHash != preAccountHash);
            // A field that differs from its baseline hides its warning hint and takes the success
            // background; an unchanged one shows the hint and the normal background.
            tvHintLogin.setVisibility(accountHash != preAccountHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etAccount.getParent(), accountHash != preAccountHash ? successBg : normalBg);
        }
        if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeName()) {
            hasChanged = hasChanged & (shopNameHash != preShopNameHash);
            tvHintShopname.setVisibility(shopNameHash != preShopNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etShopName.getParent(), shopNameHash != preShopNameHash ? successBg : normalBg);
        }
        if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeContact()) {
            hasChanged = hasChanged & (contactNameHash != preContactNameHash);
            tvHintContact.setVisibility(contactNameHash != preContactNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etContactName.getParent(), contactNameHash != preContactNameHash ? successBg : normalBg);
        }
        return hasChanged;
    }

    /**
     * Checks the flagged fields in the order login, merchant name, contact. Each value must be
     * non-empty after trimming and pass EncodingUtil.validateUtf8; the first failure is shown
     * through onFail and ends the check with false, so one click produces at most one message.
     */
    private boolean preCheckModify() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "36759e0fbec8798cb9ab987963fae89a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "36759e0fbec8798cb9ab987963fae89a");
        }
        if (model.getNeedChange() != null && (model.getNeedChange().isNeedChangeLogin() || model.getNeedChange().isNeedChangeRepetition())) {
            String account = etAccount.getText() == null ? "" : etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_please_enter_login_name_v2", StringUtils.getString(R.string.epassport_sub_account_login_hint2)));
                return false;
            }
            if (!EncodingUtil.validateUtf8(account)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_login_name_contains_illegal_characters", StringUtils.getString(R.string.epassport_login_failed_account_error)));
                return false;
            }
        }
        if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeName()) {
            String shopName = etShopName.getText() == null ? "" : etShopName.getText().toString().trim();
            if (TextUtils.isEmpty(shopName)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_please_enter_merchant_name_v2", StringUtils.getString(R.string.epassport_input_merchant_name)));
                return false;
            } else if (!EncodingUtil.validateUtf8(shopName)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_merchant_name_contains_illegal_characters", StringUtils.getString(R.string.epassport_error_merchant_name)));
                return false;
            }
        }
        if (model.getNeedChange() != null && model.getNeedChange().isNeedChangeContact()) {
            String contact = etContactName.getText() == null ? "" : etContactName.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_please_enter_contact_information_v2", StringUtils.getString(R.string.epassport_input_contact)));
                return false;
            } else if (!EncodingUtil.validateUtf8(contact)) {
                onFail(EpassportTextUtils.getI18nText("ep_sdk_contact_person_contains_illegal_characters", StringUtils.getString(R.string.epassport_error_contact)));
                return false;
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public int mode() {
        return 0;
    }

    @Override
    public void onPostSuccess(Object data) {

    }

    @Override
    public void onPostFailure(EpassportException e) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created even when the model turns out to be missing; in that case the
        // baselines stay 0 and onViewCreated dismisses the dialog.
        presenter = new SensitiveModifyPresenter(this);
        model = (TokenBaseModel) getArguments().get("user");
        if (model == null || model.getBizAcct() == null) return;
        AccountInfo accountInfo = model.getBizAcct();
        // The baseline hashes the stored value as it is, while checkHashChanged hashes trimmed
        // input.
        preAccountHash = TextUtils.isEmpty(accountInfo.getLogin()) ? 0 : accountInfo.getLogin().hashCode();
        preShopNameHash = TextUtils.isEmpty(accountInfo.getName()) ? 0 : accountInfo.getName().hashCode();
        preContactNameHash = TextUtils.isEmpty(accountInfo.getContact()) ? 0 : accountInfo.getContact().hashCode();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置window背景透明。
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, so the dialog window supplies the layout parameters.
        return inflater.inflate(Paladin.trace(R.layout.epassport_fragment_sensetive_modify), null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter with the fragment; the null check covers a presenter that was
        // never created.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void showProgress() {
        // Delegates to the base dialog's loading indicator while a presenter request is pending.
        showLoading();
    }

    @Override
    public void dissProgress() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "88de23f18a85950477697cb37374aa4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "88de23f18a85950477697cb37374aa4d");
            return;
        }
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        // Every flag is cleared, not just the ones that were submitted, so the saved model no
        // longer asks for any change.
        model.getNeedChange().setNeedChangeLogin(false);
        model.getNeedChange().setNeedChangeContact(false);
        model.getNeedChange().setNeedChangeName(false);
        model.getNeedChange().setNeedChangeRepetition(false);
        // All three trimmed texts are copied into the account, including rows that were hidden;
        // those still hold their prefilled values, trimmed.
        String account = etAccount.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();
        model.getBizAcct().setContact(contactName);
        model.getBizAcct().setLogin(account);
        model.getBizAcct().setName(shopName);
        // The model is persisted before the listener is told, so a listener that reads the stored
        // account sees the new values.
        EPassportPersistUtil.setAccount(model);

        if (dialogListener != null) {
            dialogListener.onChanged(model);
        }
        // Dismissal is skipped when the fragment is no longer alive, since this callback can
        // arrive after the user has left.
        if (isAlive()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFail(String msg) {
        // Also called by preCheckModify to show local validation errors, and the toolbar is passed
        // to ToastUtil together with the message.
        ToastUtil.show(getContext(), msg, mToolbar);
    }

    @Override
    public boolean isAlive() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2674f133dd700dfb2c9a44555f1fd2fa", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2674f133dd700dfb2c9a44555f1fd2fa");
        }
        // Gates every dismissal in this class; the result comes from Utils.isAlive for this
        // fragment.
        return Utils.isAlive(this);
    }

    /**
     * Static, so one redirect object is shared by every instance and is consulted by each
     * PatchProxy guard above.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
