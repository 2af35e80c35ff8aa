/*
 * Adapter contract that splits Horn registration into page and poi steps, plus release.
 */
package com.sankuai.wme.common;

import com.sankuai.wme.adapter.Adapter;

public interface IHornAdapter extends  Adapter {

    void registerPageHorns();


    void registerPoiHorns();



    void release();
}
