package com.sankuai.xm.imui.common.widget;

/**
 * A widget placed over a host's list of items of type T (e.g. the conversation's messages).
 */
public abstract class ListViewWidget<T> extends Widget<Object> {
}
