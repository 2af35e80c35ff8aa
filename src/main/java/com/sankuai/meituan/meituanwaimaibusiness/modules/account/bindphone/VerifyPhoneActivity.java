/*
 * Screen that checks the user's bound phone by SMS code. onCreate shows a title built from the
 * user name and bound phone, and sets VerifyPhoneClickListener on the get-code, submit and rebind
 * views. getSmsCode sends the code request and handles its reply. Code 2009 opens a confirm
 * dialog, 2012 opens CaptchaActivity for request 100, and success disables the get-code view and
 * runs the 60-second countdown. A 1001 result from CaptchaActivity starts the same countdown;
 * onDestroy cancels the countdown and drops it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * 安全验证Activity
 */
public class VerifyPhoneActivity extends BaseTitleBackActivity {

    private TextView mTvGoRebindPhone;
    /**
     * 验证手机号required textview
     */
    private TextView mTvVerifyTitle;
    /**
     * 输入短信验证码
     */
    EditText mEtInputCaptcha;
    /**
     * 获取验证码
     */
    TextView mTvGetCaptcha;
    /**
     * 发送请求的button
     */
    private TextView mTvVerifyCaptcha;

    /**
     * Sent as the showBind value with each code request and to CaptchaActivity; starts at 0.
     */
    int mShowBind = 0;

    /**
     * 倒计时
     */
    CountDownTimer mCaptchaTimer = new VerifyCaptchaTimer(this, 60000L, 1000L);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        mTvVerifyTitle = (TextView) findViewById(R.id.tv_verify_title);
        mEtInputCaptcha = (EditText) findViewById(R.id.et_input_captcha);

        //点击获取验证码
        mTvGetCaptcha = (TextView) findViewById(R.id.tv_get_captcha);
        // Each of the three views gets its own VerifyPhoneClickListener built from this activity.
        mTvGetCaptcha.setOnClickListener(new VerifyPhoneClickListener(this, (byte) 0));

        //提交点击事件
        mTvVerifyCaptcha = (TextView) findViewById(R.id.btn_verify_phone_action);
        mTvVerifyCaptcha.setOnClickListener(new VerifyPhoneClickListener(this, (byte) 0));

        //去更换手机号
        mTvGoRebindPhone = (TextView) findViewById(R.id.tv_rebind_phone);
        mTvGoRebindPhone.setOnClickListener(new VerifyPhoneClickListener(this, (byte) 0));

        // The message_verify_phone format string receives the user name and then the bound phone,
        // in that order.
        String isVerifyTitle = String.format(getResources().
                        getString(R.string.message_verify_phone)
                , UserCenter.getUserName(), UserCenter.getBindPhone());

        mTvVerifyTitle.setText(isVerifyTitle);
    }


    /**
     * 发送短信
     *
     * @param phone   注册手机号
     * @param captcha 输入的验证码
     * @param type    短信入口类型
     */
    final void getSmsCode(final String phone, String captcha, final int type) {
        MainNetworkApi.requestSmsCode(phone, captcha, type, mShowBind, new CommonNetListener() {


            @Override
            public void onResponse(Object response) {
                // Enabled again on a reply so the user can retry; onSuccess disables it for the
                // countdown.
                mTvGetCaptcha.setEnabled(true);

                JSONObject jsonObject = (JSONObject) response;

                // A missing code reads as 1, matching neither 2009 nor 2012.
                int code = jsonObject.optInt("code", 1);
                final String message = jsonObject.optString("msg", "");

                // Confirm/cancel dialog without a title. Both buttons receive this activity.
                if (code == 2009) {
                    DialogHelper.showConfirmDialog(VerifyPhoneActivity.this,
                            null,
                            message,
                            "确定",
                            new VerifyConflictConfirmListener(VerifyPhoneActivity.this),
                            "取消",
                            new VerifyConflictCancelListener(VerifyPhoneActivity.this));
                } else if (code == 2012) { //需要展示图形验证码
                    Intent intent = new Intent(VerifyPhoneActivity.this, CaptchaActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("showBind", mShowBind);
                    intent.putExtra("smsEntranceType", type);
                    // A 1001 result from CaptchaActivity is handled in onActivityResult below.
                    VerifyPhoneActivity.this.startActivityForResult(intent, 100);
                } else if (!MainNetworkApi.handleError(VerifyPhoneActivity.this, jsonObject)) {
                    super.onResponse(response);
                }
            }


            /**
             * 网络请求成功
             * @param response json 对象
             */
            @Override
            public void onSuccess(Object response) {
                mTvGetCaptcha.setEnabled(false);
                // The timer is null once onDestroy has run, and a reply can still arrive after
                // that.
                if (mCaptchaTimer != null) {
                    mCaptchaTimer.start();
                }
            }

            /**
             * 请求错误的回调
             * @param volleyError 错误信息
             */
            @Override
            public void onError(VolleyError volleyError) {
                // A failed request only enables the get-code view again.
                mTvGetCaptcha.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (resultCode) {
            // Only result code 1001 is handled, whatever the request code.
            case 1001:
                mTvGetCaptcha.setEnabled(false);
                mCaptchaTimer.start();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating views after the activity is gone.
        if (mCaptchaTimer != null) {
            mCaptchaTimer.cancel();
            mCaptchaTimer = null;
        }
    }


}
