package com.sankuai.meituan.common.util;

/**
 * The common helper CommonUtilProvider hands out. No caller in the sources uses a member of it, so
 * it declares none.
 */
public class CommonUtil {
}
