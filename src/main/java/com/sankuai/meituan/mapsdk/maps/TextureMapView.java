package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 以 TextureView 渲染的地图视图，可以参与动画和变换。
 * <p>
 * 替身实现：本工程不重建地图渲染器，它与 MapView 一样是一个空的 FrameLayout，持有一个在内存中
 * 保存状态的 MTMap（见 AbstractMapView 和 MTMap）。
 */
public class TextureMapView extends AbstractMapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
