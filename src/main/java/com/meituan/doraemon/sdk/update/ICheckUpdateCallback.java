package com.meituan.doraemon.sdk.update;

/**
 * Callback for MCUpdateManager's update check. The check is not implemented in this version, so
 * no member is called yet. (Written for the build: no version of it exists in the tree.)
 */
public interface ICheckUpdateCallback {
}
