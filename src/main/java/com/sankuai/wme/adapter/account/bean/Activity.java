/*
 * Serializable bean for one activity: a numeric id, a separate actId, a description, an icon
 * download URL and a detail-page URL. Callers fill it through setters and read it back through
 * getters. The no-arg constructor and the two long setters first ask PatchProxy whether a
 * replacement is registered in changeQuickRedirect. If one is, they hand the call to it instead of
 * running their own body.
 */
package com.sankuai.wme.adapter.account.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

/**
 * 活动信息
 */
public class Activity implements Serializable {

    /**
     * Static, so one assignment is seen by every Activity instance and by every PatchProxy check
     * in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long id;

    private String desc; // 活动描述

    private String url; // 图标的下载地址

    private String detailUrl; // 活动详情页地址

    /**
     * Public, so code can assign it directly and skip the PatchProxy check that setActId performs.
     */
    public long actId;

    /**
     * If PatchProxy takes the call it is dispatched; otherwise the body is empty and every field
     * keeps its default of 0 or null.
     */
    public Activity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d7161e152502f6c8a0b0191e9ea194c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d7161e152502f6c8a0b0191e9ea194c", new Class[0], Void.TYPE);
        }
    }

    public long getId() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return id;
    }

    /**
     * When a patch handles the call, the else branch is skipped, so id keeps its old value unless
     * the dispatched code changes it; the long is boxed into the argument array.
     */
    public void setId(long id) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "e78647cff79341b6c0031107ef4e8aa5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "e78647cff79341b6c0031107ef4e8aa5", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public String getUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetailUrl() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return this.detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public long getActId() {
        Exist.mark(Exist.exists() ? 1 : 0);
        return actId;
    }

    /**
     * Same pattern as setId: the assignment runs only when PatchProxy reports no replacement for
     * this method.
     */
    public void setActId(long actId) {
        Exist.mark(Exist.exists() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(actId)}, this, changeQuickRedirect, false, "c757abe0e3726c2173870ffaa2ad1b85", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(actId)}, this, changeQuickRedirect, false, "c757abe0e3726c2173870ffaa2ad1b85", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.actId = actId;
        }
    }
}
