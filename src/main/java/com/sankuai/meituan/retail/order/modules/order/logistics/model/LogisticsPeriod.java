/*
 * Holds one delivery period row: the period entity, flags for whether it can be selected and
 * whether it is enabled, a description, and integer delivery mode and type. status starts at
 * TYPE_NONE and label at null; both change only through the private setters or by writing the
 * public fields.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A delivery period option together with its selection state.
 */
public final class LogisticsPeriod {
    /**
     * Values for status; the constructor always starts at TYPE_NONE.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String label;
    public int status;
    public boolean selectable;
    public boolean enabled;
    @Nullable
    public RetailPeriodEntity period;
    public String description;
    public int deliveryMode;
    public int deliveryType;

    static {
        Paladin.record(-8031123368703572497L);
    }

    /**
     * Maps z to selectable, z2 to enabled, str to description, i to deliveryMode and i2 to
     * deliveryType; label is not set here and stays null.
     */
    public LogisticsPeriod(boolean z, @Nullable RetailPeriodEntity retailPeriodEntity, boolean z2, String str, int i, int i2) {
        ChangeQuickRedirect changeQuickRedirect = LogisticsPeriod.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), retailPeriodEntity, new Byte(z2 ? (byte) 1 : (byte) 0), str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "5111e8dacb7febc8566f905df64cb2af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), retailPeriodEntity, new Byte(z2 ? (byte) 1 : (byte) 0), str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "5111e8dacb7febc8566f905df64cb2af");
            return;
        }
        this.status = TYPE_NONE;
        this.selectable = false;
        this.enabled = false;
        this.selectable = z;
        this.period = retailPeriodEntity;
        this.enabled = z2;
        this.description = str;
        this.deliveryMode = i;
        this.deliveryType = i2;
    }

    private String getLabel() {
        return this.label;
    }

    private void setLabel(String str) {
        this.label = str;
    }

    @Nullable
    private RetailPeriodEntity getPeriod() {
        return this.period;
    }

    private boolean isSelectable() {
        return this.selectable;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    private int getStatus() {
        return this.status;
    }

    private void setStatus(int i) {
        this.status = i;
    }

    /**
     * False when no period is held; otherwise the period's own isValid decides.
     */
    private boolean isPeriodValid() {
        return this.period != null && this.period.isValid();
    }

    /**
     * Only a deliveryMode of exactly 1 counts; deliveryType is checked separately by
     * isExpressType, so the two ints are independent.
     */
    public final boolean isSpecialMode() {
        return this.deliveryMode == 1;
    }

    private boolean isExpressType() {
        return this.deliveryType == 1;
    }

    private String getDescription() {
        return this.description;
    }
}
