/*
 * Shared numeric and string constants; the pool sizes are computed once from the CPU count when
 * the interface is initialized.
 */
package com.sankuai.meituan.shell;

public interface ShellConstants {
    String typeCodeS = "S";
    String typeCodeJ = "J";
    int keepAliveSeconds = 1 * 60;
    int minPoolSize = 1;
    int queueCapacity = 10;
    int maxRetries = 10;
    int batchLimit = 10;
    int initialCount = 0;

    int shortTimeoutMillis = 5 * 1000;
    int pollIntervalMillis = 300;
    int longTimeoutMillis = 20 * 1000;
    int pingIntervalSeconds = 120;
    int smallBufferSize = 100;
    int largeBufferSize = 200;

    int maxPayloadSize = 500;

    /**
     * CPU
     */
    int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps 2·cpu−1 into 8..32: 4 cores give 7, raised to 8; 20 cores give 39, cut to 32.
     */
    int corePoolSize = Math.max(8, Math.min(cpuCount * 2 - 1, 32));
    int maxPoolSize = cpuCount * 2 + 1;
}
