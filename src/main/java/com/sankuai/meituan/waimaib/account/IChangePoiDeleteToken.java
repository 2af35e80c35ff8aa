package com.sankuai.meituan.waimaib.account;

import com.sankuai.wme.adapter.IAdapter;

/**
 * Callbacks for the start and the end of a POI delete.
 */
public interface IChangePoiDeleteToken extends IAdapter {

    void onPoiDeleteStart();

    void onPoiDeleteFinish();
}
