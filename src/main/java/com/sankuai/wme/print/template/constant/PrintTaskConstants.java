/*
 * Holds three shared string constants: a short flag key and two dotted action-style names for task
 * completion.
 */
package com.sankuai.wme.print.template.constant;

public interface PrintTaskConstants {

    String FRAM_TASK_FLAG = "isFramTask";

    String PRINTER_CONNECTED_ACTION = "com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete";

    String AUTO_ACCEPT_ACTION = "com.sankuai.meituan.meituanwaimaibusiness.action.auto.accept.task.complete";
}
