/*
 * Shows a dialog that asks a merchant account to change its login, shop name or contact name,
 * driven by a TokenBaseModel passed in the arguments under "user". onCreate reads that model,
 * creates the presenter and records hashes of the original values. onViewCreated shows only the
 * fields flagged in the NeedChangeModel, pre-fills them and wires the buttons. Every edit reruns
 * checkHashChanged, which enables the modify button only when every shown field differs from its
 * original. Modify validates the input and passes a parameter map to SensetiveModifyPresenter,
 * which receives this fragment as its SensetiveModifyConcat.View. Success and skip both save the
 * token through StoreDelegate, notify dialogListener and dismiss, while the toolbar's left image
 * logs out.
 */
package com.meituan.epassport.component;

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

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.V2SdkDelegate;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.base.network.model.AccountInfo;
import com.meituan.epassport.base.network.model.NeedChangeModel;
import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.utils.EncodingUtil;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

public class SensetiveModifyFragmentV2 extends SimpleDialogFragment implements TextWatcher, SensetiveModifyConcat.View {
    private static final String TAG = "SenseModify";
    private SimpleActionBar mToolbar;
    private LinearLayout lvAccountWrapper;
    private LinearLayout lvShopWrapper;
    private LinearLayout lvContactWrapper;
    private EditText etAccount;
    private EditText etContactName;
    private EditText etShopName;
    private Button btnModify;
    private TextView tvHintLogin;
    private TextView tvHintShopname;
    private TextView tvHintContact;
    private TextView skipBtn;

    /**
     * Read from the arguments in onCreate; onViewCreated dismisses the dialog at once if it, its
     * NeedChangeModel or its AccountInfo is null, so later callbacks can assume all three exist.
     */
    private TokenBaseModel model;

    /**
     * Created in onCreate with this fragment as its view and released in onDestroy, so it lives
     * exactly as long as the fragment instance.
     */
    private SensetiveModifyPresenter presenter;

    public SensetiveModifyFragmentV2() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, so the edit
        // fields and buttons stay reachable instead of being covered.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing can be shown or compared without the account data, so the dialog closes before
        // any view lookups; the fields and listeners below are then never set up.
        if (null == model ||
                null == model.getNeedChange() ||
                null == model.getBizAcct()) {
            dismiss();
            return;
        }
        mToolbar = view.findViewById(R.id.weak_action_bar);
        lvAccountWrapper = view.findViewById(R.id.lv_account_wrapper);
        tvHintLogin = view.findViewById(R.id.tv_hint_login);
        lvShopWrapper = view.findViewById(R.id.lv_shop_wrapper);
        tvHintShopname = view.findViewById(R.id.tv_hint_shopname);
        lvContactWrapper = view.findViewById(R.id.lv_contact_wrapper);
        tvHintContact = view.findViewById(R.id.tv_hint_contact);
        etAccount = view.findViewById(R.id.et_account);
        etContactName = view.findViewById(R.id.et_contact);
        etShopName = view.findViewById(R.id.et_shopname);

        NeedChangeModel needChangeModel = model.getNeedChange();
        // The login row serves both the plain login change and the repetition case, so it is
        // visible if either flag is set; the same two flags gate the login checks, hashing and
        // params throughout the file.
        lvAccountWrapper.setVisibility(needChangeModel.isNeedChangeLogin() || needChangeModel.isNeedChangeRepetition()? View.VISIBLE : View.GONE);
        lvShopWrapper.setVisibility(needChangeModel.isNeedChangeName()? View.VISIBLE : View.GONE);
        lvContactWrapper.setVisibility(needChangeModel.isNeedChangeContact()? View.VISIBLE : View.GONE);

        final AccountInfo user = model.getBizAcct();
        etShopName.setText(null == user.getName() ? "" : user.getName());
        etAccount.setText(null == user.getLogin() ? "" : user.getLogin());
        etContactName.setText(null == user.getContact() ? "" : user.getContact());
        // The cursor is placed at the end of each pre-filled value, or at 0 when the value is null
        // and the field holds an empty string.
        etShopName.setSelection(null == user.getName() ? 0 : user.getName().length());
        etAccount.setSelection(null == user.getLogin() ? 0 : user.getLogin().length());
        etContactName.setSelection(null == user.getContact() ? 0 : user.getContact().length());

        btnModify = view.findViewById(R.id.btn_modify);
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only sent when every visible field passes the empty and UTF-8
                // checks; preCheckModify already shows a toast for the first failure.
                if (preCheckModify()) {
                    HashMap<String, String> params = getModifyParams();
                    presenter.modify(params);
                }
            }
        });
        skipBtn = view.findViewById(R.id.skipBtn);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping keeps the model unchanged, flags included, and stores and reports it
                // exactly as received before closing.
                StoreDelegate.saveTokenInfo(getContext(), model);
                if (dialogListener != null) dialogListener.onChanged(model);
                if (isAlive()) dismissAllowingStateLoss();
            }
        });
        // Skip is offered only for the repetition case without a login change: login=false,
        // repetition=true shows it; login=true, or both false, hides it.
        skipBtn.setVisibility(needChangeModel.isNeedChangeLogin() || !needChangeModel.isNeedChangeRepetition()? View.GONE : View.VISIBLE);
        mToolbar.setLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAlive()) {
                    return;
                }
                // The decor view is captured before logout starts, so the success callback can
                // anchor its toast without calling getActivity again.
                final View anchor = getActivity().getWindow().getDecorView();
                EPassportSDK.getInstance().logout(getActivity(), new EPassportSDK.ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        ToastUtil.show(V2SdkDelegate.application, StringUtils.getString(R.string.epassport_error_force_logout), anchor);
                    }

                    @Override
                    public void onLogoutFailure(String message) {
                    }
                });

                // The dialog closes right after logout is requested, without waiting for either
                // logout callback.
                if (isAlive()) {
                    dismissAllowingStateLoss();
                }
            }
        });
        // The listeners are attached only after the fields are pre-filled, so the setText calls
        // above do not trigger checkHashChanged; it first runs on the user's first edit.
        etShopName.addTextChangedListener(this);
        etContactName.addTextChangedListener(this);
        etAccount.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button state follows the full check on every edit, so reverting one field to its
        // original value disables the button again.
        if (checkHashChanged()) {
            btnModify.setEnabled(true);
        } else {
            btnModify.setEnabled(false);
        }
    }

    /**
     * Hashes of the original values, set in onCreate; they stay 0 for empty or null originals,
     * which matches the current hash of an empty field, since an empty String hashes to 0.
     */
    private int preAccountHash = 0;
    private int preShopNameHash = 0;
    private int preContactNameHash = 0;

    /**
     * 调整提示文字的可见性和背景
     *
     * @return 是否所有需要修改的字段都发生了变化
     */
    private boolean checkHashChanged() {
        // Current values are trimmed before hashing, so text that differs only by surrounding
        // whitespace hashes the same as its trimmed form.
        int curAccountHash = null == etAccount.getText() ? 0 : etAccount.getText().toString().trim().hashCode();
        int curShopHash = null == etShopName.getText() ? 0 : etShopName.getText().toString().trim().hashCode();
        int curContactHash = null == etContactName.getText() ? 0 : etContactName.getText().toString().trim().hashCode();
        Drawable normalDrawable = ContextCompat.getDrawable(getContext(), R.drawable.epassport_sensetive_modify_item_bg);
        Drawable successDrawable = ContextCompat.getDrawable(getContext(), R.drawable.epassport_sensetive_modify_item_bg_success);

        // Starts true and is ANDed with each required field's changed state, so one unchanged
        // required field makes the result false, while fields that need no change are ignored.
        boolean allChanged = true;
        if (null != model.getNeedChange() &&
                (model.getNeedChange().isNeedChangeLogin() ||
                        model.getNeedChange().isNeedChangeRepetition())) {
            allChanged &= (curAccountHash != preAccountHash);
            tvHintLogin.setVisibility(curAccountHash != preAccountHash ? View.GONE : View.VISIBLE);
            // A changed field hides its hint and gets the success background; an unchanged one
            // shows the hint and keeps the normal background.
            ViewUtils.setBackgroud((View) etAccount.getParent(), curAccountHash == preAccountHash ? normalDrawable : successDrawable);
        }
        if (null != model.getNeedChange() &&
                model.getNeedChange().isNeedChangeName()) {
            allChanged &= (curShopHash != preShopNameHash);
            tvHintShopname.setVisibility(curShopHash != preShopNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etShopName.getParent(), curShopHash == preShopNameHash ? normalDrawable : successDrawable);
        }
        if (null != model.getNeedChange() &&
                model.getNeedChange().isNeedChangeContact()) {
            allChanged &= (curContactHash != preContactNameHash);
            tvHintContact.setVisibility(curContactHash != preContactNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etContactName.getParent(), curContactHash == preContactNameHash ? normalDrawable : successDrawable);
        }
        return allChanged;
    }

    /**
     * Checks the visible fields in a fixed order (login, shop name, contact) and stops at the
     * first empty or non-UTF-8 value, so only one error toast appears per click.
     */
    private boolean preCheckModify() {
        if (null != model.getNeedChange() && (model.getNeedChange().isNeedChangeLogin() || model.getNeedChange().isNeedChangeRepetition())) {
            String account = null == etAccount.getText() ? "" : etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                onFail(StringUtils.getString(R.string.epassport_sub_account_login_hint2));
                return false;
            }
            if (!EncodingUtil.validateUtf8(account)) {
                onFail(StringUtils.getString(R.string.epassport_login_failed_account_error));
                return false;
            }
        }

        if (null != model.getNeedChange() && model.getNeedChange().isNeedChangeName()) {
            String shopName = null == etShopName.getText() ? "" : etShopName.getText().toString().trim();
            if (TextUtils.isEmpty(shopName)) {
                onFail(StringUtils.getString(R.string.epassport_input_merchant_name));
                return false;
            }
            if (!EncodingUtil.validateUtf8(shopName)) {
                onFail(StringUtils.getString(R.string.epassport_error_merchant_name));
                return false;
            }
        }

        if (null != model.getNeedChange() && model.getNeedChange().isNeedChangeContact()) {
            String contactName = null == etContactName.getText() ? "" : etContactName.getText().toString().trim();
            if (TextUtils.isEmpty(contactName)) {
                onFail(StringUtils.getString(R.string.epassport_input_contact));
                return false;
            }
            if (!EncodingUtil.validateUtf8(contactName)) {
                onFail(StringUtils.getString(R.string.epassport_error_contact));
                return false;
            }
        }
        return true;
    }

    /**
     * Puts only the flagged fields into the map under the keys "login", "name" and "contact", each
     * trimmed; with no flags set the map is empty.
     */
    private HashMap<String, String> getModifyParams() {
        HashMap<String, String> params = new HashMap<>();
        if (null != model.getNeedChange() && (model.getNeedChange().isNeedChangeLogin() || model.getNeedChange().isNeedChangeRepetition()))
            params.put("login", etAccount.getText().toString().trim());

        if (null != model.getNeedChange() && model.getNeedChange().isNeedChangeName())
            params.put("name", etShopName.getText().toString().trim());

        if (null != model.getNeedChange() && model.getNeedChange().isNeedChangeContact())
            params.put("contact", etContactName.getText().toString().trim());
        return params;

    }

    @Override
    public int mode() {
        return 0;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SensetiveModifyPresenter(this);
        // The "user" argument must be present; its fields are hashed here, before any view exists,
        // so the comparison baseline is the server-provided value, not edited text.
        model = (TokenBaseModel) getArguments().get("user");
        if (null != model && null != model.getBizAcct()) {
            final AccountInfo user = model.getBizAcct();
            // Originals are hashed untrimmed, while current text is hashed after trim, so an
            // original with surrounding spaces counts as changed as soon as the field is edited.
            preAccountHash = TextUtils.isEmpty(user.getLogin()) ? 0 : user.getLogin().hashCode();
            preShopNameHash = TextUtils.isEmpty(user.getName()) ? 0 : user.getName().hashCode();
            preContactNameHash = TextUtils.isEmpty(user.getContact()) ? 0 : user.getContact().hashCode();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout draw its own shape; the layout
        // is inflated without a parent, so the dialog supplies the container.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.epassport_v2_fragment_sensetive_modify, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreate, but the null check still covers a destroy without a
        // completed onCreate.
        if (null != presenter)
            presenter.destroy();
    }

    @Override
    public void onPostSuccess(Object bean) {

    }

    @Override
    public void onPostFailure(EpassportException ex) {

    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void dissProgress() {
        dismissLoading();
    }

    @Override
    public void onSuccess() {
        // After a successful change all four flags are cleared, so the stored model no longer asks
        // for this dialog's changes.
        model.getNeedChange().setNeedChangeLogin(false);
        model.getNeedChange().setNeedChangeContact(false);
        model.getNeedChange().setNeedChangeName(false);
        model.getNeedChange().setNeedChangeRepetition(false);

        // All three fields are read, including hidden ones, which still hold their pre-filled
        // originals, so unchanged values are written back trimmed.
        String account = etAccount.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String contactName = etContactName.getText().toString().trim();

        // The edited values are copied into the model before saving, so the stored token info and
        // dialogListener both see the new login, name and contact.
        model.getBizAcct().setContact(contactName);
        model.getBizAcct().setLogin(account);
        model.getBizAcct().setName(shopName);
        StoreDelegate.saveTokenInfo(getContext(), model);
        if (dialogListener != null) dialogListener.onChanged(model);
        if (isAlive()) dismissAllowingStateLoss();
    }

    @Override
    public void onFail(String error) {
        // The toast is anchored to the toolbar and shown with the SDK's application context, so it
        // does not need the hosting activity.
        ToastUtil.show(V2SdkDelegate.application, error, mToolbar);
    }

    @Override
    public boolean isAlive() {
        // Guards dismissals and the logout path against running after the fragment is gone; the
        // check itself is delegated to Utils.isAlive.
        return Utils.isAlive(this);
    }
}
