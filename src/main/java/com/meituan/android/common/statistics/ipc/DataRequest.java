package com.meituan.android.common.statistics.ipc;

/**
 * Data one process sends to the statistics leader process through {@link IDataSender}.
 * No field of it is read or written in the sources, so none are declared.
 */
public class DataRequest {
}
