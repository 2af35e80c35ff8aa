/*
 * Shows the account verification step of phone rebinding: the current user name, a password field,
 * an action button, and a link to verify by phone instead. Both clickable views get
 * AccVerifyClickListener instances. The host activity is cast to RebindPhoneListener on attach,
 * and that listener is what those click listeners and their network replies call to move on.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import com.sankuai.meituan.meituanwaimaibusiness.control.user.UserCenter;

public class AccVerifyFragment extends BaseFragment {
	private TextView accountText;
	private TextView bindByPhoneView;
	private Button actionButton;

	EditText passwordInput;
	String accountName = "";
	RebindPhoneListener listener;
	private boolean hidePhoneEntry = false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_acc_rebind_phone, null);
		accountText = (TextView) view.findViewById(R.id.tv_rebind_phone_acc);
		accountText.setText(UserCenter.getUserName());
		passwordInput = (EditText) view.findViewById(R.id.et_rebind_phone_password);
		actionButton = (Button) view.findViewById(R.id.btn_rebind_phone_action);
		actionButton.setOnClickListener(new AccVerifyClickListener(this));
		bindByPhoneView = (TextView) view.findViewById(R.id.tv_bind_phone_by_phone);
		bindByPhoneView.setOnClickListener(new AccVerifyClickListener(this));

		Bundle arguments = getArguments();
		if (arguments != null) {
			// The "no_phone_entry" argument set to true hides the switch to phone verification;
			// having no arguments or no key keeps it visible.
			hidePhoneEntry = arguments.getBoolean("no_phone_entry", false);
			if (hidePhoneEntry) {
				bindByPhoneView.setVisibility(View.GONE);
			}
		}

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement RebindPhoneListener, or this cast throws
		// ClassCastException on attach.
		listener = (RebindPhoneListener) activity;
	}
}
