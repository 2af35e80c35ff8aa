package com.sankuai.wme.orderapi.print;

import com.sankuai.wme.adapter.Adapter;

/**
 * 从零售获取最新打印模板
 */
public interface IRetailPrintGetTemplate extends Adapter {
    /**
     * Holds this interface's fully qualified name. Keep it in step when moving or renaming.
     */
    String interfaceName = "com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate";

    /**
     * 获取打印模板
     * @param callback 回调
     * @param templateName 模板名称
     */
    void getPrintTemplate(PrintTemplateCallback callback, String templateName);
}
