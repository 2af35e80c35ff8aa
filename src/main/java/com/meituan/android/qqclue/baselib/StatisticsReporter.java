/*
 * Thin wrappers that send page-view, page-disappear, system-check, model-click and model-view
 * events to the "lintopt" channel of the Statistics library. A further helper subscribes a
 * callback to filtered events through EventManager. Each wrapper looks the channel up again on
 * every call and passes its arguments straight through.
 */
package com.meituan.android.qqclue.baselib;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.dispatcher.EventManager;
import com.meituan.android.common.statistics.dispatcher.FilterConfig;
import com.meituan.android.common.statistics.dispatcher.IEventCallback;

import java.util.HashSet;
import java.util.Map;

public final class StatisticsReporter {

    public static final String CHANNEL_NAME = "lintopt";

    /**
     * @param moduleId   mb-moduleid
     * @param index      mb-index
     * @param customInfo mb-customInfo
     */
    public static void reportPageView(String moduleId,
                                      String index,
                                      Map<String,Object> customInfo) {
        Statistics.getChannel(CHANNEL_NAME).writePageView(moduleId, index, customInfo);
    }
    
    
    private static void reportPageDisappear(String moduleId,
                                            String index,
                                            Map<String,Object> customInfo) {
        Statistics.getChannel(CHANNEL_NAME).writePageDisappear(moduleId,index,customInfo);
    }

    private static void reportSystemCheck(String moduleId,
                                          String index,
                                          String categoryId,
                                          Map<String,Object> customInfo) {
        // The channel's write method takes categoryId after customInfo, so the arguments are
        // reordered relative to this method's parameters.
        Statistics.getChannel(CHANNEL_NAME).writeSystemCheck(moduleId,index,customInfo,categoryId);
    }

    /**
     * @param moduleId   mb-moduleid
     * @param index      mb-index
     * @param customInfo mb-customInfo
     * @param category   mb-category
     */
    public static void reportModelClick(
            String moduleId,
            String index,
            String category,
            Map<String,Object> customInfo) {
        // Same reordering: category moves from the third parameter to the last argument.
        Statistics.getChannel(CHANNEL_NAME).writeModelClick(moduleId,index,customInfo,category);
    }

    public static void reportModelView(
            String moduleId,
            String index,
            String category,
            Map<String,Object> customInfo) {
        Statistics.getChannel(CHANNEL_NAME).writeModelView(moduleId,index,customInfo,category);
    }
    
    
    /**
     * 订阅不同事件逻辑
     */
    private static void subscribeEvents(HashSet<String> pageView,
                                        HashSet<String> systemCheck,
                                        HashSet<String> modelClick,
                                        HashSet<String> modelView,
                                        IEventCallback callback) {
        // Only the four given sets act as filters, and the three remaining FilterConfig slots are
        // passed null. The callback is then registered with this filter on the shared EventManager
        // instance.
        FilterConfig filterConfig = new FilterConfig(pageView,systemCheck,modelClick,
                modelView,null,null,null);
        EventManager.getInstance().subscribeData(filterConfig,callback);
    }


}
