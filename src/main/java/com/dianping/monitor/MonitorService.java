package com.dianping.monitor;

import java.util.HashMap;

/**
 * 接口调用监控：每次调用记录一条 pv（命令、网络、通道、状态码、上下行字节数、耗时等）。
 */
public interface MonitorService {

    void pv(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime);

    void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime, String ip);

    void pv3(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime, String ip, int samplingRate);

    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime, String ip, String extra);

    void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime, String ip, String extra, int samplingRate);

    /**
     * 带日志级别、分类、标签与附加信息的 pv。
     */
    void pvCat(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
            int responseTime, int samplingRate, String ip, String extra, int level, String category, String tag,
            String message, HashMap<String, String> tags, HashMap<String, String> extras, String traceId,
            String url);

    /**
     * 上报前对命令（多为 url）的归并。
     */
    String getCommand(String url);

    /**
     * 把暂存的记录立即交出。
     */
    void flush();
}
