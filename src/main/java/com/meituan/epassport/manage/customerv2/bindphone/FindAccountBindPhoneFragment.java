/*
 * Screen in an account-recovery flow where the user picks a country code, types a new phone
 * number, requests an SMS code and submits both so the number gets bound to the account. onCreate
 * builds the presenter around this view, and onViewCreated builds the widgets and then wires their
 * listeners. The presenter reports back through the IFindAccountBindPhoneView callbacks below.
 * Account id, find category, check type, work type and login name are all read from
 * FindAccountViewModelManager using the host activity. The host must implement
 * OnCustomerFindStepCallBack, which receives the previous and next steps.
 */
package com.meituan.epassport.manage.customerv2.bindphone;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.bindphone.EPassportAlreadyBindPhoneDialog;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FindAccountBindPhoneFragment extends BaseFragment implements IFindAccountBindPhoneView {
    public FindAccountBindPhonePresenter iPresenter;
    public OnCustomerFindStepCallBack stepListener;
    public CustomerFormEditText personPhone;
    public CustomerFormEditText authCode;
    public CountdownButton codeDownButton;
    public EPassportDropDown interCodeDropDown;
    /**
     * Country code sent with both requests; it starts at 86 and changes only when the user picks
     * an item in the dropdown.
     */
    public int interCode;
    /**
     * Last number read from the phone field: stripped of spaces when a code is requested, raw when
     * submitting, and shown in the success dialog as it was at submit time.
     */
    public String phoneNum;
    public TextView tip;
    public TextView preBtn;
    public TextView nextBtn;

    static {
        Paladin.record(-8726684585506169853L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter = new FindAccountBindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_change_phone_layout), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must exist before initListener runs, because the listeners and state bindings use
        // personPhone, authCode and codeDownButton created here.
        initView(view);
        initListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement OnCustomerFindStepCallBack makes this cast throw
        // ClassCastException on attach.
        this.stepListener = (OnCustomerFindStepCallBack) context;
    }

    private void initView(View v) {
        personPhone = v.findViewById(R.id.person_phone_edit);
        authCode = v.findViewById(R.id.auth_code_edit);
        tip = v.findViewById(R.id.find_account_tips_content);
        preBtn = v.findViewById(R.id.pre_btn);
        nextBtn = v.findViewById(R.id.next_btn);
        showView();
        showMobileLeftView();
        addCaptchaFormRightView();
    }

    private void showView() {
        // A check type of 1 asks for the responsible person's new number and shows the extra tip;
        // any other value uses the generic hint and hides the tip.
        boolean isFirstCustomer = FindAccountViewModelManager.getCheckType(getFragmentActivity()) == 1;
        if (isFirstCustomer) {
            personPhone.setContentViewHint("请输入负责人新手机号码");
            tip.setVisibility(View.VISIBLE);
        } else {
            personPhone.setContentViewHint("请输入新手机号码");
            tip.setVisibility(View.GONE);
        }

    }

    private void addCaptchaFormRightView() {
        // Without the code field there is nowhere to place the countdown button, so codeDownButton
        // stays null.
        if (authCode == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        codeDownButton.setTextEnableColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setOnClickListener(v -> {
            // 这里取得是去除空格的手机号码
            phoneNum = personPhone.getText().replace(" ", "");
            if (TextUtils.isEmpty(phoneNum)) {
                showToast(R.string.epassport_mobile_can_not_be_null);
                return;
            }
            // The countdown is not started here; it starts only in onSendNewPhoneSmsCodeSuccess,
            // so a failed request leaves the button usable.
            iPresenter.sendNewPhoneSmsCode(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()), interCode, phoneNum);
        });
        codeDownButton.setCompletionListener(() -> {
            // Re-enables the button once the countdown runs out, so the user can request another
            // code.
            codeDownButton.setButtonEnabled();
        });
        authCode.addRightView(codeDownButton);
    }

    private void showMobileLeftView() {
        if (personPhone == null) {
            return;
        }
        // Default code used until the user selects another entry.
        interCode = 86;
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(),
                EPassportConstants.INTER_CODE_ARRAY,
                getString(R.string.epassport_phone_inter_code_default),
                (item) -> {
                    // Items of any other type are ignored; a MobileDropModel updates both the
                    // shown label and the numeric code.
                    if (item instanceof MobileDropModel) {
                        MobileDropModel model = ((MobileDropModel) item);
                        interCodeDropDown.setText(model.getNickName());
                        interCode = model.getValue();
                    }
                });
        // The factory may return null, in which case the phone field gets no left-side selector
        // and interCode stays at 86.
        if (interCodeDropDown != null) {
            personPhone.addLeftView(interCodeDropDown);
        }
    }

    private void initListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap triggers one step change or one submit.
        RxView.clicks(preBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> {
            if (stepListener != null) {
                stepListener.onPrevious();
            }
        });
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(empty -> {
            String sms = authCode.getText();
            // 不去空格,对输入不做任何处理
            phoneNum = personPhone.getText();

            // Either field being empty shows the same error message and sends nothing.
            if (TextUtils.isEmpty(sms) || TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showCenterToast(getContext(), getString(R.string.find_account_legal_person_error));
                return;
            }
            // The boolean is true only when the work type is FORGET_PASSWORD; the final argument
            // is always 0 from this screen.
            iPresenter.submitNewPhone(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()),
                    interCode, phoneNum, sms,
                    FindAccountViewModelManager.getWorkType(getFragmentActivity()) == WorkType.FORGET_PASSWORD,
                    0);
        });

        // The countdown button's state is driven by the phone field alone, while the next button
        // below depends on both fields.
        StateObservable.assemble()
                .appendTextView(personPhone.getEditText())
                .subscribe(codeDownButton);

        StateObservable.assemble()
                .appendTextView(personPhone.getEditText())
                .appendTextView(authCode.getEditText())
                .subscribe(nextBtn);
    }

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

    @Override
    public void onSendNewPhoneSmsCodeSuccess() {
        // The response can arrive after the fragment is detached, when getContext is null, so the
        // toast is skipped then.
        if (getContext() != null) {
            ToastUtil.showCenterToast(getContext(), getString(R.string.epassport_sms_send_success));
        }
        if (codeDownButton != null) {
            // The ticker starts only after the server confirms the code was sent.
            codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendNewPhoneSmsCodeFailed(Throwable throwable) {
        // Failures that are not ServerException show nothing to the user.
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onSubmitNewPhoneSuccess() {
        if (stepListener != null) {
            // The step callback fires before the result dialog is built.
            stepListener.onNext();
        }
        // For the COMPANY_AGENT_MOBILE category the dialog uses the failure icon and rebind-fail
        // title and tips; every other category gets the success dialog listing the account and
        // number.
        if (FindAccountViewModelManager.getFindCategory(getFragmentActivity()).equals("COMPANY_AGENT_MOBILE")) {
            TipsDialog.newDialog(getFragmentActivity())
                    .setIcon(Paladin.trace(R.drawable.customer_find_account_failed))
                    .setTitleRes(R.string.find_account_phone_rebind_fail)
                    .setTips(R.string.find_account_phone_rebind_fail_tips)
                    .setTipsGravity(Gravity.CENTER_HORIZONTAL)
                    .setDialogCancelable(false)
                    .setButton(R.string.epassport_i_know,
                            dialog -> {
                                dialog.dismiss();
                                // The dialog cannot be cancelled, so this button is the only way
                                // out and it closes the whole activity.
                                getActivity().finish();
                            })
                    .show();
        } else {
            // Two-line tip: the login name, a line break, then the submitted number, e.g.
            // "账号名：abc" over "手机号码：123".
            StringBuilder span = new StringBuilder();
            span.append("账号名：").append(FindAccountViewModelManager.getLogin(getFragmentActivity())).append("\n");
            span.append("手机号码：").append(phoneNum);
            TipsDialog.newDialog(getFragmentActivity())
                    .setIcon(Paladin.trace(R.drawable.customer_find_account_success))
                    .setTitleRes(R.string.find_account_phone_rebind_success)
                    .setTips(span)
                    .setTipsGravity(Gravity.CENTER_HORIZONTAL)
                    .setDialogCancelable(false)
                    .setButton(R.string.epassport_i_know,
                            dialog -> {
                                dialog.dismiss();
                                getActivity().finish();
                            })
                    .show();
        }

        // Success is reported with result code 0; the failure path reports the server's error code
        // under the same ids.
        CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(),
                "42252055",
                "c_merchant_o9w6arld",
                "b_merchant_qilkh5tr_mc", 0);
    }

    @Override
    public void onSubmitNewPhoneFailed(Throwable throwable) {
        // Only server errors show a toast and record the event; other throwables are silently
        // dropped.
        if (throwable instanceof ServerException) {
            ToastUtil.showCenterToast(getContext(), ((ServerException) throwable).getErrorMsg());
            CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(),
                    "42252055",
                    "c_merchant_o9w6arld",
                    "b_merchant_qilkh5tr_mc", ((ServerException) throwable).code);
        }
    }

    @Override
    public void onCurrentAccountAlreadyBinded(Map<String, Object> params, String message) {
        // The server message is passed to the dialog under the "content" key.
        EPassportAlreadyBindPhoneDialog dialog = new EPassportAlreadyBindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        dialog.setArguments(bundle);
        dialog.setListener(new EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Confirming resubmits the same parameter map with forceBind set to "1";
                // cancelling does nothing, so the number stays unbound.
                params.put("forceBind", String.valueOf(1));
                iPresenter.submitNewPhone(params);
                // State-loss-tolerant dismissal is used because the click can come while the
                // fragment's state is already saved.
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen records another page view.
        CustomerPointUtils.onPVBuriedPoint(getFragmentActivity(),
                "42252055",
                "c_merchant_o9w6arld");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open dropdown list when the fragment is destroyed.
        if (interCodeDropDown != null) {
            interCodeDropDown.hideDropdown();
        }
    }
}
