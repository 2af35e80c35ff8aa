package com.sankuai.meituan.mapsdk.maps.interfaces;

/**
 * 地图手势监听。各 on 方法收到手势的屏幕坐标（onScroll 为移动距离，onFling 为速度），
 * clean 在一次手势结束、地图稳定后调用。
 */
public interface CleanServiceHub {

    boolean onDown(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onSingleTapUp(float x, float y);

    boolean onLongPress(float x, float y);

    boolean onScroll(float distanceX, float distanceY);

    boolean onFling(float velocityX, float velocityY);

    void clean();
}
