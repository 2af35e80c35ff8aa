package com.sankuai.wme.utils;

/**
 * 保活开关 KeepAliveUtils2 的另一个名字，调用方用的方法都在 KeepAliveUtils2 中。
 */
public final class KeepAliveUtils extends KeepAliveUtils2 {
}
