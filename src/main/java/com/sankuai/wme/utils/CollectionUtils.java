package com.sankuai.wme.utils;

/**
 * 集合工具 CollectionUtil 的另一个名字，调用方用的方法都在 CollectionUtil 中。
 */
public final class CollectionUtils extends CollectionUtil {
}
