/*
 * Runs the legal-person check step of a customer flow: it asks the presenter for the legal
 * person's stored name, then has the user type the middle of that name plus an ID card number and
 * phone number. Whenever one of the three inputs loses focus, the fragment gathers all three into
 * its name, identityId and phone fields and sends them for verification. Success sets
 * verifyLegalPersonResult and saves the returned response code in CustomerViewModelManager, and
 * submit later reads it back from there. The presenter calls back through the
 * IOperatorAuthenticationView methods, and the fragment moves between steps through the
 * OnCustomerStepCallBack host.
 */
package com.meituan.epassport.manage.customer.operator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.manage.customer.OnCustomerStepCallBack;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.model.LegalPersonInfo;
import com.meituan.epassport.manage.customer.model.LegalPersonResultInfo;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customer.viewModel.CustomerViewModelManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;

/**
 * Acts as the view half of the pair with OperatorAuthenticationPresenter. Every network result
 * reaches it through the on...Success / on...Failed callbacks, and it never reads presenter state
 * directly.
 */
public class OperatorAuthenticationFragment extends BaseFragment implements IOperatorAuthenticationView {
    /**
     * The agreement title covers characters 4 to 16, the bracketed part. initData makes only that
     * range clickable, so changing this text means changing the span bounds too.
     */
    public static final String PRIVACY_TEXT = "我已阅读《帐号绑定手机号变更协议》并同意全部条款";
    public static final String WEBVIEW_HOST = "yoda://www.app.example/knbview";
    public static final String WEBVIEW_URL = "https://page.app.example/html/1636512785696_d052f8/index.html";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate, before onViewCreated calls initData, which uses it at once to load the
     * legal person's name.
     */
    public IOperatorAuthenticationPresenter iPresenter;
    /**
     * Set in onAttach from the host Context. It stays null only if the fragment is never attached,
     * which is why each use is null-checked.
     */
    public OnCustomerStepCallBack stepListener;
    public EditText etName;
    public CustomerFormEditText idCardView;
    public CustomerFormEditText phoneNumView;
    public TextView preBtn;
    public TextView nextBtn;
    /**
     * These three hold the values read on the last focus loss and are what
     * requestVerifyLegalPersonInfo sends. name is the full name: shown first character, typed
     * middle and shown last character joined together.
     */
    public String name;
    public String identityId;
    public String phone;
    /**
     * Copy of the code from the last successful verification. submit takes the code from
     * CustomerViewModelManager, not from this field.
     */
    public String responseCode;
    /**
     * Gates submit. It goes true on a verification success and false on a verification failure, so
     * the newest reply wins.
     */
    public boolean verifyLegalPersonResult = false;
    public TextView tvSurname;
    public TextView tvLastName;
    public CheckBox cbPrivacy;
    public TextView tvPrivacyCheck;

    static {
        Paladin.record(-5982620635182320905L);
    }

    /**
     * Builds the presenter here so it already exists when the view callbacks run.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter = new OperatorAuthenticationPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_operator_authentication_layout), container, false);
    }

    /**
     * The order matters: initView must fill the view fields before initData and initListener use
     * them.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("运营商认证");
        initView(view);
        initData();
        initListener();
    }

    /**
     * Casting here throws ClassCastException if the host Activity does not implement
     * OnCustomerStepCallBack, so every host must.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        stepListener = (OnCustomerStepCallBack) context;
    }

    private void initView(View view) {
        // When PatchProxy reports support for this method under changeQuickRedirect, the call goes
        // to accessDispatch and the body below is skipped. The same guard opens the other methods
        // and lambdas.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b0cc9da8aacf694b089d8a7def06f596", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b0cc9da8aacf694b089d8a7def06f596");
            return;
        }
        preBtn = (TextView) view.findViewById(R.id.pre_btn);
        nextBtn = (TextView) view.findViewById(R.id.next_btn);
        preBtn.setTextColor(BizThemeManager.THEME.getThemeColor());
        // SRC_IN keeps the shape of the button background but fills it with the theme color.
        nextBtn.getBackground().setColorFilter(BizThemeManager.THEME.getThemeColor(), PorterDuff.Mode.SRC_IN);
        tvSurname = (TextView) view.findViewById(R.id.person_surname_tv);
        tvLastName = (TextView) view.findViewById(R.id.person_last_name_tv);
        etName = (EditText) view.findViewById(R.id.person_name_et);
        idCardView = (CustomerFormEditText) view.findViewById(R.id.person_id_card_edit);
        phoneNumView = (CustomerFormEditText) view.findViewById(R.id.person_phone_edit);
        cbPrivacy = (CheckBox) view.findViewById(R.id.cb_privacy_check);
        tvPrivacyCheck = (TextView) view.findViewById(R.id.tv_privacy_check_text);
    }

    /**
     * Sets up the clickable agreement link, then starts the request for the legal person's name.
     * The answer arrives later in onGetLegalPersonInfoSuccess or onGetLegalPersonInfoFailed.
     */
    private void initData() {
        SpannableStringBuilder builder = new SpannableStringBuilder(PRIVACY_TEXT);
        ClickableSpan clickSpan = new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                // Opens WEBVIEW_HOST as a VIEW intent, passing the page address in the "url"
                // extra. setPackage keeps the intent from being resolved outside this app.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(WEBVIEW_HOST));
                intent.putExtra("url", WEBVIEW_URL);
                intent.setPackage(getActivity().getPackageName());
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#148AFF"));
            }
        };

        // With PRIVACY_TEXT, start 4 is the opening bracket and end 17 is exclusive, so the span
        // stops after the closing bracket at index 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        builder.setSpan(clickSpan, 4, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        tvPrivacyCheck.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyCheck.setText(builder);
        iPresenter.getLegalPersonInfo(CustomerViewModelManager.getRequestCode(getFragmentActivity()));
    }

    /**
     * All three input listeners run the same steps on focus loss: rebuild the values, store them
     * in the fields, and verify or show the "complete the info" toast. A change to one should be
     * made to all three.
     */
    private void initListener() {

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss matters. Gaining focus does nothing.
                if (hasFocus) {
                    return;
                }
                // Example: with surname "A", typed "BC" and last name "D", name becomes "ABCD". If
                // tvLastName was hidden, its text is still added, though it was never set.
                String name = tvSurname.getText() + etName.getText().toString().trim() + tvLastName.getText();
                // Spaces are stripped, so a grouped entry like "1234 5678" is sent as "12345678".
                String identityId = idCardView.getText().replaceAll(" ", "");
                String phone = phoneNumView.getText().replace(" ", "");

                OperatorAuthenticationFragment.this.name = name;
                OperatorAuthenticationFragment.this.identityId = identityId;
                OperatorAuthenticationFragment.this.phone = phone;
                // The emptiness check uses only the typed middle part, not the joined name, so a
                // blank middle blocks the request even though surname text is present.
                if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                        !TextUtils.isEmpty(phone) &&
                        !TextUtils.isEmpty(identityId)) {
                    requestVerifyLegalPersonInfo();
                } else {
                    ToastUtil.showCenterToast(getContext(), "请完善法人信息");
                }
            }
        });

        idCardView.setOnEditTextFocusChangeListener(hasFocus -> {
                if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1be73ed93436642c82ade6f3f0970ac", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1be73ed93436642c82ade6f3f0970ac");
                    return;
                }
                if (hasFocus) {
                    return;
                }
                String name = tvSurname.getText() + etName.getText().toString().trim() + tvLastName.getText();
                String identityId = idCardView.getText().replaceAll(" ", "");
                String phone = phoneNumView.getText().replace(" ", "");

                OperatorAuthenticationFragment.this.name = name;
                OperatorAuthenticationFragment.this.identityId = identityId;
                OperatorAuthenticationFragment.this.phone = phone;
                if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                        !TextUtils.isEmpty(phone) &&
                        !TextUtils.isEmpty(identityId)) {
                    requestVerifyLegalPersonInfo();
                } else {
                    ToastUtil.showCenterToast(getContext(), "请完善法人信息");
                }
        });

        phoneNumView.setOnEditTextFocusChangeListener(hasFocus -> {
                if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "77d9add7d7d6bbc72b50af124bf0ab55", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "77d9add7d7d6bbc72b50af124bf0ab55");
                    return;
                }
                if (hasFocus) {
                    return;
                }
                String name = tvSurname.getText() + etName.getText().toString().trim() + tvLastName.getText();
                String identityId = idCardView.getText().replaceAll(" ", "");
                String phone = phoneNumView.getText().replace(" ", "");

                OperatorAuthenticationFragment.this.name = name;
                OperatorAuthenticationFragment.this.identityId = identityId;
                OperatorAuthenticationFragment.this.phone = phone;
                if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                        !TextUtils.isEmpty(phone) &&
                        !TextUtils.isEmpty(identityId)) {
                    requestVerifyLegalPersonInfo();
                } else {
                    ToastUtil.showCenterToast(getContext(), "请完善法人信息");
                }
        });

        // Back navigation goes entirely through the host step callback. Nothing is validated or
        // saved.
        preBtn.setOnClickListener(view -> {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "102aa1522733fe02c4b9bb251a1afad8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "102aa1522733fe02c4b9bb251a1afad8");
                    return;
                }
                if (stepListener != null) {
                    stepListener.onPrevious();
                }
        });

        nextBtn.setOnClickListener(view -> {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "22e75135fe41b85320d53af476262c97", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "22e75135fe41b85320d53af476262c97");
                    return;
                }
                submit();
        });

    }

    /**
     * Sends the values stored by the focus listeners, not a fresh read of the inputs.
     */
    private void requestVerifyLegalPersonInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23b85a025b4f207853eb2fcb81686e16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23b85a025b4f207853eb2fcb81686e16");
            return;
        }
        iPresenter.verifyLegalPersonInfo(CustomerViewModelManager.getRequestCode(getFragmentActivity()), name, identityId, phone);
    }

    /**
     * Checks run in order: agreement box first, then the verification flag. Only if both pass does
     * the presenter receive the account, request and response codes, the check type, and whether
     * the work type is FORGET_PASSWORD.
     */
    private void submit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb1831a4de081396e0376a217e858511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb1831a4de081396e0376a217e858511");
            return;
        }
        if (!cbPrivacy.isChecked()) {
            ToastUtil.showCenterToast(getContext(), "请阅读《账号绑定手机号变更协议》");
            return;
        }
        if (!verifyLegalPersonResult) {
            ToastUtil.showCenterToast(getContext(), "法人信息有误");
            return;
        }

        iPresenter.submit(CustomerViewModelManager.getAccountId(getActivity()),
                CustomerViewModelManager.getRequestCode(getActivity()),
                CustomerViewModelManager.getResponseCode(getActivity()),
                CustomerViewModelManager.getCheckType(getActivity()),
                CustomerViewModelManager.getWorkType(getActivity()) == WorkType.FORGET_PASSWORD);
    }

    @Override
    public void onGetLegalPersonInfoSuccess(LegalPersonInfo legalPersonInfo) {
        if (PatchProxy.isSupport(new Object[]{legalPersonInfo}, this, changeQuickRedirect, false, "b196d5d579e7e04ae8849b8bb7a93072", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{legalPersonInfo}, this, changeQuickRedirect, false, "b196d5d579e7e04ae8849b8bb7a93072");
            return;
        }
        // The first and last characters are filled in from the server and the user types the rest.
        // maxNameLen is the count the user must type, which sets both the input width (30dp per
        // character) and the length limit.
        int maxNameLen = 1;
        String name = legalPersonInfo.getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() < 2) {
                ToastUtil.showCenterToast(getContext(), name.length() + "");
            }
            // 首尾字反填，中间部分由用户输入
            tvSurname.setText(String.valueOf(name.charAt(0)));
            // Names of one or two characters have no separate last character. Example: a
            // two-character name shows its first character, hides tvLastName and allows one typed
            // character.
            if (name.length() <= 2) {
                tvLastName.setVisibility(View.GONE);
                maxNameLen = 1;
            } else {
                // Example: a four-character name shows its first and last characters and allows 4
                // - 2 = 2 typed characters, in an input 60dp wide.
                tvLastName.setText(String.valueOf(name.charAt(name.length() - 1)));
                maxNameLen = name.length() - 2;
                tvLastName.setVisibility(View.VISIBLE);
            }
            // From five middle characters on, the width stops at 150dp and no length filter is
            // set, so typing is not limited. Example: a seven-character name gives maxNameLen 5.
            if (maxNameLen >= 5) {
                etName.setWidth(DensityUtil.dip2px(getContext(), 150));
            } else {
                etName.setWidth(DensityUtil.dip2px(getContext(), maxNameLen * 30));
                InputFilter[] inputFilters = {new InputFilter.LengthFilter(maxNameLen)};
                etName.setFilters(inputFilters);
            }
            tvSurname.setVisibility(View.VISIBLE);
            etName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetLegalPersonInfoFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "719a74d4ab27d55802cb45467269f251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "719a74d4ab27d55802cb45467269f251");
            return;
        }
        tvSurname.setVisibility(View.GONE);
        etName.setVisibility(View.GONE);
        tvLastName.setVisibility(View.GONE);
        if (error instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) error).getErrorMsg());
        }
        if (stepListener != null) {
            stepListener.onPrevious();
        }
    }

    @Override
    public void onVerifyLegalPersonInfoSuccess(LegalPersonResultInfo result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "59140cebf57321f921b0c1c2cacbae8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "59140cebf57321f921b0c1c2cacbae8c");
            return;
        }
        responseCode = result.getResponseCode();
        CustomerViewModelManager.setResponseCode(getActivity(), responseCode);
        verifyLegalPersonResult = true;
    }

    @Override
    public void onVerifyLegalPersonInfoFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "51b6bc3ae068dd4f4bb89493c2c7564a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "51b6bc3ae068dd4f4bb89493c2c7564a");
            return;
        }
        verifyLegalPersonResult = false;
        if (error instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) error).getErrorMsg());
        }
    }

    @Override
    public void onSubmitSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c088a787c32d5af63825eed8dda9df00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c088a787c32d5af63825eed8dda9df00");
            return;
        }
        if (stepListener != null) {
            stepListener.onNext("CheckingFragment");
        }
    }

    @Override
    public void onSubmitFailed(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "ec62657fa27c9ceb2aa29f66d3b9e279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "ec62657fa27c9ceb2aa29f66d3b9e279");
            return;
        }
        if (error instanceof ServerException) {
            if (stepListener != null) {
                stepListener.verifyInformation(error);
            }
        }
    }

    /**
     * Lets the presenter and CustomerViewModelManager look up the hosting Activity. It returns
     * null while the fragment is detached.
     */
    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    /**
     * Hiding and showing keeps the same view, so onViewCreated does not run again. The title is
     * set again here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getActivity().setTitle("运营商认证");
        }
    }

    /**
     * Reports a page-start event on every start, with the current check type and the customer ID
     * nested under "custom".
     */
    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, Object> value = new HashMap<>();
        HashMap<String, Object> categoryMap = new HashMap<>();
        categoryMap.put("customer_ID", CustomerViewModelManager.getCustomerId(getActivity()));
        value.put("type", CustomerViewModelManager.getCheckType(getActivity()));
        value.put("custom", categoryMap);
        StatUtil.onPageStart("42163124", "c_merchant_ubb2yxsy", value);
    }

    /**
     * Tells the presenter the fragment is going away, after the base class is done with its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        iPresenter.onDestroy();
    }
}
