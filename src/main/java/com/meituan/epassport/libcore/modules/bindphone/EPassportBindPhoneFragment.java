/*
 * Runs a screen that binds a new mobile number to the account. The user picks an international
 * dialing code, types a number, requests an SMS code and then submits the number and code
 * together. onCreate builds the presenter first, because the view wiring reached from onCreateView
 * adds every Rx subscription to the presenter's subscription container. The presenter reports back
 * through the IEPassportBindPhoneView methods: a sent SMS starts the countdown, a bind that
 * succeeds notifies the global callback and closes the activity, and failures pass through plugin
 * hooks before the shared account-abnormality handler. The field interCode is shared state: the
 * drop-down writes it, and both the SMS request and the bind request read it.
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

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.CountdownButton;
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
import com.meituan.epassport.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.widgets.edittext.EPassportFormEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * View half of the bind-phone screen: it owns the widgets and forwards user actions to
 * EPassportBindPhonePresenter, which calls back into the IEPassportBindPhoneView methods below.
 */
public class EPassportBindPhoneFragment extends BaseFragment implements IEPassportBindPhoneView {
    /**
     * Static field read by every PatchProxy.isSupport check in this class; whenever that check
     * returns true, the method's work goes to PatchProxy.accessDispatch and the body after it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Left-hand view of the phone field, created in addMobileLeftView; its item listener updates
     * both its label and interCode.
     */
    private EPassportDropDown interCodeDropDown;
    /**
     * Right-hand view of the SMS-code field; stays null if smsCodeEt is missing, which is why
     * onSendSMSCaptchaSuccess checks it.
     */
    private CountdownButton codeDownButton;
    private SimpleActionBar actionBar;
    private EPassportFormEditText phoneEt;
    private EPassportFormEditText smsCodeEt;
    private Button bindBut;
    private EPassportBindPhonePresenter presenter;
    /**
     * Dialing code sent with both the SMS request and the bind request; it is reset to
     * EPassportConstants.DEFAULT_INTER_CODE each time the view is built and replaced when the user
     * picks a drop-down item.
     */
    private int interCode;

    static {
        b.a("17142d0a6cf4b28dec55b4591b374073");
    }

    /**
     * Takes no arguments and sets none, so the fragment reads nothing from a Bundle.
     */
    public static EPassportBindPhoneFragment instance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "486c2d5d0e52196c612fea4be566951b", 4611686018427387904L)) {
            return (EPassportBindPhoneFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "486c2d5d0e52196c612fea4be566951b");
        }
        return new EPassportBindPhoneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6fb9e66c44371169cd0dc24819a5a2ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6fb9e66c44371169cd0dc24819a5a2ac");
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView runs, since findView and its helpers call
        // presenter.getSubscription() while wiring listeners.
        presenter = new EPassportBindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1ff56eab7e566e8c2f21bcdb09750940", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "1ff56eab7e566e8c2f21bcdb09750940");
        }
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned root.
        View root = inflater.inflate(b.a(R.layout.epassport_fragment_bind_phone), container, false);
        findView(root);
        return root;
    }

    /**
     * Order matters: both extra views are added before initViewEvent, because the phone text
     * subscription there enables or disables codeDownButton as soon as it subscribes.
     */
    private void findView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d699634ac56d5284533c9248bc1b8630", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d699634ac56d5284533c9248bc1b8630");
            return;
        }
        actionBar = (SimpleActionBar) view.findViewById(R.id.action_bar);
        phoneEt = (EPassportFormEditText) view.findViewById(R.id.phoneEt);
        smsCodeEt = (EPassportFormEditText) view.findViewById(R.id.smsCodeEt);
        bindBut = (Button) view.findViewById(R.id.bindBut);
        // The bind button's background comes from the current BizThemeManager theme rather than
        // from the layout.
        bindBut.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        addMobileLeftView();
        addSmsCodeEtRightView();
        initViewEvent();
    }

    /**
     * Builds the countdown button, styles it to sit centred in the SMS-code field, and wires its
     * tap to the presenter's SMS request.
     */
    private void addSmsCodeEtRightView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47d118dabde7de6ef710225aafdb2f50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47d118dabde7de6ef710225aafdb2f50");
            return;
        }
        if (smsCodeEt == null) {
            return;
        }
        codeDownButton = new CountdownButton(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        codeDownButton.setLayoutParams(layoutParams);
        codeDownButton.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.epassport_sign_up_color_get_captcha));
        codeDownButton.setTextSize(14);
        codeDownButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.epassport_color_transparent));
        codeDownButton.setText(getString(R.string.epassport_retrieve_code));

        // throttleFirst drops any tap within one second of a handled tap; taps at 0 ms, 400 ms and
        // 1200 ms produce two requests, the first and the third.
        presenter.getSubscription().add(RxView.clicks(codeDownButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "0f7feef30acce16707dd128fd7c14cc1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "0f7feef30acce16707dd128fd7c14cc1");
                        return;
                    }
                    // Reads interCode and the trimmed phone text at tap time, so a drop-down
                    // change made after typing is still sent.
                    presenter.sendSMSCaptcha(interCode, getPhoneNum());
                }));
        // After a countdown runs out, the button becomes tappable again; the countdown itself
        // starts only in onSendSMSCaptchaSuccess.
        codeDownButton.setCompletionListener(() -> {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d903edd0ca17f9a86cd94baa440429c8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d903edd0ca17f9a86cd94baa440429c8");
                return;
            }
            codeDownButton.setButtonEnabled();
        });
        smsCodeEt.addRightView(codeDownButton);
    }

    /**
     * Puts the dialing-code drop-down on the left of the phone field and sets the default code
     * before any selection.
     */
    private void addMobileLeftView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c15fb2387d09d5374430f0b793a107a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c15fb2387d09d5374430f0b793a107a4");
            return;
        }
        if (phoneEt == null) {
            return;
        }
        // Resetting here means a rebuilt view starts from the default code even if an earlier view
        // had a different selection.
        interCode = EPassportConstants.DEFAULT_INTER_CODE;
        //国际电话区号下拉框
        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(),
                EPassportConstants.INTER_CODE_ARRAY,
                getString(R.string.epassport_phone_inter_code_default),
                new ViewUtils.OnDropDownItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void OnItemClick(Object model) {
                        if (PatchProxy.isSupport(new Object[]{model}, this, changeQuickRedirect, false, "43144d47610238e4a4b75972ef354847", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{model}, this, changeQuickRedirect, false, "43144d47610238e4a4b75972ef354847");
                            return;
                        }
                        // Items that are not MobileDropModel are ignored; otherwise the label and
                        // interCode change together, so the code on screen matches the code sent.
                        if (!(model instanceof MobileDropModel)) return;
                        MobileDropModel mobileDropModel = (MobileDropModel) model;
                        interCodeDropDown.setText(mobileDropModel.getNickName());
                        interCode = mobileDropModel.getValue();
                    }
                });
        // If ViewUtils returns no drop-down, nothing is added and interCode keeps its default.
        if (interCodeDropDown != null) {
            phoneEt.addLeftView(interCodeDropDown);
        }
    }

    /**
     * Wires the back arrow, the enabling rules for both buttons, and the bind tap; all Rx
     * subscriptions go into the presenter's container.
     */
    private void initViewEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f6fa60c95f6f0adcbbd8678d035f6c23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6fa60c95f6f0adcbbd8678d035f6c23");
            return;
        }
        actionBar.setLeftImage(view1 -> {
            if (PatchProxy.isSupport(new Object[]{view1}, this, changeQuickRedirect, false, "c0627f5b951c31672907ee5b5673e2bc", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view1}, this, changeQuickRedirect, false, "c0627f5b951c31672907ee5b5673e2bc");
                return;
            }
            // The back arrow finishes the whole host activity instead of popping this fragment.
            getFragmentActivity().finish();
        });

        presenter.getSubscription().add(RxTextView.textChanges(phoneEt.getEditText())
                .subscribe(textChangedEvent -> {
                    if (PatchProxy.isSupport(new Object[]{textChangedEvent}, this, changeQuickRedirect, false, "1069f1d6a3d2753cb619130937a466c7", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{textChangedEvent}, this, changeQuickRedirect, false, "1069f1d6a3d2753cb619130937a466c7");
                        return;
                    }
                    // RxTextView.textChanges emits the current text when subscribed, so with an
                    // empty field the SMS button starts disabled; it turns on only while
                    // RegularUtils.isMobileSimple accepts the typed text.
                    codeDownButton.setEnabled(RegularUtils.isMobileSimple(textChangedEvent.toString()));
                }));

        presenter.getSubscription().add(RxView.clicks(bindBut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Taps are throttled to one per second, as with the SMS button, so a double
                    // tap does not send two bind requests.
                    if (PatchProxy.isSupport(new Object[]{aVoid}, this, changeQuickRedirect, false, "c286d6daded01051e4ea0751b83c1554", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aVoid}, this, changeQuickRedirect, false, "c286d6daded01051e4ea0751b83c1554");
                        return;
                    }
                    //绑定新的手机号
                    presenter.bindMobile(interCode, getPhoneNum(), getSMSCaptcha(), 1);
                }));

        //新手机号的输入框和短信验证码的输入框都不为空时校验通过
        presenter.getSubscription().add(Observable.combineLatest(
                RxTextView.textChanges(phoneEt.getEditText()),
                RxTextView.textChanges(smsCodeEt.getEditText()),
                (charSequence, charSequence2) -> {
                    // Runs once both fields have emitted their first text, which happens on
                    // subscription, and again on each edit of either field.
                    if (PatchProxy.isSupport(new Object[]{charSequence, charSequence2}, null, changeQuickRedirect, true, "fd28766c751acf9ac95d66084a10d3a9", 4611686018427387904L)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[]{charSequence, charSequence2}, null, changeQuickRedirect, true, "fd28766c751acf9ac95d66084a10d3a9");
                    }
                    // Example: phone "13800000000" with an empty code gives false, and the bind
                    // button stays disabled until a code is typed.
                    return StringUtils.isNotBlank(charSequence, charSequence2);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (PatchProxy.isSupport(new Object[]{aBoolean}, this, changeQuickRedirect, false, "5d6cb2065f1a59953f76a7e32ac38831", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{aBoolean}, this, changeQuickRedirect, false, "5d6cb2065f1a59953f76a7e32ac38831");
                        return;
                    }
                    // Only this subscription changes the bind button's enabled state.
                    bindBut.setEnabled(aBoolean);
                }));
    }

    @Override
    public void onSendSMSCaptchaSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44107c242e87c26dd1907df23726700d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44107c242e87c26dd1907df23726700d");
            return;
        }
        // codeDownButton is null when addSmsCodeEtRightView returned early, so the countdown is
        // skipped in that case.
        if (codeDownButton != null) {
            codeDownButton.startTicker();
        }
    }


    @Override
    public void onSendSMSCaptchaFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "62c33a8066e3af1db59875e1cd4e79b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "62c33a8066e3af1db59875e1cd4e79b6");
            return;
        }
        // Nothing is shown once the host activity is finishing.
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        // The exception is resolved before the hook runs, but it is used only if the plugin hook
        // returns false.
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);
        // A plugin hook that returns true takes full charge of the failure, and the default
        // handling below is skipped.
        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2().onSendSMSCaptchaFailed(getFragmentActivity(), throwable)) {
            return;
        }
        // The abnormality handler runs only for exceptions whose isShow flag is set; others are
        // dropped without any message.
        if (epassportException != null && epassportException.isShow()) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
        }
    }

    @Override
    public void onSendSMSCaptchaToOldPhoneSuccess() {

    }

    @Override
    public void onSendSMSCaptchaToOldPhoneFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "bcbad5c351e119a3cc82a5626fac04d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "bcbad5c351e119a3cc82a5626fac04d4");
            return;
        }
        // Unlike the other failure paths, this one passes every error straight to the abnormality
        // handler, with no lifecycle check and no plugin hook.
        RxTransformer.accountAbnormalityHandle(this, throwable, 0);
    }

    @Override
    public void onVerifyOldPhoneBySmsSuccess() {

    }

    @Override
    public void onVerifyOldPhoneBySmsFailed(Throwable throwable) {

    }

    @Override
    public void onQueryBindStateSuccess(BizInfoResult bizInfoResult) {

    }

    @Override
    public void onQueryBindStateFailed(Throwable throwable) {

    }

    //已经绑定过手机.把现有的手机给换掉
    @Override
    public void onCurrentAccountAlreadyBinded(Map<String, String> params, String content) {
        // Shows a confirm dialog with the server's text; confirming sends the same request again
        // with forcebind set, and cancelling leaves the screen as it is.
        if (PatchProxy.isSupport(new Object[]{params, content}, this, changeQuickRedirect, false, "438ba84c443651fc7ebb4294610d3a00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{params, content}, this, changeQuickRedirect, false, "438ba84c443651fc7ebb4294610d3a00");
            return;
        }
        //已绑定手机
        EPassportAlreadyBindPhoneDialog dialog = new EPassportAlreadyBindPhoneDialog();
        Bundle bundle = new Bundle();
        // The server text travels to the dialog in its arguments under the key "content".
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        dialog.setListener(new EPassportAlreadyBindPhoneDialog.OnDialogButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onConfirm() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "897413b90731b63b98077dea3d97bb96", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "897413b90731b63b98077dea3d97bb96");
                    return;
                }
                //换绑
                params.put("forcebind", "1");
                // Sends the stored parameters plus forcebind rather than reading the fields again,
                // so edits made while the dialog is open are not included.
                presenter.bindMobile(params);

            }

            @Override
            public void onCancel() {

            }
        });
        // Using the child fragment manager ties the dialog to this fragment's lifecycle; the tag
        // names the dialog class.
        dialog.show(getChildFragmentManager(), "EPassportAlreadyBindPhoneDialog");
    }

    @Override
    public void onBindPhoneSuccess(String bindPhone, String maskBindPhone) {
        if (PatchProxy.isSupport(new Object[]{bindPhone, maskBindPhone}, this, changeQuickRedirect, false, "e740ec5fc4ec13a82ea069e46087011f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bindPhone, maskBindPhone}, this, changeQuickRedirect, false, "e740ec5fc4ec13a82ea069e46087011f");
            return;
        }
        // The global callback is told first, before the lifecycle check, so it hears about success
        // even when the activity is already finishing.
        EPassportSDK.IBindPhoneCallback callback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (callback != null) {
            // The third argument is bindPhone and maskBindPhone joined into one string.
            callback.onBindPhoneSuccess(getFragmentActivity(), AccountGlobal.INSTANCE.getBindPhoneData(), bindPhone + maskBindPhone);
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        //绑定成功.
        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2().onBindPhoneSuccess(getFragmentActivity())) {
            return;
        }
        ToastUtil.show(getFragmentActivity(), getString(R.string.epassport_bind_success));
        // Default success path: show a toast, then close the host activity.
        getFragmentActivity().finish();

    }

    @Override
    public void onBindPhoneFailed(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "8c3ce1095d2706cf388c1f3cddffda59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "8c3ce1095d2706cf388c1f3cddffda59");
            return;
        }
        // With a global callback registered, the abnormality handler and the callback both run
        // before any lifecycle or hook check; without one, the handler runs only at the end, after
        // the hook declines and only for shown exceptions.
        EPassportSDK.IBindPhoneCallback callback = AccountGlobal.INSTANCE.getBindPhoneCallback();
        if (callback != null) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
            callback.onBindPhoneFailure(getFragmentActivity(), throwable);
        }
        if (LifecycleUtils.isActivityFinish(getActivity())) return;
        EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);
        // A plugin hook that returns true stops any further default handling of the failure.
        if (EpassportPlugins.getInstance().getEPassportBindPhoneHookV2().onBindMobileFailed(getFragmentActivity(), throwable)) {
            return;
        }
        // With a callback registered, the abnormality handler has already run above.
        if (callback == null && epassportException != null && epassportException.isShow()) {
            RxTransformer.accountAbnormalityHandle(this, throwable, 0);
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5618cb4f2a50bb8591377c78f64a4433", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5618cb4f2a50bb8591377c78f64a4433");
        }
        // Returns getActivity(), which is null while the fragment is detached; callers such as the
        // hooks and the toast receive whatever it returns.
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40aab637371bfe41ec69f9de16efb8ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40aab637371bfe41ec69f9de16efb8ce");
            return;
        }
        // Uses BaseFragment's progress display; hideLoading is its counterpart.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a8634ccc9a3a52851733558c788048a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a8634ccc9a3a52851733558c788048a");
            return;
        }
        showProgress(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c9e6dc371f0601c616c259bae47d3c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c9e6dc371f0601c616c259bae47d3c6");
            return;
        }
        super.onDestroy();
        // Runs after the fragment's own teardown and passes teardown on to the presenter that
        // holds this screen's subscriptions.
        presenter.onDestroy();
    }

    private String getPhoneNum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ceb62e47f90fb7463076ab1bc92c271c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ceb62e47f90fb7463076ab1bc92c271c");
        }
        // Trimming keeps leading and trailing spaces out of the request, so " 13800000000 " is
        // sent as "13800000000".
        return phoneEt.getText().trim();
    }

    private String getSMSCaptcha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a37dd6d35f897c2b1a0efbf8f4a38bb0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a37dd6d35f897c2b1a0efbf8f4a38bb0");
        }
        // The SMS code is trimmed the same way before it reaches presenter.bindMobile.
        return smsCodeEt.getText().trim();
    }
}
