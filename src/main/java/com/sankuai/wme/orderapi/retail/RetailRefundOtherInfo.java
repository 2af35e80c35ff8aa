/*
 * Carries the refund-side details of a retail order: a sub-status code and its texts, the value
 * mapped from the JSON key returnMaxPayAcount, countdown text, a refund view id, a service type
 * and a rule link. The fields are filled through Gson names and the class stays Serializable.
 * equals and hashCode cover the same eight instance fields, so two instances built from identical
 * data compare equal and hash alike, which keeps them usable as keys in hash-based collections.
 * Only setRefundViewId goes through the patch redirect guard.
 */
package com.sankuai.wme.orderapi.retail;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

public class RetailRefundOtherInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 6407251702777131543L;
    static {
        Paladin.record(-2839856308336254814L);
    }
    /**
     * The status constants are plain int codes 1 through 9. Nothing in this class checks that
     * returnSubStatus holds one of them, so any other integer from the data is kept as it is.
     */
    public static final int STATUS_WAIT_AUDIT = 1;
    public static final int STATUS_REJECT_RETURN = 2; //  驳回退货
    public static final int STATUS_WAIT_EXPRESS_NUMBER = 3;
    public static final int STATUS_REFUND_WAIT_CONFIRM = 4;
    public static final int STATUS_REJECT_REFUND = 5;    //  驳回退款
    public static final int STATUS_AGREE_REFUND = 6;
    public static final int STATUS_REFUND_SUCCESS = 7; // 退款成功
    public static final int STATUS_CUSTOMER_SERVICE = 8;
    public static final int STATUS_CLOSED = 9; // 关闭

    public String returnSubStatusDesc;
    public int returnSubStatus;
    public String returnStatusDesc;
    /**
     * Gson reads and writes this field under the key spelled returnMaxPayAcount rather than the
     * field's own name. The field can be renamed freely, but the annotation value must keep
     * matching the payload.
     */
    @SerializedName("returnMaxPayAcount")
    public int returnMaxPayAccount;
    public String countDownDesc;
    public long refundViewId;
    public int serviceType;
    public String refundRuleUrl;

    public String getReturnSubStatusDesc() {
        return returnSubStatusDesc;
    }

    public void setReturnSubStatusDesc(String returnSubStatusDesc) {
        this.returnSubStatusDesc = returnSubStatusDesc;
    }

    public int getReturnSubStatus() {
        return returnSubStatus;
    }

    public void setReturnSubStatus(int returnSubStatus) {
        this.returnSubStatus = returnSubStatus;
    }

    public String getReturnStatusDesc() {
        return returnStatusDesc;
    }

    public void setReturnStatusDesc(String returnStatusDesc) {
        this.returnStatusDesc = returnStatusDesc;
    }

    public int getReturnMaxPayAccount() {
        return returnMaxPayAccount;
    }

    public void setReturnMaxPayAccount(int returnMaxPayAccount) {
        this.returnMaxPayAccount = returnMaxPayAccount;
    }

    public String getCountDownDesc() {
        return countDownDesc;
    }

    public void setCountDownDesc(String countDownDesc) {
        this.countDownDesc = countDownDesc;
    }

    public long getRefundViewId() {
        return refundViewId;
    }

    public void setRefundViewId(long refundViewId) {
        // The long is boxed for the dispatch call; when the redirect handles it, the field is not
        // written here.
        Object[] args = {new Long(refundViewId)};
        ChangeQuickRedirect redirect = RetailRefundOtherInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90724586b9117294c06fa09729baa6b8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "90724586b9117294c06fa09729baa6b8");
            return;
        }
        this.refundViewId = refundViewId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getRefundRuleUrl() {
        return refundRuleUrl;
    }

    public void setRefundRuleUrl(String refundRuleUrl) {
        this.refundRuleUrl = refundRuleUrl;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain RetailRefundOtherInfo, even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        RetailRefundOtherInfo info = (RetailRefundOtherInfo) o;
        // The primitive fields are compared first. Objects.equals then handles the strings,
        // treating two nulls as equal and null versus "" as different.
        if (returnSubStatus != info.returnSubStatus) return false;
        if (returnMaxPayAccount != info.returnMaxPayAccount) return false;
        if (refundViewId != info.refundViewId) return false;
        if (serviceType != info.serviceType) return false;
        if (!Objects.equals(returnSubStatusDesc, info.returnSubStatusDesc))
            return false;
        if (!Objects.equals(returnStatusDesc, info.returnStatusDesc))
            return false;
        if (!Objects.equals(countDownDesc, info.countDownDesc)) return false;
        return Objects.equals(refundRuleUrl, info.refundRuleUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eight fields that equals compares, so equal objects always get equal
        // hashes. Adding a field to one method without the other breaks lookups in HashMap and
        // HashSet. Objects.hash boxes the ints and the long into a fresh varargs array on each
        // call.
        return Objects.hash(returnSubStatusDesc, returnSubStatus, returnStatusDesc, returnMaxPayAccount, countDownDesc, refundViewId, serviceType, refundRuleUrl);
    }
}
