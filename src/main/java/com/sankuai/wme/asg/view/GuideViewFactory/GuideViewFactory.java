/*
 * Maps a layer's layout style to a concrete guide card view. A case-insensitive match on the style
 * string picks the card class, and the card comes back typed as BaseGuideView, already wired to
 * the continue callback.
 */
package com.sankuai.wme.asg.view.GuideViewFactory;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.model.LayerBean;

/**
 * 根据LayerBean参数中提供的信息,创建不同的导引卡片
 */

public class GuideViewFactory {
    static {
        Paladin.record(-6023017698435240137L);
    }

    public static final String TAG = "GuideViewFactory";

    /**
     * 获取不同布局类型的导引卡
     *
     * @param layerBean     需要展示的对象
     * @param context       context
     * @param clickCallBack 点击继续时的回调对象
     */
    public static BaseGuideView getGuideView(LayerBean layerBean, Context context, ASGNextClick clickCallBack) {
        if ("guide_part_image".equalsIgnoreCase(layerBean.layoutStyle)) {
            return new PartImageView(context, null, layerBean, clickCallBack);
        }
        // Any other style, including a null one, yields null, so callers must check the result
        // before adding it.
        return null;
    }
}
