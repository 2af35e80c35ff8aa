/*
 * Shows the phone verification step of phone rebinding: the bound phone number, a get-code link, a
 * code field, an action button, and a link to verify by account password instead. Click listeners
 * request an SMS code through requestVerifyCode. The reply listener for that request locks the
 * get-code view and starts the countdown that is created with the view. The host activity, taken
 * as RebindPhoneListener on attach, receives the move to the next step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainNetworkApi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

public class PhoneVerifyFragment extends BaseFragment {
	private TextView phoneText;
	private Button actionButton;
	private TextView bindByAccountView;

	TextView getCodeView;
	EditText verifyCodeInput;
	RebindPhoneListener listener;
	String bdPhone;

	/**
	 * showBind is sent with every SMS request and passed on to the captcha screen; the code here
	 * never changes it from 0.
	 */
	int showBind = 0;

	CountDownTimer countDownTimer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rebind_phone, null);
		phoneText = (TextView) view.findViewById(R.id.tv_rebind_phone_phone);
		phoneText.setText(UserCenter.getBindPhone());
		getCodeView = (TextView) view.findViewById(R.id.txt_rebind_phone_get_verify);
		getCodeView.setOnClickListener(new PhoneVerifyClickListener(this));
		verifyCodeInput = (EditText) view.findViewById(R.id.et_rebind_phone_verify_code);
		actionButton = (Button) view.findViewById(R.id.btn_rebind_phone_action);
		actionButton.setOnClickListener(new PhoneVerifyClickListener(this));
		bindByAccountView = (TextView) view.findViewById(R.id.tv_bind_phone_by_account);
		bindByAccountView.setOnClickListener(new PhoneVerifyClickListener(this));
		// PoiInfo must already be in PersistenceManager before this view is created.
		PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
		bdPhone = poiInfo.bdPhone;

		// A new timer is built each time the view is created, and onDestroyView cancels it.
		countDownTimer = new VerifyCountDownTimer(PhoneVerifyFragment.this, 60000, 1000);

		return view;
	}

	/**
	 * 请求短信验证码
	 */
	void requestVerifyCode(String mobilePhone, String captcha, int smsEntranceType) {
		// Each request gets a fresh reply listener holding its own phone, captcha and entrance
		// type.
		MainNetworkApi.requestSmsCode(mobilePhone, captcha, smsEntranceType, showBind,
				new PhoneVerifyFragment$2(this, mobilePhone, captcha, smsEntranceType));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (RebindPhoneListener) activity;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancelling and clearing the timer stops its ticks once the view is gone; the next
		// onCreateView makes a new one.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 1001 is acted on, whatever the requestCode. It locks the get-code view
		// and starts the countdown, as a successful SMS request does; any other result leaves the
		// screen unchanged.
		switch (resultCode) {
			case 1001:
				getCodeView.setEnabled(false);
				countDownTimer.start();
				break;
			default:
				break;
		}
	}


}
