/*
 * Constants for the print task layer: the name string of the retail print service and the action
 * string that marks a print test task.
 */
package com.sankuai.meituan.retail.printer.task;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrintTaskConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2073618887141685426L);
    }

    public static final String PRINT_SERVICE_NAME = "com_sankuai_meituan_retail_printer_task_RetailPrintService";

    /**
     * 打印测试任务Action
     */
    public static final String ACTION_PRINT_TEST = "action_retail_print_test";
}
