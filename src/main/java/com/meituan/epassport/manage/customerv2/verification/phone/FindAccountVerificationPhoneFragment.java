/*
 * Shows one step of an account-recovery flow that checks the identity of the person responsible
 * for an account, in one of two modes chosen by the check type read from
 * FindAccountViewModelManager. Mode 1 asks only for a name and an ID-card number. Any other value
 * also asks for a mobile number, with an area-code dropdown, and for an SMS code requested through
 * a countdown button. Input is checked for empty fields and then passed, with the account id and
 * find category, to the presenter, which reports back through the IFindAccountVerficationPhoneView
 * callbacks. The host activity moves the flow backward and forward through
 * OnCustomerFindStepCallBack. checkType, interCode and codeDownButton are set while the view is
 * built and read later by the listeners and by submit.
 */
package com.meituan.epassport.manage.customerv2.verification.phone;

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
import com.meituan.epassport.manage.customer.view.CustomerFormEditText;
import com.meituan.epassport.manage.customerv2.CustomerPointUtils;
import com.meituan.epassport.manage.customerv2.OnCustomerFindStepCallBack;
import com.meituan.epassport.manage.customerv2.viewModel.FindAccountViewModelManager;
import com.meituan.epassport.manage.customerv2.weight.LegalPersonNameView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.concurrent.TimeUnit;

/**
 * 校验法人信息页
 */
public class FindAccountVerificationPhoneFragment extends BaseFragment implements IFindAccountVerficationPhoneView {
    /**
     * Passed to the PatchProxy.isSupport checks below; when a check returns true, the method body
     * is skipped and the call is handed to PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CustomerFormEditText personPhone;
    public CustomerFormEditText authCode;
    public CustomerFormEditText personCard;
    public CountdownButton codeDownButton;
    public LegalPersonNameView personNameView;
    public TextView preBtn;
    public TextView nextBtn;
    /**
     * Set in showView. 1 selects the name-and-ID-card mode and any other value selects the
     * phone-plus-SMS mode; initListener and submit both branch on it, so showView must run first.
     */
    public int checkType;

    public EPassportDropDown interCodeDropDown;
    /**
     * Area code sent with the phone number. It is set to 86 when the dropdown is built and
     * replaced by the value of the item picked there; only the phone mode reads it.
     */
    public int interCode;
    public IFindAccountVerficationPhonePresenter iPresenter;

    public TextView title;
    public TextView subhead;
    public TextView prsonTip;
    public TextView pageTip;

    /**
     * Host activity, cast in onAttach; onPrevious and onNext move the flow between steps.
     */
    public OnCustomerFindStepCallBack stepListener;

    static {
        Paladin.record(4608848794452898885L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists and given this fragment as its view, so its callbacks
        // land on the methods below.
        iPresenter = new FindAccountVerficationPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.customer_find_account_verification_phone_layout), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // OnCustomerFindStepCallBack.
        stepListener = (OnCustomerFindStepCallBack) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView (through showView) sets checkType and creates codeDownButton,
        // and initListener then binds to them.
        initView(view);
        initListener();
    }

    private void initView(final View view) {
        title = (TextView) view.findViewById(R.id.verification_account_title);
        subhead = (TextView) view.findViewById(R.id.verification_account_subhead);
        personPhone = (CustomerFormEditText) view.findViewById(R.id.person_phone_edit);
        personNameView = (LegalPersonNameView) view.findViewById(R.id.person_name);
        authCode = (CustomerFormEditText) view.findViewById(R.id.auth_code_edit);
        personCard = (CustomerFormEditText) view.findViewById(R.id.person_id_card_edit);
        prsonTip = (TextView) view.findViewById(R.id.person_name_tip);
        pageTip = (TextView) view.findViewById(R.id.find_account_tips_content);
        preBtn = (TextView) view.findViewById(R.id.pre_btn);
        nextBtn = (TextView) view.findViewById(R.id.next_btn);
        // Pre-fills the name field with the legal person name stored for the current activity.
        personNameView.setName(FindAccountViewModelManager.getLegalPersonName(getFragmentActivity()));
        showView();
    }

    private void showView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c208c4eea30945f8ee8286f0503ff45", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c208c4eea30945f8ee8286f0503ff45");
            return;
        }
        // Mode 1 hides the phone, code and tip views and skips the dropdown and SMS button, so
        // interCodeDropDown and codeDownButton stay null in that mode. Every other value shows
        // them and builds both widgets.
        checkType = FindAccountViewModelManager.getCheckType(getFragmentActivity());
        if (checkType == 1) {
            authCode.setVisibility(View.GONE);
            personPhone.setVisibility(View.GONE);
            pageTip.setVisibility(View.GONE);
            title.setText("身份信息验证");
            subhead.setText("若您店铺的负责人已变更，请联系销售或客服处理");
            prsonTip.setText("负责人姓名");
            personCard.setContentViewHint("请输入负责人的身份证号");
            // The name view gets 20 dp of left padding here and 60 dp in the phone mode.
            personNameView.setPadding(com.meituan.epassport.base.utils.ViewUtils.dp2px(getContext(), 20.0f), 0, 0, 0);
        } else {
            authCode.setVisibility(View.VISIBLE);
            personPhone.setVisibility(View.VISIBLE);
            pageTip.setVisibility(View.VISIBLE);
            title.setText("手机号码验证");
            subhead.setText("若您公司的营业执照信息已更换，请联系销售或客服处理");
            prsonTip.setText("姓名");
            personCard.setContentViewHint("请输入法定代表人的身份证号");
            personNameView.setPadding(com.meituan.epassport.base.utils.ViewUtils.dp2px(getContext(), 60.0f), 0, 0, 0);
            showMobileLeftView();
            addCaptchaFormRightView();
        }
    }

    /**
     * 展示手机区号
     */
    private void showMobileLeftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd0e6c8fe89bb868e3fef70bf551db55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd0e6c8fe89bb868e3fef70bf551db55");
            return;
        }
        // Returns early without a phone field, leaving interCode unset and no dropdown attached.
        if (personPhone == null) {
            return;
        }
        interCode = 86;
        // interCode starts at 86 and keeps that value until the user picks an item.
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), selectedItem -> {
            if (PatchProxy.isSupport(new Object[]{selectedItem}, this, changeQuickRedirect, false, "e07b4cc967d245beb0cade3bae805b24", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{selectedItem}, this, changeQuickRedirect, false, "e07b4cc967d245beb0cade3bae805b24");
                return;
            }
            // Items that are not MobileDropModel are ignored, so the label and interCode stay as
            // they were.
            if (selectedItem instanceof MobileDropModel) {
                MobileDropModel mobileDropModel = (MobileDropModel) selectedItem;
                interCodeDropDown.setText(mobileDropModel.getNickName());
                interCode = mobileDropModel.getValue();
            }
        });
        // The dropdown is attached as the phone field's left view only if the helper returned one.
        if (interCodeDropDown != null) {
            personPhone.addLeftView(interCodeDropDown);
        }
    }

    /**
     * 验证码按钮
     */
    private void addCaptchaFormRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c46faebd2aa7c782eabbb6bfd6a5f2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c46faebd2aa7c782eabbb6bfd6a5f2f");
            return;
        }
        if (authCode == null) {
            return;
        }
        // The button becomes the right view of the SMS-code field; its state is later tied to the
        // phone field in initListener.
        codeDownButton = new CountdownButton(getContext());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);

        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);
        codeDownButton.setTextEnableColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setOnClickListener(v -> {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7a2266babc77855d36ed993802e29674", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7a2266babc77855d36ed993802e29674");
                return;
            }
            // Spaces are stripped before the empty check, so "123 4567" is sent as "1234567" and
            // an input of only spaces counts as empty and shows a toast without sending a request.
            String phone = personPhone.getText().replace(" ", "");
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.epassport_mobile_can_not_be_null);
                return;
            }
            // 发送验证码
            iPresenter.sendCustomerSmsCode(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()), interCode, phone);
        });
        // When the countdown ends the button is re-enabled so another code can be requested.
        codeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45fe4fea637ba407bab22bbd51f00bc1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45fe4fea637ba407bab22bbd51f00bc1");
                return;
            }
            codeDownButton.setButtonEnabled();
        });
        authCode.addRightView(codeDownButton);
    }

    private void initListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap calls onPrevious or submit once.
        RxView.clicks(preBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3f736beeaf8f36fcf69ab1cacdacb745", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3f736beeaf8f36fcf69ab1cacdacb745");
                        return;
                    }
                    if (stepListener != null) {
                        stepListener.onPrevious();
                    }
                });
        RxView.clicks(nextBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "089cecf614c09a8d3d287f367d00671a", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "089cecf614c09a8d3d287f367d00671a");
                        return;
                    }
                    submit();
                });

        // In mode 1 nextBtn depends on the name and ID-card fields. In the phone mode
        // codeDownButton depends on the phone field alone and nextBtn on all four fields.
        if (checkType == 1) {
            StateObservable.assemble().appendTextView(personNameView.getEditText())
                    .appendTextView(personCard.getEditText())
                    .subscribe(nextBtn);
        } else {
            StateObservable.assemble()
                    .appendTextView(personPhone.getEditText())
                    .subscribe(codeDownButton);

            StateObservable.assemble().appendTextView(personNameView.getEditText())
                    .appendTextView(personCard.getEditText())
                    .appendTextView(personPhone.getEditText())
                    .appendTextView(authCode.getEditText())
                    .subscribe(nextBtn);
        }

    }

    /**
     * Checks the fields for emptiness again before calling the presenter; if any required field is
     * empty it shows a centered toast and sends nothing.
     */
    private void submit() {

        if (checkType == 1) {//个人
            // Mode 1 needs only the ID-card number and the name, passed as typed.
            String cardId = personCard.getText();
            String personName = personNameView.getName();
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(personName)) {
                ToastUtil.showCenterToast(getContext(), getString(R.string.find_account_person_error));
                return;
            }

            iPresenter.submitPersonVerifiyInfo(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()), personName, cardId);

        } else {
            String code = authCode.getText();
            // Only the phone number has spaces removed; the code, ID-card number and name are
            // passed as typed, with interCode from the dropdown.
            String phone = personPhone.getText().replace(" ", "");
            String cardId = personCard.getText();
            String personName = personNameView.getName();

            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(cardId) || TextUtils.isEmpty(personName)) {
                ToastUtil.showCenterToast(getContext(), getString(R.string.find_account_legal_person_error));
                return;
            }
            iPresenter.submitLegalPersonVerifiyInfo(FindAccountViewModelManager.getAccountId(getFragmentActivity()),
                    FindAccountViewModelManager.getFindCategory(getFragmentActivity()), code, interCode, phone, personName, cardId);

        }
    }

    @Override
    public void onSendCustomerSmsCodeSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b01e1cea2ec67c2bf5b76e35f2fe3a1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b01e1cea2ec67c2bf5b76e35f2fe3a1a");
            return;
        }
        // The toast is skipped when the fragment has no context, but the countdown still starts if
        // the button exists.
        if (getContext() != null) {
            ToastUtil.showCenterToast(getContext(), getString(R.string.epassport_sms_send_success));
        }
        if (codeDownButton != null)
            codeDownButton.startTicker();
    }

    @Override
    public void onSendCustomerSmsCodeFailed(Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "e3e7eee57b8a5e0c07daa5bfef3baa31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "e3e7eee57b8a5e0c07daa5bfef3baa31");
            return;
        }
        // Only ServerException produces a message; any other Throwable is ignored here.
        if (t instanceof ServerException) {
            ServerException exception = (ServerException) t;
            ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
        }
    }

    @Override
    public void onSubmitVerifiyInfoFailed(Throwable t) {

        if (t instanceof ServerException) {
            ServerException exception = (ServerException) t;
            // Code 2002 advances to the next step and pops this fragment off the back stack with
            // no toast, and only when a step listener is set. Any other code shows the server's
            // message.
            if (exception.getErrorCode() == 2002) {
                if (stepListener != null) {
                    stepListener.onNext();
                    getFragmentManager().popBackStack();
                }
            } else {
                ToastUtil.showCenterToast(getContext(), exception.getErrorMsg());
            }
            // Called for every ServerException, including code 2002, with the exception's code;
            // other errors record nothing.
            CustomerPointUtils.onMCBuriedPoint(getFragmentActivity(), "42252051", "c_merchant_040rjogi",
                    "b_merchant_cvg2u7xx_mc", exception.code);
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns null once the fragment is detached, and the FindAccountViewModelManager lookups
        // depend on this value.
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
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen records the view point again.
        CustomerPointUtils.onMVBuriedPoint(getFragmentActivity(), "c_merchant_040rjogi", "c_merchant_040rjogi",
                "b_merchant_khx4xyjn_mv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dropdown exists only in the phone mode; it is closed here so it does not stay shown
        // after the fragment is destroyed.
        if (interCodeDropDown != null) {
            interCodeDropDown.hideDropdown();
        }
    }
}
