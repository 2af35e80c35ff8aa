/*
 * Plain holder tying a page id, a network log entry and extra text to one error. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package com.sankuai.wme.errorcode;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.NetInfo;

@Keep
public class ErrorInfo {

    public String pageId;
    public NetInfo netLog;
    public String extra;

    /**
     * Leaves all three fields null.
     */
    public ErrorInfo() {
    }

    public ErrorInfo(String pageId, NetInfo netInfo, String extra) {
        Object[] objArr = {pageId, netInfo, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the constructor it returns early, so the fields are not assigned
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2569adee337b1851c36c8a2b0983f39e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2569adee337b1851c36c8a2b0983f39e");
            return;
        }
        this.pageId = pageId;
        this.netLog = netInfo;
        this.extra = extra;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6019296721673582235L);
    }
}
