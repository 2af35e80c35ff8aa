package com.sankuai.meituan.waimaib.account;

import com.sankuai.wme.adapter.Adapter;

/**
 * 门店切换接口
 */
public interface IPoiChanger extends Adapter {

    /**
     * 门店变更
     */
    void onPoiChanged();
}
