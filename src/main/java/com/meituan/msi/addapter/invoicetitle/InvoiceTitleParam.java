package com.meituan.msi.addapter.invoicetitle;

import com.meituan.msi.annotations.MsiSupport;

import java.util.Map;

/**
 * chooseInvoiceTitle 入参: title type ("0" or "1", sent to the page as titleType 1 or 2), page
 * environment on internal test builds, and extra query parameters for the invoice page.
 */
@MsiSupport
public class InvoiceTitleParam {
    public String type;
    public String env;
    public Map<String, String> extras;
}
