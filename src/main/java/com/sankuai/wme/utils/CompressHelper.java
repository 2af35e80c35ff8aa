package com.sankuai.wme.utils;

/**
 * 图片压缩开关 CompressSwitch 的另一个名字，调用方用的方法都在 CompressSwitch 中。
 */
public final class CompressHelper extends CompressSwitch {
}
