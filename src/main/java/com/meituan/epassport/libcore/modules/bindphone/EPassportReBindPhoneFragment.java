/*
 * Runs a two-step flow that replaces the account's bound phone. Step 0 checks the old phone, read
 * from the hosting activity's intent, with an SMS code. Step 1 binds a new phone with its own SMS
 * code. The shared currentStep field decides what the single bind button sends and which pair of
 * fields enables it, while a StepView header and a ViewFlipper show the active step. User actions
 * go to EPassportBindPhonePresenter, which answers through the IEPassportBindPhoneView callbacks;
 * every Rx subscription is added to the presenter's subscription container, and
 * presenter.onDestroy runs when the fragment is destroyed.
 */
package com.meituan.epassport.libcore.modules.bindphone;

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
import android.widget.ViewFlipper;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.base.constants.BizConstants;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.libcore.ui.ViewUtils;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.network.RxTransformer;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.utils.ToastUtil;
import com.meituan.epassport.manage.StepView;
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EPassportReBindPhoneFragment extends BaseFragment implements IEPassportBindPhoneView {

    /**
     * Created in onCreate with this fragment as its view, so it exists before onCreateView wires
     * the click and text streams into its subscription container.
     */
    private EPassportBindPhonePresenter presenter;

    private SimpleActionBar actionBar;
    private EPassportFormEditText phoneEt;
    private EPassportFormEditText smsCodeEt;
    private EPassportDropDown interCodeDropDown;
    private CountdownButton codeDownButton;
    private Button bindBut;
    /**
     * Dialing code for the new phone only; it starts at the default in addMobileLeftView and
     * changes when a drop-down item is picked. The old phone's code is read from the intent on
     * each use instead.
     */
    private int interCode;
    private StepView mStepView;
    private ViewFlipper mFlipper;
    /**
     * 0 means verifying the old phone and 1 means binding the new one; only goNextStep changes it,
     * and the bind-button click and the enable logic read it when they run.
     */
    private int currentStep = 0;
    private EPassportFormEditText oldPhoneEt;
    private EPassportFormEditText oldSmsCodeEt;
    private CountdownButton oldCodeDownButton;

    public static EPassportReBindPhoneFragment instance() {
        return new EPassportReBindPhoneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new EPassportBindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_rebind_phone), container, false);
        findView(view);
        return view;
    }

    private void findView(View view) {
        oldPhoneEt = view.findViewById(R.id.oldPhoneEt);
        // Display only: the requests never read this text back, because the old number always
        // comes from the intent.
        oldPhoneEt.getEditText().setFocusable(false);//不能点击
        oldSmsCodeEt = view.findViewById(R.id.oldSmsCodeEt);
        actionBar = view.findViewById(R.id.action_bar);
        phoneEt = view.findViewById(R.id.phoneEt);
        smsCodeEt = view.findViewById(R.id.smsCodeEt);
        bindBut = view.findViewById(R.id.bindBut);
        bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        mStepView = view.findViewById(R.id.step_header);
        mStepView.setAdapter(new StepView.StepAdapter() {
            // Indexed by step position, so titles[0] labels step 0 and titles[1] labels step 1.
            public int[] titles = {R.string.epassport_check_previous_phone, R.string.epassport_bind_new_phone};

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public String getTitle(int index) {
                // Positions outside the array give a null title instead of throwing.
                if (index < titles.length) {
                    return getString(titles[index]);
                } else {
                    return null;
                }
            }
        });
        mStepView.setStepPosition(currentStep);

        mFlipper = view.findViewById(R.id.mFlipper);
        // This local shadows the interCode field and holds the old phone's code. For example, an
        // intent code of 1 and number "5551234" display "+1 5551234"; if PHONE_NUM is absent,
        // string concatenation shows "null" after the code.
        int interCode = getOldInterCode();
        String phoneNum = getOldPhoneNum();
        oldPhoneEt.setText("+" + interCode + " " + phoneNum);

        // These builders must run before initViewEvent, because its text watcher calls
        // codeDownButton, which is created here.
        addOldSmsCodeEtRightView();
        addSmsCodeEtRightView();
        addMobileLeftView();
        initViewEvent();

    }

    private void addOldSmsCodeEtRightView() {
        // If the field is missing from the layout, oldCodeDownButton stays null and
        // onSendSMSCaptchaToOldPhoneSuccess skips the countdown.
        if (oldSmsCodeEt == null) {
            return;
        }
        oldCodeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        oldCodeDownButton.setLayoutParams(layoutParams);
        oldCodeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        oldCodeDownButton.setTextSize(14);
        oldCodeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        oldCodeDownButton.setText(getString(R.string.epassport_retrieve_code));
        oldCodeDownButton.setNeedThemeColor(true);

        // throttleFirst keeps only the first tap in each one-second window. The request uses the
        // intent's code and number, not the displayed text.
        presenter.getSubscription().add(RxView.clicks(oldCodeDownButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    presenter.sendSMSCaptchaToOldPhone(getOldInterCode(), getOldPhoneNum());
                }));
        // Once the countdown ends, the button becomes tappable again so a new code can be
        // requested.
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(layoutParams);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));
        codeDownButton.setNeedThemeColor(true);

        // Sends to whatever code the drop-down currently holds and to the trimmed new-phone input.
        presenter.getSubscription().add(RxView.clicks(codeDownButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    presenter.sendSMSCaptcha(interCode, getPhoneNum());
                }));
        codeDownButton.setCompletionListener(() -> {
            codeDownButton.setButtonEnabled();
        });
        smsCodeEt.addRightView(codeDownButton);
    }

    private void addMobileLeftView() {
        if (phoneEt == null) {
            return;
        }
        // Reset to the default each time the view is built, which matches the default label passed
        // to the drop-down.
        interCode = EPassportConstants.DEFAULT_INTER_CODE;
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(),
                EPassportConstants.INTER_CODE_ARRAY, getString(R.string.epassport_phone_inter_code_default), new ViewUtils.OnDropDownItemClickListener() {
                    @Override
                    public void OnItemClick(Object object) {
                        // Only MobileDropModel items update the label and code; any other object
                        // leaves interCode at its previous value.
                        if (object instanceof MobileDropModel) {
                            MobileDropModel dropModel = (MobileDropModel) object;
                            interCodeDropDown.setText(dropModel.getNickName());
                            interCode = dropModel.getValue();
                        }
                    }
                });
        // When no drop-down is returned, nothing is attached and interCode keeps the default.
        if (interCodeDropDown != null) {
            phoneEt.addLeftView(interCodeDropDown);
        }
    }

    private void initViewEvent() {
        // The back arrow finishes the whole hosting activity, not just this fragment.
        actionBar.setLeftImage(view -> getFragmentActivity().finish());
        // RxBinding's textChanges emits the current text on subscribe, so the new-phone code
        // button gets its enabled state at once and then on every edit. It is enabled only while
        // the text passes isMobileSimple.
        presenter.getSubscription().add(RxTextView.textChanges(phoneEt.getEditText())
                .subscribe(text ->
                        codeDownButton.setEnabled(RegularUtils.isMobileSimple(text.toString()))
                ));
        // One button serves both steps: in step 0 it verifies the old phone, and in step 1 it
        // binds the new one with the chosen code.
        presenter.getSubscription().add(RxView.clicks(bindBut).throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (currentStep == 0) {
                        presenter.verifyOldPhoneBySms(getOldInterCode(), getOldPhoneNum(), getOldSMSCaptcha());
                    } else if (currentStep == 1) {
                        presenter.bindMobile(interCode, getPhoneNum(), getSMSCaptcha(), 0);
                    }
                }));


        // combineLatest emits only after all four streams have emitted; since each emits its
        // current text on subscribe, it emits once at setup and again on any edit. currentStep is
        // read at emission time. For example, in step 1 with a new phone typed but a blank code,
        // it yields false.
        presenter.getSubscription().add(Observable.combineLatest(
                RxTextView.textChanges(oldPhoneEt.getEditText()), RxTextView.textChanges(oldSmsCodeEt.getEditText()),
                RxTextView.textChanges(phoneEt.getEditText()), RxTextView.textChanges(smsCodeEt.getEditText()),
                (oldPhone, oldSmsCode, phone, smsCode) -> {
                    if (currentStep == 0) {
                        // The old phone field always holds "+code number" text, so in step 0 only
                        // the old code field decides the result.
                        return StringUtils.isNotBlank(oldPhone, oldSmsCode);
                    } else {
                        return StringUtils.isNotBlank(phone, smsCode);
                    }

                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(allowed -> bindBut.setEnabled(allowed)));
    }


    @Override
    public void onSendSMSCaptchaToOldPhoneSuccess() {
        if (oldCodeDownButton != null) {
            oldCodeDownButton.startTicker();
        }
    }

    @Override
    public void onSendSMSCaptchaToOldPhoneFailed(Throwable throwable) {
        // Stops handling once the activity is finishing, so no UI is shown on a dying screen.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        // The error is converted before the plugin hook runs. If the hook returns true it has
        // handled the failure, and the default handling below is skipped.
        EpassportException ePassportException = PassportErrorHandler.singleInstance()
                .caughtException(throwable);

        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2()
                .onSendSMSCaptchaToOldPhoneFailed(getFragmentActivity(), throwable)) {
            return;
        }

        // Default handling applies only to errors flagged as shown, and passes them to the shared
        // account-abnormality handler.
        if (ePassportException != null && ePassportException.isShow()) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
        }
    }

    @Override
    public void onSendSMSCaptchaSuccess() {
        // Starts the countdown only after the server reports success, so a failed send leaves the
        // button ready for another tap.
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendSMSCaptchaFailed(Throwable throwable) {
        // Same order as the old-phone failure: check the lifecycle, convert the error, let the
        // hook claim it, then fall back to the default.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException ePassportException = PassportErrorHandler.singleInstance()
                .caughtException(throwable);

        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2()
                .onSendSMSCaptchaFailed(getFragmentActivity(), throwable)) {
            return;
        }

        if (ePassportException != null && ePassportException.isShow()) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
        }

    }

    /**
     * The step header, the flipper page and the button label move together. The button is disabled
     * because combineLatest does not re-emit on a step change, and it is enabled again only when a
     * new-phone field changes.
     */
    private void goNextStep() {
        currentStep++;
        mStepView.setStepPosition(currentStep);
        mFlipper.showNext();
        bindBut.setText(getString(R.string.epassport_complete));
        bindBut.setEnabled(false);
    }


    @Override
    public void onVerifyOldPhoneBySmsSuccess() {
        // Called after the presenter confirms the old phone's code; this is the only path to step
        // 1.
        ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_mobile_verify_success));
        goNextStep();
    }

    @Override
    public void onVerifyOldPhoneBySmsFailed(Throwable throwable) {
        // Same lifecycle check, hook and default routing as the other failure callbacks.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException ePassportException = PassportErrorHandler.singleInstance()
                .caughtException(throwable);

        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2()
                .onVerifyOldPhoneBySmsFailed(getFragmentActivity(), throwable)) {
            return;
        }

        if (ePassportException != null && ePassportException.isShow()) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
        }
    }


    @Override
    public void onCurrentAccountAlreadyBinded(Map<String, String> params, String content) {
        // Shown when the presenter reports a conflict on binding; the message text travels in the
        // "content" argument.
        final EPassportAlreadyBindPhoneDialog mEpassportAlreadyBindPhoneDialog = new EPassportAlreadyBindPhoneDialog();
        final Bundle args = new Bundle();
        args.putString("content", content);
        mEpassportAlreadyBindPhoneDialog.setArguments(args);
        mEpassportAlreadyBindPhoneDialog.setListener(new EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Confirming re-sends the presenter's own parameter map with forcebind set to 1.
                // Cancel does nothing, so the user stays on step 1.
                params.put("forcebind", String.valueOf(1));
                presenter.bindMobile(params);
            }
        });
        mEpassportAlreadyBindPhoneDialog.show(getFragmentManager(), "EPassportAlreadyBindPhoneDialog");
    }

    @Override
    public void onBindPhoneSuccess(String interCode, String mobileNumber) {
        // The SDK caller's callback runs before the lifecycle check, so it hears of success even
        // when the activity is finishing. The number is passed as code and mobile joined with no
        // separator, so "86" and "5551234" give "865551234".
        EPassportSDK.IBindPhoneCallback bindPhoneCallback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (bindPhoneCallback != null) {
            bindPhoneCallback.onBindPhoneSuccess(getFragmentActivity(), AccountGlobal.INSTANCE.getBindPhoneData(), interCode + mobileNumber);
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        if (EpassportPlugins
                .getInstance()
                .getEPassportBindPhoneHookV2()
                .onBindPhoneSuccess(getFragmentActivity())) {
            return;
        }
        // If no hook consumed the success, the default is a toast followed by closing the
        // activity.
        ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_bind_success));

        getFragmentActivity().finish();
    }

    @Override
    public void onBindPhoneFailed(Throwable throwable) {
        // As with success, the external callback is told of the failure before any lifecycle or
        // hook check.
        EPassportSDK.IBindPhoneCallback bindPhoneCallback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (bindPhoneCallback != null) {
            bindPhoneCallback.onBindPhoneFailure(getFragmentActivity(), throwable);
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        EpassportException ePassportException = PassportErrorHandler.singleInstance()
                .caughtException(throwable);

        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2()
                .onBindMobileFailed(getFragmentActivity(), throwable)) {
            return;
        }

        if (ePassportException != null && ePassportException.isShow()) {
            // Unlike the SMS and verify failures, a bind failure falls back to a toast of the
            // error message instead of the account-abnormality handler.
            showToast(ePassportException.getShowMessage());
        }

    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // getActivity returns null while the fragment is detached, and callers here dereference
        // the result.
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
    public void onQueryBindStateFailed(Throwable throwable) {

    }

    @Override
    public void onQueryBindStateSuccess(BizInfoResult bizInfoResult) {
    }

    private int getOldInterCode() {
        // Read from the intent on every call; when INTER_CODE is absent, BizConstants supplies the
        // default.
        return getFragmentActivity().getIntent().getIntExtra(BizConstants.INTER_CODE, BizConstants.getDefaultInterCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources after the fragment's own teardown.
        presenter.onDestroy();
    }

    // 旧手机信息
    private String getOldPhoneNum() {
        // Returns null when the intent carries no PHONE_NUM extra.
        return getFragmentActivity().getIntent().getStringExtra(BizConstants.PHONE_NUM);
    }

    private String getPhoneNum() {
        // Trimmed so stray spaces do not reach the SMS and bind requests; the same applies to both
        // code getters below.
        return phoneEt.getText().trim();
    }

    private String getOldSMSCaptcha() {
        return oldSmsCodeEt.getText().trim();
    }


    private String getSMSCaptcha() {
        return smsCodeEt.getText().trim();
    }
}
