/*
 * Turns an optional JSON object into the limits and timings used for sliced large-data transfer,
 * falling back to the DataConst defaults for every key that is absent. All values are fixed in the
 * constructor and only exposed through getters, so an instance does not change once built. The two
 * slice sizes are the only values bounded, capped at DataConst.MAX_DATA_SIZE.
 */
package com.sankuai.xm.largedata;

import org.json.JSONObject;

public class LargeDataConfig {
    /**
     * Every field is reassigned in the constructor with the same fallback, so these initial values
     * are replaced before any getter can read them.
     */
    private int mMaxConcurrentTaskCount    = DataConst.MAX_CONCURRENT_TASK_COUNT;
    private int mMaxConcurrentSliceCount   = DataConst.MAX_CONCURRENT_SLICE_COUNT;
    private int mMaxReceiverCount          = DataConst.MAX_RECEIVERS_SIZE;
    private int mMaxLargeDataSize          = DataConst.MAX_LARGE_DATA_SIZE;
    private int mMaxLargeDataTotalSize     = DataConst.MAX_LARGE_DATA_TOTAL_SIZE;
    private int mSliceInfoSize             = DataConst.SLICE_INFO_SIZE;
    private int mSliceDataSize             = DataConst.SLICE_DATA_SIZE;
    private int mSliceAckInterval          = DataConst.SLICE_ACK_INTERVAL;
    private int mSliceTimerInterval        = DataConst.SLICE_TIMER_INTERVAL;
    private int mSliceInfoSendInterval     = DataConst.SLICE_INFO_SEND_INTERVAL;
    private int mSliceInfoSendMaxRetry     = DataConst.SLICE_INFO_SEND_MAX_RETRY;
    private int mSliceDataSendInterval     = DataConst.SLICE_DATA_SEND_INTERVAL;
    private int mSliceDataSendMaxRetry     = DataConst.SLICE_DATA_SEND_MAX_RETRY;
    /**
     * Stored as long but read through optInt, so the configured timeout is limited to the int
     * range.
     */
    private long mSliceRecvTimeout          = DataConst.SLICE_RECV_TIMEOUT;

    public LargeDataConfig(JSONObject config) {
        // A null config is swapped for an empty object so that every optInt below returns its
        // fallback default.
        if (null == config) {
            config = new JSONObject();
        }
        // Each key is looked up independently; a missing key, or one whose value optInt cannot
        // turn into an int, yields the DataConst default.
        mMaxConcurrentTaskCount = config.optInt("max_concurrent",DataConst.MAX_CONCURRENT_TASK_COUNT);
        mMaxConcurrentSliceCount = config.optInt("max_concurrent_slice",DataConst.MAX_CONCURRENT_SLICE_COUNT);
        mMaxReceiverCount = config.optInt("max_receiver_count",DataConst.MAX_RECEIVERS_SIZE);
        mMaxLargeDataSize = config.optInt("max_data_size",DataConst.MAX_LARGE_DATA_SIZE);
        mMaxLargeDataTotalSize = config.optInt("max_data_total_size",DataConst.MAX_LARGE_DATA_TOTAL_SIZE);
        // Only an upper cap is applied: slice_info_size of 81920 becomes min(81920, 61440) =
        // 61440, while zero or negative values pass through unchanged.
        mSliceInfoSize = Math.min(config.optInt("slice_info_size",DataConst.SLICE_INFO_SIZE), DataConst.MAX_DATA_SIZE);
        // Same cap for slice data: an absent key gives 51200, below the 61440 cap, so the default
        // is kept.
        mSliceDataSize = Math.min(config.optInt("slice_data_size", DataConst.SLICE_DATA_SIZE), DataConst.MAX_DATA_SIZE);
        mSliceAckInterval = config.optInt("slice_ack_interval",DataConst.SLICE_ACK_INTERVAL);
        mSliceTimerInterval = config.optInt("slice_timer_interval", DataConst.SLICE_TIMER_INTERVAL);
        mSliceInfoSendInterval = config.optInt("slice_info_send_interval", DataConst.SLICE_INFO_SEND_INTERVAL);
        mSliceInfoSendMaxRetry = config.optInt("slice_info_send_max_retry", DataConst.SLICE_INFO_SEND_MAX_RETRY);
        mSliceDataSendInterval = config.optInt("slice_data_send_interval", DataConst.SLICE_DATA_SEND_INTERVAL);
        mSliceDataSendMaxRetry = config.optInt("slice_data_send_max_retry", DataConst.SLICE_DATA_SEND_MAX_RETRY);
        mSliceRecvTimeout = config.optInt("slice_recv_timeout", DataConst.SLICE_RECV_TIMEOUT);
    }

    public int getMaxConcurrentTaskCount() {
        return mMaxConcurrentTaskCount;
    }

    public int getMaxConcurrentSliceCount() {
        return mMaxConcurrentSliceCount;
    }

    public int getMaxReceiverCount() {
        return mMaxReceiverCount;
    }

    public int getMaxLargeDataSize() {
        return mMaxLargeDataSize;
    }

    public int getMaxLargeDataTotalSize() {
        return mMaxLargeDataTotalSize;
    }

    public int getSliceInfoSize() {
        return mSliceInfoSize;
    }

    public int getSliceDataSize() {
        return mSliceDataSize;
    }

    public int getSliceAckInterval() {
        return mSliceAckInterval;
    }

    public int getSliceTimerInterval() {
        return mSliceTimerInterval;
    }

    public int getSliceInfoSendInterval() {
        return mSliceInfoSendInterval;
    }

    public int getSliceInfoSendMaxRetry() {
        return mSliceInfoSendMaxRetry;
    }

    public int getSliceDataSendInterval() {
        return mSliceDataSendInterval;
    }

    public int getSliceDataSendMaxRetry() {
        return mSliceDataSendMaxRetry;
    }

    public long getSliceRecvTimeout() {
        return mSliceRecvTimeout;
    }
}
