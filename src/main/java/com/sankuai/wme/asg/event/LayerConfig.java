/*
 * Defines shared guide-layer constants: integer layout type codes from 3 to 8 and string keys that
 * name guide variants. Implementers and callers read the same values from this one interface.
 */
package com.sankuai.wme.asg.event;

public interface LayerConfig {
    /**
     * The layout codes run 3 through 8 with no gaps, so each value maps to exactly one layout type
     * below.
     */
    int LAYOUT_TYPE_FULL_SCREEN = 3;        //全面板
    int LAYOUT_TYPE_WITH_GIF = 4;           //带GIF的引导
    int LAYOUT_TYPE_WITH_BUTTON = 5;        //带跳转按钮的引导
    int LAYOUT_TYPE_WITH_HIGH_LIGHT = 6;    //带高亮区域的引导
    int LAYOUT_TYPE_SUCCESS_TOAST = 7;      //toast 弹窗
    int LAYOUT_TYPE_FULL_SCREEN_WITH_GIF = 8;   //带GIF的全屏引导

    /**
     * The guide keys are plain strings, so checks against them need equals rather than ==.
     */
    String GUIDE_ENTRANCE = "guide_entrance";
    String GUIDE_FULL_SCREEN = "guide_full_screen";
    String GUIDE_FULL_SCREEN_WITH_ACTION = "guide_full_screen_with_action";
    String GUIDE_ENTRANCE_WITH_ACTION = "guide_entrance_with_action";
    String GUIDE_INTERNAL = "guide_internal";
    String GUIDE_NORMAL = "guide_normal";
    String GUIDE_PART_IMAGE = "guide_part_image";
    String GUIDE_CELEBRATE = "guide_celebrate";
    String GUIDE_STAND_ENTRANCE = "guide_stand_entrance";
    String GUIDE_STAND_INTERNAL = "guide_stand_internal";
    String GUIDE_DAOCAN_ENTRANCE = "guide_daocan_entrance";
    String GUIDE_DAOCAN_NORMAL = "guide_daocan_normal";
}
