/*
 * Handles the reply to submitting the SMS code on VerifyPhoneActivity, reaching that activity
 * through the VerifyPhoneClickListener it holds. Code 3002 shows the server message and closes the
 * activity; other codes go to CommonNetListener.onResponse. On success, the cached user is marked
 * as having a credible phone and saved, and a one-button dialog confirms the result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

/**
 * 验证提交回调
 */
final class VerifyPhoneResultListener extends CommonNetListener {

    /**
     * 点击事件
     */
    final VerifyPhoneClickListener listener;


    VerifyPhoneResultListener(VerifyPhoneClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        // A missing code reads as 1, so the reply is passed on to the base handler.
        int code = jsonObject.optInt("code", 1);
        final String message = jsonObject.optString("msg", "");

        if (code == 3002) {
            listener.activity.showToast(message);
            listener.activity.finish();
        } else {
            super.onResponse(response);
        }
    }

    /**
     * 网络请求成功
     *
     * @param response json 对象
     */
    @Override
    public void onSuccess(Object response) {
        //验证成功
        User user = UserCenter.getUser();
        // Without a cached user nothing is saved, but the dialog still appears.
        if (user != null) {
            user.setPhoneCredible(1);
            UserCenter.saveUserInfo(user);
        }
        AlertDialog dialog = DialogHelper.createDialog(listener.activity);
        dialog.setTitle("验证成功");
        dialog.setMessage(listener.activity.getResources().getString(R.string.message_confirm_verify_phone));

        // The acknowledgement listener receives this object, and through it the click listener and
        // its activity.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "我知道了",
                new VerifyPhoneSuccessAckListener(VerifyPhoneResultListener.this));
        dialog.show();
    }

}
