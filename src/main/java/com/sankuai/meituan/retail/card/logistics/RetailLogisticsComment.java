/*
 * Holds one logistics comment on an order as a plain serializable bean: an integer grade, the
 * order id, a list of integer codes in structureds, free text in personal and a modification time.
 * Getters return the fields as stored. The two long setters first let PatchProxy take over the
 * call, and in that case they skip the assignment.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class RetailLogisticsComment implements Serializable {
    /**
     * Fixed so that serialized instances stay readable across builds; changing it makes earlier
     * serialized forms fail to deserialize.
     */
    public static final long serialVersionUID = -7060210544600464482L;
    /**
     * Shared by every instance and handed to PatchProxy by both long setters.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 评分
     */
    public int grade;

    /**
     * 订单唯一ID
     */
    public long wmOrderId;

    /**
     * The getter and setter pass this list reference through without copying, so a caller that
     * mutates the returned list changes this bean.
     */
    public List<Integer> structureds;

    public String personal;

    /**
     * 最近一次修改时间
     */
    public long modifyTime;

    static {
        Paladin.record(-4212796903491044408L);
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
        // When PatchProxy reports a redirect for this method, accessDispatch runs it with the
        // boxed argument, and the early return leaves wmOrderId unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "360bebc353609f69abcecb8e2bef23da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "360bebc353609f69abcecb8e2bef23da");
            return;
        }
        this.wmOrderId = wmOrderId;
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

    public void setStructureds(List<Integer> structureds) {
        this.structureds = structureds;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        Object[] objArr = {new Long(modifyTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bf0f9fcab37cf34c625ef6dfefb09405", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bf0f9fcab37cf34c625ef6dfefb09405");
            return;
        }
        this.modifyTime = modifyTime;
    }
}
