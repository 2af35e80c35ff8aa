/*
 * Defines the key strings under which the crop flow's values are stored and read, and two int
 * values for the pick type. The bracketed note on each key names the value type expected under it.
 * A static block calls Paladin.record with a fixed number once, when the class loads.
 */
package com.sankuai.wme.wmproduct.food.view.crop.util;

import com.meituan.android.paladin.Paladin;

/**
 * Only the string values matter to readers of stored data. Renaming a constant is harmless, but
 * changing a value puts writers and readers on different keys.
 */
public final class CropKeys {
    /**
     * Unlike the short keys below, these two carry a package-style prefix and have no type note.
     */
    public static final String EXTRA_INPUT = "com.sankuai.wme.wmproduct.input";
    public static final String EXTRA_OUTPUT = "com.sankuai.wme.wmproduct.output";

    /**
     * 采纳人工调整值[int]
     */
    public static final String PRODUCT_POSITION_ADJUST_FLAG = "product_position_adjust_flag";
    /**
     * 最终采纳值[json]
     */
    public static final String PRODUCT_POSITION_FINAL = "product_position_final";
    /**
     * 原始AI识别[json]
     */
    public static final String PRODUCT_POSITION_MOBILE_INFO = "product_position_mobile_inf";
    /**
     * 原图裁剪前转成base64后的值[String]
     */
    public static final String PICURL_BEFORE_CROP = "picurl_before_crop";
    /**
     * 裁剪后转成base64值[String]
     */
    public static final String PICURL_AFTER_CROP = "picurl_after_crop";
    /**
     * 模块停留耗时(ms)[long]
     */
    public static final String MODULE_STAY_TIME = "module_stay_time";

    /**
     * 原图大小[String]
     */
    public static final String PIC_ORIGINAL_SIZE = "pic_original_size";
    /**
     * 原图w[String]
     */
    public static final String PIC_ORIGINAL_WIDTH = "pic_original_width";
    /**
     * 原图h[String]
     */
    public static final String PIC_ORIGINAL_HEIGHT = "pic_original_height";
    /**
     * 图片选择类型[int]
     */
    public static final String IMAGE_PICK_TYPE = "image_pick_type";
    /**
     * The two values that may be stored under IMAGE_PICK_TYPE.
     */
    public static final int PICK_TYPE_FIRST = 0;
    public static final int PICK_TYPE_SECOND = 1;

    /**
     * 模型实时识别结果[json]
     */
    public static final String IS_RUN_MODEL = "is_run_model";
    /**
     * AI模型版本[int]
     */
    public static final String MODEL_VERSION = "model_version";

    /**
     * 端外h5跳转过来的[boolean]
     */
    public static final String IS_FROM_H5 = "isFromH5";
    /**
     * 端外h5跳转传过来的url[String]
     */
    public static final String IMAGE_URL = "imageUrl";
    /**
     * 裁剪后本地保存的路径[String]
     */
    public static final String CROP_IMAGE_PATH = "cropImagePath";
    /**
     * imageUrl返回是imagePath还是base64[int]
     */
    public static final String RETURN_TYPE = "returnType";

    static {
        Paladin.record(8752681894617887032L);
    }
}
