package com.sankuai.wme.orderapi.bean.common;

/**
 * Whether the connected printer prints labels (标签打印) instead of receipts. The test print goes to
 * the label path only when this is set.
 */
public final class LabelPrintConfig {

    private static final LabelPrintConfig INSTANCE = new LabelPrintConfig();

    public volatile boolean labelPrint;

    public static LabelPrintConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLabelPrint() {
        return labelPrint;
    }
}
