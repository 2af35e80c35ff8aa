package com.sankuai.wme.wmproduct.exfood.picture.common;

import com.sankuai.wme.utils.LogUtils;

/**
 * Logs of the menu-picture entry of the product list.
 */
public final class PictureLogHelper {

    private PictureLogHelper() {
    }

    /**
     * The "take menu picture" click of a store; the caller gives no event id, so it is only
     * written to the log.
     */
    public static void logTakeMenuPicture(String poiId) {
        LogUtils.printTagged("PictureLogHelper", "take menu picture, poiId=" + poiId);
    }
}
