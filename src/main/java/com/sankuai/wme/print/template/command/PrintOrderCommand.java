/*
 * Carries one order's print job as a plain value: the list of byte command chunks, two flags and
 * the order's number and id, with toString for logging. The constructor stores the list reference
 * as given, and all fields stay public and writable after construction.
 */
package com.sankuai.wme.print.template.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PrintOrderCommand {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3421568318649384488L);
    }

    public List<byte[]> commands;

    public boolean isAuto;

    public boolean toastIfNotConnect;

    public int orderNum;

    public long orderId;

    public PrintOrderCommand(List<byte[]> commands, boolean isAuto, boolean toastIfNotConnect, int orderNum, long orderId) {
        // The boolean flags reach PatchProxy boxed as Byte, so isAuto = true is passed as a Byte
        // of value 1 and false as 0.
        if (PatchProxy.isSupport(new Object[]{commands, new Byte(isAuto ? (byte) 1 : (byte) 0), new Byte(toastIfNotConnect ? (byte) 1 : (byte) 0), orderNum, orderId}, this, changeQuickRedirect, false, "28aa57462eb11f6b12dac1a476746c75", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{commands, new Byte(isAuto ? (byte) 1 : (byte) 0), new Byte(toastIfNotConnect ? (byte) 1 : (byte) 0), orderNum, orderId}, this, changeQuickRedirect, false, "28aa57462eb11f6b12dac1a476746c75");
            return;
        }
        this.commands = commands;
        this.isAuto = isAuto;
        this.orderNum = orderNum;
        this.orderId = orderId;
        this.toastIfNotConnect = toastIfNotConnect;
    }

    @Override
    public String toString() {
        // The list is printed under the label command; a standard list such as ArrayList shows
        // each byte[] as a type-and-hash string, not its bytes.
        return "PrintOrderCommand{" +
                "command=" + commands +
                ", isAuto=" + isAuto +
                ", toastIfNotConnect=" + toastIfNotConnect +
                ", orderNum=" + orderNum +
                ", orderId=" + orderId +
                '}';
    }
}
