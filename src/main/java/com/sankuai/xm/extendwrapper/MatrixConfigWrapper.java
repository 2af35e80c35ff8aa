package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IMatrixConfig;
import com.sankuai.xm.log.BaseLog;

/**
 * Forwards to the IMatrixConfig the app supplies (ExtendManager.getMatrixConfig); without one every
 * key reads as null.
 */
public class MatrixConfigWrapper extends IExtendWrapper {
    public static final String LOG_TAG = "MatrixConfigWrapper";
    private static volatile MatrixConfigWrapper sInstance;
    private volatile IMatrixConfig mTarget;

    public static MatrixConfigWrapper getInstance() {
        if (sInstance == null) {
            synchronized (MatrixConfigWrapper.class) {
                if (sInstance == null) {
                    MatrixConfigWrapper wrapper = new MatrixConfigWrapper();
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
            mTarget = ExtendManager.getInstance().getMatrixConfig();
            if (mTarget == null) {
                BaseLog.e(LOG_TAG + "::setTarget null");
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }

    public String getConfigStringValue(String key) {
        return mTarget == null ? null : mTarget.getConfigStringValue(key);
    }
}
