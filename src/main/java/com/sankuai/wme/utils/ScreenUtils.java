package com.sankuai.wme.utils;

/**
 * 屏幕尺寸工具 DisplayUtil2 的另一个名字，调用方用的方法都在 DisplayUtil2 中。
 */
public final class ScreenUtils extends DisplayUtil2 {
}
