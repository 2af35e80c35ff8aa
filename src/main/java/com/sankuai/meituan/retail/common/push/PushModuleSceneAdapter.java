package com.sankuai.meituan.retail.common.push;

import com.sankuai.wme.adapter.Adapter;

/**
 * Push scene adapter that can be told to refresh its content.
 */
public interface PushModuleSceneAdapter extends Adapter {
    public void refresh();
}
