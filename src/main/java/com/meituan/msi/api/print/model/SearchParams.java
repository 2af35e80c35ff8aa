package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Search request with a single optional type filter.
 */
@MsiSupport
public class SearchParams {
    public String type;
}
