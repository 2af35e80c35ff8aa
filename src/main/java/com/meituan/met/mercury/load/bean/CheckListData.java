/*
 * Carries a checklist result: the bundles to use and the bundle name and version pairs to delete,
 * plus an in-memory fallback flag.
 */
package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class CheckListData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<BundleData> bundles;

    public List<ResourceIdVersion> bundlesToDel;

    /**
     * 安全模式时的数据标识
     */
    public transient boolean isFallback;

    /**
     * isFallback is left out here. Because that field is transient, Gson and Java serialization
     * also skip it, so it lives only on the object in memory.
     */
    @Override
    public String toString() {
        return "CheckListData{" +
                "bundles=" + bundles +
                ", bundlesToDel=" + bundlesToDel +
                '}';
    }

    static {
        Paladin.record(-5566459321333597101L);
    }
}
