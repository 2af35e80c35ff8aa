/*
 * Pairs a list of HashInfo entries with an integer count; both fields are public and can be
 * reassigned after construction.
 */
package com.meituan.android.common.fingerprint.info;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HashInfoWithNumber {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7112430963311934918L);
    }

    public List<HashInfo> hashInfo;
    public int number;

    public HashInfoWithNumber(List<HashInfo> hashInfo, int number) {
        Object[] objArr = {hashInfo, new Integer(number)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch proxy reports support, construction goes to accessDispatch and returns
        // early, so both fields keep their defaults of null and 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f61d25765c9ed924c49fb9337d94dbee", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f61d25765c9ed924c49fb9337d94dbee");
            return;
        }
        // The list reference is stored as given, so later changes to the caller's list are visible
        // through this field.
        this.hashInfo = hashInfo;
        this.number = number;
    }
}
