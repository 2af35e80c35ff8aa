/*
 * Verifies a new device with an SMS code sent to the phone given in the "bindPhone" extra. Each
 * onStart resets the input and the buttons and sets up their listeners again. The get-code button
 * asks for an SMS. A code-0 reply starts a 60-second countdown that keeps the button disabled,
 * while error 2012 opens the captcha screen, and its 1001 result starts the same countdown. The
 * verify button submits the typed code, and a code-0 reply returns 1002 to the caller and closes
 * the screen. The single timer is reused across these paths and cancelled on destroy.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.waimaib.account.passport.login.request.GetSmsCodeBuilder;
import com.sankuai.meituan.waimaib.account.passport.login.request.VerifyDeviceBuilder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.utils.ToastUtils2;

public class CheckDevicesActivity extends BaseTitleActivity {

    public static final String TAG = CheckDevicesActivity.class.getSimpleName();
    /**
     * Used when launching the captcha screen; onActivityResult checks only resultCode, not this
     * code.
     */
    public static final int REQUEST_CODE = 101;

    static {
        Paladin.record(-4063130888522398433L);
    }

    @BindView(R.id.tv_bind_phone_tips)
    public TextView tvBindPhoneTips;
    @BindView(R.id.et_check_new_capture)
    public EditText etCheckNewCapture;
    @BindView(R.id.btn_get_capture)
    public Button btnGetCapture;
    @BindView(R.id.btn_go_verify)
    public Button btnGoVerify;
    /**
     * Stays null when the extra is missing, and the tip text then shows "null".
     */
    public String bindPhone;
    /**
     * Created once on the first checkDevices call and reused after that, so every path starts and
     * cancels the same countdown.
     */
    public CountDownTimer mDeviceCheckTimer;


    public static void startActivityForResult(Activity activity, Bundle extras, int requestcode) {
        // The extras and the request code go straight to the route, so the caller receives this
        // screen's result codes.
        new RouteBuilder("/check/devices", extras).launchForResult(activity,requestcode);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_check_devices));
        ButterKnife.bind(this);
        // The extras are read here, before onStart, because checkDevices uses bindPhone.
        processIntentExtra();
    }


    private void processIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("bindPhone")) {
            bindPhone = extras.getString("bindPhone");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to the screen cancels a running countdown and
        // enables the button again.
        checkDevices();
    }

    private void checkDevices() {

        tvBindPhoneTips.setText(String.format(getString(R.string.check_device_tips), bindPhone));

        // A timer that already exists is only cancelled here, and the reset below relabels the
        // button.
        if (mDeviceCheckTimer != null) {
            mDeviceCheckTimer.cancel();
        } else {
            mDeviceCheckTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder: 42,500 ms left shows 42.
                    btnGetCapture.setText(millisUntilFinished / 1000 + "秒可重发");
                }

                @Override
                public void onFinish() {
                    // Enables the button again once the 60 seconds are up.
                    btnGetCapture.setEnabled(true);
                    btnGetCapture.setText("获取验证码");
                }
            };

        }

        ///初始化
        etCheckNewCapture.setText("");
        // The input is cleared and the button reset so that each start begins from the same state.
        btnGetCapture.setText("获取验证码");
        btnGetCapture.setEnabled(true);


        // Setting the listener replaces the earlier one, so repeated starts do not stack click
        // handlers.
        btnGetCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResponseSubscriber<BaseResponse> callback = new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Only code 0 starts the countdown; other codes delivered here leave the
                        // button enabled.
                        if(response.code == 0){
                            mDeviceCheckTimer.start();
                            btnGetCapture.setEnabled(false);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {

                        BaseResponse response = wrapper.response;
                        // code 2012: a captcha has to be solved before the SMS is sent
                        if(response != null && response.code == 2012){
                            // Passes the same 7 that the SMS request below uses, and the result
                            // comes back to onActivityResult.
                            CaptchaActivity.startActivityForResult(CheckDevicesActivity.this, REQUEST_CODE,  bindPhone, 7);
                        }else {
                            // Errors other than 2012 get the default handling from the base
                            // subscriber.
                            super.handleError(wrapper);
                        }
                    }
                };
                final CheckDevicesActivity activity = CheckDevicesActivity.this;
                GetSmsCodeBuilder.sendSmsCode(callback, activity.getNetWorkTag(), bindPhone, "", 7, 0);

            }
        });

        btnGoVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String smsCode = etCheckNewCapture.getText().toString();
                // An empty input is rejected before the progress dialog appears, so no request is
                // sent.
                if (smsCode.isEmpty()) {
                    ToastUtils2.showToast("请输入验证码");
                    return;
                }

                showProgress("设备验证中...");
                VerifyDeviceBuilder verifyDeviceBuilder = WMNetwork.getBuilder(VerifyDeviceBuilder.class);

                ResponseSubscriber<BaseResponse> responseSubscriber = new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideProgress();
                        // A null response arrives from handleError below, and in that case the
                        // screen stays open.
                        if (response == null) {
                            return;
                        }
                        if (response.code == 0) {
                            // 1002 tells the caller that verification succeeded; any other code
                            // keeps the user on this screen.
                            setResult(1002);
                            finish();
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
                        super.handleError(wrapper);
                        // Calls onSuccess(null) to hide the progress dialog and keep the screen
                        // open.
                        onSuccess(null);
                    }
                };

                // Tagged with this activity's network tag, the same tag as the SMS request.
                WMNetwork.execute(verifyDeviceBuilder.request(smsCode), responseSubscriber, getNetWorkTag());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PrivacyAspect.beforeActivityResult();
        // 1001: the captcha was passed, so the SMS countdown starts
        if (btnGetCapture != null && mDeviceCheckTimer != null) {
            if (resultCode == 1001) {
                mDeviceCheckTimer.start();
                btnGetCapture.setEnabled(false);
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from updating the button after the activity is gone.
        if (mDeviceCheckTimer != null) {
            mDeviceCheckTimer.cancel();
        }
        super.onDestroy();
    }
}
