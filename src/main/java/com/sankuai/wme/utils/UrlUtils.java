package com.sankuai.wme.utils;

/**
 * 网址参数工具 UrlParamUtil 的另一个名字，调用方用的方法都在 UrlParamUtil 中。
 */
public final class UrlUtils extends UrlParamUtil {
}
