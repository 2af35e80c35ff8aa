package com.sankuai.wme.utils;

/**
 * 状态栏工具 StatusBarUtils2 的另一个名字，调用方用的方法都在 StatusBarUtils2 中。
 */
public final class StatusBarUtils extends StatusBarUtils2 {
}
