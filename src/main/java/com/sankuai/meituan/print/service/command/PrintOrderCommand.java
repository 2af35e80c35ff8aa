/*
 * Print job tied to an order, adding the order id and an automatic-print flag to the inherited
 * byte list and toast flag. PrintLog reads orderId and isAuto from it. The public four-argument
 * constructor stores the caller's list itself, not a copy, so later edits to that list change what
 * gets printed.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PrintOrderCommand extends PrintCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isAuto;
    public long orderId;

    static {
        Paladin.record(7346380297234721029L);
    }

    /**
     * Leaves every field at its default: commandBytes null, isAuto false, toastIfNotConnect false
     * and orderId 0.
     */
    public PrintOrderCommand() {
    }

    public PrintOrderCommand(List<byte[]> list, boolean isAuto, boolean toastIfNotConnect, long orderId) {
        Object[] args = {list, new Byte(isAuto ? (byte) 1 : (byte) 0), new Byte(toastIfNotConnect ? (byte) 1 : (byte) 0), new Long(orderId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf014e35b895cd4c565f5a18f0da309e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cf014e35b895cd4c565f5a18f0da309e");
            return;
        }
        this.commandBytes = list;
        this.isAuto = isAuto;
        this.orderId = orderId;
        this.toastIfNotConnect = toastIfNotConnect;
    }

    private PrintOrderCommand(List<byte[]> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e1e7469bec74d371a28ffd047ded0ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5e1e7469bec74d371a28ffd047ded0ad");
            return;
        }
        // Defaults for a job with no order: not automatic, orderId -1 and toastIfNotConnect true.
        this.commandBytes = list;
        this.isAuto = false;
        this.orderId = -1;
        this.toastIfNotConnect = true;
    }

    @Override
    public final String toString() {
        // In standard lists, byte[] elements print through Object.toString, so the command part
        // shows array identities rather than bytes. A null list prints as command=null.
        return "PrintOrderCommand{command=" + this.commandBytes + ", isAuto=" + this.isAuto + ", toastIfNotConnect=" + this.toastIfNotConnect + ", orderId=" + this.orderId + '}';
    }
}
