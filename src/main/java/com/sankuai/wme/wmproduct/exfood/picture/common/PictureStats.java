package com.sankuai.wme.wmproduct.exfood.picture.common;

/**
 * Event logging of the recognize-result screen under the names it calls; each call logs the
 * matching FoodOcrLogger event, as the older modules PictureCommonHelper does.
 */
public final class PictureStats {

    private PictureStats() {
    }

    /** "Edit" on a recognized item. */
    public static void recordEdit() {
        FoodOcrLogger.logOcrResultEditClick();
    }

    /** "Save" on the result screen, with the item count and the seconds spent on the screen. */
    public static void recordSubmit(int foodCount, long seconds) {
        FoodOcrLogger.logOcrResultSave(foodCount, seconds);
    }

    /** The items were saved. */
    public static void recordSave(String shopId, int foodCount) {
        FoodOcrLogger.logOcrSaveSuccess(shopId, foodCount);
    }

    /** The leave-without-saving prompt was shown (back or the home arrow). */
    public static void recordBackPrompt() {
        FoodOcrLogger.logOcrResultBackClick();
    }
}
