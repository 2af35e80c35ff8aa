/*
 * A serializable bean holding one comment on an order's delivery: a grade, the order id, free
 * personal text, a list of integer codes and a modification time. Getters and setters store and
 * return each field as given. Only setWmOrderId and setModifyTime first pass through a PatchProxy
 * check, and they skip the assignment when a redirect takes the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.delivery;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

//添加混淆过滤
@Keep
public class LogisticsComment implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that instances serialized before a change to this class can still be read after it,
     * as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -7060210544600464482L;

    private int grade;
    private long wmOrderId;
    private String personal;// 个人评价
    private List<Integer> structureds;
    private long modifyTime;

    static {
        PaladinResolver.register("7b96f1316494ad80996d1b8d41fcfdd6");
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public long getWmOrderId() {
        return wmOrderId;
    }

    public void setWmOrderId(long wmOrderId) {
        Object[] objArr = {new Long(wmOrderId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b67ccec2d601187d632aa062b174f8ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b67ccec2d601187d632aa062b174f8ac");
        } else {
            this.wmOrderId = wmOrderId;
        }
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public List<Integer> getStructureds() {
        return structureds;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object and in what getStructureds returns.
     */
    public void setStructureds(List<Integer> structureds) {
        this.structureds = structureds;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        Object[] objArr = {new Long(modifyTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3520f173df9bb1cc9206bd70bac4fbe3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3520f173df9bb1cc9206bd70bac4fbe3");
        } else {
            this.modifyTime = modifyTime;
        }
    }
}
