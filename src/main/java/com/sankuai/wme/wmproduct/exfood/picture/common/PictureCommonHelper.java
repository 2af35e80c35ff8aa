package com.sankuai.wme.wmproduct.exfood.picture.common;

import com.sankuai.wme.seed.SeedManager;

/**
 * Picture-flow helper of the item list's add menu. reset() is called when the user picks adding an
 * item by hand; the older screen logs the same "create new food" click at that point.
 */
public final class PictureCommonHelper {

    private PictureCommonHelper() {
    }

    public static void reset() {
        SeedManager.getInstance().seedStore.savePmLog("50009913", "click_create_new_food", "click");
    }
}
