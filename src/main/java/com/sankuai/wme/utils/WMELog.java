package com.sankuai.wme.utils;

/**
 * 日志工具 LogUtils（即 AppLogger）的另一个名字。
 */
public final class WMELog extends LogUtils {
}
