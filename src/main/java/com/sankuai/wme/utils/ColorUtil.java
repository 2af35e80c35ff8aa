package com.sankuai.wme.utils;

/**
 * 兼容工具 ApiCompatUtil 的另一个名字，调用方用的方法都在 ApiCompatUtil 中。
 */
public final class ColorUtil extends ApiCompatUtil {
}
