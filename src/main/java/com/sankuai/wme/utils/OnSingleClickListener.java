package com.sankuai.wme.utils;

/**
 * 防重复点击监听 ClickListener 的另一个名字。
 */
public abstract class OnSingleClickListener extends ClickListener {
}
