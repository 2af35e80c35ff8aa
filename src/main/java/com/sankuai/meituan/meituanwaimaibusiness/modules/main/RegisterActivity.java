/*
 * Drives a merchant account sign-up screen. Five input fields are checked locally when each loses
 * focus and again all together on submit, and the account name is also checked against the server.
 * The get-code button validates the phone, sends an SMS-code request and, on success, locks itself
 * for a 60-second countdown; a server reply may instead route through a captcha screen whose
 * result starts the same countdown. Registration posts all fields plus the showBind flag, and on
 * success stores the returned access token and opens a web page built from the reply. The showBind
 * flag is shared state: dialog choices set it to 1, and changing the phone number resets it to 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.knb.KnbNavigator;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.meituan.android.walle.WalleChannelReader;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserParams;
import com.sankuai.wme.utils.UrlParamUtil;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * Holds the input fields, their error labels, the showBind flag and the countdown timer. Each
 * check method both returns a verdict and shows the matching error label with a message, or hides
 * it.
 */
public class RegisterActivity extends BaseTitleBackActivity {

    /**
     * Input fields and error labels are bound in onCreate. Every other method dereferences them,
     * so none may run before onCreate.
     */
    EditText mEtAcc;
    EditText mEtPassword;
    EditText mEtConfirmPassword;
    EditText mEtMobilePhone;
    EditText mEtCaptcha;
    TextView mTvGetCaptcha;
    private Button mBtnRegister;

    TextView mTvErrorAcc;
    TextView mTvErrorPassword;
    private TextView mTvErrorConfirmPassword;
    TextView mTvErrorMobilePhone;
    TextView mTvErrorCaptcha;

    /**
     * It starts null, so the first get-code request always records the phone and resets showBind
     * in checkModifyPhone.
     */
    private String mMobilePhone; // 记录手机值，判断手机号是否修改

    /*
     *  注册和获取验证码时发送的 showBind 值
     */
    int mShowBind = 0;

    /**
     * One timer of 60000 ms ticking every 1000 ms is reused for every countdown; onDestroy cancels
     * it and sets it to null.
     */
    CountDownTimer mCaptchaTimer = new CaptchaCountDownTimer(this, 60000, 1000);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_register);

        // Each field gets its own FocusChangeListener instance, but all of them run one handler
        // that branches on which view lost focus.
        mEtAcc = (EditText) findViewById(R.id.et_account);
        mEtAcc.setOnFocusChangeListener(new FocusChangeListener());
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mEtPassword.setOnFocusChangeListener(new FocusChangeListener());
        mEtConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        mEtConfirmPassword.setOnFocusChangeListener(new FocusChangeListener());
        mEtMobilePhone = (EditText) findViewById(R.id.et_mobile);
        mEtMobilePhone.setOnFocusChangeListener(new FocusChangeListener());
        mEtCaptcha = (EditText) findViewById(R.id.et_captcha);
        mEtCaptcha.setOnFocusChangeListener(new FocusChangeListener());
        mTvGetCaptcha = (TextView) findViewById(R.id.tv_get_mobile_captcha);
        // The get-code label and the register button share the ClickListener logic, which branches
        // on the clicked view.
        mTvGetCaptcha.setOnClickListener(new ClickListener());
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(new ClickListener());

        mTvErrorAcc = (TextView) findViewById(R.id.tv_error_account);
        mTvErrorPassword = (TextView) findViewById(R.id.tv_error_password);
        mTvErrorConfirmPassword = (TextView) findViewById(R.id.tv_error_confirm_password);
        mTvErrorMobilePhone = (TextView) findViewById(R.id.tv_error_mobile);
        mTvErrorCaptcha = (TextView) findViewById(R.id.tv_error_captcha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        // Setting the field to null makes the null check in getSmsCode's onSuccess skip the
        // restart.
        if (mCaptchaTimer != null) {
            mCaptchaTimer.cancel();
            mCaptchaTimer = null;
        }
    }

    /**
     * All five checks run and store their results before they are combined, so every field's error
     * label updates in one pass instead of stopping at the first failure. For example, an empty
     * account and a mismatched confirmation both show their messages at once.
     */
    final void registerAcc() {
        String acc = mEtAcc.getText().toString();
        String password = mEtPassword.getText().toString();
        String cfmPassword = mEtConfirmPassword.getText().toString();
        String mobilePhone = mEtMobilePhone.getText().toString();
        String captcha = mEtCaptcha.getText().toString();

        boolean accOk = checkAcc(acc, password);
        boolean passwordOk = checkPassword(acc, password);
        boolean cfmPasswordOk = checkConfirmPassword(password, cfmPassword);
        boolean mobilePhoneOk = checkMobile(mobilePhone);
        boolean captchaOk = checkCaptcha(captcha);

        if (accOk && passwordOk && cfmPasswordOk && mobilePhoneOk && captchaOk) {
            // This progress indicator is hidden by registerAccount's listener in onSuccess,
            // onError and onResponse.
            showProgress("正在加载");
            // Registration sends the showBind value recorded in mShowBind.
            registerAccount(acc, password, mShowBind, mobilePhone, captcha);
        } else {
            showToast("请修改标红项信息");
        }
    }

    /**
     * 向网络请求确认当前账号是否可用，检查账号是否已被使用
     */
    final void checkAccountByNet(String acctName) {
        // Only code 3331 is handled here: the reply's msg is shown under the account field, or the
        // label is hidden when msg is empty. Any other code, including the default 1 when the key
        // is missing, goes to the base listener's onResponse.
        CommonNetListener listener = new CommonNetListener() {
            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                int code = jsonObject.optInt("code", 1);
                if (code == 3331) {
                    hideProgress();
                    String msg = jsonObject.optString("msg", "");
                    if (!TextUtils.isEmpty(msg)) {
                        mTvErrorAcc.setVisibility(View.VISIBLE);
                        mTvErrorAcc.setText(msg);
                    } else {
                        mTvErrorAcc.setVisibility(View.GONE);
                    }
                } else {
                    super.onResponse(response);
                }
            }

        };
        // acctName is the only parameter. The same path string serves as the request name, the URL
        // suffix and the tag.
        Map<String, String> params = new HashMap<>();
        params.put("acctName", acctName);
        UserStatsPostRequest request = new UserStatsPostRequest<>("api/account/setting/check", ApiUrls.withBaseHost("api/account/setting/check"), params, listener);
        request.setTag("api/account/setting/check");
        // The request is added to the shared queue, and then start is called on that queue. The
        // tag lets Volley's cancelAll(tag) target requests of this path.
        RequestQueueManager.getRequestQueue().add(request);
        RequestQueueManager.getRequestQueue().start();
    }

    /**
     *  @param mobilePhone 我们发送验证码用的手机号
     *  @param captcha 验证码
     */
    final void registerAccount(String acc, String password, int showBind, String mobilePhone, String captcha) {
        // All three callbacks hide the progress shown by registerAcc or
        // RegisterRetryDialogListener before doing anything else.
        CommonNetListener listener = new CommonNetListener() {
            @Override
            public void onSuccess(Object response) {
                hideProgress();
                showToast("账号注册成功!");
                JSONObject data = (JSONObject) response;
                // Missing keys yield empty strings. An empty token is still saved, and an empty
                // selfInUrl is still passed to appendParams.
                String accessToken = data.optString("accessToken", "");
                String url = data.optString("selfInUrl", "");

                User user = new User();
                user.setAccess_token(accessToken);
                // The saved user has only the access token set. UserParams is cleared and built
                // again after the user is saved, in that order.
                UserCenter.saveUserInfo(user);
                UserParams.getInstance().clear();
                UserParams.getInstance().build();

                Map<String, String> params = new HashMap<>();
                // Reads the "mtchannel" entry from the package's Walle channel info.
                String tmcChannelName = WalleChannelReader.get(RegisterActivity.this, "mtchannel");
                // 渠道名为空时 source=2，否则在 2 后拼接渠道名
                if (TextUtils.isEmpty(tmcChannelName)) {
                    params.put("source", "2");
                } else {
                    // For example, a channel value abc gives source=2abc.
                    params.put("source", "2" + tmcChannelName);
                }
                String selfInUrl = UrlParamUtil.appendParams(url, params);
                KnbNavigator.openPage(RegisterActivity.this, selfInUrl, null, true, true);
                finish(); //正常注册成功，应当finish当前activity
            }

            @Override
            public void onError(VolleyError error) {
                hideProgress();
            }

            @Override
            public void onResponse(Object response) {
                hideProgress();
                JSONObject jsonObject = (JSONObject) response;
                int code = jsonObject.optInt("code", 1);
                String msg = jsonObject.optString("msg", "");
                // Codes 2011 and 2009 show the same title but different buttons. On 2011, "继续注册"
                // re-sends registration with showBind 1. On 2009, "去登录" opens LoginActivity. Both
                // cancel buttons only dismiss the dialog.
                if (code == 2011) {
                    AlertDialog dialog = DialogHelper.createDialog(RegisterActivity.this);
                    dialog.setTitle("该手机已注册或绑有账号");
                    dialog.setMessage(msg);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "继续注册", new RegisterRetryDialogListener(RegisterActivity.this));
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new RegisterCancelDialogListener(RegisterActivity.this));
                    dialog.show();
                } else if (code == 2009) {
                    AlertDialog dialog = DialogHelper.createDialog(RegisterActivity.this);
                    dialog.setTitle("该手机已注册或绑有账号");
                    dialog.setMessage(msg);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去登录", new LoginDialogListener(RegisterActivity.this));
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new LoginCancelDialogListener(RegisterActivity.this));
                    dialog.show();
                } else if (code == 3331) {
                    // 服务端在 data 中按字段返回错误信息，显示在对应的错误提示上
                    JSONObject errorObj = jsonObject.optJSONObject("data");
                    // The server msg is shown as a toast. Each of the four per-field messages in
                    // data replaces the local error label, or hides it when absent. The
                    // confirm-password label is left as it was.
                    showToast(msg);
                    String errorAcct = errorObj.optString("userName", "");
                    String errorCode = errorObj.optString("smsVerifyCode", "");
                    String errorPassword = errorObj.optString("password", "");
                    String errorPhone = errorObj.optString("phone", "");
                    if (!TextUtils.isEmpty(errorAcct)) {
                        mTvErrorAcc.setVisibility(View.VISIBLE);
                        mTvErrorAcc.setText(errorAcct);
                    } else {
                        mTvErrorAcc.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(errorCode)) {
                        mTvErrorCaptcha.setVisibility(View.VISIBLE);
                        mTvErrorCaptcha.setText(errorCode);
                    } else {
                        mTvErrorCaptcha.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(errorPassword)) {
                        mTvErrorPassword.setVisibility(View.VISIBLE);
                        mTvErrorPassword.setText(errorPassword);
                    } else {
                        mTvErrorPassword.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(errorPhone)) {
                        mTvErrorMobilePhone.setVisibility(View.VISIBLE);
                        mTvErrorMobilePhone.setText(errorPhone);
                    } else {
                        mTvErrorMobilePhone.setVisibility(View.GONE);
                    }
                } else {
                    super.onResponse(response);
                }
            }
        };

        // These keys match the per-field error keys read back under code 3331. showBind is sent as
        // "0" or "1", the only values this class ever gives it.
        Map<String, String> params = new HashMap<>();
        params.put("userName", acc);
        params.put("password", password);
        params.put("showBind", String.valueOf(showBind));
        params.put("phone", mobilePhone);
        params.put("smsVerifyCode", captcha);
        UserStatsPostRequest request = new UserStatsPostRequest<>("api/account/setting/register", ApiUrls.withBaseHost("api/account/setting/register"), params, listener);
        request.setTag("api/account/setting/register");
        RequestQueueManager.getRequestQueue().add(request);
        RequestQueueManager.getRequestQueue().start();
    }

    /**
     * Rules run in order, and only the first failing one is shown. They are: empty, length outside
     * 5–20 inclusive ("abcd" fails, "abcde" passes), any character other than ASCII letters and
     * digits, and equality with the password.
     */
    final boolean checkAcc(String acc, String password) {
        boolean accOk = true;
        if (TextUtils.isEmpty(acc)) {
            mTvErrorAcc.setVisibility(View.VISIBLE);
            mTvErrorAcc.setText("未输入账号");
            accOk = false;
        } else if (acc.length() < 5 || acc.length() > 20) {
            mTvErrorAcc.setVisibility(View.VISIBLE);
            mTvErrorAcc.setText("账号必须5-20位");
            accOk = false;
        } else if (containIllegalLetter(acc)) {
            mTvErrorAcc.setVisibility(View.VISIBLE);
            mTvErrorAcc.setText("账号仅由字母数字组成");
            accOk = false;
        } else if (acc.equals(password)) {
            mTvErrorAcc.setVisibility(View.VISIBLE);
            mTvErrorAcc.setText("账号不能与密码相同");
            accOk = false;
        } else {
            mTvErrorAcc.setVisibility(View.GONE);
        }
        return accOk;
    }

    private boolean containIllegalLetter(String password) { // 是否包含非数字和字母，包含则返回TRUE
        // String.matches must match the whole string, and + needs at least one character, so an
        // empty string counts as illegal. The callers test for emptiness first.
        return !password.matches("^[a-z0-9A-Z]+$");
    }

    /**
     * Same ordering as checkAcc, with a length of 6–16 inclusive. The third rule needs at least
     * one lowercase letter, one uppercase letter and one digit, so "abc123" fails while "Abc123"
     * passes.
     */
    final boolean checkPassword(String acc, String password) {
        boolean passwordOk = true;
        if (TextUtils.isEmpty(password)) {
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText("密码未输入");
            passwordOk = false;
        } else if (password.length() < 6 || password.length() > 16) {
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText("密码须为6-16位");
            passwordOk = false;
        } else if (!consistOfCapitalLetterAndSmallLetterAndDigit(password)) {
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText("密码仅能为大小写字母加数字组成");
            passwordOk = false;
        } else if (password.equals(acc)) {
            mTvErrorPassword.setVisibility(View.VISIBLE);
            mTvErrorPassword.setText("密码不能与账号相同");
            passwordOk = false;
        } else {
            mTvErrorPassword.setVisibility(View.GONE);
        }
        return passwordOk;
    }

    /**
     * Anything with a non-alphanumeric character is rejected first. Then one Matcher looks for
     * each character class in turn, and all three must be found.
     */
    private boolean consistOfCapitalLetterAndSmallLetterAndDigit(String password) {
        if (!containIllegalLetter(password)) {
            Pattern patternSmallLetter = Pattern.compile("[a-z]+");
            Pattern patternCapitalLetter = Pattern.compile("[A-Z]+");
            Pattern patternDigit = Pattern.compile("[0-9]+");
            Matcher m = patternSmallLetter.matcher(password);
            if (m.find()) {
                // reset moves the search position back to the start before the pattern is swapped.
                // Without it, find would resume after the previous match. For "Ab1", the lowercase
                // match "b" ends at index 2, so the later search would miss the leading "A".
                m.reset().usePattern(patternCapitalLetter);
                if (m.find()) {
                    m.reset().usePattern(patternDigit);
                    return m.find();
                }
            }
        }
        return false;
    }

    /**
     * Used only on focus loss. An empty confirmation hides the label instead of flagging it, so
     * leaving the field blank mid-form shows no error; checkConfirmPassword, used on submit,
     * reports emptiness.
     */
    final boolean checkConfirmPasswordEqualsPassword(String password, String cfmPassword) {
        boolean cfmPasswordOk = true;
        if (!TextUtils.isEmpty(cfmPassword) && !cfmPassword.equals(password)) {
            mTvErrorConfirmPassword.setVisibility(View.VISIBLE);
            mTvErrorConfirmPassword.setText("两次输入密码不一致");
            cfmPasswordOk = false;
        } else {
            mTvErrorConfirmPassword.setVisibility(View.GONE);
        }
        return cfmPasswordOk;
    }

    final boolean checkConfirmPassword(String password, String cfmPassword) {
        boolean cfmPasswordOk = true;
        if (TextUtils.isEmpty(cfmPassword)) {
            mTvErrorConfirmPassword.setVisibility(View.VISIBLE);
            mTvErrorConfirmPassword.setText("未输入确认密码");
            cfmPasswordOk = false;
        } else if (!password.equals(cfmPassword)) {
            mTvErrorConfirmPassword.setVisibility(View.VISIBLE);
            mTvErrorConfirmPassword.setText("两次输入密码不一致");
            cfmPasswordOk = false;
        } else {
            mTvErrorConfirmPassword.setVisibility(View.GONE);
        }
        return cfmPasswordOk;
    }

    /**
     * Only emptiness and a length of exactly 11 characters are checked. For example, a
     * ten-character entry shows "手机号不正确".
     */
    final boolean checkMobile(String mobilePhone) {
        boolean mobilePhoneOk = true;
        if (TextUtils.isEmpty(mobilePhone)) {
            mTvErrorMobilePhone.setVisibility(View.VISIBLE);
            mTvErrorMobilePhone.setText("未输入手机号");
            mobilePhoneOk = false;
        } else if (mobilePhone.length() != 11) {
            mTvErrorMobilePhone.setVisibility(View.VISIBLE);
            mTvErrorMobilePhone.setText("手机号不正确");
            mobilePhoneOk = false;
        } else {
            mTvErrorMobilePhone.setVisibility(View.GONE);
        }
        return mobilePhoneOk;
    }

    /**
     * Only emptiness is checked locally. A wrong code comes back from the server under code 3331
     * as smsVerifyCode.
     */
    final boolean checkCaptcha(String captcha) {
        boolean captchaOk = true;
        if (TextUtils.isEmpty(captcha)) {
            mTvErrorCaptcha.setVisibility(View.VISIBLE);
            mTvErrorCaptcha.setText("未输入验证码");
            captchaOk = false;
        } else {
            mTvErrorCaptcha.setVisibility(View.GONE);
        }
        return captchaOk;
    }

    /**
     * Sends the current mShowBind with the request. When called from ClickListener, the get-code
     * button is already disabled, and this listener decides when it is enabled again.
     */
    final void getSmsCode(final String mobilePhone, String captcha, final int smsEntranceType) {

        MainNetworkApi.requestSmsCode(mobilePhone, captcha, smsEntranceType, mShowBind, new CommonNetListener() {

            @Override
            public void onResponse(Object response) {
                mTvGetCaptcha.setEnabled(true); // 启用按钮
                JSONObject jsonObject = (JSONObject) response;
                int code = jsonObject.optInt("code", 1);
                String msg = jsonObject.optString("msg", "");
                // On 2009, a dialog lets the user confirm, which sets showBind to 1 and requests
                // again. On 2012, CaptchaActivity opens with the phone, showBind and entrance type
                // under request code 100. Any other code goes to MainNetworkApi.handleError, and
                // reaches the base listener only when that returns false.
                if (code == 2009) {
                    DialogHelper.showDialog(RegisterActivity.this, null, msg, "确定", new CaptchaDialogConfirmListener(RegisterActivity.this), "取消", new CaptchaDialogCancelListener(RegisterActivity.this));
                } else if (code == 2012) {
                    Intent intent = new Intent(RegisterActivity.this, CaptchaActivity.class);
                    intent.putExtra("phone", mobilePhone);
                    intent.putExtra("showBind", mShowBind);
                    intent.putExtra("smsEntranceType", smsEntranceType);
                    startActivityForResult(intent, 100);
                } else if (!MainNetworkApi.handleError(RegisterActivity.this, jsonObject)) {
                    super.onResponse(response);
                }
            }

            @Override
            public void onSuccess(Object response) {
                // The button stays disabled for the whole countdown until
                // CaptchaCountDownTimer.onFinish enables it. After onDestroy the timer is null, so
                // it is not started.
                mTvGetCaptcha.setEnabled(false); // 禁用按钮
                if (mCaptchaTimer != null) {
                    mCaptchaTimer.start();
                }
            }

            @Override
            public void onError(VolleyError error) {
                mTvGetCaptcha.setEnabled(true); // 启用按钮
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is read. Result 1001 locks the button and starts the same countdown
        // as a direct success; any other result leaves the button as onResponse set it.
        switch (resultCode) {
            case 1001:
                // 验证码发送成功
                mTvGetCaptcha.setEnabled(false); // 禁用按钮
                mCaptchaTimer.start();
                break;
        }
    }
    // 检测手机号是否已发生变化，变化则重置mShowBind为0
    final void checkModifyPhone(String mobilePhone) {
        // Compares with the last number a code was requested for. A first request or a new number
        // records that number and drops any showBind of 1 given for the old one. For example,
        // switching numbers after confirming the 2009 dialog sends 0 again.
        if (TextUtils.isEmpty(mMobilePhone) || !mMobilePhone.equals(mobilePhone)) {
            mMobilePhone = mobilePhone;
            mShowBind = 0;
        }
    }

    /** Entrance type sent with the SMS-code request of this screen (a register entrance). */
    private static final int SMS_ENTRANCE_TYPE_REGISTER = 3;

    /** Counts the 60 s until a new SMS code may be requested, on the get-code button. */
    static class CaptchaCountDownTimer extends CountDownTimer {
        /**
         * A static class that keeps the activity as an explicit field to reach its get-code
         * button.
         */
        private final RegisterActivity activity;

        CaptchaCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division; for example, 59400 ms left shows
            // "59秒后重新获取".
            activity.mTvGetCaptcha.setText((millisUntilFinished / 1000) + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Ends the lock that began in getSmsCode's onSuccess or in onActivityResult by
            // enabling the button and restoring its label.
            activity.mTvGetCaptcha.setEnabled(true);
            activity.mTvGetCaptcha.setText("获取验证码");
        }
    }

    /** Checks a field when it loses focus; the account is then checked on the server too. */
    class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus does nothing; checks run only when a field is left.
            if (hasFocus) {
                return;
            }
            // Account and password are read for every field because the account and password rules
            // each compare against the other.
            String acc = mEtAcc.getText().toString();
            String password = mEtPassword.getText().toString();
            if (v == mEtAcc) {
                // The server check is sent only after the local account rules pass, so a malformed
                // name triggers no request.
                if (checkAcc(acc, password)) {
                    checkAccountByNet(acc);
                }
            } else if (v == mEtPassword) {
                checkPassword(acc, password);
            } else if (v == mEtConfirmPassword) {
                // Focus loss uses the lenient confirm check, which ignores an empty confirmation.
                checkConfirmPasswordEqualsPassword(password, mEtConfirmPassword.getText().toString());
            } else if (v == mEtMobilePhone) {
                checkMobile(mEtMobilePhone.getText().toString());
            } else if (v == mEtCaptcha) {
                checkCaptcha(mEtCaptcha.getText().toString());
            }
        }
    }

    /** The get-code button requests an SMS code for a valid phone; the register button registers. */
    class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // An invalid phone stops here, with its label set and no request sent. A valid one
            // updates the showBind state, then disables the button to block repeated taps while
            // the request is in flight, then sends.
            if (v == mTvGetCaptcha) {
                String mobilePhone = mEtMobilePhone.getText().toString();
                if (checkMobile(mobilePhone)) {
                    checkModifyPhone(mobilePhone);
                    mTvGetCaptcha.setEnabled(false);
                    getSmsCode(mobilePhone, null, SMS_ENTRANCE_TYPE_REGISTER);
                }
            } else if (v == mBtnRegister) {
                registerAcc();
            }
        }
    }

    /** "继续注册": registers again with showBind 1, accepting the phone that is already bound. */
    static class RegisterRetryDialogListener implements DialogInterface.OnClickListener {
        /**
         * Like the other dialog listeners, it receives the activity through its constructor rather
         * than as an inner class.
         */
        private final RegisterActivity activity;

        RegisterRetryDialogListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reads the fields again at the time of the tap rather than reusing the first
            // submission's values. It passes showBind 1 directly and leaves mShowBind unchanged.
            activity.showProgress("正在加载");
            activity.registerAccount(activity.mEtAcc.getText().toString(), activity.mEtPassword.getText().toString(), 1,
                    activity.mEtMobilePhone.getText().toString(), activity.mEtCaptcha.getText().toString());
        }
    }

    static class RegisterCancelDialogListener implements DialogInterface.OnClickListener {
        private final RegisterActivity activity;

        RegisterCancelDialogListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only dismisses the dialog; the form keeps its contents.
            dialog.dismiss();
        }
    }

    /** "去登录": opens the login screen and closes registration. */
    static class LoginDialogListener implements DialogInterface.OnClickListener {
        private final RegisterActivity activity;

        LoginDialogListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Starts LoginActivity and then finishes this one, so back navigation does not return
            // to registration.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    static class LoginCancelDialogListener implements DialogInterface.OnClickListener {
        private final RegisterActivity activity;

        LoginCancelDialogListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only dismisses the dialog; the user stays on the registration form.
            dialog.dismiss();
        }
    }

    /** Phone already bound (2009): confirming requests the code again with showBind 1. */
    static class CaptchaDialogConfirmListener implements DialogInterface.OnClickListener {
        private final RegisterActivity activity;

        CaptchaDialogConfirmListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The shared flag is set before the request, so both this request and any later
            // registration send showBind 1 until checkModifyPhone sees a different number.
            activity.mShowBind = 1;
            activity.getSmsCode(activity.mEtMobilePhone.getText().toString(), null, SMS_ENTRANCE_TYPE_REGISTER);
        }
    }

    static class CaptchaDialogCancelListener implements DialogInterface.OnClickListener {
        private final RegisterActivity activity;

        CaptchaDialogCancelListener(RegisterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only dismisses the dialog. mShowBind keeps its value, and the get-code button stays
            // enabled as onResponse left it.
            dialog.dismiss();
        }
    }
}
