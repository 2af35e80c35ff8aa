package com.sankuai.wme.ocean;

import com.meituan.android.common.statistics.utils.AppUtil;

/**
 * The statistics event builder under the name most screens use: everything is in OceanBuilder,
 * this name only makes forPage hand back an OceanTracker.
 */
public class OceanTracker extends OceanBuilder {

    protected OceanTracker(String pageKey) {
        super(pageKey);
    }

    public static OceanTracker forPage(Object pageInfoKey) {
        return new OceanTracker(AppUtil.generatePageInfoKey(pageInfoKey));
    }
}
