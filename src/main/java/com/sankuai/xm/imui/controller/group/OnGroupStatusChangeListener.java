package com.sankuai.xm.imui.controller.group;

public interface OnGroupStatusChangeListener {
    void onCreate(long gid);
    void onDestroy(long gid);
}
