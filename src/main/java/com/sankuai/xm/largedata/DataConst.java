/*
 * Collects default limits and timings for sending large data in slices, with sizes in bytes and
 * times in milliseconds as the trailing comments state.
 */
package com.sankuai.xm.largedata;

public class DataConst {
    /**
     * 单条消息限制
     */
    public static final int   MAX_DATA_SIZE              = 60 * 1024; //消息最大长度60K
    public static final int   MAX_LARGE_DATA_SIZE        = 10 * 1024 * 1024; //消息最大长度10M
    public static final int   MAX_LARGE_DATA_TOTAL_SIZE = 10 * 1024 * 1024; //发送总数据上限10M
    public static final int   MAX_RECEIVERS_SIZE         = 5;
    public static final int   MAX_CONCURRENT_SLICE_COUNT = 0;
    public static final int   MAX_CONCURRENT_TASK_COUNT  = 1;

    /**
     * These two defaults, 40960 and 51200 bytes, sit below MAX_DATA_SIZE (61440), which
     * LargeDataConfig uses as the upper cap for both slice sizes.
     */
    public static final int   SLICE_INFO_SIZE            = 40 * 1024; //dataSliceInfo大小40K
    public static final int   SLICE_DATA_SIZE            = 50 * 1024; //dataSliceData总大小50K
    public static final int   SLICE_TIMER_INTERVAL       = 500;       //计数器时间间隔500ms
    public static final int   SLICE_RECV_TIMEOUT         = 15 * 1000; //数据接收超时时间15s
    public static final int   SLICE_ACK_INTERVAL         = 100;       //分片确认时间间隔100ms
    /**
     * Retry counts and send intervals serve as the fallbacks LargeDataConfig uses when the JSON
     * config omits the matching key.
     */
    public static final int   SLICE_INFO_SEND_MAX_RETRY  = 2;         //分片信息发送最大重试次数
    public static final int   SLICE_DATA_SEND_MAX_RETRY  = 2;         //分片数据发送最大重试次数
    public static final int   SLICE_INFO_SEND_INTERVAL   = 5000;      //分片信息发送时间间隔
    public static final int   SLICE_DATA_SEND_INTERVAL   = 5000;      //分片数据发送时间间隔
}
