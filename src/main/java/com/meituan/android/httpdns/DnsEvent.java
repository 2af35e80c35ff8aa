package com.meituan.android.httpdns;

import java.net.InetAddress;
import java.util.List;

/**
 * Outcome of one host lookup, handed to IDnsListener.onDnsEvent.
 */
public final class DnsEvent {

    public String host;
    /** The addresses returned to the caller; null when the lookup failed. */
    public List<InetAddress> addresses;
    /** "cache", "httpdns" or "system": where the addresses came from. */
    public String source;
    public NetState netState;
    public List<String> ipv4;
    public List<String> ipv6;
    public String clientIp;
    public String errorType;
    public String errorMessage;
    public long costTime;

    public DnsEvent(String host) {
        this.host = host;
    }

    /** event may be null; then nothing is recorded. */
    public static void setErrorMessage(DnsEvent event, String message) {
        if (event != null) {
            event.errorMessage = message;
        }
    }

    /** event may be null; then nothing is recorded. */
    public static void setErrorType(DnsEvent event, String type) {
        if (event != null) {
            event.errorType = type;
        }
    }

    @Override
    public String toString() {
        return "DnsEvent{host=" + host + ", source=" + source + ", netState=" + netState
                + ", addresses=" + addresses + ", errorType=" + errorType + ", errorMessage="
                + errorMessage + ", costTime=" + costTime + "}";
    }
}
