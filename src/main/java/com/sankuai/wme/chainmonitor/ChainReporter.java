package com.sankuai.wme.chainmonitor;

public interface ChainReporter {
    /**
     * 数据上报
     */
     void report(String broadEventKey, String tag, String desc);
     /**
      * dataJson carries the buildReportJson payload. Callers pass business, chainKey and tag in
      * that order.
      */
     void report(String broadEventKey, String tag, String desc,String dataJson);
}
