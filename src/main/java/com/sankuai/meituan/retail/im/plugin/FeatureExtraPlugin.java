/*
 * Extra-panel plugin whose icon view is inflated from a custom layout holding a red-dot TextView.
 * onCreateIconView inflates that layout and keeps both the icon and dot views in fields.
 * setDotVisibility then shows or hides the dot, so the icon view must be created first. The
 * new-feature flag is only stored here.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;

public class FeatureExtraPlugin extends ExtraPlugin {

    static {
        Paladin.record(3364198202781731669L);
    }

    /**
     * 是否有新功能
     */
    public boolean hasNewFeature = false;

    //dotView小红点View
    public TextView dotView;

    //iconView
    public View iconView;

    public FeatureExtraPlugin(Context context) {
        super(context);
    }

    public FeatureExtraPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureExtraPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateIconView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with attachToRoot set to false returns the view unattached, so the caller adds
        // it to the container.
        iconView = inflater.inflate(Paladin.trace(R.layout.retail_im_pub_extra_plugin_layout), container, false);
        dotView = (TextView) iconView.findViewById(R.id.dotView);
        return iconView;
    }

    /**
     * 设置是否有新功能
     */
    public void setHasNewFeature(boolean hasNewFeature) {
        // Only stores the flag; nothing in this class updates the dot from it.
        this.hasNewFeature = hasNewFeature;
    }

    /**
     * 获取是否存在新功能
     */
    private boolean getHasNewFeature() {
        return hasNewFeature;
    }

    /**
     * 设置红点Dot隐藏展示
     */
    public final void setDotVisibility(boolean visible) {
        // Call only after onCreateIconView, which assigns dotView. Hiding uses INVISIBLE, so the
        // dot still takes up its space in the layout.
        dotView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
