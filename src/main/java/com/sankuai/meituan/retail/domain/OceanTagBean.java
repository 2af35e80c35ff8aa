/*
 * Carries a select-all flag with a total count. Both are set once in the constructor and then read
 * through public fields.
 */
package com.sankuai.meituan.retail.domain;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OceanTagBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OceanTagBean(boolean z, long j) {
        // The boolean goes in as a Byte of 1 or 0 and the count as a Long, so both fit the
        // Object[] handed to the patch check.
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0), new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patched code runs and the
        // return skips both assignments below, so this body leaves the fields at false and 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c1ae830d6d5f4819bf47aa163d94543", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c1ae830d6d5f4819bf47aa163d94543");
            return;
        }
        this.isSelectAll = z;
        this.totalNum = j;
    }

    static {
        Paladin.record(2156076666435047206L);
    }

    public boolean isSelectAll;
    public long totalNum;
}
