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
import com.meituan.epassport.base.utils.EncodingUtil;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.basis.SimpleDialogFragment;
import com.meituan.epassport.core.extra.StoreDelegate;
import com.meituan.epassport.core.extra.Utils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * Dialog opened after a login whose User has a sensitive login, shop name or contact (flag value
 * 1): the flagged fields must be changed before going on. The updated User (taken from the "user"
 * argument) is saved and reported through dialogListener; the User-based counterpart of
 * SensetiveModifyFragmentV2.
 */
public class SensetiveModifyFragment extends SimpleDialogFragment<Object, User> implements TextWatcher, SensetiveModifyConcat.View {
    private SimpleActionBar mToolbar;
    private EditText etAccount;
    private EditText etContactName;
    private EditText etShopName;
    private Button btnModify;
    private TextView tvHintLogin;
    private TextView tvHintShopname;
    private TextView tvHintContact;

    private User user;

    private SensetiveModifyPresenter presenter;

    /**
     * Hashes of the original values, taken in onCreate; a null or empty original is 0.
     */
    private int preAccountHash = 0;
    private int preShopNameHash = 0;
    private int preContactNameHash = 0;

    private boolean needChangeLogin() {
        return user.getLoginSensitive() == 1;
    }

    private boolean needChangeName() {
        return user.getNameSensitive() == 1;
    }

    private boolean needChangeContact() {
        return user.getContactSensitive() == 1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SensetiveModifyPresenter(this);
        user = getArguments() == null ? null : (User) getArguments().getSerializable("user");
        if (null != user) {
            preAccountHash = TextUtils.isEmpty(user.getLogin()) ? 0 : user.getLogin().hashCode();
            preShopNameHash = TextUtils.isEmpty(user.getName()) ? 0 : user.getName().hashCode();
            preContactNameHash = TextUtils.isEmpty(user.getContact()) ? 0 : user.getContact().hashCode();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The soft keyboard resizes the dialog window instead of covering the fields.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.epassport_v2_fragment_sensetive_modify, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == user) {
            dismiss();
            return;
        }
        mToolbar = view.findViewById(R.id.weak_action_bar);
        LinearLayout lvAccountWrapper = view.findViewById(R.id.lv_account_wrapper);
        tvHintLogin = view.findViewById(R.id.tv_hint_login);
        LinearLayout lvShopWrapper = view.findViewById(R.id.lv_shop_wrapper);
        tvHintShopname = view.findViewById(R.id.tv_hint_shopname);
        LinearLayout lvContactWrapper = view.findViewById(R.id.lv_contact_wrapper);
        tvHintContact = view.findViewById(R.id.tv_hint_contact);
        etAccount = view.findViewById(R.id.et_account);
        etContactName = view.findViewById(R.id.et_contact);
        etShopName = view.findViewById(R.id.et_shopname);

        lvAccountWrapper.setVisibility(needChangeLogin() ? View.VISIBLE : View.GONE);
        lvShopWrapper.setVisibility(needChangeName() ? View.VISIBLE : View.GONE);
        lvContactWrapper.setVisibility(needChangeContact() ? View.VISIBLE : View.GONE);

        etShopName.setText(null == user.getName() ? "" : user.getName());
        etAccount.setText(null == user.getLogin() ? "" : user.getLogin());
        etContactName.setText(null == user.getContact() ? "" : user.getContact());
        etShopName.setSelection(etShopName.getText().length());
        etAccount.setSelection(etAccount.getText().length());
        etContactName.setSelection(etContactName.getText().length());

        btnModify = view.findViewById(R.id.btn_modify);
        btnModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preCheckModify()) {
                    presenter.modify(getModifyParams());
                }
            }
        });
        // No skip here: every flagged field has to be changed.
        view.findViewById(R.id.skipBtn).setVisibility(View.GONE);
        mToolbar.setLeftImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAlive()) {
                    return;
                }
                // Leaving without changing logs the account out.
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
                if (isAlive()) {
                    dismissAllowingStateLoss();
                }
            }
        });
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

    /**
     * The modify button is enabled only while every flagged field differs from its original.
     */
    @Override
    public void afterTextChanged(Editable s) {
        btnModify.setEnabled(checkHashChanged());
    }

    private boolean checkHashChanged() {
        int curAccountHash = etAccount.getText().toString().trim().hashCode();
        int curShopHash = etShopName.getText().toString().trim().hashCode();
        int curContactHash = etContactName.getText().toString().trim().hashCode();
        Drawable normalDrawable = ContextCompat.getDrawable(getContext(), R.drawable.epassport_sensetive_modify_item_bg);
        Drawable successDrawable = ContextCompat.getDrawable(getContext(), R.drawable.epassport_sensetive_modify_item_bg_success);

        boolean allChanged = true;
        if (needChangeLogin()) {
            allChanged &= (curAccountHash != preAccountHash);
            tvHintLogin.setVisibility(curAccountHash != preAccountHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etAccount.getParent(), curAccountHash == preAccountHash ? normalDrawable : successDrawable);
        }
        if (needChangeName()) {
            allChanged &= (curShopHash != preShopNameHash);
            tvHintShopname.setVisibility(curShopHash != preShopNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etShopName.getParent(), curShopHash == preShopNameHash ? normalDrawable : successDrawable);
        }
        if (needChangeContact()) {
            allChanged &= (curContactHash != preContactNameHash);
            tvHintContact.setVisibility(curContactHash != preContactNameHash ? View.GONE : View.VISIBLE);
            ViewUtils.setBackgroud((View) etContactName.getParent(), curContactHash == preContactNameHash ? normalDrawable : successDrawable);
        }
        return allChanged;
    }

    /**
     * Flagged fields in order account, shop name, contact: the first empty or non-UTF-8 value
     * shows its message and stops the check.
     */
    private boolean preCheckModify() {
        if (needChangeLogin()) {
            String account = etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                onFail(StringUtils.getString(R.string.epassport_sub_account_login_hint2));
                return false;
            }
            if (!EncodingUtil.validateUtf8(account)) {
                onFail(StringUtils.getString(R.string.epassport_login_failed_account_error));
                return false;
            }
        }
        if (needChangeName()) {
            String shopName = etShopName.getText().toString().trim();
            if (TextUtils.isEmpty(shopName)) {
                onFail(StringUtils.getString(R.string.epassport_input_merchant_name));
                return false;
            }
            if (!EncodingUtil.validateUtf8(shopName)) {
                onFail(StringUtils.getString(R.string.epassport_error_merchant_name));
                return false;
            }
        }
        if (needChangeContact()) {
            String contactName = etContactName.getText().toString().trim();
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
     * Only flagged fields are sent, as "login", "name" and "contact", trimmed.
     */
    private HashMap<String, String> getModifyParams() {
        HashMap<String, String> params = new HashMap<>();
        if (needChangeLogin())
            params.put("login", etAccount.getText().toString().trim());
        if (needChangeName())
            params.put("name", etShopName.getText().toString().trim());
        if (needChangeContact())
            params.put("contact", etContactName.getText().toString().trim());
        return params;
    }

    @Override
    public int mode() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * The changed values are written back with the sensitive flags cleared, saved, and the User
     * handed to the listener.
     */
    @Override
    public void onSuccess() {
        user.setLogin(etAccount.getText().toString().trim());
        user.setName(etShopName.getText().toString().trim());
        user.setContact(etContactName.getText().toString().trim());
        user.setLoginSensitive(0);
        user.setNameSensitive(0);
        user.setContactSensitive(0);
        StoreDelegate.saveUserInfo(getContext(), user);
        if (dialogListener != null) dialogListener.onChanged(user);
        if (isAlive()) dismissAllowingStateLoss();
    }

    @Override
    public void onFail(String error) {
        ToastUtil.show(V2SdkDelegate.application, error, mToolbar);
    }

    @Override
    public boolean isAlive() {
        return Utils.isAlive(this);
    }
}
