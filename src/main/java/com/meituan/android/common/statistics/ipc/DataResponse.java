package com.meituan.android.common.statistics.ipc;

/**
 * The leader process's answer to a {@link DataRequest}.
 * No field of it is read or written in the sources, so none are declared.
 */
public class DataResponse {
}
