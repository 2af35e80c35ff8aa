package com.sankuai.xm.imui.controller.group;

public interface OnGroupMemberChangeListener {
    void onChanged(long gid);
    void onKick(long gid);
}
