package com.sankuai.wme.print.template.parser;

import com.sankuai.wme.adapter.Adapter;

/**
 * An Adapter that also reports whether it should be printed.
 */
public interface IParserPrint extends Adapter {

    /**
     * Determines whether this element should be printed.
     */
    boolean isPrintable();
}
