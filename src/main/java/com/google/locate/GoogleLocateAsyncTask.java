/*
 * Runs one network location lookup off the main thread and hands the outcome to the client's
 * callback. doInBackground refreshes the owner's Wi-Fi and cell snapshots, then builds a request
 * from a header block followed by the owner's encoded post body. It posts that request over HTTPS
 * and decodes the reply through the owner's processInputStream and parseNetworkLocationReply.
 * onPostExecute then runs on the main thread and passes the JSON, or null after any failure, to
 * the callback. The context and callback come from the parent through a weak reference, while the
 * strongly held owner does all request and reply encoding.
 */
package com.google.locate;

import android.content.Context;
import android.os.AsyncTask;

import com.google.common.Config;
import com.google.common.io.Gunzipper;
import com.google.common.io.protocol.ProtoBuf;
import com.google.locate.interfaces.LocationCallback;
import com.google.locate.interfaces.MtConfig;
import com.google.locate.interfaces.MtGunzipInterface;
import com.google.locate.utils.GoogleHttpClient;
import com.google.locate.utils.InputStreamUtils;
import com.google.locate.utils.ProxyUtils;
import com.google.masf.protocol.HeaderRequest;
import com.google.masf.protocol.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

import unnamed.LocationTypes;

/**
 * Sends the location request in the background and reports the result to the
 * client's callback.
 */
public class GoogleLocateAsyncTask extends AsyncTask<Void, Integer, JSONObject> {
	/**
	 * Held weakly so the task does not keep the parent alive; get() yields null once the parent is
	 * collected, and both readers run inside a catch-all.
	 */
	private WeakReference<GoogleLocationClient>		mParent;
	final GoogleLocationClient				mOwner;

	/**
	 * GoogleLocationClient.startLocate passes the same client for both arguments.
	 */
	public GoogleLocateAsyncTask(GoogleLocationClient owner, GoogleLocationClient parent) {
		super();
		mOwner = owner;
		mParent = new WeakReference<GoogleLocationClient>(parent);
	}

	@Override
	protected JSONObject doInBackground(Void... voids) {
		JSONObject json = null;
		try {
			// The scans must run first because makePostData encodes whatever listWifiData and
			// listCellData hold at that moment.
			Context context = mParent.get().getContext();
			mOwner.initwifidata(context);
			mOwner.initgsmcelldata(context);

			// Global config and the gunzip implementation are installed before the header request
			// is built and serialized.
			Config.setConfig(new MtConfig());
			Gunzipper.setImplementation(new MtGunzipInterface());
			HeaderRequest headerRequest = new HeaderRequest("location", "1.0","android", "android", "g");
			byte[] requestHeader = null;
			try {
				requestHeader = InputStreamUtils.InputStreamTOByte(headerRequest.getInputStream());
			} catch (IOException e) {
				e.printStackTrace();
			}

			byte[] reqPostBody = mOwner.makePostData();
			byte[] requestContent = null;
			// The body sent is the header bytes immediately followed by the post body, in that
			// order.
			ByteArrayOutputStream requestSteam = new ByteArrayOutputStream();
			try {
				requestSteam.write(requestHeader);
				requestSteam.write(reqPostBody);
				requestSteam.flush();
				requestContent = requestSteam.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					requestSteam.close();
				} catch (IOException e) {
				}
			}

			HttpPost httpRequest = new HttpPost("https://www.google.com/loc/m/api");
			httpRequest.addHeader("Content-Type", "application/binary");
			httpRequest.setEntity(new ByteArrayEntity(requestContent));
			String userAgent = "GoogleMobile/1.0 (" + android.os.Build.DEVICE + " " + android.os.Build.DISPLAY + ")";
			GoogleHttpClient httpClient = new GoogleHttpClient(userAgent, true);
			try {
			ProxyUtils.setProxy(httpClient);
			HttpResponse httpResponce = httpClient.execute(httpRequest);
			StatusLine statusLine = httpResponce.getStatusLine();
			// Any status other than 200 throws, which skips reply parsing and leaves json null
			// through the outer catch.
			if (statusLine.getStatusCode() != 200) {
				throw new IOException("HTTP error: " + statusLine.getReasonPhrase());
			}
			android.util.Log.d("", "HTTP code 200.");
			InputStream content = httpResponce.getEntity().getContent();
			// deal responce data
			Response response = mOwner.processInputStream(content);
			ProtoBuf reply = new ProtoBuf(
					LocationTypes.REPLY);

			InputStream responseInputSteam = response.getInputStream();
			reply.parse(responseInputSteam);
			json = mOwner.parseNetworkLocationReply(reply);
			} finally {
				// Closed on both the success and the error path.
				httpClient.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		try {
			LocationCallback callback = mParent.get().getLocationCallback();
			if (json != null) {
				if (null != callback) {
					callback.getLocation(json);
				}
			} else {
				if (null != callback) {
					callback.onError(null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
