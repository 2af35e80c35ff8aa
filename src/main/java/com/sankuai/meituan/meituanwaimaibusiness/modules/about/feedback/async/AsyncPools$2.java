/*
 * Adapts a network listener's success and error callbacks to a RequestListener. Each result is
 * tagged with the requestKey given at construction, so one listener can tell its requests apart.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

final class AsyncPools$2 extends CommonNetListener {
	final RequestListener listener;
	final int requestKey;

	AsyncPools$2(RequestListener listener, int requestKey) {
		this.listener = listener;
		this.requestKey = requestKey;
	}

	/**
	 * Left empty; responses go straight to onSuccess.
	 */
	@Override
	public void onParse(Object response) {
	}

	@Override
	public void onSuccess(Object response) {
		if (this.listener != null)
			this.listener.requestCallBack(this.requestKey, response);
	}

	@Override
	public void onError(VolleyError error) {
		// Every error is reported with status code 1 and the error's localized message, whatever
		// the actual failure was.
		if (this.listener != null)
			this.listener.requestErrorBack(this.requestKey,
					1, error.getLocalizedMessage());
	}

}
