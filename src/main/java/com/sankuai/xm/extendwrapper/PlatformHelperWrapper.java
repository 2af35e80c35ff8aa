package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IPlatformHelper;
import com.sankuai.xm.log.BaseLog;

/**
 * Forwards to the IPlatformHelper the app supplies (ExtendManager.getPlatformHelper). Without one
 * the answers are "unknown": 0 for codes, null for strings.
 */
public class PlatformHelperWrapper extends IExtendWrapper {
    public static final String LOG_TAG = "PlatformHelperWrapper";
    private static volatile PlatformHelperWrapper sInstance;
    private volatile IPlatformHelper mTarget;

    public static PlatformHelperWrapper getInstance() {
        if (sInstance == null) {
            synchronized (PlatformHelperWrapper.class) {
                if (sInstance == null) {
                    PlatformHelperWrapper wrapper = new PlatformHelperWrapper();
                    wrapper.setTarget();
                    sInstance = wrapper;
                }
            }
        }
        return sInstance;
    }

    @Override
    public void setTarget() {
        try {
            mTarget = ExtendManager.getInstance().getPlatformHelper();
            if (mTarget == null) {
                BaseLog.e(LOG_TAG + "::setTarget null");
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }

    public int detectNetwork() {
        return mTarget == null ? 0 : mTarget.detectNetwork();
    }

    public int getNetType() {
        return mTarget == null ? 0 : mTarget.getNetType();
    }

    public String getAPNName(boolean isContainWifi) {
        return mTarget == null ? null : mTarget.getAPNName(isContainWifi);
    }

    public String getLocalIP() {
        return mTarget == null ? null : mTarget.getLocalIP();
    }

    public short getServerDeviceType() {
        return mTarget == null ? 0 : mTarget.getServerDeviceType();
    }
}
