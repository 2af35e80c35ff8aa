package com.meituan.msi.addapter.invoicetitle;

import com.meituan.msi.annotations.MsiSupport;

/**
 * chooseInvoiceTitle 返回值: the invoice title picked on the invoice page.
 */
@MsiSupport
public class InvoiceTitleResult {
    public String type;
    public String title;
    public String taxNumber;
    public String companyAddress;
    public String telephone;
    public String bankName;
    public String bankAccount;
}
