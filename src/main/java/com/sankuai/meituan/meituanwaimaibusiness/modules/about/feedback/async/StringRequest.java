/*
 * A Volley request that hands the raw response body to a listener as a plain String. Cache
 * metadata is taken from the response headers.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback.async;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public class StringRequest extends Request<String> {

	private final Response.Listener<String> mListener;

	public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// Defaults to GET when no method is given.
		this(Method.GET, url, listener, errorListener);
	}

	public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	@Override
	protected void deliverResponse(String response) {
		// mListener is called without a null check, so it must be non-null.
		mListener.onResponse(response);
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		// Bytes are decoded with the platform default charset. Any charset named in the response
		// headers is not consulted.
		String data = new String(response.data);
		return Response.success(data,
				HttpHeaderParser.parseCacheHeaders(response));
	}

}
