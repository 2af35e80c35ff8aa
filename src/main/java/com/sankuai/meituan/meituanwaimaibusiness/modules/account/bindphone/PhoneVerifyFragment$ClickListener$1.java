/*
 * Handles the reply to the verification request sent from the phone verification click listener.
 * Code 2008 offers a dialog with three ways on: account password verification, calling customer
 * service, or calling the BD manager. Code 3002 closes the host activity, and other replies go to
 * the base handling. Success moves the host on to binding a new phone.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.AlertDialog;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

class PhoneVerifyFragment$ClickListener$1 extends CommonNetListener {

	final PhoneVerifyClickListener clickListener;

	PhoneVerifyFragment$ClickListener$1(PhoneVerifyClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResponse(Object jsonObject) {
		// Once the fragment is detached, getActivity returns null and all UI work is skipped.
		if (clickListener.fragment.getActivity() != null) {
			clickListener.fragment.hideProgress();
			JSONObject response = (JSONObject) jsonObject;
			int code = response.optInt("code", 1);
			if (code == 2008) {
				final String messageVerifyError;
				messageVerifyError = clickListener.fragment.getResources().getString(R.string.message_verify_error);
				// setCancelable(true) lets the user dismiss the dialog with back without choosing
				// any of the three options.
				new AlertDialog.Builder(clickListener.fragment.getActivity()).setMessage(messageVerifyError).setPositiveButton("账号密码验证", new AccountPasswordVerifyListener(this)).setNeutralButton("呼叫客服", new CallServiceListener(this)).setNegativeButton("呼叫BD经理", new CallBdManagerListener(this)).setCancelable(true).create().show();
			} else if (code == 3002) {
				clickListener.fragment.getActivity().finish();
			} else {
				super.onResponse(jsonObject);
			}
		}
	}

	@Override
	public void onSuccess(Object o) {
		if (clickListener.fragment.getActivity() != null) {
			clickListener.fragment.hideProgress();
			if (clickListener.fragment.listener != null) {
				clickListener.fragment.listener.selectRebindNewPhone();
			}
		}

	}

	@Override
	public void onError(VolleyError volleyError) {
		if (clickListener.fragment.getActivity() != null) {
			clickListener.fragment.hideProgress();
		}
	}
}
