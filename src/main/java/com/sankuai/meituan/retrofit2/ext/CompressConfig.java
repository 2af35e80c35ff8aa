package com.sankuai.meituan.retrofit2.ext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Switches for br response compression, pushed from the remote network config. Br is asked for
 * only while it is enabled, the request matches a white list and fewer than the allowed number
 * of br decoding errors have happened.
 */
public final class CompressConfig {
    /**
     * Br decoding errors so far.
     */
    public static final AtomicInteger errorCount = new AtomicInteger();

    private static volatile boolean enableBr;
    private static volatile Set<String> brWhiteList = Collections.emptySet();
    private static volatile int brExceptionMaxCount;
    private static volatile boolean enableBrBusiness;
    private static volatile Set<String> brBusinessWhiteList = Collections.emptySet();
    private static volatile Set<String> storedBrBusinessWhiteList = Collections.emptySet();
    private static volatile boolean eagerBrDecode;

    private CompressConfig() {
    }

    public static void setEnableBr(boolean enable) {
        enableBr = enable;
    }

    public static boolean isCompressEnabled() {
        return enableBr;
    }

    /**
     * Host-and-path prefixes of requests that ask for br; "*" stands for all.
     */
    public static void setBrWhiteList(Set<String> whiteList) {
        brWhiteList = whiteList == null ? Collections.<String>emptySet() : whiteList;
    }

    public static Set<String> getHostPrefixes() {
        return brWhiteList;
    }

    public static void setBrExceptionMaxCount(int maxCount) {
        brExceptionMaxCount = maxCount;
    }

    public static int getMaxErrorCount() {
        return brExceptionMaxCount;
    }

    public static void setEnableBrBusiness(boolean enable) {
        enableBrBusiness = enable;
    }

    /**
     * Host-and-path patterns of requests that ask for br, where % matches any text.
     */
    public static void setBrBusinessWhiteList(Set<String> whiteList) {
        brBusinessWhiteList = whiteList == null ? Collections.<String>emptySet() : whiteList;
    }

    /**
     * Patterns kept in local storage, used together with the business white list.
     */
    public static void setStoredBrBusinessWhiteList(Set<String> whiteList) {
        storedBrBusinessWhiteList = whiteList == null ? Collections.<String>emptySet() : whiteList;
    }

    public static boolean hasUrlPatterns() {
        return enableBrBusiness && !getUrlPatterns().isEmpty();
    }

    public static Set<String> getUrlPatterns() {
        Set<String> patterns = new HashSet<>(brBusinessWhiteList);
        patterns.addAll(storedBrBusinessWhiteList);
        return patterns;
    }

    /**
     * Whether br bodies are decoded as a whole before the response is handed on, rather than
     * while they are read.
     */
    public static boolean isEagerBrDecode() {
        return eagerBrDecode;
    }
}
