/*
 * Passes each timer tick to OrderApi.getPrint().connectPrinter() and holds no state, so every tick
 * simply repeats the connect request.
 */
package com.sankuai.wme.printer.connection;

import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.user.permission.ITimerJob;

/**
 * {@link ITimerJob} 实现，由定时器周期性触发打印机连接
 */
public class PrinterConnecter implements ITimerJob {
    @Override
    public final void execute() {
        OrderApi.getPrint().connectPrinter();
    }

}
