/*
 * Defines a callback that yields one value each time it is asked.
 */
package com.meituan.msc.common.report;

public interface ReportDataSupplier {
    Object getValue();
}
