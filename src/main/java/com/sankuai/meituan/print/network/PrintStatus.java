/*
 * Holds a public numeric status and label; status 0 means idle. The accessors are private, so
 * outside code uses the public fields directly.
 */
package com.sankuai.meituan.print.network;

import com.meituan.android.paladin.Paladin;

public class PrintStatus {

    static {
        Paladin.record(1154275653201992479L);
    }

    private boolean isIdle() {
        return status == 0;
    }

    public int status;

    public String label;

    private void init() {
    }

    private String getLabel() {
        return label;
    }

    private int getStatus() {
        return status;
    }

}
