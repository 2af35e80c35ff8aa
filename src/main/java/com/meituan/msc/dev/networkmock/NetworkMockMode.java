package com.meituan.msc.dev.networkmock;

/** Which requests Network Mock handles: all of them, or only the urls listed in the config. */
public enum NetworkMockMode {
    ALL,
    CONFIG
}
