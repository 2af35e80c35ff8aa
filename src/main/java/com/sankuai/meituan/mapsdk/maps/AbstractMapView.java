package com.sankuai.meituan.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 地图视图的共同父类，持有一个 MTMap 并转发页面生命周期。
 * <p>
 * 替身实现：本工程不重建地图渲染器。这个视图是一个空的 FrameLayout，不绘制底图；
 * 它持有的 MTMap 在内存中保存覆盖物和相机状态（见 MTMap）。信息窗的 View 会加到这个布局里。
 */
public abstract class AbstractMapView extends FrameLayout {
    private final MTMap map;
    private String mapKey;
    private boolean destroyed;

    public AbstractMapView(Context context) {
        this(context, null, 0);
    }

    public AbstractMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MapsInitializer.rememberContext(context);
        map = new MTMap(this);
    }

    /**
     * 销毁后返回 null。
     */
    public MTMap getMap() {
        return destroyed ? null : map;
    }

    /**
     * 业务方申请的地图 key。
     */
    public void setMapKey(String mapKey) {
        this.mapKey = mapKey;
    }

    public String getMapKey() {
        return mapKey;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 停止定位数据源并收起信息窗；之后 getMap 返回 null。
     */
    public void onDestroy() {
        if (destroyed) {
            return;
        }
        map.onHostDestroy();
        destroyed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0 && !destroyed) {
            map.onHostLaidOut();
        }
    }
}
