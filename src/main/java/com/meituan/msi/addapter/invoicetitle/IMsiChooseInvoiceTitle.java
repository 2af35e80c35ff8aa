package com.meituan.msi.addapter.invoicetitle;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * chooseInvoiceTitle (the name the MMP container registers the same API under), loaded through
 * ServiceLoader as "IMsiChooseInvoiceTitleInterface".
 */
public interface IMsiChooseInvoiceTitle extends IMsiApi {

    @MsiApiMethod(name = "chooseInvoiceTitle", isExtendable = true, request = InvoiceTitleParam.class, response = InvoiceTitleResult.class)
    void msiChooseInvoiceTitle(InvoiceTitleParam invoiceTitleParam, MsiContext iMsiContext);
}
