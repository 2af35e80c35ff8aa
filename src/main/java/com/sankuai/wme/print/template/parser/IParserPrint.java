package com.sankuai.wme.print.template.parser;

import com.sankuai.wme.adapter.Adapter;

/**
 * An Adapter that also reports whether it should be printed.
 */
public interface IParserPrint extends Adapter {

    /**
     * Whether barcodes go out as Code128 built from Esc commands (the printer is the inner one).
     */
    boolean isAvailable();
}
