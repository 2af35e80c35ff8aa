/*
 * Chooses the call factory for MRN network requests: the one stored in MrnStandardConfig when
 * present, otherwise the one CallFactoryProvider returns for the given context. Each call records
 * in TraceLogger.callFactoryInfo which path was taken, and logs the chosen factory.
 */
package com.meituan.android.mrn.config;

import android.content.Context;

import com.meituan.android.mrn.utils.TraceLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.mtnetwork.CallFactoryProvider;

public final class RawCallProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2983382259081700626L);
    }

    public static com.sankuai.meituan.retrofit2.raw.c.a getCallFactory(Context context) {
        final com.sankuai.meituan.retrofit2.raw.c.a standardCallFactory = MrnStandardConfig.getInstance().callFactory;
        if (standardCallFactory != null) {
            // "cf1=" followed by the class's simple name marks the configured path; context is not
            // used on this path.
            TraceLogger.callFactoryInfo = "cf1=" + standardCallFactory.getClass().getSimpleName();
            TraceLogger.log("RawCallProvider@getInstance", "getCallFactory1=" + standardCallFactory);
            return standardCallFactory;
        }
        // The cast throws ClassCastException if CallFactoryProvider returns an object of another
        // type. A null result is passed through and recorded as "cf2=null".
        final com.sankuai.meituan.retrofit2.raw.c.a ultimateCallFactory = (com.sankuai.meituan.retrofit2.raw.c.a) CallFactoryProvider.getCallFactory(context);
        TraceLogger.callFactoryInfo = "cf2=" + (ultimateCallFactory  != null ? ultimateCallFactory.getClass().getSimpleName() : "null");
        TraceLogger.log("RawCallProvider@getInstance", "getCallFactory2=" + ultimateCallFactory);
        return ultimateCallFactory;
    }
}
