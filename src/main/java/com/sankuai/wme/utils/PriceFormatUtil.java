package com.sankuai.wme.utils;

/**
 * 价格格式化工具 FormatUtils 的另一个名字，调用方用的方法都在 FormatUtils 中。
 */
public final class PriceFormatUtil extends FormatUtils {
}
