/*
 * Keeps a sliding window of recent long-link result codes and derives a network status from it.
 * Each updateStatusCode call appends a code and recounts the window. It then reports OFFLINE or
 * BAD to the listener, or, after exactly two consecutive network errors, asks the ping manager to
 * ping at once. Counters are rebuilt on every update and cleared right after, so they hold meaning
 * only inside one call. Window size, bad threshold and validity time are read from
 * NetMonitorConfig once, at construction.
 */
package com.dianping.nvnetwork.shark.monitor.longlink;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.OnInternalNetStatusListener;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;

import java.util.LinkedList;

/**
 * 根据长连请求结果触发网络状态评估的策略类
 */
public class LongLinkRequestResultPolicy {

    public static final String TAG = "RequestResultPolicy";
    public ResultList resultList; // 结果集
    public OnInternalNetStatusListener listener;
    public LongLinkPingManager pingManager;

    public LongLinkRequestResultPolicy(@NonNull OnInternalNetStatusListener listener,
                                       @NonNull LongLinkPingManager pingManager) {

        int limit = NetMonitorConfig.instance().getLongLinkRequestResultOfflineCount();
        int badResultCount = NetMonitorConfig.instance().getLongLinkRequestResultBadCount();
        int resultValidTime = NetMonitorConfig.instance().getRequestResultValidTime();
        // Window size and threshold are clamped to at least 1; a zero threshold would make isBad
        // true for every window.
        this.resultList = new ResultList(Math.max(1, limit), Math.max(1, badResultCount), resultValidTime);
        this.listener = listener;
        this.pingManager = pingManager;
    }

    /**
     * 更新请求结果并评估网络状态
     * @param code 返回码
     */
    public void updateStatusCode(int code) {
        // 插入一条请求记录
        resultList.update(new Result(code, NetMonitorUtil.timestamp()));

        // OFFLINE takes priority over BAD, and a ping is requested only when neither applies.
        NetMonitorStatus status = null;
        if (resultList.isOffline()) {
            status = NetMonitorStatus.OFFLINE;
        } else if (resultList.isBad()) {
            status = NetMonitorStatus.BAD;
        } else if (resultList.needPing()) {
            // restartPingLoop(0) still respects the ping manager's ten-second minimum since the
            // last ping.
            pingManager.restartPingLoop(0);
        }

        if (status != null) {
            listener.onChange(new LongLinkNetStatusData(4, status));
            Log.d(TAG, "触发长连质量评估, status = " + status);
        }
        // 清除统计信息
        resultList.clearCount();
    }

    public void clear() {
        // Drops the stored results as well as the counters.
        resultList.clear();
    }

    /**
     * 封装Result，包含状态码和请求时间
     */
    static class Result {
        public int code;
        public long timestamp;

        public Result(int code, long timestamp) {
            this.code = code;
            this.timestamp = timestamp;
        }
    }

    /**
     * 链表记录最近 limit 条请求结果
     */
    static class ResultList extends LinkedList<Result> {

        public int limit; // 最多记录数量
        public int badResultCount; // 统计网络弱时记录数量
        /**
         * These counters are valid only between update and clearCount.
         */
        public int errorCount; // 错误状态统计
        public int timeOutCount; // 超时错误统计
        public int consecutiveUnconnectedCount; // 连续未连接状态统计
        public int consecutiveErrorCount; // 连续错误统计
        public int resultValidTime; // 有效记录的时间段

        public ResultList(int limit, int badResultCount, int validTime) {
            this.limit = limit;
            this.badResultCount = badResultCount;
            this.resultValidTime = validTime;
        }

        @Override
        public void clear() {
            super.clear();
            clearCount();
        }

        public void clearCount() {
            errorCount = 0;
            timeOutCount = 0;
            consecutiveUnconnectedCount = 0;
            consecutiveErrorCount = 0;
        }

        public boolean isBad() {
            return timeOutCount >= badResultCount;
        }

        public boolean isOffline() {
            // errorCount equals limit only when the window is full and every entry is a fresh
            // network error, for example limit 3 with codes -1, -102 and -5.
            return errorCount == limit || consecutiveUnconnectedCount >= badResultCount;
        }

        public boolean needPing() {
            // Exactly 2, so a longer trailing run of errors does not request another ping.
            return consecutiveErrorCount == 2;
        }

        /**
         * 添加请求结果
         */
        public void update(Result result) {
            // 移除旧状态
            while (this.size() >= limit) {
                // Evicts the oldest entries until there is room, so the window never exceeds limit
                // entries after insertion.
                pollFirst();
            }

            // 插入新状态
            offerLast(result);

            // 重新统计
            for (Result r : this) {
                int code = r.code;
                long timestamp = r.timestamp;
                // Stale entries are skipped but not removed, and skipping them does not reset the
                // consecutive counters.
                if (NetMonitorUtil.timestamp() - timestamp > resultValidTime) {
                    continue;
                }
                if (isTimeOutCode(code)) {
                    timeOutCount++;
                }
                // Both consecutive counters end as the length of the trailing run of fresh
                // matching entries.
                if (isUnconnectedCode(code)) {
                    consecutiveUnconnectedCount++;
                } else {
                    consecutiveUnconnectedCount = 0;
                }

                if (isErrorCodeByNetwork(code)) {
                    errorCount++;
                    consecutiveErrorCount++;
                } else {
                    consecutiveErrorCount = 0;
                }
            }
        }

        private boolean isErrorCodeByNetwork(int code) {
            // Any negative code counts as a network error, so timeout and unconnected codes count
            // here too.
            return code < 0;
        }

        private boolean isTimeOutCode(int code) {
            switch (code) {
                case -103:
                case -104:
                case -151:
                case -153:
                case -172:
                    return true;
            }
            return false;
        }

        private boolean isUnconnectedCode(int code) {
            return code == -102;
        }
    }
}
