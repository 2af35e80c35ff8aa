/*
 * Runs a verification screen where the user proves identity either with tenant, account and
 * password or with a phone number, country code and SMS code. Throttled RxView clicks lead to
 * local checks and then to EPassportWaiMaiVerifyPresenter, which answers through the
 * IEPassportWaiMaiVerifyView callbacks at the bottom. Each callback returns early when the host
 * activity is finishing. The two failure callbacks and onVerifySuccess hand the result to the
 * EpassportPlugins hook first, and show their own toast or close the screen only when the hook
 * returns false. isAccountLogin and mInterCode are the shared state that choose which presenter
 * call runs and with which country code.
 */
package com.meituan.epassport.libcore.modules.waimaiverify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.meituan.android.paladin.b;
import com.meituan.epassport.EpassportException;
import com.meituan.epassport.base.BaseFragment;
import com.meituan.epassport.constants.BizConstants;
import com.meituan.epassport.core.error.PassportErrorHandler;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.base.utils.ViewUtils;
import com.meituan.epassport.core.view.business.SimpleActionBar;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.plugins.callbacks.EpassportPlugins;
import com.meituan.epassport.base.theme.BizThemeManager;
import com.meituan.epassport.utils.LifecycleUtils;
import com.meituan.epassport.base.utils.RegularUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EPassportWaiMaiVerifyFragment extends BaseFragment implements IEPassportWaiMaiVerifyView {

    /**
     * Built in onCreate and used without null checks by the lifecycle and click handlers, so those
     * rely on onCreate having run first.
     */
    private EPassportWaiMaiVerifyPresenter mWaiMaiVerifyPresenter;

    private TextView mTitleTv;
    private ViewGroup mAccountLoginContainer;
    private ViewGroup mTenantContainer;
    private EditText mTenantEt;
    private EditText mLoginEt;
    private EditText mPasswordEt;
    private ViewGroup mMobileLoginContainer;
    private ViewGroup mInterCodeContainer;
    private TextView mInterCodeTv;
    private ImageView mInterCodeArrowIv;
    private PopupListWindowManager mPopupListWindowManager;
    /**
     * Starts at the default code and changes only when a popup item with a non-null value is
     * picked; both sendSms and mobileLogin read it.
     */
    private int mInterCode = BizConstants.DEFAULT_INTER_CODE;
    private EditText mMobileEt;
    private EditText mSmsCodeEt;
    private CountdownButton mCountdownButton;
    private TextView mSwitchBtn;
    /**
     * True selects the account branch in performLogin; switchLoginMethod flips it and the two
     * containers' visibility together.
     */
    private boolean isAccountLogin = true;
    private Button mLoginBtn;
    private CheckBox mCheckBox;
    private TextView mProtocolTv;

    static {
        b.a("643dd4e553209b8c6279333c2c98fbed");
    }

    public static EPassportWaiMaiVerifyFragment instance() {
        return new EPassportWaiMaiVerifyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this fragment as its view, so results come back through the
        // callbacks below.
        mWaiMaiVerifyPresenter = new EPassportWaiMaiVerifyPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(b.a(R.layout.epassport_fragment_waimai_verify), container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events are forwarded so the presenter can react to pause, destroy and hide or
        // show.
        mWaiMaiVerifyPresenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWaiMaiVerifyPresenter.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mWaiMaiVerifyPresenter.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SimpleActionBar actionBar = view.findViewById(R.id.action_bar);
        // The back arrow finishes the whole host activity rather than popping this fragment.
        actionBar.setLeftImage(v -> close());

        mTitleTv = view.findViewById(R.id.title);

        // parts for account login
        mAccountLoginContainer = view.findViewById(R.id.account_login_container);
        mTenantContainer = view.findViewById(R.id.tenant_container);
        mTenantEt = view.findViewById(R.id.tenant);
        mLoginEt = view.findViewById(R.id.username);
        mPasswordEt = view.findViewById(R.id.password);

        // parts for mobile login
        mMobileLoginContainer = view.findViewById(R.id.mobile_login_container);
        mInterCodeContainer = view.findViewById(R.id.international_code_container);
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens the popup or sends a request once.
        RxView.clicks(mInterCodeContainer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> showInterCodePop());
        mInterCodeTv = view.findViewById(R.id.international_code_tv);
        mInterCodeArrowIv = view.findViewById(R.id.international_code_arrow);
        mMobileEt = view.findViewById(R.id.phone_number);
        mSmsCodeEt = view.findViewById(R.id.sms_code);
        mCountdownButton = view.findViewById(R.id.countdown_btn);
        RxView.clicks(mCountdownButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> sendSms());
        // When the countdown ends the button is re-enabled so another code can be requested.
        mCountdownButton.setCompletionListener(() -> mCountdownButton.setButtonEnabled());

        // switch btn
        mSwitchBtn = view.findViewById(R.id.switch_method_btn);
        mSwitchBtn.setTextColor(BizThemeManager.THEME.getThemeColor());
        RxView.clicks(mSwitchBtn)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(v -> switchLoginMethod());

        // login btn
        mLoginBtn = view.findViewById(R.id.login_btn);
        mLoginBtn.setBackgroundResource(BizThemeManager.THEME.getBtnDrawable());
        RxView.clicks(mLoginBtn)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(v -> performLogin());

        mCheckBox = view.findViewById(R.id.simple_checkbox);
        mProtocolTv = view.findViewById(R.id.simple_hint);
        // Tapping anywhere in the protocol row toggles the agreement checkbox, not only the box
        // itself.
        RxView.clicks(view.findViewById(R.id.protocol_container))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    if (mCheckBox != null) {
                        mCheckBox.setChecked(!mCheckBox.isChecked());
                    }
                });

        // Called last because the popup listener writes to mInterCodeTv and mInterCodeArrowIv,
        // which must already be found.
        initInterCodePop(view.findViewById(R.id.mobile_container));
    }

    private void close() {
        // Skips finish when LifecycleUtils reports the activity as already finishing.
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }
        getActivity().finish();
    }

    private void showInterCodePop() {
        if (mPopupListWindowManager != null) {
            mPopupListWindowManager.showListPopupWindow(true);
        }
    }

    private void sendSms() {
        // The number's format is checked before any request; a bad number only shows a toast and
        // sends nothing.
        if (checkMobile()) {
            mWaiMaiVerifyPresenter.sendSms(getInterCode(), getMobile());
        } else {
            showToast("请输入正确的手机号");
        }
    }

    private void switchLoginMethod() {
        // Example: starting from true, one tap gives false, so the mobile container shows, the
        // switch button names account login and the title names mobile login; a second tap
        // restores the account form.
        isAccountLogin = !isAccountLogin;
        mAccountLoginContainer.setVisibility(isAccountLogin ? View.VISIBLE : View.GONE);
        mMobileLoginContainer.setVisibility(isAccountLogin ? View.GONE : View.VISIBLE);
        mSwitchBtn.setText(isAccountLogin ? R.string.biz_waimai_mobile_login_title : R.string.biz_waimai_account_login_title);
        mTitleTv.setText(isAccountLogin ? R.string.biz_waimai_account_login_title :R.string.biz_waimai_mobile_login_title);
    }

    /**
     * The agreement checkbox is checked before any field, then only the fields of the visible
     * mode; the tenant is never checked, so an empty tenant still reaches accountLogin.
     */
    public void performLogin() {
        if (!onCheckBox()) {
            return;
        }
        if (isAccountLogin) {
            if (onBeforeAccountLogin()) {
                mWaiMaiVerifyPresenter.accountLogin(getTenant(), getLogin(), getPassword());
            }
        } else {
            if (onBeforeMobileLogin()) {
                mWaiMaiVerifyPresenter.mobileLogin(getInterCode(), getMobile(), getSmsCode());
            }
        }
    }

    private void initInterCodePop(View view) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // The manager is created once and reused; only the listener and contents are set again.
        if (mPopupListWindowManager == null) {
            mPopupListWindowManager = new PopupListWindowManager<>(getActivity());
        }

        mPopupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener<Integer>() {
            @Override
            public void onShowing() {
                mInterCodeArrowIv.setImageResource(b.a(R.drawable.biz_ic_arrow_up));
            }

            @Override
            public void onItemClick(PopupListAdapter.ItemModel<Integer> itemModel) {

                // Items without a value are ignored, keeping the previous code and label.
                if (itemModel == null || itemModel.getValue() == null) {
                    return;
                }

                // A value of 86 is shown as "+86" and stored as the int 86 for the next request.
                mInterCodeTv.setText(String.format(Locale.getDefault(), "+%d", itemModel.getValue()));
                mInterCode = itemModel.getValue();
            }

            @Override
            public void onDismiss() {
                mInterCodeArrowIv.setImageResource(b.a(R.drawable.biz_ic_arrow_down));
            }
        });
        // The popup is anchored to the mobile container and filled from the country code list.
        mPopupListWindowManager.initSelf(view, BizConstants.COUNTRY_INTER_CODE_LIST, b.a(R.layout.poplist_item));
    }

    private boolean checkMobile() {
        return RegularUtils.isMobileSimple(getMobile());
    }

    private int getInterCode() {
        return mInterCode;
    }

    private String getMobile() {
        return ViewUtils.getText(mMobileEt);
    }

    /**
     * True only when the checkbox exists and is checked; otherwise a toast asks the user to read
     * and accept the disclaimer.
     */
    public boolean onCheckBox() {
        if (mCheckBox != null && mCheckBox.isChecked()) {
            return true;
        } else {
            showToast("请认真阅读并同意外卖商家免责声明");
        }
        return false;
    }

    public boolean onBeforeAccountLogin() {
        // Only emptiness is checked here; the tenant value is not part of this rule.
        if (!TextUtils.isEmpty(getLogin()) && !TextUtils.isEmpty(getPassword())) {
            return true;
        } else {
            showToast("请输入账号和密码");
            return false;
        }
    }

    private String getTenant() {
        return ViewUtils.getText(mTenantEt);
    }

    private String getLogin() {
        return ViewUtils.getText(mLoginEt);
    }

    private String getPassword() {
        return ViewUtils.getText(mPasswordEt);
    }

    public boolean onBeforeMobileLogin() {
        // Checks only that both fields are non-empty; the phone format test used by sendSms is not
        // repeated for login.
        if (!TextUtils.isEmpty(getMobile()) && !TextUtils.isEmpty(getSmsCode())) {
            return true;
        } else {
            showToast("请输入电话号码和验证码");
            return false;
        }
    }

    /**
     * Reads the field directly and gives an empty string when the field is null.
     */
    private String getSmsCode() {
        if (mSmsCodeEt != null) {
            return mSmsCodeEt.getText().toString();
        }
        return "";
    }

    /**
     * Shows the toast and starts the countdown before telling the hook; the hook's return value is
     * not used here.
     */
    @Override
    public void onSmsSendSuccess(SendSmsResult sendSmsResult) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        showToast("短信发送成功");
        if (mCountdownButton != null) {
            mCountdownButton.startTicker();
        }

        EpassportPlugins.getInstance().getEPassportWaiMaiVerifyHookV2().onSmsSendSuccess(getActivity(), sendSmsResult);
    }

    @Override
    public void onSmsSendFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // The raw throwable is turned into an EpassportException that decides whether and what to
        // show.
        final EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);

        // A true result from the hook means it handled the failure, so no toast is shown.
        if (EpassportPlugins.getInstance().getEPassportWaiMaiVerifyHookV2().onSmsSendFailed(getActivity(), epassportException)) {
            return;
        }

        // A null result or one not marked for display ends without any message.
        if (epassportException != null && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
        }
    }

    @Override
    public void onVerifySuccess(User user) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // When the hook returns true it owns the success path and this screen stays open;
        // otherwise a toast is shown and the activity finishes.
        if (EpassportPlugins.getInstance().getEPassportWaiMaiVerifyHookV2().onVerifySuccess(getActivity(), user)) {
            return;
        }

        showToast("验证成功");
        getActivity().finish();
    }

    @Override
    public void onVerifyFailed(Throwable throwable) {
        if (LifecycleUtils.isActivityFinish(getActivity())) {
            return;
        }

        // Same order as the SMS failure path: convert, offer to the hook, then toast only if the
        // exception is marked for display.
        final EpassportException epassportException = PassportErrorHandler.singleInstance().caughtException(throwable);

        if (EpassportPlugins.getInstance().getEPassportWaiMaiVerifyHookV2().onVerifyFailed(getActivity(), epassportException)) {
            return;
        }

        if (epassportException != null && epassportException.isShow()) {
            showToast(epassportException.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        // Returns getActivity(), which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showLoading() {
        // Delegates to BaseFragment's progress display; hideLoading passes false to the same
        // method.
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }
}
