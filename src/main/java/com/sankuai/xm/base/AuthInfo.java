/*
 * Holds one user's login identity and credentials: uid, visitor flag, passport and password, two
 * tokens, last device id, business info and a latest stamp. Every field is public and mutable.
 * Except for setLatestStamp, the accessors read or write their field directly. setLatestStamp only
 * lets the stamp move forward, and clear() resets the object to its freshly constructed state.
 */
package com.sankuai.xm.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.log.BaseLog;

public class AuthInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5751219254571168574L);
    }

    public String mALToken;
    /**
     * Kept non-decreasing by setLatestStamp, so only clear() can lower it back to 0.
     */
    public long mLatestStamp;
    public String mBusinessInfo;
    public String mLastDeviceId;
    public String mPassport;
    public String mPassword;
    public String mXMToken;
    public long mUid;
    public boolean mVisitor;

    /**
     * Java already defaults these fields to null, and the numeric and boolean fields stay 0 and
     * false.
     */
    public AuthInfo() {
        mPassport = null;
        mPassword = null;
        mXMToken = null;
        mALToken = null;
        mLastDeviceId = null;
        mBusinessInfo = null;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public boolean isVisitor() {
        return mVisitor;
    }

    public void setVisitor(boolean visitor) {
        this.mVisitor = visitor;
    }

    public String getPassport() {
        return mPassport;
    }

    public void setPassport(String passport) {
        this.mPassport = passport;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getXMToken() {
        return mXMToken;
    }

    public void setXMToken(String xmToken) {
        this.mXMToken = xmToken;
    }

    public String getALToken() {
        return mALToken;
    }

    public void setALToken(String alToken) {
        this.mALToken = alToken;
    }

    public String getLastDeviceId() {
        return mLastDeviceId;
    }

    public void setLastDeviceId(String lastDeviceId) {
        this.mLastDeviceId = lastDeviceId;
    }

    public String getBusinessInfo() {
        return mBusinessInfo;
    }

    public void setBusinessInfo(String businessInfo) {
        this.mBusinessInfo = businessInfo;
    }

    public long getLatestStamp() {
        return mLatestStamp;
    }

    public void setLatestStamp(long latestStamp) {
        Object[] objArr = {new Long(latestStamp)};
        ChangeQuickRedirect changeQuickRedirect = AuthInfo.changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "eecb2b15034cf57ca1e6b01b4265962c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "eecb2b15034cf57ca1e6b01b4265962c");
            return;
        }
        // Ignores zero and any older value: with a current stamp of 500, 400 is dropped, while 500
        // is accepted again and logged.
        if (latestStamp < this.mLatestStamp || latestStamp == 0) {
            return;
        }
        this.mLatestStamp = latestStamp;
        BaseLog.i("AuthInfo.setLatestStamp=%d", Long.valueOf(latestStamp));
    }

    /**
     * After clearing, mLatestStamp is 0, so the next non-zero setLatestStamp call is accepted.
     */
    public void clear() {
        mUid = 0;
        mLatestStamp = 0;
        mVisitor = false;
        mPassport = null;
        mPassword = null;
        mXMToken = null;
        mALToken = null;
        mLastDeviceId = null;
        mBusinessInfo = null;
    }
}
