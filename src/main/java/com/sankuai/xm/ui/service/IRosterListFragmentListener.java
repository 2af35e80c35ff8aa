/*
 * Single callback that delivers the buddy list queried from the roster.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIInfo;

import java.util.ArrayList;

public interface IRosterListFragmentListener {
    //查询roster表回调
    void onGetBuddyList(ArrayList<UIInfo> infos);
}
