package com.meituan.msi.api.swimlane;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getSwimlane 入参: the URL to rewrite for the current swimlane (test environment).
 */
@MsiSupport
public class GetSwimlaneRequest {
    public String url;
}
