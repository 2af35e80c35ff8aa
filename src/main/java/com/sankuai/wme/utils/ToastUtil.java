package com.sankuai.wme.utils;

/**
 * Toast 工具 ToastUtils2 的另一个名字，调用方用的方法都在 ToastUtils2 中。
 */
public final class ToastUtil extends ToastUtils2 {
}
