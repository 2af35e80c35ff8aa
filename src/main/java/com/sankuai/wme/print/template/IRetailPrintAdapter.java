/*
 * Adapter that reports, via isRetailPrintEnabled, whether retail printing is enabled.
 */
package com.sankuai.wme.print.template;

import com.sankuai.wme.adapter.Adapter;

public interface IRetailPrintAdapter extends Adapter {

    boolean isRetailPrintEnabled();

}
