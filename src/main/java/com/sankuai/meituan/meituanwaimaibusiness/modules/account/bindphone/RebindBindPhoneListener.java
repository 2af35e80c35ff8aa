/*
 * Handles the server's reply to the bind-new-phone request sent by
 * RebindNewPhoneFragment.bindNewPhone. onResponse reads the reply code first. Code 2009 gets a
 * one-button dialog; other codes go to MainNetworkApi.handleError and, if it does not take them,
 * to CommonNetListener.onResponse. onSuccess stores the bound phone in the cached user and shows a
 * success dialog. Every callback first checks that the fragment is still attached, then hides the
 * progress shown when the request started.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.volley.VolleyError;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

final class RebindBindPhoneListener extends CommonNetListener {
    final RebindNewPhoneFragment fragment;
    final String mobilePhone;
    final String smsVerifyCode;

    RebindBindPhoneListener(RebindNewPhoneFragment fragment, String mobilePhone, String smsVerifyCode) {
        this.fragment = fragment;
        this.mobilePhone = mobilePhone;
        this.smsVerifyCode = smsVerifyCode;
    }

    @Override
    public void onResponse(Object response) {
        if (fragment.getActivity() != null) {
            fragment.hideProgress();

            JSONObject jsonObject = (JSONObject) response;

            // A missing code reads as 1, so it never matches 2009.
            int code = jsonObject.optInt("code", 1);
            String msg = jsonObject.optString("msg", "");

            if (code == 2009) {
                AlertDialog dialog = DialogHelper.createDialog(fragment.getActivity());
                dialog.setTitle("该手机已绑有账号");
                dialog.setMessage(msg);

                // RebindBoundAckListener receives this listener, whose fields hold the fragment,
                // number and code that were sent.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "我知道了",
                        new RebindBoundAckListener(this));
                dialog.show();

            }else if(!MainNetworkApi.handleError(fragment.getActivity(), jsonObject)){
                super.onResponse(response);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getActivity() != null) {
            fragment.hideProgress();
            JSONObject jsonObject = (JSONObject) response;
            String phone = jsonObject.optString("bindPhone");

            // The cached user takes the phone from the reply, not the one typed, and is marked
            // credible (1) before saving. With no cached user, only the dialog appears.
            User user = UserCenter.getUser();
            if (user != null) {
                user.setBindPhone(phone);
                user.setPhoneCredible(1);
                UserCenter.saveUserInfo(user);
            }
            DialogHelper.showAlertDialog(fragment.getActivity(), "", "已成功绑定新手机号,可使用新手机号登录示例应用",
                    "我知道了", new RebindSuccessAckListener(this));

        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        // An error only hides the progress; no message is shown here.
        if (fragment.getActivity() != null) {
            fragment.hideProgress();
        }
    }
}
