package com.sankuai.wme.utils;

/**
 * 数字格式化工具 NumberFormatUtils 的另一个名字，调用方用的方法都在 NumberFormatUtils 中。
 */
public final class NumberUtil extends NumberFormatUtils {
}
