/*
 * Binds BindPhoneActivity's annotated views from the given source and attaches its two click
 * listeners; reset clears the field references again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BindPhoneActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, BindPhoneActivity activity, Object source) {
		// findRequiredView fails when the id is absent. The quoted description names the field or
		// method that needed the view, for use in that failure's message.
		activity.mPhone = ((EditText) finder.findRequiredView(source,
				R.id.et_bind_phone_phone, "field 'mPhone'"));
		activity.mVerifyCode = ((EditText) finder.findRequiredView(
				source, R.id.et_bind_phone_verify_code,
				"field 'mVerifyCode'"));
		activity.mPassword = ((EditText) finder.findRequiredView(source,
				R.id.et_bind_phone_password,
				"field 'mPassword'"));
		View getVerifyView = finder.findRequiredView(source,
				R.id.txt_bind_phone_get_verify,
				"field 'mGetVerify' and method 'getVerify'");
		activity.mGetVerify = ((TextView) getVerifyView);
		// The verify-code view is both stored in mGetVerify and given a click listener. The bind
		// button is only wired for clicks and is kept in no field.
		getVerifyView.setOnClickListener(new GetVerifyClickListener(activity));
		(finder.findRequiredView(source,
				R.id.btn_bind_phone_bind, "method 'bindPhone'"))
				.setOnClickListener(new BindPhoneClickListener(activity));
	}

	/**
	 * Only the four field references are nulled; the listeners stay attached to the views.
	 */
	public static void reset(BindPhoneActivity activity) {
		activity.mPhone = null;
		activity.mVerifyCode = null;
		activity.mPassword = null;
		activity.mGetVerify = null;
	}
}
