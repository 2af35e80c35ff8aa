package com.sankuai.waimai.touchmatrix.data;

/**
 * The content of a TouchMatrix popup as its views bind it; a popup is laid out in modules.
 */
public class AlertInfo {

    /** One module of the popup; layoutInfo, when given, sets its margins. */
    public static class Module {
        public LayoutInfo layoutInfo;
    }

    /** A module's margins, in pixels. */
    public static class LayoutInfo {
        public int marginTop;
        public int marginBottom;
    }
}
