/*
 * Adapter hooks for the start and finish of a Poi delete.
 */
package com.sankuai.meituan.waimaib.account;

import com.sankuai.wme.adapter.Adapter;

public interface IChangePoiDeleteToken extends Adapter {

    void onPoiDeleteStart();

    void onPoiDeleteFinish();
}
