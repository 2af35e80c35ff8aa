package com.sankuai.xm.imui.common.panel.plugin;

public class Plugin {
}
