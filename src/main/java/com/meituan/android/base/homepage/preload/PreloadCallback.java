package com.meituan.android.base.homepage.preload;

/**
 * The callback a PreloadItem carries for the homepage data it preloads, typed by that data.
 * No caller in the tree invokes it, so it declares no members yet.
 */
public interface PreloadCallback<T> {
}
