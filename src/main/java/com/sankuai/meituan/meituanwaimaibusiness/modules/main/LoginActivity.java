/*
 * Runs a merchant login screen with two modes, account and password or mobile number with an SMS
 * code, switched through two entry tabs. onCreate either forwards an already logged-in user to the
 * main page, or inflates the layout, binds the views, creates a LoginPresenter2 and wires
 * listeners through initLogin, showLogin and initLisenter in that order. Sign-in taps check the
 * input locally before handing it to the presenter, which calls back through the
 * LoginContract2.LoginView methods for captcha display, device checks and progress. Requesting an
 * SMS code starts a 60-second countdown on the get-code text, and some error codes redirect to
 * account login or to CaptchaActivity, whose outcome returns through onActivityResult.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.meituan.base.activity.BaseTitleActivity;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaConfig;
import com.sankuai.meituan.waimaib.account.passport.login.bean.LoginInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.LoginContract2;
import com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount.LoginPresenter2;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetSmsCodeBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.PageController;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;

import java.util.UUID;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.ToastUtils;

public class LoginActivity extends BaseTitleActivity implements LoginContract2.LoginView {

    /** 图片验证码页面的请求code */
    private static final int REQUEST_CODE = 100;

    /** Log标签 */
    public static final String TAG = LoginActivity.class.getSimpleName();

    private String mSid;

    /**
     * These fields are public because LoginActivity$$ViewInjector writes them directly; each id
     * here must match the one the injector looks up for the same field.
     */
    @InjectView(R.id.ll_acc_login)
    public LinearLayout mAccLoginView;

    @InjectView(R.id.ll_mobile_login)
    public LinearLayout mMobileLoginView;

    @InjectView(R.id.et_login_username)
    public EditText mUsername;
    @InjectView(R.id.et_login_password)
    public EditText mPassword;
    @InjectView(R.id.et_login_capture)
    public EditText mEtCapture;
    @InjectView(R.id.img_capture)
    public ImageView mImgCapture;
    @InjectView(R.id.btn_login_sign_in)
    public Button signIn;

    @InjectView(R.id.et_login_mobile_number)
    public EditText mEtMobile;
    @InjectView(R.id.et_login_mobile_captcha)
    public EditText mEtMobileCaptcha;

    @InjectView(R.id.tv_register_acc)
    public TextView mTvRegisterAcc;
    @InjectView(R.id.tv_find_back_password)
    public TextView mTvFindBackPassword;
    @InjectView(R.id.tv_get_mobile_captcha)
    public TextView mTvGetMobileCaptcha;

    @InjectView(R.id.img_refresh)
    public ImageView imgRefresh;
    @InjectView(R.id.ll_login_get_captcha)
    public LinearLayout mLlGetCaptcha;

    @InjectView(R.id.rl_layout)
    public ScrollView relativeLayout;

    @InjectView(R.id.ll_acc_login_entry)
    public LinearLayout mLlAccLoginEntry;

    @InjectView(R.id.ll_mobile_login_entry)
    public LinearLayout mLlMobileLoginEntry;

    /**
     * Set by showCaptcha and cleared by hideCaptcha; accountLogin demands a captcha only while it
     * is true.
     */
    private boolean mNeedCaptcha = false;

    /**
     * Static so that the static SignUpListener can reach it; each onCreate that shows the login
     * form replaces it with a new presenter.
     */
    public static LoginPresenter2 mLoginPresenter;

    private static final int ACC_LOGIN = 0;

    private static final int MOBILE_LOGIN = 1;

    /**
     * Chooses which panel updateLoginView shows and whether signIn runs accountLogin or
     * mobileLogin; any value other than ACC_LOGIN counts as mobile mode.
     */
    private int mCurrentLoginEntry = ACC_LOGIN;

    /**
     * Stored only by goCheckDevices when a bind phone is present, and consumed when result code
     * 1002 arrives.
     */
    private LoginInfo mLoginInfo;

    private CountDownTimer mDeviceCheckTimer;

    /**
     * Runs 60 seconds with one tick per second; started by a successful SMS request or by result
     * code 1001, and cleared to null by cancelTimers.
     */
    private CountDownTimer mCaptchaTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows as 59 and the last tick
            // shows 1 or 0.
            mTvGetMobileCaptcha.setText((millisUntilFinished / 1000) + "秒可重发");
        }

        @Override
        public void onFinish() {
            // Only the finish re-enables the button, so a new code cannot be requested until the
            // full minute has passed.
            mTvGetMobileCaptcha.setEnabled(true);
            mTvGetMobileCaptcha.setText("获取验证码");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-in user never gets the login layout; the activity forwards to the main page and
        // finishes, and the tracking event is sent after finish.
        if (UserCenter.checkLogin()) {
            AppLogger.info(TAG, "User logined,finish LoginActivity and goto MainActivity");
            PageController.gotoMainActivity(this);
            finish();
            EventTracker.track("70000010", "go_login_as_launcher", "", "", "");
        } else {
            AppLogger.info(TAG, "User not logined or a new version, init the login view");
            // The layout must be set before inject, whose lookups search this activity's views,
            // and the presenter must exist before initLogin attaches listeners that call it.
            setContentView(R.layout.activity_loginnew);
            ButterKnife.inject(this);
            mLoginPresenter = new LoginPresenter2(this, this, TAG);
            // Done before initLogin, whose showLogin calls show() on the same action bar.
            getSupportActionBar().hide();
            initLogin();
        }
    }

    /**
     * Attaches the listeners first and only then reveals the action bar hidden in onCreate.
     */
    private void showLogin() {
        initLisenter();
        getSupportActionBar().show();
    }

    /**
     * Bound through the injector to both the captcha image and the refresh icon. The gray
     * placeholder shows both while loading and on error. The URL is built from DeviceInfo2.getSessionId().
     */
    @OnClick({ R.id.img_capture, R.id.img_refresh })
    public void refreshCapture() {
        ImageLoader.ImageListener imageListener = ImageLoader
                .getImageListener(mImgCapture, R.drawable.bg_rect_gray, R.drawable.bg_rect_gray);
        VolleyImageLoader.getImageLoader().get(CaptchaConfig.getRefreshUrl(DeviceInfo2.getSessionId()),
                                            imageListener);
    }

    /**
     * Called once through showLogin; besides attaching the click handlers it fills in the stored
     * user name, applies the current mode and starts with the captcha panel hidden.
     */
    private void initLisenter() {

        mTvRegisterAcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-up runs in the passport SDK; on success SignUpListener logs in with the
                // returned user.
                EPassportSDK.getInstance().signUp(LoginActivity.this, new SignUpListener());
            }
        });

        mTvFindBackPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EPassportSDK.getInstance().forgetAccount(LoginActivity.this);
            }
        });

        mTvGetMobileCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is not trimmed, and an empty picture code is sent with entrance
                // type 1; the same type is forwarded to CaptchaActivity if a picture code turns
                // out to be required.
                String phone = mEtMobile.getText().toString();
                String defaultCaptcha = "";
                // An empty number is checked before the format check, so each case gets its own
                // toast.
                if(TextUtils.isEmpty(phone)){
                    showToast(R.string.no_phone);
                }else if(!StringUtils2.isPhoneNumber(phone)){
                    showToast(R.string.error_phone);
                }else{
                    // 调用获取后端获取验证码接口（动态码登录入口）
                    mTvGetMobileCaptcha.setEnabled(false);
                    // The button is disabled before the request to stop repeat taps; the success
                    // path keeps it disabled and starts the countdown, and onError turns it back
                    // on.
                    getSmsCode(phone, defaultCaptcha, 1);
                }
            }
        });

        mLlAccLoginEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentLoginEntry = ACC_LOGIN;
                updateLoginView();
            }
        });

        mLlMobileLoginEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurrentLoginEntry = MOBILE_LOGIN;
                updateLoginView();
            }
        });

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same sign-in button serves both modes, so the current mode decides which
                // validation and presenter call run.
                if (mCurrentLoginEntry == ACC_LOGIN) {
                    accountLogin();
                } else {
                    mobileLogin();
                }
            }
        });

        //账号登录
        mUsername.setText(UserCenter.getUserName());

        // Applies the default account mode so that one panel and one tab show as selected from the
        // start.
        updateLoginView();

        // The captcha panel stays hidden until the presenter calls showCaptcha.
        hideCaptcha();
    }

    /**
     * A static class with no reference to an activity instance, so it reaches the presenter
     * through the static field and finishes the sign-up activity it is given; a sign-up failure is
     * ignored.
     */
    public static final class SignUpListener implements EPassportSDK.ISignUpCallback {
        @Override
        public void onSignUpFailure(FragmentActivity activity, Throwable error) {
            //注册失败不做处理
        }

        @Override
        public void onSignUpSuccess(FragmentActivity activity, User user) {
            mLoginPresenter.loginWithUser(user);
            activity.finish();
        }
    }

    /**
     * User name and password are trimmed but the captcha is not; the checks run in order, so an
     * empty user name is reported even when the password is also empty.
     */
    private void accountLogin() {
        String username = mUsername.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        String captcha = mEtCapture.getText().toString();

        if (TextUtils.isEmpty(username)) {
            showDialog(R.string.prompt, R.string.error_empty_username);
        } else if (TextUtils.isEmpty(password)) {
            showDialog(R.string.prompt, R.string.error_empty_password);
        } else if (mNeedCaptcha && TextUtils.isEmpty(captcha)) {
            showToast(R.string.error_empty_captcha);
        } else {
            mLoginPresenter.loginWithAccount(username, password, captcha);
        }
    }

    /**
     * Checks run in order: empty number, then number format, then empty code, each ending with its
     * own prompt dialog.
     */
    private void mobileLogin() {
        // Not trimmed, so surrounding spaces reach StringUtils2 and the presenter.
        String mobile = mEtMobile.getText().toString();
        String mobileCaptcha = mEtMobileCaptcha.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showDialog(R.string.prompt, R.string.no_phone);
        } else if (!StringUtils2.isPhoneNumber(mobile)) {
            showDialog(R.string.prompt, R.string.error_phone);
        } else if (TextUtils.isEmpty(mobileCaptcha)) {
            showDialog(R.string.prompt, R.string.no_captcha);
        } else {
            mLoginPresenter.loginWithMobile(mobile, mobileCaptcha);
        }
    }

    /**
     * Shows one login panel and removes the other from layout with GONE, and marks the chosen
     * entry tab and its child views as selected while clearing the other.
     */
    private void updateLoginView() {
        if (mCurrentLoginEntry == ACC_LOGIN) {
            mAccLoginView.setVisibility(View.VISIBLE);
            mMobileLoginView.setVisibility(View.GONE);
            mLlAccLoginEntry.setSelected(true);
            for (int i = 0; i < mLlAccLoginEntry.getChildCount(); ++i) {
                mLlAccLoginEntry.getChildAt(i).setSelected(true);
            }
            mLlMobileLoginEntry.setSelected(false);
            for (int i = 0; i < mLlAccLoginEntry.getChildCount(); ++i) {
                mLlMobileLoginEntry.getChildAt(i).setSelected(false);
            }
        } else {
            mAccLoginView.setVisibility(View.GONE);
            mMobileLoginView.setVisibility(View.VISIBLE);
            mLlAccLoginEntry.setSelected(false);
            for (int i = 0; i < mLlAccLoginEntry.getChildCount(); ++i) {
                mLlAccLoginEntry.getChildAt(i).setSelected(false);
            }
            mLlMobileLoginEntry.setSelected(true);
            for (int i = 0; i < mLlAccLoginEntry.getChildCount(); ++i) {
                mLlMobileLoginEntry.getChildAt(i).setSelected(true);
            }
        }
    }

    /**
     * Clearing the flag means accountLogin stops requiring a captcha along with the panel being
     * hidden.
     */
    private void hideCaptcha() {
        mNeedCaptcha = false;
        mLlGetCaptcha.setVisibility(View.GONE);
    }

    /**
     * Stops the countdowns so their ticks no longer write to views after destruction, and cancels
     * pending requests registered under that path.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
        NetRequestManager.getInstance().cancelRequests("api/poi/logon/acctdevice");
    }

    /**
     * 显示验证码，并刷新验证码
     */
    @Override
    public void showCaptcha() {
        // Setting the flag first makes the next account sign-in require the new captcha, and the
        // old input is cleared so a stale code is not resent.
        mNeedCaptcha = true;

        // 调用api刷新验证码接口
        mEtCapture.setText("");
        mLlGetCaptcha.setVisibility(View.VISIBLE);

        // The null check skips the image load when the captcha view has not been bound.
        if (mImgCapture != null) {
            refreshCapture();
        }
    }

    /**
     * 生成sid
     */
    private void initLogin() {
        mSid = DeviceInfo2.getSessionId();
        if(TextUtils.isEmpty(mSid)){
            // Falls back to a random UUID when there is no session id.
            mSid = UUID.randomUUID().toString();
        }
        // The session id is settled before the login form and its listeners appear.
        showLogin();
    }

    /**
     * Each timer is nulled after cancelling, so a second call does nothing.
     */
    private void cancelTimers() {
        if (mDeviceCheckTimer != null) {
            mDeviceCheckTimer.cancel();
            mDeviceCheckTimer = null;
        }
        if (mCaptchaTimer != null) {
            mCaptchaTimer.cancel();
            mCaptchaTimer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when the views are not bound or cancelTimers has already cleared the
        // countdown, so none of the branches can reach a null view or timer.
        if (null == mTvGetMobileCaptcha || null == mCaptchaTimer) {
            return;
        }
        // Only the result code is examined; requestCode and data are ignored, and codes other than
        // the three cases do nothing.
        switch (resultCode) {
            // 获取验证码按钮更新为正在获取状态
            case 1001:
                mTvGetMobileCaptcha.setEnabled(false);
                mCaptchaTimer.start();
                break;
            case 1000:
                mCurrentLoginEntry = ACC_LOGIN;
                updateLoginView();
                break;
            case 1002:
                // The login is retried only when goCheckDevices saved the info earlier; otherwise
                // the result is dropped.
                if (mLoginInfo != null) {
                    mLoginPresenter.loginWithInfo(mLoginInfo);
                    goBackLogin();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home restores the title and disables the home button through goBackLogin, then reapplies
        // the action bar and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            goBackLogin();
            initActionBar();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Used both by the home button and after a login retried from result code 1002.
     */
    private void goBackLogin() {
        setTitle("\u7f8e\u56e2\u5916\u5356\u5546\u5bb6\u7248");
        setHomeButtonEnabled(false);
    }

    @Override
    public void showProgressBar(String msg) {
        // The presenter's progress display is shown without a way to cancel it.
        showUncancelledProgress(msg);
    }

    @Override
    public void hideProgressBar() {
        hideProgress();
    }

    /**
     * 获取验证码
     *
     * @param picVerifyCode 图片验证码
     * @param smsEntranceType access来源
     */
    private void getSmsCode(String phone, String picVerifyCode, int smsEntranceType) {
        // Sends the request with show-bind set to 0 and the given entrance type, and reports back
        // through the callback below.
        new GetSmsCodeBuilder(TAG)
                .setPhone(phone)
                .setPicVerifyCode(picVerifyCode)
                .setSmsEntranceType(smsEntranceType)
                .setShowBind(0)
                .setDataCallBack(new DataCallback2<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only a non-null response starts the countdown and keeps the button
                        // disabled.
                        if (null != response) {
                            mTvGetMobileCaptcha.setEnabled(false);
                            mCaptchaTimer.start();
                        }
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // The button is re-enabled before the error code is examined, so the user
                        // can retry whatever the error was.
                        mTvGetMobileCaptcha.setEnabled(true);
                        if (errorResponse != null) {
                            int statusCode = errorResponse.code;
                            final String message = errorResponse.message;

                            // 如果登录方式不支持，则要求切换到账号登录
                            if (statusCode == 1016) {
                                // For code 1016 the dialog appears only when the server message is
                                // not empty; its confirm button switches to account mode and its
                                // cancel button does nothing else.
                                if (!StringUtils.isEmpty(errorResponse.message)) {
                                    DialogHelper.showDialog(LoginActivity.this, null, message, "去登录",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    mCurrentLoginEntry = ACC_LOGIN;
                                                    updateLoginView();
                                                }
                                            }, "取消", null);
                                }
                            } else if (statusCode == 2012) {
                                // 如果需要图片验证码
                                Intent intent = new Intent(LoginActivity.this, CaptchaActivity.class);
                                // For code 2012 the phone number and entrance type go to
                                // CaptchaActivity so it can repeat the request with a picture
                                // code; any other code only re-enables the button.
                                intent.putExtra("phone", phone);
                                intent.putExtra("smsEntranceType", smsEntranceType);
                                startActivityForResult(intent, REQUEST_CODE);
                            }
                        }
                    }
                }).build().submit();
    }

    @Override
    public void goCheckDevices(LoginInfo loginInfo) {
        // A null login info is ignored, and an empty bind phone gives a toast without opening the
        // device check.
        if (loginInfo != null) {
            if (StringUtils.isEmpty(loginInfo.bindPhone)) {
                ToastUtils.show(this, getString(R.string.bindphone_empty));
            } else{
                  // Saved so that result code 1002 can later complete the login with the same
                  // info.
                  mLoginInfo = loginInfo;
                PageController.gotoCheckDevicesActivity(this, loginInfo.bindPhone);
            }
        }
    }

}
