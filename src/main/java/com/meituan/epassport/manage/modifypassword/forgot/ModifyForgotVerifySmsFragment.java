/*
 * Runs the phone-verification step of a two-step forgotten-password flow. It shows the account's
 * masked phone number, sends an SMS code on request, and has the presenter verify the typed code.
 * On success it stores the country code, phone and code in the hosting activity and asks the host
 * to advance. The presenter is built in onCreate, reloads phone info on every onResume, and
 * reports back through the view callbacks; the customer-account lookup callbacks are passed
 * straight on to a delegate.
 */
package com.meituan.epassport.manage.modifypassword.forgot;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.OnStepCallBack;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctViewDelegate;
import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;

public class ModifyForgotVerifySmsFragment extends BaseFragment implements IModifyForgotVerifySmsView, EPassportFormEditText.EditTextChange {
    static {
        Paladin.record(879100757790742045L);
    }

    /**
     * Created in onCreate with this fragment as its view and released in onDestroy; every network
     * action on this page goes through it.
     */
    public ModifyForgotVerifySmsPresenter iVerifyPhonePresenter;
    /**
     * Built with WorkType.REBIND and the child fragment manager; it receives every
     * customer-account and request/response-code result that the presenter reports here.
     */
    public IFindCustomerAcctByAcctView findCustomerAcctByAcctViewDelegate;
    /**
     * Null until onGetPhoneInfoSuccess runs; the send-code and verify handlers read the phone and
     * country code from it.
     */
    public BizInfoResult info;
    public TextView phoneTv;
    public EPassportFormEditText smsEditText;
    public Button commitBtn;
    public CountdownButton countdownButton;
    /**
     * Read in onViewCreated, which runs before onStart, so the page-start event and both click
     * events log the current account id.
     */
    public int bizAcctId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement OnStepCallBack leave iStepCallback null, so a successful
        // verification then stays on this page.
        if (context instanceof OnStepCallBack) {
            iStepCallback = (OnStepCallBack) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume, so coming back to the page refreshes the number shown and the
        // values later sent for verification.
        iVerifyPhonePresenter.getPhoneInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the delegate, because the delegate is constructed with
        // it.
        iVerifyPhonePresenter = new ModifyForgotVerifySmsPresenter(this);
        findCustomerAcctByAcctViewDelegate = new FindCustomerAcctByAcctViewDelegate(this, iVerifyPhonePresenter, WorkType.REBIND, getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(Paladin.trace(R.layout.epassport_forgot_verify_phone_fragment), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bizAcctId = EPassportSdkManager.getAccount().getBizAcctId();
        smsEditText = (EPassportFormEditText) view.findViewById(R.id.ep_input_smscode);
        smsEditText.setTextChangeListener(this);
        phoneTv = (TextView) view.findViewById(R.id.phone_number);
        // Phone info can arrive before the view exists; in that case the text is filled here,
        // otherwise onGetPhoneInfoSuccess fills it. For country code 86 the label reads "+86 "
        // followed by the masked number.
        if (info != null) {
            phoneTv.setText("+" + info.getLoginPhoneInterCode() + " " + info.getMaskMobile());
        }

        initStepView((StepView) view.findViewById(R.id.step_view));
        // Must run after smsEditText is assigned, because the countdown button is added inside
        // that input.
        initCountDownBtn();
        commitBtn = (Button) view.findViewById(R.id.commit_btn);
        commitBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        commitBtn.setOnClickListener((View v) -> {
                // Only an empty code is rejected locally; any other check is left to the server,
                // whose answer comes back through onVerifySmsSuccess or onVerifySmsFailed.
                if (TextUtils.isEmpty(smsEditText.getText())) {
                    showToast("请输入验证码");
                    return;
                }
                iVerifyPhonePresenter.verifySms(info.getLoginPhoneInterCode(), info.getLoginPhone(), smsEditText.getText());
                // Tracking events nest the account id under a "custom" key; onStart and the
                // inactive-phone click build the same shape.
                Map<String, Object> valLabCID = new HashMap<>();
                Map<String, Object> custom = new HashMap<>();
                custom.put("accountId", bizAcctId);
                valLabCID.put("custom", custom);
                StatUtil.onClick("42229325", "c_merchant_6opqtz8l", "b_merchant_asfh307c_mc", valLabCID);
        });
        // Starts disabled; from then on its enabled state is driven by the StateObservable
        // subscription, which watches the phone label and the code input.
        commitBtn.setEnabled(false);

        SimpleActionBar simpleActionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        simpleActionBar.showLeftImage();
        StateObservable.assemble()
                .appendObservable(phoneTv)
                .appendObservable(smsEditText.getEditText())
                .subscribe(commitBtn);

        TextView inactiveBtn = (TextView) view.findViewById(R.id.btn_phone_inactive);
        inactiveBtn.setOnClickListener((View v) -> {
            // Starts the customer-account lookup with a null argument; its results come back
            // through onGetCustomerAcctInfoByAcctSuccess and onGetCustomerAcctInfoByAcctFailed and
            // go on to the delegate.
            iVerifyPhonePresenter.findCustomerAcctInfoByAcct(null);
            Map<String, Object> valLabCID = new HashMap<>();
            Map<String, Object> custom = new HashMap<>();
            custom.put("accountId", bizAcctId);
            valLabCID.put("custom", custom);
            StatUtil.onClick("42229325", "c_merchant_6opqtz8l", "b_merchant_ve91k4a3_mc", valLabCID);
        });

        // The theme decides whether the inactive-phone path is offered at all.
        inactiveBtn.setVisibility(BizThemeManager.THEME.isShowInactivePhoneBtn() ? View.VISIBLE : View.GONE);
    }

    private void initStepView(StepView stepView) {
        // Two titles give two steps, and any index past the end has no title, so getTitle(2)
        // returns null.
        stepView.setAdapter(new StepView.StepAdapter() {
            private String[] titles = new String[]{"验证手机号", "修改密码"};

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public String getTitle(int i) {
                if (i < titles.length) {
                    return titles[i];
                }
                return null;
            }
        });
    }

    private void initCountDownBtn() {
        countdownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        countdownButton.setLayoutParams(params);
        countdownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        countdownButton.setTextSize(14f);
        countdownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        countdownButton.setText(getString(R.string.epassport_retrieve_code));
        countdownButton.setNeedThemeColor(true);
        // Sending is refused when phone info has not loaded or has no phone; the countdown starts
        // only in onSendSmsSuccess, after the server accepts the request.
        countdownButton.setOnClickListener((View v) -> {
            if (info == null || TextUtils.isEmpty(info.getLoginPhone())) {
                showToast("该账号未绑定手机号");
                return;
            }
            iVerifyPhonePresenter.sendSms(info.getLoginPhoneInterCode(), info.getLoginPhone());
        });
        // When the countdown ends the button is enabled again so the user can request another
        // code.
        countdownButton.setCompletionListener(() -> countdownButton.setButtonEnabled());
        smsEditText.addRightView(countdownButton);
    }

    public OnStepCallBack iStepCallback;

    @Override
    public void onGetPhoneInfoSuccess(BizInfoResult info) {
        // phoneTv is null if this callback arrives before onViewCreated; onViewCreated then shows
        // the stored info.
        this.info = info;
        if (phoneTv != null) {
            phoneTv.setText("+" + this.info.getLoginPhoneInterCode() + " " + this.info.getMaskMobile());
        }
    }

    @Override
    public void onGetPhoneInfoFailed(Throwable throwable) {
        // Only ServerException failures show a message, using the server's text; any other failure
        // is silent.
        if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onSendSmsSuccess() {
        countdownButton.startTicker();
        // The toast includes the full phone number from info, not the masked one shown on the
        // page.
        showToast(getString(R.string.epassport_phone_captcha, info.getLoginPhone()));
    }

    @Override
    public void onSendSmsFailed(Throwable throwable) {
        if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onVerifySmsSuccess() {
        // The next step needs the country code, phone and verified code, so they are put into the
        // hosting activity before the step callback fires.
        EPassportModifyForgotPasswordActivity.setInterCode(getActivity(), info.getLoginPhoneInterCode());
        EPassportModifyForgotPasswordActivity.setPhone(getActivity(), info.getLoginPhone());
        EPassportModifyForgotPasswordActivity.setSmsCode(getActivity(), smsEditText.getText());
        if (iStepCallback != null) {
            iStepCallback.onNext();
        }
    }

    @Override
    public void onVerifySmsFailed(Throwable throwable) {
        if (throwable instanceof ServerException) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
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

    /**
     * Logs the page view on each start, including returns from the background, with the same
     * account id as the click events.
     */
    @Override
    public void onStart() {
        super.onStart();
        Map<String, Object> valLabCID = new HashMap<>();
        Map<String, Object> custom = new HashMap<>();
        custom.put("accountId", bizAcctId);
        valLabCID.put("custom", custom);
        StatUtil.onPageStart("42229325", "c_merchant_6opqtz8l", valLabCID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment is destroyed, after the view and its listeners
        // are gone.
        iVerifyPhonePresenter.onDestroy();
    }

    /**
     * All six customer-account and request/response-code callbacks below are forwarded unchanged
     * to the delegate, which handles the inactive-phone flow.
     */
    @Override
    public void onGetCustomerAcctInfoByAcctSuccess(CustomerAccountInfo customerAccountInfo) {
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctSuccess(customerAccountInfo);
    }

    @Override
    public void onGetCustomerAcctInfoByAcctFailed(Throwable throwable) {
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctFailed(throwable);
    }

    @Override
    public void onGetRequestCodeSuccess(String requestCode) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeSuccess(requestCode);
    }

    @Override
    public void onGetRequestCodeFailed(Throwable throwable) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeFailed(throwable);
    }

    @Override
    public void onGetResponseCodeSuccess(String responseCode) {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeSuccess(responseCode);
    }

    @Override
    public void onGetResponseCodeFailed() {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeFailed();
    }

    /**
     * Intentionally empty; the commit button's enabled state comes from the StateObservable
     * subscription, not from this listener.
     */
    @Override
    public void afterTextChange(Editable editable) {

    }
}
