package com.sankuai.wme.utils;

/**
 * 应用信息工具 AppUtils2 的另一个名字。
 */
public final class AppInfoUtils extends AppUtils2 {
}
