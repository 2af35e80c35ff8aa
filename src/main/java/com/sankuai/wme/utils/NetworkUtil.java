package com.sankuai.wme.utils;

/**
 * 网络工具 NetworkUtil2 的另一个名字，调用方用的方法都在 NetworkUtil2 中。
 */
public final class NetworkUtil extends NetworkUtil2 {
}
