/*
 * Query result that carries all Printer fields and adds none.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class QueryResponse extends Printer {
}
