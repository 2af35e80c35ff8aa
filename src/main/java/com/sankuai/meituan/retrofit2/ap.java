package com.sankuai.meituan.retrofit2;

/**
 * A {@link ResponseBody} under another name.
 */
public abstract class ap extends ResponseBody {
}
