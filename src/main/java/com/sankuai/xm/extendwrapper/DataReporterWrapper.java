package com.sankuai.xm.extendwrapper;

import com.sankuai.xm.log.BaseLog;
import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IDataReporter;

import java.util.Map;

/**
 * This singleton forwards MCS event reports to the IDataReporter held by ExtendManager, as
 * DataReportCatWrapper does for CAT. When that target is missing it logs instead of throwing.
 */
public class DataReporterWrapper extends IExtendWrapper {
    public static final String LOG_TAG = "DataReporterWrapper";

    private static volatile DataReporterWrapper sInstance;
    private static IDataReporter sTarget = null;

    public static DataReporterWrapper getInstance() {
        if (sInstance == null) {
            synchronized (DataReporterWrapper.class) {
                if (sInstance == null) {
                    DataReporterWrapper instance = new DataReporterWrapper();
                    instance.setTarget();
                    sInstance = instance;
                }
            }
        }
        return sInstance;
    }

    @Override
    public void setTarget() {
        try {
            synchronized (this) {
                sTarget = ExtendManager.getInstance().getDataReporter();
                if (sTarget == null) {
                    BaseLog.e(LOG_TAG + "::setTarget null");
                }
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }

    public void reportEvent(String eventName, Map<String, Object> params) {
        try {
            synchronized (this) {
                if (sTarget == null) {
                    BaseLog.e(LOG_TAG + "::reportEvent sTarget null");
                } else {
                    sTarget.reportEvent(eventName, params);
                }
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }
    }
}
