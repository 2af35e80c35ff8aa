package com.sankuai.wme.utils;

/**
 * 软键盘工具 SoftKeyboardUtil 的另一个名字。
 */
public final class SoftInputUtils extends SoftKeyboardUtil {
}
