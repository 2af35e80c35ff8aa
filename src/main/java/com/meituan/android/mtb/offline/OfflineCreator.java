/*
 * Factory contract that builds an OfflineLoader reporting metrics through the given reporter.
 */
package com.meituan.android.mtb.offline;

public interface OfflineCreator {

    OfflineLoader createOffline(MetricsReporter reporter) throws Exception;
}
