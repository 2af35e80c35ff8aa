/*
 * Drives a screen that verifies a device with an SMS code sent to a bound phone. onCreate inflates
 * the layout, injects the views and reads the bindPhone extra. Every onStart then calls
 * checkDevices, which sets the tip text, prepares a 60-second resend countdown, resets the input
 * and button, and attaches both click listeners. The get-code button requests an SMS and starts
 * the countdown on success. Error 2012 sends the user to CaptchaActivity, whose result code 1001
 * starts the same countdown in onActivityResult. The verify button submits the typed code; on
 * success it returns result 1002 and finishes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.eaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GetSmsCodeBuilder;
import com.sankuai.meituan.waimaib.account.passport.login.request.VerifyDeviceBuilder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.mtnetwork.DataCallback;
import com.sankuai.meituan.mtnetwork.DataCallback2;
import com.sankuai.wme.utils.ToastUtils;

public class CheckDevicesActivity extends BaseTitleActivity {

    /**
     * Passed when CaptchaActivity is started for a result. onActivityResult switches on resultCode
     * only.
     */
    private static final int REQUEST_CODE = 101;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        TAG = CheckDevicesActivity.class.getSimpleName();
    }

    /**
     * These fields are public so the generated injector can assign them. They stay null until
     * ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.tv_bind_phone_tips)
    public TextView tvBindPhoneTips;
    @InjectView(R.id.btn_get_capture)
    public Button btnGetCapture;
    @InjectView(R.id.et_check_new_capture)
    public EditText etCheckNewCapture;
    @InjectView(R.id.btn_go_verify)
    public Button btnGoVerify;

    /**
     * Stays null when the launching intent has no bindPhone extra. In that case String.format
     * shows the text null in the tip, and the SMS request is built with a null phone.
     */
    private String bindPhone;
    /**
     * Created once on the first checkDevices call and reused on later onStart calls. It is null
     * until then, which is why onActivityResult and onDestroy check it.
     */
    private CountDownTimer mDeviceCheckTimer;

    public CheckDevicesActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cb864f4a90fe30b36d5d0cea22396d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cb864f4a90fe30b36d5d0cea22396d0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d93eb77faa60da0899a79d90b0015ec", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d93eb77faa60da0899a79d90b0015ec", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The layout must be set before inject, otherwise findRequiredView finds no views.
            this.setContentView(R.layout.activity_check_devices);
            ButterKnife.inject(this);
            // Runs in onCreate so bindPhone is ready before onStart first calls checkDevices.
            processIntentExtra();
        }
    }

    private void processIntentExtra() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbc957a4949365179aa8438e051fc352", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbc957a4949365179aa8438e051fc352", new Class[0], Void.TYPE);
            return;
        }

        Intent intent = this.getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Without this key, bindPhone keeps its earlier value, which is null on first
                // creation.
                if (bundle.containsKey("bindPhone")) {
                    bindPhone = bundle.getString("bindPhone");
                }
            }
        }
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4e42a1fd1e8fd3a1e3851abb3990c63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4e42a1fd1e8fd3a1e3851abb3990c63", new Class[0], Void.TYPE);
        } else {
            super.onStart();
            // This runs on every return to the foreground, including the return from
            // CaptchaActivity. onActivityResult arrives after onStart and before onResume, so a
            // 1001 result restarts the countdown after checkDevices has reset the button.
            checkDevices();
        }
    }

    private void checkDevices() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "934d9bf21df6b791c0bd28ee6d8d0405", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "934d9bf21df6b791c0bd28ee6d8d0405", new Class[0], Void.TYPE);
            return;
        }

        tvBindPhoneTips.setText(String.format(getString(R.string.check_device_tips),bindPhone));

        // Cancelling does not call onFinish, so the label and enabled state are restored
        // explicitly below.
        if (mDeviceCheckTimer != null) {
            mDeviceCheckTimer.cancel();
        } else {
            // Counts 60,000 ms in 1,000 ms steps. The same instance is restarted from the
            // beginning by each later start() call.
            mDeviceCheckTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public final void onTick(long millisUntilFinished) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "d53c993edd618b5ddad71dcc6c9803a6", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, "d53c993edd618b5ddad71dcc6c9803a6", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        // Integer division truncates the remaining time. For example, 45,300 ms
                        // left shows 45.
                        btnGetCapture.setText(millisUntilFinished / 1000 + "秒可重发");
                    }
                }

                @Override
                public final void onFinish() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cee62cae758e6e44d9441c45786209af", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cee62cae758e6e44d9441c45786209af", new Class[0], Void.TYPE);
                    } else {
                        // Once the full minute has run, the button can request a new code again.
                        btnGetCapture.setEnabled(true);
                        btnGetCapture.setText("获取验证码");
                    }
                }
            };
        }
        // Each onStart discards any code typed before the screen was left.
        etCheckNewCapture.setText("");

        btnGetCapture.setText("获取验证码");
        btnGetCapture.setEnabled(true);

        // setOnClickListener replaces the listener set by the previous onStart, so clicks are
        // handled by only one listener.
        btnGetCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f46b6943bc44620889f3f7213830d27e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f46b6943bc44620889f3f7213830d27e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Sends bindPhone with an empty picture code, entrance type 7 and showBind 0.
                    // build() turns the settings into a request, and submit() sends it with the
                    // callback below.
                    new GetSmsCodeBuilder(getNetWorkTag())
                            .setPhone(bindPhone)
                            .setPicVerifyCode("")
                            .setSmsEntranceType(7)
                            .setShowBind(0)
                            .setDataCallBack(new DataCallback2() {

                                @Override
                                public final void onSuccess(Object obj_response) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    // The response is cast before the patch check so a dispatched
                                    // patch receives it as a BaseResponse.
                                    BaseResponse response = (BaseResponse)obj_response;

                                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4ab647f6189a3f0c8b1b95486c5b4a2e", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4ab647f6189a3f0c8b1b95486c5b4a2e", new Class[]{BaseResponse.class}, Void.TYPE);
                                        return;
                                    }
                                    // A null response leaves the button enabled and starts no
                                    // countdown.
                                    if (response != null) {
                                        // The timer is never null here, because checkDevices
                                        // creates it before it attaches this listener.
                                        mDeviceCheckTimer.start();
                                        btnGetCapture.setEnabled(false);
                                    }
                                }

                                @Override
                                public final void onError(ErrorResponse errorResponse) {
                                    Exist.b(Exist.a() ? 1 : 0);
                                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6ab2055023029b54a52992c2d0410baf", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "6ab2055023029b54a52992c2d0410baf", new Class[]{ErrorResponse.class}, Void.TYPE);
                                        return;
                                    }
                                    // 2012: a picture captcha has to be passed before the SMS code is sent
                                    if (2012 == errorResponse.code) {
                                        // Any error code other than 2012 is ignored here. The
                                        // captcha screen receives the same phone and entrance type
                                        // 7 used in the SMS request.
                                        Intent intent = new Intent(CheckDevicesActivity.this, CaptchaActivity.class);
                                        intent.putExtra("phone", bindPhone);
                                        intent.putExtra("smsEntranceType", 7);
                                        startActivityForResult(intent, REQUEST_CODE);
                                    }
                                }
                            })
                            .build()
                            .submit();
                }
            }
        });

        btnGoVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "09cffc1f46d3446c5f753654398ad16e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "09cffc1f46d3446c5f753654398ad16e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The text is used as typed. Only an empty string is rejected, so whitespace
                    // is sent to the server.
                    String smsCode = etCheckNewCapture.getText().toString();
                    if (smsCode.isEmpty()) {
                        ToastUtils.show("请输入验证码");
                    } else {
                        // hideProgress in onSuccess dismisses this dialog.
                        showProgress("设备验证中...");

                        // The request carries only the typed code. getNetWorkTag is passed along
                        // with the subscriber, as it also is for the SMS request.
                        WMNetwork.sendRequest(WMNetwork.getService(VerifyDeviceBuilder.class).request(smsCode),
                                new ResponseSubscriber<BaseResponse>() {
                                    @Override
                                    public final void onSuccess(BaseResponse response) {
                                        Exist.b(Exist.a() ? 1 : 0);
                                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "183663668cbe4c838dd674d761940db8", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "183663668cbe4c838dd674d761940db8", new Class[]{BaseResponse.class}, Void.TYPE);
                                            return;
                                        }
                                        hideProgress();
                                        if (response != null) {
                                            // device verified
                                            setResult(1002);
                                            // If the response is null, the screen stays open and
                                            // no result is set.
                                            finish();
                                        }
                                    }
                                }, getNetWorkTag());
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "c0fe82dd365d018f87673e0ab9418ef3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, "c0fe82dd365d018f87673e0ab9418ef3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (btnGetCapture != null && mDeviceCheckTimer != null) {
            switch (resultCode) {
                // Result code 1001 from the captcha screen is handled like a successful SMS
                // request: the countdown starts and the button is disabled. Any other result code
                // changes nothing.
                case 1001:
                    // 开始倒计时
                    mDeviceCheckTimer.start();
                    btnGetCapture.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops ticks from updating the button after the activity is destroyed. The timer is null
        // if onStart never ran.
        if (mDeviceCheckTimer != null) {
            mDeviceCheckTimer.cancel();
        }
        super.onDestroy();
    }
}
