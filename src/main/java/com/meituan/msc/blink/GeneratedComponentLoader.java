/*
 * Loads a fixed list of renderer table classes once, on request, by running each class's static
 * initializer. initGeneratedComponents does nothing unless its flag is true, and then guards the
 * work with the volatile loaded flag. registerGeneratedComponents walks the class list and calls
 * Class.forName on each name, which initializes the class. Any exception from that loop is printed
 * and swallowed, so callers never see a failure.
 */
package com.meituan.msc.blink;

import com.meituan.android.msc.renderer.generated.ValueType;
import com.meituan.android.msc.renderer.generated.IntPairTable;
import com.meituan.android.msc.renderer.generated.ItemListTable;
import com.meituan.android.msc.renderer.generated.IntListTable;
import com.meituan.android.msc.renderer.generated.IntValueTable;
import com.meituan.android.msc.renderer.generated.ElementTable;
import com.meituan.android.msc.renderer.generated.Element2;
import com.meituan.android.msc.renderer.generated.ElementList;
import com.meituan.android.msc.renderer.generated.IntVectorTable2;
import com.meituan.android.msc.renderer.generated.StringListTable;
import com.meituan.android.msc.renderer.generated.BlobTable;
import com.meituan.android.msc.renderer.generated.RenderNodeTable3;
import com.meituan.android.msc.renderer.generated.FloatTable;
import com.meituan.android.msc.renderer.generated.PageList;
import com.meituan.android.msc.renderer.generated.Padding;
import com.meituan.android.msc.renderer.generated.StyleHolder;
import com.meituan.android.msc.renderer.generated.ValueTypeTable;
import com.meituan.android.msc.renderer.generated.FlagTable;
import com.meituan.android.msc.renderer.generated.RenderNodeTable;
import com.meituan.android.msc.renderer.generated.NodeGroup;
import com.meituan.android.msc.renderer.generated.NodeTable;
import com.meituan.android.msc.renderer.generated.RenderNode2;
import com.meituan.android.msc.renderer.generated.ValueTable;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GeneratedComponentLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true before registration starts, so a registration that throws part way is never
     * retried by later calls.
     */
    public static volatile boolean loaded;

    static {
        Paladin.record(5854467750944901616L);
        loaded = false;
    }

    public static void initGeneratedComponents(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed for this method, the call is routed to it and none of the
        // logic below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0745efb470f7735678abcaf972ab720a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0745efb470f7735678abcaf972ab720a");
        } else if (!z) {
        } else {
            // Once one call has got past this check, every later call returns here, even if its
            // flag is true.
            if (loaded) {
                return;
            }
            loaded = true;
            try {
                registerGeneratedComponents();
            } catch (Exception e) {
                // A class that fails to load or initialize ends the loop; the classes after it in
                // the list are not touched.
                e.printStackTrace();
            }
        }
    }

    private static void registerGeneratedComponents() throws ClassNotFoundException {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in initGeneratedComponents, an installed patch replaces the whole body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b07a1f1c8513f08fe1728199bf1762b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b07a1f1c8513f08fe1728199bf1762b8");
            return;
        }
        // Class.forName with a single name argument initializes the class, and an already
        // initialized class is not initialized again, so a class listed twice is only initialized
        // once.
        for (Class cls : new Class[]{ValueTypeTable.class, FlagTable.class, RenderNodeTable.class, NodeGroup.class, NodeTable.class, IntVectorTable2.class, RenderNode2.class, ValueTable.class, ValueTable.class, IntListTable.class, IntValueTable.class, ItemListTable.class, IntVectorTable2.class, ElementTable.class, Element2.class, ElementList.class, StringListTable.class, BlobTable.class, RenderNodeTable3.class, FloatTable.class, PageList.class, Padding.class, StyleHolder.class, ValueType.class, IntPairTable.class}) {
            Class.forName(cls.getName());
        }
    }
}
