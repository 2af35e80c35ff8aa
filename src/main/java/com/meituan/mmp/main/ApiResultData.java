package com.meituan.mmp.main;

/**
 * Marks a result object an API hands back to the mini program; its fields become the JSON result.
 */
public interface ApiResultData {
}
