package com.sankuai.xm.imui.controller.group;

public interface OnGroupAnnouncementChangeListener {
    void onChanged(long gid);
}
