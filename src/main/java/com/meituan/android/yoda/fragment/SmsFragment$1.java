/*
 * Watches the phone-number field and keeps the clear-phone icon, the send-code button and the
 * verify button in step with what the user types. It reads and changes the fragment's private
 * views only through SmsFragment's static accessors. When the fragment already holds a mobile
 * number from the server data, only the verify button is recomputed.
 */
package com.meituan.android.yoda.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.meituan.android.yoda.util.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsFragment$1 implements TextWatcher {
	public static ChangeQuickRedirect quickRedirect;
	public final SmsFragment fragment;
	
	public SmsFragment$1(SmsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public final void afterTextChanged(Editable editable) {
		// When PatchProxy reports a replacement for this method, the call is dispatched there and
		// the body below is skipped.
		if(PatchProxy.isSupport(new Object[]{editable}, this, quickRedirect, false, "62ca89abacf593c08ca90e03ad843fdf", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{editable}, this, quickRedirect, false, "62ca89abacf593c08ca90e03ad843fdf", new Class[]{Editable.class}, Void.TYPE);
		} else {
			// A preset mobile means the phone field is not the user's input, so the icon and the
			// send button are left as loadArguments set them.
			if(TextUtils.isEmpty(SmsFragment.getMobile(this.fragment))) {
				if(SmsFragment.getPhoneEditText(this.fragment).getText().length() > 0) {
					if(SmsFragment.getClearPhoneView(this.fragment).getVisibility() == View.GONE) {
						SmsFragment.getClearPhoneView(this.fragment).setVisibility(View.VISIBLE);
					}
					
					// subSequence(1, ...) drops the first character of the country-code text, e.g.
					// "+86" becomes "86", so the text must hold at least that leading character.
					if(CommonUtils.isValidPhone(SmsFragment.getCountryCodeText(this.fragment).getText().subSequence(1, SmsFragment.getCountryCodeText(this.fragment).getText().length()).toString(), SmsFragment.getPhoneEditText(this.fragment).getText().toString())) {
						// A valid number enables sending only when no countdown exists or it has
						// stopped, so typing cannot cut short the wait after a code was sent.
						if(SmsFragment.getCountDownTimer(this.fragment) == null || !SmsFragment.getCountDownTimer(this.fragment).isRunning()) {
							SmsFragment.setSendButtonEnabled(this.fragment, true);
						}
					} else if(SmsFragment.getSendCodeButton(this.fragment).isEnabled()) {
						SmsFragment.setSendButtonEnabled(this.fragment, false);
					}
				} else {
					// An emptied field hides the clear icon and disables sending; the enabled
					// check avoids resetting a button already off.
					SmsFragment.getClearPhoneView(this.fragment).setVisibility(View.GONE);
					if(SmsFragment.getSendCodeButton(this.fragment).isEnabled()) {
						SmsFragment.setSendButtonEnabled(this.fragment, false);
					}
				}
			}
			
			// Runs on every edit, in both branches, because the verify button depends on the phone
			// and code fields together.
			SmsFragment.refreshVerifyButton(this.fragment);
		}
	}
}
