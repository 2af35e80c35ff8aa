/*
 * Collects the device's visible cells and Wi-Fi access points, encodes them as a location request
 * and turns the service's reply into JSON. startLocate launches a GoogleLocateAsyncTask, which
 * calls back into this object in a fixed order: initwifidata and initgsmcelldata, then
 * makePostData, then processInputStream and parseNetworkLocationReply. The two scan lists are the
 * state shared between these calls, so the init methods must run before makePostData. Scanning and
 * request building are synchronized on the client, so a list cannot be replaced while a request is
 * being encoded. The callback and application context are only read by the task.
 */
package com.google.locate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.google.common.io.protocol.ProtoBuf;
import com.google.locate.bean.CellData;
import com.google.locate.bean.WifiData;
import com.google.locate.interfaces.LocationCallback;
import com.google.locate.utils.CellIdInfoManager;
import com.google.locate.utils.InputStreamUtils;
import com.google.locate.utils.WifiInfoManager;
import com.google.masf.DelimitedInputStream;
import com.google.masf.protocol.MultipartResponse;
import com.google.masf.protocol.PlainRequest;
import com.google.masf.protocol.PlainResponse;
import com.google.masf.protocol.Request;
import com.google.masf.protocol.Response;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CellTypes;
import unnamed.LocationTypes;
import unnamed.PlatformTypes;
import unnamed.WifiTypes;

/**
 * Looks up the device location through the MASF location service, using the
 * visible cells and Wi-Fi access points.
 */
public class GoogleLocationClient {
	/**
	 * Stores the application context rather than the one passed in; it stays null when the
	 * constructor gets null, and startLocate then only logs.
	 */
	private Context mContext = null;
	private LocationCallback mCallback = null;
	/**
	 * Only the most recently started task is kept, so stopLocate cancels just that one.
	 */
	private GoogleLocateAsyncTask mTask = null;
	/**
	 * Query name given to the PlainRequest that wraps the encoded body.
	 */
	private static final String REQUEST_QUERY_LOC = "g:loc/ql";

	private static final String HTTPS_MASF_SERVER_ADDRESS = "https://www.google.com/loc/m/api";
	private static final String HTTP_MASF_SERVER_ADDRESS = "http://www.google.com/loc/m/api";
	private static final String APPLICATION_NAME = "location";
	private static final String APPLICATION_VERSION = "1.0";
	private static final String PLATFORM_ID = "android";
	private static final String DISTRIBUTION_CHANNEL = "android";
	private static final String PLATFORM_BUILD = "android";
	/**
	 * Coordinates arrive as integer degrees times ten million, for example 315000000 / E7 = 31.5.
	 */
	private static final double E7 = 10000000;
	private static final int MAX_WIFI_TO_INCLUDE = 20;
	private List<WifiData> listWifiData = new ArrayList<WifiData>();
	private List<CellData> listCellData = new ArrayList<CellData>();
	/**
	 * Built once by createPlatformProfile and reused; only the locale is refreshed on each call.
	 */
	private ProtoBuf mPlatformProfile;

	public GoogleLocationClient(Context context, LocationCallback callback) {
		if (context != null) {
			mContext = context.getApplicationContext();
		}
		mCallback = callback;
	}

	public void startLocate() {
		if (null != mContext) {
			mTask = new GoogleLocateAsyncTask(GoogleLocationClient.this, this);
			// executeOnExecutor exists only from API 11, so older versions use plain execute;
			// newer ones use the shared thread pool so the lookup is not queued behind other
			// serial AsyncTasks.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
				mTask.execute();
			} else {
				mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		} else {
			android.util.Log.d("", "start google locate but the context is null.");
		}
	}

	public LocationCallback getLocationCallback() {
		return mCallback;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * cancel(true) may interrupt the running request, and it prevents onPostExecute; nothing
	 * happens if startLocate never created a task.
	 */
	public void stopLocate() {
		if (null != mTask) {
			mTask.cancel(true);
		}
	}

	/**
	 * Reads one framed block: an unsigned short version that must be 2, an int length i, and an
	 * unsigned short type j. For example, version 2, length 64 and type 33024 give a PlainResponse
	 * reading only the next 64 bytes; type 33025 gives a MultipartResponse, and any other type
	 * skips i bytes and returns null.
	 */
	protected Response processInputStream(InputStream inputStream)
			throws IOException {
		Response response = null;
		DataInputStream dataInputStream = new DataInputStream(inputStream);
		int s = dataInputStream.readUnsignedShort();
		if (s != 2)
			throw new IOException("un recongnised protecol versoin");
		int i = dataInputStream.readInt();
		int j = dataInputStream.readUnsignedShort();
		android.util.Log.d("", "get int i " + i + " j " + j);
		if (j == 33024) {
			DelimitedInputStream delimitedInputStream = new DelimitedInputStream(
					dataInputStream, i);
			response = new PlainResponse(delimitedInputStream);
		} else if (j == 33025) {
			DelimitedInputStream delimitedInputStream = new DelimitedInputStream(
					dataInputStream, i);
			response = new MultipartResponse(delimitedInputStream);
		} else {
			dataInputStream.skipBytes(i);
		}

		return response;

	}

	/**
	 * Builds a LOCATION_REQUEST with the cell profile in field 1 and the Wi-Fi profile in field 2,
	 * each only when its list is non-empty. It nests that request in field 4 of a REQUEST_BODY,
	 * with the platform profile in field 1. The serialized body is then wrapped in a PlainRequest.
	 * It returns null when serialization fails.
	 */
	final synchronized byte[] makePostData() {

		ProtoBuf locationRequest = new ProtoBuf(LocationTypes.LOCATION_REQUEST);

		if (listCellData != null && listCellData.size() > 0) {
			ProtoBuf cellProfile = this.getCellProfile(listCellData);
			locationRequest.setProtoBuf(1, cellProfile);
		}

		if (listWifiData != null && listWifiData.size() > 0) {
			ProtoBuf wifiLocation = new ProtoBuf(WifiTypes.WIFI_PROFILE);
			wifiLocation.setLong(1, 1L);
			wifiLocation.setInt(3, 2);
			// The countdown caps the access points: with 25 scanned, it reaches 0 after the 20th
			// is added and the loop stops; with 5, all are sent in list order.
			int wifiToInclude = MAX_WIFI_TO_INCLUDE;
			for (WifiData wifi : listWifiData) {
				ProtoBuf wifiAccessPointLocation = new ProtoBuf(
						WifiTypes.WIFI_DEVICE);
				wifiAccessPointLocation.setString(1, wifi.bssid);
				wifiLocation
						.addProtoBuf(2, wifiAccessPointLocation);
				wifiToInclude--;
				if (wifiToInclude < 1) {
					// We're sending at most 20 wifis.
					break;
				}
			}
			locationRequest.setProtoBuf(2,
					wifiLocation);
		}

		ProtoBuf reqBody = new ProtoBuf(
				LocationTypes.REQUEST_BODY);
		reqBody.addProtoBuf(4, locationRequest);
		reqBody.setProtoBuf(1, createPlatformProfile());
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			reqBody.outputTo(byteArrayOutputStream);
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		Request request = new PlainRequest(REQUEST_QUERY_LOC, 0,
				byteArrayOutputStream.toByteArray());
		byte[] bytePost = null;
		try {
			bytePost = InputStreamUtils
					.InputStreamTOByte(request.getInputStream());
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bytePost;
	}

	/**
	 * Returns null when the reply is null, field 1 holds a nonzero result code, field 2 is
	 * missing, or the reply element's type is not 0 or 1. Otherwise it walks repeated field 3 and
	 * returns an object whose "base" array holds entries with cell data and whose "wifi" array
	 * holds entries with a MAC.
	 */
	final JSONObject parseNetworkLocationReply(ProtoBuf reply)
			throws JSONException {
		JSONObject json = null;
		if (null == reply) {
			android.util.Log.d("", "response is null");
			return json;
		}
		int resultCode = reply.getInt(1);
		if (resultCode != 0) {
			android.util.Log.d("", "RPC failed with status " + resultCode);
			return json;
		}
		// Read the provider status string (not used).
		if (reply.has(3)) {
			String providerStatus = reply.getString(3);
			if ((providerStatus != null) && (!providerStatus.equals(""))) {

			}
		}
		// Read the ReplyElement (result)
		if (!reply.has(2)) {
			android.util.Log.d("", "no ReplyElement");
			return json;
		}

		ProtoBuf replyElement = reply.getProtoBuf(2);
		int replyType = replyElement.getInt(1);
		if ((replyType == 0) || (replyType == 1)) {
			// Both reply types mean success.
		} else {
			android.util.Log.d("", "failed with status " + replyType);
			return json;
		}
		double latitude = 0.0;
		double longitude = 0.0;
		int mcc = -1;
		int mnc = -1;
		int lac = -1;
		int ci = -1;
		int accuracy = -1;
		int uatype = -1;
		// One JSONObject per entry collects the coordinates, cell and MAC fields, so an entry with
		// both cell and MAC data appears in both arrays.
		json = new JSONObject();
		JSONArray cells = new JSONArray();
		JSONArray macs = new JSONArray();

		JSONObject cell;
		for (int i = 0; i < replyElement.getCount(3); i++) {
			cell = new JSONObject();
			ProtoBuf position = replyElement.getProtoBuf(3, i);
			// Process Coordinates if available.
			if (position.has(1)) {
				ProtoBuf coarsePosition = position.getProtoBuf(1);
				if (coarsePosition.has(1)) {
					// Latitude/longitude are stored as integers and must be
					// divided by E7 to map to standard format.
					latitude = coarsePosition
							.getProtoBuf(1).getInt(1)
							/ E7;
					longitude = coarsePosition
							.getProtoBuf(1).getInt(2)
							/ E7;
				}
				if (coarsePosition.has(3)) {
					accuracy = coarsePosition.getInt(3);
				}
				if (coarsePosition.has(10)) {
					coarsePosition.getInt(10);
				}
				if (coarsePosition.has(8)) {
					uatype = coarsePosition.getInt(8);
				}
				cell.put("lat", latitude);
				cell.put("lng", longitude);
				cell.put("acc", accuracy);
			}
			// Process Cells if available.
			if (position.has(2)) {
				ProtoBuf cellData = position.getProtoBuf(2);
				lac = cellData.getInt(1);
				ci = cellData.getInt(2);

				if ((cellData.has(3)) && (cellData.has(4))) {
					mcc = cellData.getInt(4);
					mnc = cellData.getInt(3);
				}
				int psc = -1;
				int radioType = -1;
				if (cellData.has(8)) {
					psc = cellData.getInt(8);
				}
				if (cellData.has(10)) {
					radioType = cellData.getInt(10);
				}

				cell.put("mcc", mcc);
				cell.put("mnc", mnc);
				cell.put("lac", lac);
				cell.put("cid", ci);
				cell.put("psc", psc);
				cell.put("radioType", radioType);
				cells.put(cell);
			}
			// Process MAC if available.
			if (position.has(3)) {
				ProtoBuf wifiData = position.getProtoBuf(3);
				cell.put("mac", wifiData.getString(1));
				macs.put(cell);
			}
			// uatype comes from field 8 of the coarse position and is kept across iterations, so
			// once an entry reports 3 the walk ends after that entry.
			if (uatype == 3) {
				break;
			}
		}
		json.put("base", cells);
		json.put("wifi", macs);
		android.util.Log.d("", json.toString());
		return json;
	}

	/**
	 * The profile is created lazily with the version and build strings and then cached. The
	 * default locale string, such as "en_US", is written into field 5 on every call.
	 */
	private ProtoBuf createPlatformProfile() {

		if (mPlatformProfile == null) {
			mPlatformProfile = new ProtoBuf(
					PlatformTypes.PLATFORM_PROFILE);
			mPlatformProfile.setString(1, APPLICATION_VERSION);
			mPlatformProfile.setString(2, PLATFORM_BUILD);
		}
		Locale locale = Locale.getDefault();
		if (locale != null && locale.toString() != null) {
			mPlatformProfile.setString(5, locale.toString());
		}
		String deviceId = null;
		if (deviceId != null && !"".equals(deviceId)) {
			mPlatformProfile.setString(3, deviceId);
		}
		ProtoBuf protobuf = null;
		mPlatformProfile.setProtoBuf(6, protobuf);
		return mPlatformProfile;
	}

	/**
	 * Needs a non-empty list, which makePostData ensures. The first element becomes the primary
	 * cell in field 1, and elements from index 1 onward become neighbours in repeated field 3.
	 * makePostData passes listCellData itself, so the parameter and the field are the same list
	 * here.
	 */
	private ProtoBuf getCellProfile(List<CellData> listCell) {

		final CellData defaultCellData = listCell.get(0);
		Date date = new Date();
		ProtoBuf cellProfile = new ProtoBuf(
				CellTypes.CELL_PROFILE);
		// Timestamp of the profile in epoch milliseconds.
		cellProfile.setLong(2, date.getTime());
		cellProfile.setInt(5, 2);
		// Primary cell
		ProtoBuf cellTowerLocation = new ProtoBuf(
				CellTypes.CELL);
		cellTowerLocation.setInt(1, defaultCellData.lac);
		cellTowerLocation.setInt(2, defaultCellData.cid);
		cellTowerLocation.setInt(4, defaultCellData.mcc);
		cellTowerLocation.setInt(3, defaultCellData.mnc);

		// A psc of -1 means none is known, so field 8 is left unset.
		if (defaultCellData.psc != -1) {
			cellTowerLocation.setInt(8, defaultCellData.psc);
		}
		cellTowerLocation.setInt(10, getGCellRadioType(defaultCellData.getRadioType()));
		cellProfile.addProtoBuf(1, cellTowerLocation);
		// Add the neighbouring cells
		if (listCellData != null) {
			for (int i = 1; i < listCellData.size(); i++) {
				CellData cellData = listCellData.get(i);
				cellTowerLocation = new ProtoBuf(
						CellTypes.CELL);
				cellTowerLocation.setInt(1, cellData.lac);
				cellTowerLocation.setInt(2, cellData.cid);
				cellTowerLocation.setInt(4, cellData.mcc);
				cellTowerLocation.setInt(3, cellData.mnc);
				if (cellData.psc != -1) {
					cellTowerLocation.setInt(8, cellData.psc);
				}
				cellTowerLocation.setInt(10, getGCellRadioType(cellData.getRadioType()));
				cellProfile.addProtoBuf(3, cellTowerLocation);
			}
		}

		return cellProfile;
	}

	/**
	 * Maps TelephonyManager network types GPRS to 3, EDGE to 4 and UMTS to 5; any other type, such
	 * as NETWORK_TYPE_LTE, gives -1.
	 */
	public int getGCellRadioType(int radioType){
		switch (radioType) {
		case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
			radioType = 3;
			break;
		case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
			radioType = 5;
			break;
		case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
			radioType = 4;
			break;
		default:
			radioType = -1;
		}
		return radioType;
	}
	
	/**
	 * Replaces the list with a fresh scan instead of appending, so only the latest scan is
	 * encoded.
	 */
	final synchronized void initwifidata(Context context) {
		WifiInfoManager wifiInfoManager = new WifiInfoManager(context);
		listWifiData = wifiInfoManager.getWifiInfo();
	}

	/**
	 * Like initwifidata, this replaces the cell list outright, and its first element is then
	 * treated as the primary cell.
	 */
	final synchronized void initgsmcelldata(Context context) {

		CellIdInfoManager cellIdInfoManager = new CellIdInfoManager(context);
		this.listCellData = cellIdInfoManager.getCellInfo();

	}

}
