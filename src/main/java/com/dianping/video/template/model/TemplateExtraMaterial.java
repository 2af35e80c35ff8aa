/*
 * Base for non-core materials that add a duration, a start offset and a local flag to the type and
 * id; equality and hashing use only the material id, so two instances with the same id act as one
 * key in hash sets and maps.
 */
package com.dianping.video.template.model;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 非核心素材，以素材 id 判断是否相等
 */
public abstract class TemplateExtraMaterial extends TemplateMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays -1 until setDuration is called.
     */
    public int mDuration = -1;  // 素材时长
    public int mTimeStartOffset = 0; // 起始偏移

    public boolean isLocal;

    /**
     * 特效素材
     *
     * @param materialType see {@link TemplateMaterial.MaterialType}
     * @param materialId   素材 id
     */
    public TemplateExtraMaterial(String materialType, String materialId) {
        super(materialType, materialId);
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public int getTimeStartOffset() {
        return mTimeStartOffset;
    }

    public void setTimeStartOffset(int timeStartOffset) {
        this.mTimeStartOffset = timeStartOffset;
    }

    // 标记素材是否为本地素材
    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isLocal() {
        return isLocal;
    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, keeping equal instances in one bucket.
        return getMaterialId().hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Material type is not compared, so subclasses with equal ids match each other.
        if (obj instanceof TemplateExtraMaterial) {
            return getMaterialId().equals(((TemplateExtraMaterial) obj).getMaterialId());
        }
        return false;
    }
}
