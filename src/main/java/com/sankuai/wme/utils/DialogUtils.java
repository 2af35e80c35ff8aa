package com.sankuai.wme.utils;

/**
 * 加载框工具 ProgressDialogUtil 的另一个名字，调用方用的方法都在 ProgressDialogUtil 中。
 */
public final class DialogUtils extends ProgressDialogUtil {
}
