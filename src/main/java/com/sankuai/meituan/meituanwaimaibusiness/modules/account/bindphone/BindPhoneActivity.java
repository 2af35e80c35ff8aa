/*
 * Screen where the user enters a phone number, a verification code and a password to bind the
 * phone. Tapping the verify button checks the number, requests a code through PoiBindApi and
 * starts a 60-second countdown on a Timer. Tapping bind checks every input and the access token,
 * then calls PoiBindApi.bindPhone. The outcome arrives as BindPhoneSuccessEvent or
 * BindPhoneFailEvent over EventBus, which is registered in onCreate and unregistered in onDestroy.
 * The force extra disables the home button and routes Back to ExitHelper.exit.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.base.activity.BaseTitleActivity;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PoiBindApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.RequestQueueManager;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ExitHelper;
import unnamed.UserInfoUtil;

public class BindPhoneActivity extends BaseTitleActivity {

    private final int MSG_COUNT_DOWN = 1;
    /**
     * Seconds left on the code countdown. It is reset to 60 each time a countdown starts.
     */
    int countDownSeconds = 60;

    @InjectView(R.id.et_bind_phone_phone)
    EditText mPhone;
    @InjectView(R.id.et_bind_phone_verify_code)
    EditText mVerifyCode;
    @InjectView(R.id.et_bind_phone_password)
    EditText mPassword;
    @InjectView(R.id.txt_bind_phone_get_verify)
    TextView mGetVerify;

    /**
     * Set from the force extra. When true, the home button does not close the screen and Back goes
     * to ExitHelper.exit.
     */
    private boolean mForce = false;
    /**
     * Set from the signed extra and passed unchanged as the last argument of PoiBindApi.bindPhone.
     */
    private boolean mSinged = false;

    private String mBindPhone;

    private Timer mCountDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extras are read before super.onCreate because mForce decides whether
        // setHomeButtonEnabled is called, and that call is placed before the base class's
        // onCreate.
        if (getIntent() != null) {
            mForce = getIntent().getBooleanExtra("force", false);
            mSinged = getIntent().getBooleanExtra("signed", false);
        }

        if (!mForce) {
            setHomeButtonEnabled(true);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_phone);
        // Injection must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.inject(this);

        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // With mForce set there is no break here, so home falls through to default and the
                // superclass handles it.
                if (!mForce) {
                    finish();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled by these tags so that no reply arrives for a destroyed
        // screen.
        RequestQueueManager.getRequestQueue().cancelAll("api/poi/bind");
        RequestQueueManager.getRequestQueue().cancelAll("api/poi/bind/verifyValidCode");
        RequestQueueManager.getRequestQueue().cancelAll("api/poi/bind/getValidCode");
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.purge();
            mCountDownTimer = null;
        }
        // Removing all of the handler's messages stops queued countdown updates from reaching the
        // destroyed activity; the handler is then nulled.
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.txt_bind_phone_get_verify)
    void getVerify() {
        Editable phone = mPhone.getText();

        boolean isValid = false;

        if (!TextUtils.isEmpty(phone)) {
            String phoneStr = phone.toString();
            // A valid number has exactly 11 characters and starts with 1. For example, "1"
            // followed by ten digits passes, while ten characters or a leading 2 fail. The other
            // characters are not checked.
            if (phoneStr.length() == 11 && phoneStr.startsWith("1")) {
                isValid = true;
            }
        }

        if (!isValid) {
            showToast("请输入正确的手机号码");
        } else {
            PoiBindApi.requestValidCode(phone.toString());
            showToast("验证码获取中...");
            // The countdown starts as soon as the request is sent, without waiting for its reply.
            startCountDown();
        }

    }

    @OnClick(R.id.btn_bind_phone_bind)
    void bindPhone() {
        Editable phone = mPhone.getText();
        Editable verifyCode = mVerifyCode.getText();
        Editable password = mPassword.getText();

        String token = UserInfoUtil.getAccessToken(this);

        // Checks run in the order phone, code, password, token, and only the first failing check
        // shows a toast. The phone rule matches getVerify.
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.toString().startsWith("1")) {
            showToast("请输入正确的手机号");
        } else {
            if (TextUtils.isEmpty(verifyCode)) {
                showToast("请输入验证码");
            } else {
                if (TextUtils.isEmpty(password)) {
                    showToast("请输入登录密码");
                } else {
                    // An empty access token sends the user to log in again instead of binding.
                    if (TextUtils.isEmpty(token)) {
                        showToast("请重新登录");
                        UserInfoUtil.relogin(this);
                    } else {
                        showProgress("账号绑定中...");

                        // The number is captured from the field at the moment of the request.
                        mBindPhone = phone.toString();

                        PoiBindApi.bindPhone(this, mBindPhone, verifyCode.toString(), token, password.toString(), true, mSinged);
                    }
                }
            }
        }

    }

    /**
     * Delivered on the main thread by EventBus. Returns RESULT_OK to the caller and closes the
     * screen.
     */
    public void onEventMainThread(BindPhoneSuccessEvent event) {
        hideProgress();
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    public void onEventMainThread(BindPhoneFailEvent event) {
        hideProgress();
        showDialog("绑定账号失败", event.message);
    }

    Handler mCountDownHandler = new CountDownHandler(this);

    /**
     * Does nothing when mGetVerify is null. Both branches set the title and differ only in the
     * enabled state.
     */
    final void changeGetCaptchaButton(boolean isEnabled, String title) {
        if (mGetVerify != null) {
            if (isEnabled) {
                mGetVerify.setEnabled(true);
                mGetVerify.setText(title);
            } else {
                mGetVerify.setEnabled(false);
                mGetVerify.setText(title);
            }
        }
    }

    private void startCountDown() {
        if (mCountDownTimer == null) {
            mCountDownTimer = new Timer();
        }
        // Each call resets the count to 60 and schedules a new task on the shared Timer. The task
        // first runs immediately and then every 1000 ms.
        countDownSeconds = 60;
        TimerTask countDownTask = new CountDownTask(this);
        mCountDownTimer.schedule(countDownTask, 0, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only in forced mode. Other keys, and Back when not forced, get
        // default handling.
        if (mForce && keyCode == KeyEvent.KEYCODE_BACK) {
            ExitHelper.exit(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
