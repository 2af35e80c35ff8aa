/*
 * Handles the reply to an SMS code request sent by RebindNewPhoneFragment.requestSmsCode. Code
 * 2009 asks the user to confirm or cancel, and code 2012 opens CaptchaActivity with request code
 * 100. Other codes go to MainNetworkApi.handleError and then to CommonNetListener. onSuccess
 * disables the get-code view and starts the fragment's countdown, which enables the view again
 * when it ends.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;

final class RebindCaptchaListener extends CommonNetListener {
    final RebindNewPhoneFragment fragment;

    final String mobilePhone;
    final String captcha;
    final int smsEntranceType;

    RebindCaptchaListener(RebindNewPhoneFragment fragment, String mobilePhone, String captcha, int smsEntranceType) {
        this.fragment = fragment;
        this.mobilePhone = mobilePhone;
        this.captcha = captcha;
        this.smsEntranceType = smsEntranceType;
    }

    @Override
    public void onResponse(Object response) {
        if (fragment.getActivity() != null) {
            // Enables the get-code view that checkPhoneNumber disabled before sending, so the user
            // can ask again.
            fragment.tvGetVerify.setEnabled(true);
            JSONObject jsonObject = (JSONObject) response;
            int code = jsonObject.optInt("code", 1);
            String msg = jsonObject.optString("msg", "");

            if (code == 2009) {
                DialogHelper.showConfirmDialog(fragment.getActivity(), "该手机已绑有账号", msg, "确定", new RebindConflictConfirmListener(this),
                        "取消", new RebindConflictCancelListener(this));

            } else if (code == 2012) {
                Intent intent = new Intent(fragment.getActivity(), CaptchaActivity.class);
                intent.putExtra("phone", mobilePhone);
                // showBind takes the fragment's current smsEntranceType, while smsEntranceType
                // takes the type this request was sent with. When the request comes from
                // requestSmsCode, both are the same value.
                intent.putExtra("showBind", fragment.smsEntranceType);
                intent.putExtra("smsEntranceType", smsEntranceType);

                // The fragment's onActivityResult starts the countdown when CaptchaActivity
                // returns result 1001.
                fragment.startActivityForResult(intent, 100);

            } else if (!MainNetworkApi.handleError(fragment.getActivity(), jsonObject)) {
                super.onResponse(response);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        fragment.tvGetVerify.setEnabled(false);
        fragment.countDownTimer.start();
    }

    @Override
    public void onError(VolleyError volleyError) {
        fragment.tvGetVerify.setEnabled(true);
    }
}
