package com.meituan.msc.modules.reporter.memory;

/**
 * Receives every periodic memory sample (in MB) while registered with MemoryMonitorHolder.
 */
public interface MemoryMonitor {
    void recordMemory(int memorySize);
}
