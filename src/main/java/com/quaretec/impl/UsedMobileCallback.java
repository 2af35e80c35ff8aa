/*
 * Handles the used-mobile reply: when "use" is true, "opToken" is cached in the CrashReport under
 * the phone number followed by the current sub id, the key getMapValue must be given.
 */
package com.quaretec.impl;

import java.util.HashMap;

final class UsedMobileCallback extends ApiClient.Callback2
{
    @Override
    public final void onSuccess(Object object)
    {
        HashMap result = (HashMap)object;
        String opToken = String.valueOf(result.get("opToken"));
        // A missing "use" makes unboxing throw, so nothing is cached; a missing opToken becomes
        // the text "null".
        boolean used = ((Boolean)result.get("use")).booleanValue();
        if (used)
        {
            CrashReport cachelogs = reporter.crashReport;
            String key = (new StringBuilder(String.valueOf(reporter.phone))).append(CacheStore.getSubId()).toString();
            cachelogs.putMapValue(key, opToken);
        }
    }

    /**
     * Failures cache nothing, so lookups of that key stay null.
     */
    @Override
    public final void onFailure(AuthException authexception)
    {
    }

    UsedMobileCallback(CuccUsageReporter cuccusagereporter)
    {
        super();
        reporter = cuccusagereporter;
    }

    private void handleResult(HashMap result)
    {
        String opToken = String.valueOf(result.get("opToken"));
        boolean used = ((Boolean)result.get("use")).booleanValue();
        if (used)
        {
            reporter.crashReport.putMapValue(reporter.phone + CacheStore.getSubId(), opToken);
        }
    }

    final CuccUsageReporter reporter;
}
