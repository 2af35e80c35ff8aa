/*
 * Forwards traffic counts to the IDataReportTraffic supplied by ExtendManager, guarding each call
 * with a null check and exception logging. getInstance builds the singleton and runs setTarget
 * once before publishing it, so the delegate reflects the ExtendManager provider at that moment
 * only. Without a delegate, logLcTrafficStaticsEvent only logs an error; exceptions from lookup or
 * from the delegate are logged through BaseLog and swallowed.
 */
package com.sankuai.xm.extendwrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IDataReportTraffic;
import com.sankuai.xm.log.BaseLog;

public class DataReportTrafficWrapper extends IExtendWrapper implements IDataReportTraffic {
    public static final String LOG_TAG = "DataReportTrafficWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile publication, so readers of a non-null instance also see the delegate stored by
     * setTarget.
     */
    private static volatile DataReportTrafficWrapper sInstance;

    /**
     * Static delegate, written by setTarget and read by logLcTrafficStaticsEvent.
     */
    private static IDataReportTraffic sTarget = null;

    public DataReportTrafficWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5780e895ab8882cda14a206d9b83d1b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5780e895ab8882cda14a206d9b83d1b2", new Class[0], Void.TYPE);
        }
    }

    public static DataReportTrafficWrapper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "48f574eff1887142d2ed4fda0084110c", 6917529027641081856L, new Class[0], DataReportTrafficWrapper.class)) {
            return (DataReportTrafficWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "48f574eff1887142d2ed4fda0084110c", new Class[0], DataReportTrafficWrapper.class);
        }
        if (sInstance == null) {
            synchronized (DataReportTrafficWrapper.class) {
                if (sInstance == null) {
                    // setTarget runs before the instance is published, so callers of getInstance
                    // never receive a wrapper whose delegate lookup has not run.
                    DataReportTrafficWrapper instance = new DataReportTrafficWrapper();
                    instance.setTarget();
                    sInstance = instance;
                }
            }
        }

        return sInstance;
    }

    @Override
    public void setTarget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b1b24641c608d81e2e2a16ca41a1016", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b1b24641c608d81e2e2a16ca41a1016", new Class[0], Void.TYPE);
        } else {
            try {
                synchronized (this) {
                    // Null here means either no provider is installed yet or the provider has no
                    // traffic reporter.
                    sTarget = ExtendManager.getInstance().getDataReportTraffic();
                    if (sTarget == null) {
                        BaseLog.e(LOG_TAG + "::setTarget null");
                    }
                }
            } catch (Exception e) {
                BaseLog.e(e, LOG_TAG);
            }

        }
    }

    @Override
    public void logLcTrafficStaticsEvent(long send, long recv) {
        // The longs are boxed only for the PatchProxy argument arrays; the delegate below receives
        // the primitive values as passed.
        if (PatchProxy.isSupport(new Object[]{new Long(send), new Long(recv)}, this, changeQuickRedirect, false, "8754c042e6cf839f9742f5accc7db40b", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(send), new Long(recv)}, this, changeQuickRedirect, false, "8754c042e6cf839f9742f5accc7db40b", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
        } else {
            try {
                synchronized (this) {
                    if (sTarget == null) {
                        // Logged on every call while the delegate is null; counts from such calls
                        // are dropped.
                        BaseLog.e(LOG_TAG + "::logLcTrafficStaticsEvent sTarget null");
                    } else {
                        sTarget.logLcTrafficStaticsEvent(send, recv);
                    }
                }
            } catch (Exception e) {
                BaseLog.e(e, LOG_TAG);
            }

        }
    }
}
