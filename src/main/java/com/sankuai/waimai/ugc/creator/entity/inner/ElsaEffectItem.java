/*
 * Pairs an effect's resource info with its effect info and exposes null-guarded getters, returning
 * an empty string when the holder object is missing. Equality depends only on the effect info's
 * shader id, so two items with different resource info but the same shader id are equal.
 */
package com.sankuai.waimai.ugc.creator.entity.inner;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.bean.effect.ElsaEffectInfo;
import com.meituan.elsa.bean.resource.ElsaResourceInfo;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 渲染效果数据
 */
public final class ElsaEffectItem {


    public static ChangeQuickRedirect changeQuickRedirect;
    public ElsaResourceInfo resourceInfo;
    public ElsaEffectInfo effectInfo;

    public String getShaderId() {
        return effectInfo == null ? "" : effectInfo.getShaderId();
    }

    /**
     * 获取图标文件地址
     */
    public String getIconPicUrl() {
        return resourceInfo == null ? "" : resourceInfo.iconPicUrl;
    }

    public String getIconText() {
        return resourceInfo == null ? "" : resourceInfo.iconText;
    }

    private float getDefaultValue() {
        // With no resource info, the default strength falls back to 0.8.
        return resourceInfo != null ? resourceInfo.defaultValue : 0.8f;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ElsaEffectItem)) {
            return false;
        }
        ElsaEffectItem effectItem = (ElsaEffectItem) o;
        // Identical references are equal, and so are two items whose effect info is null on both
        // sides.
        if (effectInfo == effectItem.effectInfo) return true;
        if (effectInfo == null || effectItem.effectInfo == null) {
            return false;
        }
        return TextUtils.equals(effectInfo.getShaderId(), effectItem.effectInfo.getShaderId());
    }

    static {
        Paladin.record(-5806038603692277865L);
    }

}
