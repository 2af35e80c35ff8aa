package com.sankuai.wme.utils;

import com.sankuai.wme.utils.text.TextFormatUtils;

/**
 * 文字与数字工具 TextFormatUtils 的另一个名字，调用方用的方法都在 TextFormatUtils 中。
 */
public final class NumberParser extends TextFormatUtils {
}
