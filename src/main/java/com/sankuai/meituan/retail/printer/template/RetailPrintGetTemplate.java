/*
 * Fetches a print template by delegating to PrintTemplateManager with the given callback and extra
 * info. @Keep stops code shrinking from removing the class.
 */
package com.sankuai.meituan.retail.printer.template;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.printer.template.util.PrintTemplateManager;
import com.sankuai.wme.orderapi.print.IRetailPrintGetTemplate;
import com.sankuai.wme.orderapi.print.PrintTemplateCallback;
import com.sankuai.wme.utils.AppLogger;

/**
 * 拉取打印模板
 */
@Keep
public class RetailPrintGetTemplate implements IRetailPrintGetTemplate {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2608429069735356124L);
    }

    @Override
    public void getPrintTemplate(PrintTemplateCallback callback, String extraInfo) {
        // An exception thrown while starting the request is logged and swallowed, and the callback
        // is not called from here in that case.
        try {
            PrintTemplateManager.requestTemplate(callback, extraInfo);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

}
