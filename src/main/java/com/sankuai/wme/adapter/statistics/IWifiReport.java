/*
 * Adapter module contract for recording statistics events by a string index, with app-start and
 * app-background tags.
 */
package com.sankuai.wme.adapter.statistics;

import com.sankuai.wme.adapter.AdapterModule;

/**
 * 统计上报。
 */
public interface IWifiReport extends AdapterModule {
    //启动APP事件。
    String START_APP_TAG = "startApp";
    //APP退到后台事件。
    String APP_BACKGROUND_TAG = "appBackground";
    void recordEvent(String index);
}
