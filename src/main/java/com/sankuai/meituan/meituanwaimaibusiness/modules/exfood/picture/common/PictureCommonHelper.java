package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproduct.exfood.picture.common.FoodOcrLogger;

/**
 * Event logging of the add-food-by-picture (menu OCR) flow under the names the older screens
 * use; each call logs the matching FoodOcrLogger event.
 */
public final class PictureCommonHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChangeQuickRedirect patchRedirect;

    private PictureCommonHelper() {
    }

    /** The picture help page was shown. */
    public static void addPictureStatistics() {
        FoodOcrLogger.logOcrSuggestionView();
    }

    /** "Ready" on the picture help page was tapped. */
    public static void addPictureClickStatistics() {
        FoodOcrLogger.logOcrSuggestionReady();
    }

    /** The picture help page was left by back or the home arrow. */
    public static void clearPictureCache() {
        FoodOcrLogger.logOcrSuggestionBack();
    }

    public static void onRecognizeFailed() {
        FoodOcrLogger.logOcrSubmitError();
    }

    public static void onRecognizeCanceled() {
        FoodOcrLogger.logOcrBackClick();
    }

    public static void reportResultEditClick() {
        FoodOcrLogger.logOcrResultEditClick();
    }

    public static void reportResultSave(int foodCount, long seconds) {
        FoodOcrLogger.logOcrResultSave(foodCount, seconds);
    }

    public static void reportSaveSuccess(String name, int foodCount) {
        FoodOcrLogger.logOcrSaveSuccess(name, foodCount);
    }

    public static void reportResultBackClick() {
        FoodOcrLogger.logOcrResultBackClick();
    }
}
