/*
 * Waits for the result of a new-order fetch started by JobWorker. After the base listener's own
 * success or error handling, it reports the job as finished through the worker's callback, passing
 * the jobParams it was built with.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.task;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;

import org.json.JSONObject;

class JobWorker$1 extends GetNewOrderListener {

	final JobWorker worker;
	final Object jobParams;

	JobWorker$1(JobWorker worker, Context x0, int x1, Object jobParams) {
		super(x0, x1);
		this.worker = worker;
		this.jobParams = jobParams;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		// Both outcomes end the job, so it is not left running; nothing is reported when the
		// worker has no callback.
		if (worker.callback != null) {
			worker.callback.onJobFinished(jobParams);
		}
	}

	@Override
	public void onSuccess(JsonResponse<JSONObject> jsonResponse) {
		super.onSuccess(jsonResponse);
		if (worker.callback != null) {
			worker.callback.onJobFinished(jobParams);
		}
	}
}
