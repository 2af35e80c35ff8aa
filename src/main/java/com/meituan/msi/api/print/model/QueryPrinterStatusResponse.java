/*
 * Holds only the integer status returned for a printer status query.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class QueryPrinterStatusResponse {
    public int status;
}
