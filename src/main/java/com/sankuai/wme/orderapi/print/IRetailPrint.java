/*
 * Lets callers hand a ready PrintOrderCommand to the retail print queue. interfaceName holds this
 * interface's fully qualified name.
 */
package com.sankuai.wme.orderapi.print;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.print.template.command.PrintOrderCommand;

/**
 * 零售小票打印功能对外接口
 */
public interface IRetailPrint extends Adapter {
    String interfaceName = "com.sankuai.wme.orderapi.print.IRetailPrint";

    void addRetailPrintQueue(PrintOrderCommand printOrderCommand);
    
}
