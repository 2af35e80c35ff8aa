/*
 * Backs CardManager with a single PTInvoiceCardHandler created together with the manager, after
 * DisplayUtils is initialised with the same context. getCard hands out that one handler for every
 * card type. release tears it down in two steps: it unsubscribes the handler's visibility listener
 * from the session, then empties the handler's cache of message items and releases each item's
 * renderer.
 */
package com.meituan.android.ptcommonim.ptcard;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.util.DisplayUtils;
import com.meituan.android.ptcommonim.pageadapter.message.item.MachMessageItem;
import com.meituan.android.ptcommonim.ptcard.ptinvoice.PTInvoiceCardHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.event.MsgListEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class InvoiceCardManager implements CardManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once in the constructor to a new object, so it is never null after construction.
     */
    public final PTInvoiceCardHandler invoiceCard;

    static {
        Paladin.record(8360407104742808749L);
    }

    public static InvoiceCardManager create(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same redirect check as in the factory: when a patch is registered for this method, it
        // replaces the constructor call below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "047ab6556294212c5d987604b738c9ea",
                4611686018427387904L)) {
            return (InvoiceCardManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "047ab6556294212c5d987604b738c9ea");
        }
        return new InvoiceCardManager(context);
    }

    private InvoiceCardManager(Context context) {
        // This runs on every create call, so each new manager calls DisplayUtils.init again before
        // it builds its handler.
        DisplayUtils.init(context);
        this.invoiceCard = new PTInvoiceCardHandler(context);
    }

    /**
     * The cardType argument is ignored: any value, including one outside the CardType constants,
     * returns the same handler, so all callers share one renderer instance.
     */
    @Override
    public final MessageCardRenderer getCard(int cardType) {
        return this.invoiceCard;
    }

    @Override
    public final void release() {
        PTInvoiceCardHandler invoiceCard = this.invoiceCard;
        if (invoiceCard != null) {
            // Stop listening for item visibility changes in the session
            if (invoiceCard.context != null && invoiceCard.visibilityHandler != null) {
                SessionContext sessionContext = SessionContext.obtain(invoiceCard.context);
                // A null session context skips the unsubscribe, and item cleanup below still runs.
                if (sessionContext != null) {
                    sessionContext.unsubscribeEvent(MsgListEvent.MsgItemVisibilityEvent.class,
                            invoiceCard.visibilityHandler);
                }
            }
            // Release every cached message item
            if (invoiceCard.itemsByUuid != null) {
                // The code copies the cache and clears the original before looping. The cache is
                // then already empty when the first renderer is released, and the loop walks a
                // snapshot, not the live map.
                Map map = new HashMap<>(invoiceCard.itemsByUuid);
                invoiceCard.itemsByUuid.clear();
                for (MachMessageItem item : (Collection<MachMessageItem>) map.values()) {
                    if (item != null) {
                        Object[] objArr = new Object[0];
                        ChangeQuickRedirect itemRedirect = MachMessageItem.changeQuickRedirect;
                        // When a redirect is registered for the item's no-argument method, the
                        // redirect runs in place of the renderer release below, and the loop moves
                        // on to the next item.
                        if (PatchProxy.isSupport(objArr, item, itemRedirect, false, "5e646c7f408bb250d2881ccca917ac74",
                                4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, item, itemRedirect, false,
                                    "5e646c7f408bb250d2881ccca917ac74");
                            continue;
                        }
                        // Null items are skipped above, and items with no renderer are skipped
                        // here, so only existing renderers are released.
                        if (item.renderer != null) {
                            item.renderer.release();
                        }
                    }
                }
            }
        }
    }
}
