package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

/**
 * 数据收集器接口
 * 针对各种事件，实现收集数据的逻辑
 */
public interface DataCollector {
    /**
     * 获取本Collector处理的事件类型
     *
     * @return 事件类型
     */
    Event.EventType getEventType();

    /**
     * 实现事件的收集逻辑(收集在Event.data中传递的数据)
     *
     * @param event 事件
     */
    void onEvent(Event event);
}
