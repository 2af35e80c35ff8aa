/*
 * Declares the subscriber callback through which the search block receives record clicks.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.bus.annotation.Subscribe;

/**
 * 菜品搜索结果界面的 Block 事件接口
 **/

public interface MainSearchBlockEventHelper {

    @Subscribe
    void onRecordClickEventReceive(RecordClickEvent event);

}
