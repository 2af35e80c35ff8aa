/*
 * Forwards CAT reports to the IDataReportCat supplied by ExtendManager, adding a null check and
 * exception logging around each call. getInstance creates the singleton and calls setTarget once
 * before publishing it, so the delegate is copied from ExtendManager at that moment only. If no
 * provider or no Cat reporter exists then, report only logs an error until setTarget is called
 * again. Exceptions from lookup or from the delegate are logged through BaseLog and swallowed.
 */
package com.sankuai.xm.extendwrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IDataReportCat;
import com.sankuai.xm.log.BaseLog;
import com.sankuai.xm.monitor.cat.CATInfo;

public class DataReportCatWrapper extends IExtendWrapper implements IDataReportCat {
    public static final String LOG_TAG = "DataReportCatWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile, so a thread that reads a non-null instance also sees the delegate that setTarget
     * stored before publication.
     */
    private static volatile DataReportCatWrapper sInstance;
    /**
     * Static delegate shared across instances; written by setTarget, read by report.
     */
    private static IDataReportCat sTarget = null;

    public DataReportCatWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3a71eb0bdacd7524c944a16bc97d8f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f3a71eb0bdacd7524c944a16bc97d8f9", new Class[0], Void.TYPE);
        }
    }

    public static DataReportCatWrapper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b62cdc19375835740e2d39210e275b80", 6917529027641081856L, new Class[0], DataReportCatWrapper.class)) {
            return (DataReportCatWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b62cdc19375835740e2d39210e275b80", new Class[0], DataReportCatWrapper.class);
        }
        if (sInstance == null) {
            synchronized (DataReportCatWrapper.class) {
                if (sInstance == null) {
                    // The delegate is resolved on a local object before assignment, so getInstance
                    // never hands out a wrapper whose setTarget has not run.
                    DataReportCatWrapper instance = new DataReportCatWrapper();
                    instance.setTarget();
                    sInstance = instance;
                }
            }
        }

        return sInstance;
    }

    @Override
    public void setTarget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3133ff76dc72214a6d816db90a97c7c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3133ff76dc72214a6d816db90a97c7c2", new Class[0], Void.TYPE);
        } else {
            try {
                synchronized (this) {
                    // Both a missing provider and a provider without a Cat reporter end in the
                    // null branch below.
                    sTarget = ExtendManager.getInstance().getDataReportCat();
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
    public void report(CATInfo catInfo) {
        if (PatchProxy.isSupport(new Object[]{catInfo}, this, changeQuickRedirect, false, "8a4e2ce63eedb1f3861aa07c9cc0b3e8", 6917529027641081856L, new Class[]{CATInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catInfo}, this, changeQuickRedirect, false, "8a4e2ce63eedb1f3861aa07c9cc0b3e8", new Class[]{CATInfo.class}, Void.TYPE);
        } else {
            try {
                synchronized (this) {
                    // A null delegate is logged on each call instead of thrown, so reporting
                    // without a reporter does not interrupt the caller.
                    if (sTarget == null) {
                        BaseLog.e(LOG_TAG + "::report sTarget null");
                    } else {
                        sTarget.report(catInfo);
                    }
                }
            } catch (Exception e) {
                BaseLog.e(e, LOG_TAG);
            }

        }
    }
}
