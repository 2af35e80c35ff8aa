/*
 * Keeps the offset between the server clock and the local clock in static fields shared by all
 * instances, and decides when the subclass's doSync runs. syncTime stamps the attempt time and
 * calls doSync, while onSyncSucceeded and onSyncFailed set the synced flag and notify the
 * listener. The offset is stored in DataBoard under OFFSET_KEY, and is read at class load and
 * again in reloadOffset.
 */
package com.meituan.banma.matrix.time;

import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.databoard.DataBoard;
import com.meituan.banma.matrix.utils.DateFormatUtils;

public abstract class AbstractSyncTimeClient {

    public static final String TAG = "AbstractSyncTimeClient";
    public static final long SYNC_INTERVAL_MS = 2 * 60 * 1000; // 同步时间间隔
    public static final long MAX_SYNC_AGE_MS = 10 * 60 * 1000;

    public TimeSyncListener listener;

    public static boolean synced = false;//是否已经同步过
    public static long lastSyncTime = 0; // 最后一次同步时间
    public static final String OFFSET_KEY = "time_offset"; //服务器时间与本机时间差。单位为毫秒
    /**
     * Loaded once at class initialization, so an offset stored earlier applies before any sync
     * runs in this process.
     */
    public static long timeOffset = DataBoard.getInstance().getLong(OFFSET_KEY, 0);//本地时钟与服务器时钟的差值


    /**
     * 设置Listener
     *
     * @param listener
     */
    void setListener(TimeSyncListener listener) {
        this.listener = listener;
    }

    /**
     * 服务进程本地重新读取timeOffset
     */
    void reloadOffset() {
        timeOffset = DataBoard.getInstance().getLong(OFFSET_KEY, 0);
        if (listener != null) {
            listener.onOffsetReceived(timeOffset, 0, null);
        }
        Logger2.logDebug(TAG, "daemon 进程重新读取offset={" + timeOffset + "}");
    }

    /**
     * 是否应该执行时间校准
     */
    public final boolean shouldSync() {
        // Example: synced false and lastSyncTime 0 make the gap the whole epoch time, so a sync
        // runs; once synced is true, none runs until reset or onSyncFailed clears it.
        return !synced && System.currentTimeMillis() - lastSyncTime > SYNC_INTERVAL_MS;
    }

    private void reset() {
        timeOffset = 0;
        synced = false;
        lastSyncTime = 0;
        DataBoard.getInstance().put(OFFSET_KEY, timeOffset);
    }

    /**
     * 获取服务器矫正后的时间(ms)
     */
    long getCorrectedTime() {
        long time = System.currentTimeMillis() + timeOffset;
        // Example: an offset of -5000 with a local clock of 1000 gives -4000, so the raw local
        // clock is returned instead.
        return time < 0 ? System.currentTimeMillis() : time;
    }

    /**
     * 时间发生变更
     */
    void onTimeChanged() {
        Logger2.logDebug(TAG, "收到时间改变通知，准备同步时间");
        // Because reset sets lastSyncTime to 0, shouldSync is true right after it and the sync
        // starts at once.
        reset();
        if (shouldSync()) {
            syncTime();
        }
    }

    /**
     * 执行时间同步，同时只允许一个在执行
     */
    public final synchronized void syncTime() {
        try {
            // Stamped before doSync, so even an attempt that throws or fails holds off the next
            // shouldSync for SYNC_INTERVAL_MS.
            lastSyncTime = System.currentTimeMillis();
            doSync();
        } catch (Exception e) {
            logError("syncTime exception= " + e.toString());
        }
    }

    //开始Sync
    public abstract void doSync();

    //Sync成功
    public final void onSyncSucceeded(long offset, long currentTime, String clientType, String serverAddress, long delay) {
        timeOffset = offset;
        DataBoard.getInstance().put(OFFSET_KEY, timeOffset);
        logInfo(String.format("Sync Time Succeeded ClientType = %s Result = serverTime:%s localTime:%s offset:%s", clientType, DateFormatUtils.formatTime(currentTime, "yyyy-MM-dd HH:mm:ss"), DateFormatUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), timeOffset));
        if (listener != null) {
            listener.onOffsetReceived(timeOffset, delay, serverAddress);
        }
        synced = true;
    }

    //Sync失败
    public final void onSyncFailed(String msg, String clientType, long delay) {
        //如果同步时间失败，当前设置的时间需要失效
        synced = false;
        // The previous timeOffset is kept and still used by getCorrectedTime; only synced is
        // cleared, which lets shouldSync retry after the interval.
        if (listener != null) {
            listener.onSyncError(msg, delay, clientType);
        }
        logError(String.format("Sync Time Failed ClientType = %s Error = error.msg:%s localTime:%s offset:%s", clientType, msg, DateFormatUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), timeOffset));
    }

    private static void logInfo(String msg) {
        Logger2.logDebug(TAG, msg);
    }

    private static void logError(String msg) {
        Logger2.logError(TAG, msg);
    }
}
