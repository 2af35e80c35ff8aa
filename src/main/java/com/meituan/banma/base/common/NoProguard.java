package com.meituan.banma.base.common;

/**
 * Marker for classes whose names and members must be kept by the obfuscator (models read by
 * reflection/JSON).
 */
public interface NoProguard {
}
