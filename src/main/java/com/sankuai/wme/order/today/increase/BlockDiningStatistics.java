package com.sankuai.wme.order.today.increase;

/**
 * Page (cid) and button (bid) ids of the block-dining report dialog's close, confirm and
 * apply-reset clicks, by the dialog's scene type. The sources hold none of these ids (the dialog's
 * callers name only the apply-reset confirm page, c_waimai_e_bl9knxmy, and its two buttons), so
 * every scene answers null: the event then goes out without a page or button id.
 */
public final class BlockDiningStatistics {

    private BlockDiningStatistics() {
    }

    public static String closeCid(int sceneType) {
        return null;
    }

    public static String closeBid(int sceneType) {
        return null;
    }

    public static String confirmCid(int sceneType) {
        return null;
    }

    public static String confirmBid(int sceneType) {
        return null;
    }

    public static String applyResetCid(int sceneType) {
        return null;
    }

    public static String applyResetBid(int sceneType) {
        return null;
    }
}
