package com.sankuai.xm.login;

import android.content.Context;
import android.provider.Settings;

import com.sankuai.xm.base.AuthInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The account the SDK logs in with: uid, app, tokens, corporation, nick name and the device.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private final AuthInfo mAuthInfo = new AuthInfo();
    private final Map<Long, String> mAlTokens = new HashMap<>();
    private volatile short mAppId;
    private volatile int mCid;
    private volatile int mPreviousCid;
    private volatile String mNick;
    private volatile String mDevice;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        return mAuthInfo.getUid();
    }

    /**
     * Sets the account logged in with; its token is cached for the uid.
     */
    public synchronized void setAccount(long uid, String alToken) {
        mAuthInfo.setUid(uid);
        mAuthInfo.setALToken(alToken);
        if (uid != 0 && alToken != null) {
            mAlTokens.put(uid, alToken);
        }
    }

    public short getAppId() {
        return mAppId;
    }

    public void setAppId(short appId) {
        mAppId = appId;
    }

    public AuthInfo getAuthInfo() {
        return mAuthInfo;
    }

    public String getAlToken() {
        return mAuthInfo.getALToken();
    }

    /**
     * The token last used by the uid, or null.
     */
    public synchronized String getCacheAlToken(long uid) {
        return mAlTokens.get(uid);
    }

    public String getPassport() {
        return mAuthInfo.getPassport();
    }

    public boolean isVisitor() {
        return mAuthInfo.isVisitor();
    }

    public void setNick(String nick) {
        mNick = nick;
    }

    /**
     * The cookie is given by the server with a login, which this build cannot make: "".
     */
    public String getCookie() {
        return "";
    }

    /**
     * The corporation of the account.
     */
    public synchronized void setCid(int cid) {
        if (cid != mCid) {
            mPreviousCid = mCid;
            mCid = cid;
        }
    }

    /**
     * Whether the data of the account must be cleaned because its corporation changed to cid.
     */
    public boolean isCleanSDKDataNow(int cid) {
        return cid != 0 && mPreviousCid != 0 && mPreviousCid != cid && mCid == cid;
    }

    /**
     * The id of this device (Android id), kept after the first call with a context.
     */
    public String getDevice(Context context) {
        if (mDevice == null && context != null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            mDevice = id == null ? "" : id;
        }
        return getDevice();
    }

    public String getDevice() {
        return mDevice == null ? "" : mDevice;
    }

    /**
     * The device data sent with a login: the device id and the nick name.
     */
    public String getCurrentDeviceData() {
        return "{\"device\":\"" + getDevice() + "\",\"nick\":\"" + (mNick == null ? "" : mNick.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"}";
    }

    /**
     * Whether the account last logged in on another device.
     */
    public boolean isDeviceChange() {
        String last = mAuthInfo.getLastDeviceId();
        return last != null && !last.isEmpty() && mDevice != null && !mDevice.isEmpty() && !last.equals(mDevice);
    }
}
