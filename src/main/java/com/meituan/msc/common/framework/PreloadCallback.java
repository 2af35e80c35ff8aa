// Stand-in for the MSC engine's preload callback (outside SDK absent from the tree; not the original).
package com.meituan.msc.common.framework;

/**
 * The Callback a preload request reports its outcome to.
 */
public interface PreloadCallback<T> extends Callback<T> {
}
