/*
 * Lets the user attach a phone number to the logged-in account by requesting an SMS code and
 * submitting it with an international dialing code. The presenter is created in onCreate and does
 * the requests. It reports back through the IEPassportLoginBindPhoneView methods implemented here.
 * RxBinding streams registered on the presenter's subscription enable buttons and handle clicks,
 * and presenter.onDestroy in onDestroy ends them. Bind success and skip go first to
 * bindPhoneCallback; the fragment finishes the host activity itself only when that returns false.
 */
package com.meituan.epassport.manage.loginbind;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.constants.EPassportConstants;
import com.meituan.epassport.base.login.model.AccountInfoNew;
import com.meituan.epassport.base.network.errorhandling.ServerException;
import com.meituan.epassport.base.ui.SimpleActionBar;
import com.meituan.epassport.base.ui.ViewUtils;
import com.meituan.epassport.base.utils.EpassportTextUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.base.utils.StringUtils;
import com.meituan.epassport.base.utils.ToastUtil;
import com.meituan.epassport.base.widgets.TimerTextView;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;
import com.meituan.epassport.base.widgets.dropdown.MobileDropModel;
import com.meituan.epassport.manage.TipsDialog;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class EPassportLoginBindPhoneFragment extends BaseFragment implements IEPassportLoginBindPhoneView {
    public EPassportLoginBindPhonePresenter presenter;
    public EditText phoneEt, codeEt;
    public Button bindBut;
    public TextView skipTv;
    public SimpleActionBar titleBar;
    public FrameLayout interCodeLayout;
    public EPassportDropDown interCodeDropDown;
    /**
     * Dialing code sent with both SMS and bind requests. addMobileLeftView sets it to 86, and
     * choosing a dropdown entry replaces it with that entry's value.
     */
    public int interCode;
    public TextView tvAccountTips;
    public TimerTextView smsCodeBtn;

    /**
     * Starts as a callback that returns false from both hooks, so without setBindPhoneCallback the
     * fragment's own toast and finish run.
     */
    public EPassportLoginBindPhoneCallback bindPhoneCallback = new EPassportLoginBindPhoneCallback();

    public static EPassportLoginBindPhoneFragment instance() {
        return new EPassportLoginBindPhoneFragment();
    }

    public void setBindPhoneCallback(EPassportLoginBindPhoneCallback bindPhoneCallback) {
        this.bindPhoneCallback = bindPhoneCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created here, before onCreateView, because initViewEvent registers its
        // subscriptions on presenter.getSubscription().
        presenter = new EPassportLoginBindPhonePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(Paladin.trace(R.layout.epassport_fragment_login_bind_phone), container, false);
        findView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the host activity's intent to the presenter; the account info it finds returns
        // through onInitBindInfo.
        presenter.initBindInfo(getFragmentActivity().getIntent());
    }

    private void findView(View view) {
        tvAccountTips = view.findViewById(R.id.account_name_tips);
        titleBar = view.findViewById(R.id.title_bar);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(EpassportTextUtils.getI18nText("ep_sdk_bind_phone_number", StringUtils.getString(R.string.epassport_bind_phone)));
        TextView tvMobile = view.findViewById(R.id.tv_mobile);
        tvMobile.setText(EpassportTextUtils.getI18nText("ep_sdk_phone_number", StringUtils.getString(R.string.epassport_phone_bind_phone)));
        phoneEt = view.findViewById(R.id.phoneEt);
        phoneEt.setHint(EpassportTextUtils.getI18nText("ep_sdk_input_phone_number", StringUtils.getString(R.string.epassport_phone_bind_input_phone_tips)));
        TextView tvCode = view.findViewById(R.id.tv_code);
        tvCode.setText(EpassportTextUtils.getI18nText("ep_sdk_verification_code", StringUtils.getString(R.string.epassport_phone_bind_code)));
        smsCodeBtn = view.findViewById(R.id.smsCodeTtv);
        smsCodeBtn.setText(EpassportTextUtils.getI18nText("ep_sdk_get_verification_code", StringUtils.getString(R.string.epassport_retrieve_code)));
        codeEt = view.findViewById(R.id.codeEt);
        codeEt.setHint(EpassportTextUtils.getI18nText("ep_sdk_input_sms_verification_code", StringUtils.getString(R.string.epassport_phone_bind_input_code_tips)));
        bindBut = view.findViewById(R.id.bindBut);
        bindBut.setText(EpassportTextUtils.getI18nText("ep_sdk_bind", StringUtils.getString(R.string.epassport_phone_bind_btn_tips)));
        skipTv = view.findViewById(R.id.skipBtn);
        skipTv.setText(EpassportTextUtils.getI18nText("ep_sdk_not_bind_temporarily", StringUtils.getString(R.string.epassport_phone_bind_skip)));
        interCodeLayout = (FrameLayout) view.findViewById(R.id.inter_code_layout);
        // Runs after all lookups, since the event wiring and the dialing-code dropdown use the
        // views found above.
        initViewEvent();
        addMobileLeftView();
    }


    private void initViewEvent() {
        titleBar.showLeftImage();

        // The title bar's back arrow is handled as a skip, not as plain navigation.
        titleBar.setLeftClickListener(v -> {
            if (presenter != null) {
                presenter.skipBind();
            }
        });

        // The SMS button is enabled only while the phone text passes RegularUtils.isMobileSimple.
        // textChanges also emits the current text on subscribe, so the button's initial state is
        // set at once.
        presenter.getSubscription().add(RxTextView.textChanges(phoneEt).subscribe(charSequence -> smsCodeBtn.setEnabled(RegularUtils.isMobileSimple(charSequence.toString()))));

        // throttleFirst passes the first click and drops the rest for one second: clicks at 0 ms,
        // 400 ms and 1200 ms send requests only at 0 ms and 1200 ms. The token is read from
        // EPassportSdkManager at click time.
        presenter.getSubscription().add(RxView.clicks(bindBut).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> presenter.bindMobile(EPassportSdkManager.getToken(), getInterCode(), getPhoneNum(), getSMSCaptcha())));

        presenter.getSubscription().add(RxView.clicks(smsCodeBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> presenter.verifyPhone(getInterCode(), getPhoneNum())));

        // Once both fields have emitted, combineLatest re-evaluates on every change to either one.
        // The button is enabled only if neither is blank, so a filled phone with an empty code
        // gives false.
        presenter.getSubscription().add(Observable.combineLatest(RxTextView.textChanges(phoneEt), RxTextView.textChanges(codeEt), (charSequence, charSequence2) -> StringUtils.isNotBlank(charSequence, charSequence2)).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> bindBut.setEnabled(aBoolean)));

        presenter.getSubscription().add(RxView.clicks(skipTv).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> presenter.skipBind()));

    }

    private void addMobileLeftView() {
        if (phoneEt == null) {
            return;
        }
        // Dialing code used until the user picks another dropdown entry.
        interCode = 86;

        interCodeDropDown = ViewUtils.interCodeDropDown(getActivity(), EPassportConstants.INTER_CODE_ARRAY,
                getString(R.string.epassport_phone_inter_code_default), v -> {
                    // Entries of other types are ignored; a MobileDropModel updates both the shown
                    // nickname and the value sent.
                    if (v instanceof MobileDropModel) {
                        MobileDropModel model = (MobileDropModel) v;
                        interCodeDropDown.setText(model.getNickName());
                        interCode = model.getValue();
                    }
                });

        interCodeLayout.addView(interCodeDropDown);
    }


    /**
     * Default outcome of success and skip: the host activity is closed.
     */
    private void gotoNextPage() {
        getFragmentActivity().finish();
    }

    @Override
    public void onSendSMSSuccess() {
        ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_verification_code_sent_successfully", StringUtils.getString(R.string.epassport_phone_bind_send_sms_success)));
        // The countdown on the SMS button starts only after the send succeeds.
        smsCodeBtn.startTimer();
    }

    @Override
    public void onSendSMSException(Throwable e) {
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            // Server code 1044 gets a TipsDialog with bind-failed texts and a dismiss button, then
            // returns early, so no toast follows.
            if(serverException.code == 1044){
                TipsDialog.newDialog(getFragmentActivity())
                        .setTitle(EpassportTextUtils.getI18nText("ep_sdk_bind_failed", StringUtils.getString(R.string.epassport_phone_bind_fail)))
                        .setTips(EpassportTextUtils.getI18nText("ep_sdk_phone_number_already_bind_account", StringUtils.getString(R.string.epassport_phone_bind_fail_tips)))
                        .setButton(EpassportTextUtils.getI18nText("ep_sdk_i_know", StringUtils.getString(R.string.epassport_i_know)), Dialog::dismiss)
                        .show();
                return;
            }
            // Other server errors show the server's own message; other failures fall back to a
            // generic send-failed text.
            ToastUtil.show(getFragmentActivity(), serverException.message);
        } else {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_verification_code_send_failed", StringUtils.getString(R.string.epassport_phone_bind_send_sms_fail)));
        }
    }

    @Override
    public void onBindPhoneSuccess(String code, String url) {
        // A callback that returns true takes over completely; false keeps the toast and finish
        // below.
        if (!bindPhoneCallback.onBindPhoneSuccess()) {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_success", StringUtils.getString(R.string.epassport_phone_bind_success)));
            gotoNextPage();
        }
    }

    @Override
    public void onBindPhoneException(Throwable e) {
        // Server errors show their message; any other throwable gets the generic bind-failed text.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ToastUtil.show(getFragmentActivity(), serverException.message);
        } else {
            ToastUtil.show(getFragmentActivity(), EpassportTextUtils.getI18nText("ep_sdk_bind_failed", StringUtils.getString(R.string.epassport_phone_bind_fail)));
        }
    }

    @Override
    public void onInitBindInfo(AccountInfoNew info, String token) {
        // Skipped if the view was never built or no account info came back. The i18n lookup gets
        // the login under the key "account", and the formatted Chinese string is its fallback.
        if (tvAccountTips != null && info != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("account", info.getLogin());
            tvAccountTips.setText(EpassportTextUtils.getI18nText("ep_sdk_account_not_bind_phone_number",params, String.format("您的账号 %s 未绑定手机号，存在风险，绑定后可使用手机号登录", info.getLogin())));
        }
    }

    @Override
    public void onSkipBind() {
        // As with success, only a false return from the callback lets the fragment close the host
        // activity.
        if (!bindPhoneCallback.onSkipBind()) {
            gotoNextPage();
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

    private int getInterCode() {
        return interCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's work after the fragment's own teardown. presenter is always set in
        // onCreate, so it is not null here.
        presenter.onDestroy();
    }

    private String getPhoneNum() {
        // The text is trimmed, so leading or trailing spaces never reach the presenter;
        // getSMSCaptcha treats the code field the same way.
        return phoneEt.getText().toString().trim();
    }

    private String getSMSCaptcha() {
        return codeEt.getText().toString().trim();
    }

}
