/*
 * Counts consecutive latency samples that exceed a configured threshold. Once that run reaches a
 * configured length, it shows a toast and sends a tracking report, but no more often than a
 * minimum interval since the last toast. The shared instance is created lazily, and samples are
 * ignored while config is null.
 */
package com.sankuai.wme.remoteassistance.service;

import android.os.SystemClock;

import com.sankuai.wme.remoteassistance.bean.VideoConfig;
import com.sankuai.wme.remoteassistance.constant.BadNetReportStatus;
import com.sankuai.wme.remoteassistance.constant.BadNetReportType;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

public class BadNetToastManager {

    public static BadNetToastManager instance;
    public VideoConfig config;
    public int badNetCount = 0;
    public long lastToastTime = 0L;

    public static BadNetToastManager getInstance() {
        if (instance == null) {
            synchronized (BadNetToastManager.class) {
                if (instance == null) {
                    instance = new BadNetToastManager();
                }
            }
        }
        return instance;
    }

    private void setConfig(VideoConfig config) {
        this.config = config;
    }

    public final void onLatencySample(int latencyMs) {
        if (config == null) return;

        // A sample counts as bad only when it is strictly above config.status. With status 300 and
        // duration 3, samples of 400, 500 and 450 fire on the third. A sample of 300 or less in
        // between resets the run.
        if (latencyMs > config.status) {
            badNetCount++;
            if (badNetCount >= config.duration) {
                // The run resets even when the toast is throttled, so another full run of
                // config.duration bad samples is needed before the next attempt.
                showToastIfDue();
                badNetCount = 0; // 快速清零，下次重新累计
            }
        } else {
            // 网络恢复，清零
            badNetCount = 0;
        }
    }

    private void showToastIfDue() {
        long now = SystemClock.elapsedRealtime();
        // The interval is in milliseconds on the monotonic boot clock. Because lastToastTime
        // starts at 0, the first toast goes out once uptime exceeds config.volume.
        if (now - lastToastTime < config.volume) {
            return; // 不够时间间隔，跳过
        }
        lastToastTime = now;
        ToastUtil2.showToast(config.title);
        RemoteAssistanceTracker.reportBadNet(BadNetReportType.TOAST.getValue(), BadNetReportStatus.SHOW.getValue(), 0L);
    }

}
