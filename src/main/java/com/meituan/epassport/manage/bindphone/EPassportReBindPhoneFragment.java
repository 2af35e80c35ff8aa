/*
 * Runs a two-step screen for rebinding a phone number. Step 0 checks the old phone, read from the
 * hosting activity's intent extras, with an SMS code. Step 1 binds a new phone number with its own
 * SMS code. The fragment is the view for EPassportRebindPhonePresenter: throttled clicks call
 * presenter methods, and the results come back through the IEPassportRebindPhoneView callbacks.
 * currentStep is shared by the bind button handler and the button-enable check, and goNextStep
 * advances it. Failure callbacks let the EPassportManagerPlugins bind-phone hook handle the error
 * first, and customer-account lookup results are forwarded to a delegate.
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
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.customer.WorkType;
import com.meituan.epassport.manage.customer.find.byaccount.FindCustomerAcctByAcctViewDelegate;
import com.meituan.epassport.manage.customer.find.byaccount.IFindCustomerAcctByAcctView;
import com.meituan.epassport.manage.customer.model.CustomerAccountInfo;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's view: the presenter receives this fragment in onCreate and reports each
 * network result through the overridden callbacks below.
 */
public class EPassportReBindPhoneFragment extends BaseFragment implements IEPassportRebindPhoneView {

    /**
     * Created in onCreate. Its subscription set also holds every UI event stream subscribed in
     * findView, so it must exist before onCreateView runs.
     */
    public EPassportRebindPhonePresenter presenter;

    public Button bindBut;
    public SimpleActionBar actionBar;
    public EPassportFormEditText phoneEt;
    public EPassportFormEditText smsCodeEt;
    public EPassportDropDown interCodeDropDown;
    /**
     * Country code used for the new phone. addMobileLeftView starts it at 86, and the drop-down
     * selection overwrites it.
     */
    public int interCode;
    /**
     * Countdown button for the new phone's SMS code, attached to the right side of smsCodeEt. The
     * old phone has its own button, oldCodeDownButton.
     */
    public CountdownButton codeDownButton;
    public CountdownButton oldCodeDownButton;
    public IFindCustomerAcctByAcctView findCustomerAcctByAcctViewDelegate;
    /**
     * Read in onCreateView and sent as the accountId custom field with every page and click
     * statistic.
     */
    public int bizAcctId;

    /**
     * 0 while checking the old phone, 1 while binding the new one. It selects what the bind button
     * does and which pair of fields must be filled to enable it.
     */
    public int currentStep = 0;
    public StepView mStepView;
    public ViewFlipper mFlipper;
    public EPassportFormEditText oldPhoneEt;
    public EPassportFormEditText oldSmsCodeEt;

    static {
        Paladin.record(3502213794485315411L);
    }

    /**
     * Plain factory: no arguments bundle is set, so the old phone data comes from the activity
     * intent instead.
     */
    public static EPassportReBindPhoneFragment instance() {
        return new EPassportReBindPhoneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EPassportRebindPhonePresenter(this);
        // The delegate gets the same presenter and the child fragment manager. The
        // customer-account callbacks at the end of the class hand their results to it.
        findCustomerAcctByAcctViewDelegate = new FindCustomerAcctByAcctViewDelegate(this, presenter, WorkType.REBIND,
                getChildFragmentManager());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_rebind_phone), container, false);
        findView(rootView);
        // Read after findView, but the click lambdas read the field only when a click happens, and
        // onStart runs after this, so the statistics see the value.
        bizAcctId = EPassportSdkManager.getAccount().getBizAcctId();
        return rootView;
    }

    private void findView(View rootView) {

        oldPhoneEt = (EPassportFormEditText) rootView.findViewById(R.id.oldPhoneEt);
        // The old phone field is display-only. Its text comes from the intent and is never typed,
        // so focus is turned off on the inner edit text.
        oldPhoneEt.getEditText().setFocusable(false);
        oldPhoneEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_phone_number", "手机号"));
        oldSmsCodeEt = (EPassportFormEditText) rootView.findViewById(R.id.oldSmsCodeEt);
        oldSmsCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", "验证码"));
        oldSmsCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_sms_verification_code", "输入短信验证码"));

        actionBar = (SimpleActionBar) rootView.findViewById(R.id.action_bar);
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_phone_number", StringUtils.getString(R.string.epassport_bind_phone)));

        phoneEt = (EPassportFormEditText) rootView.findViewById(R.id.phoneEt);
        phoneEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_phone_number", "手机号"));
        phoneEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number", "输入手机号"));
        smsCodeEt = (EPassportFormEditText) rootView.findViewById(R.id.smsCodeEt);
        smsCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", "验证码"));
        smsCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_input_sms_verification_code", "输入短信验证码"));
        bindBut = (Button) rootView.findViewById(R.id.bindBut);
        bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_next_step", StringUtils.getString(R.string.epassport_next_step)));
        bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());

        mStepView= (StepView) rootView.findViewById(R.id.step_header);
        // Two-step header. getCount is fixed at 2 to match the two titles, and getTitle returns
        // null for any index past the array instead of throwing.
        mStepView.setAdapter(new StepView.StepAdapter() {
            public String[] titles = new String[]{EpassportTextUtils.getI18nText("ep_sdk_verify_original_phone_number",
                    StringUtils.getString(R.string.epassport_check_previous_phone)),
                    EpassportTextUtils.getI18nText("ep_sdk_bind_new_phone_number",
                            StringUtils.getString(R.string.epassport_bind_new_phone))};

            @Override
            public String getTitle(int index) {
                return index < titles.length ? titles[index] : null;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Shows the header at the current step, which is 0 when the fragment is first created.
        mStepView.setStepPosition(currentStep);
        mFlipper= (ViewFlipper) rootView.findViewById(R.id.mFlipper);

        int oldInterCode = getOldInterCode();
        String oldPhoneNum = getOldPhoneNum();
        // Builds the shown text as "+" code, space, number. For example, code 86 and number N show
        // as "+86 N". The verification call later uses the intent values, not this text.
        oldPhoneEt.setText("+" + oldInterCode + " " + oldPhoneNum);

        // Both countdown buttons must exist before initViewEvent, because its phone-text
        // subscription calls codeDownButton.setEnabled when it is subscribed.
        addOldSmsCodeEtRightView();
        addSmsCodeEtRightView();
        addMobileLeftView();
        initViewEvent();

        TextView btnPhoneInactive = (TextView) rootView.findViewById(R.id.btn_phone_inactive);
        btnPhoneInactive.setVisibility(BizThemeManager.THEME.isShowInactivePhoneBtn() ? View.VISIBLE : View.GONE);
        btnPhoneInactive.setText(EpassportTextUtils.getI18nText("ep_sdk_phone_number_disabled_v2", StringUtils.getString(R.string.whether_phone_out_of_service)));
        // Starts the account lookup with a null argument when the old phone is out of service. The
        // result arrives in onGetCustomerAcctInfoByAcct* and goes to the delegate; the click is
        // then logged.
        btnPhoneInactive.setOnClickListener(v -> {
            presenter.findCustomerAcctInfoByAcct(null);
            Map<String, Object> customParamsMap = new HashMap<>();
            Map<String, Object> accountId = new HashMap<>();
            accountId.put("accountId", bizAcctId);
            customParamsMap.put("custom", accountId);
            StatUtil.onClick("42229329","c_merchant_hdslfe9k","b_merchant_ldjrloo2_mc", customParamsMap);
        });
    }

    private void addOldSmsCodeEtRightView() {
        if (oldSmsCodeEt == null) {
            return;
        }
        oldCodeDownButton = new CountdownButton(getContext());
        // Fixed width of 110dp, converted to pixels, so the button keeps the same size as its
        // label changes during the countdown.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        oldCodeDownButton.setLayoutParams(layoutParams);
        oldCodeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        oldCodeDownButton.setTextSize(14);
        oldCodeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        oldCodeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
        oldCodeDownButton.setNeedThemeColor(true);
        // Kept in the presenter's subscription set. throttleFirst drops repeat taps within one
        // second, so a double tap sends only one SMS request.
        presenter.getSubscription().add(RxView.clicks(oldCodeDownButton)
                // 1秒以内只接受第一次点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Sends to the number and code from the intent extras, not to the displayed
                    // field text.
                    presenter.sendSMSCaptchaToOldPhone(getOldInterCode(), getOldPhoneNum());
                }));
        // When the countdown finishes, the button becomes usable again so the user can request
        // another code.
        oldCodeDownButton.setCompletionListener(() -> {
            oldCodeDownButton.setButtonEnabled();
        });
        oldSmsCodeEt.addRightView(oldCodeDownButton);
    }

    private void addSmsCodeEtRightView() {
        if (smsCodeEt == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(layoutParams);
        codeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
        codeDownButton.setNeedThemeColor(true);

        presenter.getSubscription().add(RxView.clicks(codeDownButton)
                // 1秒以内只接受第一次点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // interCode is read at click time, so the code currently chosen in the
                    // drop-down is used.
                    presenter.sendSMSCaptcha(interCode, getPhoneNum());
                }));

        // When the countdown finishes, the new phone's code button becomes usable again, as with
        // the old phone's button.
        codeDownButton.setCompletionListener(() -> codeDownButton.setButtonEnabled());
        smsCodeEt.addRightView(codeDownButton);
    }

    private void addMobileLeftView() {
        if (phoneEt == null) {
            return;
        }
        // Set before the drop-down exists, so sending or binding still has a code if no item is
        // ever picked or the drop-down is null.
        interCode = 86;
        interCodeDropDown = com.meituan.epassport.base.ui.ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), item -> {
            // Selections that are not MobileDropModel are ignored, leaving both the label and
            // interCode unchanged.
            if (item instanceof MobileDropModel) {
                MobileDropModel mobileDropModel = (MobileDropModel) item;
                interCodeDropDown.setText(mobileDropModel.getNickName());
                interCode = mobileDropModel.getValue();
            }
        });
        // With a null drop-down the phone field gets no code selector, and interCode stays 86.
        if (interCodeDropDown != null) {
            phoneEt.addLeftView(interCodeDropDown);
        }
    }

    private void initViewEvent() {
        actionBar.showLeftImage();
        // 手机号发生变化，验证码是否可用
        presenter.getSubscription().add(
                RxTextView
                        .textChanges(phoneEt.getEditText())
                        .subscribe(newMobile -> {
                            // RxTextView emits the current text when subscribed, so the new
                            // phone's code button starts disabled while the field is empty.
                            // Afterwards it is enabled only while the text passes
                            // RegularUtils.isMobileSimple.
                            codeDownButton.setEnabled(RegularUtils.isMobileSimple(newMobile.toString()));
                        })
        );

        presenter.getSubscription().add(RxView.clicks(bindBut)
                // 1秒以内只接受第一次点击事件
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The same button serves both steps. Step 0 submits the old phone's code, and
                    // a successful reply calls onVerifyOldPhoneBySmsSuccess, which moves to step
                    // 1.
                    if (currentStep == 0) {
                        presenter.verifyOldPhoneBySms(getOldInterCode(), getOldPhoneNum(), getOldSMSCaptcha());
                        Map<String, Object> customParamsMap = new HashMap<>();
                        Map<String, Object> accountId = new HashMap<>();
                        accountId.put("accountId", bizAcctId);
                        customParamsMap.put("custom", accountId);
                        StatUtil.onClick("42229329","c_merchant_hdslfe9k","b_merchant_b8uf4ep3_mc", customParamsMap);
                    } else if (currentStep == 1) {
                        // In step 1 the new number is bound with the drop-down code. A reply that
                        // the number is already bound arrives in onCurrentAccountAlreadyBinded.
                        presenter.bindMobile(interCode, getPhoneNum(), getSMSCaptcha(), 0);
                        Map<String, Object> customParamsMap = new HashMap<>();
                        Map<String, Object> accountId = new HashMap<>();
                        accountId.put("accountId", bizAcctId);
                        customParamsMap.put("custom", accountId);
                        StatUtil.onClick("42229329","c_merchant_hdslfe9k","b_merchant_wzgjb6dk_mc", customParamsMap);
                    }

                }));
        // combineLatest emits only after all four fields have emitted. RxTextView emits each
        // field's text on subscribe, so the first evaluation happens at once and sets the button's
        // starting state.
        presenter.getSubscription().add(
                Observable.combineLatest(
                        RxTextView
                                .textChanges(oldPhoneEt.getEditText()),
                        RxTextView
                                .textChanges(oldSmsCodeEt.getEditText()),
                        RxTextView
                                .textChanges(phoneEt.getEditText()),
                        RxTextView
                                .textChanges(smsCodeEt.getEditText()),
                        (phone, sms, newPhone, newSms) -> {
                            // The combiner reads currentStep only when some field's text changes.
                            // In step 0 the old phone field is always filled from the intent, so
                            // in practice the old SMS code decides. In step 1, a new number with
                            // an empty code gives false.
                            if (currentStep == 0) {
                                return StringUtils.isNotBlank(phone, sms);
                            } else {
                                return StringUtils.isNotBlank(newPhone, newSms);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(validated -> bindBut.setEnabled(validated))
        );

    }

    @Override
    public void onSendSMSCaptchaToOldPhoneSuccess() {
        // The countdown starts only after the server confirms the send, so a failed send leaves
        // the button usable.
        if (oldCodeDownButton != null) {
            oldCodeDownButton.startTicker();
        }
    }

    @Override
    public void onSendSMSCaptchaToOldPhoneFailed(Throwable e) {
        // Nothing is shown if the activity is finishing, since toasts and dialogs would target a
        // closing screen.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // If the hook returns true, it has handled the error and the default toast is skipped.
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
                .onSendSMSCaptchaToOldPhoneFailed(getFragmentActivity(), e)) {
            return;
        }
        // Unlike the other failure callbacks, this one also shows the message of an exception that
        // is not a ServerException, as long as the message is not null.
        if (!(e instanceof ServerException) && e.getMessage() != null) {
            showToast(e.getMessage());
        }
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMsg());
        }
    }

    @Override
    public void onSendSMSCaptchaSuccess() {
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendSMSCaptchaFailed(Throwable e) {
        // Same order as the other failure handlers: activity check, then plugin hook, then the
        // server error message. Other exception types show nothing here.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
                .onSendSMSCaptchaFailed(getFragmentActivity(), e)) {
            return;
        }
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMsg());
        }
    }

    @Override
    public void onQueryBindStateSuccess(BizInfoResult info) {
    }

    @Override
    public void onQueryBindStateFailed(Throwable t) {
    }

    /**
     * Moves to step 1: advances the header and the flipper page and relabels the button. The
     * button stays disabled until an edit makes combineLatest check the new phone's fields.
     */
    private void goNextStep() {
        currentStep ++;
        mStepView.setStepPosition(currentStep);
        mFlipper.showNext();
        bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        bindBut.setEnabled(false);
    }

    @Override
    public void onVerifyOldPhoneBySmsSuccess() {
        // The success toast is shown before the step changes. This callback has no
        // activity-finishing check or plugin hook.
        ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_phone_number_verification_successful", StringUtils.getString(R.string.epassport_mobile_verify_success)));
        goNextStep();
    }

    @Override
    public void onVerifyOldPhoneBySmsFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The bind-phone hook gets first chance at a failed old-phone check; otherwise a server
        // error message is shown and the screen stays on step 0.
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
                .onVerifyOldPhoneBySmsFailed(getFragmentActivity(), e)) {
            return;
        }
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMsg());
        }

    }

    @Override
    public void onCurrentAccountAlreadyBinded(Map<String, String> params, String content) {
        // The server's message goes into the dialog's arguments under "content".
        EPassportAlreadyBindPhoneDialog dialog = new EPassportAlreadyBindPhoneDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        dialog.setArguments(args);
        dialog.setListener(new EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                // Confirming writes forcebind=1 into the same params map the presenter supplied
                // and resubmits it through the map-based bindMobile overload. Cancelling does
                // nothing.
                params.put("forcebind", String.valueOf(1));
                presenter.bindMobile(params);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onBindPhoneSuccess(String account, String phone) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // A hook that returns true takes over the success handling, and the activity is then not
        // finished here.
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
                .onBindPhoneSuccess(getFragmentActivity(), account, phone)) {
            return;
        }
        ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_success", StringUtils.getString(R.string.epassport_bind_success)));
        // Binding was the last step, so the hosting activity is closed after the toast.
        getFragmentActivity().finish();
    }

    @Override
    public void onBindPhoneFailed(Throwable e) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EPassportManagerPlugins.getEPassportBindPhoneHook()
                .onBindMobileFailed(getFragmentActivity(), e)) {
            return;
        }
        // Only ServerException messages are shown. The user stays on step 1 and can retry with the
        // same fields.
        if (e instanceof ServerException) {
            showToast(((ServerException) e).getErrorMsg());
        }
    }

    @Override
    public void onHaveQualificationBindSubmit(Throwable throwable) {
        // Shown when the change needs confirmation by others. The only button dismisses the dialog
        // and finishes the activity, so the flow ends here instead of retrying.
        TipsDialog.newDialog(getFragmentActivity())
                .setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_failed", StringUtils.getString(R.string.epassport_phone_bind_fail)))
                .setTips(EpassportTextUtils.getI18nText("ep_sdk_change_request_submitted", "您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！"))
                .setButton(EpassportTextUtils.getI18nText("ep_sdk_i_know", StringUtils.getString(R.string.epassport_i_know)), (dialogs) -> {
                    dialogs.dismiss();
                    getActivity().finish();
                })
                .show();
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

    private int getOldInterCode() {
        // The old number's country code comes from the "inter_code" extra. If the extra is absent,
        // BizConstants.getDefaultInterCode() is used.
        return getFragmentActivity().getIntent().getIntExtra("inter_code", BizConstants.getDefaultInterCode());
    }

    private String getOldPhoneNum() {
        // Taken from the "phone_num" extra. It feeds both the displayed old number and the
        // old-phone SMS and verification calls.
        return getFragmentActivity().getIntent().getStringExtra("phone_num");
    }

    private String getPhoneNum() {
        // Trimmed so that leading or trailing spaces are not sent with the number. The two code
        // getters below do the same.
        return phoneEt.getText().trim();
    }

    private String getOldSMSCaptcha() {
        return oldSmsCodeEt.getText().trim();
    }

    private String getSMSCaptcha() {
        return smsCodeEt.getText().trim();
    }

    @Override
    public void onStart() {
        super.onStart();
        Map<String, Object> customParamsMap = new HashMap<>();
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("accountId", bizAcctId);
        customParamsMap.put("custom", customMap);
        // Logged on every onStart, so returning to the screen records another page view.
        StatUtil.onPageStart("42229329", "c_merchant_hdslfe9k", customParamsMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter clean up when the fragment is destroyed.
        presenter.onDestroy();
    }

    @Override
    public void onGetCustomerAcctInfoByAcctSuccess(CustomerAccountInfo customerAccountInfo) {
        // This and the following account-lookup and request/response-code callbacks only forward
        // to the delegate.
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctSuccess(customerAccountInfo);
    }

    @Override
    public void onGetCustomerAcctInfoByAcctFailed(Throwable e) {
        findCustomerAcctByAcctViewDelegate.onGetCustomerAcctInfoByAcctFailed(e);
    }

    @Override
    public void onGetRequestCodeSuccess(String requestCode) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeSuccess(requestCode);
    }

    @Override
    public void onGetRequestCodeFailed(Throwable e) {
        findCustomerAcctByAcctViewDelegate.onGetRequestCodeFailed(e);
    }

    @Override
    public void onGetResponseCodeSuccess(String responseCode) {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeSuccess(responseCode);
    }

    @Override
    public void onGetResponseCodeFailed() {
        findCustomerAcctByAcctViewDelegate.onGetResponseCodeFailed();
    }
}
