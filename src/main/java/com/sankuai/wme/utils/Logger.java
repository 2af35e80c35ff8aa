package com.sankuai.wme.utils;

/**
 * 日志工具 AppLogger 的另一个名字，调用方用的方法都在 AppLogger 中。
 */
public final class Logger extends AppLogger {
}
