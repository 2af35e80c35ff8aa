package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 地图视图。
 * <p>
 * 替身实现：本工程不重建地图渲染器，这是一个空的 FrameLayout，持有一个在内存中保存状态的 MTMap
 * （见 AbstractMapView 和 MTMap）。
 */
public class MapView extends AbstractMapView {

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
