package com.sankuai.wme.monitor;

/**
 * Told when the JVM heap runs short: requiredMemory is what is needed, freeMemory what is left.
 */
public interface MemoryWarningListener {

    void onMemoryWarning(float requiredMemory, float freeMemory);
}
