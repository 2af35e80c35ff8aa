package com.sankuai.wme.utils;

/**
 * 文件工具 FileUtil2 的另一个名字，调用方用的方法都在 FileUtil2 中。
 */
public final class CacheUtils extends FileUtil2 {
}
