package com.sankuai.wme.utils;

/**
 * 可选长短时长的 Toast 工具 ToastUtil2 的另一个名字，调用方用的方法都在 ToastUtil2 中。
 */
public final class ToastUtils3 extends ToastUtil2 {
}
