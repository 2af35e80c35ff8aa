/*
 * Holds the app id and union id given at construction and hands them out through the
 * IInitParameter interface, with debug mode reported as off.
 */
package com.dianping.monitor;

import com.dianping.logreportswitcher.IInitParameter;
import com.meituan.robust.ChangeQuickRedirect;

public class CatIInitParameter implements IInitParameter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appid;
    public String uinionID;

    public CatIInitParameter(String appId, String unionID) {
        this.appid = appId;
        this.uinionID = unionID;
    }

    @Override
    public String getAppId() {
        return this.appid;
    }

    @Override
    public String getUnionId() {
        return this.uinionID;
    }

    @Override
    public boolean isDebug() {
        // Fixed at false whatever ids were passed in.
        return false;
    }
}
