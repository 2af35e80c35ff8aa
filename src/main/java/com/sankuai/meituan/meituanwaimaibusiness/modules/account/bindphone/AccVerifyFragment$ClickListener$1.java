/*
 * Handles the reply to a request sent from the account verification click listener. Success hides
 * the progress and moves the host on to rebinding a new phone, while an error only hides the
 * progress.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.bindphone;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

class AccVerifyFragment$ClickListener$1 extends CommonNetListener {

	final AccVerifyClickListener clickListener;

	AccVerifyFragment$ClickListener$1(AccVerifyClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onSuccess(Object o) {
		// Once the fragment is detached, getActivity returns null and all UI work is skipped.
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
