package com.sankuai.xm.imui.common.view.titlebar;

public class DefaultTitleBarAdapter {
}
