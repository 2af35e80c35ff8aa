package com.meituan.doraemon.api.ab;

/**
 * Host-supplied A/B lookup: returns the strategy value for a test key, or null when unknown.
 */
public interface IMCCustomAB {
    String getAB(String key);
}
