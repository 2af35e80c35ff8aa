package com.meituan.msi.api.swimlane;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getSwimlane 返回值: the rewritten URL.
 */
@MsiSupport
public class GetSwimlaneResponse {
    public String url;
}
