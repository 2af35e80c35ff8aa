/*
 * Plain holder for one row of the warning table, filled through its public fields by
 * BatteryDBHelper's warning queries; its getters and setters are private.
 */
package com.meituan.android.hades.monitor.battery.sqlite;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class WarningRecord {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7678851618515880626L);
    }

    /**
     * Row key as text, converted from the integer id column, in the form deleteWarningsByIds
     * takes.
     */
    public String id;
    public String warningType;
    public String date;
    public String warningData;

    private String getId() {
        return this.id;
    }

    private void setId(String id) {
        this.id = id;
    }

    private String getWarningType() {
        return this.warningType;
    }

    private void setWarningType(String warningType) {
        this.warningType = warningType;
    }

    private String getDate() {
        return this.date;
    }

    private void setDate(String date) {
        this.date = date;
    }

    private String getWarningData() {
        return this.warningData;
    }

    private void setWarningData(String warningData) {
        this.warningData = warningData;
    }
}
