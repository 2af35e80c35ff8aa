/*
 * Holds one cache index record for an app: its appId, a publishId, a long getTime and a list of
 * extra parameter beans, all public and mutable. The constructor copies its arguments into the
 * fields unless PatchProxy takes over the call, and toString prints every field.
 */
package com.meituan.android.mercury.msc.adaptor.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.ExtraParamsBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class MSCCacheIndexInfo {

    static {
        Paladin.record(3387705258872503873L);
    }

    public String appId;
    public long getTime;
    public String publishId;
    public List<ExtraParamsBean> extraParams;

    public static ChangeQuickRedirect changeQuickRedirect;

    public MSCCacheIndexInfo(String appId, String publishId, long getTime, List<ExtraParamsBean> extraParams) {
        // If PatchProxy.isSupport reports a redirect, the same arguments are passed on to
        // accessDispatch. The early return then leaves all four fields at their defaults of null
        // or 0.
        if (PatchProxy.isSupport(new Object[]{appId, publishId, new Long(getTime), extraParams}, this, changeQuickRedirect, false, "ae409b19946236d7ce9e84d3b07dec3e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{appId, publishId, new Long(getTime), extraParams}, this, changeQuickRedirect, false, "ae409b19946236d7ce9e84d3b07dec3e");
            return;
        }
        this.appId = appId;
        this.publishId = publishId;
        this.getTime = getTime;
        // The caller's list reference is stored, not a copy, so later changes to that list show
        // here.
        this.extraParams = extraParams;
    }

    @Override
    public String toString() {
        // A null extraParams prints as the text null; otherwise the list's own toString formats
        // each bean.
        return "MSCCacheIndexInfo{" +
                "appId='" + appId + '\'' +
                ", getTime=" + getTime +
                ", publishId='" + publishId + '\'' +
                ", extraParams=" + extraParams +
                '}';
    }
}
