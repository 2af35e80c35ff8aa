/*
 * Holds four guide flags, each starting at NOT_SHOW (-1) and otherwise holding CAN_SHOW (0) or
 * HAS_SHOW (1); it is Serializable with a fixed serialVersionUID.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class RetailGuideStatus implements Serializable {

    public static final long serialVersionUID = 8022092267866910694L;

    public static final int NOT_SHOW = -1;//用于示例引导用

    /**
     * 用于其他引导
     */
    public static final int CAN_SHOW = 0;
    public static final int HAS_SHOW = 1;

    /**
     * All four flags start at NOT_SHOW, so a new instance reports every guide as NOT_SHOW until a
     * value is assigned.
     */
    public int canShowCreateTagPage = NOT_SHOW;// 是否可显示创建标签引导
    public int canShowBeginnerGuide = NOT_SHOW;// 是否可显示新手引导
    public int canShowSpuTutorialsGuide = NOT_SHOW;// 是否可显示商品详情小学堂引导
    public int canShowSpuHousekeeperGuide = NOT_SHOW;// 是否可显示商品详情小管家引导

    static {
        Paladin.record(5739247644266300736L);
    }
}
