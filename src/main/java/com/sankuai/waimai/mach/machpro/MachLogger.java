/*
 * Logging contract: plain message, message with level, or with template ID.
 */
package com.sankuai.waimai.mach.machpro;

public interface MachLogger {
    void log(String tagName, String message);

    void log(String tagName, String message, int level);

    void log(String tagName, String message, long templateId);
}
