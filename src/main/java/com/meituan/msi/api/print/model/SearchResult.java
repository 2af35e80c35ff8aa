/*
 * Holds the printers found by a search, each as a Printer.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class SearchResult {
    public List<Printer> printers;
}
