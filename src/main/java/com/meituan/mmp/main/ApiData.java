package com.meituan.mmp.main;

/**
 * Marks a parameter or result class of a mini program API; its fields map to the JSON keys.
 */
public interface ApiData {
}
