package com.meituan.metrics;

/**
 * A page that tells which tech stack renders it, e.g. "mrn", "mach", "react-native", "mp-native"
 * or "mp-webview"; pages without it count as native.
 */
public interface TechStackProvider {
    String getTechStack();
}
