package com.sankuai.wme.utils;

/**
 * 前台服务工具 ForegroundServiceHelper 的另一个名字，调用方用的方法都在 ForegroundServiceHelper 中。
 */
public final class ServiceTracker extends ForegroundServiceHelper {
}
