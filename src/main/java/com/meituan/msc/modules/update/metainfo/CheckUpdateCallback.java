package com.meituan.msc.modules.update.metainfo;

/**
 * Receives the result of a check for an app's package update (its latest meta info), or the
 * failure.
 */
public interface CheckUpdateCallback<F> extends MetaInfoCallback<F> {
}
