/*
 * Holds one user's login and session values (uid, passport, sid, password, cookie, device,
 * address, coordinates and two flags) behind a lazily created shared instance. Callers read and
 * write the fields through plain getters and setters, with no locking or checks, and clear() puts
 * every field back to the constructor's defaults.
 */
package com.sankuai.xm.protobase;

public class ProtoMyInfo{
    private static ProtoMyInfo sInstance = null;
    private long mUid;
    private String mPassport;
    private int mSid;
    private boolean mMicJoined;
    private String mPassword;
    private String mCookie;
    private String mDevice;
    private String mAddr;
    private double mLat;
    private double mlot;
    private boolean mQueryUinfo;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both saw null from each creating an object, so all callers get the same
     * instance.
     */
    public static ProtoMyInfo getInstance() {
        if (sInstance == null) {
            synchronized (ProtoMyInfo.class) {
                if (sInstance == null) {
                    sInstance = new ProtoMyInfo();
                }
            }
        }
        return sInstance;
    }

    /**
     * The constructor is public, so an object made with new is separate from the one getInstance()
     * hands out and does not share its values.
     */
    public ProtoMyInfo() {
        mUid = 0;
        mPassport = null;
        mSid = 0;
        mMicJoined = false;
        mPassword = null;
        mCookie = null;
        mDevice = null;
        mAddr = null;

        mLat = 0;
        mlot = 0;
        mQueryUinfo = false;
    }

    /**
     * Resets the same defaults as the constructor (numbers 0, strings null, flags false) in place.
     * Callers that keep a reference to the shared instance therefore see the reset values rather
     * than a new object.
     */
    public void clear() {
        mUid = 0;
        mPassport = null;
        mSid = 0;
        mMicJoined = false;
        mPassword = null;
        mCookie = null;
        mDevice = null;
        mAddr = null;
        mLat = 0;
        mlot = 0;
        mQueryUinfo = false;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public String getPassport() {
        return mPassport;
    }

    public void setPassport(String passport) {
        mPassport = passport;
    }

    public int getSid() {
        return mSid;
    }

    public void setSid(int sid) {
        mSid = sid;
    }

    public boolean getMicJoined() {
        return mMicJoined;
    }

    public void setMicJoined(boolean micJoined) {
        mMicJoined = micJoined;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getCookie() {
        return mCookie;
    }

    public void setCookie(String cookie) {
        mCookie = cookie;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        mDevice = device;
    }

    public String getAddr() {
        return mAddr;
    }

    public void setAddr(String addr) {
        mAddr = addr;
    }

    public double getLat() {
        return mLat;
    }

    public void setLat(double mLat) {
        this.mLat = mLat;
    }

    public double getLot() {
        return mlot;
    }

    public void setLot(double mlot) {
        this.mlot = mlot;
    }

    public boolean getQueryUinfo() {
        return mQueryUinfo;
    }

    public void setQueryUinfo(boolean mQueryUinfo) {
        this.mQueryUinfo = mQueryUinfo;
    }
}
