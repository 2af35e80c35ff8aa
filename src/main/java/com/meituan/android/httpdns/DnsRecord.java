package com.meituan.android.httpdns;

import java.util.List;

/**
 * One host's answer: the domain with its IPv4/IPv6 lists, TTL in seconds and expiry in
 * milliseconds. Field names follow the HTTP DNS server's JSON, which DnsRecordParser reads with
 * Gson. DnsTrace uses a record for a single address (name/address).
 */
public final class DnsRecord {

    private String state;
    private String detail;
    private String domain;
    private int ttl;
    private List<String> ipv4;
    private List<String> ipv6;
    private String clientIP;
    private long expireTime;

    private String name;
    private String address;

    private transient long optimizeHostTime;
    private transient List<IpInfo> optimizeMergeIpList;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDetail() {
        return detail;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public List<String> getIpv4() {
        return ipv4;
    }

    public void setIpv4(List<String> ipv4) {
        this.ipv4 = ipv4;
    }

    public List<String> getIpv6() {
        return ipv6;
    }

    public void setIpv6(List<String> ipv6) {
        this.ipv6 = ipv6;
    }

    public String getClientIP() {
        return clientIP;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getOptimizeHostTime() {
        return optimizeHostTime;
    }

    public void setOptimizeHostTime(long optimizeHostTime) {
        this.optimizeHostTime = optimizeHostTime;
    }

    public List<IpInfo> getOptimizeMergeIpList() {
        return optimizeMergeIpList;
    }

    public void setOptimizeMergeIpList(List<IpInfo> optimizeMergeIpList) {
        this.optimizeMergeIpList = optimizeMergeIpList;
    }

    /**
     * One candidate address of a record and its probe result (HostOptimizer).
     */
    public static final class IpInfo {
        public String ip;
        public boolean isIpv4;
        /** Connect time in milliseconds, set when the probe reached the address. */
        public long costTime;
        public boolean reachable;

        public IpInfo(String ip, boolean isIpv4) {
            this.ip = ip;
            this.isIpv4 = isIpv4;
        }

        public boolean isAvailable() {
            return reachable;
        }

        @Override
        public String toString() {
            return ip + "(" + (reachable ? costTime + "ms" : "unreachable") + ")";
        }
    }
}
