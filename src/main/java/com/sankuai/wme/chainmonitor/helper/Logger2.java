package com.sankuai.wme.chainmonitor.helper;

/**
 * Sink for chain monitor logs. Report serialization sends its JSON errors to logException.
 */
public interface Logger2 {
    /**
     * @param tag 标签
     * @param des 描述信息
     * @param param 自定义参数
     */
    void log(String tag, String des, Object... param);

    /**
     * @param throwable 异常信息
     */
    void logException(Throwable throwable);
}
