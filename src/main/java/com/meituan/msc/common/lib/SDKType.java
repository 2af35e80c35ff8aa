package com.meituan.msc.common.lib;

/**
 * The container SDK an event comes from.
 */
public enum SDKType {
    MSC
}
