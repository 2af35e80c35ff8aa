/*
 * Keeps a bounded window of recent short-link request results and turns it into network-status
 * signals. Each updateStatusCode call stores a code and recounts the network errors in the window.
 * It then either reports OFFLINE to the listener or restarts the ping loop for the given address.
 * Last, it zeroes the counters so the next call recounts from scratch.
 */
package com.dianping.nvnetwork.shark.monitor.shortlink;

import android.support.annotation.NonNull;
import android.util.Log;

import com.dianping.nvnetwork.shark.monitor.NetMonitorConfig;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.OnInternalNetStatusListener;
import com.dianping.nvnetwork.shark.monitor.util.NetMonitorUtil;
import com.meituan.android.paladin.Paladin;

import java.util.LinkedList;

public class ShortLinkRequestResultPolicy {

    static {
        Paladin.record(1885313525413932644L);
    }

    //log domain
    public static final String TAG = "RequestResultPolicy";
    public OnInternalNetStatusListener listener;
    public ShortLinkPingManager pingManager;
    public ResultList resultList;

    public ShortLinkRequestResultPolicy(@NonNull OnInternalNetStatusListener listener, @NonNull ShortLinkPingManager pingManager) {
        int offlineLimit = NetMonitorConfig.instance().getShortlinkRequestResultOfflineCount();
        int resultValidTime = NetMonitorConfig.instance().getRequestResultValidTime();
        // The limit is clamped to at least 1. With a limit of 0, the trimming loop in update would
        // never exit, because polling an empty list leaves its size at 0.
        resultList = new ResultList(Math.max(1, offlineLimit), resultValidTime);
        this.listener = listener;
        this.pingManager = pingManager;
    }

    /**
     * 更新状态码
     *
     * @param code    状态码（负数表示网络相关错误）
     * @param address 地址
     */
    public void updateStatusCode(int code, String address) {
        resultList.update(new Result(code, NetMonitorUtil.timestamp()));
        NetMonitorStatus status = null;
        // Offline is checked first, so once every entry is an error, no ping is started.
        if (resultList.isOffline()) {
            status = NetMonitorStatus.OFFLINE;
        } else if (resultList.needPing()) {
            pingManager.restartPingLoop(address, 0);
        }
        if (status != null) {
            listener.onChange(new ShortLinkNetStatusData(4, status));
            Log.d(TAG, "触发短连质量评估, status = " + status);
        }
        // The counts must be reset here because update adds to them without zeroing them first.
        // Without this, errors from earlier calls would pile up.
        resultList.clearCount();
    }

    public void clear() {
        resultList.clear();
    }

    static class Result {
        public int code;
        public long timestamp;

        public Result(int code, long timestamp) {
            this.code = code;
            this.timestamp = timestamp;
        }
    }

    /**
     * Holds at most limit results, oldest first. The two counters are only meaningful between an
     * update and the next clearCount.
     */
    static class ResultList extends LinkedList<Result> {

        public int errorCount = 0;
        public int consecutiveErrorCount = 0;
        public int limit;
        public int resultValidTime;

        public ResultList(int limit, int resultValidTime) {
            this.limit = limit;
            this.resultValidTime = resultValidTime;
        }

        /**
         * 清理（包括list的和count的）
         */
        @Override
        public void clear() {
            super.clear();
            clearCount();
        }

        /**
         * 更新状态码结果
         *
         * @param result 状态值
         */
        public void update(Result result) {
            // Trims to limit - 1, so after offerLast the size is at most limit.
            while (size() >= limit) {
                pollFirst();
            }
            offerLast(result);
            for (Result item : this) {
                int code = item.code;
                long timestamp = item.timestamp;
                // Stale entries are skipped without breaking the run, so they count as neither
                // errors nor successes.
                if (NetMonitorUtil.timestamp() - timestamp > resultValidTime) {
                    continue;
                }
                if (isErrorCodeByNetwork(code)) {
                    errorCount++;
                    consecutiveErrorCount++;
                } else {
                    // A fresh success resets the run, so consecutiveErrorCount ends as the length
                    // of the newest unbroken run of fresh errors.
                    consecutiveErrorCount = 0;
                }
            }
        }

        /**
         * 清理Count
         */
        public void clearCount() {
            errorCount = 0;
            consecutiveErrorCount = 0;
        }

        /**
         * 列表数据是否表示离线状态
         *
         * @return boolean true表示离线，false表示非离线
         */
        public boolean isOffline() {
            // True only when the window is full and every entry is a fresh error; for example,
            // limit 3 with codes -1, -1, -1 gives errorCount 3.
            return errorCount == limit;
        }

        /**
         * 是否需要触发ping
         *
         * @return boolean true表示需要ping，false表示不需要ping
         */
        public boolean needPing() {
            // Codes 200, -1, -1 give a run of 2 and trigger a ping. A third trailing error makes
            // the run 3, which no longer matches.
            return consecutiveErrorCount == 2;
        }

        private boolean isErrorCodeByNetwork(int code) {
            return code < 0;
        }
    }
}
