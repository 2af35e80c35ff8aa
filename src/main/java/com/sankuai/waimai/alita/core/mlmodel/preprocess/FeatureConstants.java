/*
 * Holds a fixed pixel channel count and the "env." string keys that name sampled and original
 * image width and height, row stride and channel type.
 */
package com.sankuai.waimai.alita.core.mlmodel.preprocess;

public final class FeatureConstants {

    /**
     * A plain int set to three, unlike the other members, which are all key strings.
     */
    public static final int CHANNEL_COUNT = 3;

    /**
     * 采样后输入图片的宽度
     */
    public static final String ENV_WIDTH = "env.width";

    /**
     * 采样后输入图片的高度
     */
    public static final String ENV_HEIGHT = "env.height";

    /**
     * 原图的高度
     */
    public static final String ENV_ORIGIN_HEIGHT = "env.originHeight";

    /**
     * 原图的宽度
     */
    public static final String ENV_ORIGIN_WIDTH = "env.originWidth";

    /**
     * 图片像素数据中，一行数据所占有的字节长度
     */
    public static final String ENV_STRIDE = "env.stride";

    /**
     * 图片像素的通道类型
     */
    public static final String ENV_CHANNEL = "env.channel";
}
