/*
 * Logs Yoga layout properties through MachProLogger, one "name-->value" line each. It covers size,
 * margin, padding, alignment, size limits, position type, wrap, flex basis, aspect ratio and edge
 * positions. The node is created fresh by YogaNodeFactory inside the method, so the output shows
 * the values a new, unstyled node starts with, not those of any rendered view.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;
import com.facebook.yoga.YogaNodeFactory;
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
        // The method is static, so null is passed as the target object. When a patch is
        // registered, it runs instead of the body.
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "60d1086ae0884ecab57971b8688719b8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "60d1086ae0884ecab57971b8688719b8");
            return;
        }
        // A new node with no style and no parent. Nothing else keeps a reference, so it is
        // discarded after logging.
        YogaNode node = YogaNodeFactory.create();
        MachProLogger.log("width-->" + node.getWidth().toString());
        MachProLogger.log("height-->" + node.getHeight().toString());

        // ALL reads the value stored for the all-edges shorthand. The per-edge values below are
        // read separately and are not merged with it.
        MachProLogger.log("margin all-->" + node.getMargin(YogaEdge.ALL).toString());
        MachProLogger.log("margin LEFT-->" + node.getMargin(YogaEdge.LEFT).toString());
        MachProLogger.log("margin TOP-->" + node.getMargin(YogaEdge.TOP).toString());
        MachProLogger.log("margin BOTTOM-->" + node.getMargin(YogaEdge.BOTTOM).toString());
        MachProLogger.log("margin RIGHT-->" + node.getMargin(YogaEdge.RIGHT).toString());

        MachProLogger.log("padding all-->" + node.getPadding(YogaEdge.ALL).toString());
        MachProLogger.log("padding LEFT-->" + node.getPadding(YogaEdge.LEFT).toString());
        MachProLogger.log("padding TOP-->" + node.getPadding(YogaEdge.TOP).toString());
        MachProLogger.log("padding BOTTOM-->" + node.getPadding(YogaEdge.BOTTOM).toString());
        MachProLogger.log("padding RIGHT-->" + node.getPadding(YogaEdge.RIGHT).toString());

        // These return enum constants, and toString gives the constant's name, such as FLEX_START.
        MachProLogger.log("getJustifyContent-->" + node.getJustifyContent().toString());
        MachProLogger.log("getAlignItems-->" + node.getAlignItems().toString());
        MachProLogger.log("getAlignContent-->" + node.getAlignContent().toString());
        MachProLogger.log("getAlignSelf-->" + node.getAlignSelf().toString());

        MachProLogger.log("getMaxWidth-->" + node.getMaxWidth().toString());
        MachProLogger.log("getMaxHeight-->" + node.getMaxHeight().toString());
        MachProLogger.log("getMinWidth-->" + node.getMinWidth().toString());
        MachProLogger.log("getMinHeight-->" + node.getMinHeight().toString());

        MachProLogger.log("getPositionType-->" + node.getPositionType().toString());
        MachProLogger.log("getWrap-->" + node.getWrap().toString());
        MachProLogger.log("getFlexBasis-->" + node.getFlexBasis().toString());
        // getAspectRatio returns a float, not a YogaValue, so it is joined to the string directly
        // without toString. An unset ratio prints as NaN.
        MachProLogger.log("getAspectRatio-->" + node.getAspectRatio());

        // Position offsets are read in the order TOP, BOTTOM, LEFT, RIGHT. Margin and padding
        // above use LEFT, TOP, BOTTOM, RIGHT, so lines from the two groups do not line up by edge.
        MachProLogger.log("getPosition TOP-->" + node.getPosition(YogaEdge.TOP).toString());
        MachProLogger.log("getPosition BOTTOM-->" + node.getPosition(YogaEdge.BOTTOM).toString());
        MachProLogger.log("getPosition LEFT-->" + node.getPosition(YogaEdge.LEFT).toString());
        MachProLogger.log("getPosition RIGHT-->" + node.getPosition(YogaEdge.RIGHT).toString());
    }
}
