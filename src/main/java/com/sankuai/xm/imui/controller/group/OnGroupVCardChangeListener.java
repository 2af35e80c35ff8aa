package com.sankuai.xm.imui.controller.group;

public interface OnGroupVCardChangeListener {
    void onGVCardChange(long gid);
}
