package com.meituan.banma.errand.quicklibrary.router;

/**
 * Handles /paotuib/pushsetting (the errand delivery reminder entry of the sound settings) by opening the errand
 * message settings screen, MessageCenterActivity, named by class name like the route tables name their targets.
 */
public class ErrandRouteExtra extends com.sankuai.waimai.router.activity.c {

    public ErrandRouteExtra() {
        super("com.meituan.banma.errand.quickpublish.ui.MessageCenterActivity");
    }
}
