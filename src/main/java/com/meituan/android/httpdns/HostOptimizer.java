/*
 * Reorders a domain's resolved IPs by measured connect speed. optimizeHost runs the gates:
 * strategy enabled, failure TTL, whitelist, and a recent-probe interval. It then calls
 * optimizeRecord, which picks the first half of each address family and hands them to probeAll.
 * probeAll runs one TCP connect per candidate through IpListUtils.execute, and the last probe to
 * finish calls back. The callback stores the reachable addresses, sorted by cost, on the record,
 * where getOptimizedAddresses reads them. Progress is published through the shared optimizeStatus
 * and domainLastOptimizeTimes fields.
 */
package com.meituan.android.httpdns;

import com.meituan.android.paladin.Paladin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 域名ip优选
 */

public final class HostOptimizer {

    /**
     * Status codes 1 to 6 that optimizeStatus takes; the methods below write them as bare
     * literals, so a renumbering must be made in both places.
     */
    public static final int STATUS_RECENT = 1;

    public static final int STATUS_DISABLED = 2;

    public static final int STATUS_NOT_WHITELISTED = 3;

    public static final int STATUS_TOO_SOON = 4;

    public static final int STATUS_NO_ADDRESSES = 5;

    public static final int STATUS_OPTIMIZED = 6;

    static {
        Paladin.record(5129742229457957173L);
    }

    // 域名最小验证间隔，默认5min
    public static int optimizeIntervalMs = 5 * 60 * 1000;

    /**
     * Per-domain time of the last probe round that left no reachable address; isWithinTtl uses it
     * to skip such domains. It is a concurrent map because probe callbacks write it from worker
     * threads.
     */
    public Map<String, Long> domainLastOptimizeTimes;
    /**
     * Volatile because the probe callback sets it to 6 from whichever worker thread finishes last.
     */
    public volatile int optimizeStatus;

    public HttpDnsLogger logger;
    /**
     * Refreshed from the service on each optimizeHost call; isWithinTtl, probeAll and the probe
     * callback read this field later.
     */
    public HttpDnsService.HttpDnsServiceConfig config;

    public HostOptimizer(HttpDnsLogger logger) {
        this.domainLastOptimizeTimes = new ConcurrentHashMap<>();
        this.logger = logger;
    }

    /**
     * Gates run in order and each early exit records its status. If newRecord is null the method
     * returns without changing the status. When oldRecord exists, its probe time is carried over
     * and its IP order is merged into newRecord before the interval check.
     */
    public final void optimizeHost(String domain, DnsRecord oldRecord, DnsRecord newRecord) {
        this.log("" + domain);
        this.config = HttpDnsService.getInstance().config;
        if (this.config != null && this.config.strategyEnable) {
            if (this.isWithinTtl(domain)) {
                this.log(domain + "");
                this.optimizeStatus = 1;
                return;
            }
            if (!IpListUtils.isInWhiteList(domain, this.config.strategyWhiteList)) {
                this.log(domain + "");
                this.optimizeStatus = 3;
                return;
            }
            if (newRecord == null) {
                return;
            }
            if (oldRecord != null) {
                newRecord.setOptimizeHostTime(oldRecord.getOptimizeHostTime());
                boolean ipv4Merged = this.mergeIpList(oldRecord.getIpv4(), newRecord.getIpv4());
                boolean ipv6Merged = this.mergeIpList(oldRecord.getIpv6(), newRecord.getIpv6());
                int ipStackType = ErrorCodes.getIpStackType();
                // True only if an overlap was found in a family that the stack type allows: a
                // stack type of 1 excludes IPv4 and 0 excludes IPv6.
                boolean merged = ipv4Merged && ipStackType != 1 || ipv6Merged && ipStackType != 0;
                long elapsed;
                if (oldRecord.getOptimizeHostTime() > 0L) {
                    elapsed = System.currentTimeMillis() - oldRecord.getOptimizeHostTime();
                } else {
                    elapsed = 0L;
                }

                // An elapsed time of 0 means the old record was never probed, so probing goes
                // ahead; for example, 120000 ms elapsed is under the 300000 ms default and skips
                // the probe.
                if (merged && elapsed > 0L && elapsed < (long) optimizeIntervalMs) {
                    this.log(domain + "" + elapsed);
                    this.optimizeStatus = 4;
                    return;
                }
            }

            this.optimizeRecord(newRecord);
        } else {
            this.log(domain + "");
            this.optimizeStatus = 2;
        }
    }

    /**
     * Seconds since the domain's last empty probe result are compared with
     * compareStrategyTtlSecond. With a TTL of 60, an entry written 30 s ago gives 30 < 60, and the
     * domain is skipped. A domain with no entry is never within the TTL.
     */
    private boolean isWithinTtl(String domain) {
        Long lastTime = domainLastOptimizeTimes.get(domain);
        return lastTime != null && this.config != null && ((float) (System.currentTimeMillis() - lastTime) / 1000.0F < this.config.compareStrategyTtlSecond);
    }

    /**
     * Rewrites newIps in place so addresses also present in oldIps come first, in newIps' order,
     * followed by the remaining new ones. For example, old [a,b] and new [c,b,d] give [b,c,d] and
     * return true. With no overlap the original order is restored and false is returned, and a
     * null list on either side returns false.
     */
    private synchronized boolean mergeIpList(List<String> oldIps, List<String> newIps) {
        if (oldIps != null && newIps != null) {
            List<String> copy = new ArrayList<>(newIps);
            newIps.retainAll(oldIps);
            if (newIps.size() > 0) {
                copy.removeAll(newIps);
                newIps.addAll(copy);
                return true;
            } else {
                newIps.addAll(copy);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Only the first ceil(n/2) entries of each allowed family are probed, so after mergeIpList the
     * overlapping addresses are favoured. With 5 IPv4 and 4 IPv6 addresses, 3 and 2 candidates are
     * probed.
     */
    private void optimizeRecord(final DnsRecord record) {
        if (record == null) {
            return;
        }
        int ipStackType = ErrorCodes.getIpStackType();
        final boolean enableTimeOffset = HttpDnsService.getInstance().config.enableTimeOffset;
        final List<DnsRecord.IpInfo> candidates = new ArrayList<>();
        List<String> ipv4 = record.getIpv4();
        if (ipStackType != 1 && ipv4 != null) {
            int ipv4Count = ceilHalf(ipv4.size());
            int index = 0;

            while (index < ipv4.size() && index < ipv4Count) {
                candidates.add(new DnsRecord.IpInfo(ipv4.get(index), true));
                ++index;
            }

            this.log(record.getDomain() + "" + ipv4.size() + "" + ipv4Count);
        }

        if (ipStackType != 0) {
            List<String> ipv6 = record.getIpv6();
            if (ipv6 != null) {
                int ipv6Count = ceilHalf(ipv6.size());
                int index = 0;

                while (index < ipv6.size() && index < ipv6Count) {
                    candidates.add(new DnsRecord.IpInfo(ipv6.get(index), false));
                    ++index;
                }

                this.log(record.getDomain() + "" + ipv6.size() + "" + ipv6Count);
            }
        }

        this.log(record.getDomain() + "" + candidates.size());
        if (candidates.size() == 0) {
            this.optimizeStatus = 5;
        } else {
            // Stamped before the asynchronous probes start, so the log in the callback reports the
            // whole round's duration and mergeIpList callers see a recent probe time.
            record.setOptimizeHostTime(System.currentTimeMillis());
            this.probeAll(candidates, new ProbeCallback() {
                @Override
                public void onComplete(List<DnsRecord.IpInfo> results) {
                    log("" + results.size() + "" + (System.currentTimeMillis() - record.getOptimizeHostTime()));
                    // The offset in milliseconds, e.g. timeOffsetSecond 0.05 gives 50, so a 120 ms
                    // IPv6 probe is ranked as 70 ms.
                    long offset = (long) (HostOptimizer.this.config.timeOffsetSecond * 1000.0F);
                    Iterator<DnsRecord.IpInfo> iterator = results.iterator();

                    while (iterator.hasNext()) {
                        DnsRecord.IpInfo info = iterator.next();
                        if (info != null && info.isAvailable()) {
                            // 开启时间补偿时，ipv6地址的耗时减去补偿值
                            if (!info.isIpv4 && enableTimeOffset) {
                                info.costTime -= offset;
                            }
                        } else {
                            iterator.remove();
                            log("" + info != null ? info.ip : "");
                        }
                    }

                    // Ascending cost order, so the fastest reachable address comes first in the
                    // stored list.
                    Collections.sort(results, new Comparator<DnsRecord.IpInfo>() {
                        @Override
                        public int compare(DnsRecord.IpInfo first, DnsRecord.IpInfo second) {
                            return (int) (first.costTime - second.costTime);
                        }
                    });
                    record.setOptimizeMergeIpList(results);
                    // An empty result records the time so that isWithinTtl suppresses new probes
                    // for this domain for the configured TTL.
                    if (results.isEmpty()) {
                        domainLastOptimizeTimes.put(record.getDomain(), System.currentTimeMillis());
                    }

                    optimizeStatus = 6;
                    log(record.getDomain() + "" + String.valueOf(candidates));
                }
            });
        }
    }

    /**
     * The one-element array is a counter shared by all probe tasks and also serves as their lock.
     * The task that brings it up to the candidate count calls the callback once, with the same
     * list, after every costTime and reachable flag has been written. Callers pass a non-empty
     * list.
     */
    private void probeAll(final List<DnsRecord.IpInfo> candidates, final HostOptimizer.ProbeCallback callback) {
        // The timeout in seconds becomes milliseconds, e.g. 1.5 gives 1500. A value of 0 or below
        // makes isReachable connect without a timeout.
        final int timeoutMs = (int) (this.config.compareStrategyTimeoutSecond * 1000.0F);
        final int[] finished = new int[]{0};
        Iterator<DnsRecord.IpInfo> iterator = candidates.iterator();

        while (iterator.hasNext()) {
            final DnsRecord.IpInfo candidate = iterator.next();
            IpListUtils.execute(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    boolean reachable = isReachable(candidate.ip, timeoutMs);
                    if (reachable) {
                        candidate.costTime = System.currentTimeMillis() - start;
                    }

                    candidate.reachable = reachable;

                    // 全部测速完成后回调
                    int[] counter = finished;
                    synchronized (counter) {
                        ++counter[0];
                        if (counter[0] >= candidates.size()) {
                            callback.onComplete(candidates);
                        }

                    }
                }
            });
        }

    }

    /**
     * A plain TCP connect to port 80 is the reachability test. Any throwable, including a timeout
     * or an invalid address, yields false, and the finally block closes the socket on every path,
     * including the early return.
     */
    public static boolean isReachable(String ip, int timeoutMs) {
        Socket socket = null;

        boolean connected;
        try {
            socket = new Socket();
            InetSocketAddress address = new InetSocketAddress(ip, 80);
            if (timeoutMs <= 0) {
                socket.connect(address);
            } else {
                socket.connect(address, timeoutMs);
            }

            connected = socket.isConnected();
            return connected;
        } catch (Throwable throwable) {
            IpListUtils.logThrowable(throwable);
            connected = false;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (Throwable ignored) {
                    // 忽略关闭异常
                }
            }

        }

        return connected;
    }

    /**
     * Returns null when the strategy is off or no probe result is stored. Otherwise it keeps the
     * stored speed order and drops unavailable entries and families excluded by the stack type, so
     * the list can be empty.
     */
    public final List<InetAddress> getOptimizedAddresses(int ipStackType, DnsRecord record) {
        HttpDnsService.HttpDnsServiceConfig serviceConfig = HttpDnsService.getInstance().config;
        if (serviceConfig != null && serviceConfig.strategyEnable) {
            List<DnsRecord.IpInfo> optimizeMergeIpList = record.getOptimizeMergeIpList();
            if (optimizeMergeIpList == null || optimizeMergeIpList.size() == 0) {
                return null;
            }

            List<InetAddress> addresses = new ArrayList<>();
            int size = optimizeMergeIpList.size();

            for (int index = 0; index < size; ++index) {
                DnsRecord.IpInfo info = optimizeMergeIpList.get(index);
                if (info != null && info.isAvailable()
                        && (!info.isIpv4 || ipStackType != 1)) {
                    if (info.isIpv4 || ipStackType != 0) {
                        addresses.add(BaseDnsResolver.createInetAddress(record.getDomain(), info.ip, info.isIpv4));
                    }
                }
            }
            this.log(record.getDomain() + "" + addresses.size() + "" + (System.currentTimeMillis() - record.getOptimizeHostTime()));
            return addresses;
        } else {
            return null;
        }
    }

    /**
     * Messages go to the injected logger, if any, and always to IpListUtils.log.
     */
    private void log(String message) {
        if (this.logger != null) {
            this.logger.log(message);
        }

        IpListUtils.log(message);
    }

    /**
     * Ceiling of half the count: 5 gives 3, 4 gives 2, 0 gives 0.
     */
    private static int ceilHalf(int count) {
        int half;
        if (count % 2 == 0) {
            half = count / 2;
        } else {
            half = (count + 1) / 2;
        }

        return half;
    }

    interface ProbeCallback {
        void onComplete(List<DnsRecord.IpInfo> results);
    }
}
