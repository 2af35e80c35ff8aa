package com.sankuai.wme.im.utils;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Report helpers of the IM pages; their bodies are inlined at the callers, which check this
 * class's patch hook first.
 */
public class IMReportUtils {

    public static ChangeQuickRedirect changeQuickRedirect;
}
