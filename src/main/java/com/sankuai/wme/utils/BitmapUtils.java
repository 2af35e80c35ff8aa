package com.sankuai.wme.utils;

/**
 * 图片工具 ImageUtil2 的另一个名字，调用方用的方法都在 ImageUtil2 中。
 */
public final class BitmapUtils extends ImageUtil2 {
}
