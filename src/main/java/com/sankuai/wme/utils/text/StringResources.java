package com.sankuai.wme.utils.text;

/**
 * 文字工具 TextFormatUtils 的另一个名字，调用方用的方法都在 TextFormatUtils 中。
 */
public final class StringResources extends TextFormatUtils {
}
