/*
 * Holds three tunable integers (a single quantity, a conditional quantity and a processing
 * interval) as a plain mutable holder marked @Keep. Callers either take the field defaults or pass
 * all three through the full constructor, and may change each one later through its setter.
 */
package com.meituan.android.hades.report.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HadesReportDatabaseEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int singleQuantity = 5;

    public int conditionalQuantity = 3;

    /**
     * Evaluates to 1000. The no-argument constructor keeps these three defaults, while the
     * three-argument constructor overwrites all of them without range checks.
     */
    public int processingInterval = 1000 * 1;

    static {
        Paladin.record(-5356668000763055146L);
    }

    public HadesReportDatabaseEvent() {
    }

    public HadesReportDatabaseEvent(int singleQuantity, int conditionalQuantity, int processingInterval) {
        this.singleQuantity = singleQuantity;
        this.conditionalQuantity = conditionalQuantity;
        this.processingInterval = processingInterval;
    }

    public int getSingleQuantity() {
        return singleQuantity;
    }

    public void setSingleQuantity(int singleQuantity) {
        this.singleQuantity = singleQuantity;
    }

    public int getConditionalQuantity() {
        return conditionalQuantity;
    }

    public void setConditionalQuantity(int conditionalQuantity) {
        this.conditionalQuantity = conditionalQuantity;
    }

    public int getProcessingInterval() {
        return processingInterval;
    }

    public void setProcessingInterval(int processingInterval) {
        this.processingInterval = processingInterval;
    }
}
