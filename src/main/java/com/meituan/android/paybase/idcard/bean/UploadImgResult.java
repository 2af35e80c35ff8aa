/*
 * Serializable holder for a single url string, written and read through plain accessors.
 */
package com.meituan.android.paybase.idcard.bean;

import com.meituan.android.paybase.utils.JsonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

@JsonBean
public class UploadImgResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes.
     */
    private static final long serialVersionUID = -904813827394464848L;
    /**
     * Null until setUrl is called; the string is stored as given, with no parsing or validation.
     */
    private String url;

    public UploadImgResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee680064802d91ff06a84dab8c59a3fa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee680064802d91ff06a84dab8c59a3fa", new Class[0], Void.TYPE);
        }
    }

    public String getUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
