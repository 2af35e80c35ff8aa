/*
 * Estimates per-second traffic rates from Android TrafficStats counters for the TrafficSpeedSource
 * interface. Each of getByteRate, getPacketRate and getTotalRate keeps its own baseline time,
 * baseline value and cached rate in the public fields, so each can be polled on its own. The first
 * call only records a baseline and returns the cached rate, which starts at 0. Later calls
 * recompute the rate once more than 2000 ms have passed since the baseline, and otherwise return
 * the cached value.
 */
package com.sankuai.meituan.mtliveqos.utils.network;

import android.net.TrafficStats;
import android.os.Process;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrafficSpeedMonitor implements TrafficSpeedSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Baseline for getByteRate: the counter value and the wall-clock millisecond it was read. A
     * time of 0 means no baseline has been taken yet.
     */
    public float lastByteTotal = 0;
    public long lastByteTime = 0;
    public float byteRate;
    /**
     * The same baseline pair and cached rate, used by getPacketRate.
     */
    public float lastPacketTotal = 0;
    public long lastPacketTime = 0;
    public float packetRate;
    /**
     * The same pair and cached rate for getTotalRate, whose counter is getCombinedTotal.
     */
    public float lastTotal = 0;
    public long lastTotalTime = 0;
    public float totalRate;

    static {
        Paladin.record(8467134038070538553L);
    }

    public TrafficSpeedMonitor() {

    }

    @Override
    public float getTotalRate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patch's result is returned and the
        // sampling below does not run. Every method in this class starts with the same guard.
        if (PatchProxy.isSupport(args, this, redirect, false, "5cbf71dd37fe3a1b11de50164b67c3da",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5cbf71dd37fe3a1b11de50164b67c3da");
        }
        long statsTime = System.currentTimeMillis();
        // On the first call this stores a baseline and falls through. The elapsed time is then 0,
        // so the update below is skipped and totalRate stays 0.
        if (lastTotalTime == 0) {
            float total = getCombinedTotal();
            lastTotalTime = statsTime;
            lastTotal = total;
        }

        // The rate only changes after a window longer than 2 s, and it averages over the whole
        // span since the last baseline. Example: lastTotal 1000, total 1300 and 3000 ms elapsed
        // give 300 * 1000 / 3000 = 100 units per second.
        if (lastTotalTime > 0 && statsTime - lastTotalTime > 2000) {
            float total = getCombinedTotal();
            totalRate = (total - lastTotal) * 1000.0f / (statsTime - lastTotalTime);
            lastTotalTime = statsTime;
            lastTotal = total;
        }
        return totalRate;
    }

    @Override
    public float getPacketRate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bb9bd0dc86438024042c17d91140c7ec",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "bb9bd0dc86438024042c17d91140c7ec");
        }
        long statsTime = System.currentTimeMillis();
        if (lastPacketTime == 0) {
            float packetTotal = getTxPacketsKb();
            lastPacketTime = statsTime;
            lastPacketTotal = packetTotal;
        }

        if (lastPacketTime > 0 && statsTime - lastPacketTime > 2000) {
            float packetTotal = getTxPacketsKb();
            packetRate = (packetTotal - lastPacketTotal) * 1000.0f / (statsTime - lastPacketTime);
            lastPacketTime = statsTime;
            lastPacketTotal = packetTotal;
        }
        return packetRate;
    }

    @Override
    public float getByteRate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5790e4de87507fce340f6bdf66692465",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5790e4de87507fce340f6bdf66692465");
        }
        long statsTime = System.currentTimeMillis();
        if (lastByteTime == 0) {
            float byteTotal = getTxBytesKb();
            lastByteTime = statsTime;
            lastByteTotal = byteTotal;
        }
        if (lastByteTime > 0 && statsTime - lastByteTime > 2000) {
            float byteTotal = getTxBytesKb();
            byteRate = (byteTotal - lastByteTotal) * 1000.0f / (statsTime - lastByteTime);
            lastByteTime = statsTime;
            lastByteTotal = byteTotal;
        }
        return byteRate;
    }

    public float getCombinedTotal() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a6d1a807036153232c8033473b33e2f0",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "a6d1a807036153232c8033473b33e2f0");
        }
        // Adds the scaled byte counter to the scaled packet counter. getTotalRate uses this sum as
        // its counter.
        return getTxBytesKb() + getTxPacketsKb();
    }

    public float getTxBytesKb() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "627c5cc51f085b7a974208c47612e8cd",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "627c5cc51f085b7a974208c47612e8cd");
        }
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        // Returns 0 when the per-uid receive counter for this process is UNSUPPORTED. Otherwise it
        // returns the device-wide transmitted byte count divided by 1024, so 2048 bytes gives 2.0.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxBytes() / 1024.0f);
    }

    private float getTxPacketsKb() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca744c80d6b938bee3e2e03020bb3e73",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, this, redirect, false,
                    "ca744c80d6b938bee3e2e03020bb3e73");
        }
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        // Uses the same guard as getTxBytesKb, but divides the device-wide transmitted packet
        // count by 1024.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : (TrafficStats.getTotalTxPackets() / 1024.0f);
    }
}
