/*
 * Contract for reporting a screen's name and the module names it calls.
 */
package com.meituan.hotel.android.hplus.diagnoseTool;

import java.util.List;

/**
 * 对页面内调用的module进行汇总
 */

public interface CubeModuleScreenInfo {
    List<String> getModuleList();

    String getScreenName();


    String SCREEN_INFO_KEY = "CUBE_MODULE_IN_SCREEN_INFO";
}
