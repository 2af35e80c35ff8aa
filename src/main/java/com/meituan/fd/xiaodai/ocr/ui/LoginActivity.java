/*
 * Drives a phone-number login screen: the user enters a mobile number, asks for an SMS code, then
 * submits number and code to a login endpoint. On success it stores the number and token in shared
 * preferences and opens an in-app view intent aimed at the redirect URL or the base URL. The
 * server may first demand an image captcha, so the click handler and the network callbacks share
 * isNeedImgVerify, captchaUrl, requestCode and lastPhone to switch between the plain and captcha
 * paths. A shortcut logs in without a code when autoLogin is set and the base URL contains "test".
 * A broadcast receiver fills the code field from incoming SMS, and text watchers enable each
 * button only for input of full length. Most methods start with a PatchProxy check; when it
 * reports a replacement, the call is forwarded there and the local body is skipped.
 */
package com.meituan.fd.xiaodai.ocr.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.fd.xiaodai.base.AppThemeManager;
import com.meituan.fd.xiaodai.base.NetCallback;
import com.meituan.fd.xiaodai.base.model.NetResponse;
import com.meituan.fd.xiaodai.base.ui.BaseActivity;
import com.meituan.fd.xiaodai.base.utils.ErrorReporter;
import com.meituan.fd.xiaodai.base.widgets.ClearEditText;
import com.meituan.fd.xiaodai.base.widgets.CountDownTextView;
import com.meituan.fd.xiaodai.ocr.R;
import com.meituan.fd.xiaodai.ocr.model.LoginDataBean;
import com.meituan.fd.xiaodai.ocr.model.SmsCodeDataBean;
import com.meituan.fd.xiaodai.ocr.utils.ImageSaver;
import com.meituan.fd.xiaodai.ocr.utils.PhoneUtils;
import com.meituan.fd.xiaodai.ocr.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the TextWatcher for both text fields, the click listener for the three tappable views
 * and the layout listener of the scroll view, so all UI events land in this one object.
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnLayoutChangeListener {
    /**
     * Action string used both for the receiver's IntentFilter and for the action check inside
     * onReceive.
     */
    private static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Request codes passed to requestPermissions; only the phone-state code has a branch in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_RECEIVE_SMS_REQ = 10;
    private static final int PERMISSION_READ_PHONE_STATE_REQ = 11;

    /**
     * Static slot consulted by every PatchProxy.isSupport call in this class; while it holds no
     * redirect, the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ScrollView scroll_view;
    private ClearEditText edit_phone;
    private EditText edit_verify_code;
    private EditText edit_img_verify_code;

    private View lay_img_verify;
    private ImageView img_verify_code;
    private TextView txt_change_img;

    private TextView txt_login;
    private CountDownTextView txt_get_verify_code;

    /**
     * 背景图
     */
    private ImageView img_login_bg;

    /**
     * Created and registered at the end of onCreate and unregistered in onDestroy, so it only
     * delivers codes while this screen exists.
     */
    private SMSBroadcastReceiver smsBroadcastReceiver;

    /*验证码图片地址*/
    private String captchaUrl;

    /**
     * 验证码请求标识
     */
    private String requestCode;
    /**
     * 登录成功后跳转的 URL
     */
    private String redirectUrl;

    /**
     * Starts true from the constructor, is then overwritten in onCreate from the config
     * preferences, and is set false after a failed test login so that the re-issued click takes
     * the normal SMS path.
     */
    private boolean autoLogin;

    /**
     * Number used in the last code request; entering a different number clears isNeedImgVerify,
     * because a captcha demand applies only to the number it was issued for.
     */
    private String lastPhone;
    /**
     * Set by the smscode response: true when the server answered without sending a code and
     * supplied a captcha, which routes the next get-code click through captcha validation.
     */
    private boolean isNeedImgVerify;

    /**
     * The default of true only matters until onCreate reads the stored flag.
     */
    public LoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d6d47d4f50dcf30b8f1cb247ca11b8a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d6d47d4f50dcf30b8f1cb247ca11b8a", new Class[0], Void.TYPE);
        } else {
            autoLogin = true;
        }
    }

    /**
     * Static entry point; both extras may be null or empty, and onCreate then falls back to the
     * stored number and to the base URL after login.
     */
    public static void startActivity(Activity activity, String phone, String redirectUrl) {
        if (PatchProxy.isSupport(new Object[]{activity, phone, redirectUrl}, null, changeQuickRedirect, true, "7562c6faacb8b6b405b0d44c2ca7ad58", 4611686018427387904L, new Class[]{Activity.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, phone, redirectUrl}, null, changeQuickRedirect, true, "7562c6faacb8b6b405b0d44c2ca7ad58", new Class[]{Activity.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("redirectUrl", redirectUrl);
        activity.startActivity(intent);
    }

    /**
     * Binds views, sizes the header image, reads the flags and extras, prefills the phone field,
     * and only then attaches watchers and the SMS receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ad27bfbb1414fc7fac40ea1b8d9c3f88", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ad27bfbb1414fc7fac40ea1b8d9c3f88", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        edit_phone = (ClearEditText) findViewById(R.id.edit_phone);
        edit_verify_code = (EditText) findViewById(R.id.edit_verify_code);
        edit_img_verify_code = (EditText) findViewById(R.id.edit_img_verify_code);
        img_verify_code = (ImageView) findViewById(R.id.img_verify_code);
        txt_get_verify_code = (CountDownTextView) findViewById(R.id.txt_get_verify_code);
        txt_login = (TextView) findViewById(R.id.txt_login);
        lay_img_verify = findViewById(R.id.lay_img_verify);
        txt_change_img = (TextView) findViewById(R.id.txt_change_img);

        img_login_bg = (ImageView) findViewById(R.id.img_login_bg);

        // Only these three views report clicks; onClick tells them apart by view id.
        txt_change_img.setOnClickListener(this);
        txt_get_verify_code.setOnClickListener(this);
        txt_login.setOnClickListener(this);

        // 设置背景高度
        try {
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels
            // are loaded. The height keeps the image aspect at full screen width: an image of
            // 750x500 on a 1080 px wide screen gives ratio 1.44 and a height of 720.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.mipmap.xiaodai_usercenter_bg_login_logo, options);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screen_width = dm.widthPixels;
            float ratio = 1f * screen_width / (options.outWidth);
            int bg_height = (int) (ratio * (options.outHeight));
            ViewGroup.LayoutParams lp = img_login_bg.getLayoutParams();
            lp.height = bg_height;
            img_login_bg.setLayoutParams(lp);

            // 降低采样率：缩小一倍
            ImageSaver.loadSampledImage(img_login_bg, R.mipmap.xiaodai_usercenter_bg_login_logo, screen_width / 2, bg_height / 2);
        } catch (Exception e) {
            // Any failure while sizing or loading is only reported; the image view keeps its
            // layout height from the XML.
            ErrorReporter.report(getClass(), e);
        }

        // Missing key yields true, so the test-login shortcut is on by default and is still
        // limited by the base-URL check in onClick.
        autoLogin = getSharedPreferences("XIAODAI_BASE_CONFIG_PRE", MODE_PRIVATE).getBoolean("XIAODAI_BASE_CONFIG_TEST_AUTO_LOGIN_KEY", true);
        redirectUrl = getIntent().getStringExtra("redirectUrl");

        // Prefill order: intent extra first, then the number saved by the last successful login,
        // then the SIM line number. Without the phone-state permission the request is made here,
        // and the field is filled later in onRequestPermissionsResult.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            edit_phone.setText(phone);
            edit_phone.setSelection(edit_phone.getText().toString().length());
        } else {
            String mobile = getSharedPreferences("XIAODAI_USER_INFO_PRE", MODE_PRIVATE).getString("USER_INFO_MOBILE_KEY", null);
            if (TextUtils.isEmpty(mobile)) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, PERMISSION_READ_PHONE_STATE_REQ);
                } else {
                    mobile = getLine1Number();
                    edit_phone.setText(mobile);
                    edit_phone.setSelection(edit_phone.getText().toString().length());
                }
            } else {
                edit_phone.setText(mobile);
                edit_phone.setSelection(edit_phone.getText().toString().length());
            }
        }

        // Watchers are attached after the prefill, so the setText calls above fire no callback;
        // the explicit updateloginStatus call below brings the buttons in line with any prefilled
        // number.
        edit_phone.addTextChangedListener(this);
        edit_verify_code.addTextChangedListener(this);

        updateloginStatus();

        // Lets onLayoutChange react when the scroll view shrinks, for example when the soft
        // keyboard opens.
        scroll_view.addOnLayoutChangeListener(this);

        // Registered at runtime rather than in a manifest, so SMS broadcasts reach this receiver
        // only between onCreate and onDestroy.
        smsBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter smsFilter = new IntentFilter(SMS_RECEIVED);
        registerReceiver(smsBroadcastReceiver, smsFilter);
    }

    /**
     * Returns the last 11 characters of the SIM line number, dropping any country prefix:
     * "+8612345678901" (14 characters) becomes "12345678901". A null, empty or shorter value gives
     * "", which leaves the phone field empty.
     */
    private String getLine1Number() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "babde276ca37f39834326f97f48a1072", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "babde276ca37f39834326f97f48a1072", new Class[0], String.class);
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Checked again here because callers can reach this method after the permission was denied
        // or revoked; without it "" is returned instead of asking the TelephonyManager.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String tel = telephonyManager.getLine1Number();
        if (!TextUtils.isEmpty(tel) && tel.length() >= 11) {
            tel = tel.substring(tel.length() - 11, tel.length());
        } else {
            tel = "";
        }
        return tel;
    }

    /**
     * Handles only the phone-state request; when it is granted the SIM number is written into the
     * field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.isSupport(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "766f338ebb23f5ab18df8c5b9f8aba32", 4611686018427387904L, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, "766f338ebb23f5ab18df8c5b9f8aba32", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE);
            return;
        }
        switch (requestCode) {
            case PERMISSION_READ_PHONE_STATE_REQ: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String mobile = getLine1Number();
                    // Fills the field only if it is still empty, so a number the user typed while
                    // the permission dialog was open is not overwritten.
                    if (TextUtils.isEmpty(edit_phone.getText().toString())) {
                        edit_phone.setText(mobile);
                        edit_phone.setSelection(edit_phone.getText().toString().length());
                    }
                }
            }
            break;
        }
    }

    /**
     * The scroll is posted to the view's queue so it runs after the current layout pass, when the
     * new size is final.
     */
    private void changeScrollView(final int scrollY) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "dd965131212ba82c90ce556e15fb4c31", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollY)}, this, changeQuickRedirect, false, "dd965131212ba82c90ce556e15fb4c31", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            scroll_view.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3423110a8ad5e92c319cf1542ccd469", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3423110a8ad5e92c319cf1542ccd469", new Class[0], Void.TYPE);
                        return;
                    }
                    scroll_view.smoothScrollTo(0, scrollY);
                }
            });
        }
    }

    /**
     * Recomputes both button states from the current field texts; called once from onCreate and
     * after every edit of either field.
     */
    private void updateloginStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecf388d72374932a1d9a695667174ea7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecf388d72374932a1d9a695667174ea7", new Class[0], Void.TYPE);
            return;
        }

        String phone, verifyCode;
        // 更新登陆按钮状态
        phone = edit_phone.getText().toString();
        verifyCode = edit_verify_code.getText().toString();
        // Login needs a phone of at least 11 characters and a code of at least 6: an 11-digit
        // number with code "12345" leaves the button disabled, and "123456" enables it.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || phone.length() < 11 || verifyCode.length() < 6) {
            txt_login.setEnabled(false);
        } else {
            txt_login.setEnabled(true);
        }

        // 更新获取验证码按钮状态
        phone = edit_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            txt_get_verify_code.setEnabled(false);
        } else {
            if (!txt_get_verify_code.isRunning()) { /*只有不再倒计时的时候才让按钮可用*/
                txt_get_verify_code.setEnabled(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.xiaodai_usercenter_activity_login;
    }

    /**
     * Dispatches on view id between requesting a code, logging in and refreshing the captcha
     * image.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1c2cb4a24b3c6a7aee573054a2a20847", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1c2cb4a24b3c6a7aee573054a2a20847", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.txt_get_verify_code) {
            // Reports the click with an event id read from the activity's metadata before any
            // input check, so invalid attempts are counted too.
            clickStat(getIdFromActivityMetaData("captcha_evt_id"));

            String phone = edit_phone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                edit_phone.setError("手机号不能为空");
            } else if (!PhoneUtils.isMobileValid(phone)) {
                edit_phone.setError("手机号格式不正确");
            } else if (autoLogin && AppThemeManager.getInstance().getBaseUrl().contains("test")) {
                loginTestReq(phone);
            } else {
                // The captcha state is tied to the number: switching numbers drops the captcha
                // requirement and sends a plain code request first.
                if (!TextUtils.equals(phone, lastPhone)) {
                    isNeedImgVerify = false;
                }
                lastPhone = phone;

                // Captcha path: the captcha text must be non-blank after trimming. Only then does
                // the countdown start and the captcha get validated; a valid captcha then leads to
                // the plain code request.
                if (isNeedImgVerify) {
                    String imgVerifyCode = edit_img_verify_code.getText().toString();
                    if (TextUtils.isEmpty(imgVerifyCode) || TextUtils.isEmpty(imgVerifyCode.trim())) {
                        edit_img_verify_code.setError("动态码不能为空");
                    } else {
                        txt_get_verify_code.start();
                        edit_verify_code.requestFocus();

                        smscodeWithImgReq(phone, requestCode, imgVerifyCode.trim());
                    }
                } else {
                    // The countdown starts before the request returns; the callbacks stop it again
                    // if the server asks for a captcha or rejects one.
                    txt_get_verify_code.start();

                    smscodeReq(phone);
                    //申请短信读取权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECEIVE_SMS}, PERMISSION_RECEIVE_SMS_REQ);
                    }
                }
            }
        } else if (view.getId() == R.id.txt_login) {
            clickStat(getIdFromActivityMetaData("login_evt_id"));

            String phone = edit_phone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                edit_phone.setError("手机号不能为空");
            } else if (!PhoneUtils.isMobileValid(phone)) {
                edit_phone.setError("手机号格式不正确");
            } else {
                String verifyCode = edit_verify_code.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    edit_verify_code.setError("验证码不能为空");
                } else {
                    loginReq(phone, verifyCode, "101");
                }
            }
        } else if (view.getId() == R.id.txt_change_img) {
            // Reloads the captcha with the stored captchaUrl and requestCode; a new timestamp in
            // the URL makes each tap fetch a fresh image.
            edit_img_verify_code.requestFocus();

            view.setEnabled(false);
            updateImgVerifySrc(captchaUrl, requestCode);
            view.setEnabled(true);
        }
    }

    /**
     * Undoes what onCreate set up: the layout listener, the running countdown and the receiver
     * registration, before the base teardown.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df0dc5d96383286a63b92823f4918e8f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df0dc5d96383286a63b92823f4918e8f", new Class[0], Void.TYPE);
            return;
        }
        scroll_view.removeOnLayoutChangeListener(this);
        txt_get_verify_code.stop();
        unregisterReceiver(smsBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Builds the captcha URL by appending request_code, action=login and the current time in
     * milliseconds. This assumes imgVerifyUrl has no query string of its own, and the changing
     * timestamp gives each load a new URL so Picasso does not serve the cached image.
     */
    private void updateImgVerifySrc(String imgVerifyUrl, String requestCode) {
        if (PatchProxy.isSupport(new Object[]{imgVerifyUrl, requestCode}, this, changeQuickRedirect, false, "4342e1e0a4c78ecd5ffe827b62261686", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imgVerifyUrl, requestCode}, this, changeQuickRedirect, false, "4342e1e0a4c78ecd5ffe827b62261686", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        String verifySrc = imgVerifyUrl + "?request_code=" + requestCode + "&action=login&t=" + System.currentTimeMillis();
        Picasso.with(this).load(verifySrc).into(img_verify_code);
    }

    /**
     * Asks the server to send an SMS code for the number. The callback decides whether the code
     * was sent or a captcha is required, and changes the shared captcha state to match.
     */
    private void smscodeReq(final String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, "4f316e64ecbdc0e94755873b55066974", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, "4f316e64ecbdc0e94755873b55066974", new Class[]{String.class}, Void.TYPE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fdMobile", phone);
        AppThemeManager.getInstance().sendRequest(this, SmsCodeDataBean.class, "api/v1/account/login/smscode", params,
                new NetCallback<SmsCodeDataBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void getSuccessData(SmsCodeDataBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dc4dc39be970bf1a2209be1ccd9f533b", 4611686018427387904L, new Class[]{SmsCodeDataBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dc4dc39be970bf1a2209be1ccd9f533b", new Class[]{SmsCodeDataBean.class}, Void.TYPE);
                        } else {
                            super.getSuccessData(data);

                            if (data != null) {
                                // A true result means the code was sent, so the captcha row is
                                // hidden and focus moves to the code field.
                                if (data.isResult()) {
                                    isNeedImgVerify = false;

                                    lay_img_verify.setVisibility(View.GONE);

                                    edit_verify_code.requestFocus();
                                    showToast("发送验证码成功");
                                } else {
                                    // A false result means a captcha is required: captchaUrl and
                                    // requestCode are kept for later refreshes and for the
                                    // validate request, and the countdown is stopped so the user
                                    // can click again after solving the captcha.
                                    isNeedImgVerify = true;

                                    lay_img_verify.setVisibility(View.VISIBLE);

                                    edit_img_verify_code.requestFocus();

                                    captchaUrl = data.getCaptchaUrl();
                                    requestCode = data.getRequestCode();
                                    updateImgVerifySrc(captchaUrl, requestCode);

                                    txt_get_verify_code.stop();
                                }
                            } else {
                                // A null body counts as a data error; the countdown keeps running
                                // in this case.
                                showToast(R.string.xiaodai_base_data_error);
                            }
                        }
                    }

                    @Override
                    public void getErrorData(NetResponse.ErrorBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3e3a98845463157784e5c501386b953e", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3e3a98845463157784e5c501386b953e", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                            return;
                        }
                        super.getErrorData(data);
                    }
                });
    }

    /**
     * Sends the captcha answer with the requestCode from the smscode response. If it is accepted,
     * smscodeReq is called for the same number, which sends the actual SMS.
     */
    private void smscodeWithImgReq(final String phone, String requestCode, String captchaCode) {
        if (PatchProxy.isSupport(new Object[]{phone, requestCode, captchaCode}, this, changeQuickRedirect, false, "34a7e60512bc3bff44c94865f147aa45", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, requestCode, captchaCode}, this, changeQuickRedirect, false, "34a7e60512bc3bff44c94865f147aa45", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("fdMobile", phone);
        params.put("fdRequestCode", requestCode);
        params.put("fdCaptchaCode", captchaCode);
        AppThemeManager.getInstance().sendRequest(this, SmsCodeDataBean.class, "api/v1/account/login/captcha/validate", params,
                new NetCallback<SmsCodeDataBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void getSuccessData(SmsCodeDataBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c5628e4ce1d85fba44edc75e207668f9", 4611686018427387904L, new Class[]{SmsCodeDataBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c5628e4ce1d85fba44edc75e207668f9", new Class[]{SmsCodeDataBean.class}, Void.TYPE);
                        } else {
                            super.getSuccessData(data);

                            // Success chains into the plain code request, whose own callback then
                            // hides the captcha row.
                            if (data != null && data.isResult()) {
                                smscodeReq(phone);
                            } else {
                                showToast("图片验证失败");
                                // The outer-class qualifier is needed because the requestCode
                                // parameter hides the field; the refresh uses the stored field
                                // value for a new image.
                                updateImgVerifySrc(captchaUrl, LoginActivity.this.requestCode);
                                txt_get_verify_code.stop();
                            }
                        }
                    }

                    @Override
                    public void getErrorData(NetResponse.ErrorBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5337eb72a16343f01d4e3633b8b33c28", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5337eb72a16343f01d4e3633b8b33c28", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                            return;
                        }
                        super.getErrorData(data);
                    }
                });
    }

    /**
     * Test-environment login that sends only the number and login type "101" through
     * sendTestRequest. On success it stores the session and navigates like loginReq; on failure it
     * turns itself off and re-runs the get-code click.
     */
    private void loginTestReq(final String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, "ea00147f243daf7ba431a1beec943e2d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, "ea00147f243daf7ba431a1beec943e2d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        showProgressDialog("正在登陆中...");
        // Hides the soft keyboard so the progress dialog and the result are not covered.
        KeyboardUtils.hideSoftInput(this, edit_verify_code.getWindowToken());
        Map<String, String> params = new HashMap<>();
        params.put("fdMobile", phone);
        params.put("fdLoginType", "101");
        AppThemeManager.getInstance().sendTestRequest(this, LoginDataBean.class, "api/v1/account/login/test", params,
                new NetCallback<LoginDataBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void getSuccessData(LoginDataBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "5a5611b970ac6f75f5f47ebfbd70c193", 4611686018427387904L, new Class[]{LoginDataBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "5a5611b970ac6f75f5f47ebfbd70c193", new Class[]{LoginDataBean.class}, Void.TYPE);
                        } else {
                            super.getSuccessData(data);
                            hideProgressDialog();

                            if (data != null && data.isResult()) {
                                // Same preference file and mobile key that onCreate reads, so the
                                // next visit prefills this number; the token is stored with it.
                                SharedPreferences sp = getSharedPreferences("XIAODAI_USER_INFO_PRE", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_INFO_MOBILE_KEY", phone).putString("USER_INFO_LOGIN_TOKEN_KEY", data.getFdToken()).apply();

                                // The view intent is limited to this app's package, so only this
                                // app can handle the link.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage(getPackageName());
                                // Without a redirect URL the link carries the URL-encoded base URL
                                // instead.
                                if (TextUtils.isEmpty(redirectUrl)) {
                                    intent.setData(Uri.parse("exampleapp://app.example/app_index?url=" + URLEncoder.encode(AppThemeManager.getInstance().getBaseUrl())));
                                } else {
                                    intent.setData(Uri.parse("exampleapp://app.example/app_index?url=" + URLEncoder.encode(redirectUrl)));
                                }
                                startActivity(intent);

                                // Finishing removes the login screen from the back stack once the
                                // next screen has been started.
                                finish();
                            } else {
                                showToast("自动登录失败");
                                // With autoLogin now false, performClick enters onClick again and
                                // takes the normal SMS path, so the shortcut is tried once per
                                // screen and cannot loop.
                                autoLogin = false;
                                txt_get_verify_code.performClick();
                            }
                        }
                    }

                    @Override
                    public void getErrorData(NetResponse.ErrorBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "16ac2bed45c9f805b097d7f1cb24d172", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "16ac2bed45c9f805b097d7f1cb24d172", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                            return;
                        }
                        super.getErrorData(data);
                        hideProgressDialog();

                        showToast("自动登录失败");
                        autoLogin = false;
                        txt_get_verify_code.performClick();
                    }
                });
    }

    /**
     * Submits number, SMS code and login type to the validate endpoint; on success it stores the
     * session and opens the target screen just as the test login does.
     */
    private void loginReq(final String phone, String verifyCode, String loginType) {
        if (PatchProxy.isSupport(new Object[]{phone, verifyCode, loginType}, this, changeQuickRedirect, false, "78eb68857d5a29bcbfbf1cc9a6d6c9af", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone, verifyCode, loginType}, this, changeQuickRedirect, false, "78eb68857d5a29bcbfbf1cc9a6d6c9af", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        showProgressDialog("正在登陆中...");
        KeyboardUtils.hideSoftInput(this, edit_verify_code.getWindowToken());
        Map<String, String> params = new HashMap<>();
        params.put("fdMobile", phone);
        params.put("fdSmsCode", verifyCode);
        params.put("fdLoginType", loginType);
        AppThemeManager.getInstance().sendRequest(this, LoginDataBean.class, "api/v1/account/login/validate", params,
                new NetCallback<LoginDataBean>(this) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void getSuccessData(LoginDataBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4796343c23ab597dbd5574bf13b4f861", 4611686018427387904L, new Class[]{LoginDataBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4796343c23ab597dbd5574bf13b4f861", new Class[]{LoginDataBean.class}, Void.TYPE);
                        } else {
                            super.getSuccessData(data);
                            hideProgressDialog();

                            if (data != null && data.isResult()) {
                                SharedPreferences sp = getSharedPreferences("XIAODAI_USER_INFO_PRE", Context.MODE_PRIVATE);
                                sp.edit().putString("USER_INFO_MOBILE_KEY", phone).putString("USER_INFO_LOGIN_TOKEN_KEY", data.getFdToken()).apply();

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setPackage(getPackageName());
                                if (TextUtils.isEmpty(redirectUrl)) {
                                    intent.setData(Uri.parse("exampleapp://app.example/app_index?url=" + URLEncoder.encode(AppThemeManager.getInstance().getBaseUrl())));
                                } else {
                                    intent.setData(Uri.parse("exampleapp://app.example/app_index?url=" + URLEncoder.encode(redirectUrl)));
                                }
                                startActivity(intent);

                                finish();
                            } else {
                                // A response without a true result only shows a toast; the user
                                // stays on the screen with the inputs kept.
                                showToast("登录失败");
                            }
                        }
                    }

                    @Override
                    public void getErrorData(NetResponse.ErrorBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "fdaa298b1cd6367e5380aaff9742f395", 4611686018427387904L, new Class[]{NetResponse.ErrorBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "fdaa298b1cd6367e5380aaff9742f395", new Class[]{NetResponse.ErrorBean.class}, Void.TYPE);
                            return;
                        }
                        super.getErrorData(data);
                        // Error display is left to NetCallback; this callback only closes the
                        // progress dialog.
                        hideProgressDialog();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both fields, so any edit of the number or the code re-evaluates both buttons.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "0540903fbf7504fd0266254618c5251c", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "0540903fbf7504fd0266254618c5251c", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        updateloginStatus();
    }

    /**
     * Reacts only when the bottom edge moves up, as when the soft keyboard shrinks the window.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, changeQuickRedirect, false, "df6fc9d5393b9f8277d60c5da66cdadd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom}, this, changeQuickRedirect, false, "df6fc9d5393b9f8277d60c5da66cdadd", new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The new bottom is used as the scroll target. ScrollView limits smoothScrollTo to its
        // scroll range, so a large value such as bottom 1100 after 1800 simply scrolls to the end
        // and keeps the lower inputs visible.
        if (bottom < oldBottom) {
            changeScrollView(bottom);
        }
    }

    /**
     * 实现短信监听
     */
    class SMSBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SMSBroadcastReceiver() {
            if (PatchProxy.isSupport(new Object[]{LoginActivity.this}, this, changeQuickRedirect, false, "516dca9d50593a4b59a8e8d5d536db79", 6917529027641081856L, new Class[]{LoginActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LoginActivity.this}, this, changeQuickRedirect, false, "516dca9d50593a4b59a8e8d5d536db79", new Class[]{LoginActivity.class}, Void.TYPE);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "fe0005728a91707909c4d5cc880f56a8", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "fe0005728a91707909c4d5cc880f56a8", new Class[]{Context.class, Intent.class}, Void.TYPE);
            } else {
                try {
                    // Any exception in parsing, such as an unexpected extra type, is caught below
                    // and only reported.
                    if (SMS_RECEIVED.equals(intent.getAction())) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null && bundle.containsKey("pdus")) {
                            // Only the first PDU is decoded, so just the first part of a
                            // multi-part message is searched.
                            Object[] objArray = (Object[]) bundle.get("pdus");
                            if (objArray != null) {
                                if (objArray.length > 0 && objArray.length > 0) {
                                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) objArray[0]);
                                    String messageBody = smsMessage.getDisplayMessageBody();
                                    // 从短信正文中提取 6 位登录验证码
                                    String verifyCode;
                                    // Uses PhoneUtils' own patch redirect; if a replacement is
                                    // reported, its return value is used as the code.
                                    if (PatchProxy.isSupport(new Object[]{messageBody}, null, PhoneUtils.changeQuickRedirect, true, "20717b087fef6945b81426616306f62f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                                        verifyCode = (String) PatchProxy.accessDispatch(new Object[]{messageBody}, null, PhoneUtils.changeQuickRedirect, true, "20717b087fef6945b81426616306f62f", new Class[]{String.class}, String.class);
                                    } else if (TextUtils.isEmpty(messageBody)) {
                                        verifyCode = null;
                                    } else {
                                        verifyCode = "";
                                        Matcher matcher = Pattern.compile("(\\d{6})(（登录验证码）)").matcher(messageBody);
                                        if (matcher.find()) {
                                            verifyCode = matcher.group(1);
                                        }
                                    }
                                    // The code is written only when the activity is not finishing
                                    // and the field is still empty, so a typed code is never
                                    // replaced. The setText fires the text watcher, which can
                                    // enable the login button.
                                    if (!TextUtils.isEmpty(verifyCode) && !isFinishing() && TextUtils.isEmpty(edit_verify_code.getText().toString())) {
                                        edit_verify_code.setText(verifyCode);
                                        edit_verify_code.setSelection(edit_verify_code.getText().toString().length());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reports failures with the receiver's class instead of letting them escape
                    // onReceive.
                    ErrorReporter.report(getClass(), e);
                }
            }
        }
    }
}
