package com.sankuai.wme.utils;

/**
 * 数字转换工具 ConvertUtils 的另一个名字，调用方用的方法都在 ConvertUtils 中。
 */
public final class NumberUtils extends ConvertUtils {
}
