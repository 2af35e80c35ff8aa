package com.sankuai.waimai.mach.assistant.playground.machpro;

import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.f;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.machpro.util.MachProLogger;

/**
 * 打印yoga布局属性
 **/
public final class YogaLayoutLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6517516167186008639L);
    }

    /**
     * 打印yoga节点的布局属性
     */
    private static void logYogaLayout() {
        // This is a static method, so the patch target is null and the static flag is true.
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60d1086ae0884ecab57971b8688719b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60d1086ae0884ecab57971b8688719b8");
            return;
        }
        f node = f.a();
        // Each toString() throws NullPointerException if its accessor returns null. That stops the
        // logging at that line, and the remaining lines never print.
        MachProLogger.log("width-->" + node.A().toString());
        MachProLogger.log("height-->" + node.C().toString());

        // The ALL value is logged first and then each edge, so a per-edge value can be read
        // against the shorthand.
        MachProLogger.log("margin all-->" + node.a(YogaEdge.ALL).toString());
        MachProLogger.log("margin LEFT-->" + node.a(YogaEdge.LEFT).toString());
        MachProLogger.log("margin TOP-->" + node.a(YogaEdge.TOP).toString());
        MachProLogger.log("margin BOTTOM-->" + node.a(YogaEdge.BOTTOM).toString());
        MachProLogger.log("margin RIGHT-->" + node.a(YogaEdge.RIGHT).toString());

        MachProLogger.log("padding all-->" + node.c(YogaEdge.ALL).toString());
        MachProLogger.log("padding LEFT-->" + node.c(YogaEdge.LEFT).toString());
        MachProLogger.log("padding TOP-->" + node.c(YogaEdge.TOP).toString());
        MachProLogger.log("padding BOTTOM-->" + node.c(YogaEdge.BOTTOM).toString());
        MachProLogger.log("padding RIGHT-->" + node.c(YogaEdge.RIGHT).toString());

        MachProLogger.log("getJustifyContent-->" + node.n().toString());
        MachProLogger.log("getAlignItems-->" + node.o().toString());
        MachProLogger.log("getAlignContent-->" + node.q().toString());
        MachProLogger.log("getAlignSelf-->" + node.p().toString());

        MachProLogger.log("getMaxWidth-->" + node.G().toString());
        MachProLogger.log("getMaxHeight-->" + node.H().toString());
        MachProLogger.log("getMinWidth-->" + node.E().toString());
        MachProLogger.log("getMinHeight-->" + node.F().toString());

        MachProLogger.log("getPositionType-->" + node.r().toString());
        MachProLogger.log("getWrap-->" + node.s().toString());
        MachProLogger.log("getFlexBasis-->" + node.y().toString());
        // This value is concatenated directly with no toString() call, so the line above does not
        // apply here.
        MachProLogger.log("getAspectRatio-->" + node.I());

        MachProLogger.log("getPosition TOP-->" + node.e(YogaEdge.TOP).toString());
        MachProLogger.log("getPosition BOTTOM-->" + node.e(YogaEdge.BOTTOM).toString());
        MachProLogger.log("getPosition LEFT-->" + node.e(YogaEdge.LEFT).toString());
        MachProLogger.log("getPosition RIGHT-->" + node.e(YogaEdge.RIGHT).toString());
    }
}
