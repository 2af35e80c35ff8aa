/*
 * Base print job that holds the raw byte chunks to send and whether a toast should show when no
 * printer is connected. It declares no constructor, so the fields start as null and false until a
 * subclass or caller sets them.
 */
package com.sankuai.meituan.print.service.command;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PrintCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<byte[]> commandBytes;
    public boolean toastIfNotConnect;

    static {
        Paladin.record(-7971363115221970228L);
    }
}
