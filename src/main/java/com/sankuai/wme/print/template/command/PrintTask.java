package com.sankuai.wme.print.template.command;

import java.util.List;

/**
 * One job in the bluetooth PrintQueue: the command chunks to write and how the queue treats the
 * job while no printer is connected.
 */
public final class PrintTask {

    /** Command chunks, written in list order; the queue may insert a header at index 0. */
    public List<byte[]> data;

    /** Identifies the print job; every copy of one order shares the order's id. */
    public long printId;

    /** Toast "printer not connected" when the job has to wait. */
    public boolean showToast;

    /** Automatic order prints wait for printPrimaryTasks; other jobs print on the next connect. */
    public boolean primary;

    public long orderId;

    public PrintTask(List<byte[]> data, boolean primary, boolean showToast, long orderId) {
        this.data = data;
        this.primary = primary;
        this.showToast = showToast;
        this.orderId = orderId;
        this.printId = orderId;
    }

    /** The job for one order command. */
    public static PrintTask from(PrintOrderCommand command) {
        return new PrintTask(command.commands, command.isAuto, command.toastIfNotConnect, command.orderId);
    }
}
