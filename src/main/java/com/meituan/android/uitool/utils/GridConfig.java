/*
 * Holds one shared grid overlay setting: whether it is on, and how many columns and rows it has.
 * The instance comes from a lazily initialized holder class. The setters keep columns and rows
 * within 1 to 999, and each call to setEnabled is reported as a click event.
 */
package com.meituan.android.uitool.utils;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public final class GridConfig {
    static {
        Paladin.record(-6309442186793028206L);
    }

    public static GridConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this class on the first getInstance call, and that is when the single
     * GridConfig is created.
     */
    private static final class InstanceHolder {
        public static GridConfig instance = new GridConfig();

        public InstanceHolder() {
        }

        public static GridConfig getInstance() {
            return instance;
        }
    }

    public boolean enabled = false;

    private boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Reports 1 for on and 0 for off together with a fixed title. This happens on every call,
        // even when the value is unchanged.
        reportStatus(enabled ? 1 : 0, "栅格");
    }

        private void reportStatus(int status, String title) {
                Map<String, Object> params = new HashMap<>();
                params.put("status", status);
                params.put("title", title);
                MeishiEventReporter.reportClick("b_meishi_cwfldx1o_mc", params);
            }

    public static final int MIN_COLUMNS = 1;
    public static final int MAX_COLUMNS = 999;
    public int columns = 3;

    public final void setColumns(int columns) {
        // Out-of-range values are ignored silently, so 0 or 1000 keeps the previous count. The
        // public field can still be assigned directly without this check.
        if (columns >= MIN_COLUMNS && columns <= MAX_COLUMNS) {
            this.columns = columns;
        }
    }

    private int getColumns() {
        return columns;
    }

    public static final int MIN_ROWS = 1;
    public static final int MAX_ROWS = 999;
    /**
     * The grid defaults to 3 columns and 4 rows.
     */
    public int rows = 4;

    public final void setRows(int rows) {
        if (rows >= MIN_ROWS && rows <= MAX_ROWS) {
            this.rows = rows;
        }
    }

    private int getRows() {
        return rows;
    }
}
