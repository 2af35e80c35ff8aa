/*
 * Abstract PrintConfig subtype whose subclasses must supply a printer's name, address and type as
 * strings and its spacing as an int.
 */
package com.sankuai.meituan.print.config;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PrinterConfig extends PrintConfig{

    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract String getPrinterName();

    public abstract String getPrinterAddress();

    public abstract String getPrinterType();

    public abstract int getPrinterSpace();
}
