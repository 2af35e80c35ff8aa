/*
 * Screen where the user picks an international dialing code, enters a phone number, requests an
 * SMS code and submits both to bind the phone. UI events call EPassportRebindPhonePresenter, and
 * the presenter reports back through the IEPassportRebindPhoneView methods implemented here. Only
 * the SMS, bind, already-bound and change-request callbacks act; the account-info, old-phone,
 * request/response-code and bind-state callbacks are left empty. interCode is shared state: the
 * dropdown writes it and both requests read it at tap time. Failure callbacks first offer the
 * error to the plugin hook and show a ServerException message only when the hook declines.
 */
package com.meituan.epassport.manage.bindphone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 绑定手机
 */
public class EPassportBindPhoneFragment extends BaseFragment
    implements IEPassportRebindPhoneView {

    public static ChangeQuickRedirect changeQuickRedirect;
    public EPassportFormEditText phoneEt;
    public EPassportFormEditText smsCodeEt;

    public Button bindBut;

    /**
     * Dialing code sent with every SMS and bind request; set to 86 when the phone field is built,
     * then replaced by the dropdown's selected value.
     */
    public int interCode;
    /**
     * Created in onCreate and released in onDestroy; every click handler here calls into it.
     */
    public EPassportRebindPhonePresenter presenter;

    public EPassportDropDown interCodeDropDown;

    public CountdownButton codeDownButton;

    public SimpleActionBar actionBar;
    static {
        Paladin.record(-3862856776790969227L);
    }

    /**
     * Goes through PatchProxy when it reports support; otherwise returns a new fragment with no
     * arguments.
     */
    public static EPassportBindPhoneFragment instance() {
        EPassportBindPhoneFragment fragment;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa18f1a77082a59faaffe9598232f396", 4611686018427387904L)) {
            fragment = (EPassportBindPhoneFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa18f1a77082a59faaffe9598232f396");
        } else {
            fragment = new EPassportBindPhoneFragment();
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before onCreateView so the click handlers subscribed there always find a
        // presenter.
        presenter = new EPassportRebindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_bind_phone), container,
                false);
        findView(view);
        return view;
    }

    /**
     * The order matters: the fields and buttons are looked up first, the dropdown and countdown
     * button are added next, and initViewEvent runs last because it uses codeDownButton and
     * bindBut.
     */
    private void findView(View view) {
        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_phone_number",
            StringUtils.getString(R.string.epassport_bind_phone)));
        phoneEt = (EPassportFormEditText) view.findViewById(R.id.phoneEt);
        phoneEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_phone_number", "手机号"));
        phoneEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number", "输入手机号"));
        smsCodeEt = (EPassportFormEditText) view.findViewById(R.id.smsCodeEt);
        smsCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", "验证码"));
        smsCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_sms_verification_code", "输入短信验证码"));
        bindBut = (Button) view.findViewById(R.id.bindBut);
        bindBut.setText(
            EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        addMobileLeftView();
        addSmsCodeEtRightView();
        initViewEvent();
    }

    /**
     * Leaves codeDownButton null when smsCodeEt is missing, which is why later callbacks check it
     * for null.
     */
    private void addSmsCodeEtRightView() {
        if (smsCodeEt == null) {
            return;
        }

        // The button is 110dp wide, centred vertically and transparent, so it sits inside the code
        // field's right side.
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils
            .dp2px(getContext(), 110.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);
        codeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        codeDownButton.setTextSize(14f);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code",
             StringUtils.getString(R.string.epassport_retrieve_code)));
        // throttleFirst keeps the first tap in each one-second window; taps at 0 ms and 400 ms
        // send one request, and a tap at 1200 ms sends another. The phone number is read at tap
        // time.
        RxView.clicks(codeDownButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                presenter.sendSMSCaptcha(interCode, getPhoneNum());
            }
        });

        // When the countdown finishes, the button is enabled again so the user can request another
        // code.
        codeDownButton.setCompletionListener(() -> {
            codeDownButton.setButtonEnabled();
        });

        smsCodeEt.addRightView(codeDownButton);
    }


    private void addMobileLeftView() {
        if (phoneEt == null) {
            return;
        }
        // Default code used until the user picks an entry from the dropdown.
        interCode = 86;

        interCodeDropDown = com.meituan.epassport.base.ui.ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY,
                getString(R.string.epassport_phone_inter_code_default),
                item -> {
                    // Items that are not a MobileDropModel are ignored; for a match, the label
                    // shows the nickname and interCode takes its numeric value.
                    if (item instanceof MobileDropModel) {
                        interCodeDropDown.setText(((MobileDropModel) item).getNickName());
                        interCode = ((MobileDropModel) item).getValue();
                    }
                });
        phoneEt.addLeftView(interCodeDropDown);
    }

    private void initViewEvent() {
        actionBar.showLeftImage();


        // textChanges also emits the current text on subscribe, so the send button's state is set
        // right away and then again on every edit.
        RxTextView.textChanges(phoneEt.getEditText())
            .subscribe(new Action1<CharSequence>() {
                @Override
                public void call(CharSequence charSequence) {
                    // Sending a code is allowed only while the phone text passes
                    // RegularUtils.isMobileSimple.
                    codeDownButton.setEnabled(RegularUtils.isMobileSimple(charSequence.toString()));
                }
            });

        // Same one-second throttle as the send button, which keeps a double tap from submitting
        // two bind requests.
        RxView.clicks(bindBut).throttleFirst(1, TimeUnit.SECONDS)

            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

                // Sends the trimmed phone and captcha with the current interCode; the outcome
                // comes back through the view callbacks below.
                presenter.bindMobile(interCode, getPhoneNum(), getSMSCaptcha(), 0);
            }
        });

        // Ties bindBut's state to the contents of both the phone and captcha fields.
        StateObservable.assemble()
            .appendTextView(phoneEt.getEditText())
            .appendTextView(smsCodeEt.getEditText())
            .subscribe(bindBut);
    }

    /**
     * 发送短信成功
     */
    @Override
    public void onSendSMSCaptchaSuccess() {
        // Starts the countdown only after the server accepts the send, so a failed send leaves the
        // button ready to retry.
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }

    /**
     * 发送短信失败
     */
    @Override
    public void onSendSMSCaptchaFailed(Throwable throwable) {
        // A true result from the hook means it handled the error and nothing more happens here;
        // other throwable types show no message.
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
            .onSendSMSCaptchaFailed(getFragmentActivity(), throwable)) {
            return;
        } else if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onBindPhoneSuccess(String phone, String uname) {
        // The hook can take over success handling; otherwise a success toast is shown and the host
        // activity finishes.
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
            .onBindPhoneSuccess(getFragmentActivity(), phone, uname)) {
            return;
        }
        ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_success",
            StringUtils.getString(R.string.epassport_bind_success)));
        getFragmentActivity().finish();
    }

    @Override
    public void onBindPhoneFailed(Throwable throwable) {
        if (EPassportManagerPlugins.getEPassportBindPhoneHook().onBindMobileFailed(getFragmentActivity(), throwable)) {
            return;
        } else if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    /**
     * Shows the already-bound dialog with the given content. Confirming adds forcebind=1 to the
     * same params map, changing it in place, and resends it through presenter.bindMobile(Map);
     * cancel does nothing beyond the dialog dismissing itself.
     */
    @Override
    public void onCurrentAccountAlreadyBinded(final Map<String, String> params,
        String content) {
        EPassportAlreadyBindPhoneDialog alreadyBindPhoneDialog = new EPassportAlreadyBindPhoneDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        alreadyBindPhoneDialog.setArguments(bundle);
        alreadyBindPhoneDialog.setListener(new EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                params.put("forcebind", String.valueOf(1));
                presenter.bindMobile(params);
            }

            @Override
            public void onCancel() {

            }
        });
        // The tag "dialog" is the name under which the fragment manager records this dialog.
        alreadyBindPhoneDialog.show(getFragmentManager(), "dialog");
    }

    /**
     * 已提交变更申请
     */
    @Override
    public void onHaveQualificationBindSubmit(Throwable throwable) {
        // The bind did not complete; a change request was submitted instead. Closing this dialog
        // also finishes the host activity and ends the flow.
        TipsDialog.newDialog(getFragmentActivity())
            .setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_failed",
                 StringUtils.getString(R.string.epassport_phone_bind_fail)))
                .setTips(EpassportTextUtils.getI18nText("ep_sdk_change_request_submitted",
                        "您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！"))
            .setButton( EpassportTextUtils.getI18nText("ep_sdk_i_know",
                    StringUtils.getString(R.string.epassport_i_know)), dialog -> {
                dialog.dismiss();
                getActivity().finish();
            }).show();
    }

    /**
     * Left empty: this screen takes no action on the account-info, old-phone verification or
     * request/response-code results.
     */
    @Override
    public void onGetCustomerAcctInfoByAcctSuccess(final CustomerAccountInfo customerAccountInfo) {
    }

    @Override
    public void onGetCustomerAcctInfoByAcctFailed(Throwable throwable) {
    }

    @Override
    public void onVerifyOldPhoneBySmsSuccess() {

    }

    @Override
    public void onVerifyOldPhoneBySmsFailed(Throwable throwable) {

    }

    @Override
    public void onGetRequestCodeSuccess(String requestCode) {

    }

    @Override
    public void onGetRequestCodeFailed(Throwable throwable) {

    }

    @Override
    public void onGetResponseCodeSuccess(String responseCode) {

    }

    @Override
    public void onGetResponseCodeFailed() {

    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Both loading methods map to BaseFragment's showProgress, so the presenter controls the
        // progress indicator.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the fragment's own teardown, so callbacks for requests
        // still in flight stop reaching this view.
        presenter.onDestroy();
    }

    private String getPhoneNum() {
        // Trimmed, so leading or trailing spaces typed into the field are never sent.
        return phoneEt.getText().trim();
    }

    private String getSMSCaptcha() {
        return smsCodeEt.getText().trim();
    }

    /**
     * Bind-state and old-phone SMS results are not used on this screen.
     */
    @Override
    public void onQueryBindStateSuccess(BizInfoResult bizInfoResult) {

    }

    @Override
    public void onQueryBindStateFailed(Throwable throwable) {

    }

    @Override
    public void onSendSMSCaptchaToOldPhoneSuccess() {

    }

    @Override
    public void onSendSMSCaptchaToOldPhoneFailed(final Throwable throwable) {
    }
}
