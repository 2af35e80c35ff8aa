package com.sankuai.xm.imui.controller.group;

import com.sankuai.xm.imui.controller.group.bean.GroupPermit;

import java.util.List;

public interface OnGroupPermitsChangeListener {
    void onChanged(long gid, List<GroupPermit> permits);
}
