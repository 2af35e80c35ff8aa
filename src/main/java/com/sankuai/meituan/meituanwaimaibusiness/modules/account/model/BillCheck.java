/*
 * Holds one bill-check record as public fields with matching getters and setters, and nests
 * AccData for the per-fee lines that it groups into three lists. No method computes anything:
 * amounts stay as text and counts stay as ints, exactly as they were assigned. Only setWmPoiId and
 * setTradeDate go through the Robust PatchProxy check first, and every other accessor reads or
 * writes its field directly. The static block calls Paladin.record once, when the class loads.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@Keep
public class BillCheck {
    /**
     * Static and shared by all instances; the two patched setters read it on each call and pass it
     * to PatchProxy, which uses it to decide whether a patch takes over.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8651339809514537660L);
    }

    public BillCheck() {
    }

    /**
     * Public fields can be written directly, and doing so skips the patch check in setWmPoiId and
     * setTradeDate.
     */
    public long wmPoiId;
    public long tradeDate;
    /**
     * Sums are kept as strings and are never parsed here, so their formatting and rounding are
     * whatever the writer supplied.
     */
    public String amountSum;
    public String inAccAmoutSum;
    /**
     * The three AccData lists start as null and this class never creates them; the getters return
     * the same list instance, so a caller's edits change this object.
     */
    public ArrayList<AccData> inAccDatas;
    public String toBeInAccAmountSum;
    public ArrayList<AccData> toBeInAccDatas;
    public ArrayList<AccData> childAccDatas;
    public int orderCount;
    public int inAcctOrderCount;
    public int toBeInAccOrderCount;

    /**
     * One line of a breakdown; nothing here ties it to the parent's totals, so tradeCount and
     * tradeAmountSum are not checked against orderCount or amountSum.
     */
    @Keep
    public static class AccData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int isCatalog = 0;     //0 具体项, 1 标题项
        public int feeTypeCode;
        public int inAccFlag;
        public String feeTypeName;
        public int tradeCount;
        public String tradeAmountSum;

        public int getIsCatalog() {
            return isCatalog;
        }

        public void setIsCatalog(int isCatalog) {
            this.isCatalog = isCatalog;
        }

        public int getFeeTypeCode() {
            return feeTypeCode;
        }

        public void setFeeTypeCode(int feeTypeCode) {
            this.feeTypeCode = feeTypeCode;
        }

        public int getInAccFlag() {
            return inAccFlag;
        }

        public void setInAccFlag(int inAccFlag) {
            this.inAccFlag = inAccFlag;
        }

        public String getFeeTypeName() {
            return feeTypeName;
        }

        public void setFeeTypeName(String feeTypeName) {
            this.feeTypeName = feeTypeName;
        }

        public int getTradeCount() {
            return tradeCount;
        }

        public void setTradeCount(int tradeCount) {
            this.tradeCount = tradeCount;
        }

        public String getTradeAmountSum() {
            return tradeAmountSum;
        }

        public void setTradeAmountSum(String tradeAmountSum) {
            this.tradeAmountSum = tradeAmountSum;
        }

    }

    public long getWmPoiId() {
        return wmPoiId;
    }

    public void setWmPoiId(long wmPoiId) {
        // Hot-patch dispatch: a loaded patch replaces this setter
        Object[] os = {new Long(wmPoiId)};
        // Copied into a local so that isSupport and accessDispatch get the same redirect even if
        // the static field changes between the two calls.
        ChangeQuickRedirect changeQuickRedirect = BillCheck.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5b3186c3312352f7335f410e03881c6b",
                4611686018427387904L)) {
            // When a patch is active it handles the call, and the return skips the assignment
            // below, so wmPoiId keeps its old value unless the patch sets it.
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "5b3186c3312352f7335f410e03881c6b");
            return;
        }
        this.wmPoiId = wmPoiId;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(long tradeDate) {
        // Same patch check as setWmPoiId: the long is boxed into the argument array the patch
        // receives, and a matching patch returns early, before tradeDate is written.
        Object[] os = {new Long(tradeDate)};
        ChangeQuickRedirect changeQuickRedirect = BillCheck.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "52f4d716fcc14c9a02aefb244e0dbe64",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "52f4d716fcc14c9a02aefb244e0dbe64");
            return;
        }
        this.tradeDate = tradeDate;
    }

    public String getAmountSum() {
        return amountSum;
    }

    public void setAmountSum(String amountSum) {
        this.amountSum = amountSum;
    }

    public String getInAccAmoutSum() {
        return inAccAmoutSum;
    }

    public void setInAccAmoutSum(String inAccAmoutSum) {
        this.inAccAmoutSum = inAccAmoutSum;
    }

    public ArrayList<AccData> getInAccDatas() {
        return inAccDatas;
    }

    public void setInAccDatas(ArrayList<AccData> inAccDatas) {
        this.inAccDatas = inAccDatas;
    }

    public String getToBeInAccAmountSum() {
        return toBeInAccAmountSum;
    }

    public void setToBeInAccAmountSum(String toBeInAccAmountSum) {
        this.toBeInAccAmountSum = toBeInAccAmountSum;
    }

    public ArrayList<AccData> getToBeInAccDatas() {
        return toBeInAccDatas;
    }

    public void setToBeInAccDatas(ArrayList<AccData> toBeInAccDatas) {
        this.toBeInAccDatas = toBeInAccDatas;
    }

    public ArrayList<AccData> getChildAccDatas() {
        return childAccDatas;
    }

    public void setChildAccDatas(ArrayList<AccData> childAccDatas) {
        this.childAccDatas = childAccDatas;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getInAcctOrderCount() {
        return inAcctOrderCount;
    }

    public void setInAcctOrderCount(int inAcctOrderCount) {
        this.inAcctOrderCount = inAcctOrderCount;
    }

    public int getToBeInAccOrderCount() {
        return toBeInAccOrderCount;
    }

    public void setToBeInAccOrderCount(int toBeInAccOrderCount) {
        this.toBeInAccOrderCount = toBeInAccOrderCount;
    }

}
