/*
 * Shows the account screen: the user name, the bound phone number, a switch for verifying logins
 * from new devices, and the latest login record. onCreate seeds mHasBindPhone and the switch from
 * the cached phone and a stored preference. onStart then refreshes them from the bind-phone
 * request in loadData. onResume reloads the login-history row. Click handlers for binding,
 * password change and login history first require a non-empty token from checkEpassportLogin;
 * without one they show a toast and log out. The switch handler writes the preference only after
 * the device-verify request succeeds, and flips the switch back on failure.
 */
package com.sankuai.wme.me.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.utils.BizPersistUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.BindPhoneCallback;
import com.meituan.epassport.manage.EPassportAccountManager;
import com.sankuai.meituan.waimaib.account.passport.login.request.DeviceVerifySender;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.me.data.account.BindPhoneResponse;
import com.sankuai.wme.me.data.account.GetBindPhoneService;
import com.sankuai.wme.me.data.loginhistory.AccLoginLog;
import com.sankuai.wme.me.data.loginhistory.AccLoginLogResponse;
import com.sankuai.wme.me.data.loginhistory.LoginHistoryApi;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Screen state lives in the bound views and mHasBindPhone; the only value persisted here is the
 * KEY_CHECK_NEW_DEVICE_OPEN preference, which onCreate reads and verifyDevice writes.
 */
public class MyAccountActivity extends BaseTitleBackActivity {
    /**
     * Each method of this class tests this field first: when PatchProxy.isSupport accepts it for
     * that method's key, the call goes to PatchProxy.accessDispatch (returning its result where
     * the method has one) and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by loadData only when the user's username is non-empty; otherwise the layout's text
     * stays.
     */
    @BindView(R.id.account_name)
    public TextView mAccountName;
    /**
     * Written together with mBindPhone by the bind-phone callback: a bound account shows the
     * number masked by PhoneNumberUtil.getEncryptPhone, an unbound one shows a bind prompt in both
     * views.
     */
    @BindView(R.id.bind_status)
    public TextView mBindStatus;
    @BindView(R.id.bind_phone)
    public TextView mBindPhone;
    /**
     * Hidden when the bind-phone request fails or returns a null body or null data, and shown
     * again on the next answer that carries data.
     */
    @BindView(R.id.account_bind_phone)
    public LinearLayout mAccountBindPhoneContainer;
    /**
     * Its checked state mirrors the stored preference. It is clickable only while the account is
     * known to have a bound phone, so an unbound account cannot turn verification on.
     */
    @BindView(R.id.switch_verify_login)
    public MTSwitch mCheckSwitch;
    /**
     * Tapping this row opens the login-history route through onLoginHistoryClick.
     */
    @BindView(R.id.login_history_container)
    public LinearLayout mLoginHistoryContainer;
    @BindView(R.id.login_history_device_name)
    public TextView mLoginHistoryDeviceName;
    @BindView(R.id.login_history_time)
    public TextView mLoginHistoryTime;
    /**
     * First set in onCreate from the cached phone, then overwritten by each bind-phone answer in
     * loadData; modifyPassword branches on it.
     */
    public boolean mHasBindPhone;

    static {
        Paladin.record("5b2d5e398ecf4128211729e36eed1a51");
    }

    public MyAccountActivity() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c01909292fbf6b88236d31f3821eb44", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c01909292fbf6b88236d31f3821eb44");
            return;
        }
        // Starts false; onCreate sets it before any click handler can read it.
        this.mHasBindPhone = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3f2aebb049dd25c85fe77956436a85c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3f2aebb049dd25c85fe77956436a85c");
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the @BindView ids resolve to inflated
        // views.
        setContentView(Paladin.trace(R.layout.activity_my_account));
        ButterKnife.bind(this);
        // Uses the locally cached phone so the switch has a state before the server answers;
        // loadData later corrects it.
        if (!StringUtil.isEmpty(UserCenter2.getBindPhone())) {
            this.mHasBindPhone = true;
        }
        // With a bound phone the switch shows the stored preference, false if it was never
        // written, and stays clickable; the return skips the lines that would lock it.
        if (this.mHasBindPhone) {
            boolean isCheck = SpManager.getInstance().getBoolean("KEY_CHECK_NEW_DEVICE_OPEN", false);
            this.mCheckSwitch.setChecked(isCheck);
            return;
        }
        // Without a bound phone the switch is forced off and made unclickable; a later bind-phone
        // answer with a number makes it clickable again.
        this.mCheckSwitch.setChecked(false);
        this.mCheckSwitch.setClickable(false);
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dbd71cc51d7b886bd9375d910df07332", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dbd71cc51d7b886bd9375d910df07332");
            return;
        }
        super.onStart();
        // Runs each time the screen becomes visible, including after the bind flow finishes, so
        // the phone row and mHasBindPhone are refreshed from the server.
        loadData();
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "059c64c90202e6757b21c4cd842ade05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "059c64c90202e6757b21c4cd842ade05");
            return;
        }
        // The page view is logged and the history row reloaded on every resume, so returning from
        // the history screen shows the newest entry.
        OceanTracker.pageView(this, "c_6cvwgmlx");
        super.onResume();
        loadLoginHistory();
    }

    @OnClick({R.id.account_bind_phone})
    public void bindOrRebind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7f17da7d85f93e9a2dd9b05749d6e19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7f17da7d85f93e9a2dd9b05749d6e19");
        } else if (checkEpassportLogin(this)) {
            AccountManager2.getInstance().bindPhone(this, new LoginResultListener());
        } else {
            ToastUtil.show((Context) this, getString(R.string.logout_msg));
            logout();
        }
    }

    /**
     * Fallback used by bindOrRebind, modifyPassword and onLoginHistoryClick when
     * checkEpassportLogin returns false, each time after a toast.
     */
    private void logout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae0398bcc46075b8a4271f01d2025946", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae0398bcc46075b8a4271f01d2025946");
        } else {
            // Account type 10 (TYPE_DENARY) is passed through unchanged.
            UserCenter2.logoutCurrentAccount(this, 10);
        }
    }

    @OnClick({R.id.account_modify_password})
    public void modifyPassword() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b88d844d2bfd649759608f9f0c4a2c0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b88d844d2bfd649759608f9f0c4a2c0");
        } else if (this.mHasBindPhone) {
            if (checkEpassportLogin(this)) {
                EPassportAccountManager.startModifyPasswordActivity(this);
            } else {
                ToastUtil.show((Context) this, getString(R.string.logout_msg));
                logout();
            }
        } else if (checkEpassportLogin(this)) {
            // The positive button starts the same bind flow as bindOrRebind; the token was checked
            // when the dialog was opened, not at button press.
            CommonDialog dialog = new CommonDialog.AlertDialogBuilder(this).setTitle(getString(R.string.un_bind_phone_number)).setMessage(getString(R.string.bind_phone_message)).setPositiveButton(getString(R.string.go_bind), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, new Integer(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7b8a199b19ca464c84ce79669803301", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7b8a199b19ca464c84ce79669803301");
                    } else {
                        AccountManager2.getInstance().bindPhone(MyAccountActivity.this, new LoginResultListener());
                    }
                }
            }).create();
            dialog.show();
            // The text view returned for -4 is centred horizontally when present; a null return
            // leaves the dialog as built.
            TextView textView = dialog.getTextView(-4);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } else {
            ToastUtil.show((Context) this, getString(R.string.logout_msg));
            logout();
        }
    }

    @OnClick({R.id.switch_verify_login})
    public void setCheckSwitch() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db298e830230d17144ee7e4b4f6b77a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db298e830230d17144ee7e4b4f6b77a9");
        } else if (!Boolean.valueOf(this.mCheckSwitch.isChecked()).booleanValue()) {
            // Cancel toggles the switch back to on and sends nothing, so the preference stays
            // true. Confirm sends the disable request, leaving the switch off until the answer
            // comes back.
            CommonDialog switchDialog = new CommonDialog.AlertDialogBuilder(this).setTitle(getString(R.string.verify_shutdown_validation)).setMessage(getString(R.string.verify_shutdown_validation_message)).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, new Integer(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c443dc057e1fb29cea5cc338662dd93", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c443dc057e1fb29cea5cc338662dd93");
                    } else {
                        MyAccountActivity.this.mCheckSwitch.toggle();
                    }
                }
            }).setPositiveButton(getString(R.string.setting_alert_ok), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    Object[] objArr = {dialog, new Integer(which)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cadbb8e309f8ca50748462786617bf20", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cadbb8e309f8ca50748462786617bf20");
                    } else {
                        MyAccountActivity.this.verifyDevice(false);
                    }
                }
            }).create();
            // Not cancellable, so only the two buttons close it; dismissing by back press would
            // leave the switch off with no request sent and the preference still true.
            if (switchDialog != null) {
                switchDialog.setCancelable(false);
                switchDialog.show();
            }
        } else {
            // Enabling sends the request without a confirmation dialog.
            verifyDevice(true);
        }
    }

    @OnClick({R.id.login_history_container})
    public void onLoginHistoryClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ea97dda85037f88a36879e9f95869175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ea97dda85037f88a36879e9f95869175");
        } else if (checkEpassportLogin(this)) {
            // The history route opens only when a token is present.
            Router.getInstance().build("/setting/login/history").open(this);
        } else {
            ToastUtil.show((Context) this, getString(R.string.logout_msg));
            logout();
        }
    }

    /**
     * Sends the requested state to the server. Success stores that state; failure flips the switch
     * back. For example, if the user confirms turning verification off and the request fails, the
     * switch returns to on and the preference keeps its old true value.
     */
    private void verifyDevice(final Boolean enable) {
        Object[] objArr = {enable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb8cc491eb77a12571ff5e710bba2362", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb8cc491eb77a12571ff5e710bba2362");
        } else {
            DeviceVerifySender.requestDeviceVerify(getNetWorkTag(), enable, new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private void handleVerifyResponse(StringResponse stringResponse) {
                    Object[] objArr = {stringResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c06a5fe8eb21e6249ecde5a1168d648e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c06a5fe8eb21e6249ecde5a1168d648e");
                        return;
                    }
                    SpManager.getInstance().putBoolean("KEY_CHECK_NEW_DEVICE_OPEN", enable.booleanValue());
                }

                @Override
                public final void onSuccess(StringResponse obj) {
                    Object[] objArr = {obj};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c06a5fe8eb21e6249ecde5a1168d648e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c06a5fe8eb21e6249ecde5a1168d648e");
                    } else {
                        // The preference is written only after the server accepts the change, so
                        // the next onCreate shows the accepted state rather than the tapped one.
                        SpManager.getInstance().putBoolean("KEY_CHECK_NEW_DEVICE_OPEN", enable.booleanValue());
                    }
                }

                @Override
                public final void onFailure(@NonNull ResponseError error) {
                    Object[] objArr = {error};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b9032a86736f9a3172738e63ff28262", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b9032a86736f9a3172738e63ff28262");
                        return;
                    }
                    // Base error handling runs first, then the switch is toggled to undo the
                    // user's flip.
                    super.onFailure(error);
                    MyAccountActivity.this.mCheckSwitch.toggle();
                }
            });
        }
    }

    /**
     * Does nothing, and shows no progress, when UserCenter2.getUser returns null; otherwise it
     * fills the name and requests the bound phone.
     */
    public void loadData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4bad50907a6e74f4faa35d15aca5ff28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4bad50907a6e74f4faa35d15aca5ff28");
            return;
        }
        User user = UserCenter2.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getUsername())) {
                this.mAccountName.setText(user.getUsername());
            }
            // This progress is hidden in both onSuccess and onFailure, so every answer clears it.
            showProgress("获取手机号");
            ResponseCallback<BindPhoneResponse> responseCallback = new ResponseCallback<BindPhoneResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private void handleBindPhoneResponse(BindPhoneResponse response) {
                    Object[] objArr = {response};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2254ee7743527237ed7e3d4b0bd8bf37", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2254ee7743527237ed7e3d4b0bd8bf37");
                        return;
                    }
                    MyAccountActivity.this.hideProgress();
                    if (response == null || response.data == null) {
                        MyAccountActivity.this.mAccountBindPhoneContainer.setVisibility(View.GONE);
                        return;
                    }
                    MyAccountActivity.this.mAccountBindPhoneContainer.setVisibility(View.VISIBLE);
                    String phone = response.data.bindPhone;
                    if (!TextUtils.isEmpty(phone)) {
                        MyAccountActivity.this.mBindStatus.setText("已绑定手机号");
                        MyAccountActivity.this.mBindPhone.setText(PhoneNumberUtil.getEncryptPhone(phone));
                        MyAccountActivity.this.mHasBindPhone = true;
                        MyAccountActivity.this.mCheckSwitch.setClickable(true);
                        return;
                    }
                    MyAccountActivity.this.mBindStatus.setText("绑定手机号");
                    MyAccountActivity.this.mBindPhone.setText("去绑定");
                    MyAccountActivity.this.mHasBindPhone = false;
                    MyAccountActivity.this.mCheckSwitch.setChecked(false);
                    MyAccountActivity.this.mCheckSwitch.setClickable(false);
                }

                @Override
                public final void onSuccess(BindPhoneResponse obj) {
                    Object[] objArr = {obj};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2254ee7743527237ed7e3d4b0bd8bf37", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2254ee7743527237ed7e3d4b0bd8bf37");
                        return;
                    }
                    MyAccountActivity.this.hideProgress();
                    if (obj == null || obj.data == null) {
                        MyAccountActivity.this.mAccountBindPhoneContainer.setVisibility(View.GONE);
                        return;
                    }
                    MyAccountActivity.this.mAccountBindPhoneContainer.setVisibility(View.VISIBLE);
                    String phone = obj.data.bindPhone;
                    if (!TextUtils.isEmpty(phone)) {
                        MyAccountActivity.this.mBindStatus.setText("已绑定手机号");
                        MyAccountActivity.this.mBindPhone.setText(PhoneNumberUtil.getEncryptPhone(phone));
                        MyAccountActivity.this.mHasBindPhone = true;
                        // Only clickability is restored; the checked state keeps what onCreate
                        // read from the preference.
                        MyAccountActivity.this.mCheckSwitch.setClickable(true);
                        return;
                    }
                    MyAccountActivity.this.mBindStatus.setText("绑定手机号");
                    MyAccountActivity.this.mBindPhone.setText("去绑定");
                    MyAccountActivity.this.mHasBindPhone = false;
                    // Only the view is unchecked; the stored preference is left untouched. If the
                    // cached phone is non-empty at the next onCreate, the stored value is shown
                    // again.
                    MyAccountActivity.this.mCheckSwitch.setChecked(false);
                    MyAccountActivity.this.mCheckSwitch.setClickable(false);
                }

                @Override
                public final void onFailure(@NonNull ResponseError error) {
                    Object[] objArr = {error};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b903c6188b2eb21ad757498394a73639", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b903c6188b2eb21ad757498394a73639");
                        return;
                    }
                    // The row is hidden, and mHasBindPhone and the switch keep the values onCreate
                    // derived from the cached phone.
                    super.onFailure(error);
                    MyAccountActivity.this.hideProgress();
                    MyAccountActivity.this.mAccountBindPhoneContainer.setVisibility(View.GONE);
                }
            };
            GetBindPhoneService service = WMNetwork.getService(GetBindPhoneService.class);
            // Passing getNetWorkTag attaches the request to this screen's network tag, the same
            // tag used by verifyDevice and loadLoginHistory.
            WMNetwork.request(service.request(), responseCallback, getNetWorkTag());
        }
    }

    /**
     * Fills the login-history row with the first entry of the returned log list. The row keeps its
     * old text when the response is null or its list is null or empty.
     */
    private void loadLoginHistory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a25947aeb579c5f0c815a327809e1d57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a25947aeb579c5f0c815a327809e1d57");
            return;
        }
        // Hidden again by both onSuccess and onFailure below.
        showProgress(R.string.login_history_load_data);
        WMNetwork.request(WMNetwork.getService(LoginHistoryApi.class).getLoginHistory(), new ResponseCallback<AccLoginLogResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void handleLoginHistoryResponse(AccLoginLogResponse response) {
                Object[] objArr = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6998896fcf8fde3f657e62d6497fe29", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6998896fcf8fde3f657e62d6497fe29");
                    return;
                }
                MyAccountActivity.this.hideProgress();
                if (response != null && response.data != null && CollectionUtil.isNotEmpty(response.data.acctLoginLogs)) {
                    AccLoginLog details = response.data.acctLoginLogs.get(0);
                    MyAccountActivity.this.mLoginHistoryDeviceName.setText(!TextUtils.isEmpty(details.deviceAlias) ? details.deviceAlias : "");
                    MyAccountActivity.this.mLoginHistoryTime.setText(MyAccountActivity.this.getFormatedTime(details) + " " + MyAccountActivity.this.getDeviceType(details));
                }
            }

            @Override
            public final void onSuccess(AccLoginLogResponse response) {
                Object[] objArr = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6998896fcf8fde3f657e62d6497fe29", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6998896fcf8fde3f657e62d6497fe29");
                    return;
                }
                MyAccountActivity.this.hideProgress();
                if (response != null && response.data != null && CollectionUtil.isNotEmpty(response.data.acctLoginLogs)) {
                    AccLoginLog details = response.data.acctLoginLogs.get(0);
                    // A null or empty alias becomes an empty string, clearing any earlier alias
                    // instead of printing "null".
                    MyAccountActivity.this.mLoginHistoryDeviceName.setText(!TextUtils.isEmpty(details.deviceAlias) ? details.deviceAlias : "");
                    MyAccountActivity.this.mLoginHistoryTime.setText(MyAccountActivity.this.getFormatedTime(details) + " " + MyAccountActivity.this.getDeviceType(details));
                }
            }

            @Override
            public final void onFailure(@NonNull ResponseError error) {
                Object[] objArr = {error};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b1c1ffe00f67f1e9e7c07a35ffd2432", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b1c1ffe00f67f1e9e7c07a35ffd2432");
                    return;
                }
                // Only the progress is hidden; the row keeps whatever text it had before.
                super.onFailure(error);
                MyAccountActivity.this.hideProgress();
            }
        }, getNetWorkTag());
    }

    /**
     * A null or empty deviceType becomes "", because string concatenation with null would print
     * "null" in the time row.
     */
    private String getDeviceType(AccLoginLog accLoginLog) {
        Object[] objArr = {accLoginLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a830266655d1a7337564f3f213647a9a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a830266655d1a7337564f3f213647a9a");
        }
        return !TextUtils.isEmpty(accLoginLog.deviceType) ? accLoginLog.deviceType : "";
    }

    /**
     * ctime holds seconds and Date takes milliseconds, hence the multiplication. The long literal
     * 1000L keeps the product in long range: 1,700,000,000 seconds times 1000 is
     * 1,700,000,000,000, far above the int maximum of 2,147,483,647. The pattern MM-dd HH:mm uses
     * the default locale and time zone, and the second format call repeats the first one exactly.
     */
    private String getFormatedTime(AccLoginLog accLoginLog) {
        Object[] objArr = {accLoginLog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6640ce163303117db2d3370f05b972f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6640ce163303117db2d3370f05b972f");
        }
        String time = TextUtils.isEmpty(new SimpleDateFormat("MM-dd HH:mm").format(new Date(accLoginLog.ctime * 1000L))) ? "" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(accLoginLog.ctime * 1000L));
        return time;
    }

    /**
     * Static so other screens can call it. A null context returns false; otherwise the result is
     * true exactly when BizPersistUtil.getToken returns a non-empty string.
     */
    public static boolean checkEpassportLogin(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "e06ba4d6fe0c2c1076b417fee02a9cab", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "e06ba4d6fe0c2c1076b417fee02a9cab")).booleanValue();
        }
        if (context == null) {
            return false;
        }
        return !TextUtils.isEmpty(BizPersistUtil.getToken(context));
    }

    /**
     * A static nested class, so it keeps no reference to the screen and acts only on the activity
     * handed to its callbacks; a failed bind leaves everything as it was.
     */
    public static final class LoginResultListener implements BindPhoneCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onBindFailed(FragmentActivity activity, Throwable th) {
        }

        @Override
        public final void onPhoneBound(FragmentActivity activity, String cellPhone) {
            Object[] objArr = {activity, cellPhone};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e41e1c99735506ab519e8eb2a906b73e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e41e1c99735506ab519e8eb2a906b73e");
                return;
            }
            // The bound phone is saved before the activity is finished, so the cached phone is
            // current once this screen is back. loadData in onStart then picks up the new binding.
            UserCenter2.setBindPhone(cellPhone);
            // With a null activity the phone is still saved but nothing is finished.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
