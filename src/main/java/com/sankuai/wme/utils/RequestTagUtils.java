package com.sankuai.wme.utils;

/**
 * 请求标识工具 ObjectIdentity 的另一个名字，调用方用的方法都在 ObjectIdentity 中。
 */
public final class RequestTagUtils extends ObjectIdentity {
}
