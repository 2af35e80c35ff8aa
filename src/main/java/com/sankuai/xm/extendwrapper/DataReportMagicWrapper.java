/*
 * Forwards Magic events to the IDataReportMagic supplied by ExtendManager, stamping each event's
 * value map with a fixed serviceid before handing it on. getInstance creates the singleton and
 * calls setTarget once before publishing it, so the delegate is copied from ExtendManager only at
 * that moment; a later provider change is seen only after another setTarget call. logEvent checks
 * the delegate for null and logs instead of calling it, and any exception from lookup, copying or
 * the delegate is logged through BaseLog and not rethrown.
 */
package com.sankuai.xm.extendwrapper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.extend.ExtendManager;
import com.sankuai.xm.extend.IDataReportMagic;
import com.sankuai.xm.log.BaseLog;

import java.util.HashMap;
import java.util.Map;

public class DataReportMagicWrapper extends IExtendWrapper implements IDataReportMagic {
    public static final String LOG_TAG = "DataReportMagicWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile DataReportMagicWrapper sInstance;
    /**
     * Static delegate; set by setTarget and read under the instance lock in logEvent.
     */
    private static IDataReportMagic sTarget = null;

    public DataReportMagicWrapper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0fcd7221a18975fc43458d637223ace", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0fcd7221a18975fc43458d637223ace", new Class[0], Void.TYPE);
        }
    }

    public static DataReportMagicWrapper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f61320d7dde4754ec8b4db8ed7f949b7", 6917529027641081856L, new Class[0], DataReportMagicWrapper.class)) {
            return (DataReportMagicWrapper) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f61320d7dde4754ec8b4db8ed7f949b7", new Class[0], DataReportMagicWrapper.class);
        }
        if (sInstance == null) {
            synchronized (DataReportMagicWrapper.class) {
                if (sInstance == null) {
                    // Target resolved before the volatile assignment, so getInstance only returns
                    // wrappers whose delegate lookup has run.
                    DataReportMagicWrapper instance = new DataReportMagicWrapper();
                    instance.setTarget();
                    sInstance = instance;
                }
            }
        }

        return sInstance;
    }

    @Override
    public void setTarget() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4f78187c901a1b403fb05fc71a1e323", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4f78187c901a1b403fb05fc71a1e323", new Class[0], Void.TYPE);
        } else {
            try {
                synchronized (this) {
                    sTarget = ExtendManager.getInstance().getDataReportMagic();
                    if (sTarget == null) {
                        BaseLog.e(LOG_TAG + "::setTarget null");
                    }
                }
            } catch (Exception e) {
                BaseLog.e(e, LOG_TAG);
            }

        }
    }

    /**
     * Builds the map actually sent: a copy of the caller's entries plus serviceid. For null input
     * the result is just {serviceid="4"}.
     */
    private static Map<String, Object> wrapServiceId(Map<String, Object> valMap) {
        if (PatchProxy.isSupport(new Object[]{valMap}, null, changeQuickRedirect, true, "8924b2fb03c05323d02ca269309b96ab", 6917529027641081856L, new Class[]{Map.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{valMap}, null, changeQuickRedirect, true, "8924b2fb03c05323d02ca269309b96ab", new Class[]{Map.class}, Map.class);
        }

        // A new HashMap keeps the caller's map untouched, so unmodifiable maps are accepted as
        // well.
        Map<String, Object> result = new HashMap();
        if (valMap != null) {
            result.putAll(valMap);
        }
        // Written after the copy, so it overrides a caller value: {k=1, serviceid="9"} becomes
        // {k=1, serviceid="4"}.
        result.put("serviceid", "4");
        return result;
    }

    @Override
    public void logEvent(String event, Map<String, Object> valMap) {

        if (PatchProxy.isSupport(new Object[]{event, valMap}, this, changeQuickRedirect, false, "4383dfe71817f440cd2c51369ca7f6cb", 6917529027641081856L, new Class[]{String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, valMap}, this, changeQuickRedirect, false, "4383dfe71817f440cd2c51369ca7f6cb", new Class[]{String.class, Map.class}, Void.TYPE);
            // Return is needed here because, unlike the other methods, the normal body is not in
            // an else branch.
            return;
        }
        try {
            synchronized (this) {
                if (sTarget == null) {
                    BaseLog.e(LOG_TAG + "::logEvent sTarget null");
                } else {
                    // The delegate gets the stamped copy, never the caller's original map.
                    sTarget.logEvent(event, wrapServiceId(valMap));
                }
            }
        } catch (Exception e) {
            BaseLog.e(e, LOG_TAG);
        }

    }
}
