/*
 * Holds one thermal status reading as plain public fields and derives a coarse level from a
 * numeric rank. String getters substitute UNKNOWN for null or zero-length values, so readers
 * always get printable text, while level means nothing until computeLevel has been called, since
 * it starts at -1.
 */
package com.sankuai.battery.event;

import android.text.TextUtils;

public final class ThermalStatus {

    public static final int LEVEL_HIGH = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_LOW = 3;

    public static final String KS_SOFT = "ks_soft";
    public static final String KS_HARD = "ks_hard";
    public static final String TX_SOFT = "tx_soft";
    public static final String TX_HARD = "tx_hard";
    public static final String UNKNOWN = "unknown";

    public String statusText = UNKNOWN;
    public String businessType = "business_other";
    public String detailStatus;
    public String hardStatus;
    public boolean supported;
    public int rank;
    /**
     * Stays -1 until computeLevel runs; afterwards it holds one of the three LEVEL constants,
     * where the smaller number marks the hotter band.
     */
    public int level = -1;

    public final String getStatusText() {
        return valueOrUnknown(statusText);
    }

    public final String getBusinessType() {
        return valueOrUnknown(businessType);
    }

    private int getLevel() {
        return level;
    }

    private void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    private void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Thresholds are checked from highest down, so the first one reached wins: with highThreshold
     * 80 and middleThreshold 50, rank 60 gives LEVEL_MEDIUM, rank 80 gives LEVEL_HIGH and rank 10
     * gives LEVEL_LOW.
     */
    public final void computeLevel(int rank, int highThreshold, int middleThreshold) {
        if (rank >= highThreshold) {
            level = LEVEL_HIGH;
        } else if (rank >= middleThreshold) {
            level = LEVEL_MEDIUM;
        } else {
            level = LEVEL_LOW;
        }
    }

    public final String getDetailStatus() {
        return valueOrUnknown(detailStatus);
    }

    private void setDetailStatus(String detailStatus) {
        this.detailStatus = detailStatus;
    }

    public final String getHardStatus() {
        return valueOrUnknown(hardStatus);
    }

    private void setHardStatus(String hardStatus) {
        this.hardStatus = hardStatus;
    }

    private boolean isSupported() {
        return supported;
    }

    private void setSupported(boolean supported) {
        this.supported = supported;
    }

    private int getRank() {
        return rank;
    }

    private void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so either case comes back
     * as UNKNOWN.
     */
    private String valueOrUnknown(String value) {
        return TextUtils.isEmpty(value) ? UNKNOWN : value;
    }

}
