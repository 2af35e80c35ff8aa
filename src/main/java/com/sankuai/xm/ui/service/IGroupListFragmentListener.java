/*
 * Single callback that delivers the fetched group list as UI entries.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIInfo;

import java.util.ArrayList;

public interface IGroupListFragmentListener {
    //获取群列表
    void onGrpListGetRes(ArrayList<UIInfo> res);
}
