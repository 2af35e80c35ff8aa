package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datacollectors;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控事件：由 EventCollectorHub 按 type 分发给对应的 DataCollector
 */
public class Event {

    /**
     * 事件类型，每种类型至多对应一个 DataCollector
     */
    public enum EventType {
        ENGINE_INIT_TIME,
        PAGE_LOAD_TIME,
        FPS
    }

    public final EventType type;

    /** 事件标记，如 ENGINE_INIT_BEGIN、PAGE_LOAD_END */
    public final String tag;

    public final String pageId;

    /** 事件携带的数据；没有数据的事件（如容器上报的 PAGE_LOAD_BEGIN）为空表 */
    public Map<String, Object> data = new HashMap<>();

    public Event(EventType type, String tag, String pageId) {
        this.type = type;
        this.tag = tag;
        this.pageId = pageId;
    }
}
