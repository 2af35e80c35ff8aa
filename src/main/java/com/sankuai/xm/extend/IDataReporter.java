package com.sankuai.xm.extend;

import com.sankuai.xm.monitor.cat.CATInfo;

import java.util.Map;

/**
 * 埋点上报接口
 */
public interface IDataReporter {
    /**
     * MCS埋点
     *
     * @param eventName eventName
     * @param params    params
     */
    void reportEvent(String eventName, Map<String, Object> params);

    /**
     * 需要在子线程执行的MCS埋点
     *
     * @param eventName eventName
     * @param params    params
     */
    void reportEventWithThread(String eventName, Map<String, Object> params);

    /**
     * 流量统计的Lc埋点
     *
     * @param fgFlow 前台流量
     * @param bgFlow 后台流量
     */
    void reportLcTrafficStaticsEvent(long fgFlow, long bgFlow);

    /**
     * Reports a CAT monitoring record carried by catInfo, unlike the event-name plus params
     * methods above.
     */
    void reportCat(CATInfo catInfo);
}
