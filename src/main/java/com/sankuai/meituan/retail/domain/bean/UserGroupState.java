/*
 * Mutable set of four group-state flags: forbidden, kicked out, transfinite and dismissed. Each
 * starts false and can be read either through its public field or through a getter and setter pair
 * that touch the same field. reset returns all four to false so one instance can be reused. The
 * nested UserGroupStateData is a separate Serializable holder of one int statusType.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class UserGroupState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isForbidden = false;
    public boolean isKickOut = false;
    public boolean isTransfinite = false;
    public boolean isDismiss = false;

    static {
        Paladin.record(-9010832209645017760L);
    }

    public boolean isForbidden() {
        return isForbidden;
    }

    public void setForbidden(boolean forbidden) {
        isForbidden = forbidden;
    }

    public boolean isKickOut() {
        return isKickOut;
    }

    public void setKickOut(boolean kickOut) {
        isKickOut = kickOut;
    }

    public boolean isTransfinite() {
        return isTransfinite;
    }

    public void setTransfinite(boolean transfinite) {
        isTransfinite = transfinite;
    }

    public boolean isDismiss() {
        return isDismiss;
    }

    public void setDismiss(boolean dismiss) {
        isDismiss = dismiss;
    }

    public void reset() {
        // Clears every flag back to false, the same state a new instance starts in.
        isForbidden = false;
        isKickOut = false;
        isTransfinite = false;
        isDismiss = false;
    }

    @Keep
    public static class UserGroupStateData implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int statusType;

        public int getStatusType() {
            return statusType;
        }

        public void setStatusType(int statusType) {
            this.statusType = statusType;
        }
    }
}
