package com.sankuai.meituan.meituanwaimaibusiness.mrn;

/**
 * Handles the retail IM MRN uris (.../retail/im/mrn?mrn_biz=...&mrn_entry=...&mrn_component=...) by opening
 * RetailIMMRNActivity with the uri as its data, where the MRN container reads the bundle to load.
 */
public class RetailImMrnRouteHandler extends com.sankuai.waimai.router.activity.c {

    public RetailImMrnRouteHandler() {
        super(RetailIMMRNActivity.class);
    }
}
