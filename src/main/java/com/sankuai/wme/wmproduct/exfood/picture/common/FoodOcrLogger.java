/*
 * Records analytics events for the food picture-recognition flow through the seed store singleton:
 * each static method sends a fixed event id, event name and action type, some with extra info
 * strings. Methods that take a count or id-list string skip logging when that text is null or
 * empty, while numeric arguments are converted to strings before sending. The class keeps no
 * state, so its methods can be called in any order.
 */
package com.sankuai.wme.wmproduct.exfood.picture.common;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class FoodOcrLogger {
    static {
        // Registers this class with Paladin using a fixed key when the class is first loaded.
        Paladin.record(-7668860176978576333L);
    }

    /**
     * 点击征集图片-Item
     * @param foodCount
     */
    public static void logOcrViewClick(String foodCount) {
        // A null or empty count drops the event entirely, so no click is recorded without a count.
        if (TextHighlightUtils.isEmptyOrNullText(foodCount)) {
            return;
        }

        // Sends the count as the info field, followed by an empty trailing field.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009930", "click_food_view_OCR",
                "click", foodCount, "");
    }

    /**
     * 点击征集图片-Tab
     * @param foodCount
     */
    private static void logOcrTabClick(String foodCount) {
        if (TextHighlightUtils.isEmptyOrNullText(foodCount)) {
            return;
        }

        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009929", "click_food_tab_OCR",
                "click", foodCount, "");
    }

    /**
     * 浏览图片ocr识别提示浮层
     */
    public static void logOcrSuggestionView() {
        // A plain view event with no info payload, unlike the click methods that carry a count.
        SeedManager.getInstance().seedStore.savePmLog("50009928", "page_food_ocr_suggestion", "view");
    }

    /**
     * 浏览图片ocr识别提示浮层-返回
     */
    public static void logOcrSuggestionBack() {
        SeedManager.getInstance().seedStore.savePmLog("50009927", "click_food_ocr_suggestion_back", "click");
    }

    /**
     * 浏览图片ocr识别提示浮层-我准备好了
     */
    public static void logOcrSuggestionReady() {
        SeedManager.getInstance().seedStore.savePmLog("50009926", "click_food_ocr_suggestion_ready", "click");
    }

    /**
     * 菜品ocr识别-相机
     */
    public static void logOcrCameraClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009925", "click_food_ocr_camera", "click");
    }

    /**
     * 菜品ocr识别-相册
     */
    public static void logOcrAlbumClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009924", "click_food_ocr_album", "click");
    }

    /**
     * 菜品ocr识别-返回
     */
    public static void logOcrBackClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009923", "click_food_ocr_back", "click");
    }

    /**
     * 菜品ocr识别-提交成功
     * @param imageId
     */
    public static void logOcrSubmitSuccess(long imageId) {
        // There is no empty check here because the id arrives as a primitive long and is converted
        // to a string before sending.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009922", "submit_food_ocr_success",
                "submit", ConvertUtils.longToString(imageId), "");
    }

    /**
     * 菜品ocr识别-提交失败
     */
    public static void logOcrSubmitError() {
        SeedManager.getInstance().seedStore.savePmLog("50009921", "submit_food_ocr_error", "submit");
    }

    /**
     * 识别返回结果-返回
     */
    public static void logOcrResultBackClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009920", "click_food_ocr_result_back", "click");
    }

    /**
     * 识别返回结果-保存
     * @param foodCount
     * @param imageId
     */
    public static void logOcrResultSave(int foodCount, long imageId) {
        // Sends the food count as info and passes the image id as an extra argument after the
        // empty field, so both values travel with one event.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009919", "click_food_ocr_result_save",
                "click", ConvertUtils.intToString(foodCount), "", ConvertUtils.longToString(imageId));
    }

    /**
     * 识别返回结果-编辑
     */
    public static void logOcrResultEditClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009918", "click_food_ocr_result_edit", "click");
    }

    /**
     * 保存结果-保存成功
     * @param foodSpuIdList
     * @param foodCount
     */
    public static void logOcrSaveSuccess(String foodSpuIdList, int foodCount) {
        // Only the id list is checked: a zero food count is still logged as long as the list text
        // is present.
        if (TextHighlightUtils.isEmptyOrNullText(foodSpuIdList)) {
            return;
        }
        SeedManager.getInstance().seedStore.savePmLogWithInfo("50009917", "save_food_ocr_success",
                "submit", foodSpuIdList, "", ConvertUtils.intToString(foodCount));
    }

    /**
     * 新建菜品-手动新建&模板新建选择弹窗-新建菜品
     */
    private static void logCreateNewFoodClick() {
        SeedManager.getInstance().seedStore.savePmLog("50009913", "click_create_new_food", "click");
    }
}
