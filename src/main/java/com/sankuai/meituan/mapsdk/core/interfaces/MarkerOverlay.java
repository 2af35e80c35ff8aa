package com.sankuai.meituan.mapsdk.core.interfaces;

import com.sankuai.meituan.mapsdk.maps.interfaces.IMarker;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;

/**
 * {@code MarkerOverlay } 接口。
 */
public interface MarkerOverlay extends AccountListCallback, IMarker {

    void setDraggable(boolean isDraggable);

    /**
     * 本函数用于获取包含信息窗口的Marker点击区域。判断坐标(x,y)是否在Marker区域内。
     *
     * @param x - 像素坐标系 以地图左下角为原点，向右为x正方形，向上为y正方向
     * @param y - 像素坐标系 以地图左下角为原点，向右为x正方形，向上为y正方向
     * @return true, 该Marker会响应点击事件; false, 该Marker不会响应点击事件。
     */
    boolean hitTest(float x, float y);

    /**
     * 设置覆盖物平贴到地图平面
     *
     * @param flat true平贴在地图平面; false 始终面向屏幕
     */
    void setFlat(boolean flat);

    /**
     * @return 覆盖物是否平贴地图
     */
    boolean isFlat();

    /**
     * setAnimated stores a flag read by isAnimated. isAnimating reports whether an animation is
     * running now, so the two can differ.
     */
    void setAnimated(boolean flag);

    boolean isAnimated();

    /**
     * Redeclared from a parent interface with the same signature. Implementers gain no new
     * obligation.
     */
    @Override
    float getAlpha();

    @Override
    float getScale();

    BitmapDescriptor[] getIcons();

    /**
     * 获取动画是否正在进行
     *
     * @return true 动画正在进行
     */
    boolean isAnimating();

    int getCurrentFrame();

    int getFrameCount();

    boolean isLoop();

    boolean isRunning();

    boolean isInfoWindowShown();

    boolean isTouchable();

    @Override
    void setScale(float scale);
}
