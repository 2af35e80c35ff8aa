package com.meituan.msi.bean;

/**
 * What a path given to an API points at: a network url, a file in a DIO archive, a local file,
 * or nothing that can be resolved.
 */
public enum PathType {
    UNKNOWN,
    NETWORK,
    DIO,
    LOCAL
}
