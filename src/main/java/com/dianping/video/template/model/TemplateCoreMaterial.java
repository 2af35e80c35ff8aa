package com.dianping.video.template.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 核心素材：作为 TemplateTrackSegment 关联的素材
 */
public abstract class TemplateCoreMaterial extends TemplateMaterial {
    /**
     * Only subclasses of this type fit the Material bound of TemplateTrackSegment.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 核心素材
     *
     * @param materialType see {@link TemplateMaterial.MaterialType}
     * @param materialId   素材 id
     */
    public TemplateCoreMaterial(String materialType, String materialId) {
        super(materialType, materialId);
    }
}
