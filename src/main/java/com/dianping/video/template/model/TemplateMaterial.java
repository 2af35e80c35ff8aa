/*
 * Holds the type and id shared by every template material; the type is meant to be one of the
 * string constants below, tagged with the MaterialType annotation, and both values are set by the
 * constructor and read through getters, though the fields are public and can be reassigned.
 */
package com.dianping.video.template.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 模板素材基类，包含素材类型与素材 id，素材类型见 {@link MaterialType}。
 */
public abstract class TemplateMaterial {
    /**
     * Empty marker annotation with no retention or target, so it documents which strings are
     * material types but nothing checks the values passed.
     */
    public @interface MaterialType {
    }

    public static final String MATERIAL_TYPE_VIDEO = "videos"; // 视频素材
    public static final String MATERIAL_TYPE_AUDIO = "audios"; // 音频素材
    public static final String MATERIAL_TYPE_EFFECT = "effects"; // 视觉特效
    public static final String MATERIAL_TYPE_SECTION_EFFECT = "section_effects"; // 片段特效
    public static final String MATERIAL_TYPE_ANIMATION = "video_animations"; // 片段动画
    public static final String MATERIAL_TYPE_CANVAS = "canvases"; // 画布
    public static final String MATERIAL_TYPE_TRANSITION = "transitions"; // 转场
    public static final String MATERIAL_TYPE_FILTER = "filters"; // 滤镜特效
    public static final String MATERIAL_TYPE_STICKER = "stickers"; // 贴纸
    public static final String MATERIAL_TYPE_TEXTURE_EFFECT = "texture_effects"; // 纹理特效
    public static final String MATERIAL_TYPE_AUDIO_TRANSFORM = "audio_transform"; // 变声

    public static ChangeQuickRedirect changeQuickRedirect;

    @MaterialType
    public String mMaterialType; // 素材类型
    public String mMaterialId; // 素材 id

    public TemplateMaterial(@MaterialType String mMaterialType, String materialId) {
        this.mMaterialType = mMaterialType;
        mMaterialId = materialId;
    }

    public String getMaterialId() {
        return mMaterialId;
    }

    @MaterialType
    public String getMaterialType() {
        return mMaterialType;
    }
}
