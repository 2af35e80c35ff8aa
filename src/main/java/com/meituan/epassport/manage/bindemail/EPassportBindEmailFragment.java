/*
 * Drives the screen that binds an email address to the account: it collects the address and a
 * verification code, asks EPassportRebindEmailPresenter to send the code or submit the binding,
 * and reacts to the presenter's results through the IEPassportRebindEmailView callbacks. The
 * presenter is created in onCreate, so it exists before onCreateView wires the click handlers that
 * call it, and it is released in onDestroy. The email field enables the code button, and the two
 * fields together drive the bind button. Results first go to a plugin hook, and the default toast
 * or navigation runs only when the hook returns false. Page views and bind clicks are reported
 * with the masked login taken from the host activity's intent.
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

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.staterx.StateObservable;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.base.track.StatUtil;
import com.meituan.epassport.base.ui.CountdownButton;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.base.widgets.EPassportFormEditText;
import com.meituan.epassport.manage.TipsDialog;
import com.meituan.epassport.manage.forgot.model.BizInfoResult;
import com.meituan.epassport.manage.plugins.EPassportManagerPlugins;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class EPassportBindEmailFragment extends BaseFragment
        implements IEPassportRebindEmailView {

    /**
     * Read by every guarded method: when PatchProxy.isSupport reports a redirect for a method, its
     * body is skipped and the value from PatchProxy.accessDispatch is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleActionBar actionBar;
    public EPassportFormEditText emailEt;
    public EPassportFormEditText smsCodeEt;
    public CountdownButton codeDownButton;
    public Button bindBut;
    /**
     * Assigned in onCreate and released in onDestroy; the click handlers and the already-bound
     * dialog call it, so they must not fire outside that window.
     */
    public EPassportRebindEmailPresenter presenter;

    static {
        Paladin.record(-4682435156018376049L);
    }

    /**
     * Static factory; unless a redirect is registered, it returns a new fragment with no
     * arguments.
     */
    public static EPassportBindEmailFragment instance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a36a7671517ba529d2ee9a1cf8a2375f", 4611686018427387904L) ? (EPassportBindEmailFragment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a36a7671517ba529d2ee9a1cf8a2375f") : new EPassportBindEmailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment passes itself as the view, so the presenter reports results through the
        // callback methods below.
        this.presenter = new EPassportRebindEmailPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_bind_email), container, false);
        findView(view);
        return view;
    }

    private void findView(View view) {
        this.actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        // Each getI18nText call takes a translation key and falls back to the given string
        // resource.
        this.actionBar.setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_email", StringUtils.getString(R.string.epassport_bind_email)));
        this.emailEt = (EPassportFormEditText) view.findViewById(R.id.et_email);
        this.emailEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_mailbox", StringUtils.getString(R.string.epassport_email_number)));
        this.emailEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_email_address", StringUtils.getString(R.string.epassport_input_email_number)));
        this.smsCodeEt = (EPassportFormEditText) view.findViewById(R.id.et_sms_code);
        this.smsCodeEt.setLabelViewText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", StringUtils.getString(R.string.epassport_email_code)));
        this.smsCodeEt.setContentViewHint(EpassportTextUtils.getI18nText("ep_sdk_enter_email_verification_code", StringUtils.getString(R.string.epassport_input_email_code_tips)));
        this.bindBut = (Button) view.findViewById(R.id.bindBut);
        this.bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_complete", StringUtils.getString(R.string.epassport_complete)));
        this.bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawableResId());
        // Order matters: initViewEvent's email watcher dereferences codeDownButton on its first
        // emission, so the button must be created first.
        addSmsCodeEtRightView();
        initViewEvent();
    }

    private void addSmsCodeEtRightView() {
        // When there is no code field, codeDownButton stays null; onSendCaptchaSuccess checks for
        // that.
        if (this.smsCodeEt != null) {
            this.codeDownButton = new CountdownButton(getContext());
            // Fixed width of 110 dp converted to pixels; -2 is WRAP_CONTENT for the height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dp2px(getContext(), 110.0f), -2);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            this.codeDownButton.setLayoutParams(layoutParams);
            this.codeDownButton.setTextColor(BizThemeManager.THEME.getSendSmsThemeColor());
            this.codeDownButton.setTextSize(14.0f);
            this.codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
            this.codeDownButton.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
            // throttleFirst passes only the first click in each one-second window, so clicks at
            // 0.0 s, 0.4 s and 1.2 s send requests at 0.0 s and 1.2 s only.
            RxView.clicks(this.codeDownButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(clickEvent -> {
                Object[] objArr = {clickEvent};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32b4ce4eb3b172210591b4a9cca18d32", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32b4ce4eb3b172210591b4a9cca18d32");
                    return;
                }
                String emailNum = getEmailNum();
                // The countdown does not start here; it starts only in onSendCaptchaSuccess, so a
                // failed send leaves the button ready for another try.
                if (emailSimple(emailNum)) {
                    this.presenter.sendCaptcha(emailNum);
                }
            });
            // When the countdown ends, the button becomes clickable again so the user can ask for
            // a new code.
            this.codeDownButton.setCompletionListener(() -> {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edf4cf4b6b10cbdf1936380374ca28e4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edf4cf4b6b10cbdf1936380374ca28e4");
                } else {
                    this.codeDownButton.setButtonEnabled();
                }
            });
            this.smsCodeEt.addRightView(this.codeDownButton);
        }
    }

    private void initViewEvent() {
        this.actionBar.showLeftImage();
        // RxTextView.textChanges emits the current text on subscribe and then on every edit, so
        // the code button starts disabled for an empty email field.
        RxTextView.textChanges(this.emailEt.getEditText()).subscribe(charSequence -> {
            Object[] objArr = {charSequence};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d76d59e1580ceaef7a8cdde43ed9e1ac", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d76d59e1580ceaef7a8cdde43ed9e1ac");
            } else {
                // The check uses the raw text, so an address of only spaces still enables the
                // button; emailSimple then rejects it after trimming.
                this.codeDownButton.setEnabled(!TextUtils.isEmpty(charSequence.toString()));
            }
        });
        // Same one-second throttle as the code button, so a double tap submits once.
        RxView.clicks(this.bindBut).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(clickEvent -> {
            Object[] objArr = {clickEvent};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d40fc92fb117cacce4790f2ca36f4b9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d40fc92fb117cacce4790f2ca36f4b9");
                return;
            }
            String emailNum = getEmailNum();
            // Only a valid-looking address reaches the presenter; an invalid one has already
            // produced a toast in emailSimple.
            if (emailSimple(emailNum)) {
                this.presenter.bindEmail(emailNum, getSMSCaptcha(), 0);
            }
            // The click is reported whether or not the email passed validation.
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            // The masked login comes from the host activity's intent and is nested under "custom"
            // in the event map.
            hashMap2.put("accountName", getFragmentActivity().getIntent().getStringExtra("mask_login"));
            hashMap.put("custom", hashMap2);
            StatUtil.onClick("43236121", "c_merchant_ke5umtgw", "b_merchant_hecuz7ha_mc", hashMap);
        });
        // Ties the bind button's state to both text fields, so their content decides whether it
        // can be pressed.
        StateObservable.assemble().appendTextView(this.emailEt.getEditText()).appendTextView(this.smsCodeEt.getEditText()).subscribe(this.bindBut);
    }

    @Override
    public void onSendCaptchaSuccess() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c328aef719ef02568ba1ee4a7f26d8de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c328aef719ef02568ba1ee4a7f26d8de");
        } else if (this.codeDownButton != null) {
            this.codeDownButton.startTicker();
        }
    }

    @Override
    public void onSendCaptchaFailed(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd6a54abcb31e0c9ef49020354fc6250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd6a54abcb31e0c9ef49020354fc6250");
        } else if (!EPassportManagerPlugins.getEPassportBindEmailHook().onSendSMSCaptchaFailed(getFragmentActivity(), throwable) && (throwable instanceof ServerException)) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onBindEmailSuccess(String info) {
        Object[] objArr = {info};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "588e47cd3d9cf5d976a2a80aab5e14e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "588e47cd3d9cf5d976a2a80aab5e14e1");
        } else if (!EPassportManagerPlugins.getEPassportBindEmailHook().onBindEmailSuccess(getFragmentActivity(), info)) {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_success", StringUtils.getString(R.string.epassport_bind_success)));
            getFragmentActivity().finish();
        }
    }

    @Override
    public void onBindEmailFailed(Throwable throwable) {
        Object[] objArr = {throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa9f69d75ca5ebcadbe5702d6138f21c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa9f69d75ca5ebcadbe5702d6138f21c");
        } else if (!EPassportManagerPlugins.getEPassportBindEmailHook().onBindEmailFailed(getFragmentActivity(), throwable) && (throwable instanceof ServerException)) {
            showToast(((ServerException) throwable).getErrorMsg());
        }
    }

    @Override
    public void onCurrentAccountAlreadyBinded(final Map<String, String> params, String message) {
        EPassportAlreadyBindEmailDialog ePassportAlreadyBindEmailDialog = new EPassportAlreadyBindEmailDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", message);
        // The server message reaches the dialog through its arguments bundle under the "content"
        // key.
        ePassportAlreadyBindEmailDialog.setArguments(bundle);
        ePassportAlreadyBindEmailDialog.setListener(new EPassportAlreadyBindEmailDialog.OnDialogButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                // Retry the binding, forcing it over the existing binding
                params.put("forcebind", String.valueOf(1));
                EPassportBindEmailFragment.this.presenter.bindEmail(params);
            }

            @Override
            public void onCancel() {
            }
        });
        ePassportAlreadyBindEmailDialog.show(getFragmentManager(), "dialog");
    }

    @Override
    public void onHaveQualificationBindSubmit(Throwable throwable) {
        // Shows a fixed notice with a single button; pressing it dismisses the dialog and closes
        // the host activity, so no further input is taken on this screen.
        TipsDialog.newDialog(getFragmentActivity()).setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_failed", StringUtils.getString(R.string.epassport_phone_bind_fail))).setTips(EpassportTextUtils.getI18nText("ep_sdk_change_request_submitted", "您的变更申请已提交，我们已将相关信息发送至商家法人、签约人预留手机进行认证，待其完成确认后即可完成变更流程，请耐心等候！")).setButton(EpassportTextUtils.getI18nText("ep_sdk_i_know", StringUtils.getString(R.string.epassport_i_know)), dialog -> {
            Object[] objArr = {dialog};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1b7583a419b9700fcd8f3f2f908f1c2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1b7583a419b9700fcd8f3f2f908f1c2");
                return;
            }
            dialog.dismiss();
            getActivity().finish();
        }).show();
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Delegates to BaseFragment's progress display; hideLoading hides it again.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from the background, so one screen can log
        // several page views.
        super.onStart();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        hashMap2.put("accountName", getFragmentActivity().getIntent().getStringExtra("mask_login"));
        hashMap.put("custom", hashMap2);
        // The page-view event uses the same "custom" map as the bind-click event, keyed by the
        // masked login from the intent.
        StatUtil.onPageStart("43236121", "c_merchant_ke5umtgw", hashMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the fragment's own teardown, so no result callbacks are
        // expected afterward.
        this.presenter.onDestroy();
    }

    private String getEmailNum() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Trimmed so that spaces around the address do not fail validation or reach the server.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79c85d70897d7ac2e7e2d19416fd0a87", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79c85d70897d7ac2e7e2d19416fd0a87") : this.emailEt.getText().trim();
    }

    private String getSMSCaptcha() {
        // Also trimmed; an empty code is still passed to the presenter if the email is valid.
        return this.smsCodeEt.getText().trim();
    }

    /**
     * Returns true for an address that RegularUtils accepts; otherwise it shows a format-error
     * toast and returns false, so callers only need to skip the request.
     */
    private boolean emailSimple(String email) {
        Object[] objArr = {email};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32b7c28dc7747a01ccb7a96dc8589dd7", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32b7c28dc7747a01ccb7a96dc8589dd7")).booleanValue();
        } else if (RegularUtils.isEmailSimple(email)) {
            return true;
        } else {
            showToast(EpassportTextUtils.getI18nText("ep_sdk_the_email_number_format_is_incorrect", StringUtils.getString(R.string.epassport_email_format_error)));
            return false;
        }
    }

    /**
     * Verifying an old email has no step on this screen, so this callback and the other empty ones
     * below do nothing here.
     */
    @Override
    public void onVerifyOldEmailBySmsSuccess() {
    }

    @Override
    public void onVerifyOldEmailBySmsFailed(Throwable throwable) {
    }

    @Override
    public void onSendCaptchaToOldEmailSuccess() {
    }

    @Override
    public void onSendCaptchaToOldEmailFailed(Throwable throwable) {
    }

    /**
     * The bind-state query result is not used on this screen.
     */
    @Override
    public void onQueryBindStateSuccess(BizInfoResult bizInfoResult) {
    }

    @Override
    public void onQueryBindStateFailed(Throwable throwable) {
    }
}
