/*
 * Wraps a list of URL strings behind a getter and setter; @Keep keeps the class intact under code
 * shrinking.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import pnf.this_.object.does.not.Exist;

@Keep
public class UploadDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setUrlList is called; the list is stored and returned as is, so changes made
     * through either reference show in both.
     */
    private List<String> urlList;

    public UploadDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6aecb5ffc949f7c51ad243fe9a69b5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6aecb5ffc949f7c51ad243fe9a69b5", new Class[0], Void.TYPE);
        }
    }

    public List<String> getUrlList() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
