package com.sankuai.meituan.waimaib.account;

import com.sankuai.wme.adapter.IAdapter;

/**
 * 门店切换接口
 */
public interface IPoiChanger extends IAdapter {

    /**
     * 门店变更
     */
    void onPoiChanged();
}
