/*
 * Adapter contract with paired preload and release steps, plus a fixed name constant.
 */
package com.sankuai.wme.common.preload;

import com.sankuai.wme.adapter.Adapter;

public interface RetailMachProPreloadAdapter extends Adapter {

    String PRELOAD_API_NAME = "retail_mach_pro_preload_api";

    void preload();

    void release();
}
