/*
 * Scores connection quality from passively reported samples. TCP RTT, HTTP RTT and throughput
 * values go into bounded queues that keep a running sum, so each queue yields the mean of its
 * latest samples. Each update is queued on MonitorExecutor, which appends the sample, marks its
 * kind in the passiveCounter bit mask and, if the Android monitor switch is on, runs
 * checkPassiveData. Once all three sample kinds have arrived since the last check, the averages
 * are compared with the weak lines given to the constructor, and the listener is told BAD or GOOD.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.LinkedBlockingDeque;

public class DataSource {

    //计算RTT平均值时，参与计算的RTT的个数
    public static final int NetMonitorAverageLimit = 4;

    public static ChangeQuickRedirect changeQuickRedirect;

    //权重评分评判连接质量，不判断带宽延迟乘积信息
    interface NetMonitorPassiveType {
        int NetMonitorPassiveTcpRtt = 0x01;
        int NetMonitorPassiveHttpRtt = 0x02;
        int NetMonitorPassiveThroughPut = 0x04;
        int NetMonitorPassiveBandWidthDelayProduct = 0x08;
    }

    /**
     * Bit mask of the sample kinds received since the last score; checkPassiveData clears it to 0
     * each time it scores.
     */
    public int passiveCounter;

    /**
     * An RTT average above its line, or a positive throughput average below its line, counts as
     * one weak vote.
     */
    public double tcpRttWeakLine;
    public double httpRttWeakLine;
    public double throughPutWeakLine;

    public LinkedBlockingLimitQueue tcpRttQueue;
    public LinkedBlockingLimitQueue httpRttQueue;
    public LinkedBlockingLimitQueue throughPutQueue;
    public LinkedBlockingLimitQueue bandWidthDelayQueue;

    public OnNetStatusListener onNetStatusListener;

    static {
        Paladin.record(-3904107980355067549L);
    }

    /**
     * The weak lines and the listener are stored as given, with no range check. The listener must
     * be non-null before the first score, because checkPassiveData calls it directly.
     */
    public DataSource(double tcpRttWeakLine, double httpRttWeakLine,
                      double throughPutWeakLine, OnNetStatusListener listener) {
        Object[] args = {Double.valueOf(tcpRttWeakLine), Double.valueOf(httpRttWeakLine),
                Double.valueOf(throughPutWeakLine), listener};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ddae4d59997dccfc7d193c0bf2873dfa",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ddae4d59997dccfc7d193c0bf2873dfa");
            return;
        }
        tcpRttQueue = new LinkedBlockingLimitQueue(NetMonitorAverageLimit);
        httpRttQueue = new LinkedBlockingLimitQueue(NetMonitorAverageLimit);
        throughPutQueue = new LinkedBlockingLimitQueue(NetMonitorAverageLimit * 2);
        bandWidthDelayQueue = new LinkedBlockingLimitQueue(NetMonitorAverageLimit);

        this.tcpRttWeakLine = tcpRttWeakLine;
        this.httpRttWeakLine = httpRttWeakLine;
        this.throughPutWeakLine = throughPutWeakLine;
        this.onNetStatusListener = listener;
    }

    /**
     * Deque of at most limit samples with a running total, so the mean costs one division instead
     * of a pass over the elements. total stays in step only while elements are added through offer
     * and removed through its eviction.
     */
    static class LinkedBlockingLimitQueue extends LinkedBlockingDeque<Double> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double total;
        public int limit;

        public LinkedBlockingLimitQueue(int limit) {
            Object[] args = {Integer.valueOf(limit)};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dac2cf1cd6b7b75dad2ceb06ced7cf33",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dac2cf1cd6b7b75dad2ceb06ced7cf33");
                return;
            }
            this.limit = limit;
        }

        @Override
        public boolean offer(Double object) {
            Object[] args = {object};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "381a246edd2cd5f2c3ba706c81c2aba8",
                    6917529027641081856L)) {
                return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "381a246edd2cd5f2c3ba706c81c2aba8");
            }
            // When the queue is full, the oldest sample is evicted and subtracted before the new
            // one is added. Example with limit 4 holding 10, 20, 30, 40 (total 100, average 25):
            // offering 50 polls 10, so total becomes 90 and then 140, and the average is 35.
            if (size() == this.limit) {
                total -= poll();
            }

            // The deque is built with the no-argument superclass constructor, so its own capacity
            // is Integer.MAX_VALUE; total grows only when the element was actually stored.
            if (super.offer(object)) {
                total += object;
                return true;
            }

            return false;
        }

        public double getAverageValue() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c456f97883967911c7cbbd0b66991f15",
                    6917529027641081856L)) {
                return (Double) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "c456f97883967911c7cbbd0b66991f15");
            }
            // Returns 0 for an empty queue instead of dividing by zero.
            int size = size();
            if (size > 0) {
                return total / size;
            } else {
                return 0;
            }
        }
    }

    /**
     * 添加TCPPing rtt
     */
    @Deprecated
    public void updateTcpRtt(final double rtt) {
        // The public update methods only enqueue work, and the sample is stored and scored later
        // on the executor. A read made right after a call may therefore not see the new sample
        // yet.
        Object[] args = {Double.valueOf(rtt)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59f32eef7e2879eea0367e4cfd2fd1a4",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "59f32eef7e2879eea0367e4cfd2fd1a4");
            return;
        }
        updatePassiveData(NetMonitorPassiveType.NetMonitorPassiveTcpRtt, rtt);
    }

    @Deprecated
    public void updateHttpRtt(final double rtt) {
        updatePassiveData(NetMonitorPassiveType.NetMonitorPassiveHttpRtt, rtt);
    }

    @Deprecated
    public void updateThroughPut(final double throughPut) {
        Object[] args = {Double.valueOf(throughPut)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6edb290b93696a11025240ee1727f36b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6edb290b93696a11025240ee1727f36b");
            return;
        }
        updatePassiveData(NetMonitorPassiveType.NetMonitorPassiveThroughPut, throughPut);
    }

    @Deprecated
    public void updateBandWidthDelay(final double rtt) {
    }

    private void updatePassiveData(final int type, final double value) {
        Object[] args = {Integer.valueOf(type), Double.valueOf(value)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4489c52067c970e4a6b119dbaa7c8d22",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4489c52067c970e4a6b119dbaa7c8d22");
            return;
        }
        // Queue insertion, the counter update and scoring all happen inside this task rather than
        // on the caller's thread.
        MonitorExecutor.instance().exec(new Runnable() {
            @Override
            public void run() {

                // A type outside the four constants stores nothing, but it is still OR-ed into
                // passiveCounter below.
                switch (type) {
                    case NetMonitorPassiveType.NetMonitorPassiveTcpRtt: {
                        tcpRttQueue.offer(value);
                        break;
                    }
                    case NetMonitorPassiveType.NetMonitorPassiveHttpRtt: {
                        httpRttQueue.offer(value);
                        break;
                    }
                    case NetMonitorPassiveType.NetMonitorPassiveThroughPut: {
                        throughPutQueue.offer(value);
                        break;
                    }
                    case NetMonitorPassiveType.NetMonitorPassiveBandWidthDelayProduct: {
                        bandWidthDelayQueue.offer(value);
                        break;
                    }
                }

                passiveCounter |= type;
                // With the switch off, samples keep accumulating and passiveCounter is not
                // cleared. The next update made with the switch on then scores at once if all
                // three bits are set.
                if (NetMonitorConfig.instance().getNetMonitorAndroidEnable()) {
                    checkPassiveData();
                }
            }
        });
    }

    private void checkPassiveData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e82e488450be9dda5466016bebefc411",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e82e488450be9dda5466016bebefc411");
            return;
        }
        // Scores only after at least one TCP RTT, one HTTP RTT and one throughput sample since the
        // last score. For example, a counter of 0x03 (no throughput yet) returns here.
        if ((passiveCounter & 0x07) != 0x07) {
            return;
        }

        // Clearing the counter first means the next score again needs a fresh sample of each of
        // the three kinds.
        passiveCounter = 0;

        int weight = 0;
        if (tcpRttQueue.getAverageValue() > tcpRttWeakLine) {
            weight += 1;
        }

        if (httpRttQueue.getAverageValue() > httpRttWeakLine) {
            weight += 1;
        }

        // The > 0 test keeps an average of 0, such as one from zero-valued samples, from counting
        // as weak throughput.
        if (throughPutQueue.getAverageValue() > 0 && throughPutQueue.getAverageValue() < throughPutWeakLine) {
            weight += 1;
        }

        if (weight >= 2) {
            onNetStatusListener.onChange(NetMonitorStatus.BAD);
        } else {
            onNetStatusListener.onChange(NetMonitorStatus.GOOD);
        }
    }

    /**
     * 获取所有TCP RTT的平均值
     */
    @Deprecated
    public double getTcpRttAverage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0c72b530a321282ee28a3baa301e46e2",
                6917529027641081856L)) {
            return (Double) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0c72b530a321282ee28a3baa301e46e2");
        }
        // Returns 0 when no TCP RTT sample has been stored yet.
        return tcpRttQueue.getAverageValue();
    }

    @Deprecated
    public double getHttpRttAverage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8861d0dee6ca88c20b13d2974a31ac62",
                6917529027641081856L)) {
            return (Double) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8861d0dee6ca88c20b13d2974a31ac62");
        }
        return httpRttQueue.getAverageValue();
    }

    @Deprecated
    public double getThroughPutAverage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "85397c243abf2b25c0c34f707b229a09",
                6917529027641081856L)) {
            return (Double) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "85397c243abf2b25c0c34f707b229a09");
        }
        return throughPutQueue.getAverageValue();
    }

    @Deprecated
    public double getBandWidthDelayAverage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3c193d50acf81a65ed16a9b3d85dd242",
                6917529027641081856L)) {
            return (Double) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3c193d50acf81a65ed16a9b3d85dd242");
        }
        // This average is only reported; checkPassiveData never uses it in the score.
        return bandWidthDelayQueue.getAverageValue();
    }
}
