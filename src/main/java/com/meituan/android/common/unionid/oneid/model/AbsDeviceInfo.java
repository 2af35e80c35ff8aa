/*
 * Builds one nested JSON description of the running app, its identifiers, the OS, the device
 * hardware and telephony data, gathered once at construction through AppUtil lookups. init creates
 * one object per section and links them by reference into the root mJSONObject and, for the three
 * device sections, into mDeviceInfo. The setters later write into those same section objects, so
 * their values appear in the root without rebuilding it. getJsonObj, and getDeviceInfo through it,
 * refills an empty simulated id, adds the local id on the first call and hands back the shared
 * root. JSON failures are swallowed in nearly every method.
 */
package com.meituan.android.common.unionid.oneid.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.unionid.oneid.util.AppUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：客户端设备信息 Json格式
 */
public abstract class AbsDeviceInfo implements IDeviceInfo {
    private static final String TAG = "DeviceInfo";
    private Context mContext;
    /**
     * A static zero-length array used only as a monitor, so every instance shares one lock around
     * the local-id step.
     */
    private static byte[] mLock = new byte[0];
    /**
     * Volatile so that once one thread sets it, other threads see true and skip the lock and the
     * lookup.
     */
    private volatile boolean mInitComplete = false;
//  总设备信息
    private JSONObject mDeviceInfo;
//  总信息
    private JSONObject mJSONObject;

    //运行环境信息
    private JSONObject mAppInfo;
    private JSONObject mIdInfo;
    private JSONObject mEnvironmentInfo;

    //设备信息
    private JSONObject mKeyDeviceInfo;
    private JSONObject mSecondDeviceInfo;
    private JSONObject mBrandInfo;

    //通信信息
    private JSONObject mCommunicationInfo;

     /**
      * All lookups except the local id run on the calling thread during construction.
      */
     public AbsDeviceInfo(Context context) {
         mContext = context;
         init();
    }

    private void init() {
        mJSONObject = new JSONObject();

        mAppInfo = new JSONObject();
        mIdInfo = new JSONObject();
        mEnvironmentInfo = new JSONObject();

        mDeviceInfo = new JSONObject();
        mKeyDeviceInfo = new JSONObject();
        mSecondDeviceInfo = new JSONObject();
        mBrandInfo = new JSONObject();

        mCommunicationInfo = new JSONObject();

        // One try covers every put, so if any put throws, the puts after it are skipped and later
        // sections may never be attached to the root.
        try {
            mAppInfo.put(APP, AppUtil.getPackageName(mContext));
            mAppInfo.put(APP_NAME, AppUtil.getApp(mContext));
            mAppInfo.put(VERSION, AppUtil.getVersion(mContext));
            mAppInfo.put(SDK_VERSION, AppUtil.getSdkVersion(mContext));
            mAppInfo.put(USER_ID, AppUtil.getUserId(mContext));

            mIdInfo.put(UNION_ID, AppUtil.getUnionId(mContext));
            mIdInfo.put(LOCAL_UUID, AppUtil.getLocalUUID(mContext));
            mIdInfo.put(DPID,AppUtil.getDPID(mContext));

            mEnvironmentInfo.put(OS, AppUtil.getOS(mContext));
            mEnvironmentInfo.put(OS_NAME, AppUtil.getOSName(mContext));
            mEnvironmentInfo.put(OS_VERSION, AppUtil.getOSVersion(mContext));
            mEnvironmentInfo.put(CLIENT_TYPE, AppUtil.getClientType(mContext));

            mKeyDeviceInfo.put(IMEI_1, AppUtil.getIMEI1(mContext));
            mKeyDeviceInfo.put(IMEI_2, AppUtil.getIMEI2(mContext));
            mKeyDeviceInfo.put(MEID, AppUtil.getMEID(mContext));
            mKeyDeviceInfo.put(ANDROID_ID, AppUtil.getAndroidId(mContext));
            mKeyDeviceInfo.put(ADVERTISING_ID, AppUtil.getAdId(mContext));

            mSecondDeviceInfo.put(SERIAL_NUM, AppUtil.getSerialNumber(mContext));
            mSecondDeviceInfo.put(BLUETOOTH_MAC, AppUtil.getBluetoothMac(mContext));
            mSecondDeviceInfo.put(WIFI_MAC, AppUtil.getWifiMac(mContext));
            mSecondDeviceInfo.put(SIMULATE_ID, AppUtil.getSimulatedId(mContext));

            mBrandInfo.put(BRAND, AppUtil.getBrand(mContext));
            mBrandInfo.put(DEVICE_MODEL, AppUtil.getDeviceModel(mContext));

            // Sections are inserted by reference, not copied, so later puts into mKeyDeviceInfo,
            // mSecondDeviceInfo or mBrandInfo still show up under deviceInfo.
            mDeviceInfo.put("keyDeviceInfo", mKeyDeviceInfo);
            mDeviceInfo.put("secondaryDeviceInfo", mSecondDeviceInfo);
            mDeviceInfo.put("brandInfo", mBrandInfo);

            mCommunicationInfo.put(IMSI, AppUtil.getIMSI(mContext));
            mCommunicationInfo.put(ICCID, AppUtil.getICCID(mContext));
            mCommunicationInfo.put(MNO, AppUtil.getMNO(mContext));

            mJSONObject.put("appInfo", mAppInfo);
            mJSONObject.put("idInfo", mIdInfo);
            mJSONObject.put("environmentInfo", mEnvironmentInfo);
            mJSONObject.put("deviceInfo", mDeviceInfo);
            mJSONObject.put("communicationInfo", mCommunicationInfo);

        } catch (JSONException e) {
        }

    }

    /**
     * Defers the local-id lookup from construction to the first getJsonObj call; the flag is set
     * even when the lookup throws, so a failed lookup is not retried.
     */
    private void initJsonObject() {
        if (!mInitComplete) {
            synchronized (mLock) {
                try {
                    mIdInfo.put(LOCAL_ID, AppUtil.getLocalId(mContext));
                } catch (Exception e) {
                }
                mInitComplete = true;
            }
        }
    }

    public JSONObject getJsonObj() {
        try {
            // get throws JSONException if the key is absent, for example when init stopped early,
            // and that case is caught and skipped; a stored empty string triggers a fresh
            // getSimulatedId lookup on every call until a non-empty value is stored.
            if(TextUtils.isEmpty(mSecondDeviceInfo.get(SIMULATE_ID).toString())) {
                mSecondDeviceInfo.put(SIMULATE_ID, AppUtil.getSimulatedId(mContext));
            }
        } catch (JSONException e) {
        }
        initJsonObject();
        // Returns the live root rather than a copy, so a caller that changes it changes this
        // instance's state.
        return mJSONObject;
    }


    @Override
    public String toString() {
        // Does not go through getJsonObj, so before the first getJsonObj call the text lacks
        // localId and keeps any empty simulateId.
        String jsonStr = "";
        if(mJSONObject != null)
            jsonStr = mJSONObject.toString();
        return jsonStr;
    }

    @Override
    public JSONObject getDeviceInfo() {
        return getJsonObj();
    }


    public static final String APP = "app";
    public static final String APP_NAME = "appName";
    public static final String VERSION = "version";
    public static final String USER_ID = "userId";
    public static final String SDK_VERSION = "sdkVersion";

    public static final String UNION_ID = "unionId";
    public static final String LOCAL_ID = "localId";
    public static final String LOCAL_UUID = "localUuid";
    public static final String DPID = "dpid";

    public static final String OS = "os";
    public static final String OS_NAME = "osName";
    public static final String OS_VERSION = "osVersion";
    public static final String CLIENT_TYPE = "clientType";

    public static final String IMEI_1 = "imei1";
    public static final String IMEI_2 = "imei2";
    public static final String MEID = "meid";
    public static final String ANDROID_ID = "androidId";
    public static final String ADVERTISING_ID = "advertisingId";

    public static final String WIFI_MAC = "wifiMac";
    public static final String BLUETOOTH_MAC = "bluetoothMac";
    public static final String SERIAL_NUM = "serialNumber";
    public static final String SIMULATE_ID = "simulateId";

    public static final String BRAND = "brand";
    public static final String DEVICE_MODEL = "deviceModel";

    /**
     * These three constants are the wire key names for their fields, so changing them changes the
     * JSON the receiver sees.
     */
    public static final String IMSI = "jntj";
    public static final String ICCID = "jddje";
    public static final String MNO = "nop";

    /**
     * Only setRequiredId writes this key, storing an int under idInfo.
     */
    public static final String REQUIRED_ID = "requiredId";
    // setter
    public void setApp(String app) {
        try {
            mAppInfo.put(APP, app);
        } catch (JSONException e) {
        }
    }

    public void setUserId(String userId) {
        try {
            mAppInfo.put(USER_ID, userId);
        } catch (JSONException e) {
        }
    }

    public void setVersion(String version) {
        try {
            mAppInfo.put(VERSION, version);
        } catch (JSONException e) {
        }
    }

    public void setUnionId(String unionId) {
        try {
            mIdInfo.put(UNION_ID, unionId);
        } catch (JSONException e) {
        }
    }

    public void setLocalUUID(String localUId) {
        try {
            mIdInfo.put(LOCAL_UUID, localUId);
        } catch (JSONException e) {
        }
    }

    public void setDpid(String dpid) {
        try {
            mIdInfo.put(DPID, dpid);
        } catch (JSONException e) {
        }
    }

    public void setAdvertisingId(String advertisingId) {
        try {
            mKeyDeviceInfo.put(ADVERTISING_ID, advertisingId);
        } catch (JSONException e) {
        }
    }

    /**
     * If this runs before the first getJsonObj call, initJsonObject then overwrites the value with
     * AppUtil.getLocalId, because it sees mInitComplete still false.
     */
    public void setLocalId(String localId) {
        try {
            mIdInfo.put(LOCAL_ID, localId);
        }catch (Exception e) {
        }
    }

    public void setRequiredId(int type) {
        try {
            mIdInfo.put(REQUIRED_ID, type);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the literal key uuid in secondaryDeviceInfo, separate from LOCAL_UUID in idInfo.
     */
    public void setUuidInSecondaryInfo(String uuid) {
       try {
           mSecondDeviceInfo.put("uuid", uuid);
       } catch (Exception e) {
       }
    }

    /**
     * Replaces the init-time androidId, serial number and Wi-Fi MAC with the caller's values; a
     * failure prints the stack trace, and any puts done before the failure stay in place.
     */
    public void setDpidRequestParameters(String uuid, String androidId, String serialNumber, String mac) {
        try {
            setUuidInSecondaryInfo(uuid);
            mKeyDeviceInfo.put(ANDROID_ID, androidId);
            mSecondDeviceInfo.put(SERIAL_NUM, serialNumber);
            mSecondDeviceInfo.put(WIFI_MAC, mac);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
