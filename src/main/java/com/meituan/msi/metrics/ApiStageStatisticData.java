/*
 * Holds aggregated call counts and total durations, for all APIs and per API with name and scope,
 * plus per-call start and end times.
 */
package com.meituan.msi.metrics;

import com.meituan.msi.annotations.MsiSupport;

import java.util.ArrayList;
import java.util.List;

@MsiSupport
public class ApiStageStatisticData {

    public List<ApiStageStatisticItem> apiDetails = new ArrayList<>();
    public int totalCount;
    public long totalDuration = 0;
    public transient boolean isJSCAPIDataFlushed;

    @MsiSupport
    public static class ApiStageStatisticItem {
        public String name;
        public String scope;
        public int totalCount;
        public long totalDuration;
        /**
         * Transient fields are skipped by serializers that honour the modifier, such as Gson by
         * default.
         */
        public transient List<ApiTimestamp> apiTimestamps = new ArrayList<>();
        public transient boolean isJSCAPIDataFlushed;
        public transient Boolean isSyncApi;
    }

    public static final class ApiTimestamp {
        public long startTime;
        public long endTime;
    }
}
