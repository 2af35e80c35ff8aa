package com.sankuai.meituan.mapsdk.core.interfaces;

import android.support.annotation.NonNull;

import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * {@code PolygonOverlay } 接口。
 */
public interface PolygonOverlay extends MapOverlay {

    /**
     * The outline has both addPoints and setPoints, and holes have both addHoles and setHoles.
     * getPoints and getHoles read back the current state.
     */
    void addPoints(List<LatLng> points);

    void setClickable(boolean clickable);

    /**
     * Takes several colors as an int array, apart from the single fill and stroke colors.
     */
    void setColors(int[] colors);

    boolean isClickable();

    /**
     * Each hole is its own ring of LatLng points, so the argument is a list of rings.
     */
    void addHoles(List<List<LatLng>> holes);

    List<List<LatLng>> getHoles();

    void setHoles(List<List<LatLng>> holes);
    /**
     * 判断传入的坐标点否在多边形区域内
     *
     * @param latLng
     * @return 该latlng是否在多边形的区域内
     */
    boolean contains(@NonNull LatLng latLng);

    /**
     * 获取多边形内部填充颜色
     *
     * @return 色值
     */
    int getFillColor();

    /**
     * 获取多边形填充纹理资源图片
     *
     * @return 纹理
     */
    BitmapDescriptor getFillTexture();

    /**
     * @return 多边形的轮廓坐标点列表
     */
    List<LatLng> getPoints();

    /**
     * 获取多边形边框颜色
     *
     * @return 色值
     */
    int getStrokeColor();

    /**
     * 获取多边形边框宽度
     *
     * @return stroke width
     */
    float getStrokeWidth();

    /**
     * 设置多边形内部填充颜色
     *
     * @param color fillColor
     */
    void setFillColor(int color);

    /**
     * 设置多边形填充纹理
     *
     * @param fillTexture 纹理资源图片
     */
    void setFillTexture(BitmapDescriptor fillTexture);

    /**
     * 设置多边形轮廓坐标
     *
     * @param points
     */
    void setPoints(List<LatLng> points);

    /**
     * 设置边框的颜色
     *
     * @param strokeColor 色值
     */
    void setStrokeColor(int strokeColor);

    /**
     * 设置多边形边框宽度
     *
     * @param strokeWidth width
     */
    void setStrokeWidth(float strokeWidth);
}
