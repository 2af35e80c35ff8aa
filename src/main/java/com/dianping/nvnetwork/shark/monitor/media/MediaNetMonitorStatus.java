package com.dianping.nvnetwork.shark.monitor.media;

/**
 * Network quality graded for audio and video, finer than the general status.
 */
public enum MediaNetMonitorStatus {
    UnKnown,
    GOOD,
    MODERATE,
    POOR,
    BAD,
    VeryBAD,
    OFFLINE
}
