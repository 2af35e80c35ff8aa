package com.meituan.mtmap.mtsdk.core.interfaces;

import com.meituan.mtmap.mtsdk.api.model.BitmapDescriptor;
import com.meituan.mtmap.mtsdk.api.model.LatLng;
import com.meituan.mtmap.mtsdk.api.model.PolylineOptions;
import com.meituan.mtmap.rendersdk.style.source.Source;

import java.util.List;

/**
 * 线
 */
public interface IPolyline extends ILineLayer {

    /**
     * 设置线的点集合列表
     *
     * @param points 坐标集合
     */
    void setPoints(List<LatLng> points);

    /**
     * 获取线的点集合列表
     *
     * @return 坐标集合
     */
    List<LatLng> getPoints();

    /**
     * 设置线颜色
     *
     * @param color 线颜色
     */
    void setColor(int color);

    /**
     * 获取线颜色
     *
     * @return the color
     */
    int getColor();

    /**
     * 设置线的渐变色数组
     *
     * @param color 画线渐变色数组
     */
    void setColors(int[] color);

    /**
     * 线的线渐变色数组
     *
     * @return the color
     */
    int[] getColors();

    /**
     * 设置线的宽度
     *
     * @param width width
     */
    void setWidth(float width);

    /**
     * 获取线的宽度
     *
     * @return the width
     */
    float getWidth();

    /**
     * 设置线边框颜色
     *
     * @param color color
     */
    void setBorderColor(int color);

    /**
     * 获取线边界色
     *
     * @return the border color
     */
    int getBorderColor();

    /**
     * 设置线连接处的类型
     *
     * @param lineJoinType lineJoinType
     */
    void setLineJoinType(PolylineOptions.LineJoinType lineJoinType);

    /**
     * 获取线连接处的类型
     *
     * @return the line join type
     */
    PolylineOptions.LineJoinType getLineJoinType();

    /**
     * 设置线的端点样式
     *
     * @param lineCapType lineCapType
     */
    void setLineCapType(PolylineOptions.LineCapType lineCapType);

    /**
     * 获取线的端点样式
     *
     * @return the line cap type
     */
    PolylineOptions.LineCapType getLineCapType();

    /**
     * 设置是否可擦除
     *
     * @param erasable 可擦除
     */
    void setErasable(boolean erasable);

    /**
     * 判断线是可擦除的。
     *
     * @return 是否为可擦除的
     */
    boolean isErasable();

    /**
     * 设置是否为大地曲线
     *
     * @param geodesic 是否为大地曲线
     */
    void setGeodesic(boolean geodesic);

    /**
     * 判断折线是否是大地曲线
     *
     * @return 是否为大地曲线
     */
    boolean isGeodesic();

    /**
     * Sets a bitmap texture for the line; its spacing is set with setTextureSpacing.
     */
    void setCustomTexture(BitmapDescriptor bitmapDescriptor);

    /**
     * 设置虚线
     *
     * @param isDotted 是否虚线
     */
    void setDottedLine(boolean isDotted);

    /**
     * 获取是否是虚线
     *
     * @return the boolean
     */
    boolean isDottedLine();

    /**
     * 设置虚线间隔
     *
     * @param intervals 间隔
     */
    void setLineDashArray(List<Float> intervals);

    /**
     * 设置线纹理间距
     *
     * @param textureSpacing texture间距
     */
    void setTextureSpacing(float textureSpacing);

    /**
     * 获取线纹理间距
     *
     * @return the float
     */
    float getTextureSpacing();

    /**
     * 设置线的边框宽度
     *
     * @param borderWidth 边框宽度
     */
    void setBorderWidth(float borderWidth);

    /**
     * 获取线的边框宽度
     *
     * @return the border width
     */
    float getBorderWidth();

    /**
     * 设置线边框颜色数组
     *
     * @param borderColor the border color
     */
    void setBorderColors(int[] borderColor);

    /**
     * 获取线边框颜色数组
     *
     * @return the border colors
     */
    int[] getBorderColors();

    /**
     * Erases the line from its start up to the given point.
     */
    void eraseFromStartToPoint(LatLng point);

    /**
     * Also takes the index of the point in the point list.
     */
    void eraseFromStartToPoint(LatLng point, int pointIndex);

    /**
     * Adds a segment index, so callers can locate the point more precisely than with the point
     * alone.
     */
    void eraseFromStartToPoint(LatLng point, int pointIndex, int segmentIndex);

    /**
     * The render source that backs this line; getSourceID returns its ID as a string.
     */
    Source getSource();

    String getSourceID();
}
