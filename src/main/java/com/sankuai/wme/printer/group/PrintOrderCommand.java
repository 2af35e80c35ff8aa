/*
 * Holds a list of raw byte command chunks and a flag that asks for a toast when the printer is not
 * connected.
 */
package com.sankuai.wme.printer.group;

import java.util.List;

/**
 * print command
 * 
 */
public final class PrintOrderCommand {
    public List<byte[]> commands;
    public boolean toastIfNotConnect;

    public PrintOrderCommand(List<byte[]> commandBytes, boolean toast) {
        this.commands = commandBytes;
        this.toastIfNotConnect = toast;
    }

    @Override
    public final String toString() {
        // Each byte[] in the list prints as a Java array identity, not as its bytes.
        return "PrintOrderCommand{" +
                "command=" + commands +
                ", toastIfNotConnect=" + toastIfNotConnect +
                '}';
    }
}
