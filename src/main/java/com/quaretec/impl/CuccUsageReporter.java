/*
 * Posts, on its own thread, the phone number under operator "CUCC" with the owning CrashReport's
 * user parameters to path api/usedMobile of API base URL 2; a UsedMobileCallback handles the
 * reply.
 */
package com.quaretec.impl;

import java.util.HashMap;

final class CuccUsageReporter extends Thread
{
    final String phone;
    final CrashReport crashReport;

    @Override
    public final void run()
    {
        try
        {
            HashMap map = crashReport.buildUserParams("CUCC", phone);
            String url = (new StringBuilder(String.valueOf(ApiClient.getInstance().getBaseUrl(2)))).append("api/usedMobile").toString();
            ApiClient.getInstance().post(map, url, new UsedMobileCallback(this));
        }
        catch (Throwable throwable)
        {
            // Any failure while building or posting ends the thread silently, so nothing is
            // cached.
            return;
        }
    }

    CuccUsageReporter(CrashReport cachelogs, String phone)
    {
        super();
        crashReport = cachelogs;
        this.phone = phone;
    }
}
