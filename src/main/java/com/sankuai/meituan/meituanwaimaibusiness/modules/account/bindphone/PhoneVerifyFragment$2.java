/*
 * Handles the reply to one SMS code request from PhoneVerifyFragment and keeps that request's
 * phone, captcha and entrance type for the follow-up steps. Success locks the get-code view and
 * starts the fragment's countdown. An error re-enables the view for a retry.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.sankuai.meituan.waimaib.account.captcha.CaptchaActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import com.sankuai.wme.baseui.dialog.DialogHelper;

class PhoneVerifyFragment$2 extends CommonNetListener {

	final PhoneVerifyFragment fragment;
	final String mobilePhone;
	final String captcha;
	final int smsEntranceType;

	PhoneVerifyFragment$2(PhoneVerifyFragment fragment, String mobilePhone, String captcha, int smsEntranceType) {
		this.fragment = fragment;
		this.mobilePhone = mobilePhone;
		this.captcha = captcha;
		this.smsEntranceType = smsEntranceType;
	}

	@Override
	public void onResponse(Object jsonObject) {
		if (fragment.getActivity() != null) {
			// The get-code view is re-enabled before any branch, so the user can try again
			// whatever the reply is.
			fragment.getCodeView.setEnabled(true);
			JSONObject response = (JSONObject) jsonObject;
			int code = response.optInt("code", 1);
			String msg = response.optString("msg", "");
			// Code 2009 shows the server message in a confirm/cancel dialog. Code 2012 opens
			// CaptchaActivity with request code 100, carrying the phone, the fragment's showBind
			// value and the entrance type. Any other code first goes to
			// MainNetworkApi.handleError, and reaches the base handling only when that returns
			// false.
			if (code == 2009) {
				DialogHelper.showConfirmDialog(fragment.getActivity(), null, msg, "确定", new DialogConfirmListener(this), "取消", new DialogCancelListener(this));
			} else if (code == 2012) {
				Intent intent = new Intent(fragment.getActivity(), CaptchaActivity.class);
				intent.putExtra("phone", mobilePhone);
				intent.putExtra("showBind", fragment.showBind);
				intent.putExtra("smsEntranceType", smsEntranceType);
				fragment.startActivityForResult(intent, 100);
			} else if (!MainNetworkApi.handleError(fragment.getActivity(), response)) {
				super.onResponse(jsonObject);
			}
		}
	}

	@Override
	public void onSuccess(Object o) {
		fragment.getCodeView.setEnabled(false);
		fragment.countDownTimer.start();
	}

	@Override
	public void onError(VolleyError volleyError) {
		fragment.getCodeView.setEnabled(true);
	}
}
