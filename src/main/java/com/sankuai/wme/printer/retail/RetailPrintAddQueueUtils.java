/*
 * Implements the IRetailPrint hook by adding each retail print command to the shared PrintQueue
 * singleton as a task.
 */
package com.sankuai.wme.printer.retail;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.print.IRetailPrint;
import com.sankuai.wme.print.template.command.PrintOrderCommand;
import com.sankuai.wme.printer.task.PrintQueue;

@Keep
public class RetailPrintAddQueueUtils implements IRetailPrint {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2186907063723397955L);
    }

    @Override
    public void addRetailPrintQueue(@NonNull PrintOrderCommand printOrderCommand) {
        if (PatchProxy.isSupport(new Object[]{printOrderCommand}, this, changeQuickRedirect, false, "f3b9e42479528d795391030b2b009754", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{printOrderCommand}, this, changeQuickRedirect, false, "f3b9e42479528d795391030b2b009754");
            return;
        }
        // Despite @NonNull, a null command is checked here and dropped without being queued.
        if (printOrderCommand != null) {
            PrintQueue.getInstance().addTask(printOrderCommand);
        }
    }
}
