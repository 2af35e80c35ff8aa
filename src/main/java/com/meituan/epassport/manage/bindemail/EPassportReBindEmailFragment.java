/*
 * Runs a two-step screen that replaces the account's bound email. In the first step the user
 * proves control of the old address with a code sent to it; in the second the user enters a new
 * address and its code to bind it. The fragment builds and wires the views, and the presenter
 * created in onCreate makes the requests and reports back through the IEPassportRebindEmailView
 * callbacks here. currentStep is the shared state: it decides what the main button does and which
 * fields enable it, and it advances only after the old code is verified. Plugin hooks may take
 * over result handling; otherwise toasts show and a successful bind finishes the activity.
 */
package com.meituan.epassport.manage.bindemail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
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
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 换绑邮箱界面
 */
public class EPassportReBindEmailFragment extends BaseFragment implements IEPassportRebindEmailView {
    /**
     * Static redirect handle passed to every PatchProxy.isSupport check in this class. When a
     * check returns true, PatchProxy.accessDispatch handles the call and the rest of that method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 0 while the old address is being verified and 1 while the new one is being bound. The click
     * handler and the enable combiner read it, and only goNextStep raises it.
     */
    public int currentStep = 0;
    public SimpleActionBar actionBar;
    public Button bindBut;

    public EPassportFormEditText oldEmailEt;
    public EPassportFormEditText oldEmailCodeEt;
    public EPassportFormEditText emailEt;
    public EPassportFormEditText emailCodeEt;

    public CountdownButton codeDownButton;
    public CountdownButton oldCodeDownButton;
    public StepView mStepView;
    public ViewFlipper mFlipper;
    /**
     * Owns the subscription holder that every click and text stream in this fragment is added to,
     * and performs all verify, send and bind requests.
     */
    public EPassportRebindEmailPresenter presenter;

    static {
        Paladin.record(2330723873212422440L);
    }

    /**
     * Plain factory. The fragment reads its inputs from the host activity's intent extras, not
     * from fragment arguments.
     */
    public static EPassportReBindEmailFragment instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "02cb5d59a5a72b687d03f6e3b7347459", 4611686018427387904L)) {
            return (EPassportReBindEmailFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "02cb5d59a5a72b687d03f6e3b7347459");
        }
        return new EPassportReBindEmailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onCreateView. findView and initViewEvent call
        // presenter.getSubscription(), and would hit a null presenter if this line ran later.
        presenter = new EPassportRebindEmailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_rebind_email), container, false);
        findView(view);
        return view;
    }

    private void findView(View view) {
        oldEmailEt = (EPassportFormEditText) view.findViewById(R.id.et_old_email);
        // Not focusable because the field only shows the address passed in by the caller; the user
        // never types into it.
        oldEmailEt.getEditText().setFocusable(false);
        oldEmailEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_mailbox", StringUtils.getString(R.string.epassport_email_number)));
        oldEmailCodeEt = (EPassportFormEditText) view.findViewById(R.id.et_old_sms_code);
        oldEmailCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", StringUtils.getString(R.string.epassport_email_code)));
        oldEmailCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_email_verification_code", StringUtils.getString(R.string.epassport_input_email_code_tips)));
        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_email", StringUtils.getString(R.string.epassport_bind_email)));
        emailEt = (EPassportFormEditText) view.findViewById(R.id.et_email);
        emailEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_mailbox", StringUtils.getString(R.string.epassport_email_number)));
        emailEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_email_address", StringUtils.getString(R.string.epassport_input_email_number)));
        emailCodeEt = (EPassportFormEditText) view.findViewById(R.id.et_sms_code);
        emailCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", StringUtils.getString(R.string.epassport_email_code)));
        emailCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_email_verification_code", StringUtils.getString(R.string.epassport_input_email_code_tips)));
        bindBut = (Button) view.findViewById(R.id.bindBut);
        bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_next_step", StringUtils.getString(R.string.epassport_next_step)));
        bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        mStepView = (StepView) view.findViewById(R.id.step_header);
        // Fixed two-step header: verify the old address, then bind the new one. getTitle returns
        // null for any step index of 2 or more.
        mStepView.setAdapter(new StepView.StepAdapter() {
            public String[] titles = new String[]{EpassportTextUtils.getI18nText("ep_sdk_verify_the_original_email_address",
                    StringUtils.getString(R.string.epassport_check_previous_email)),
                    EpassportTextUtils.getI18nText("ep_sdk_bind_a_new_email_address",
                    StringUtils.getString(R.string.epassport_bind_new_email))};

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public String getTitle(int step) {
                if (step < titles.length) {
                    return titles[step];
                } else {
                    return null;
                }
            }
        });
        // On a fresh fragment currentStep is 0, so the header starts on the first title.
        mStepView.setStepPosition(currentStep);
        mFlipper = (ViewFlipper) view.findViewById(R.id.mFlipper);
        // The old address comes from the intent extra "email_num" (see getOldEmailNum), not from
        // user input.
        oldEmailEt.setText(getOldEmailNum());

        // Both countdown buttons must exist before initViewEvent runs, because its text-change
        // subscriber calls codeDownButton.setEnabled straight away.
        addOldSmsCodeEtRightView();
        addSmsCodeEtRightView();
        initViewEvent();
    }

    private void addOldSmsCodeEtRightView() {
        if (oldEmailCodeEt == null) {
            return;
        }

        oldCodeDownButton = new CountdownButton(getContext());
        // Fixed width of 110 dp, converted to pixels by dp2px, with wrapped height and vertical
        // centring so the button sits beside the code input in the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        oldCodeDownButton.setLayoutParams(params);
        oldCodeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        oldCodeDownButton.setTextSize(14);
        oldCodeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        oldCodeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
        oldCodeDownButton.setNeedThemeColor(true);
        final EPassportReBindEmailFragment fragment = this;
        // throttleFirst lets the first click through and drops later ones for one second. For
        // example, clicks at 0 ms, 400 ms and 1200 ms send two requests: the one at 0 ms and the
        // one at 1200 ms.
        presenter.getSubscription().add(
                RxView.clicks(oldCodeDownButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            if (PatchProxy.isSupport(new Object[]{v}, fragment, changeQuickRedirect, false, "e01552a59d23c51da8919e106d7bb7cb", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{v}, fragment, changeQuickRedirect, false, "e01552a59d23c51da8919e106d7bb7cb");
                                return;
                            }
                            // No field is read here: the request to the old address goes out
                            // without any input. This differs from the new-address button, which
                            // validates emailEt first.
                            presenter.sendCaptchaToOldEmail();
                        }));
        // Runs when the countdown ends and makes the button clickable again, so the user can
        // request another code.
        oldCodeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "a9ff9308fc1dacb069ce62a342e00dd9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "a9ff9308fc1dacb069ce62a342e00dd9");
                return;
            }
            // Re-enables the old-address code button at the end of its countdown.
            oldCodeDownButton.setButtonEnabled();
        });
        oldEmailCodeEt.addRightView(oldCodeDownButton);
    }

    private void addSmsCodeEtRightView() {
        if (emailCodeEt == null) {
            return;
        }

        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 110), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(params);
        codeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
        codeDownButton.setNeedThemeColor(true);
        final EPassportReBindEmailFragment fragment = this;
        presenter.getSubscription().add(
                RxView.clicks(codeDownButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(v -> {
                            if (PatchProxy.isSupport(new Object[]{v}, fragment, changeQuickRedirect, false, "0c80ee97908a2f38e01857cb9c66d8d7", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{v}, fragment, changeQuickRedirect, false, "0c80ee97908a2f38e01857cb9c66d8d7");
                                return;
                            }
                            // Uses the trimmed new address. If it fails the format check,
                            // emailSimple shows a toast and no code is sent. The countdown starts
                            // only later, in onSendCaptchaSuccess.
                            String emailNum = getEmailNum();
                            if (emailSimple(emailNum)) {
                                presenter.sendCaptcha(emailNum);
                            }

                        }));
        codeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "4951ae6c4dd9ac6883bedd1fc8d2e783", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "4951ae6c4dd9ac6883bedd1fc8d2e783");
                return;
            }
            codeDownButton.setButtonEnabled();
        });
        emailCodeEt.addRightView(codeDownButton);
    }

    private void initViewEvent() {
        actionBar.showLeftImage();

        final EPassportReBindEmailFragment fragment = this;
        presenter.getSubscription().add(
                RxTextView.textChanges(emailEt.getEditText()).subscribe(charSequence -> {
                    if (PatchProxy.isSupport(new Object[]{charSequence}, fragment, changeQuickRedirect, false, "39eace6d163d6645917c4df1cb0ffd8c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{charSequence}, fragment, changeQuickRedirect, false, "39eace6d163d6645917c4df1cb0ffd8c");
                        return;
                    }
                    codeDownButton.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
                }));

        presenter.getSubscription()
                .add(
                        RxView.clicks(bindBut)
                                .throttleFirst(1, TimeUnit.SECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(v -> {
                                    if (PatchProxy.isSupport(new Object[]{v}, fragment, changeQuickRedirect, false, "b2e87f2d2dd7cefe639946eef7935b0e", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{v}, fragment, changeQuickRedirect, false, "b2e87f2d2dd7cefe639946eef7935b0e");
                                        return;
                                    }
                                    // Step 0 sends the entered old-address code for verification.
                                    // The step does not advance here; it advances only when the
                                    // presenter calls onVerifyOldEmailBySmsSuccess.
                                    if (currentStep == 0) {
                                        presenter.verifyOldEmailBySms(getOldEmailCaptcha());
                                        // Logs the click with the masked account name from the
                                        // "mask_login" extra. It does this right after starting
                                        // the request, so the log does not reflect the result.
                                        HashMap<String, Object> val = new HashMap<>();
                                        HashMap<String, Object> custom = new HashMap<>();
                                        custom.put("accountName", getFragmentActivity().getIntent().getStringExtra("mask_login"));
                                        val.put("custom", custom);
                                        StatUtil.onClick("43236121", "c_merchant_ke5umtgw", "b_merchant_uqc4ep5j_mc", val);
                                    } else if (currentStep == 1) {
                                        String emailNum = getEmailNum();
                                        // An invalid new address stops the bind request, but the
                                        // click is still logged below. The third argument, 0, is
                                        // passed to the presenter as is.
                                        if (emailSimple(emailNum)) {
                                            presenter.bindEmail(emailNum, getCodeCaptcha(), 0);
                                        }
                                        HashMap<String, Object> val = new HashMap<>();
                                        HashMap<String, Object> custom = new HashMap<>();
                                        custom.put("accountName", getFragmentActivity().getIntent().getStringExtra("mask_login"));
                                        val.put("custom", custom);
                                        StatUtil.onClick("43236121", "c_merchant_ke5umtgw", "b_merchant_w7fzk38v_mc", val);
                                    }
                                }));


        presenter.getSubscription()
                .add(
                        Observable.combineLatest(RxTextView.textChanges(oldEmailEt.getEditText()), RxTextView.textChanges(oldEmailCodeEt.getEditText()),
                                RxTextView.textChanges(emailEt.getEditText()), RxTextView.textChanges(emailCodeEt.getEditText()),
                                (oldEmail, oldSmsCode, email, smsCode) -> {
                                    if (PatchProxy.isSupport(new Object[]{oldEmail, oldSmsCode, email, smsCode}, fragment, changeQuickRedirect, false, "b60ef3bd2bf906f55ffe8aa963b6cb76", 4611686018427387904L)) {
                                        return (Boolean) PatchProxy.accessDispatch(new Object[]{oldEmail, oldSmsCode, email, smsCode}, fragment, changeQuickRedirect, false, "b60ef3bd2bf906f55ffe8aa963b6cb76");
                                    }
                                    // Only the field pair for the current page counts. Text in the
                                    // other page's fields has no effect on the button.
                                    if (currentStep == 0) {
                                        return StringUtils.isNotBlank(oldEmail, oldSmsCode);
                                    } else {
                                            return StringUtils.isNotBlank(email, smsCode);
                                    }
                                })
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(enable -> {
                                    if (PatchProxy.isSupport(new Object[]{enable}, fragment, changeQuickRedirect, false, "76e559a0b5f51b26072c4419fe4a6251", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(new Object[]{enable}, fragment, changeQuickRedirect, false, "76e559a0b5f51b26072c4419fe4a6251");
                                        return;
                                    }
                                    bindBut.setEnabled(enable);
                                })
                );
    }

    /**
     * 验证码已发送至原邮箱，开始倒计时
     */
    @Override
    public void onSendCaptchaToOldEmailSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0595319f78336160d46cd58ad0441907", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0595319f78336160d46cd58ad0441907");
            return;
        }
        // Guarded because the button is built only when its input row was found in findView.
        if (oldCodeDownButton != null) {
            oldCodeDownButton.startTicker();
        }
    }

    @Override
    public void onSendCaptchaToOldEmailFailed(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "487484b54baa736fa7c44eec1a7a02a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "487484b54baa736fa7c44eec1a7a02a7");
            return;
        }
        // Skips all feedback once the activity is finishing. A hook that returns true has handled
        // the error itself, so no toast is shown.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (EPassportManagerPlugins.getEPassportBindEmailHook().onSendSMSCaptchaToOldEmailFailed(getFragmentActivity(), e)) {
                return;
            }
            // A ServerException shows only its error message; other errors show their message.
            if (!(e instanceof ServerException) && e.getMessage() != null) {
                showToast(e.getMessage());
            }
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }
    }

    @Override
    public void onSendCaptchaSuccess() {
        // Starts the countdown on the new-address button only once the presenter reports that the
        // code was sent.
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendCaptchaFailed(Throwable e) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (EPassportManagerPlugins.getEPassportBindEmailHook().onSendSMSCaptchaFailed(getFragmentActivity(), e)) {
                return;
            }
            // Unlike the old-address send failure, an error that is not a ServerException shows no
            // toast here.
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }
    }

    /**
     * Moves from step 0 to step 1. The enable combiner re-runs only when text changes, so the
     * button is disabled here by hand. Otherwise it would keep the enabled state it had when the
     * step-0 click was made.
     */
    private void goNextStep() {
        currentStep += 1;
        mStepView.setStepPosition(currentStep);
        // Flips from the old-address page to the new-address page. The header and the button label
        // are updated to match.
        mFlipper.showNext();
        bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        bindBut.setEnabled(false);
    }

    @Override
    public void onVerifyOldEmailBySmsSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e5e2b5f485e3c9fedb46d5838d8bb9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e5e2b5f485e3c9fedb46d5838d8bb9d");
            return;
        }
        // Confirms the verification to the user first, then switches the screen to the binding
        // step.
        ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_email_verification_successful",
                StringUtils.getString(R.string.epassport_email_verify_success)));
        goNextStep();
    }

    @Override
    public void onVerifyOldEmailBySmsFailed(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "bb5be5118985ecad40bea6d6c608ba4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "bb5be5118985ecad40bea6d6c608ba4a");
            return;
        }
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            // The hook consulted here is the bind-phone hook's onVerifyOldPhoneBySmsFailed. If it
            // returns true, no toast is shown.
            if (EPassportManagerPlugins.getEPassportBindPhoneHook().onVerifyOldPhoneBySmsFailed(getFragmentActivity(), e)) {
                return;
            }
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }
    }

    @Override
    public void onCurrentAccountAlreadyBinded(final Map<String, String> params, String content) {
        // Shown when the server reports that the address is already bound elsewhere. content holds
        // the message text from the presenter.
        EPassportAlreadyBindEmailDialog dialog = new EPassportAlreadyBindEmailDialog();
        Bundle b = new Bundle();
        b.putString("content", content);
        dialog.setArguments(b);
        dialog.setListener(new EPassportAlreadyBindEmailDialog.OnDialogButtonClickListener() {

            @Override
            public void onConfirm() {
                // On confirm, the same request parameters are submitted again with forcebind set
                // to "1". On cancel nothing happens and the screen stays on step 1.
                params.put("forcebind", String.valueOf(1));
                presenter.bindEmail(params);
            }

            @Override
            public void onCancel() {
            }
        });

        dialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onBindEmailSuccess(String userId) {
        // After a successful bind, a hook that returns true takes over completely. Otherwise a
        // success toast is shown and the host activity is finished.
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (EPassportManagerPlugins.getEPassportBindEmailHook().onBindEmailSuccess(getFragmentActivity(), userId)) {
                return;
            }
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_success", StringUtils.getString(R.string.epassport_bind_success)));
            getFragmentActivity().finish();
        }
    }

    @Override
    public void onBindEmailFailed(Throwable e) {
        if (!LifecycleUtils.isActivityFinish(getActivity())) {
            if (EPassportManagerPlugins.getEPassportBindEmailHook().onBindEmailFailed(getFragmentActivity(), e)) {
                return;
            }
            if (e instanceof ServerException) {
                showToast(((ServerException) e).getErrorMsg());
            }
        }
    }

    /**
     * The bind-state query result is not used on this screen.
     */
    @Override
    public void onQueryBindStateSuccess(BizInfoResult result) {
    }

    @Override
    public void onQueryBindStateFailed(Throwable e) {
    }

    @Override
    public void onHaveQualificationBindSubmit(Throwable e) {
        // Shows a notice that the change request was submitted for confirmation. Its single button
        // dismisses the dialog and finishes the host activity.
        final EPassportReBindEmailFragment fragment = this;
        TipsDialog.newDialog(getFragmentActivity()).setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_failed",
                StringUtils.getString(R.string.epassport_phone_bind_fail)))
                .setTips(EpassportTextUtils.getI18nText("ep_sdk_change_request_submitted",
                        "您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！"))
                .setButton(EpassportTextUtils.getI18nText("ep_sdk_i_know", StringUtils.getString(R.string.epassport_i_know)), dialog -> {
                    if (PatchProxy.isSupport(new Object[]{dialog}, fragment, changeQuickRedirect, false, "4578f5410e0dfb302063d5be38cc76ed", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{dialog}, fragment, changeQuickRedirect, false, "4578f5410e0dfb302063d5be38cc76ed");
                        return;
                    }
                    dialog.dismiss();
                    getActivity().finish();
                }).show();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns the host activity, which is null when the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Delegates to BaseFragment's progress display. The presenter calls it around its
        // requests.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a page view each time the fragment starts, tagged with the masked account name from
        // the "mask_login" extra.
        HashMap<String, Object> val = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        custom.put("accountName", getFragmentActivity().getIntent().getStringExtra("mask_login"));
        val.put("custom", custom);
        StatUtil.onPageStart("43236121", "c_merchant_ke5umtgw", val);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes destruction on to the presenter, which holds every stream this fragment added to
        // its subscription holder.
        presenter.onDestroy();
    }

    private String getOldEmailNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7cf7ac5b2e8a09aab5d5030b97d1c0cd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7cf7ac5b2e8a09aab5d5030b97d1c0cd");
        }
        // Intent.getStringExtra returns null when the "email_num" extra is absent.
        return getFragmentActivity().getIntent().getStringExtra("email_num");
    }

    private String getEmailNum() {
        // Trimmed so that leading or trailing spaces do not fail the format check or reach the
        // server.
        return emailEt.getText().trim();
    }

    private String getOldEmailCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3df1b3cb68ab456bf4d61421d07058d3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3df1b3cb68ab456bf4d61421d07058d3");
        }
        // Trimmed old-address code sent for verification in step 0.
        return oldEmailCodeEt.getText().trim();
    }

    private String getCodeCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a10bb5dd71b2fabddd128430782093f0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a10bb5dd71b2fabddd128430782093f0");
        }
        // Trimmed new-address code sent with the bind request in step 1.
        return emailCodeEt.getText().trim();
    }

    /**
     * Returns true when RegularUtils.isEmailSimple accepts the address. Otherwise it shows the
     * format-error toast and returns false, so the caller skips its request.
     */
    private boolean emailSimple(String emailNum) {
        if (!RegularUtils.isEmailSimple(emailNum)) {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_the_email_number_format_is_incorrect", StringUtils.getString(R.string.epassport_email_format_error)));
            return false;
        }
        return true;
    }
}
