/*
 * Carries the per-status product counts that GetCountByTagIdFormatEntity.getFormatEntityList reads
 * through the getters to build its filter entries. All counts default to 0. When the formatter
 * gets null it uses a fresh instance, which yields zero-count entries and hides the entries that
 * need a positive count.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class GetCountByTagIdRespEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int total;

    public int inSale;

    public int suspendedSale;

    public int soldOut;

    /**
     * This count and violationStopSell are long while the other counts are int, and the formatter
     * casts both to int for its entries.
     */
    public long approachSoldOut;

    public int fluidSale;

    /**
     * The formatter lists this count only when it is positive, and the same holds for
     * stockInsufficient.
     */
    public int missRequired;

    public int stockInsufficient;

    public int limitTime;

    /**
     * The formatter lists this count only when it is positive. It then places it between the
     * sold-out and suspended entries.
     */
    public long violationStopSell;

    static {
        Paladin.record(4324120579325841422L);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getInSale() {
        return inSale;
    }

    public void setInSale(int inSale) {
        this.inSale = inSale;
    }

    public int getSuspendedSale() {
        return suspendedSale;
    }

    public void setSuspendedSale(int suspendedSale) {
        this.suspendedSale = suspendedSale;
    }

    public int getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    public long getApproachSoldOut() {
        return approachSoldOut;
    }

    public void setApproachSoldOut(long approachSoldOut) {
        Object[] objArr = {new Long(approachSoldOut)};
        ChangeQuickRedirect changeQuickRedirect = GetCountByTagIdRespEntity.changeQuickRedirect;
        // If the patch hook handles the call, the patched code decides what happens and this
        // assignment is skipped. The plain int setters have no such hook.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "244594483ac6f1f56786c619c8590480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "244594483ac6f1f56786c619c8590480");
            return;
        }
        this.approachSoldOut = approachSoldOut;
    }

    public int getFluidSale() {
        return fluidSale;
    }

    public void setFluidSale(int fluidSale) {
        this.fluidSale = fluidSale;
    }

    public int getMissRequired() {
        return missRequired;
    }

    public void setMissRequired(int missRequired) {
        this.missRequired = missRequired;
    }


    public int getStockInsufficient() {
        return stockInsufficient;
    }

    public void setStockInsufficient(int stockInsufficient) {
        this.stockInsufficient = stockInsufficient;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public long getViolationStopSell() {
        return violationStopSell;
    }

    public void setViolationStopSell(long violationStopSell) {
        Object[] objArr = {new Long(violationStopSell)};
        ChangeQuickRedirect changeQuickRedirect = GetCountByTagIdRespEntity.changeQuickRedirect;
        // Same hook behavior as setApproachSoldOut: a patched call returns before the field is
        // assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0aed16a52121e7aa480c0fc55fe001ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0aed16a52121e7aa480c0fc55fe001ca");
            return;
        }
        this.violationStopSell = violationStopSell;
    }

}
